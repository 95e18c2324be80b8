/*
 * Reads and updates the FsoReplan table of reinsurance receivable and payable rows through the
 * dbManager held by the base class. Each query method builds one SQL string by pasting its
 * arguments into quoted literals, runs it, and copies every result row into a new FsoReplanDto,
 * AccPremiumDto or FhSectionDto added to an ArrayList, so no match gives an empty list, never
 * null. AccFlag is a two-character status: the first character tracks gross accounting and the
 * second tracks retention accounting, with '0' meaning not yet accounted. Several queries pick
 * only rows whose flag character is still '0', and updateForTtyR, updateForTtyRI and
 * updateForLossR turn that character into '1', so those queries must run before the matching
 * update or they find nothing.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.out.dto.custom.AccPremiumDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FsoReplanDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 分出再保应收应付表（已会计处理）    
 */
public class DBFsoReplan extends DBFsoReplanBase {

    /**
	 * 这是一个日志记录工具，用于跟踪系统在运行期间发生的事件
	 */
	private static Logger log = Logger.getLogger(DBFsoReplan.class.getName());

	/**
	 * 构造函数
	 * 
	 * @param dbManager
	 *            dbManager
	 */
	public DBFsoReplan(DBManager dbManager) {
		// The base class keeps this dbManager, and the methods without a DBManager parameter run
		// their SQL through it; the methods that take a dbManager argument use that argument
		// instead.
		super(dbManager);
	}

	/**
	 * 取出未核算的分出临分的数据
	 * @param strRecertifyType 再保业务号类型（repolicyNo、reendorNo、repayNo）
	 * @param strRecertifyNo 再保业务号
	 * @param strPayType 付款类型
	 * @return 分出再保应收应付表（已会计处理）    合集
	 */
	public Collection getFacRPayValue(String strRecertifyType,
			String strRecertifyNo, String strPayType) throws SQLException, Exception {
		FsoReplanDto fsoReplanDto = null;
		Collection resultList = new ArrayList();
		int count = 0;
		String statement="";     
			// strRecertifyType is pasted in as a column name, so it must be a real column such as
			// repolicyNo, reendorNo or repayNo, not a value. Only rows whose ReinsMode starts with
			// '3' and whose gross flag is still '0' are summed, one sum per reinsurer, type,
			// currency and treaty; for example two pending rows for the same reinsurer, currency
			// and treaty with PayValue 100 and 50 come back as a single DTO holding 150.
			statement = "SELECT ReinsCode, ReinsType, Currency,TreatyNo, Sum(PayValue) PayValue  FROM FsoReplan WHERE "
				+ strRecertifyType
				+ " = '"
				+ strRecertifyNo
				+ "' "
				+ "AND PayType = '"
				+ strPayType
				+ "' "
				+ "AND SUBSTR(ReinsMode,1,1) = '3' "
				+ "AND SUBSTR(AccFlag,1,1) = '0' "
				+ "GROUP By ReinsCode, ReinsType, Currency ,TreatyNo "
				+ "ORDER By ReinsCode";	
	
		log.debug(statement);
		System.out.println("statement ="+statement);

		ResultSet resultSet = dbManager.executeQuery(statement);

		// The ORDER BY on ReinsCode carries into the list, because rows are appended in the order
		// the result set yields them.
		while (resultSet.next()) {
			fsoReplanDto = new FsoReplanDto();
			fsoReplanDto.setReinsCode(resultSet.getString("ReinsCode"));
			fsoReplanDto.setReinsType(resultSet.getString("ReinsType"));
			fsoReplanDto.setCurrency(resultSet.getString("Currency"));
			fsoReplanDto.setPayValue(resultSet.getDouble("PayValue"));
			fsoReplanDto.setTreatyNo(resultSet.getString("TreatyNo"));
			resultList.add(fsoReplanDto);
		}
		return resultList;
	}
	
	/**
	 * 取出未核算的分出临分的数据（含税费信息）
	 * @param strRecertifyType
	 * @param strRecertifyNo
	 * @param strPayType
	 * @return Collection
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection getFacRPayValueAll(String strRecertifyType,
			String strRecertifyNo, String strPayType) throws SQLException, Exception {
		FsoReplanDto fsoReplanDto = null;
		Collection resultList = new ArrayList();
		int count = 0;
		String statement="";     

			// PayValue here is the sum of NoTaxPremium, not of the PayValue column. The nested
			// decode sets taxflag: an empty (null) or '0' taxtype gives '0', taxtype '1' gives '2'
			// when vattaxrate is 0 and '1' otherwise, and any other taxtype gives null. The same
			// decode is repeated in GROUP BY because a select alias cannot be grouped on, so rows
			// with different tax flags stay in separate sums.
			statement = "SELECT ReinsCode, FReinsCode ,ReinsType, Currency,TreatyNo,businesstype1,riskCode, Sum(NoTaxPremium) PayValue,  Sum(TaxFee) as TaxFee,"
				+ "decode(taxtype,'','0','0' ,'0' ,'1' ,decode(vattaxrate,0,'2' ,'1')) as taxflag"
				+ " FROM FsoReplan WHERE " + strRecertifyType + " = '"
				+ strRecertifyNo + "' " + "AND PayType = '" + strPayType
				+ "' " + "AND SUBSTR(ReinsMode,1,1) = '3' "
				+ "AND SUBSTR(AccFlag,1,1) = '0' "
				+ "GROUP By ReinsCode, FReinsCode, ReinsType, Currency ,TreatyNo,businesstype1,riskCode, "
                + "decode(taxtype,'','0','0' ,'0' ,'1' ,decode(vattaxrate,0,'2' ,'1')) "
				+ "ORDER By ReinsCode";
		
		log.debug(statement);
		System.out.println("statement ="+statement);

		ResultSet resultSet = dbManager.executeQuery(statement);

		while (resultSet.next()) {
			fsoReplanDto = new FsoReplanDto();
			fsoReplanDto.setReinsCode(resultSet.getString("ReinsCode"));
			fsoReplanDto.setFReinsCode(resultSet.getString("FReinsCode"));
			fsoReplanDto.setReinsType(resultSet.getString("ReinsType"));
			fsoReplanDto.setCurrency(resultSet.getString("Currency"));
			fsoReplanDto.setPayValue(resultSet.getDouble("PayValue"));
			fsoReplanDto.setTreatyNo(resultSet.getString("TreatyNo"));
			fsoReplanDto.setBusinessType1(resultSet.getString("businesstype1"));
			// The label is written in lower case here and as riskCode in the SELECT; JDBC column
			// labels match without regard to case, so both name the same column.
			fsoReplanDto.setRiskCode(resultSet.getString("riskcode"));
			fsoReplanDto.setTaxFee(resultSet.getDouble("TaxFee"));
			fsoReplanDto.setTaxFlag(resultSet.getString("taxflag"));
			// Only rows with taxflag '0' copy the net premium into PayValueBusi; rows flagged '1',
			// '2' or null leave PayValueBusi unset by this method.
			if("0".equals(fsoReplanDto.getTaxFlag())){
				fsoReplanDto.setPayValueBusi(fsoReplanDto.getPayValue());
			}
			resultList.add(fsoReplanDto);
		}
		return resultList;
	}

	/**
	 * 取出未核算的分出临分合同的分出应收保费数据
	 * 
	 * @param treatyNo
	 *            合同号
	 * @param sectionNo
	 *            分层号
	 * @param uwYear
	 *            年度
	 * @param startDate
	 *            开始日期
	 * @param endDate
	 *            最后日期
	 * @param accKind
	 *            核算类型："G"：毛核算 "I"：纯自留核算
	 * @param dbManager
	 *            DBManager
	 * @return 符合条件的记录
	 */
	public Collection getOTtyRPremiumC(String treatyNo, String sectionNo,
			String uwYear, String startDate, String endDate, String accKind,
			DBManager dbManager) throws Exception {
		Collection resultList = new ArrayList();
		String dateName = "";
		// accKind must be null, empty, "G" or "I"; in this method every one of those choices
		// filters on payDate. Any other value leaves dateName empty, so the date condition has no
		// column and the statement cannot run.
		if (accKind == null || accKind.equals("") || accKind.equals("G")) {// 毛核算
			dateName = "payDate";
		} else if (accKind.equals("I")) {// 纯自留核算
			dateName = "payDate";
		}

		String statement ="";
			// The query groups by currency only and returns the constant '00' as belongType, so
			// all account periods fold into one sum; for example CNY rows of 100 in one belongType
			// and 40 in another give one DTO with CNY, '00' and 140. Only pay types P and E count,
			// and BETWEEN keeps both boundary dates.
			statement =  "Select currency, '00' belongType, sum(payValue) payValue From fsoReplan Where treatyNo = '"
			+ treatyNo+ "'" + " And sectionNo ='"  + sectionNo + "'"
			+ " And (payType='P' or payType='E')" + " And " + dateName + " Between '" +
			startDate + "' And '" + endDate + "'" + " Group by currency";
		
		log.debug(statement);
		ResultSet resultSet = dbManager.executeQuery(statement);
		while (resultSet.next()) {
			FsoReplanDto fsoReplanDto = new FsoReplanDto();
			fsoReplanDto.setCurrency(resultSet.getString("currency"));
			fsoReplanDto.setBelongType(resultSet.getString("belongType"));
			fsoReplanDto.setPayValue(resultSet.getDouble("payValue"));
			resultList.add(fsoReplanDto);
		}
		return resultList;
	}

	/**
	 * 取出未核算的分出临分合同的分出应收保费数据
	 * 
	 * @param treatyNo
	 *            合同号
	 * @param sectionNo
	 *            分层号
	 * @param uwYear
	 *            年度
	 * @param startDate
	 *            开始日期
	 * @param endDate
	 *            最后日期
	 * @param accKind
	 *            核算类型："G"：毛核算 "I"：纯自留核算
	 * @param dbManager
	 *            DBManager
	 * @return 符合条件的记录
	 */
	public Collection getOTtyRPremium(String treatyNo, String sectionNo,
			String uwYear, String startDate, String endDate, String accKind,
			DBManager dbManager) throws Exception {
		Collection resultList = new ArrayList();
		String dateName = "";
		if (accKind == null || accKind.equals("") || accKind.equals("G")) {// 毛核算
			dateName = "payDate";
		} else if (accKind.equals("I")) {// 纯自留核算
			dateName = "payDate";
		}

		// Unlike getOTtyRPremiumC this groups by currency and belongType, so the CNY example there
		// gives two DTOs, 100 and 40, each with its own belongType. The statement is not logged
		// before it runs.
		String statement = "Select currency, belongType, sum(payValue) payValue From fsoReplan Where treatyNo = '"
				+ treatyNo 
			    + "'"
			    + " And sectionNo ='"
			    + sectionNo
			    + "'"
				+ " And (payType='P' or payType='E')" 
				+ " And " + dateName + " Between '" 
				+ startDate + "' And '" + endDate + "'"
				+ " Group by currency,belongType";
		// This runs on the dbManager passed in as an argument, not on the one the base class
		// holds.
		ResultSet resultSet = dbManager.executeQuery(statement);
		while (resultSet.next()) {
			FsoReplanDto fsoReplanDto = new FsoReplanDto();
			fsoReplanDto.setCurrency(resultSet.getString("currency"));
			fsoReplanDto.setBelongType(resultSet.getString("belongType"));
			fsoReplanDto.setPayValue(resultSet.getDouble("payValue"));
			resultList.add(fsoReplanDto);
		}
		return resultList;
	}

	/**
	 * 取出未核算的分出临分合同的拆回费用数据
	 * 
	 * @param treatyNo
	 *            合同号
	 * @param sectionNo
	 *            分层号
	 * @param uwYear
	 *            年度
	 * @param startDate
	 *            开始日期
	 * @param endDate
	 *            最后日期
	 * @param accKind
	 *            核算类型："G"：毛核算 "I"：纯自留核算
	 * @param dbManager
	 *            DBManager
	 * @return 符合条件的记录
	 */
	public Collection getOTtyRPayvalue(String treatyNo, String sectionNo,
			String uwYear, String startDate, String endDate, String accKind,
			DBManager dbManager) throws Exception {
		Collection resultList = new ArrayList();
		String dateName = "";
		// Here the retention kind "I" filters on AccPayDate while the gross kind filters on
		// payDate; other accKind values leave the column name empty.
		if (accKind == null || accKind.equals("") || accKind.equals("G")) {// 毛核算
			dateName = "payDate";
		} else if (accKind.equals("I")) {// 纯自留核算
			dateName = "AccPayDate";
		}

		// Pay types C and F are summed per currency only, with no belongType in the result.
		String statement = "Select currency, sum(payvalue) payvalue From fsoReplan Where treatyNo = '"
				+ treatyNo 
			    + "'"
			    + " And sectionNo ='"
			    + sectionNo
			    + "'"
				+ " And (payType='C' or payType='F')" 
				+ " And " + dateName + " Between '"
				+ startDate + "' And '" + endDate
				+ "'" + " Group by currency ";
		log.debug(statement);
		ResultSet resultSet = dbManager.executeQuery(statement);
		System.out.println("statement-------" + statement);
		while (resultSet.next()) {
			FsoReplanDto fsoReplanDto = new FsoReplanDto();
			fsoReplanDto.setCurrency(resultSet.getString("currency"));
			fsoReplanDto.setPayValue(resultSet.getDouble("payValue"));
			resultList.add(fsoReplanDto);
		}
		return resultList;
	}

	/**
	 * 取出未核算的分出临分合同的明细分出应收保费数据
	 * 
	 * @param treatyNo
	 *            合同号
	 * @param sectionNo
	 *            分层号
	 * @param startDate
	 *            开始日期
	 * @param endDate
	 *            最后日期
	 * @param accKind
	 *            核算类型："G"：毛核算 "I"：纯自留核算
	 * @param dbManager
	 *            DBManager
	 * @return 符合条件的记录
	 */
	public Collection getOTtyRDetailPremium(String treatyNo, String sectionNo,
			String startDate, String endDate, String accKind,
			DBManager dbManager) throws Exception {
		Collection resultList = new ArrayList();
		String dateName = "";
		if (accKind == null || accKind.equals("") || accKind.equals("G")) {// 毛核算
			dateName = "payDate";
		} else if (accKind.equals("I")) {// 纯自留核算
			dateName = "AccPayDate";
		}
		// The three selected columns are read by position below, so reordering the SELECT list
		// changes which DTO field gets which value. Rows come out sorted by risk code and then
		// business type, one sum per pair.
		String statement = "Select DISTINCT riskCode,BusinessType1, sum(payValue) payValue From fsoReplan Where treatyNo = '"
			+ treatyNo + "'" 
			+ " And sectionNo ='"+ sectionNo + "'"
			+ " And (payType='P' or payType='E')" 
			+ " And " + dateName + " Between '" + startDate + "' And '" + endDate + "'"
			+ " GROUP BY riskCode,BusinessType1 "
			+ " ORDER BY riskCode,BusinessType1";
		log.debug(statement);
		System.out.println("--------明细信息Premium--------"+statement);
		ResultSet resultSet = dbManager.executeQuery(statement);
		while (resultSet.next()) {
			FsoReplanDto fsoReplanDto = new FsoReplanDto();
			// Position 1 is riskCode, 2 is BusinessType1 and 3 is the summed payValue, matching
			// the SELECT order.
			fsoReplanDto.setRiskCode(dbManager.getString(resultSet, 1));
			fsoReplanDto.setBusinessType1(dbManager.getString(resultSet, 2));
			fsoReplanDto.setPayValue(dbManager.getDouble(resultSet, 3));
			resultList.add(fsoReplanDto);
		}
		return resultList;
	}

	/**
	 * 取出未核算的分出临分合同的明细拆回费用数据
	 * 
	 * @param treatyNo
	 *            合同号
	 * @param sectionNo
	 *            分层号
	 * @param startDate
	 *            开始日期
	 * @param endDate
	 *            最后日期
	 * @param accKind
	 *            核算类型："G"：毛核算 "I"：纯自留核算
	 * @param dbManager
	 *            DBManager
	 * @return 符合条件的记录
	 */
	public Collection getOTtyRDetailPayvalue(String treatyNo, String sectionNo,
			String startDate, String endDate, String accKind,
			DBManager dbManager) throws Exception {
		Collection resultList = new ArrayList();
		String dateName = "";
		if (accKind == null || accKind.equals("") || accKind.equals("G")) {// 毛核算
			dateName = "payDate";
		} else if (accKind.equals("I")) {// 纯自留核算
			dateName = "AccPayDate";
		}

		// Same shape as getOTtyRDetailPremium but for pay types C and F; the positional reads
		// below depend on the same column order.
		String statement = "Select DISTINCT riskCode,BusinessType1,sum(payvalue) payvalue From fsoReplan Where treatyNo = '"
				+ treatyNo
				+ "'"
				+ " And sectionNo ='"
			    + sectionNo
			    + "'"
				+ " And (payType='C' or payType='F')"
				+ " And "
				+ dateName
				+ " Between '"
				+ startDate
				+ "' And '"
				+ endDate
				+ "'"
				+ " GROUP BY riskCode,BusinessType1 "
				+ " ORDER BY riskCode,BusinessType1";
		log.debug(statement);
		System.out.println("--------明细信息pay--------"+statement);
		ResultSet resultSet = dbManager.executeQuery(statement);
		while (resultSet.next()) {
			FsoReplanDto fsoReplanDto = new FsoReplanDto();
			fsoReplanDto.setRiskCode(dbManager.getString(resultSet, 1));
			fsoReplanDto.setBusinessType1(dbManager.getString(resultSet, 2));
			fsoReplanDto.setPayValue(dbManager.getDouble(resultSet, 3));
			resultList.add(fsoReplanDto);
		}
		return resultList;
	}

	/**
	 * 将期间内毛核算未核算的记录标为已毛核算，之前已经核算的不能再核
	 * 
	 * @param uwYear
	 *            年度
	 * @param treatyNo
	 *            合同号
	 * @param startDate
	 *            开始日期
	 * @param endDate
	 *            最后日期
	 * @throws Exception
	 */
	public void updateForTtyR(String uwYear, String treatyNo, String startDate,
			String endDate) throws Exception {
		// Only the first flag character changes and the second is kept, so '00' becomes '10' and
		// '01' becomes '11'. The SubStr(accFlag,1,1)='0' condition leaves rows already at '1'
		// untouched, so running the update twice for the same window changes nothing the second
		// time.
		String statement = "UPDATE fsoReplan "
				+ " SET accFlag= '1'||SubStr(accFlag,2,1)"
				+ " WHERE uwYear='" + uwYear + "'" + " AND treatyNo='"
				+ treatyNo + "'" + " AND payDate BETWEEN '" + startDate
				+ "' AND '" + endDate + "'"
				+ " AND SubStr(accFlag,1,1)='0'";
		log.debug(statement);
		dbManager.executeUpdate(statement);
	}

	/**
	 * 将期间内纯自留未核算的记录标为已纯自留核算，之前已经核算的不能再核
	 * 
	 * @param uwYear
	 *            年度
	 * @param treatyNo
	 *            合同号
	 * @param startDate
	 *            开始日期
	 * @param endDate
	 *            最后日期
	 * @throws Exception
	 */
	public void updateForTtyRI(String uwYear, String treatyNo,
			String startDate, String endDate) throws Exception {
		// The mirror of updateForTtyR for the second flag character: '00' becomes '01' and '10'
		// becomes '11', and only rows whose second character is '0' are touched. The date window
		// is matched on PayDate.
		String statement = "UPDATE fsoReplan "
				+ " SET accFlag= SubStr(accFlag,1,1)||'1'" + " WHERE uwYear='"
			+ uwYear + "'" + " AND treatyNo='" + treatyNo + "'"
			+ " AND PayDate BETWEEN '" + startDate + "' AND '" + endDate + "'"
			+ " AND SubStr(accFlag,2,1)='0'";
		log.debug(statement);
		dbManager.executeUpdate(statement);
	}

	/**
	 * 把符合条件的数据的毛核算标志更新为未核算状态
	 * 
	 * @param conditions
	 *            条件语句
	 */
	public void updateForAccNo(String conditions) throws Exception {
		String statement = "";
		// conditions is raw SQL placed after WHERE, so it must be a complete, non-empty predicate.
		// The first flag character goes back to '0' and the second is kept, so '11' becomes '01';
		// it applies to every matching row, whatever its current flag.
		statement = "UPDATE fsoReplan SET accFlag ='0'||SubStr(accFlag,2,1) WHERE "
				+ conditions;
		dbManager.executeQuery(statement);
	}

	/**
	 * 将该赔款未核算的记录标为已毛核算，之前已经核算的不能再核
	 * 
	 * @param repayNo
	 *            赔款号
	 * @param treatyNo
	 *            合同号
	 * @param uwYear
	 *            年度
	 * @throws Exception
	 */
	public void updateForLossR(String repayNo, String treatyNo, String uwYear)
	throws Exception {
		// Marks the gross flag for every pending row of one claim number, treaty and year, with no
		// date window; rows already at '1' are left alone.
		String statement = "UPDATE fsoReplan  SET accFlag ='1'||SubStr(accFlag,2,1)"
				+ " WHERE uwYear='"
				+ uwYear
				+ "'"
				+ " AND treatyNo='"
				+ treatyNo
				+ "'"
				+ " AND repayNo = '"
				+ repayNo + "'" + " AND SubStr(accFlag,1,1)='0'";
		System.out.println("statementstatement" + statement);
		log.debug(statement);
		dbManager.executeQuery(statement);
	}

	/**
	 * 取摊回赔款
	 * 
	 * @param repayNo
	 *            分保业务号   摊回赔款
	 * @param uwYear
	 *            年度
	 * @param treatyNo
	 *            合同号
	 * @return 赔款
	 */
	public Collection getOCLRPay(String repayNo, String uwYear, String treatyNo)
	throws SQLException, Exception {
		String statementstr="";
		// No AccFlag filter is applied and accFlag is part of the grouping, so accounted and
		// pending amounts for the same claim come back as separate rows; all pay types of the
		// claim are included, each as its own group.
		statementstr = "SELECT treatyNo,currency,payType,payDate,sum(payValue)payValue,belongType,accFlag  from FsoReplan "
			+ " Where repayNo='"
			+ repayNo
			+ "'"
			+ " AND treatyNo = '"
			+ treatyNo
			+ "'"
			+ " AND uwYear = '"
			+ uwYear
			+ "'"
			+ " group By treatyNo,currency,payType,payDate,belongType,accFlag";	
		System.out.println("***************" + statementstr);
		Collection payValueList = new ArrayList();
		FsoReplanDto fsoReplanDto = null;
		ResultSet resultSet = dbManager.executeQuery(statementstr);
		while (resultSet.next()) {
			try {
				fsoReplanDto = new FsoReplanDto();
				fsoReplanDto.setTreatyNo(dbManager.getString(resultSet, 1));
				fsoReplanDto.setCurrency(dbManager.getString(resultSet, 2));
				fsoReplanDto.setPayType(dbManager.getString(resultSet, 3));
				// Column 4 is payDate, read as a DateTime through dbManager.getDateTime.
				fsoReplanDto.setPayDate(dbManager.getDateTime(resultSet, 13, 4));
				fsoReplanDto.setPayValue(dbManager.getDouble(resultSet, 5));
				fsoReplanDto.setBelongType(dbManager.getString(resultSet, 6));
				fsoReplanDto.setAccFlag(dbManager.getString(resultSet, 7));
			} catch (Exception e) {
				e.printStackTrace();
			}
			payValueList.add(fsoReplanDto);
		}
		return payValueList;
	}

	/**
	 * 取该合同需要进行摊回处理的保单级交至队列已处理的最大期数
	 * 
	 * @param startDate
	 *            起始日期
	 * @param endDate
	 *            结束日期
	 * @param treatyNo
	 *            合同号
	 * @param comCode
	 *            公司号
	 * @param sectionNo
	 *            分层号
	 * @return 最大期数
	 */
	public int getMaxPayTimes(DateTime startDate, DateTime endDate,
			String treatyNo, String comCode, String sectionNo)
	throws SQLException, Exception {

		int maxPayTimes = 0;
		String statementstr = "";
		// The inner subquery lists the policy numbers that have a first installment (PayTimes=1)
		// of pay type P for this treaty paid inside the window. startDate and endDate are pasted
		// in through DateTime's string form, so the database must accept that form as a date
		// literal.
		statementstr = " (SELECT distinct a.RepolicyNo FROM fsoReplan a,fcoRepolicy b "
				+ " WHERE a.PayDate BETWEEN '"
				+ startDate
				+ "' "
				+ " AND '"
				+ endDate
				+ "'"
				+ " AND a.PayType='P' "
				+ " AND a.PayTimes=1 "
				+ " AND a.TreatyNo='"
				+ treatyNo
				+ "' ";

		// sectionNo and comCode must be non-null; an empty string skips that filter.
		if (!sectionNo.equals("")) {
			statementstr += " AND a.SectionNo='" + sectionNo + "' ";
		}
		if (!comCode.equals("")) {
			// comCode is pasted into IN (...) unchanged, so the caller must pass it already quoted
			// and comma-separated, for example 'A','B'. Both branches end with the parenthesis
			// that closes the subquery.
			statementstr += " AND a.RepolicyNo=b.RepolicyNo "
					+ "And b.comCode IN (" + comCode + "))";
		} else {
			statementstr += ")";
		}

		// The outer query takes the largest PayTimes over all P rows of those policies for this
		// treaty, with no date limit, so an installment paid after the window still counts once
		// the policy's first installment is inside it.
		statementstr = "Select MAX(PayTimes) payTimes From FsoReplan "
				+ "Where PayType='P' " + "And TreatyNo='" + treatyNo
				+ "' And repolicyNo IN " + statementstr;

		ResultSet resultSet = dbManager.executeQuery(statementstr);

		// maxPayTimes stays 0 when no row is read or reading the value throws, because the
		// exception is only printed.
		if (resultSet.next()) {
			try {
				// 摊回最大期数
				maxPayTimes = dbManager.getInt(resultSet, 1);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return maxPayTimes;
	}

	/**
	 * 取满足指定的摊回期数的保单级交至队列数据
	 * 
	 * @param repolicyNo
	 *            保单级交至号
	 * @param treatyNo
	 *            合同号
	 * @param startDate
	 *            起始日期
	 * @param endDate
	 *            结束日期
	 * @return 记录
	 */
	public Collection getReplanOfPayTimes(String repolicyNo, String treatyNo,
			DateTime startDate, DateTime endDate) throws SQLException,
			Exception {
		Collection fsoReplanDtoList = new ArrayList();
		FsoReplanDto fsoReplanDto = null;
		// Rows are not summed: each P row of the policy inside the window becomes one DTO, and
		// ReinsMode is cut to its first character. The ORDER BY gives belongType first, then
		// installment number, then currency.
		String statementstr = " SELECT RepolicyNo,BelongType,SubStr(ReinsMode,1,1) ReinsMode,"
				+ " PayTimes,Currency,PayValue,PayDate " + " FROM fsoReplan "+ " WHERE RepolicyNo='"+ repolicyNo 
				+ "' " + " AND PayType='P' "+ " AND TreatyNo = '" + treatyNo + "'"
				+ " AND PayDate BETWEEN '" + startDate + "' and '" + endDate + "'"						
				+ " ORDER BY BelongType,PayTimes,Currency ";

		log.debug(statementstr);
		ResultSet resultSet = dbManager.executeQuery(statementstr);

		while (resultSet.next()) {
			// A row whose mapping throws is printed and left out, and the loop goes on with the
			// next row.
			try {
				fsoReplanDto = new FsoReplanDto();
				fsoReplanDto.setRepolicyNo(dbManager.getString(resultSet, 1));
				fsoReplanDto.setBelongType(dbManager.getString(resultSet, 2));
				fsoReplanDto.setReinsMode(dbManager.getString(resultSet, 3));
				fsoReplanDto.setPayTimes(dbManager.getInt(resultSet, 4));
				fsoReplanDto.setCurrency(dbManager.getString(resultSet, 5));
				fsoReplanDto.setPayValue(dbManager.getDouble(resultSet, 6));
				fsoReplanDto.setPayDate(dbManager
						.getDateTime(resultSet, 13, 7));

				fsoReplanDtoList.add(fsoReplanDto);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The result set is closed before returning.
		resultSet.close();
		return fsoReplanDtoList;
	}

	/**
	 * 根据查询日期及起期取满足摊回段次的批改的摊回数据
	 * 
	 * @param treatyNo
	 *            合同号
	 * @param sectionNo
	 *            分层号
	 * @param comCode
	 *            公司号
	 * @param startDate
	 *            起始日期
	 * @param endDate
	 *            结束日期
	 * @param currency
	 *            币种
	 * @return 符合该合同的摊回费用总和集
	 */
	public Collection getReplanTimesOfEndor(String treatyNo, String sectionNo,
			String comCode, DateTime startDate, DateTime endDate,
			String currency) throws SQLException, Exception {

		Collection fsoReplanDtoList = new ArrayList();
		FsoReplanDto fsoReplanDto = null;
		// The join to fpoReendor keeps only E rows whose endorsement number also exists there, and
		// the sums are per endorsement, currency and belongType.
		String statementstr = " SELECT a.ReendorNo, a.Currency, a.BelongType, "
			+ " Sum(a.PayValue) PayValue "
			+ " FROM fsoReplan a, fpoReendor b "
			+ " WHERE a.ReendorNo = b.ReendorNo "
			+ " AND a.PayType = 'E' " + " AND a.TreatyNo = '" + treatyNo+ "'"
			+ " AND a.PayDate BETWEEN '" + startDate + "' AND '" + endDate
			+ "'";

		// Each optional filter applies only when its argument is non-empty; all three must be
		// non-null. The company filter is pasted raw inside IN (...), like getMaxPayTimes, and the
		// currency filter checks the endorsement table's Currency while grouping uses the replan
		// row's Currency.
		if (!sectionNo.equals("")) { // 分层号
			statementstr += " AND sectionNo ='" + sectionNo + "'";
		}
		if (!comCode.equals("")) { // 公司号
			statementstr += " AND b.ComCode IN (" + comCode + ") ";
		}

		if (!currency.equals("")) { // 币种
			statementstr += " AND b.Currency ='" + currency + "' ";
		}

		// GROUP BY and ORDER BY are appended only after every optional filter, so the filters stay
		// inside the WHERE clause.
		statementstr = statementstr
				+ " GROUP BY a.ReendorNo, a.Currency, a.BelongType "
				+ " ORDER BY a.ReendorNo, a.Currency, a.BelongType ";

		log.debug(statementstr);
		ResultSet resultSet = dbManager.executeQuery(statementstr);

		while (resultSet.next()) {
			try {
				fsoReplanDto = new FsoReplanDto();
				fsoReplanDto.setReendorNo(dbManager.getString(resultSet, 1));
				fsoReplanDto.setCurrency(dbManager.getString(resultSet, 2));
				fsoReplanDto.setBelongType(dbManager.getString(resultSet, 3));
				fsoReplanDto.setPayValue(dbManager.getDouble(resultSet, 4));

				fsoReplanDtoList.add(fsoReplanDto);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		resultSet.close();
		return fsoReplanDtoList;
	}

	/**
	 * 查询起期及付款日期均在查询日期内得摊回赔款集合
	 * 
	 * @param startDate
	 *            起始日期
	 * @param endDate
	 *            结束日期
	 * @param treatyNo
	 *            合同号
	 * @param sectionNo
	 *            分层号
	 * @param comCode
	 *            公司号
	 * @param businessFlag
	 *            币种
	 * @return 符合该合同的摊回费用总和集
	 */
	public Collection getReplanTimesOfPay(DateTime startDate, DateTime endDate,
			String treatyNo, String sectionNo, String comCode,
			String businessFlag) throws SQLException, Exception {

		Collection fsoReplanDtoList = new ArrayList();
		FsoReplanDto fsoReplanDto = null;

		// The outer query sums C and F amounts per claim number and currency inside the window.
		// The IN subquery limits it to claims that have a first installment (PayTimes=1) of type C
		// or F inside the same window and a matching floRepay row. Its opening parenthesis is left
		// open so the optional filters below land inside the subquery.
		String statementstr = " SELECT RepayNo,Currency,Sum(PayValue) PayValue "
				+ " From fsoReplan "
				+ " Where  (PayType='C' OR PayType='F') "
				+ " AND TreatyNo = '" + treatyNo + "' "
				+ " AND PayDate BETWEEN '" + startDate + "' and '" + endDate
				+ "'"
				+ " AND repayNo IN " 
				+ "(Select distinct floRepay.repayNo "
				+ " FROM floRepay,fsoReplan "
				+ " WHERE floRepay.RepayNo=fsoReplan.RepayNo "
				+ " AND fsoReplan.PayDate BETWEEN '"
				+ startDate
				+ "' "
				+ " AND '"
				+ endDate
				+ "'"
				+ " AND (fsoReplan.PayType='C' OR fsoReplan.PayType='F') "
				+ " AND fsoReplan.PayTimes=1 "
				+ " AND fsoReplan.TreatyNo='" + treatyNo + "'";

		if (!sectionNo.equals("")) { // 分层号
			statementstr += " AND fsoReplan.sectionNo ='" + sectionNo + "'";
		}
		// The company filter is skipped when comCode is empty or equals the literal "00000000";
		// otherwise the list holds comCode itself plus every code getAllSubComCode returns, each
		// quoted, for example comCode A with subordinates B and C gives IN( 'A','B' ,'C' ).
		if (!comCode.equals("") && !comCode.equals("00000000")) { // 本机构及其所有下级机构
			statementstr += " AND floRepay.ComCode IN( '"+comCode+"'" ;
			
			Collection comCodeList = new ArrayList();
			// getAllSubComCode receives the empty list and its return value replaces it; every
			// element is cast to PrpDcompanyDto, so any other element type throws
			// ClassCastException.
			comCodeList = new BLPrpDcompanyAction().getAllSubComCode(dbManager,comCode,comCodeList);
			Iterator comIt = comCodeList.iterator();
			while(comIt.hasNext()){
				PrpDcompanyDto comTmpDto =(PrpDcompanyDto)comIt.next();
				String comCodeTmp = comTmpDto.getComCode();
				statementstr +=",'"+comCodeTmp+"' " ;
			}
			
			statementstr +=") " ;
		}

		// Despite its name, businessFlag filters floRepay.Currency.
		if (!businessFlag.equals("")) { // 币种
			statementstr += " AND floRepay.Currency ='" + businessFlag + "' ";
		}

		// The parenthesis added here closes the IN subquery opened above, after all optional
		// filters.
		statementstr = statementstr
				+ ") " 
				+ " GROUP BY RePayNo,Currency "
				+ " ORDER BY RePayNo,Currency ";

		log.debug(statementstr);
		ResultSet resultSet = dbManager.executeQuery(statementstr);

		while (resultSet.next()) {
			try {
				fsoReplanDto = new FsoReplanDto();
				fsoReplanDto.setRepayNo(dbManager.getString(resultSet, 1));
				fsoReplanDto.setCurrency(dbManager.getString(resultSet, 2));
				fsoReplanDto.setPayValue(dbManager.getDouble(resultSet, 3));

				fsoReplanDtoList.add(fsoReplanDto);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		resultSet.close();
		return fsoReplanDtoList;
	}

	/**
	 * 查询该非比例合同下应收及应付记录中的所涉及的分层号，用于临分拆回摊回处理
	 * 
	 * @param treatyNo
	 *            合同号
	 * @param startDate
	 *            起始日期
	 * @param endDate
	 *            结束日期
	 * @param accKind
	 *            核算类型
	 * @return 临分合同中所涉及的分层号
	 */
	public Collection getTtySection(String treatyNo, String startDate,
			String endDate, String accKind) throws SQLException, Exception {
		String statementstr = "";
		String substring = "";
		String dateName = "";

		// A null or empty accKind is treated as gross accounting "G".
		if (accKind == null || accKind.equals("")) {
			accKind = "G";
		}
		// 分核算类型
		if (accKind.equals("G")) { // 毛核算
			// Gross accounting filters on payDate and the first flag character, retention on
			// AccPayDate and the second. ORDER BY travels inside substring so it ends up last; any
			// accKind other than "G" or "I" leaves both dateName and substring empty.
			dateName = "payDate";
			substring = " AND substr(b.AccFlag,1,1)='0' " + "ORDER BY a.sectionNo";
		} else if (accKind.equals("I")) { // 纯自留核算
			dateName = "AccPayDate";
			substring =" AND substr(b.AccFlag,2,1)='0' " + "ORDER BY a.sectionNo";
		}
		// DISTINCT collapses the many replan rows of one section into a single fhsection row, so
		// each section that has pending rows in the window appears once.
		statementstr = "SELECT distinct a.* FROM fhsection a,fsoReplan b "
				+ "WHERE b.treatyNo = '"
				+ treatyNo
				+ "'"
				+ " AND a.treatyNo = b.TreatyNo"
				+ " AND a.sectionNo = b.sectionNo"
				+ " AND b."
				+ dateName
				+ " BETWEEN '"
				+ startDate
				+ "' AND '"
				+ endDate + "'";
		statementstr += substring;
		Collection sectionList = new ArrayList();
		FhSectionDto fhSectionDto = null;

		ResultSet resultSet = dbManager.executeQuery(statementstr);

		while (resultSet.next()) {
			fhSectionDto = new FhSectionDto();
			// a.* is read by position 1 to 14, so this mapping depends on the column order of the
			// fhsection table.
			fhSectionDto.setTreatyNo(dbManager.getString(resultSet, 1));
			fhSectionDto.setSectionNo(dbManager.getString(resultSet, 2));
			fhSectionDto.setClassCode(dbManager.getString(resultSet, 3));
			fhSectionDto.setSectionCDesc(dbManager.getString(resultSet, 4));
			fhSectionDto.setSectionEDesc(dbManager.getString(resultSet, 5));
			fhSectionDto.setCurrency(dbManager.getString(resultSet, 6));
			fhSectionDto.setRetentionValue(dbManager.getDouble(resultSet, 7));
			fhSectionDto.setReinsureRate(dbManager.getDouble(resultSet, 8));
			fhSectionDto.setLines(dbManager.getInt(resultSet, 9));
			fhSectionDto.setLimitValue(dbManager.getDouble(resultSet, 10));
			fhSectionDto.setLowerLimitValue(dbManager.getDouble(resultSet, 11));
			fhSectionDto.setCommFlag(dbManager.getString(resultSet, 12));
			fhSectionDto.setProCommFlag(dbManager.getString(resultSet, 13));
			fhSectionDto.setFlag(dbManager.getString(resultSet, 14));
			sectionList.add(fhSectionDto);
		}
		return sectionList;
	}

	/**
	 * 获得未核算过的币种、账户期别的组合
	 * 
	 * @param treatyNo
	 *            合同号
	 * @param sectionNo
	 *            分层号
	 * @param startDate
	 *            起始日期
	 * @param endDate
	 *            结束日期
	 * @return 未核算过的币种、账户期别的组合
	 */
	public Collection getTtyNotForAcc(String treatyNo, String sectionNo,
			DateTime startDate, DateTime endDate) throws SQLException,
			Exception {

		String statementstr = "";
		String sectionWhere = "";

		// An empty sectionNo means all sections; null throws on equals.
		if (!sectionNo.equals("")) {
			sectionWhere = " AND sectionNo ='" + sectionNo + "' ";

		}

		// Both branches count only pending gross rows (first flag character '0') in the window.
		// Premium rows (P, E) are summed per reinsurer, currency and belongType, claim rows (C, F)
		// per currency, belongType, section and treaty. Groups whose sum is 0 are dropped, and the
		// outer DISTINCT keeps each currency and belongType pair once; for example a CNY premium
		// group netting to 0 and a CNY claim group of 30 under the same belongType give one CNY
		// entry, while a pair whose groups all net to 0 gives none.
		statementstr = " SELECT DISTINCT currency,belongType FROM ( "
				+ " SELECT currency, belongType, SUM(payvalue) payvalue "
				+ " FROM fsoreplan WHERE treatyNo = '"
				+ treatyNo
				+ "'"
				+ sectionWhere
				+ " AND PayDate BETWEEN '"
				+ startDate
				+ "' AND '"
				+ endDate
				+ "'"
				+ " AND payType in('P','E') "
				+ " AND substr(accFlag,1,1) = '0' "
				+ " GROUP BY reinsCode, currency, belongType "
				+ " UNION "
				+ " SELECT currency, belongType, SUM(payvalue) payvalue"
				+ " FROM fsoreplan WHERE treatyNo = '"
				+ treatyNo
				+ "'"
				+ sectionWhere
				+ " AND PayDate BETWEEN '"
				+ startDate
				+ "' AND '"
				+ endDate
				+ "'"
				+ " AND payType in('C','F') "
				+ " AND substr(accFlag,1,1) = '0' "
				+ " GROUP BY currency, belongType,sectionno,treatyno) T "
				+ " where payvalue<>0 ";
		System.out.println("statementstr11" + statementstr);

		Collection accPremiumDtoList = new ArrayList();
		AccPremiumDto accPremiumDto = null;
		ResultSet resultSet = dbManager.executeQuery(statementstr);
		while (resultSet.next()) {
			accPremiumDto = new AccPremiumDto();
			accPremiumDto.setCurrency(dbManager.getString(resultSet, 1));
			accPremiumDto.setBelongType(dbManager.getString(resultSet, 2));
			accPremiumDtoList.add(accPremiumDto);
		}
		return accPremiumDtoList;
	}

	/**
	 * 获得临分未核算过的币种、账户期别的组合
	 * 
	 * @param recertifyNo
	 *            业务号，首字母"P"为保单，"E"为批单，"C"为赔款
	 * @return 未核算过的币种、账户期别的组合
	 */
	public Collection getFacNotForAcc(String recertifyNo)
			throws SQLException, Exception {
		String selectstr = "";
		String statementstr = "";
		// The first letter of recertifyNo picks the column: P uses repolicyNo and keeps only
		// PayType P, E uses reendorNo and C uses repayNo, with all pay types. An empty recertifyNo
		// makes substring throw StringIndexOutOfBoundsException, and any other first letter leaves
		// selectstr empty so the WHERE clause starts with AND.
		if (recertifyNo.substring(0, 1).equals("P")) {
			selectstr = " repolicyNo='" + recertifyNo + "' AND PayType='P'";
		} else if (recertifyNo.substring(0, 1).equals("E")) {
			selectstr = " reendorNo='" + recertifyNo + "'";
		} else if (recertifyNo.substring(0, 1).equals("C")) {
			selectstr = " repayNo='" + recertifyNo + "'";
		}

		// Nothing is summed or made distinct, so the list holds one entry per matching pending row
		// and the same currency and belongType pair can appear several times.
		statementstr = " SELECT currency,belongType "
				+ " FROM fsoreplan WHERE " + selectstr
				+ " AND substr(reinsMode,1,1)='3'"
				+ " AND substr(accFlag,1,1) = '0'";
		System.out.println("00000" + statementstr);
		Collection accPremiumDtoList = new ArrayList();
		AccPremiumDto accPremiumDto = null;
		ResultSet resultSet = dbManager.executeQuery(statementstr);
		while (resultSet.next()) {
			accPremiumDto = new AccPremiumDto();
			accPremiumDto.setCurrency(dbManager.getString(resultSet, 1));
			accPremiumDto.setBelongType(dbManager.getString(resultSet, 2));
			accPremiumDtoList.add(accPremiumDto);
		}
		return accPremiumDtoList;
	}

	/**
	 * 根据条件更新相关字段
	 * 
	 * @param conditions
	 *            条件字符串
	 * @param updateColumn
	 *            要更新的列语句
	 * @return int 更新的记录数
	 * @throws Exception
	 */
	public int updateByConditions(String conditions, String updateColumn)
			throws Exception {
		// Both arguments are raw SQL pasted as they are, for example updateColumn accFlag='10' and
		// conditions repolicyNo='X' give update FsoReplan set accFlag='10' where repolicyNo='X'.
		// An empty conditions leaves a bare WHERE and the statement fails. The returned count is
		// what executeUpdate reports.
		StringBuffer buffer = new StringBuffer(100);
		buffer.append("update FsoReplan set ");
		buffer.append(updateColumn);
		buffer.append(" where ");
		buffer.append(conditions);

		int count = dbManager.executeUpdate(buffer.toString());
		return count;
	}

	/**
	 * 对于非比例分保合同计提浮动手续费，取需要提取的费用数据，按险种及业务类型组合提取
	 * 
	 * @param treatyNo
	 *            合同号
	 * @param startDate
	 *            起始日期
	 * @param endDate
	 *            结束日期
	 * @return 需要提取的费用数据
	 */
	public Collection getTtyPremiumExistFloatCommByRiskCode(String treatyNo,
			 String startDate, String endDate) throws SQLException, Exception
	{
		String statementstr = "";
		String selectstr = "";
		// Both P and E rows are summed whatever their accounting flag, one sum per section, risk
		// code, currency, belongType and business type, ordered the same way. The sum is stored as
		// the DTO's premium.
		statementstr = "SELECT sectionno , riskcode , currency, belongType,BusinessType1, SUM(payvalue) payvalue "
				+ "FROM fsoreplan WHERE treatyNo = '"+ treatyNo+ "'"
				+ " AND payDate BETWEEN '"+ startDate + "' AND '"+ endDate + "'"
				+ " AND payType in('P','E') "
				+ " GROUP BY sectionno ,riskcode , currency, belongType ,BusinessType1";

		statementstr += " ORDER by sectionno ,riskcode , currency, belongType,BusinessType1 ";

		Collection accPremiumDtoList = new ArrayList();
		AccPremiumDto accPremiumDto = null;
		ResultSet resultSet = dbManager.executeQuery(statementstr);
		System.out.println("statementstr------------!!!!!!-----------"
				+ statementstr);
		while (resultSet.next()) {
			try {
				// Positions 1 to 6 follow the SELECT list: section, risk code, currency,
				// belongType, business type, then the summed premium.
				accPremiumDto = new AccPremiumDto();
				accPremiumDto.setSectionNo(dbManager.getString(resultSet, 1));
				accPremiumDto.setRiskCode(dbManager.getString(resultSet, 2));
				accPremiumDto.setCurrency(dbManager.getString(resultSet, 3));
				accPremiumDto.setBelongType(dbManager.getString(resultSet, 4));
				accPremiumDto
						.setBusinesstype1(dbManager.getString(resultSet, 5));
				accPremiumDto.setPremium(dbManager.getDouble(resultSet, 6));
			} catch (Exception e) {
				e.printStackTrace();
			}
			accPremiumDtoList.add(accPremiumDto);
		}

		return accPremiumDtoList;
	}
	/**
	 * 对于非比例分保合同计提浮动手续费，取需要提取的费用数据，按分层组合提取
	 * 
	 * @param treatyNo
	 *            合同号
	 * @param startDate
	 *            起始日期
	 * @param endDate
	 *            结束日期
	 * @return 需要提取的费用数据
	 */
	public Collection getTtyPremiumExistFloatCommBySection(String treatyNo,
			 String startDate, String endDate) throws SQLException, Exception
	{
		String selectstr = "";
		String statementstr = "";
		// Same selection as getTtyPremiumExistFloatCommByRiskCode, but summed only per section,
		// currency and belongType, so amounts for different risk codes and business types of one
		// section fold into one premium.
		statementstr = "SELECT sectionno , currency, belongType, SUM(payvalue) payvalue "
				+ "FROM fsoreplan WHERE treatyNo = '"+ treatyNo+ "'"
				+ " AND payDate BETWEEN '"+ startDate + "' AND '"+ endDate + "'"
				+ " AND payType in('P','E') "
				+ " GROUP BY sectionno , currency, belongType ";

		statementstr += " ORDER by sectionno , currency, belongType ";

		Collection accPremiumDtoList = new ArrayList();
		AccPremiumDto accPremiumDto = null;
		ResultSet resultSet = dbManager.executeQuery(statementstr);
		System.out.println("statementstr------------!!!!!!-----------"
				+ statementstr);
		while (resultSet.next()) {
			try {
				accPremiumDto = new AccPremiumDto();
				// Positions 1 to 4 follow the SELECT list: section, currency, belongType, then the
				// summed premium.
				accPremiumDto.setSectionNo(dbManager.getString(resultSet, 1));
				accPremiumDto.setCurrency(dbManager.getString(resultSet, 2));
				accPremiumDto.setBelongType(dbManager.getString(resultSet, 3));
				accPremiumDto.setPremium(dbManager.getDouble(resultSet, 4));
			} catch (Exception e) {
				e.printStackTrace();
			}
			accPremiumDtoList.add(accPremiumDto);
		}

		return accPremiumDtoList;
	}
}
