/*
 * Rebuilds a policy's reinsurance-in item-kind rows as they stood at a given loss date and hour.
 * The four-argument method reads the policy's current item-kind rows and finds the endorsements
 * valid on or after the loss moment. It passes each endorsement number, newest first, together
 * with that same row list to BLPrpCitemkindReinsInFacade.backWardPrpCitemKind, then returns the
 * list. The three-argument overload runs that work in its own connection and transaction; callers
 * already in a transaction pass their DBManager instead.
 */
package com.sylarix.reins.reinsin.bl.facade;

import com.sylarix.reins.reinsin.dto.domain.PrpPheadReinsInDto;
import com.sylarix.reins.reinsin.resource.dtofactory.domain.DBPrpCitemkindReinsIn;
import com.sylarix.reins.reinsin.resource.dtofactory.domain.DBPrpPheadReinsIn;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BLPrpPitemkindReinsInFacade extends BLPrpPitemkindReinsInFacadeBase {
	private static Logger logger = Logger.getLogger(BLPrpPitemkindReinsInFacade.class);

	/**
	 * 
	 * @Description: 还原险别分保结果
	 * @param strPolicyNo
	 * @param strDamageDate
	 * @param strDamageHour
	 * @return
	 * @throws Exception
	 */
	public java.util.List findForPrpItemkindReinsInBefore(String strPolicyNo, String strDamageDate, String strDamageHour) throws Exception {
		List prpPitemkindReinsInList = null;
		DBManager dbManager = new DBManager();
		try {
			// Opens the connection named by config key sysconst.REINS_JNDI; any exception rolls
			// back and is rethrown, and finally closes the connection on both paths.
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			prpPitemkindReinsInList = findForPrpItemkindReinsInBefore(strPolicyNo, strDamageDate, strDamageHour, dbManager);
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
		return prpPitemkindReinsInList;
	}

	/**
	 * 
	 * @param strPolicyNo
	 *            保单号
	 * @param strDamageDate
	 *            出险日期
	 * @param strDamageHour
	 *            出险时间
	 * @param dbManager
	 * @return
	 * @throws Exception
	 */
	public java.util.List findForPrpItemkindReinsInBefore(String strPolicyNo, String strDamageDate, String strDamageHour, DBManager dbManager) throws Exception {
		// 获取该保单最新的险别数据
		// 按出险日期和出险时间,将该险别金额还原为历史版本数据
		List prePrpCitemkindReinsInList = new ArrayList();

		DBPrpCitemkindReinsIn dbPrpCitemkindReinsIn = new DBPrpCitemkindReinsIn(dbManager);
		// 最新的险别数据
		Collection prpCitemkindReinsInCollection = dbPrpCitemkindReinsIn.findByConditions(" policyNo = '" + escapeSql(strPolicyNo) + "'");

		// The rows are copied into one list object, which is handed to every backWardPrpCitemKind
		// call and then returned.
		List prpCitemkindReinsInList = new ArrayList(prpCitemkindReinsInCollection);

		// 如果出险时间为空，则当作0点出险
		int theDamageHour = 0;
		// Only the first two characters are parsed, so "14:30" gives 14; a null, empty or
		// one-character hour leaves 0.
		if (strDamageHour != null && !strDamageHour.equals("") && strDamageHour.length() > 1) {
			theDamageHour = Integer.parseInt(strDamageHour.substring(0, 2));
		}

		// 将时分秒全部去掉只保留年月日进行比较
		if (strDamageDate != null && !strDamageDate.equals("") && strDamageDate.length() > 9) {
			// Keeps the first 10 characters, the yyyy-mm-dd part that to_date below expects;
			// shorter strings pass through unchanged.
			strDamageDate = strDamageDate.substring(0, 10);
		}

		DBPrpPheadReinsIn dbPrpPheadReinsIn = new DBPrpPheadReinsIn(dbManager);
		// 根据理赔出险时间找到相应的批单
		StringBuffer sqlCondition = new StringBuffer();
		sqlCondition.append(" policyno = '" + escapeSql(strPolicyNo) + "' ");
		sqlCondition.append(" and validdate >= to_date('" + escapeSql(strDamageDate) + "', 'yyyy-mm-dd') ");
		sqlCondition.append(" and validhour >= " + theDamageHour + " ");
		sqlCondition.append(" and underwriteflag in ('1', '3') ");
		// Newest input date first, ties broken by the higher endorsetimes, which fixes the order
		// the loop hands endorsements on.
		sqlCondition.append(" order by inputdate desc, endorsetimes desc ");
		Collection prpPheadReinsInCollection = dbPrpPheadReinsIn.findByConditions(sqlCondition.toString());
		List prpPheadReinsInList = new ArrayList(prpPheadReinsInCollection);
		// With no matching endorsement, the current rows are returned as read.
		if (prpPheadReinsInList != null && prpPheadReinsInList.size() >= 1) {
			BLPrpCitemkindReinsInFacade blPrpCitemkindReinsInFacade = new BLPrpCitemkindReinsInFacade();
			// 找到批单后，逐个批单回退险别数据
			for (int i = 0; i < prpPheadReinsInList.size(); i++) {
				PrpPheadReinsInDto prpPheadReinsInDto = (PrpPheadReinsInDto) prpPheadReinsInList.get(i);
				// Every call receives the same list, so each one sees whatever the earlier calls
				// did to it.
				blPrpCitemkindReinsInFacade.backWardPrpCitemKind(prpPheadReinsInDto.getEndorseNo(), prpCitemkindReinsInList, dbManager);
			}
			prePrpCitemkindReinsInList = prpCitemkindReinsInList;
			return prePrpCitemkindReinsInList;
		} else {
			// 没找到新的批单
			prePrpCitemkindReinsInList = prpCitemkindReinsInList;
			return prePrpCitemkindReinsInList;
		}
	}

	// 转义SQL字符串中的单引号
	private static String escapeSql(String value) {
		// Doubles each single quote, so A'B becomes A''B, for values placed inside quoted SQL
		// literals; null is returned as null.
		return value == null ? null : value.replace("'", "''");
	}
}
