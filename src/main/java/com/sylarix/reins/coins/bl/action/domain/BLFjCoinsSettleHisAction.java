/*
 * Adds to the base class's operations on the settle history table a query that runs a raw SQL
 * select through a DbPool instead of a DBManager, plus an empty convertDto hook.
 */
package com.sylarix.reins.coins.bl.action.domain;

import com.sylarix.reins.coins.dto.domain.FjCoinsSettleHisDto;
import com.sylarix.reins.coins.resource.dtofactory.domain.DBFjCoinsSettleHis;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.error.UserException;

import java.util.ArrayList;
import java.util.Collection;

public class BLFjCoinsSettleHisAction extends BLFjCoinsSettleHisActionBase
{
		private static Logger logger = Logger.getLogger(BLFjCoinsSettleHisAction.class);

        public void convertDto(DBManager dBManager,FjCoinsSettleHisDto fjCoinsSettleHisDto,String mode)throws Exception{
        }

        /**
         * Builds " SELECT * FROM FJCOINSSETTLEhis WHERE " plus iWherePart exactly as given, so "a
         * = 1" becomes "... WHERE a = 1". A blank iWherePart is not replaced with 1=1 here, so the
         * caller must supply a predicate. The DB object is made without a DBManager and reaches
         * the database only through the dbpool argument.
         */
        public Collection query(DbPool dbpool, String iWherePart) throws UserException,Exception{
                String strSqlStatement = "";

                DBFjCoinsSettleHis dbFjCoinsSettleHis = new DBFjCoinsSettleHis();
                Collection collection = new ArrayList();

                strSqlStatement = " SELECT * FROM FJCOINSSETTLEhis WHERE " + iWherePart;
                collection = dbFjCoinsSettleHis.findByConditions(dbpool, strSqlStatement);

                return collection;
        }

}
