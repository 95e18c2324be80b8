/*
 * Extends the generated data access for PrpJreinsFee with extra queries, using the inherited
 * dbManager, on PrpJreinsFee and on the item tables PrpJCPreinsFeeItem and PrpJCPreinsFeeItemAll.
 * The item queries total itemvalue for one account. The grouped forms return one PrpJreinsFeeDto
 * per itemname, with the name in ComCode and the total in PlanFee. The other forms return a single
 * total for one item and one year-month. The In variants negate the total in SQL. Each method
 * prepares, binds, executes and closes its result set within the one call.
 */
package com.sylarix.reins.payment.resource.dtofactory.domain;

import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeDto;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 数据库操作，表PrpJreinsFee的实现类，
 * 如果需要添加其它自定义方法，请在此类中添加。
 */
public class DBPrpJreinsFee extends DBPrpJreinsFeeBase {

	/**
	 * Hands the manager to the base class, which keeps it as dbManager.
	 */
	public DBPrpJreinsFee(DBManager dbManager) {
		super(dbManager);
	}
	
	/**
	 * 将指定账单号、期次的RealPayRefFee更新为PlanFee
	 * @param strAccNo 账单号
	 * @param strPayNo 期次
	 * @throws Exception
	 */
	public void updateForTtyR(String strAccNo, int strPayNo) throws Exception {

		String strSQL;
		
		// AccNo is bound as a parameter, while the period number is written into the text, so
		// strPayNo 3 gives payno = 3. Every matching row gets RealPayRefFee set to its own
		// PlanFee.
		strSQL = "" + 
		"UPDATE PrpJreinsFee " +
		" SET RealPayRefFee = PlanFee" + 
		" WHERE accno = ?" + 
		" and payno = " + strPayNo + "";

		dbManager.prepareStatement(strSQL);
		dbManager.setString(1, strAccNo);
		dbManager.executePreparedUpdate();
		

	}
	
	/**
	 * 查询临分(treatytype为91、92)中尚未生成凭证的费用所对应的给付账单号及操作类型
	 * 
	 * @return PrpJreinsFeeDto集合，只含PayAccNo和OptType
	 */
	public Collection findDisBusinessNoOfFac() throws Exception {
		// distinct applies to the pair of payaccno and opttype, not to payaccno alone, so one
		// account can appear once for each operation type. Only rows with acctype '10', treatytype
		// '91' or '92' and no voucherno are read.
		String strSQL = "  select distinct(e.payaccno) as payaccno,e.opttype  from prpjreinsfee e where e.acctype = '10' " +
		" and e.treatytype in( '91','92') " +
		" and e.voucherno is null";
		
		// Run without prepareStatement because the text has no parameters.
		ResultSet dbRs = dbManager.executeQuery(strSQL);
		Collection prpJreinsFeeDtoCollection = new ArrayList();
		PrpJreinsFeeDto prpJreinsFeeDto = null;

		while (dbRs.next()) {
			// Only PayAccNo and OptType are set; every other field of the DTO keeps its default.
			prpJreinsFeeDto = new PrpJreinsFeeDto();
			//用PayAccNo返回 payaccno 用OptType返回opttype
			prpJreinsFeeDto
					.setPayAccNo(dbRs.getString("payaccno"));
			prpJreinsFeeDto
					.setOptType(dbRs.getString("opttype"));
			prpJreinsFeeDtoCollection.add(prpJreinsFeeDto);
		}
		dbRs.close();
		return prpJreinsFeeDtoCollection;

	}
	
	/**
	 * 从PrpJCPreinsFeeItem中按费用项汇总账单的分保费用
	 * 
	 * @param strAccNo 账单号
	 * @return 分保费项
	 */

	public Collection findCPReinsFee(String strAccNo) throws Exception {

		// where 1 = 1 lets each later condition begin with and. Only items with Planfeecny '0' are
		// totalled, one row per itemname, in name order.
		String strSQL = 
			" select  pp.itemname, sum(pp.itemvalue)" +
			" from PrpJCPreinsFeeItem pp" +
			" where 1 = 1" + 
			"  and pp.accno = ? " + 
			" and pp.Planfeecny = '0' " + 
			" group by  pp.itemname" + 
			" order by  pp.itemname";
		
	
		
		dbManager.prepareStatement(strSQL);
		dbManager.setString(1, strAccNo);
		ResultSet dbRs = dbManager.executePreparedQuery();
		Collection prpJreinsFeeDtoCollection = new ArrayList();
		PrpJreinsFeeDto prpJreinsFeeDto = null;

		while (dbRs.next()) {
			prpJreinsFeeDto = new PrpJreinsFeeDto();
			//用comcode返回 itemname 用PlanFee返回 itemvalue
			prpJreinsFeeDto.setComCode(dbRs.getString(1));
			prpJreinsFeeDto.setPlanFee(dbRs.getDouble(2));
			prpJreinsFeeDtoCollection.add(prpJreinsFeeDto);
		}
		dbRs.close();

		return prpJreinsFeeDtoCollection;

	}
	 
	/**
	 * 从PrpJCPreinsFeeItemAll中按费用项汇总取值
	 * 
	 * @param strAccNo 账单号
	 * @return 分保费项
	 */

	public Collection findCPAllMonthReinsFee(String strAccNo) throws Exception {

		// Same grouping and filter as findCPReinsFee(String), but the rows come from
		// PrpJCPreinsFeeItemAll.
		String strSQL = 
			" select  pp.itemname, sum(pp.itemvalue)" +
			" from PrpJCPreinsFeeItemAll pp" +
			" where 1 = 1" + 
			"  and pp.accno = ? " + 
			"" + 
			" and pp.Planfeecny = '0' " + 
			" group by  pp.itemname" + 
			" order by  pp.itemname";

		dbManager.prepareStatement(strSQL);
		dbManager.setString(1, strAccNo);
		ResultSet dbRs = dbManager.executePreparedQuery();
		Collection prpJreinsFeeDtoCollection = new ArrayList();
		PrpJreinsFeeDto prpJreinsFeeDto = null;

		while (dbRs.next()) {
			prpJreinsFeeDto = new PrpJreinsFeeDto();
			//用comcode返回 itemname 用PlanFee返回 itemvalue
			prpJreinsFeeDto.setComCode(dbRs.getString(1));
			prpJreinsFeeDto.setPlanFee(dbRs.getDouble(2));
			prpJreinsFeeDtoCollection.add(prpJreinsFeeDto);
		}
		dbRs.close();

		return prpJreinsFeeDtoCollection;

	}
	
	/**
	 * 从PrpJCPreinsFeeItem中取对应项值的合计
	 * 
	 * @param strAccNo 账单号
	 * @param centerCode 费用项名称
	 * @param yearMonth 年月
	 * @return 对应项值合计
	 */

	public double  findCPReinsFee(String strAccNo,String centerCode, String yearMonth) throws Exception {
	
		// Unlike the grouped queries, this one has no Planfeecny filter, so every item with that
		// name and year-month is counted.
		String strSQL = 
			" select  sum(pp.itemvalue)" +
			" from PrpJCPreinsFeeItem pp" +
			" where 1 = 1" + 
			"  and pp.accno = ? " + 
			" and pp.itemname = ? " + 
			" and pp.yearmonth = ? ";
		
		dbManager.prepareStatement(strSQL);
		dbManager.setString(1, strAccNo);
		dbManager.setString(2, centerCode);
		dbManager.setString(3, yearMonth);
		ResultSet dbRs = dbManager.executePreparedQuery();
		Collection prpJreinsFeeDtoCollection = new ArrayList();
		PrpJreinsFeeDto prpJreinsFeeDto = null;
		double itemvalue=0.0;

		// An aggregate without GROUP BY returns one row even when nothing matches. Its sum is then
		// SQL NULL, which getDouble reads as 0.0, so 0.0 comes back both for no rows and for a
		// true zero total.
		if (dbRs.next()) {
			itemvalue=dbRs.getDouble(1);
		}
		dbRs.close();

		return itemvalue;

	}
	
	
	/**
	 * 从PrpJCPreinsFeeItem中取给付类对应项值的合计（取负数）
	 * 
	 * @param strAccNo 账单号
	 * @param centerCode 费用项名称
	 * @param yearMonth 年月
	 * @return 对应项值合计的负数
	 */

	public double  findCPInReinsFee(String strAccNo,String centerCode, String yearMonth) throws Exception {
	
		// The sign is flipped in SQL, so items totalling 150.0 return -150.0, and no matching rows
		// still return 0.0.
		String strSQL = 
			" select  -sum(pp.itemvalue)" +
			" from PrpJCPreinsFeeItem pp" +
			" where 1 = 1" + 
			"  and pp.accno = ? " + 
			" and pp.itemname = ? " + 
			" and pp.yearmonth = ? ";
		
		dbManager.prepareStatement(strSQL);
		dbManager.setString(1, strAccNo);
		dbManager.setString(2, centerCode);
		dbManager.setString(3, yearMonth);
		ResultSet dbRs = dbManager.executePreparedQuery();
		Collection prpJreinsFeeDtoCollection = new ArrayList();
		PrpJreinsFeeDto prpJreinsFeeDto = null;
		double itemvalue=0.0;

		if (dbRs.next()) {
			itemvalue=dbRs.getDouble(1);
		}
		dbRs.close();

		return itemvalue;

	}
	
	/**
	 * 从PrpJCPreinsFeeItem中按费用项汇总取给付类的值（取负数）
	 * 
	 * @param strAccNo 账单号
	 * @return 分保费项
	 */

	public Collection findCPInReinsFee(String strAccNo) throws Exception {

		// Same as findCPReinsFee(String), but each group's total is negated, so an item totalling
		// 80.0 comes back with PlanFee -80.0.
		String strSQL = 
			" select  pp.itemname, -sum(pp.itemvalue)" +
			" from PrpJCPreinsFeeItem pp" +
			" where 1 = 1" + 
			"  and pp.accno = ? " + 
			"" + 
			" and pp.Planfeecny = '0' " + 
			" group by  pp.itemname" + 
			" order by  pp.itemname";

		dbManager.prepareStatement(strSQL);
		dbManager.setString(1, strAccNo);
		ResultSet dbRs = dbManager.executePreparedQuery();
		Collection prpJreinsFeeDtoCollection = new ArrayList();
		PrpJreinsFeeDto prpJreinsFeeDto = null;

		while (dbRs.next()) {
			prpJreinsFeeDto = new PrpJreinsFeeDto();
			//用comcode返回 itemname 用PlanFee返回 itemvalue
			prpJreinsFeeDto.setComCode(dbRs.getString(1));
			prpJreinsFeeDto.setPlanFee(dbRs.getDouble(2));
			prpJreinsFeeDtoCollection.add(prpJreinsFeeDto);
		}
		dbRs.close();

		return prpJreinsFeeDtoCollection;

	}
	
	/**
	 * 从PrpJCPreinsFeeItemAll中按费用项汇总取给付类的值（取负数）
	 * 
	 * @param strAccNo 账单号
	 * @return 分保费项
	 */

	public Collection findCPInAllMonthReinsFee(String strAccNo) throws Exception {

		// Gives the negated totals from PrpJCPreinsFeeItemAll, grouped and filtered as in
		// findCPAllMonthReinsFee.
		String strSQL = 
			" select  pp.itemname, -sum(pp.itemvalue)" +
			" from PrpJCPreinsFeeItemAll pp" +
			" where 1 = 1" + 
			"  and pp.accno = ? " + 
			"" + 
			" and pp.Planfeecny = '0' " + 
			" group by  pp.itemname" + 
			" order by  pp.itemname";

		dbManager.prepareStatement(strSQL);
		dbManager.setString(1, strAccNo);
		ResultSet dbRs = dbManager.executePreparedQuery();
		Collection prpJreinsFeeDtoCollection = new ArrayList();
		PrpJreinsFeeDto prpJreinsFeeDto = null;

		while (dbRs.next()) {
			prpJreinsFeeDto = new PrpJreinsFeeDto();
			//用comcode返回 itemname 用PlanFee返回 itemvalue
			prpJreinsFeeDto.setComCode(dbRs.getString(1));
			prpJreinsFeeDto.setPlanFee(dbRs.getDouble(2));
			prpJreinsFeeDtoCollection.add(prpJreinsFeeDto);
		}
		dbRs.close();

		return prpJreinsFeeDtoCollection;

	}
}
