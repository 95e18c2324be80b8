/*
 * Reads and updates detail rows of the fsoBranchD table for reinsurance accounting. Aggregate
 * queries sum premium rows (payType P or E) and occurrence rows (payType C or F) by treaty,
 * section, date range or settlement account, and updates stamp account numbers, flags and pay
 * dates onto matching rows. Every method works through the dbManager inherited from
 * DBFsoBranchDBase: it either prepares a statement, binds its placeholders by position with
 * setString and then executes it, or runs SQL text built by the caller directly. Binding takes no
 * statement handle, so each prepare, bind and execute sequence must finish before the next one
 * starts on the same dbManager. Query results are copied row by row into new DTOs, which are
 * collected into an ArrayList and returned.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.custom.AccFloatCommisionDto;
import com.sylarix.reins.out.dto.custom.AccPayValueDto;
import com.sylarix.reins.out.dto.custom.AccPremiumDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FsoBranchDDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Adds query and update methods on top of DBFsoBranchDBase, which supplies the dbManager field
 * used throughout. Apart from the static logger, the class keeps no state of its own, so the same
 * instance can serve many calls as long as they run one after another.
 */
public class DBFsoBranchD   extends DBFsoBranchDBase  {
	/**
	 * Shared by all instances. Only setTtyAccNo and getTtyCLPayvalue send their SQL text here at
	 * debug level; the other methods that trace their SQL print it to standard output instead.
	 */
	private static Logger log = Logger.getLogger(
            DBFsoBranchD.class.getName());
	/**
	 * Hands the caller's dbManager to the base class, which holds it. Every method here reuses
	 * that one object rather than opening a connection of its own.
	 */
	public DBFsoBranchD(DBManager dbManager) {
		super(dbManager);
	}
    /**
     * 帐簿详细主信息更新入账号
     * @param accNo String
     * @param accFlag String
     * @param treatyNo String
     * @param sectionNo String
     * @param startDate String
     * @param endDate String
     * @param payCode String
     * @param belongType String
     * @param businessFlag String
     * @param currency String
     * @param accType String
     * @throws Exception
     */
	public void setTtyAccNo(String accNo, String accFlag,String treatyNo, String sectionNo,
			String startDate, String endDate, String payCode,String belongType, 
			String businessFlag, String currency,String accType) throws Exception {
		String fieldAccNo = "";
		// accType "01" picks the AccNo column. Any other value, including null, picks FormalAccNo,
		// because "01".equals(null) is false and so cannot throw.
		if("01".equals(accType)){
			fieldAccNo = "AccNo";
			// Both branches assign "1", so whatever accFlag the caller passes is replaced before
			// binding and never reaches the database.
			accFlag="1";
		}else{
			fieldAccNo = "FormalAccNo";
			accFlag="1";
		}
				
    	// The column name is spliced into the text rather than bound, because placeholders can
    	// stand only for values. Both dates must be 'yyyy-mm-dd' strings for to_date, and BETWEEN
    	// treats them as inclusive bounds.
    	String mainStatement = "Update fsoBranchD Set " + fieldAccNo + " = ?"
        						+ ", accFlag = ?"                                       
        						+ " Where treatyNo = ?"
        						+" AND sectionNo = ?"
        						+" AND PayDate BETWEEN  to_date(?,'yyyy-mm-dd') "
        						+" AND to_date(?,'yyyy-mm-dd')"
    							+ " AND payCode = ?"
    							+ " AND currency= ?" ;


    							// belongType is appended verbatim as SQL text, not bound, so a
    							// non-empty value must itself be a complete condition that starts
    							// with AND. A null belongType throws NullPointerException on this
    							// test.
    							if(!belongType.equals("")){
    								mainStatement += belongType;
    							}
    							// businessFlag adds a ninth placeholder only when it is non-empty.
    							// The bind further down repeats the same test, which keeps the
    							// number of placeholders equal to the number of bound values.
    							if(!businessFlag.equals("")){
    								mainStatement +=" AND businessFlag = ?"; 
    							}	
		log.debug(mainStatement);
		dbManager.prepareStatement(mainStatement);
		// Positions 1 to 8 follow the placeholders in text order: new account number, flag,
		// treaty, section, start date, end date, pay code and currency.
		dbManager.setString(1, accNo);
		dbManager.setString(2, accFlag);
		dbManager.setString(3, treatyNo);
		dbManager.setString(4, sectionNo);
		dbManager.setString(5, startDate);
		dbManager.setString(6, endDate);
		dbManager.setString(7, payCode);
		dbManager.setString(8, currency);
		if(!businessFlag.equals("")){
			dbManager.setString(9, businessFlag);
		}
		// Updates every row that matches the filters; this method returns nothing, so callers
		// cannot see how many rows changed.
		dbManager.executePreparedUpdate();
	}

    /**
     * 获取临分保保费
     * @param recertifyNo String
     * @param payTypeWhere String
     * @return Collection
     * @throws SQLException
     * @throws Exception
     */
	public Collection getFacPremium(String recertifyNo, String payTypeWhere)
			throws SQLException, Exception {
		// Declared outside the loop but assigned a fresh DTO at the start of each iteration before
		// it is added.
		FsoBranchDDto fsoBranchDDto = null;
		
		Collection payValueList = new ArrayList();
        // Sums tax fee and untaxed premium for one recertification number, keeping only rows whose
        // ReinsMode starts with '3' and whose AccFlag is '0'. payTypeWhere is inserted verbatim,
        // so it must be a complete boolean expression. The decode gives taxflag '0' for taxtype ''
        // or '0'; for taxtype '1' it gives '2' when vattaxrate is 0 and '1' otherwise; other
        // taxtype values have no default and give no flag. The same decode sits in GROUP BY, so
        // each tax flag gets its own row.
        String statementstr = " SELECT payCode, coinsType, Currency, TreatyNo,businesstype1,riskcode, decode(taxtype,'','0','0' ,'0' ,'1' ,decode(vattaxrate,0,'2' ,'1')) as taxflag, SUM(taxfee) as taxfee , SUM(notaxpremium) payvalue FROM FsoBranchd "
			 + " WHERE recertifyNo = ? "
			 + " AND SubStr(ReinsMode,1,1) = '3' "
			 + " AND " + "AccFlag = '0' "
			 + " AND " + payTypeWhere 
			 + " GROUP BY payCode,"
			 + "coinsType,currency,TreatyNo,businesstype1,riskcode,decode(taxtype,'','0','0' ,'0' ,'1' ,decode(vattaxrate,0,'2' ,'1')) ";
        dbManager.prepareStatement(statementstr);
        dbManager.setString(1, recertifyNo);
        // recertifyNo fills the single placeholder. Any placeholder inside payTypeWhere would be
        // left unbound, so that fragment must hold literal values only.
        ResultSet resultSet = dbManager.executePreparedQuery();//组合成SQL语句,生成结果集
        
        while (resultSet.next()) {
            // A failing column read is printed and swallowed. The DTO is still added below,
            // carrying whatever fields were set before the failure.
            try{
            fsoBranchDDto = new FsoBranchDDto();
            fsoBranchDDto.setPayCode(dbManager.getString(resultSet, 1));
            fsoBranchDDto.setCoinsType(dbManager.getString(resultSet, 2));
            fsoBranchDDto.setCurrency(dbManager.getString(resultSet, 3));
            fsoBranchDDto.setTreatyNo(dbManager.getString(resultSet, 4));
            fsoBranchDDto.setBusinessType1(dbManager.getString(resultSet, 5));
            fsoBranchDDto.setRiskCode(dbManager.getString(resultSet, 6));
            fsoBranchDDto.setTaxFlag(dbManager.getString(resultSet, 7));
            // Columns 8 and 9 are the summed taxfee and the summed untaxed premium; the untaxed
            // sum goes into payValue.
            fsoBranchDDto.setTaxFee(dbManager.getDouble(resultSet, 8));
            fsoBranchDDto.setPayValue(dbManager.getDouble(resultSet, 9));
            }catch(Exception e){
            	e.printStackTrace();
            }
            payValueList.add(fsoBranchDDto);
        }
        return payValueList;
	}

    /**
     * 查询业务详细信息里的分入保费C
     * @param treatyNo String
     * @param sectionNo String
     * @param startDate String
     * @param endDate String
     * @param type String
     * @return Collection
     * @throws SQLException
     * @throws Exception
     */
	public Collection getTtyPremiumC(String treatyNo, String sectionNo,
			String startDate, String endDate, String type)
			throws SQLException, Exception {
		String selectstr = "";
		// type "0" selects the stored businessFlag and adds it to GROUP BY. Any other type selects
		// the constant '1' under that alias, so all flags merge into one row. A null type throws
		// NullPointerException.
		if(type.equals("0")){
			selectstr = ", businessFlag";
		}else{
			selectstr = ", '1' businessFlag";
		}

        // belongType is output as the constant '00', yet the query still groups by the stored
        // belongType. Rows that differ only in belongType therefore come back as separate entries,
        // all labelled '00'. The dates are bound as plain strings without to_date, which leaves
        // their comparison with payDate to the database's own conversion.
        String statementstr = "SELECT payCode, coinsType " + selectstr + ""
                              + ", currency, '00' belongType, "
                              + " decode(taxtype,'','0','0' ,'0' ,'1' ,decode(vattaxrate,0,'2' ,'1')) as taxflag,"
                              + " sum(taxfee) as taxfee ,"
                              + " SUM(notaxpremium) payvalue "
                              + " FROM fsoBranchD"
                              + " WHERE treatyNo = ?"
                              + " AND sectionNo = ?"
                              + " AND payDate BETWEEN ? AND ?"
                              + " AND payType in ('P','E')"
                              + " GROUP BY payCode, coinsType, currency, belongType"
                              + " ,decode(taxtype,'','0','0' ,'0' ,'1' ,decode(vattaxrate,0,'2' ,'1')) ";
      	// Keeps GROUP BY in step with the SELECT list, because the real businessFlag column must
      	// be grouped whenever it is selected.
      	if(type.equals("0")){
            statementstr += ", businessFlag";
      	}
      	//按税收标记排序
      	statementstr += " ORDER BY payCode, belongType, businessFlag,decode(taxtype,'','0','0' ,'0' ,'1' ,decode(vattaxrate,0,'2' ,'1'))";
        Collection accPremiumDtoList = new ArrayList();
        AccPremiumDto accPremiumDto = null;
        // Four placeholders in text order: treatyNo, sectionNo, startDate and endDate.
        dbManager.prepareStatement(statementstr);
        dbManager.setString(1, treatyNo);
        dbManager.setString(2, sectionNo);
        dbManager.setString(3, startDate);
        dbManager.setString(4, endDate);
        ResultSet resultSet = dbManager.executePreparedQuery();
        while (resultSet.next()) {
            accPremiumDto = new AccPremiumDto();
            accPremiumDto.setPayCode(dbManager.getString(resultSet, 1));
            accPremiumDto.setCoinsType(dbManager.getString(resultSet, 2));
            accPremiumDto.setBusinessFlag(dbManager.getString(resultSet, 3));
            accPremiumDto.setCurrency(dbManager.getString(resultSet, 4));
            accPremiumDto.setBelongType(dbManager.getString(resultSet, 5));
            // Column 8 is SUM(notaxpremium), so premium here is the untaxed amount. The query also
            // returns taxflag and taxfee in columns 6 and 7, but they are not copied. No try block
            // wraps these reads, so a read error ends the loop and propagates to the caller.
            accPremiumDto.setPremium(dbManager.getDouble(resultSet, 8));
            accPremiumDtoList.add(accPremiumDto);
        }
        return accPremiumDtoList;
	}

    /**
     * 查询业务详细信息里的分入保费
     * @param treatyNo String
     * @param sectionNo String
     * @param startDate String
     * @param endDate String
     * @param type String
     * @return Collection
     * @throws SQLException
     * @throws Exception
     */
	public Collection getTtyPremium(String treatyNo, String sectionNo,
			String startDate, String endDate, String type)
			throws SQLException, Exception {

		String selectstr = "";
		// Uses the same businessFlag choice as getTtyPremiumC: the real flag when type is "0",
		// otherwise the constant '1' with no grouping on the flag.
		if(type.equals("0")){
			selectstr = ", businessFlag";
		}else{
			selectstr = ", '1' businessFlag";
		}

        // Aggregates like getTtyPremiumC, except that the stored belongType is returned and the
        // dates go through to_date with 'yyyy-mm-dd'. The rows summed are premium entries with
        // payType P or E, split by pay code, coinsType, currency, belongType and tax flag.
        String statementstr = "SELECT payCode, coinsType" + selectstr + ""
                              + ", currency, belongType,"
                              + " decode(taxtype,'','0','0' ,'0' ,'1' ,decode(vattaxrate,0,'2' ,'1'))"
                              + " as taxflag,"
                              + " sum(taxfee) as taxfee ,"
                              + " SUM(notaxpremium) payvalue"
                              + " FROM fsoBranchD"
                              + " WHERE treatyNo = ?"
                              + " AND sectionNo = ?"
                              + " AND payDate BETWEEN "
                              + " to_date(?,'yyyy-mm-dd') AND"
                              + " to_date(?,'yyyy-mm-dd')"
                              + " AND payType in('P','E')"
                              + " GROUP BY payCode, coinsType, currency, belongType"
                              + ",decode(taxtype,'','0','0' ,'0' ,'1' ,decode(vattaxrate,0,'2' ,'1'))";
      	if(type.equals("0")){
            statementstr += ", businessFlag";
      	}
        //按税收标记排序
      	statementstr += " ORDER BY payCode, belongType, businessFlag,decode(taxtype,'','0','0' ,'0' ,'1' ,decode(vattaxrate,0,'2' ,'1'))";
        Collection accPremiumDtoList = new ArrayList();
        AccPremiumDto accPremiumDto = null;
        dbManager.prepareStatement(statementstr);
        dbManager.setString(1, treatyNo);
        dbManager.setString(2, sectionNo);
        dbManager.setString(3, startDate);
        dbManager.setString(4, endDate);
        ResultSet resultSet = dbManager.executePreparedQuery();
        // Prints the full SQL text to standard output on every call.
        System.out.println("statementstr------------!!!!!!-----------"+statementstr );
        while (resultSet.next()) {
        	try{
            accPremiumDto = new AccPremiumDto();
            accPremiumDto.setPayCode(dbManager.getString(resultSet, 1));
            accPremiumDto.setCoinsType(dbManager.getString(resultSet, 2));
            accPremiumDto.setBusinessFlag(dbManager.getString(resultSet, 3));
            accPremiumDto.setCurrency(dbManager.getString(resultSet, 4));
            accPremiumDto.setBelongType(dbManager.getString(resultSet, 5));
            // Here the tax flag and tax fee are copied as well, with premium again taken from the
            // untaxed sum in column 8.
            accPremiumDto.setTaxFlag(dbManager.getString(resultSet, 6));
            accPremiumDto.setTaxFee(dbManager.getDouble(resultSet, 7));
            accPremiumDto.setPremium(dbManager.getDouble(resultSet, 8));
        	}catch(Exception e){
        		e.printStackTrace();
        	}
            // Added outside the try, so a row whose read failed is still returned, partly filled.
            accPremiumDtoList.add(accPremiumDto);
        }
        return accPremiumDtoList;
    
	}

    /**
     * 查询业务详细信息里的发生额
     * @param treatyNo String
     * @param sectionNo String
     * @param startDate String
     * @param endDate String
     * @param type String
     * @return Collection
     * @throws SQLException
     * @throws Exception
     */
	public Collection getTtyPayvalue(String treatyNo, String sectionNo,
			String startDate, String endDate, String type)
			throws SQLException, Exception {
		String selectstr = "";
		// Same businessFlag choice as the premium queries above.
		if(type.equals("0")){
			selectstr = ", businessFlag";
		}else{
			selectstr = ", '1' businessFlag";
		}

        // Sums payValue for payType C and F rows in the date range. GROUP BY always includes the
        // stored businessFlag, so when type is not "0" different flags still produce separate
        // rows, each labelled '1', and callers can receive several rows with the same visible key.
        String statementstr = "SELECT payCode, coinsType" + selectstr + ""
                              + ", currency, belongType, SUM(payValue) payValue"
                              + " FROM fsoBranchD"
                              + " WHERE treatyNo = ?"
                              + " AND sectionNo = ?"
                              + " AND payDate BETWEEN to_date(?,'yyyy-mm-dd') AND to_date(?,'yyyy-mm-dd')"
                              + " AND payType in ('C','F')"
                              + " GROUP BY payCode, coinsType, businessFlag, currency, belongType"
                              + " ORDER BY payCode, belongType, businessFlag ";

        Collection accPayValueDtoList = new ArrayList();
        AccPayValueDto accPayValueDto = null;
        // Four placeholders: treatyNo, sectionNo and the two 'yyyy-mm-dd' dates.
        dbManager.prepareStatement(statementstr);
        dbManager.setString(1, treatyNo);
        dbManager.setString(2, sectionNo);
        dbManager.setString(3, startDate);
        dbManager.setString(4, endDate);
        ResultSet resultSet = dbManager.executePreparedQuery();
        while (resultSet.next()) {
        	try{
            accPayValueDto = new AccPayValueDto();
            accPayValueDto.setPayCode(dbManager.getString(resultSet, 1));
            accPayValueDto.setCoinsType(dbManager.getString(resultSet, 2));
            accPayValueDto.setBusinessFlag(dbManager.getString(resultSet, 3));
            accPayValueDto.setCurrency(dbManager.getString(resultSet, 4));
            accPayValueDto.setBelongType(dbManager.getString(resultSet, 5));
            // Column 6 is the summed payValue, copied unchanged.
            accPayValueDto.setPayValue(dbManager.getDouble(resultSet, 6));
        	}catch(Exception e){
        		e.printStackTrace();
        	}
            accPayValueDtoList.add(accPayValueDto);
        }
        return accPayValueDtoList;
	}

    /**
     * 查询理赔帐发生额
     * @param repayNo String
     * @param treatyNo String
     * @param uwYear String
     * @return Collection
     * @throws SQLException
     * @throws Exception
     */
	public Collection getTtyCLPayvalue(String repayNo, String treatyNo,
			String uwYear) throws SQLException, Exception {
		
        // Joins header rows in FsoBranch (a) to detail rows in FsoBranchd (b) on recertifyNo and
        // serialNo, keeps C and F detail rows whose accFlag is '0', and groups them by pay code,
        // company, account pay date, belongType and currency. The seventh column, a sum of the
        // header payvalue, is selected but never read. Because it is summed over joined rows, a
        // header is counted once for each of its matching details.
        String statementstr = "SELECT b.payCode,b.comcode,b.accPayDate,b.belongtype,b.currency," +
   		                      "sum(b.payValue)payValue,sum(a.payvalue)payvalue from FsoBranch a,FsoBranchd b " +
        		              " Where a.treatyNo=?" +
        		              " AND a.recertifyNo = ?" +
        		              " AND a.uwYear = ?" +
        		              " AND a.recertifyNo = b.recertifyNo" +
        		              " AND a.serialNo = b.serialNo" + 
        		              " AND b.payType in ('C','F')" +
                              " AND accFlag = '0'"+
        		              " group By b.payCode,b.comcode," +
        		              "b.accPayDate,b.belongtype,b.currency";//获得SQL语句
        log.debug(statementstr);
        Collection payValueList = new ArrayList();
        FsoBranchDDto fsoBranchDDto = null;
        dbManager.prepareStatement(statementstr);
        // The bind order follows the WHERE clause, not the parameter list: treatyNo first, then
        // repayNo, which is compared with a.recertifyNo, then uwYear.
        dbManager.setString(1, treatyNo);
        dbManager.setString(2, repayNo);
        dbManager.setString(3, uwYear);
        ResultSet resultSet = dbManager.executePreparedQuery();//组合成SQL语句,生成结果集
        while (resultSet.next()) {
        	try{
        	fsoBranchDDto = new FsoBranchDDto();
        	fsoBranchDDto.setPayCode(dbManager.getString(resultSet,1));
            fsoBranchDDto.setComCode(dbManager.getString(resultSet,2));
            fsoBranchDDto.setAccPayDate(dbManager.getDateTime(resultSet,13,3));
            fsoBranchDDto.setBelongType(dbManager.getString(resultSet,4));
            fsoBranchDDto.setCurrency(dbManager.getString(resultSet,5));
            fsoBranchDDto.setPayValue(dbManager.getDouble(resultSet,6));
        	}catch(Exception e){
        		e.printStackTrace();
        	}
            // Added outside the try, so a row is kept even when one of its reads fails.
            payValueList.add(fsoBranchDDto);
        }

        return payValueList;
	}

    /**
     * 赔款更新帐号
     * @param accNo String
     * @param treatyNo String
     * @param repayNo String
     * @param comCode String
     * @throws Exception
     */
	public void updateForLossB(String accNo, String treatyNo, String repayNo,
			String comCode) throws Exception {
    	// Stamps accNo and sets accFlag to '1' on every detail row of the given treaty,
    	// recertification number (passed as repayNo) and company. Unlike setTtyAccNo, it has no
    	// date, pay code, currency or payType filter.
    	String mainStatement = "Update fsoBranchD Set accNo = ?"
				             + ", accFlag = '1'"
				             + " Where treatyNo = ?"
                             + " AND recertifyNo = ?"
                             + " AND comCode = ?";
        
		// Four placeholders in text order: accNo, treatyNo, repayNo and comCode.
		dbManager.prepareStatement(mainStatement);
		dbManager.setString(1, accNo);
		dbManager.setString(2, treatyNo);
		dbManager.setString(3, repayNo);
		dbManager.setString(4, comCode);
		dbManager.executePreparedUpdate();
	}

    /**
     * 更新记账日期
     * @param payDate DateTime
     * @param payTimes double
     * @param recertifyNo String
     * @throws Exception
     */
	public void updatePayDate(DateTime payDate, double payTimes,
			String recertifyNo) throws Exception {

    	// Changes payDate on every row of the recertification number that has the given payTimes.
    	String mainStatement = "Update fsoBranchD Set payDate = ?"
                             + " Where recertifyNo = ?"
                             + " AND payTimes = ?";
        
		dbManager.prepareStatement(mainStatement);
		// Both values are bound as text via String.valueOf. payDate is sent as whatever DateTime's
		// toString produces, and a null payDate becomes the text "null". A payTimes of 2 becomes
		// "2.0", which the database converts before comparing it with payTimes.
		dbManager.setString(1, String.valueOf(payDate));
		dbManager.setString(2, recertifyNo);
		dbManager.setString(3, String.valueOf(payTimes));
		dbManager.executePreparedUpdate();
	}

    /**
     * 得到结算账单详情:保费明细信息(根据结算单编号,币别查询)
     * @param accNo String
     * @param accType String
     * @return Collection
     * @throws SQLException
     * @throws Exception
     */
	public Collection getDetailPremInfo(String accNo, String accType)
			throws SQLException, Exception {
		Collection fsoBranchDtoList = new ArrayList();
        FsoBranchDDto fsoBranchDDto = null;

        String fieldAccNo = "";
		// Only "01" (AccNo) and "02" (FormalAccNo) choose a column. Any other accType leaves the
		// name empty, and the WHERE clause then begins with ' = ?'.
		if("01".equals(accType)){
			fieldAccNo = "AccNo";
		}else if("02".equals(accType)){
			fieldAccNo = "FormalAccNo";
		}

        // Sums PayValue of premium rows (payType P or E) on one settlement account, giving one row
        // per risk, company and BusinessType1, ordered by company first. GROUP BY already makes
        // each key unique.
        String statementStr = "SELECT DISTINCT riskCode, comCode,BusinessType1,SUM(PayValue) PayValue "
	                        + " FROM fsoBranchD "
	                        + " WHERE " + fieldAccNo + " = ? "
	                        + " AND payType in('P','E')" 
	                        + " GROUP BY riskCode ,comCode,BusinessType1"
	                        + " ORDER BY comCode,riskCode,BusinessType1";

        // Prints the SQL text to standard output on every call.
        System.out.println("statementStr=" + statementStr);
        dbManager.prepareStatement(statementStr);
        dbManager.setString(1, accNo);
        ResultSet result = dbManager.executePreparedQuery();
        //将查询结果放入集合中
        while (result.next()) {
        	// The add sits inside the try, so a row whose read fails is dropped rather than
        	// returned half filled.
        	try{
            fsoBranchDDto = new FsoBranchDDto();
            fsoBranchDDto.setRiskCode(dbManager.getString(result, 1));
            fsoBranchDDto.setComCode(dbManager.getString(result, 2));
            fsoBranchDDto.setBusinessType1(dbManager.getString(result, 3));
            fsoBranchDDto.setPayValue(dbManager.getDouble(result, 4));
            fsoBranchDtoList.add(fsoBranchDDto);
        	}catch(Exception e){
        		e.printStackTrace();
        	}
        }

        return fsoBranchDtoList;
	}

    /**
     * 分保业务层级别查询保费明细信息(根据结算单编号,分保业务编号,分保业务层编号,起止时间和币别查询)
     * @param treatyNo String
     * @param sectionNo String
     * @param startDate String
     * @param endDate String
     * @param accType String
     * @return Collection
     * @throws SQLException
     * @throws Exception
     */
	public Collection getDetailPremInfoByTreaty(String treatyNo, String sectionNo,
			String startDate, String endDate,String accType)
			throws SQLException, Exception {
		Collection fsoBranchDtoList = new ArrayList();
        FsoBranchDDto fsoBranchDDto = null;

        String statementStr = "";
		// accType "01" reads the AccNo column; "02" reads FormalAccNo aliased as accno, so both
		// fill setAccNo from column 1. Rows that have no account number in the chosen column are
		// excluded. Any other accType leaves the statement empty.
		if("01".equals(accType)){
			// For each account, risk, company and BusinessType1, returns both the gross PayValue
			// sum and the untaxed premium sum of premium rows dated within the range.
			statementStr = "SELECT DISTINCT accno ,riskCode, comCode,BusinessType1,SUM(PayValue) PayValue ,sum(notaxpremium) notaxpremium " + 
        	   " FROM fsoBranchD " +
        	   " WHERE treatyNo = ?" +
        	   " AND sectionNo = ?"  + 
        	   " AND payDate BETWEEN to_date(?,'yyyy-mm-dd') AND to_date(?,'yyyy-mm-dd')" +
        	   " AND accno is not null " +
        	   " AND payType in('P','E')" +
        	   " GROUP BY accno ,riskCode ,comCode,BusinessType1" +
        	   " ORDER BY accno ,comCode,riskCode,BusinessType1";
		}else if("02".equals(accType)){
			statementStr = "SELECT DISTINCT FormalAccNo as accno ,riskCode, comCode,BusinessType1,SUM(PayValue) PayValue, sum(notaxpremium) notaxpremium " + 
    	        " FROM fsoBranchD " +
    	        " WHERE treatyNo = ?" +
    	        " AND sectionNo = ?"  + 
    	        " AND payDate BETWEEN to_date(?,'yyyy-mm-dd') AND to_date(?,'yyyy-mm-dd')" +
    	        " AND FormalAccNo is not null " +
    	        " AND payType in('P','E')" +
    	        " GROUP BY FormalAccNo ,riskCode ,comCode,BusinessType1" +
    	        " ORDER BY FormalAccNo ,comCode,riskCode,BusinessType1";
		}

        System.out.println("statementStr=" + statementStr);
        dbManager.prepareStatement(statementStr);
        // Four placeholders, the same in both variants: treatyNo, sectionNo and the two
        // 'yyyy-mm-dd' dates.
        dbManager.setString(1, treatyNo);
        dbManager.setString(2, sectionNo);
        dbManager.setString(3, startDate);
        dbManager.setString(4, endDate);
        ResultSet result = dbManager.executePreparedQuery();
        //将查询结果放入集合中
        while (result.next()) {
        	try{
            fsoBranchDDto = new FsoBranchDDto();
            fsoBranchDDto.setAccNo(dbManager.getString(result, 1));
            fsoBranchDDto.setRiskCode(dbManager.getString(result, 2));
            fsoBranchDDto.setComCode(dbManager.getString(result, 3));
            fsoBranchDDto.setBusinessType1(dbManager.getString(result, 4));
            fsoBranchDDto.setPayValue(dbManager.getDouble(result, 5));
            // Column 6, the untaxed premium sum, is kept apart from the gross payValue in column
            // 5.
            fsoBranchDDto.setNoTaxPremium(dbManager.getDouble(result, 6));
            fsoBranchDtoList.add(fsoBranchDDto);
        	}catch(Exception e){
        		e.printStackTrace();
        	}
        }

        return fsoBranchDtoList;
	}
	//获取保费时同时获取税收信息
	public Collection getDetailPremInfoByTreatyVat(String treatyNo, String sectionNo,
			String startDate, String endDate,String accType)
			throws SQLException, Exception {
		Collection fsoBranchDtoList = new ArrayList();
        FsoBranchDDto fsoBranchDDto = null;

        String statementStr = "";
		// Works like getDetailPremInfoByTreaty but also splits rows by the tax flag, using the
		// same decode as getFacPremium, and returns the summed tax fee. The column named PayValue
		// here is the untaxed premium sum, not the gross PayValue.
		if("01".equals(accType)){
			statementStr = "SELECT DISTINCT accno ,riskCode, comCode,BusinessType1, " +
						 "decode(taxtype,'','0','0' ,'0' ,'1' ,decode(vattaxrate,0,'2' ,'1')) as taxflag, sum(taxfee) as taxfee , SUM(notaxpremium) PayValue " +
        			     " FROM fsoBranchD " +
        	             " WHERE treatyNo = ?" +
        	             " AND sectionNo = ?"  + 
        	             " AND payDate BETWEEN to_date(?,'yyyy-mm-dd') AND to_date(?,'yyyy-mm-dd')" +
        	             " AND accno is not null " +
        	             " AND payType in('P','E')" +
						 " GROUP BY accno ,riskCode ,comCode,BusinessType1,decode(taxtype,'','0','0' ,'0' ,'1' ,decode(vattaxrate,0,'2' ,'1')) " +
        	             " ORDER BY accno ,comCode,riskCode,BusinessType1,decode(taxtype,'','0','0' ,'0' ,'1' ,decode(vattaxrate,0,'2' ,'1')) ";
		}else if("02".equals(accType)){
			statementStr = "SELECT DISTINCT FormalAccNo as accno ,riskCode, comCode,BusinessType1," +
						   " decode(taxtype,'','0','0' ,'0' ,'1' ,decode(vattaxrate,0,'2' ,'1')) as taxflag, sum(taxfee) as taxfee , SUM(notaxpremium) PayValue " +
        	               " FROM fsoBranchD " +
        	               " WHERE treatyNo = ?" +
        	               " AND sectionNo = ?"  + 
        	               " AND payDate BETWEEN to_date(?,'yyyy-mm-dd') AND to_date(?,'yyyy-mm-dd')" +
        	               " AND FormalAccNo is not null " +
        	               " AND payType in('P','E')" +
        	               " GROUP BY FormalAccNo ,riskCode ,comCode,BusinessType1,decode(taxtype,'','0','0' ,'0' ,'1' ,decode(vattaxrate,0,'2' ,'1')) " +
        	               " ORDER BY FormalAccNo ,comCode,riskCode,BusinessType1,decode(taxtype,'','0','0' ,'0' ,'1' ,decode(vattaxrate,0,'2' ,'1'))";
		}

        // Prints the SQL text to standard output on every call.
        System.out.println("statementStr=" + statementStr);
        dbManager.prepareStatement(statementStr);
        dbManager.setString(1, treatyNo);
        dbManager.setString(2, sectionNo);
        dbManager.setString(3, startDate);
        dbManager.setString(4, endDate);
        ResultSet result = dbManager.executePreparedQuery();
        //将查询结果放入集合中
        while (result.next()) {
        	try{	
            fsoBranchDDto = new FsoBranchDDto();
            fsoBranchDDto.setAccNo(dbManager.getString(result, 1));
            fsoBranchDDto.setRiskCode(dbManager.getString(result, 2));
            fsoBranchDDto.setComCode(dbManager.getString(result, 3));
            fsoBranchDDto.setBusinessType1(dbManager.getString(result, 4));
            fsoBranchDDto.setTaxFlag(dbManager.getString(result, 5));
            fsoBranchDDto.setTaxFee(dbManager.getDouble(result, 6));
            // Column 7 is SUM(notaxpremium), so payValue on these DTOs holds the untaxed amount
            // rather than the gross value.
            fsoBranchDDto.setPayValue(dbManager.getDouble(result, 7));
            fsoBranchDtoList.add(fsoBranchDDto);
        	}catch(Exception e){
        		e.printStackTrace();
        	}
        }
        return fsoBranchDtoList;
	}
	//根据分保业务编号,分保业务层编号,会计期间查询保费明细
	public Collection getDetailPremInfoByTreatyDiff(String treatyNo, String sectionNo,
			String startDate, String endDate,String accType)
			throws SQLException, Exception {
		Collection fsoBranchDtoList = new ArrayList();
        FsoBranchDDto fsoBranchDDto = null;
        String statementStr = ""; 
        // Only accType "01" builds a query. It groups premium rows by pay code and currency
        // instead of by account number, so unbooked rows are included, and it binds the dates as
        // plain strings without to_date. Any other accType leaves statementStr empty when it is
        // prepared.
        if("01".equals(accType)){
			statementStr =
				"SELECT DISTINCT paycode ,riskCode, comCode,BusinessType1,currency,SUM(PayValue) PayValue " + 
	        	" FROM fsoBranchD " +
	        	" WHERE treatyNo = ?" +
	        	" AND sectionNo = ?"  + 
	        	" AND payDate BETWEEN ? AND ?" +
	        	" AND payType in('P','E')" +
	        	" GROUP BY paycode ,riskCode ,comCode,BusinessType1,currency" +
	        	" ORDER BY paycode ,comCode,riskCode,BusinessType1,currency";
		}
		// Prints the SQL text to standard output on every call.
		System.out.println("statementStr=" + statementStr);
		dbManager.prepareStatement(statementStr);
		dbManager.setString(1, treatyNo);
		dbManager.setString(2, sectionNo);
		dbManager.setString(3, startDate);
		dbManager.setString(4, endDate);
		ResultSet result = dbManager.executePreparedQuery();
	        //将查询结果放入集合中
	    while (result.next()) {
	    	try{	
	    		fsoBranchDDto = new FsoBranchDDto();
	    		// Unlike the account-based variants, column 1 here is the pay code, and column 5
	    		// carries the currency.
	    		fsoBranchDDto.setPayCode(dbManager.getString(result, 1));
	    		fsoBranchDDto.setRiskCode(dbManager.getString(result, 2));
	    		fsoBranchDDto.setComCode(dbManager.getString(result, 3));
	    		fsoBranchDDto.setBusinessType1(dbManager.getString(result, 4));
	    		fsoBranchDDto.setCurrency(dbManager.getString(result, 5));
	    		fsoBranchDDto.setPayValue(dbManager.getDouble(result, 6));
	    		fsoBranchDtoList.add(fsoBranchDDto);
	    	}catch(Exception e){
	    		e.printStackTrace();
	    	}
	    }
		return fsoBranchDtoList;
	}

    /**
     * 得到结算账单详情:发生额(根据结算单编号,币别查询)
     * @param accNo String
     * @param accType String
     * @return Collection
     * @throws SQLException
     * @throws Exception
     */
	public Collection getDetailPayValueInfo(String accNo, String accType)
			throws SQLException, Exception {
		Collection fsoBranchDtoList = new ArrayList();
        FsoBranchDDto fsoBranchDDto = null;

        String fieldAccNo = "";
		// Only "01" and "02" choose a column, as in getDetailPremInfo.
		if("01".equals(accType)){
			fieldAccNo = "AccNo";
		}else if("02".equals(accType)){
			fieldAccNo = "FormalAccNo";
		}

        // Has the same shape as getDetailPremInfo but sums occurrence rows with payType C or F on
        // the settlement account, one row per risk, company and BusinessType1.
        String statementStr = "SELECT DISTINCT riskCode, comCode,BusinessType1,SUM(PayValue) PayValue "
	                        + "FROM fsoBranchD "
	                        + "WHERE " + fieldAccNo + " = ? "
	                        + "AND payType in('C','F')" 
	                        + "GROUP BY riskCode,comCode,BusinessType1 "
	                        + "ORDER BY comCode,riskCode,BusinessType1";

        dbManager.prepareStatement(statementStr);
        dbManager.setString(1, accNo);
        ResultSet result = dbManager.executePreparedQuery();
        //将查询结果放入集合中
        while (result.next()) {
        	// A failing row is printed and left out, because the add is inside the try.
        	try{
        	fsoBranchDDto = new FsoBranchDDto();
            fsoBranchDDto.setRiskCode(dbManager.getString(result, 1));
            fsoBranchDDto.setComCode(dbManager.getString(result, 2));
            fsoBranchDDto.setBusinessType1(dbManager.getString(result, 3));
            fsoBranchDDto.setPayValue(dbManager.getDouble(result, 4));
            fsoBranchDtoList.add(fsoBranchDDto);
        	}catch(Exception e){
        		e.printStackTrace();
        	}
        }

        return fsoBranchDtoList;
	}

    /**
     * 查询发生额明细信息(根据起止时间,分保业务编号,分保业务层编号和币别查询)
     * @param treatyNo String
     * @param sectionNo String
     * @param startDate String
     * @param endDate String
     * @param accType String
     * @return Collection
     * @throws SQLException
     * @throws Exception
     */
	public Collection getDetailPayValueInfoByTreaty(String treatyNo, String sectionNo,
			String startDate, String endDate,String accType)
			throws SQLException, Exception {
		Collection fsoBranchDtoList = new ArrayList();
        FsoBranchDDto fsoBranchDDto = null;

        String statementStr = "";
		// Mirrors getDetailPremInfoByTreaty for C and F rows. It returns only the PayValue sum,
		// with no untaxed figure, for each account, risk, company and BusinessType1.
		if("01".equals(accType)){
			statementStr = "SELECT DISTINCT accno ,riskCode, comCode,BusinessType1,SUM(PayValue) PayValue " + 
        	   " FROM fsoBranchD " +
        	   " WHERE treatyNo = ?" +
        	   " AND sectionNo = ?"  + 
        	   " AND payDate BETWEEN to_date(?,'yyyy-mm-dd') AND to_date(?,'yyyy-mm-dd')" +
        	   " AND accno is not null " + 
        	   "AND payType in('C','F')" +
        	   " GROUP BY accno ,riskCode ,comCode,BusinessType1" +
        	   " ORDER BY accno ,comCode,riskCode,BusinessType1";
		}else if("02".equals(accType)){
			statementStr = "SELECT DISTINCT FormalAccNo as accno ,riskCode, comCode,BusinessType1,SUM(PayValue) PayValue " + 
    	        " FROM fsoBranchD " +
    	        " WHERE treatyNo = ?" +
    	        " AND sectionNo = ?"  + 
    	        " AND payDate BETWEEN to_date(?,'yyyy-mm-dd') AND to_date(?,'yyyy-mm-dd')" +
    	        " AND FormalAccNo is not null " +
    	        "AND payType in('C','F')" +
    	        " GROUP BY FormalAccNo ,riskCode ,comCode,BusinessType1" +
    	        " ORDER BY FormalAccNo ,comCode,riskCode,BusinessType1";
		}

        dbManager.prepareStatement(statementStr);
        dbManager.setString(1, treatyNo);
        dbManager.setString(2, sectionNo);
        dbManager.setString(3, startDate);
        dbManager.setString(4, endDate);
        ResultSet result = dbManager.executePreparedQuery();
        //将查询结果放入集合中
        while (result.next()) {
        	try{
            fsoBranchDDto = new FsoBranchDDto();
            // Column 1 is AccNo or FormalAccNo, depending on which branch built the query.
            fsoBranchDDto.setAccNo(dbManager.getString(result, 1));
            fsoBranchDDto.setRiskCode(dbManager.getString(result, 2));
            fsoBranchDDto.setComCode(dbManager.getString(result, 3));
            fsoBranchDDto.setBusinessType1(dbManager.getString(result, 4));
            fsoBranchDDto.setPayValue(dbManager.getDouble(result, 5));
            fsoBranchDtoList.add(fsoBranchDDto);
        	}catch(Exception e){
        		e.printStackTrace();
        	}
        }

        return fsoBranchDtoList;
	}
	//根据分保业务编号,分保业务层编号,会计期间查询发生额明细
	public Collection getDetailPayValueInfoByTreatyDiff(String treatyNo, String sectionNo,
			String startDate, String endDate,String accType)
			throws SQLException, Exception {
		Collection fsoBranchDtoList = new ArrayList();
        FsoBranchDDto fsoBranchDDto = null;
        String statementStr = "";
		// Mirrors getDetailPremInfoByTreatyDiff for C and F rows. Again only accType "01" yields
		// SQL, the dates are bound as plain strings, and rows are split by pay code and currency.
		if("01".equals(accType)){
			statementStr = 
				"SELECT DISTINCT paycode ,riskCode, comCode,BusinessType1,currency,SUM(PayValue) PayValue " + 
	            " FROM fsoBranchD " +
	            " WHERE treatyNo = ?" +
	            " AND sectionNo = ?"  + 
	            " AND payDate BETWEEN ? AND ?" +
	            "AND payType in('C','F')" + 
	            " GROUP BY paycode ,riskCode ,comCode,BusinessType1,currency" +
	            " ORDER BY paycode ,comCode,riskCode,BusinessType1,currency";
			
		}
	        dbManager.prepareStatement(statementStr);
	        dbManager.setString(1, treatyNo);
	        dbManager.setString(2, sectionNo);
	        dbManager.setString(3, startDate);
	        dbManager.setString(4, endDate);
	        ResultSet result = dbManager.executePreparedQuery();
	        //将查询结果放入集合中
	    while (result.next()) {
	    	try{
	    		fsoBranchDDto = new FsoBranchDDto();
	    		fsoBranchDDto.setPayCode(dbManager.getString(result, 1));
	    		fsoBranchDDto.setRiskCode(dbManager.getString(result, 2));
	    		fsoBranchDDto.setComCode(dbManager.getString(result, 3));
	    		fsoBranchDDto.setBusinessType1(dbManager.getString(result, 4));
	    		fsoBranchDDto.setCurrency(dbManager.getString(result, 5));
	    		fsoBranchDDto.setPayValue(dbManager.getDouble(result, 6));
	    		fsoBranchDtoList.add(fsoBranchDDto);
	    	}catch(Exception e){
	    		e.printStackTrace();
	    	}
	    }
		return fsoBranchDtoList;
	}

    /**
     * 获取分入保费信息
     * @param treatyNo String
     * @param sectionNo String
     * @param startDate String
     * @param endDate String
     * @param type String
     * @return Collection
     * @throws SQLException
     * @throws Exception
     */
	public Collection getTtyPremiumD(String treatyNo, String sectionNo,
			String startDate, String endDate, String type)
			throws SQLException, Exception {
		String selectstr = "";
        // Used below to round each premium to two decimals before it is stored.
        DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		if(type.equals("0")){
			selectstr = ", businessFlag";
		}else{
			selectstr = ", '1' businessFlag";
		}

        // A union of two premium sums for one treaty section. The first half covers P and E rows
        // with payTimes other than '1' under a payDate range and a payDate lower bound. The second
        // half, with no payType filter, negates payValue for rows in the payDate range under an
        // accPayDate upper bound. UNION also drops rows that are identical in both halves.
        String statementstr = "SELECT payCode, coinsType " + selectstr + ""
                              + ", currency, belongType, SUM(payvalue) payvalue"
                              + " FROM fsoBranchD"
                              + " WHERE treatyNo = ?"
                              + " AND sectionNo = ?"
                              +" AND payDate BETWEEN ? AND ?"
                              + " AND payTimes<>'1'"
                              + " AND payDate >?"
                              + " AND payType in ('P','E')"
                              + " GROUP BY payCode, coinsType, currency, belongType"
                              + (type.equals("0") ? ", businessFlag" : "")
                              + " Union"
                              + " SELECT payCode,coinsType " + selectstr+""
                              + " ,currency,belongType,SUM(payValue*-1) payValue"
                              + " FROM fsoBranchD"
                              + " WHERE treatyNo = ?"
                              + " AND sectionNo = ?"                              
                              +" AND payDate BETWEEN ? AND ?"
                              + " AND accPayDate <?"
                              + " GROUP BY payCode, coinsType, currency, belongType";           
      	if(type.equals("0")){
            statementstr += ", businessFlag";
      	}
      	// ORDER BY comes after both halves, so it sorts the combined union result.
      	statementstr += " ORDER BY payCode, belongType, businessFlag";
        Collection accPremiumDtoList = new ArrayList();
        AccPremiumDto accPremiumDto = null;
        dbManager.prepareStatement(statementstr);
        // Ten placeholders, five per half. Each half takes treatyNo, sectionNo, startDate and
        // endDate; the fifth is endDate for the payDate bound in the first half and startDate for
        // the accPayDate bound in the second.
        dbManager.setString(1, treatyNo);
        dbManager.setString(2, sectionNo);
        dbManager.setString(3, startDate);
        dbManager.setString(4, endDate);
        dbManager.setString(5, endDate);
        dbManager.setString(6, treatyNo);
        dbManager.setString(7, sectionNo);
        dbManager.setString(8, startDate);
        dbManager.setString(9, endDate);
        dbManager.setString(10, startDate);
        ResultSet resultSet = dbManager.executePreparedQuery();
        while (resultSet.next()) {
            accPremiumDto = new AccPremiumDto();
            accPremiumDto.setPayCode(dbManager.getString(resultSet, 1));
            accPremiumDto.setCoinsType(dbManager.getString(resultSet, 2));
            accPremiumDto.setBusinessFlag(dbManager.getString(resultSet, 3));
            accPremiumDto.setCurrency(dbManager.getString(resultSet, 4));
            accPremiumDto.setBelongType(dbManager.getString(resultSet, 5));
            // Negates the summed value and rounds it through the "0.00" pattern. For example, a
            // sum of 1234.567 becomes -1234.567, formats as "-1234.57" and parses back to
            // -1234.57. The second half was already negated in SQL, so its rows come back
            // positive.
            accPremiumDto.setPremium(Double.parseDouble(idecimalFormat.format(dbManager.getDouble(resultSet, 6)*(-1))));
            accPremiumDtoList.add(accPremiumDto);
        }
        return accPremiumDtoList;
	}

    /**
     * 执行传入的更新语句
     * @param sqlQuery String
     * @throws Exception
     */
	public void updateDate(String sqlQuery) throws Exception {
		// Runs the caller's complete SQL text unchanged through dbManager.executeUpdate, with
		// nothing bound.
		dbManager.executeUpdate(sqlQuery);
	}

    /**
     * 获取分入业务分通情况
     * @param treatyNo String
     * @param startDate String
     * @param endDate String
     * @return Collection
     * @throws SQLException
     * @throws Exception
     */
	public Collection getTtySection(String treatyNo, String startDate,
			String endDate) throws SQLException, Exception {
        /**
         * 主体SQL语句拼写
         */

        String statementstr = "SELECT distinct a.* FROM fhsection a,"
		                      +"(SELECT SUM(payValue) payValue,treatyNo ,sectionNo "
							  +" FROM fsobranchd " 
							  +" WHERE payDate BETWEEN ? AND ?"
							  +" AND treatyNo=?"
							  +" AND payType in('P','E','C','F') "
							  +" AND substr(AccFlag,1,1)='0'"
							  +" GROUP BY treatyNo,sectionNo"
							  +" UNION "
							  +" SELECT sum(payValue) payValue,treatyNo,sectionNo"
							  +" FROM (SELECT distinct RecertifyNo,payValue,Currency,PayCode,"
							  +"TreatyNo,SectionNo "
							  +" FROM fsoBranchd"
							  +" WHERE payDate <= SYLARIX_to_date(?,'yyyy-mm-dd') "
							  +" AND payType = 'O' "
							  +" AND payTimes = 1 ) a,"
							  +" (SELECT a.repayNo,a.payNo,b.createDate "
							  +" FROM floRepay a, "
							  +"(SELECT PayNo,Max(CreateDate) CreateDate "
							  +" FROM floRePay "
							  +" WHERE  CreateDate<= SYLARIX_to_date(?,'yyyy-mm-dd') "
							  +" GROUP BY PayNo ) b "
							  +" WHERE a.payNo = b.payNo "
							  +" AND a.CreateDate = b.CreateDate ) b"
							  +" WHERE a.RecertifyNo = b.RepayNo  "
							  +" AND TreatyNo = ?"
							  +" GROUP BY treatyNo,sectionNo"
			                  +") b"
		                      +" WHERE b.treatyNo = ?"
							  +" AND a.treatyNo = b.TreatyNo"
		                      +" AND a.sectionNo = b.sectionNo"
		                      +" AND b.payValue<>0 "                              
		                      +" ORDER BY a.sectionNo";
        // Prints the SQL text to standard output on every call.
        System.out.println("----zhangsan----statementstr="+statementstr);
        Collection sectionList = new ArrayList();
        FhSectionDto fhSectionDto = null;
        // Returns fhsection rows for the treaty's sections whose totals are non-zero. The inner
        // union yields, per section, one sum of P, E, C and F amounts in the date range with
        // accFlag starting with '0', and a second sum over first-payment type 'O' rows up to
        // endDate whose recertification number matches the latest floRepay record per payNo
        // created by endDate. A section qualifies when either sum is non-zero, and DISTINCT lists
        // it once.
        dbManager.prepareStatement(statementstr);
        // Seven placeholders in text order: startDate, endDate and treatyNo for the first sum;
        // endDate twice for the two SYLARIX_to_date cutoffs; then treatyNo for the second sum and
        // again for the outer filter.
        dbManager.setString(1, startDate);
        dbManager.setString(2, endDate);
        dbManager.setString(3, treatyNo);
        dbManager.setString(4, endDate);
        dbManager.setString(5, endDate);
        dbManager.setString(6, treatyNo);
        dbManager.setString(7, treatyNo);
        ResultSet resultSet = dbManager.executePreparedQuery();
        while (resultSet.next()) {
            fhSectionDto = new FhSectionDto();
            // All 14 fields are read by position from a.*, so this mapping depends on the column
            // order of fhsection.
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
     * 根据起始时间获取分业务分通信息
     * @param treatyNo String 
     * @param startDate String
     * @param endDate String
     * @return Collection
     * @throws SQLException
     * @throws Exception
     */
	public Collection getTtyDSection(String treatyNo, String startDate,
			String endDate) throws SQLException, Exception {
		String selectstr = "";
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");
        // Unions the fhsection rows of the treaty's sections that have matching fsoBranchD rows
        // under two sets of date conditions. UNION removes duplicate section rows, so a section
        // appears once even when many detail rows match.
        String statementstr = "SELECT a.* FROM fhsection a,fsoBranchD b "
                              + " WHERE b.treatyNo = ?"
                              + " AND a.treatyNo = b.treatyNo"
				              + " AND a.sectionNo = b.sectionNo"
                              + " AND AccpayDate BETWEEN ? AND ?"
                              + " AND payTimes<>'1'"
                              + " AND payDate >?"
                              + " AND payType in ('P','E') "
                              + " Union"
                              + " SELECT a.*"
                              + " FROM fhsection a,fsoBranchD b"
                              + " WHERE b.treatyNo = ?"                         
                              + " AND a.treatyNo = b.treatyNo"
				              + " AND a.sectionNo = b.sectionNo"
                              + " AND payDate BETWEEN ? AND ?"
                              + " AND accPayDate <?";
        Collection sectionList = new ArrayList();
        FhSectionDto fhSectionDto = null;
        dbManager.prepareStatement(statementstr);
        // Eight placeholders: treatyNo, startDate and endDate for the AccpayDate range, and
        // endDate for the payDate lower bound; then treatyNo, startDate and endDate for the
        // payDate range, and startDate for the accPayDate upper bound.
        dbManager.setString(1, treatyNo);
        dbManager.setString(2, startDate);
        dbManager.setString(3, endDate);
        dbManager.setString(4, endDate);
        dbManager.setString(5, treatyNo);
        dbManager.setString(6, startDate);
        dbManager.setString(7, endDate);
        dbManager.setString(8, startDate);
        ResultSet resultSet = dbManager.executePreparedQuery();
        while (resultSet.next()) {
            fhSectionDto = new FhSectionDto();
            // Uses the same positional mapping of fhsection's 14 columns as getTtySection.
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
     * 获取分入业务分通信息
     * @param treatyNo String
     * @param accPeriodWhere String
     * @param startDate String
     * @param endDate String
     * @return Collection
     * @throws SQLException
     * @throws Exception
     */
	public Collection getTtyCSection(String treatyNo, String accPeriodWhere,String startDate,
			String endDate) throws SQLException, Exception {
		String selectstr = "";
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");
        // Builds net item values per section from the account tables. For accType '01' accounts of
        // kind G or D, it takes item sums plus account balances under item code '99'; for accType
        // '11' accounts of kind G, it takes the same figures negated. The outer grouping adds
        // these by currency, item code and section, and a section of the treaty is returned when
        // any of its totals is non-zero. accPeriodWhere is inserted verbatim in four places, so it
        // must be a complete boolean expression without placeholders.
        String statementstr = " SELECT DISTINCT f.* FROM ( SELECT currency,itemCode,sum(itemValue) itemValue,sectionNo FROM "
            				  + " (SELECT SUM(itemValue) itemValue,a.sectionNo,a.currency,itemCode "
        		  			  + " FROM fzAcc a,fzItem b "
        		  			  + " WHERE a.accNo=b.accNo "
        		  			  + " AND  treatyno=?"
        		  			  + " AND accType='01' "
        		  			  + " AND acckind in('G','D') AND ("+accPeriodWhere+")"
        		  			  + " AND itemValue<>0  "
        		  			  + " GROUP BY a.sectionNo,a.currency,itemCode"
        		  			  +" UNION "
        		  			  +" SELECT SUM(balance) itemValue,sectionNo,currency, '99' itemCode "
        		  			  +" FROM fzAcc a"
        		  			  +" WHERE treatyno=?"
        		  			  +" AND accType='01' "
        		  			  +" AND accKind in('G','D') AND (" + accPeriodWhere+")"
        		  			  +" GROUP BY currency,sectionNo"
        		  			  +" UNION "
        		  			  +" SELECT SUM(itemValue*-1) itemValue,a.sectionNo,"
        		  			  +" a.currency,itemCode"
        		  			  +" FROM fzAcc a,fzItem b"
        		  			  +" WHERE a.accNo=b.accNo"
        		  			  +" AND treatyNo=?"
        		  			  +" AND accType='11'"
        		  			  +" AND accKind in('G') AND (" + accPeriodWhere+")"
        		  			  +" AND itemValue<>0"
        		  			  +" GROUP BY a.sectionNo,a.currency,itemCode"
        		  			  +" UNION"
        		  			  +" SELECT SUM(balance*-1) itemValue,sectionNo,"
        		  			  +" currency, '99' itemCode"
        		  			  +" FROM fzAcc a  "
        		  			  +" WHERE treatyNo=?"
        		  			  +" AND accType='11'"
        		  			  +" AND accKind ='G' AND (" + accPeriodWhere+ ")"
        		  			  +" GROUP BY currency,sectionNo ) c "
	      		  			  +" GROUP BY currency,itemCode,sectionNo ) e"
	      		  			  +" ,fhsection f"
	          		  		  +" WHERE  f.sectionNo= e.sectionNo "
	          		  		  +" AND f.treatyNo=?"
	          		  		  +" AND e.itemValue<>0";
	    
        Collection sectionList = new ArrayList();
        FhSectionDto fhSectionDto = null;
        dbManager.prepareStatement(statementstr);
        // Five placeholders, all treatyNo: one for each of the four union branches and one for the
        // fhsection filter.
        dbManager.setString(1, treatyNo);
        dbManager.setString(2, treatyNo);
        dbManager.setString(3, treatyNo);
        dbManager.setString(4, treatyNo);
        dbManager.setString(5, treatyNo);
        ResultSet resultSet = dbManager.executePreparedQuery();
        while (resultSet.next()) {
            fhSectionDto = new FhSectionDto();
            // Uses the same positional mapping of fhsection's 14 columns as getTtySection.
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
     * 获取未产生帐目的分通
     * @param treatyNo String
     * @param sectionNo String
     * @param startDate DateTime
     * @param endDate DateTime
     * @return Collection
     * @throws SQLException
     * @throws Exception
     */
	public Collection getTtyNotForAcc(String treatyNo, String sectionNo,
			DateTime startDate, DateTime endDate) throws SQLException, Exception {
        String sectionWhere = "";
        // An empty sectionNo drops the section filter from both halves. A null sectionNo throws
        // NullPointerException.
        if(!sectionNo.equals("")){
            sectionWhere = " AND sectionNo = ? ";
        }
		// Lists the pay code, currency and belongType combinations of the treaty that still hold
		// unbooked amounts (accFlag starting with '0') in the AccPayDate range. Premium rows and
		// occurrence rows are summed separately, groups that net to zero are discarded, and
		// DISTINCT collapses a key that appears in both halves.
		String statementstr = " SELECT DISTINCT payCode,currency,belongType FROM"
			   				  + " ( SELECT payCode, currency, belongType, SUM(payvalue) payvalue"
			   				  + " FROM fsoBranchD"
			   				  + " WHERE treatyNo = ?" 
			   				  + sectionWhere
			   				  + " AND AccPayDate BETWEEN ? AND ?"
			   				  + " AND payType in('P','E')"
			   				  + " AND substr(accFlag,1,1) = '0'"
			   				  + " GROUP BY payCode, currency, belongType "
			   				  + " UNION"
			   				  + " SELECT payCode, currency, belongType, SUM(payvalue) payValue"
			   				  + " FROM fsoBranchD WHERE treatyNo = ?" 
			   				  + sectionWhere
			   				  + " AND AccPayDate BETWEEN ? AND ?"
			   				  + " AND payType in('C','F')"
			   				  + " AND substr(accFlag,1,1) = '0'"
			   				  + " GROUP BY payCode, currency, belongType) T "
			   				  + " WHERE payValue<>0"; 
        
        Collection accPremiumDtoList = new ArrayList();
        AccPremiumDto accPremiumDto = null;
        dbManager.prepareStatement(statementstr);
        // both halves of the union take the same values
        int index = 1;
        // With a section the indexes run from 1 to 8 (treaty, section, start, end, twice); without
        // one they run from 1 to 6.
        for (int i = 0; i < 2; i++) {
            dbManager.setString(index++, treatyNo);
            if(!sectionNo.equals("")){
                dbManager.setString(index++, sectionNo);
            }
            // The DateTime values are bound as their toString text, so the database must accept
            // that form when comparing with AccPayDate.
            dbManager.setString(index++, String.valueOf(startDate));
            dbManager.setString(index++, String.valueOf(endDate));
        }
        ResultSet resultSet = dbManager.executePreparedQuery();
        
        while (resultSet.next()) {
            accPremiumDto = new AccPremiumDto();
            accPremiumDto.setPayCode(dbManager.getString(resultSet, 1));
            accPremiumDto.setCurrency(dbManager.getString(resultSet, 2));
            accPremiumDto.setBelongType(dbManager.getString(resultSet, 3));
            accPremiumDtoList.add(accPremiumDto);
        }
        return accPremiumDtoList;
	}

    /**
     * 获取未产生帐目的临分保费
     * @param recertifyNo String
     * @return Collection
     * @throws SQLException
     * @throws Exception
     */
	public Collection getFacNotForAcc(String recertifyNo) throws SQLException,
			Exception {
		String selectstr = "";
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");
        // Has no grouping or DISTINCT, so it returns one DTO per unbooked detail row of the
        // recertification number whose ReinsMode starts with '3'. The same pay code, currency and
        // belongType can therefore repeat.
        String statementstr = " SELECT payCode,currency,belongType " +
        		              " FROM fsoBranchD" +
        		              " WHERE recertifyNo = ?" +
        		              " AND substr(reinsMode,1,1)='3'" + 
        		              " AND substr(accFlag,1,1) = '0'";
        
        Collection accPremiumDtoList = new ArrayList();
        AccPremiumDto accPremiumDto = null;
        dbManager.prepareStatement(statementstr);
        dbManager.setString(1, recertifyNo);
        ResultSet resultSet = dbManager.executePreparedQuery();
        while (resultSet.next()) {
            accPremiumDto = new AccPremiumDto();
            accPremiumDto.setPayCode(dbManager.getString(resultSet, 1));
            accPremiumDto.setCurrency(dbManager.getString(resultSet, 2));
            accPremiumDto.setBelongType(dbManager.getString(resultSet, 3));
            accPremiumDtoList.add(accPremiumDto);
        }
        return accPremiumDtoList;
	}
	
	/**
	 * 根据where条件语句conditions更新表的updateColumn字段
	 */
	public int updateByConditions(String conditions,String updateColumn)throws Exception{
	    // Both arguments are copied verbatim into the SQL, so updateColumn must be a complete
	    // assignment list and conditions a complete boolean expression. The count reported by
	    // dbManager.executeUpdate is returned to the caller.
	    StringBuffer buffer = new StringBuffer(100);
	    buffer.append("update FsoBranchD set ");
	    buffer.append(updateColumn);
	    buffer.append(" where ");
	    buffer.append(conditions);
	    int count=dbManager.executeUpdate(buffer.toString());
	    return count;
	}
	//获取帐单分保费
	public Collection getTtyPremiumForFloatCommission(String treatyNo, 
			String startDate, String endDate, String type)
			throws SQLException, Exception {
		String selectstr = "";
		// Same businessFlag choice as the other premium queries: the real flag when type is "0",
		// otherwise the constant '1'.
		if(type.equals("0")){
			selectstr = ", businessFlag";
		}else{
			selectstr = ", '1' businessFlag";
		}

        // Sums premium rows of the whole treaty, across all its sections, within the date range.
        // Rows stay apart by pay code, section, risk code, coinsType, currency and belongType, and
        // also by businessFlag when type is "0"; otherwise businessFlag is reported as '1'.
        String statementstr = "SELECT payCode,sectionno ,riskcode ," +
        		"   coinsType" + selectstr + ""
                              + ", currency, belongType, SUM(payvalue) payvalue"
                              + " FROM fsoBranchD"
                              + " WHERE treatyNo = ?"
                              + " AND payDate BETWEEN to_date(?,'yyyy-mm-dd') AND to_date(?,'yyyy-mm-dd')"
                              + " AND payType in('P','E')"
                              + " GROUP BY payCode ,sectionno ,  riskcode ," +
                              		"  coinsType, currency, belongType ";
        if(type.equals("0")){
            statementstr += ", businessFlag";
      	}
      	statementstr += " ORDER BY payCode, belongType, businessFlag";
        Collection accPremiumDtoList = new ArrayList();
        AccPremiumDto accPremiumDto = null;
        dbManager.prepareStatement(statementstr);
        // Three placeholders: treatyNo and the two 'yyyy-mm-dd' dates.
        dbManager.setString(1, treatyNo);
        dbManager.setString(2, startDate);
        dbManager.setString(3, endDate);
        ResultSet resultSet = dbManager.executePreparedQuery();
        System.out.println("statementstr------------!!!!!!-----------"+statementstr );
        while (resultSet.next()) {
        	try{
            accPremiumDto = new AccPremiumDto();
            accPremiumDto.setPayCode(dbManager.getString(resultSet, 1));
            accPremiumDto.setSectionNo(dbManager.getString(resultSet, 2));
            accPremiumDto.setRiskCode(dbManager.getString(resultSet, 3));
            accPremiumDto.setCoinsType(dbManager.getString(resultSet, 4));
            accPremiumDto.setBusinessFlag(dbManager.getString(resultSet, 5));
            accPremiumDto.setCurrency(dbManager.getString(resultSet, 6));
            accPremiumDto.setBelongType(dbManager.getString(resultSet, 7));
            accPremiumDto.setPremium(dbManager.getDouble(resultSet, 8));
        	}catch(Exception e){
        		e.printStackTrace();
        	}
            // Added outside the try, so a row whose read failed is still returned with the fields
            // read so far.
            accPremiumDtoList.add(accPremiumDto);
        }
        return accPremiumDtoList;
    
	}
	//获取帐单分保费,按分出公司与业务类型汇总
	public Collection getTtyPremiumForFloatCommissionByComCode(String treatyNo, 
			String startDate, String endDate, String type)
			throws SQLException, Exception {
		String selectstr = "";
		// Same businessFlag choice as getTtyPremiumForFloatCommission.
		if(type.equals("0")){
			selectstr = ", businessFlag";
		}else{
			selectstr = ", '1' businessFlag";
		}
        // Groups by company, pay code, section, risk code, currency, belongType and BusinessType1.
        // Unlike getTtyPremiumForFloatCommission, it does not split by coinsType, and it binds the
        // dates as plain strings without to_date.
        String statementstr = "SELECT comcode,paycode , sectionno ,riskcode" + selectstr + ""
                              + ", currency, belongType,BusinessType1, SUM(payvalue) payvalue"
                              + " FROM fsoBranchD"
                              + " WHERE treatyNo = ?"
                              + " AND payDate BETWEEN ? AND ?"
                              + " AND payType in('P','E')"
                              + " GROUP BY comcode ,paycode , sectionno ,  riskcode ," +
                              		" currency, belongType,BusinessType1 ";
        if(type.equals("0")){
            statementstr += ", businessFlag";
      	}
      	statementstr += " ORDER BY comcode,paycode ,  belongType, businessFlag,BusinessType1";
        Collection accPremiumDtoList = new ArrayList();
        AccFloatCommisionDto accPremiumDto = null;
        dbManager.prepareStatement(statementstr);
        dbManager.setString(1, treatyNo);
        dbManager.setString(2, startDate);
        dbManager.setString(3, endDate);
        ResultSet resultSet = dbManager.executePreparedQuery();
        System.out.println("statementstr------------!!!!!!-----------"+statementstr );
        while (resultSet.next()) {
        	try{
            // Fills an AccFloatCommisionDto rather than an AccPremiumDto. Column 9 is the summed
            // payvalue, and column 8 carries BusinessType1.
            accPremiumDto = new AccFloatCommisionDto();
            accPremiumDto.setComcode(dbManager.getString(resultSet, 1));
            accPremiumDto.setPaycode(dbManager.getString(resultSet, 2));
            accPremiumDto.setSectionNo(dbManager.getString(resultSet, 3));
            accPremiumDto.setRiskCode(dbManager.getString(resultSet, 4));
            accPremiumDto.setBusinessflag(dbManager.getString(resultSet, 5));
            accPremiumDto.setCurrency(dbManager.getString(resultSet, 6));
            accPremiumDto.setBelongtype(dbManager.getString(resultSet, 7));
            accPremiumDto.setBusinessType1(dbManager.getString(resultSet, 8));
            accPremiumDto.setPremium(dbManager.getDouble(resultSet, 9));
        	}catch(Exception e){
        		e.printStackTrace();
        	}
            // Added outside the try, as in the other float-commission query.
            accPremiumDtoList.add(accPremiumDto);
        }
        return accPremiumDtoList;
    
	}
}
