/*
 * Serves code lookups by mapping a code type string to one of several domain actions and returning
 * whatever collection that action finds. Every branch shares one DBManager, opened on the JNDI
 * name held under sysconst.REINS_JNDI and closed in a finally block, so each call owns its whole
 * connection lifetime. Some branches append fixed filters to the caller's condition text, one
 * chains two queries, and unmatched types fall through to a generic paged lookup.
 */
package com.sylarix.reins.utility.bl.facade;

import com.sylarix.reins.coins.bl.action.domain.BLFhCoinsAction;
import com.sylarix.reins.coins.bl.action.domain.BLFhCoinsTreatyAction;
import com.sylarix.reins.common.bl.action.domain.BLFhRiskCategoryAction;
import com.sylarix.reins.function.insutil.bl.action.custom.BLCodeAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDitemAction;
import com.sylarix.reins.out.bl.action.domain.BLFhRiskAction;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXTreatyAction;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.reinsin.bl.facade.BLPrpPitemkindReinsInFacade;
import com.sylarix.reins.report.bl.action.domain.BLFreportCodeAction;
import com.sylarix.reins.report.bl.action.domain.BLFreportConditionAction;
import com.sylarix.reins.utility.bl.action.domain.BLPrpDAccItemAction;
import com.sylarix.reins.utility.bl.action.domain.BLPrpDPlaneAction;
import com.sylarix.reins.utility.bl.action.domain.BLPrpDReinsAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;


public class BLReinsCodeFacade {

	
	/**
	 * Branches are tested top to bottom and the first match wins, so a new code type must go
	 * before any branch whose test it would also pass. Only the final fallback uses pageNo and
	 * rowsPerPage. A null codetype fails at the first equals call with a NullPointerException
	 * after the connection is open, and the finally block still closes it.
	 */
	public Collection findByConditions(String codetype, String conditions,
			int pageNo, int rowsPerPage) throws Exception {
		Collection collection = null;
		DBManager dbManager = new DBManager();
		// Opened before the try, so if open itself throws, close is never reached.
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		try {
			if (codetype.equals("ReinsCode")||codetype.equals("CoinsCode")) {
				collection = new BLPrpDReinsAction().findByConditions(
						dbManager, conditions);
			} else if (codetype.equals("FhCoinsCode")) {
				collection = new BLFhCoinsAction().findDistinctCoinsByConditions(
						dbManager, conditions);
			} else if (codetype.equals("AccItem")) {
				collection = new BLPrpDAccItemAction().findByConditions(
						dbManager, conditions);
			} else if (codetype.equals("PlaneCode")) {
				collection = new BLPrpDPlaneAction().findByConditions(
						dbManager, conditions);
			} else if (codetype.equals("ItemCode")) {
				collection = new BLPrpDitemAction().findByConditions(dbManager,
						conditions);
			} else if (codetype.equals("TreatyNo")) {
				collection = new BLFhTreatyAction().findByConditions(dbManager,
						conditions);
			} else if(codetype.equals("CoinsTreatyNo")){
				collection = new BLFhCoinsTreatyAction().findByConditions(dbManager, conditions);		
			}else if (codetype.equals("XTreatyNo")||codetype.equals("XTreatyNo1")) {
				collection = new BLFhXTreatyAction().findByConditions(dbManager,
						conditions);
			}else if("ProtFolio".equals(codetype)){
				collection = new BLFhTreatyAction().findByConditions(dbManager, conditions);
			}else if("RiskCodePF".equals(codetype)){
				collection = new BLFhTreatyAction().findByConditions(dbManager, conditions);
				FhTreatyDto fhTreatyDto = null;
				String sql = "";
				String TreatyNo = ""; 
				List<String> lst = new ArrayList<String>();
				if(collection != null && collection.size() > 0){
					Iterator it = collection.iterator();
					while(it.hasNext()){
						fhTreatyDto = (FhTreatyDto) it.next();
						// Builds a quoted list with a trailing comma: treaties A1 and O'B give
						// 'A1','O''B', with the embedded quote doubled by quoteLiteral.
						TreatyNo = TreatyNo + "'" + quoteLiteral(fhTreatyDto.getTreatyNo()) + "',";
					}
				}
				// without any treaty there is no risk code to look up
				if(TreatyNo.length() > 0){
					// Cutting at the last comma drops only the trailing separator, leaving
					// 'A1','O''B' inside the in clause.
					sql = "f.treatyNo in (" + TreatyNo.substring(0,TreatyNo.lastIndexOf(",")) + ") and f.riskcode = p.riskcode order by riskcode";
					collection = new BLFhRiskAction().findRiskCodeByConditions(dbManager, sql); 
				}
			}else if (codetype.equals("HTreatyInNo")) {
				// The condition text is extended with and-clauses, so it must already be a where
				// fragment that can take a trailing and; an empty string would yield text that
				// begins with and.
				conditions += " and treatytype in ('21' , '31') and substr(FhxTreaty.flag,1,1)='1' ";
				collection = new BLFhXTreatyAction().findByConditions(dbManager,
						conditions);
			} else if (codetype.equals("XTreatyInNo")) {
				conditions += " and treatytype in ('71' , '72' , '73') and substr(FhxTreaty.ttystatus,1,1)='1' ";
				collection = new BLFhXTreatyAction().findByConditions(dbManager,
						conditions);
			} else if (codetype.equals("riskCategory")) {
				collection = new BLFhRiskCategoryAction().findByConditions(
						dbManager, conditions);
			} else if(codetype.indexOf("ReportTaskCode")>-1){
				collection = new BLFreportConditionAction().findByConditions(
						dbManager, conditions);
			} else if (codetype.equals("AreaCodeE")) {
				collection = new BLFreportCodeAction().findByConditions(dbManager,
						conditions);
			} else if("KindCodeRollBack".equals(codetype)){
				// Expects at least three comma-separated values; fewer raises
				// ArrayIndexOutOfBoundsException, and a value containing a comma shifts the later
				// positions. This branch does not pass the shared dbManager.
				String[] compenSateInfoArray = conditions.split(",");
				collection = new BLPrpPitemkindReinsInFacade().findForPrpItemkindReinsInBefore(
						compenSateInfoArray[0], compenSateInfoArray[1],
						compenSateInfoArray[2]);
			} else {
				collection = new BLCodeAction().findByConditions(dbManager,
						codetype, conditions, pageNo, rowsPerPage);
			}
		} catch (Exception ex) {
			throw ex;
		} finally {
			dbManager.close();
		}
		return collection;
	}

	/**
	 * Doubles single quotes so a value can sit inside a quoted SQL literal; null becomes an empty
	 * string, giving an empty literal.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? "" : value.replace("'", "''");
	}
	

}
