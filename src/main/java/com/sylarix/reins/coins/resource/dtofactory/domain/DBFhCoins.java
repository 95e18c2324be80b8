/*
 * Builds a DISTINCT query over FhCoins from a caller-supplied condition, runs it through the
 * inherited dbManager, and turns each row's code and name into an FhCoinsDto collected into a
 * list.
 */
package com.sylarix.reins.coins.resource.dtofactory.domain;

import com.sylarix.reins.coins.dto.domain.FhCoinsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

public class DBFhCoins extends DBFhCoinsBase
{
	private static Logger logger = Logger.getLogger(DBFhCoins.class);
	
	public DBFhCoins(DBManager aDBManager)
	{
		super(aDBManager);
	}
	
	/**
	 * strWherePart is appended right after WHERE, so it must be a complete condition on its own.
	 * If no rows match, the result is an empty list rather than null.
	 */
	public Collection findDistinctCoinsByConditions(String strWherePart)
	throws Exception {
			StringBuffer strSQL = new StringBuffer(200);
			strSQL.append("SELECT distinct ");

			strSQL.append("coinsCode,");
			strSQL.append("coinsName ");
			strSQL.append("FROM FhCoins WHERE ");
			strSQL.append(strWherePart);

			if(logger.isDebugEnabled()){
			logger.debug(strSQL.toString());
			}
			ResultSet rst = dbManager.executeQuery(strSQL.toString());
			Collection c = new ArrayList();
			FhCoinsDto dto = null;
			while(rst.next()){
			dto = new FhCoinsDto();
			// The index starts at 0 and is pre-incremented, so the reads hit the 1-based columns 1
			// and 2, in the same order as the SELECT list.
			int index = 0;

			dto.setCoinsCode(dbManager.getString(rst,++index));
			dto.setCoinsName(dbManager.getString(rst,++index));
			c.add(dto);
			}
			rst.close();

			return c;
			}



}
