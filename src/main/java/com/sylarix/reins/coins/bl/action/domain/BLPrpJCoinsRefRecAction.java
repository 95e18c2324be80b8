/*
 * Adds to the base class's operations on PrpJCoinsRefRec a query that runs a raw SQL select
 * through a DbPool instead of a DBManager, plus an empty convertDto hook.
 */
package com.sylarix.reins.coins.bl.action.domain;

import com.sylarix.reins.coins.dto.domain.PrpJCoinsRefRecDto;
import com.sylarix.reins.coins.resource.dtofactory.domain.DBPrpJCoinsRefRec;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.error.UserException;

import java.util.ArrayList;
import java.util.Collection;

public class BLPrpJCoinsRefRecAction extends BLPrpJCoinsRefRecActionBase
{
		private static Logger logger = Logger.getLogger(BLPrpJCoinsRefRecAction.class);

        public void convertDto(DBManager dBManager,PrpJCoinsRefRecDto prpJCoinsRefRecDto,String mode)throws Exception{
        }

        /**
         * Builds " SELECT * FROM PrpJCoinsRefRec WHERE " plus iWherePart unchanged, so "a = 1"
         * becomes "... WHERE a = 1". A blank iWherePart is not replaced with 1=1, so the caller
         * must supply a predicate. The DB object is made without a DBManager and uses only the
         * dbpool given.
         */
        public Collection query(DbPool dbpool, String iWherePart) throws UserException,Exception{
                String strSqlStatement = "";

                DBPrpJCoinsRefRec dbPrpJCoinsRefRec = new DBPrpJCoinsRefRec();
                Collection collection = new ArrayList();

                strSqlStatement = " SELECT * FROM PrpJCoinsRefRec WHERE " + iWherePart;
                collection = dbPrpJCoinsRefRec.findByConditions(dbpool, strSqlStatement);

                return collection;
        }

}
