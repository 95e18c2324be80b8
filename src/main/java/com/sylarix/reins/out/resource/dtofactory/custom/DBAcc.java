/*
 * Reads and adjusts reinsurance accounting rows held at four linked levels: accounts (fzacc,
 * fzitem), their plans (FzPlanmain, fzplandetail), pay accounts (fzpayacc, fzpayitem) and reins
 * accounts (fzreinsacc, fzreinsitem). Each method builds SQL text, runs it through the DBManager
 * passed in, and maps result columns by position or by label into DTOs. The settlement and
 * withholding readers append to a collection the caller supplies and return that same object. The
 * change methods move one amount between item values and balances, always updating an item table
 * before its balance table, and updateOTyBAccDeTailByReinsAcc rebuilds the upper levels from reins
 * sums. None of these methods calls commit or rollback itself.
 */
package com.sylarix.reins.out.resource.dtofactory.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzItem;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanDetail;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanMain;
import com.sylarix.reins.dto.domain.PrpjReinsSettleDetailDto;
import com.sylarix.reins.dto.domain.PrpjReinsWithHoldingDto;
import com.sylarix.reins.dto.domain.PrpjReinsWithHoldingItemDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.dto.custom.AccAddiDto;
import com.sylarix.reins.out.dto.custom.AccCashLossDto;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.custom.AccItemDto;
import com.sylarix.reins.out.dto.custom.ExistAccDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FjSettleDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.dto.domain.FzReinsAccDto;
import com.sylarix.reins.out.dto.domain.FzReinsItemDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoBranchD;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoReplan;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzPayAcc;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzPayItem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzReinsAcc;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzReinsItem;
import com.sylarix.reins.payment.dto.domain.PrpJreinsPaymentDto;
import com.sylarix.reins.payment.dto.domain.PrpjpolicyinvoiceDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

/**
 * Holds no per-instance state apart from the shared logger. Every method takes the DBManager to
 * use, so one instance can serve calls on different connections. Values that come from arguments
 * are quoted by doubling their single quotes, while parameters that carry SQL fragments
 * (conditions, accPeriod) go into the statement as written.
 */
public class DBAcc {
    /**
     * Static, so all instances share it. It is created with DBFsoBranchD's class name, so debug
     * output from this class is filed under that name. Only getValueForCrtRAcc and getOTreatyR
     * write to it; the other readers print their SQL to standard output or print nothing.
     */
    private static Logger log = Logger.getLogger(DBFsoBranchD.class.getName());

	/**
	 * Loads the whole tree under one account into an AccDto: the fzAcc rows, their items, plan
	 * main and plan detail rows, pay accounts and pay items, and reins accounts and reins items.
	 * The eight queries run one after another on the same DBManager. Each (ArrayList) cast needs
	 * the DAO to return an ArrayList; any other Collection type throws ClassCastException.
	 */
	public AccDto findAccDtoByPrimaryKey(String AccNo, DBManager db)
	 throws SQLException, Exception{
	// Filter for every table that is matched on accNo directly. Quotes in the number are doubled
	// first, so an input a'b becomes accNo = 'a''b'.
	String condition = " accNo = '" + escapeLiteral(AccNo) + "'";
	// Pay items are not matched on accNo. They are reached through the pay accounts of this
	// account: any pay item whose payaccno belongs to a fzpayacc row with this accNo.
	String condition1 = " payaccno in (select payaccno from fzpayacc where accNo = '" + escapeLiteral(AccNo) +  "')";
	// Reins items sit two steps away. The filter goes from accNo to the pay accounts, from those
	// pay accounts to their reins accounts, and then to the items by reinsaccno.
	String condition2 = " reinsaccno in (select reinsaccno from fzreinsacc where  payaccno in (select payaccno from fzpayacc where accNo = '" + escapeLiteral(AccNo) +  "'))";
	AccDto accDto = new AccDto();
	accDto.setFzAccDtoList(new DBFzAcc(db).findByConditions(condition));
	accDto.setFzItemDtoList((ArrayList)new DBFzItem(db).findByConditions2(condition,0,0));
	accDto.setFzPlanMainDtoList((ArrayList)new DBFzPlanMain(db).findByConditions(condition,0,0));
	accDto.setFzPlanDetailDtoList((ArrayList)new DBFzPlanDetail(db).findByConditions(condition,0,0));
	accDto.setFzPayAccDtoList((ArrayList)new DBFzPayAcc(db).findByConditions(condition,0,0));
	accDto.setFzPayItemDtoList((ArrayList)new DBFzPayItem(db).findByConditions(condition1,0,0));
	// Reins accounts are matched on accNo directly, whereas their items use the payaccno chain
	// built above.
	accDto.setFzReinsAccDtoList((ArrayList)new DBFzReinsAcc(db).findByConditions(condition,0,0));
	accDto.setFzReinsItemDtoList((ArrayList)new DBFzReinsItem(db).findByConditions(condition2,0,0));
	return accDto;
}

    /**
     * Removes one account and its dependent rows. With flag "Y" the pay and reins levels are
     * removed as well. Any other flag keeps them and deletes only plan detail, plan main, items
     * and the account. A null flag throws NullPointerException after the account has been read but
     * before anything is deleted.
     */
    public void delete(String accNo, String flag, DBManager db)
    throws SQLException, Exception{
    String conditions = " AccNo = '" + escapeLiteral(accNo) + "'";
	// Read before any delete, because the recertify number and account type are needed afterwards
	// for the replan update and the branch reset, and the row is gone by then.
	FzAccDto fzAccDto = new DBFzAcc(db).findByPrimaryKey(accNo);
	String repayNo = fzAccDto.getRecertifyNo();
	// Pay items are deleted before pay accounts, and reins items before reins accounts. Each item
	// delete finds its rows through a subquery on the parent table, so if the parent went first
	// the subquery would match nothing and the items would stay.
	if (flag.equals("Y")){
	    new DBFzPayItem(db).deleteByConditions(" PayAccNo In (Select PayAccNo From FzPayAcc Where AccNo = '" + escapeLiteral(accNo) + "')");
		new DBFzPayAcc(db).deleteByConditions(conditions);
	    new DBFzReinsItem(db).deleteByConditions(" ReinsAccNo In (Select ReinsAccNo From FzReinsAcc Where AccNo = '" + escapeLiteral(accNo) + "')");
	    new DBFzReinsAcc(db).deleteByConditions(conditions);
	}
	// The plan detail, plan main and item rows go first and the account row itself goes last.
	new DBFzPlanDetail(db).deleteByConditions(conditions);
	new DBFzPlanMain(db).deleteByConditions(conditions);
	new DBFzItem(db).deleteByConditions(conditions);
	new DBFzAcc(db).deleteByConditions(conditions);

	// Condition on repayNo handed to DBFsoReplan, using the recertify number saved before the
	// deletes.
	String repayNo1 = "repayNo = '" + escapeLiteral(repayNo) + "' ";
	new DBFsoReplan(db).updateForAccNo(repayNo1);

	//如果是临分业务，则还原临分主表中相应标志位
	if ("00".equals(fzAccDto.getAccType())){
	    // Assignment text for updateByConditions: accflag goes back to '0' and accno is emptied.
	    // The branch test above puts "00" first, so a null account type skips the branch instead
	    // of throwing.
	    String strResult = " accflag = '0' , accno = '' ";
	    // Matches branch rows that carry this account's recertify number and whose reinsMode
	    // starts with '3'. Rows with any other reinsMode keep their flags.
	    String strConditions = " recertifyNo = '" + escapeLiteral(repayNo) + "'" + " AND substr(reinsMode,1,1)='3'";
	    new DBFsoBranchD(db).updateByConditions(strConditions,strResult);
	}
  }

    /**
     * Sums fzItem.ItemValue1 per AccType, ItemCode, Currency1 and ItemFlag. conditions comes right
     * after the FROM list and is followed by " AND ...", so it must be a WHERE clause with at
     * least one test, for example " WHERE a.treatyNo = 'T1'", written with alias a for fzAcc and b
     * for fzItem.
     */
    public Collection getItemInfo(String conditions, DBManager db)
     throws SQLException, Exception{

	// Items with flag '22' are left out. The explicit "is null" test is needed because in SQL a
	// null flag makes != '22' unknown, which would otherwise also drop every item that has no
	// flag.
	String statementStr ="SELECT a.AccType, b.ItemCode, b.Currency1, b.ItemFlag,SUM(b.ItemValue1) ItemValue1  FROM fzAcc a, fzItem b " + conditions
	+ " AND a.accNo = b.accNo and ( b.flag != '22' or b.flag is null )  " + "GROUP BY a.AccType, b.ItemCode, b.Currency1, b.ItemFlag ";

	// Writes the full statement to standard output on every call.
	System.out.println(statementStr);

	Collection fzItemDtoList = new ArrayList();
	FzItemDto fzItemDto = null;
	ResultSet rs = db.executeQuery(statementStr);

	// Each row is mapped inside its own try, and the add is the last step. A row that fails to
	// read is printed and skipped, and the remaining rows are still returned.
	while(rs.next()) {
    	try {
        	fzItemDto = new FzItemDto();
        	fzItemDto.setAccType(db.getString(rs,1));
        	fzItemDto.setItemCode(db.getString(rs,2));
        	fzItemDto.setCurrency1(db.getString(rs,3));
			fzItemDto.setItemFlag(db.getString(rs,4));
			fzItemDto.setItemValue1(db.getDouble(rs,5));
        	fzItemDtoList.add(fzItemDto);
			} catch(Exception e) {
				e.printStackTrace();
			}
	  }
	return fzItemDtoList;
	}

    /**
     * Same pattern as getItemInfo at the reins level. It sums fzReinsItem.ItemValue1 per
     * reinscode, riskcode, account type, item code, flag, currency, item flag, freinscode and
     * businesstype1. conditions must again be a WHERE clause over aliases a and b, because " AND"
     * follows it. No flag is excluded here.
     */
    public Collection getReinsItemInfo(String conditions, DBManager db)
     throws SQLException, Exception{

	String statementStr ="SELECT a.reinscode ,a.riskcode , a.AccType,b.itemcode, b.flag, b.Currency1, b.ItemFlag,a.freinscode,a.businesstype1,SUM(b.ItemValue1) ItemValue1  FROM fzReinsAcc a, fzReinsItem b " + conditions
	+ " AND a.ReinsaccNo = b.ReinsaccNo   " + "GROUP BY a.reinscode ,a.riskcode , a.AccType,b.itemcode, b.flag, b.Currency1, b.ItemFlag,a.freinscode,a.businesstype1 ";

	System.out.println(statementStr);

	Collection fzItemDtoList = new ArrayList();
	FzReinsItemDto fzItemDto = null;
	ResultSet rs = db.executeQuery(statementStr);

	while(rs.next()) {
    try {
        // The ten reads follow the select order: reinscode is at position 1 and the summed
        // ItemValue1 at position 10.
        fzItemDto = new FzReinsItemDto();
        fzItemDto.setReinsCode(db.getString(rs,1));
        fzItemDto.setRiskCode(db.getString(rs,2));
        fzItemDto.setAccType(db.getString(rs,3));
        fzItemDto.setItemCode(db.getString(rs,4));
        fzItemDto.setFlag(db.getString(rs,5));
        fzItemDto.setCurrency1(db.getString(rs,6));
        fzItemDto.setItemFlag(db.getString(rs,7));
        fzItemDto.setFReinsCode(db.getString(rs,8));
        fzItemDto.setBusinessType1(db.getString(rs,9));
        fzItemDto.setItemValue1(db.getDouble(rs,10));
        fzItemDtoList.add(fzItemDto);
			} catch(Exception e) {
				e.printStackTrace();
			}
	  }
	return fzItemDtoList;
	}

/**
	 * 查询会计数据来源
	 * @param conditions
	 * @param db
	 * @return AccKind
	 * @throws SQLException
	 * @throws Exception
	 */
public String getAccKind(String conditions, DBManager db) throws SQLException, Exception {
	// conditions follows the alias a directly, so it must be either empty or a complete WHERE
	// clause.
	String statementStr = "SELECT DISTINCT accKind FROM fzAcc a " + conditions;
	System.out.println("--statementStr--"+statementStr);
	String accKind = "";
	ResultSet rs = db.executeQuery(statementStr);
	// Each row overwrites accKind, so the result is the value of the last row read. With one
	// distinct kind that is the kind. With several, which one wins depends on row order, which the
	// query does not fix. No rows leave the empty string.
	while(rs.next()) {
		try {
			accKind = db.getString(rs,1);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	return accKind;
}

    /**
     * Sums Balance1 and oSLoss of fzAcc per accType and Currency1. conditions sits between the
     * table alias and GROUP BY, so it must be empty or a complete WHERE clause over alias a.
     */
    public Collection getAccInfo(String conditions, DBManager db)
     throws SQLException, Exception{

	String statementStr ="SELECT Currency1,SUM(Balance1) Balance1, SUM(oSLoss) oSLoss, accType FROM fzAcc a " + conditions
      + " GROUP BY accType, Currency1 ";

	System.out.println(statementStr);

	Collection fzAccDtoList = new ArrayList();
	FzAccDto fzAccDto = null;
	ResultSet rs = db.executeQuery(statementStr);

	// Position 1 is Currency1 and position 4 is accType, in select order rather than grouping
	// order.
	while(rs.next()) {
        try {
        	fzAccDto = new FzAccDto();
        	fzAccDto.setCurrency1(db.getString(rs,1));
        	fzAccDto.setBalance1(db.getDouble(rs,2));
        	fzAccDto.setOsLoss(db.getDouble(rs,3));
        	fzAccDto.setAccType(db.getString(rs,4));
        	fzAccDtoList.add(fzAccDto);
        	} catch(Exception e) {
        	e.printStackTrace();
        		}
    	}
	return fzAccDtoList;
	}

    /**
     * Like getAccInfo but over fzReinsAcc, with businesstype1 added to both the select list and
     * the grouping. One currency can therefore come back as several rows per accType, one for each
     * business type.
     */
    public Collection getReinsAccInfo(String conditions, DBManager db)
     throws SQLException, Exception{

	String statementStr ="SELECT Currency1,SUM(Balance1) Balance1, SUM(oSLoss) oSLoss, accType ,a.businesstype1 FROM fzReinsAcc a " + conditions
      + " GROUP BY accType, Currency1 ,a.businesstype1 ";

	System.out.println(statementStr);

	Collection fzAccDtoList = new ArrayList();
	FzReinsAccDto fzAccDto = null;
	ResultSet rs = db.executeQuery(statementStr);

	while(rs.next()) {
        try {
        	fzAccDto = new FzReinsAccDto();
        	fzAccDto.setCurrency1(db.getString(rs,1));
        	fzAccDto.setBalance1(db.getDouble(rs,2));
        	fzAccDto.setOSLoss(db.getDouble(rs,3));
        	fzAccDto.setAccType(db.getString(rs,4));
        	fzAccDto.setBusinessType1(db.getString(rs,5));
        	fzAccDtoList.add(fzAccDto);
        	} catch(Exception e) {
        	e.printStackTrace();
        		}
    	}
	return fzAccDtoList;
	}


		/**
		 * A lighter load than findAccDtoByPrimaryKey: a single fzAcc row through findByPrimaryKey
		 * plus its items and plan rows, with no pay or reins levels.
		 */
		public AccAddiDto findByPrimaryKey(String accNo, DBManager db) throws SQLException, Exception{
		// Quote-doubled accNo filter shared by the three list queries.
		String condition = " accNo = '" + escapeLiteral(accNo) + "'";
    	AccAddiDto accAddiDto = new AccAddiDto();
    	accAddiDto.setFzAccDto(new DBFzAcc(db).findByPrimaryKey(accNo));
    	accAddiDto.setFzItemDtoList((ArrayList)new DBFzItem(db).findByConditions2(condition,0,0));
		accAddiDto.setFzPlanMainDtoList((ArrayList)new DBFzPlanMain(db).findByConditions(condition,0,0));
		accAddiDto.setFzPlanDetailDtoList((ArrayList)new DBFzPlanDetail(db).findByConditions(condition,0,0));
		return accAddiDto;
	}

	/**
	 * Nets item values per item code, account-type flag and currency for one treaty section over
	 * the three months of a quarter. It copies the matching rows into a uniquely named table,
	 * flips the sign of debit rows there, groups the copy, and then drops it. accPeriod must be at
	 * least eight characters long: the first five form a prefix and characters six to eight name
	 * the quarter.
	 */
	public Collection getValueForCrtRAcc(String treatyNo, String sectionNo, String accPeriod, String accType, DBManager db) throws Exception{
		Collection accItemList = new ArrayList();
		AccItemDto accItemDto;
		ResultSet  rs = null;
		String sAccPeriod = "";
		// The accType reported per row is the fourth character of a.flag, not the a.accType column
		// that the filter below tests.
		String strSql = "SELECT b.itemCode, b.itemFlag, b.itemValue1, SubStr(a.flag,4,1) accType,a.currency FROM fzAcc a, fzItem b WHERE a.accNo = b.accNo ";
		// An empty accType falls back to '01'. A null one throws on equals.
		if(accType.equals(""))
			strSql += " AND a.accType = '01'";
		else
			strSql += " AND a.accType = '" + escapeLiteral(accType) + "'";
		//获取会计期间
			System.out.println("-----------" + accPeriod.substring(5,8));
		// The first five characters of the period, quote-doubled, become the prefix of each
		// monthly period. For a prefix P and quarter code "02Q" the list becomes
		// ('P04M','P05M','P06M').
		String periodYear = escapeLiteral(accPeriod.substring(0,5));
		// Only the codes 01Q to 04Q build a list. Any other code leaves sAccPeriod empty, so
		// nothing follows the IN keyword.
		if(accPeriod.substring(5,8).equals("01Q"))
			sAccPeriod = " ('" + periodYear + "01M','" + periodYear + "02M','"
			+ periodYear + "03M')" ;
		else if(accPeriod.substring(5,8).equals("02Q"))
			sAccPeriod = " ('" + periodYear + "04M','" + periodYear + "05M','"
			+ periodYear + "06M')" ;
		else if(accPeriod.substring(5,8).equals("03Q"))
			sAccPeriod = " ('" + periodYear + "07M','" + periodYear + "08M','"
			+ periodYear + "09M')" ;
		else if(accPeriod.substring(5,8).equals("04Q"))
			sAccPeriod = " ('" + periodYear + "10M','" + periodYear + "11M','"
			+ periodYear + "12M')" ;

		System.out.println("-------------accPeriodWhere=" + sAccPeriod);
		// Treaty, section and the month list complete the filter. treatyNo and sectionNo are
		// quote-doubled, and the month list was built from the already doubled prefix.
		strSql += " AND a.treatyNo = '" + escapeLiteral(treatyNo) + "' "+ " AND a.sectionNo = '" + escapeLiteral(sectionNo) + "'" + " AND a.accPeriod in " + sAccPeriod;
		// each call sums in a table of its own name, so that two runs at the same time do not meet on one table
		String sumTable = "t_sumValue" + UUID.randomUUID().toString().replace("-", "").substring(0, 20);
		// CREATE TABLE ... AS copies the selected rows, so the sign change that follows touches
		// only the copy and never fzItem itself.
		String strTempSql = "CREATE Table " + sumTable + " As " + strSql;
		log.debug(strTempSql);
		db.executeUpdate(strTempSql);
		System.out.println("----------creat table t_sumValue");
		// Debit rows are negated in the copy so that the later SUM nets them against the rest. For
		// one item, rows of 100 with flag C and 30 with flag D sum to 70.
		strSql = "UPDATE " + sumTable + " SET itemValue1 = -itemValue1 WHERE itemFlag = 'D' ";
		log.debug(strSql);
		db.executeUpdate(strSql);
		// The grouping leaves out itemFlag, so each item code, account-type flag and currency
		// gives one net figure.
		strSql = "SELECT itemCode, accType, SUM(itemValue1) itemValue,currency FROM " + sumTable + " GROUP BY itemCode, accType, currency ";
		log.debug(strSql);
		rs = db.executeQuery(strSql);
		// A row that fails to map is printed and skipped, and the other rows still reach the list.
		while(rs.next()) {
		   try {
			   	accItemDto = new AccItemDto();
			   	accItemDto.setItemCode(db.getString(rs,1));
			   	accItemDto.setAccType(db.getString(rs,2));
			   	accItemDto.setItemValue(db.getDouble(rs,3));
			   	accItemDto.setCurrency(db.getString(rs,4));
				accItemList.add(accItemDto);
	        	} catch(Exception e) {
	            	e.printStackTrace();
	        	}
		 }
		// Removes the copy once every row has been read into DTOs, so the returned list no longer
		// depends on the table.
		db.executeUpdate("drop table " + sumTable); //删除中间表
		return accItemList;
	}

	/**
	 * 查询合约分项下 optType 为 0、accType 为 01 的账单
	 *
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection GetOTreatyB(String treatyNo, String sectionNo, String serialNo, String classCode,String type,String accKind, String certifyNo, DBManager db) throws SQLException, Exception {
		// Picks section-level accounts and then adds optional filters. Each optional filter is
		// added only when its argument is not the empty string; a null argument throws on equals
		// instead of being skipped.
		String statementstr = "SELECT * FROM fzAcc WHERE treatyNo = '" + escapeLiteral(treatyNo) + "' " +
				"AND sectionNO = '" + escapeLiteral(sectionNo) + "' " + "AND optType = '0' " + "AND accType = '01' ";
		// serialNo is compared with accPeriod, not with any serial column.
		if(!serialNo.equals(""))
			statementstr += " AND accPeriod = '" + escapeLiteral(serialNo) + "'";
		if(!classCode.equals(""))
			statementstr += " AND classCode = '" + escapeLiteral(classCode) + "'";
		// type "1" adds a test on the first character of Flag. Any other type, including the empty
		// string, adds nothing.
		if(type.equals("1"))
			statementstr += " AND SubStr(fzAcc.Flag,1,1) = '1'";
		if(!accKind.equals(""))
			statementstr += " AND accKind = '" + escapeLiteral(accKind) + "'";
		Collection accListList = new ArrayList();
		// The DTO created here is replaced before use, because each row builds its own.
		ExistAccDto existAccDto = new ExistAccDto();
		ResultSet rs = db.executeQuery(statementstr);
		// SELECT * is read by position, so each value depends on fzAcc's physical column order.
		// Positions 8 and 39 are read as date-times, and position 14 is read last even though it
		// lies mid-table. Adding or reordering fzAcc columns shifts every value read here.
		while(rs.next()) {
			try {
				existAccDto = new ExistAccDto();
				existAccDto.setAccNo(db.getString(rs,1));
				existAccDto.setOptType(db.getString(rs,2));
				existAccDto.setAccType(db.getString(rs,3));
				existAccDto.setAccKind(db.getString(rs,4));
				existAccDto.setComCode(db.getString(rs,5));
				existAccDto.setComName(db.getString(rs,6));
				existAccDto.setInsuredName(db.getString(rs,7));
				existAccDto.setDamageDate(db.getDateTime(rs,13,8));
				existAccDto.setTreatyNo(db.getString(rs,9));
				existAccDto.setSectionNo(db.getString(rs,10));
				existAccDto.setTreatyName(db.getString(rs,11));
				existAccDto.setAccPeriod(db.getString(rs,12));
				existAccDto.setRepolicyNo(db.getString(rs,13));
				existAccDto.setDrCertifyNo(db.getString(rs,15));
				existAccDto.setDangerNo(db.getDouble(rs,16));
				existAccDto.setYourRef(db.getString(rs,17));
				existAccDto.setFacFlag(db.getString(rs,18));
				existAccDto.setReinsType(db.getString(rs,19));
				existAccDto.setReinsCode(db.getString(rs,20));
				existAccDto.setReinsName(db.getString(rs,21));
				existAccDto.setPayCode(db.getString(rs,22));
				existAccDto.setPayName(db.getString(rs,23));
				existAccDto.setUwYear(db.getString(rs,24));
				existAccDto.setClassCode(db.getString(rs,25));
				existAccDto.setRiskCode(db.getString(rs,26));
				existAccDto.setShareRate(db.getDouble(rs,27));
				existAccDto.setCurrency1(db.getString(rs,28));
				existAccDto.setBalance1(db.getDouble(rs,29));
				existAccDto.setExchRate1(db.getDouble(rs,30));
				existAccDto.setCurrency(db.getString(rs,31));
				existAccDto.setBalance(db.getDouble(rs,32));
				existAccDto.setOSLoss(db.getDouble(rs,33));
				existAccDto.setRemarks(db.getString(rs,34));
				existAccDto.setMemo(db.getString(rs,35));
				existAccDto.setSepeFlag(db.getString(rs,36));
				existAccDto.setSettleType(db.getString(rs,37));
				existAccDto.setMakeComCode(db.getString(rs,38));
				existAccDto.setAccDate(db.getDateTime(rs,13,39));
				existAccDto.setCreaterCode(db.getString(rs,40));
				existAccDto.setCreateDTime(db.getString(rs,41));
				existAccDto.setUpdaterCode(db.getString(rs,42));
				existAccDto.setUpdateDTime(db.getString(rs,43));
				existAccDto.setBelongType(db.getString(rs,44));
				existAccDto.setBusinessFlag(db.getString(rs,45));
				existAccDto.setFlag(db.getString(rs,46));
				existAccDto.setRecertifyNo(db.getString(rs,14));
				accListList.add(existAccDto);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		return accListList;
	}

	/**
	 * Doubles each single quote so the value stays one SQL string literal. It behaves exactly like
	 * escapeQuotes further down, and null passes through unchanged.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replaceAll("'", "''");
	}

	/**
	 * Totals balances of accKind 'M' accounts for one treaty and period. With accType "0" it joins
	 * floRepay on certifyNo and returns one row per payCode, business flag and currency. With any
	 * other accType, including the empty string, it returns a single overall total.
	 */
	public Collection getCashLoss(String treatyNo, String accPeriod,
			String accType, DBManager dbManager) throws SQLException, Exception {
		ResultSet resultSet = null;
		String wherestr = "";
		String statementstr = "";
		wherestr = " treatyNo = '" + escapeLiteral(treatyNo) + "'"
				+ " AND accKind = 'M'" + " AND accPeriod = '" + escapeLiteral(accPeriod) + "'";
		// The stored account type is the argument with "1" appended, so "0" filters on '01' and
		// "1" on '11'. This value is inserted as given, and an empty accType adds no account-type
		// test at all.
		if (!accType.equals("")) {
			wherestr = wherestr + " AND accType = '" + accType + "1'";
		}
		// 待发报单
		if (accType.equals("0")) {
			statementstr = "SELECT payCode comCode, floRepay.businessFlag, fzAcc.currency, "
					+ "SUM(balance) balance "
					+ "FROM fzAcc, floRepay WHERE "
					+ wherestr
					+ " AND fzAcc.certifyNo = floRepay.repayNo "
					+ "GROUP BY payCode, floRepay.businessFlag, fzAcc.currency";
		} else {
			statementstr = "SELECT SUM(balance) balance FROM fzAcc WHERE "
					+ wherestr;
		}
		Collection accCashLossDtoList = new ArrayList();
		AccCashLossDto accCashLossDto = new AccCashLossDto();
		resultSet = dbManager.executeQuery(statementstr);
		// Unlike the other readers there is no try here. A mapping error ends the loop and
		// propagates to the caller.
		while (resultSet.next()) {
			accCashLossDto = new AccCashLossDto();
			// This branch must match the select chosen above: four columns for "0" and one column
			// otherwise.
			if (accType.equals("0")) {
				accCashLossDto.setPayCode(dbManager.getString(resultSet, 1));
				accCashLossDto
						.setBusinessFlag(dbManager.getString(resultSet, 2));
				accCashLossDto.setCurrency(dbManager.getString(resultSet, 3));
				accCashLossDto.setBalance(dbManager.getDouble(resultSet, 4));
			} else {
				accCashLossDto.setBalance(dbManager.getDouble(resultSet, 1));
			}
			accCashLossDtoList.add(accCashLossDto);
		}
		return accCashLossDtoList;
	}

	/**
	 * 查询条约分项下的账号信息（含出单机构中文名称）
	 */
	public Collection getOTreatyR(String treatyNo, String sectionNo,
			String serialNo, String classCode, String accKind,
			DBManager dbManager) throws Exception {
		ResultSet resultSet = null;
		String statementstr = "";
		// Joins fzAcc to prpDCompany on makeComCode to add ComCName, and keeps optType '0',
		// accType '11' accounts of one section. Because this is an inner join, an account whose
		// makeComCode has no prpDCompany row is not returned.
		String statementsstr = "SELECT fzAcc.*, prpDCompany.ComCName"+
							" FROM fzAcc, prpDCompany WHERE fzAcc.makeComCode = prpDCompany.comCode"+
							" AND treatyNo = '"+ escapeLiteral(treatyNo) +"' "+
							"AND sectionNo = '"+ escapeLiteral(sectionNo) +"' "+
							"AND optType = '0' " +
							"AND accType = '11' ";
							
		// Each optional filter is skipped for an empty string. A null argument throws on equals.
		if (!serialNo.equals("")) {
			statementsstr = statementsstr + " AND accPeriod = '" + escapeLiteral(serialNo)
					+ "'";
		}
		if (!classCode.equals("")) {
			statementsstr = statementsstr + " AND classCode = '" + escapeLiteral(classCode)
					+ "'";
		}
		if (!accKind.equals("")) {
			statementsstr = statementsstr + " AND accKind = '" + escapeLiteral(accKind) + "'";
		}

		// statementstr takes the built text unchanged, and it is this variable that is logged and
		// run.
		statementstr = statementsstr;
		ExistAccDto exsitAccDto = new ExistAccDto();
		Collection exsitAccListList = new ArrayList();
		log.debug(statementstr);
		resultSet = dbManager.executeQuery(statementstr);
		// Positions 1 to 46 come from fzAcc.* in table order, and position 47 is ComCName added by
		// the join. A column added to fzAcc therefore moves ComCName and every later position.
		// Unlike GetOTreatyB, positions 10 and 16 are not mapped here.
		while (resultSet.next()) {
			try {
				exsitAccDto = new ExistAccDto();
				exsitAccDto.setAccNo(dbManager.getString(resultSet, 1));
				exsitAccDto.setOptType(dbManager.getString(resultSet, 2));
				exsitAccDto.setAccType(dbManager.getString(resultSet, 3));
				exsitAccDto.setAccKind(dbManager.getString(resultSet, 4));
				exsitAccDto.setComCode(dbManager.getString(resultSet, 5));
				exsitAccDto.setInsuredName(dbManager.getString(resultSet, 7));
				exsitAccDto.setDamageDate(dbManager.getDateTime(resultSet, 13,
						8));
				exsitAccDto.setTreatyNo(dbManager.getString(resultSet, 9));
				exsitAccDto.setTreatyName(dbManager.getString(resultSet, 11));
				exsitAccDto.setAccPeriod(dbManager.getString(resultSet, 12));
				exsitAccDto.setRepolicyNo(dbManager.getString(resultSet, 13));
				exsitAccDto.setDrCertifyNo(dbManager.getString(resultSet, 15));
				exsitAccDto.setYourRef(dbManager.getString(resultSet, 17));
				exsitAccDto.setFacFlag(dbManager.getString(resultSet, 18));
				exsitAccDto.setReinsType(dbManager.getString(resultSet, 19));
				exsitAccDto.setReinsCode(dbManager.getString(resultSet, 20));
				exsitAccDto.setReinsName(dbManager.getString(resultSet, 21));
				exsitAccDto.setPayCode(dbManager.getString(resultSet, 22));
				exsitAccDto.setPayName(dbManager.getString(resultSet, 23));
				exsitAccDto.setUwYear(dbManager.getString(resultSet, 24));
				exsitAccDto.setClassCode(dbManager.getString(resultSet, 25));
				exsitAccDto.setRiskCode(dbManager.getString(resultSet, 26));
				exsitAccDto.setShareRate(dbManager.getDouble(resultSet, 27));
				exsitAccDto.setCurrency1(dbManager.getString(resultSet, 28));
				exsitAccDto.setBalance1(dbManager.getDouble(resultSet, 29));
				exsitAccDto.setExchRate1(dbManager.getDouble(resultSet, 30));
				exsitAccDto.setCurrency(dbManager.getString(resultSet, 31));
				exsitAccDto.setBalance(dbManager.getDouble(resultSet, 32));
				exsitAccDto.setOSLoss(dbManager.getDouble(resultSet, 33));
				exsitAccDto.setRemarks(dbManager.getString(resultSet, 34));
				exsitAccDto.setMemo(dbManager.getString(resultSet, 35));
				exsitAccDto.setSepeFlag(dbManager.getString(resultSet, 36));
				exsitAccDto.setSettleType(dbManager.getString(resultSet, 37));
				exsitAccDto.setMakeComCode(dbManager.getString(resultSet, 38));
				exsitAccDto.setAccDate(dbManager.getDateTime(resultSet, 13,
						39));
				exsitAccDto.setCreaterCode(dbManager.getString(resultSet, 40));
				exsitAccDto.setCreateDTime(dbManager.getString(resultSet, 41));
				exsitAccDto.setUpdaterCode(dbManager.getString(resultSet, 42));
				exsitAccDto.setUpdateDTime(dbManager.getString(resultSet, 43));
				exsitAccDto.setBelongType(dbManager.getString(resultSet, 44));
				exsitAccDto.setBusinessFlag(dbManager.getString(resultSet, 45));
				exsitAccDto.setFlag(dbManager.getString(resultSet, 46));
				exsitAccDto.setComName(dbManager.getString(resultSet, 6));
				exsitAccDto.setRecertifyNo(dbManager.getString(resultSet, 14));
				exsitAccDto.setComCName(dbManager.getString(resultSet, 47));

				exsitAccListList.add(exsitAccDto);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return exsitAccListList;
	}

	/**
	 * 执行传入的更新语句
	 */
	public void setSettleFlag(String statementStr, DBManager dbManager) throws SQLException,
	Exception{
		// Runs whatever statement the caller passes, unchanged, and returns nothing. Which table
		// changes depends entirely on that text.
		dbManager.executeUpdate(statementStr);
	}

	/**
	 * 获取全国中心的公司代码,公司中文名称
	 */
	public Collection getCompanyInfo(DBManager dbManager) throws SQLException,
			Exception {
		// Returns companies with CENTERFLAG '1' sorted by COMCODE. Columns are read by label, so
		// their order in the select list does not matter.
		Collection companyDtoList = new ArrayList();
		PrpDcompanyDto companyDto = null;
		ResultSet rst = null;
		String sql = "SELECT COMCODE,COMCNAME FROM PRPDCOMPANY WHERE CENTERFLAG='1' ORDER BY COMCODE";
		
		rst = dbManager.executeQuery(sql);
		while (rst.next()) {
			companyDto = new PrpDcompanyDto();
			companyDto.setComCode(dbManager.getString(rst, "COMCODE"));
			companyDto.setComCName(dbManager.getString(rst, "COMCNAME"));
			
			companyDtoList.add(companyDto);
		}
		
		return companyDtoList;
	}

	/**
	 * 根据账号类型获取账号项目信息
	 */
	public Collection getAccItemInfo(String treatyNo, String sectionNo,
			String accPeriod, DBManager dbManager) throws SQLException,
			Exception {
		// Sums fzItem.ItemValue1 for accKind 'G' and 'D' accounts of one treaty section. accPeriod
		// is raw SQL placed inside parentheses, for example "accPeriod = 'P1' or accPeriod =
		// 'P2'", and is not quote-doubled by this method.
		Collection fzItemDtoList = new ArrayList();
		FzItemDto fzItemDto = null;
		ResultSet result = null;
		// The grouping includes b.ItemFlag although it is not selected, so one item code and
		// currency can come back as several rows, one per flag. Items whose itemvalue is 0 are
		// removed before summing, even though the sum is taken over ItemValue1.
		String statementStr = 
				"SELECT a.AccType, b.ItemCode, b.Currency1, a.belongType,"
				+ "SUM(b.ItemValue1) ItemValue1 "
				+ " FROM fzAcc a, fzItem b " + " WHERE a.accNo = b.accNo "
				+ " AND treatyNo ='" + escapeLiteral(treatyNo) + "' " + " AND ("
				+ accPeriod + ")" + " AND sectionNo ='" + escapeLiteral(sectionNo) + "'"
				+ " AND accKind in ('G','D')" 
				// 不取项目金额为0的项目
				+ " AND itemvalue<>0 " 
				+ " GROUP BY a.AccType, b.ItemCode, b.Currency1, b.ItemFlag,a.belongType "
				+ " ORDER BY itemcode,itemflag";
		// Prints the statement with a fixed prefix to standard output.
		System.out.println("09090909090"+statementStr);
		result = dbManager.executeQuery(statementStr);
		while (result.next()) {
			try {
				fzItemDto = new FzItemDto();
				fzItemDto.setAccType(dbManager.getString(result, 1));
				fzItemDto.setItemCode(dbManager.getString(result, 2));
				// Currency1 is stored in the currency field and the ItemValue1 sum in itemValue.
				fzItemDto.setCurrency(dbManager.getString(result, 3));
				fzItemDto.setBelongType(dbManager.getString(result, 4));
				fzItemDto.setItemValue(dbManager.getDouble(result, 5));
				
				fzItemDtoList.add(fzItemDto);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return fzItemDtoList;
	}

	/**
	 * 待发报单最大账号信息查询
	 */
	public Collection getMaxAcc(String treatyNo, String sectionNo,
			String accPeriod, DBManager dbManager) throws SQLException,
			Exception {
		ResultSet resultSet = null;
		String statementstr = "";
		// Per pay account with item code '01' or '11', accType '01' and accKind 'G', the query
		// computes the largest item value. accPeriod is raw SQL in parentheses, as in
		// getAccItemInfo. Only positions 2 to 11 are copied into the DTO, so payaccno at position
		// 1 and the maximum at position 12 are not kept.
		statementstr = "SELECT a.payaccno ,accno,opttype,acctype,acckind,paycode,payname,comcode,comname,classcode,riskcode,max(itemvalue) "
				+ " FROM fzPayAcc a, fzPayItem b "
				+ " WHERE a.payAccNo = b.payAccNo "
				+ " AND a.treatyno ='"
				+ escapeLiteral(treatyNo)
				+ "'"
				+ " AND a.sectionNo ='"
				+ escapeLiteral(sectionNo)
				+ "'"
				+ " AND ("
				+ accPeriod
				+ ")"
				+ " AND (b.itemCode ='01' or b.itemCode='11')"
				+ " AND accType ='01'"
				+ " AND accKind ='G'"
				+ " GROUP BY "
				+ " a.payaccno ,accno,opttype,acctype,acckind,paycode,payname,comcode,comname,classcode,riskcode";
		Collection exsitAccListList = new ArrayList();
		ExistAccDto exsitAccDto = new ExistAccDto();
		System.out.println("========statementsstr" + statementstr);
		resultSet = dbManager.executeQuery(statementstr);
		while (resultSet.next()) {
			try {
				exsitAccDto = new ExistAccDto();
				exsitAccDto.setAccNo(dbManager.getString(resultSet, 2));
				exsitAccDto.setOptType(dbManager.getString(resultSet, 3));
				exsitAccDto.setAccType(dbManager.getString(resultSet, 4));
				exsitAccDto.setAccKind(dbManager.getString(resultSet, 5));
				exsitAccDto.setPayCode(dbManager.getString(resultSet, 6));
				exsitAccDto.setPayName(dbManager.getString(resultSet, 7));
				exsitAccDto.setComCode(dbManager.getString(resultSet, 8));
				exsitAccDto.setComName(dbManager.getString(resultSet, 9));
				exsitAccDto.setClassCode(dbManager.getString(resultSet, 10));
				exsitAccDto.setRiskCode(dbManager.getString(resultSet, 11));
				exsitAccListList.add(exsitAccDto);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return exsitAccListList;
	}

	/**
	 * 某条约下某账期下存在的账号币种信息
	 */
	public Collection getCountAcc(String treatyNo, String sectionNo,
			String accPeriod, DBManager dbManager) throws SQLException,
			Exception {
		ResultSet resultSet = null;
		String statementstr = "";
		// Lists each distinct currency and belongType pair for the treaty section. Because of the
		// join, an account counts only if it has at least one fzitem row. accPeriod is raw SQL in
		// parentheses.
		statementstr = "SELECT DISTINCT a.currency,belongType FROM fzacc a,fzitem b  WHERE TreatyNo = '"
				+ escapeLiteral(treatyNo)
				+ "'"
				+ " AND sectionNo = '"
				+ escapeLiteral(sectionNo)
				+ "'"
				+ " AND ("
				+ accPeriod
				+ ")"
				+ " AND a.accNo=b.accNo";
		Collection exsitAccListList = new ArrayList();
		ExistAccDto exsitAccDto = new ExistAccDto();
		System.out.println("========statementsstr" + statementstr);
		resultSet = dbManager.executeQuery(statementstr);
		while (resultSet.next()) {
			try {
				exsitAccDto = new ExistAccDto();
				exsitAccDto.setCurrency(dbManager.getString(resultSet, 1));
				exsitAccDto.setBelongType(dbManager.getString(resultSet, 2));
				exsitAccListList.add(exsitAccDto);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return exsitAccListList;
	}

	/**
	 * 某条约下某账期下存在的项目信息
	 */
	public Collection getCountItem(String treatyNo, String sectionNo,
			String accPeriod, DBManager dbManager) throws SQLException,
			Exception {
		ResultSet resultSet = null;
		String statementstr = "";
		// Each distinct item code found for the treaty section under the period condition becomes
		// one FzItemDto holding only that code.
		statementstr = "SELECT DISTINCT itemCode FROM fzacc a,fzitem b  WHERE TreatyNo = '"
				+ escapeLiteral(treatyNo)
				+ "'"
				+ " AND sectionNo = '"
				+ escapeLiteral(sectionNo)
				+ "'"
				+ " AND ("
				+ accPeriod + ")" + " AND a.accNo=b.accNo";
		Collection exsitAccListList = new ArrayList();
		FzItemDto exsitAccDto = new FzItemDto();
		System.out.println("========statementsstr" + statementstr);
		resultSet = dbManager.executeQuery(statementstr);
		while (resultSet.next()) {
			try {
				exsitAccDto = new FzItemDto();
				exsitAccDto.setItemCode(dbManager.getString(resultSet, 1));
				exsitAccListList.add(exsitAccDto);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return exsitAccListList;
	}

	/**
	 * 按币种、归属类型和账号类型汇总未决赔款
	 */
	public Collection getAccOsLossInfo(String treatyNo, String sectionNo,
			String accPeriod, DBManager dbManager) throws SQLException,
			Exception {
		Collection fzAccDtoList = new ArrayList();
		FzAccDto fzAccDto = null;
		ResultSet result = null;
		// Sums oSLoss per accType, Currency1 and belongType. The ORDER BY sorts by currency first,
		// so rows of one currency arrive together. accPeriod is raw SQL and opens the WHERE clause
		// inside parentheses.
		String statementStr = 
				"SELECT Currency1,SUM(oSLoss) oSLoss, accType,belongType "
				+ "FROM fzAcc a " + " WHERE (" + accPeriod + ")"
				+ " AND treatyNo='" + escapeLiteral(treatyNo) + "'" + " AND sectionNo='"
				+ escapeLiteral(sectionNo) + "'" + " GROUP BY accType, Currency1,belongType "
				+ " ORDER BY currency1,belongType,accType";
		System.out.println(statementStr);
		result = dbManager.executeQuery(statementStr);
		while (result.next()) {
			try {
				fzAccDto = new FzAccDto();
				// Currency1 is stored in the currency field, not in currency1.
				fzAccDto.setCurrency(dbManager.getString(result, 1));
				fzAccDto.setOsLoss(dbManager.getDouble(result, 2));
				fzAccDto.setAccType(dbManager.getString(result, 3));
				fzAccDto.setBelongType(dbManager.getString(result, 4));
				fzAccDtoList.add(fzAccDto);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return fzAccDtoList;
	}

	/**
	 * 获取当账期现金赔款账号
	 */
	public Collection getAccCashLoss(String treatyNo, String sectionNo,
			String accPeriod, String businessFlag, String accType,
			DBManager dbManager) throws SQLException, Exception {
		ResultSet result = null;
		String statementStr = "";
		String strSelect = "";
		String strGroup = "";
		String strWhere = "";
		Collection fzAccDtoList = new ArrayList();
		FzAccDto fzAccDto = null;
		// businessFlag "0" selects and groups by floRepay.businessFlag. Any other value selects a
		// constant '1' under the same column name and adds no grouping, so every row then reports
		// '1'. A null businessFlag throws on equals.
		if (businessFlag.equals("0")) {
			strSelect = ",floRepay.businessFlag";
			strGroup = ",floRepay.businessFlag";
		} else {
			strSelect = ", '1' businessFlag";
		}
		// accPeriod is placed between in(' and ') as given. accType gets "1" appended, as in
		// getCashLoss.
		strWhere = " WHERE treatyNo = '" + escapeLiteral(treatyNo) + "'"
				+ " AND accKind = 'M'" + " AND accPeriod in('" + accPeriod
				+ "')";
		if (!accType.equals("")) {
			strWhere = strWhere + " AND accType = '" + accType + "1'";
		}
		// accType "0" gives one row per payCode, business flag, currency and belongType. "1" gives
		// one row per floRepay currency, business flag, belongType and ReinsCode. Any other value
		// gives a single total. Both joined forms match fzAcc.recertifyNo to floRepay.repayNo,
		// whereas getCashLoss joins on certifyNo.
		if (accType.equals("0")) { //待发报单赔款账号
			statementStr = "SELECT payCode comCode" + strSelect + ", fzAcc.currency,fzAcc.BelongType,"
					+ " SUM(balance) balance" + " FROM fzAcc, floRepay"
					+ strWhere + " AND fzAcc.recertifyNo = floRepay.repayNo"+
					" GROUP BY payCode" + strGroup + ", fzAcc.currency,fzAcc.BelongType";
		} else if (accType.equals("1")) { //已发报单赔款账号
			statementStr = "SELECT floRepay.Currency" + strSelect + ", BelongType, ReinsCode, "
					+ "SUM(balance) balance FROM fzAcc, floRepay" + strWhere
					+ " AND fzAcc.recertifyNo = floRepay.repayNo"+
					" GROUP BY floRepay.Currency" + strGroup + ",BelongType,ReinsCode";
		} else {
			// This total form never joins floRepay, so strSelect and strGroup go unused in this
			// case.
			statementStr = "SELECT SUM(balance) balance FROM fzAcc" + strWhere;
		}
		
		System.out.println("GET CASH LOSS " + statementStr);
		result = dbManager.executeQuery(statementStr);
		while (result.next()) {
			try {
				fzAccDto = new FzAccDto();
				// The readers mirror the three select shapes. In the "0" shape position 1 is
				// payCode, and in the "1" shape it is the floRepay currency.
				if (accType.equals("0")) { //待发报单账号
					fzAccDto.setPayCode(dbManager.getString(result, 1));
					fzAccDto.setBusinessFlag(dbManager.getString(result, 2));
					fzAccDto.setCurrency(dbManager.getString(result, 3));  
					fzAccDto.setBelongType(dbManager.getString(result, 4));
					fzAccDto.setBalance(dbManager.getDouble(result, 5));
				} else if (accType.equals("1")) { //已发报单账号
					fzAccDto.setCurrency(dbManager.getString(result, 1));
					fzAccDto.setBusinessFlag(dbManager.getString(result, 2));
					fzAccDto.setBelongType(dbManager.getString(result, 3));
					fzAccDto.setReinsCode(dbManager.getString(result, 4));//再保公司代码					
					fzAccDto.setBalance(dbManager.getDouble(result, 5));
				} else {
					fzAccDto.setBalance(dbManager.getDouble(result, 1));
				}
				fzAccDtoList.add(fzAccDto);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return fzAccDtoList;
	}

	/**
	 * @Description : 查询分再摊回结算临时账,并把分再摊回结算临时账放入再保实收费用结算表 
	 */
	public Collection getAccFR(String settleNo, Collection accSettleList,
			DBManager dbManager) throws SQLException, Exception {
		// 分再摊回结算表
		// single quotes in the settlement number are doubled so it stays inside the SQL literal
		String statementStr = "select a.ACCNO,b.SerialNo,b.CurrNo,a.OptType,a.AccType,a.AccKind,a.ComCode,"
				+ "d.TreatyType,a.TreatyNo,a.SectionNo,a.TreatyName,a.AccPeriod,a.ReinsType,a.ReinsCode,a.ReinsName,"
				+ "a.UwYear,a.ClassCode,a.RiskCode,a.Currency1,b.balance,a.Remarks,a.SepeFlag,d.MakeComCode,d.AccDate,"
				+ "d.CreaterCode,d.CreateDate,a.BelongType,b.SettleNo,c.OperateDate,c.OperatorCode,c.Currency,a.ExchRate1,"
				+ "b.PaidValue,a.recertifyno||b.SerialNo as recertifyno from fzacc a,fzplanmain b,FjSettle c,PrpJreinsFee d "
				+ "where b.PayTimes=d.PayNo and d.accno = a.accno and  a.accno = b.accno "
				+ "and b.settleno = c.settleno and b.settleno =" + "'"
				+ (settleNo == null ? null : settleNo.replace("'", "''"))
				+ "'" + "and a.AccType='10'";

		// The query keeps only plan lines whose settleno equals the given number and whose account
		// has AccType '10'. A null settleNo is concatenated as the text null, so the literal
		// becomes 'null'. When no rows match, accSettleList comes back unchanged.
		ResultSet resultSet = dbManager.executeQuery(statementStr);

		// Declared once and reassigned for each row, so each add stores a distinct object.
		PrpJreinsPaymentDto prpJreinsPaymentDto = null;

		// Each row gets a new DTO. The indices below are 1-based positions in the select list, so
		// inserting or reordering a selected column shifts every later index.
		while (resultSet.next()) {
			try {
				prpJreinsPaymentDto = new PrpJreinsPaymentDto();
				prpJreinsPaymentDto.setAccNo(dbManager.getString(resultSet, 1));
				// The plan line's SerialNo becomes payNo and its CurrNo becomes payRefTimes. Both
				// are read as int.
				prpJreinsPaymentDto.setPayNo(dbManager.getInt(resultSet, 2));
				prpJreinsPaymentDto.setPayRefTimes(dbManager.getInt(resultSet,
						3));
				prpJreinsPaymentDto.setOptType(dbManager.getString(resultSet, 4));
				prpJreinsPaymentDto.setAccType(dbManager.getString(resultSet, 5));
				prpJreinsPaymentDto.setAccKind(dbManager.getString(resultSet, 6));
				prpJreinsPaymentDto.setComCode(dbManager.getString(resultSet, 7));
				prpJreinsPaymentDto.setTreatyType(dbManager.getString(resultSet,
						8));
				prpJreinsPaymentDto
						.setTreatyNo(dbManager.getString(resultSet, 9));
				prpJreinsPaymentDto.setSectionNo(dbManager
						.getString(resultSet, 10));
				prpJreinsPaymentDto.setTreatyName(dbManager.getString(resultSet,
						11));
				prpJreinsPaymentDto.setAccPeriod(dbManager.getString(resultSet,
						12));
				prpJreinsPaymentDto.setReinsType(dbManager.getString(resultSet,
						13));
				prpJreinsPaymentDto.setReinsCode(dbManager.getString(resultSet,
						14));
				prpJreinsPaymentDto.setReinsName(dbManager.getString(resultSet,
						15));
				prpJreinsPaymentDto.setUwYear(dbManager.getString(resultSet, 16));
				prpJreinsPaymentDto.setClassCode(dbManager.getString(resultSet,
						17));
				prpJreinsPaymentDto.setRiskCode(dbManager
						.getString(resultSet, 18));
				prpJreinsPaymentDto.setCurrency1(dbManager.getString(resultSet,
						19));
				// Column 20 is b.balance, taken from the plan line rather than from the account.
				prpJreinsPaymentDto.setPlanFee(dbManager.getDouble(resultSet,
						20));
				prpJreinsPaymentDto.setRemark(dbManager.getString(resultSet, 21));
				prpJreinsPaymentDto.setSepeFlag(dbManager
						.getString(resultSet, 22));
				prpJreinsPaymentDto.setMakeComCode(dbManager.getString(
						resultSet, 23));
				// AccDate and CreateDate come from the fee table d, not from the account. Every
				// date read in this class passes the same first argument, 13, to getDateTime.
				prpJreinsPaymentDto.setAccDate(dbManager.getDateTime(resultSet,
						13, 24));
				prpJreinsPaymentDto.setCreaterCode(dbManager.getString(resultSet,
						25));
				prpJreinsPaymentDto.setCreateDate(dbManager.getDateTime(
						resultSet, 13, 26));
				prpJreinsPaymentDto.setBelongType(dbManager.getString(resultSet,
						27));
				prpJreinsPaymentDto
						.setSettleNo(dbManager.getString(resultSet, 28));
				// Column 29 is c.OperateDate, the operate date of the settlement record.
				prpJreinsPaymentDto.setSettleDate(dbManager.getDateTime(
						resultSet, 13, 29));
				// OperatorCode at position 30 fills both settlerCode and settleUnit.
				prpJreinsPaymentDto.setSettlerCode(dbManager.getString(
						resultSet, 30));
				prpJreinsPaymentDto.setSettleUnit(dbManager
						.getString(resultSet, 30));
				// Column 31 is c.Currency of the settlement, kept separate from Currency1 of the
				// account.
				prpJreinsPaymentDto.setCurrency2(dbManager.getString(resultSet,
						31));
				prpJreinsPaymentDto.setExchangeRate(dbManager.getDouble(
						resultSet, 32));
				// Column 33 is b.PaidValue from the plan line.
				prpJreinsPaymentDto.setPayRefFee(dbManager.getDouble(resultSet,
						33));
				// Column 34 is recertifyno joined to SerialNo by ||. For example, recertifyno
				// "R01" and SerialNo 2 give "R012".
				prpJreinsPaymentDto.setPayAccNo(dbManager
						.getString(resultSet, 34));
				// Rows are appended in the order the database returns them. The query has no order
				// by, so that order is not fixed.
				accSettleList.add(prpJreinsPaymentDto);
			} catch (Exception e) {
				// The exception is printed and rethrown, so the caller sees the first failing row.
				// DTOs added for earlier rows stay in accSettleList.
				e.printStackTrace();
				throw e;
			}
		}
		// Closed after every row has been read.
		resultSet.close();
		// The returned object is the same collection the caller passed in, now also holding the
		// added rows.
		return accSettleList;

	}

   /**
    * @Description : 查询分再摊赔结算临时账,并把分再摊赔结算临时账放入再保实收费用结算表 
    */
	public Collection getAccTR(String settleNo, Collection accSettleList,
			DBManager dbManager) throws SQLException, Exception {
		// 分再摊赔
		// single quotes in the settlement number are doubled so it stays inside the SQL literal
		String statementStr = "select a.ACCNO,a.payaccno,b.SerialNo,b.CurrNo,a.OptType,a.AccType,a.AccKind,a.ComCode,"
				+ "d.TreatyType,a.TreatyNo,a.SectionNo,a.TreatyName,a.AccPeriod,a.ReinsType,a.ReinsCode,a.ReinsName,"
				+ "a.UwYear,a.ClassCode,a.RiskCode,a.Currency1,a.balance,a.Remarks,a.SepeFlag,d.MakeComCode,d.AccDate,"
				+ "d.CreaterCode,d.CreateDate,a.BelongType,b.SettleNo,c.OperateDate,c.OperatorCode,c.Currency,a.ExchRate1 "
				+ "from fzpayacc a,fzplanmain b,FjSettle c,PrpJreinsFee d where a.payaccno = d.payaccno and d.accno = a.accno and  a.accno = b.accno "
				+ "and b.settleno = c.settleno and b.settleno =" + "'"
				+ (settleNo == null ? null : settleNo.replace("'", "''"))
				+ "' " + "and a.AccType='12'";

		// This is the same join as in getAccFR, but it reads fzpayacc and matches the fee table on
		// payaccno as well as accno, with AccType '12'. Because payaccno is selected second, every
		// later column index here is one higher than in getAccFR.
		ResultSet resultSet = dbManager.executeQuery(statementStr);

		PrpJreinsPaymentDto prpJreinsPaymentDto = null;

		// Each row gets a new DTO. The indices are 1-based positions in the select list above.
		while (resultSet.next()) {
			try {
				prpJreinsPaymentDto = new PrpJreinsPaymentDto();
				prpJreinsPaymentDto.setAccNo(dbManager.getString(resultSet, 1));
				prpJreinsPaymentDto.setPayAccNo(dbManager.getString(resultSet,
						2));
				// Here SerialNo and CurrNo sit at positions 3 and 4, because payaccno occupies
				// position 2.
				prpJreinsPaymentDto.setPayNo(dbManager.getInt(resultSet, 3));
				prpJreinsPaymentDto.setPayRefTimes(dbManager.getInt(resultSet,
						4));
				prpJreinsPaymentDto.setOptType(dbManager.getString(resultSet, 5));
				prpJreinsPaymentDto.setAccType(dbManager.getString(resultSet, 6));
				prpJreinsPaymentDto.setAccKind(dbManager.getString(resultSet, 7));
				prpJreinsPaymentDto.setComCode(dbManager.getString(resultSet, 8));
				prpJreinsPaymentDto.setTreatyType(dbManager.getString(resultSet,
						9));
				prpJreinsPaymentDto.setTreatyNo(dbManager
						.getString(resultSet, 10));
				prpJreinsPaymentDto.setSectionNo(dbManager
						.getString(resultSet, 11));
				prpJreinsPaymentDto.setTreatyName(dbManager.getString(resultSet,
						12));
				prpJreinsPaymentDto.setAccPeriod(dbManager.getString(resultSet,
						13));
				prpJreinsPaymentDto.setReinsType(dbManager.getString(resultSet,
						14));
				prpJreinsPaymentDto.setReinsCode(dbManager.getString(resultSet,
						15));
				prpJreinsPaymentDto.setReinsName(dbManager.getString(resultSet,
						16));
				prpJreinsPaymentDto.setUwYear(dbManager.getString(resultSet, 17));
				prpJreinsPaymentDto.setClassCode(dbManager.getString(resultSet,
						18));
				prpJreinsPaymentDto.setRiskCode(dbManager
						.getString(resultSet, 19));
				prpJreinsPaymentDto.setCurrency1(dbManager.getString(resultSet,
						20));
				// Column 21 is a.balance of the pay account.
				prpJreinsPaymentDto.setPlanFee(dbManager.getDouble(resultSet,
						21));
				prpJreinsPaymentDto.setRemark(dbManager.getString(resultSet, 22));
				prpJreinsPaymentDto.setSepeFlag(dbManager
						.getString(resultSet, 23));
				prpJreinsPaymentDto.setMakeComCode(dbManager.getString(
						resultSet, 24));
				// AccDate and CreateDate at positions 25 and 27 come from PrpJreinsFee d, not from
				// the pay account.
				prpJreinsPaymentDto.setAccDate(dbManager.getDateTime(resultSet,
						13, 25));
				prpJreinsPaymentDto.setCreaterCode(dbManager.getString(resultSet,
						26));
				prpJreinsPaymentDto.setCreateDate(dbManager.getDateTime(
						resultSet, 13, 27));
				prpJreinsPaymentDto.setBelongType(dbManager.getString(resultSet,
						28));
				prpJreinsPaymentDto
						.setSettleNo(dbManager.getString(resultSet, 29));
				prpJreinsPaymentDto.setSettleDate(dbManager.getDateTime(
						resultSet, 13, 30));
				// OperatorCode at position 31 fills both settlerCode and settleUnit.
				prpJreinsPaymentDto.setSettlerCode(dbManager.getString(
						resultSet, 31));
				prpJreinsPaymentDto.setSettleUnit(dbManager
						.getString(resultSet, 31));
				prpJreinsPaymentDto.setCurrency2(dbManager.getString(resultSet,
						32));
				prpJreinsPaymentDto.setExchangeRate(dbManager.getDouble(
						resultSet, 33));
				// payRefFee reads column 21 as well, so for these rows it holds the same value as
				// planFee.
				prpJreinsPaymentDto.setPayRefFee(dbManager.getDouble(resultSet,
						21));
				accSettleList.add(prpJreinsPaymentDto);
			} catch (Exception e) {
				// The exception is printed and rethrown. DTOs added before the failing row remain
				// in accSettleList.
				e.printStackTrace();
				throw e;
			}
		}
		resultSet.close();
		return accSettleList;

	}
	/**
	 * @Description : 查询理赔摊回临时账,并把理赔摊回临时账放入再保实收费用结算表 
	 */
	public Collection getAccClean(String settleNo, Collection accSettleList,
			DBManager dbManager) throws SQLException, Exception {
		// 理赔摊回
		// single quotes in the settlement number are doubled so it stays inside the SQL literal
		String statementStr = "select a.ACCNO,a.payaccno,b.SerialNo,b.CurrNo,a.OptType,a.AccType,a.AccKind,a.ComCode,"
				+ "d.TreatyType,a.TreatyNo,a.SectionNo,a.TreatyName,a.AccPeriod,a.ReinsType,a.ReinsCode,a.ReinsName,"
				+ "a.UwYear,a.ClassCode,a.RiskCode,a.Currency1,a.balance,a.Remarks,a.SepeFlag,d.MakeComCode,d.AccDate,"
				+ "d.CreaterCode,d.CreateDate,a.BelongType,b.SettleNo,c.OperateDate,c.OperatorCode,c.Currency,a.ExchRate1 "
				+ "from fzpayacc a,fzplanmain b,FjSettle c,PrpJreinsFee d where a.payaccno = d.payaccno and d.accno = a.accno and  a.accno = b.accno "
				+ "and b.settleno = c.settleno and b.settleno =" + "'"
				+ (settleNo == null ? null : settleNo.replace("'", "''"))
				+ "' " + "and a.AccType='14'";

		// This query matches getAccTR except for AccType '14'. The columns map to the same indices
		// as there.
		ResultSet resultSet = dbManager.executeQuery(statementStr);

		PrpJreinsPaymentDto prpJreinsPaymentDto = null;

		// Each row gets a new DTO. The indices are 1-based positions in the select list above.
		while (resultSet.next()) {
			try {
				prpJreinsPaymentDto = new PrpJreinsPaymentDto();
				prpJreinsPaymentDto.setAccNo(dbManager.getString(resultSet, 1));
				prpJreinsPaymentDto.setPayAccNo(dbManager.getString(resultSet,
						2));
				// Positions 3 and 4 feed payNo and payRefTimes as int, as in getAccTR.
				prpJreinsPaymentDto.setPayNo(dbManager.getInt(resultSet, 3));
				prpJreinsPaymentDto.setPayRefTimes(dbManager.getInt(resultSet,
						4));
				prpJreinsPaymentDto.setOptType(dbManager.getString(resultSet, 5));
				prpJreinsPaymentDto.setAccType(dbManager.getString(resultSet, 6));
				prpJreinsPaymentDto.setAccKind(dbManager.getString(resultSet, 7));
				prpJreinsPaymentDto.setComCode(dbManager.getString(resultSet, 8));
				prpJreinsPaymentDto.setTreatyType(dbManager.getString(resultSet,
						9));
				prpJreinsPaymentDto.setTreatyNo(dbManager
						.getString(resultSet, 10));
				prpJreinsPaymentDto.setSectionNo(dbManager
						.getString(resultSet, 11));
				prpJreinsPaymentDto.setTreatyName(dbManager.getString(resultSet,
						12));
				prpJreinsPaymentDto.setAccPeriod(dbManager.getString(resultSet,
						13));
				prpJreinsPaymentDto.setReinsType(dbManager.getString(resultSet,
						14));
				prpJreinsPaymentDto.setReinsCode(dbManager.getString(resultSet,
						15));
				prpJreinsPaymentDto.setReinsName(dbManager.getString(resultSet,
						16));
				prpJreinsPaymentDto.setUwYear(dbManager.getString(resultSet, 17));
				prpJreinsPaymentDto.setClassCode(dbManager.getString(resultSet,
						18));
				prpJreinsPaymentDto.setRiskCode(dbManager
						.getString(resultSet, 19));
				prpJreinsPaymentDto.setCurrency1(dbManager.getString(resultSet,
						20));
				prpJreinsPaymentDto.setPlanFee(dbManager.getDouble(resultSet,
						21));
				prpJreinsPaymentDto.setRemark(dbManager.getString(resultSet, 22));
				prpJreinsPaymentDto.setSepeFlag(dbManager
						.getString(resultSet, 23));
				prpJreinsPaymentDto.setMakeComCode(dbManager.getString(
						resultSet, 24));
				prpJreinsPaymentDto.setAccDate(dbManager.getDateTime(resultSet,
						13, 25));
				prpJreinsPaymentDto.setCreaterCode(dbManager.getString(resultSet,
						26));
				prpJreinsPaymentDto.setCreateDate(dbManager.getDateTime(
						resultSet, 13, 27));
				prpJreinsPaymentDto.setBelongType(dbManager.getString(resultSet,
						28));
				prpJreinsPaymentDto
						.setSettleNo(dbManager.getString(resultSet, 29));
				// SettleDate is FjSettle's OperateDate at position 30, and OperatorCode at 31 then
				// fills both settler fields.
				prpJreinsPaymentDto.setSettleDate(dbManager.getDateTime(
						resultSet, 13, 30));
				prpJreinsPaymentDto.setSettlerCode(dbManager.getString(
						resultSet, 31));
				prpJreinsPaymentDto.setSettleUnit(dbManager
						.getString(resultSet, 31));
				prpJreinsPaymentDto.setCurrency2(dbManager.getString(resultSet,
						32));
				prpJreinsPaymentDto.setExchangeRate(dbManager.getDouble(
						resultSet, 33));
				// payRefFee reads column 21 as well, so for these rows it holds the same value as
				// planFee.
				prpJreinsPaymentDto.setPayRefFee(dbManager.getDouble(resultSet,
						21));
				accSettleList.add(prpJreinsPaymentDto);
			} catch (Exception e) {
				// The exception is printed and rethrown. DTOs added before the failing row remain
				// in accSettleList.
				e.printStackTrace();
				throw e;
			}
		}
		resultSet.close();
		return accSettleList;

	}

	/**
	 * @Description : 查询现金收回临时账,并把现金收回临时账放入再保实收费用结算表 
	 */
	public Collection getAccCash(String settleNo, Collection accSettleList,
			DBManager dbManager) throws SQLException, Exception {
		// single quotes in the settlement number are doubled so it stays inside the SQL literal
		String statementStr = "select a.ACCNO,a.payACCNO,b.SerialNo,b.CurrNo,a.OptType,a.AccType,a.AccKind,a.ComCode,"
				+ "d.TreatyType,a.TreatyNo,a.SectionNo,a.TreatyName,a.AccPeriod,a.ReinsType,a.ReinsCode,a.ReinsName,"
				+ "a.UwYear,a.ClassCode,a.RiskCode,a.Currency1,a.balance,a.Remarks,a.SepeFlag,d.MakeComCode,d.AccDate,"
				+ "d.CreaterCode,d.CreateDate,a.BelongType,b.SettleNo,c.OperateDate,c.OperatorCode,c.Currency,a.ExchRate1 "
				+ "from fzpayacc a,fzplanmain b,FjSettle c,PrpJreinsFee d where a.payaccno = d.payaccno and  a.accno = b.accno "
				+ "and b.settleno = c.settleno and b.settleno =" + "'"
				+ (settleNo == null ? null : settleNo.replace("'", "''"))
				+ "' " + "and a.AccType='15'";

		// This query selects the same column list as getAccTR, filtered on AccType '15'. The fee
		// table is joined on payaccno only.
		ResultSet resultSet = dbManager.executeQuery(statementStr);

		PrpJreinsPaymentDto prpJreinsPaymentDto = null;

		// Each row gets a new DTO. The indices are 1-based positions in the select list above.
		while (resultSet.next()) {
			try {
				prpJreinsPaymentDto = new PrpJreinsPaymentDto();
				prpJreinsPaymentDto.setAccNo(dbManager.getString(resultSet, 1));
				prpJreinsPaymentDto.setPayAccNo(dbManager.getString(resultSet,
						2));
				// The plan line's SerialNo and CurrNo are read as int into payNo and payRefTimes.
				prpJreinsPaymentDto.setPayNo(dbManager.getInt(resultSet, 3));
				prpJreinsPaymentDto.setPayRefTimes(dbManager.getInt(resultSet,
						4));
				prpJreinsPaymentDto.setOptType(dbManager.getString(resultSet, 5));
				prpJreinsPaymentDto.setAccType(dbManager.getString(resultSet, 6));
				prpJreinsPaymentDto.setAccKind(dbManager.getString(resultSet, 7));
				prpJreinsPaymentDto.setComCode(dbManager.getString(resultSet, 8));
				prpJreinsPaymentDto.setTreatyType(dbManager.getString(resultSet,
						9));
				prpJreinsPaymentDto.setTreatyNo(dbManager
						.getString(resultSet, 10));
				prpJreinsPaymentDto.setSectionNo(dbManager
						.getString(resultSet, 11));
				prpJreinsPaymentDto.setTreatyName(dbManager.getString(resultSet,
						12));
				prpJreinsPaymentDto.setAccPeriod(dbManager.getString(resultSet,
						13));
				prpJreinsPaymentDto.setReinsType(dbManager.getString(resultSet,
						14));
				prpJreinsPaymentDto.setReinsCode(dbManager.getString(resultSet,
						15));
				prpJreinsPaymentDto.setReinsName(dbManager.getString(resultSet,
						16));
				prpJreinsPaymentDto.setUwYear(dbManager.getString(resultSet, 17));
				prpJreinsPaymentDto.setClassCode(dbManager.getString(resultSet,
						18));
				prpJreinsPaymentDto.setRiskCode(dbManager
						.getString(resultSet, 19));
				prpJreinsPaymentDto.setCurrency1(dbManager.getString(resultSet,
						20));
				prpJreinsPaymentDto.setPlanFee(dbManager.getDouble(resultSet,
						21));
				prpJreinsPaymentDto.setRemark(dbManager.getString(resultSet, 22));
				prpJreinsPaymentDto.setSepeFlag(dbManager
						.getString(resultSet, 23));
				prpJreinsPaymentDto.setMakeComCode(dbManager.getString(
						resultSet, 24));
				prpJreinsPaymentDto.setAccDate(dbManager.getDateTime(resultSet,
						13, 25));
				prpJreinsPaymentDto.setCreaterCode(dbManager.getString(resultSet,
						26));
				prpJreinsPaymentDto.setCreateDate(dbManager.getDateTime(
						resultSet, 13, 27));
				prpJreinsPaymentDto.setBelongType(dbManager.getString(resultSet,
						28));
				prpJreinsPaymentDto
						.setSettleNo(dbManager.getString(resultSet, 29));
				prpJreinsPaymentDto.setSettleDate(dbManager.getDateTime(
						resultSet, 13, 30));
				// OperatorCode at position 31 fills both settlerCode and settleUnit, as in the
				// other pay-account readers.
				prpJreinsPaymentDto.setSettlerCode(dbManager.getString(
						resultSet, 31));
				prpJreinsPaymentDto.setSettleUnit(dbManager
						.getString(resultSet, 31));
				prpJreinsPaymentDto.setCurrency2(dbManager.getString(resultSet,
						32));
				prpJreinsPaymentDto.setExchangeRate(dbManager.getDouble(
						resultSet, 33));
				// payRefFee reads column 21 as well, so for these rows it holds the same value as
				// planFee.
				prpJreinsPaymentDto.setPayRefFee(dbManager.getDouble(resultSet,
						21));
				accSettleList.add(prpJreinsPaymentDto);
			} catch (Exception e) {
				// The exception is printed and rethrown. DTOs added before the failing row remain
				// in accSettleList.
				e.printStackTrace();
				throw e;
			}
		}
		resultSet.close();
		return accSettleList;

	}

	/**
	 * 封装分入分类型数据来构成PrpJreinsPaymentDto
	 * 
	 * @param settleNo
	 * @param accSettleList
	 * @param dbManager
	 * @return
	 * @throws SQLException 
	 * @throws Exception 
	 */
	public Collection getAccCP(String settleNo,Collection accSettleList, DBManager dbManager)
			throws SQLException, Exception {

		// The summed column treats itemvalue as positive when itemflag is 'C' and negative
		// otherwise. It subtracts itemvalue again for the itemcode||flag keys '081' and '08042',
		// then flips the sign when OptType is '1'. For example, a 'C' item of 100 under '081' nets
		// 0, and a non-'C' item of 100 under '011' with OptType '1' gives +100. Every other
		// selected column must stay in the GROUP BY. Columns are read back by position, so
		// reordering them shifts every getter below. Single quotes in settleNo are doubled so the
		// value stays one SQL literal. A null settleNo is concatenated as the text null, so it
		// matches only a settleno stored as 'null'.
		String statementStr = 
		" select a.ACCNO, "+
		" b.SerialNo, "+
		" b.CurrNo, "+
		" a.OptType, "+
		" a.AccType, "+
		" a.AccKind, "+
		" a.ComCode, "+
		" d.TreatyType, " +
		" a.TreatyNo, " +
		" a.SectionNo, "+
		" a.TreatyName, "+
		" a.AccPeriod, "+
		" a.ReinsType, "+
		" a.ReinsCode, "+
		" a.ReinsName, " +
		" a.UwYear, " +
		" l.RiskCode, " +
		" a.Currency1, " +
		" b.balance, " +
		" a.Remarks, " +
		" a.SepeFlag, " +
		" d.MakeComCode, " + 
		" d.AccDate, " +
		" d.CreaterCode, " +
		" d.CreateDate, " +
		" a.BelongType, " +
		" b.SettleNo, " +
		" c.OperateDate, " +
		" c.OperatorCode, " +
		" c.Currency, " +
		" a.ExchRate1, " +
		" sum((decode(l.itemflag, 'C', l.itemvalue, -l.itemvalue)-decode(l.itemcode||l.flag, '081', l.itemvalue,'08042',l.itemvalue,0)) * decode(a.opttype,'1',-1,1)) "+
		" from fzacc a, fzplanmain b, FjSettle c, PrpJreinsFee d, fzplandetail l" +
		" where b.PayTimes = d.PayNo and a.accno = l.accno and d.accno = a.accno and a.accno = b.accno and b.settleno = c.settleno"+
		" and b.settleno = '"+(settleNo == null ? null : settleNo.replace("'", "''"))+"'"+
		" and a.AccType = '13'"+
		" group by a.ACCNO,"+
		" b.SerialNo,"+
		" b.CurrNo,"+
		" a.OptType,"+
		" a.AccType,"+
		" a.AccKind,"+
		" a.ComCode,"+
		" d.TreatyType,"+
		" a.TreatyNo,"+
		" a.SectionNo,"+
		" a.TreatyName,"+
		" a.AccPeriod,"+
		" a.ReinsType,"+
		" a.ReinsCode,"+
		" a.ReinsName,"+
		" a.UwYear,"+
		" l.RiskCode,"+
		" a.Currency1,"+
		" b.balance,"+
		" a.Remarks,"+
		" a.SepeFlag,"+
		" d.MakeComCode,"+		
		" d.AccDate,"+
		" d.CreaterCode,"+
		" d.CreateDate,"+
		" a.BelongType,"+
		" b.SettleNo,"+
		" c.OperateDate,"+
		" c.OperatorCode,"+
		" c.Currency,"+
		" a.ExchRate1";
	

		// Each row returned is one group of plan detail lines for one account, plan line and
		// settlement, carrying its signed item total in the last position.
		ResultSet resultSet = dbManager.executeQuery(statementStr);

		PrpJreinsPaymentDto prpJreinsPaymentDto = null;
		int i=0;
		while (resultSet.next()) {
			try {
				i++;
				prpJreinsPaymentDto = new PrpJreinsPaymentDto();
				prpJreinsPaymentDto.setAccNo(dbManager.getString(resultSet, 1));
				// i counts rows from 1 in the order the database returns them. The query has no
				// ORDER BY, so the number is not tied to any column value.
				prpJreinsPaymentDto.setPayAccNo(""+i);
				// Positions are one lower than in getAccTR because no payaccno is selected.
				// payAccNo is filled from the row counter instead.
				prpJreinsPaymentDto.setPayNo(dbManager.getInt(resultSet, 2));
				prpJreinsPaymentDto
						.setPayRefTimes(dbManager.getInt(resultSet, 3));
				prpJreinsPaymentDto.setOptType(dbManager.getString(resultSet, 4));
				prpJreinsPaymentDto.setAccType(dbManager.getString(resultSet, 5));
				prpJreinsPaymentDto.setAccKind(dbManager.getString(resultSet, 6));
				prpJreinsPaymentDto.setComCode(dbManager.getString(resultSet, 7));
				prpJreinsPaymentDto
						.setTreatyType(dbManager.getString(resultSet, 8));
				prpJreinsPaymentDto.setTreatyNo(dbManager.getString(resultSet, 9));
				prpJreinsPaymentDto
						.setSectionNo(dbManager.getString(resultSet, 10));
				prpJreinsPaymentDto
						.setTreatyName(dbManager.getString(resultSet, 11));
				prpJreinsPaymentDto
						.setAccPeriod(dbManager.getString(resultSet, 12));
				prpJreinsPaymentDto.setReinsType(dbManager.getString(resultSet, 13));
				prpJreinsPaymentDto.setReinsCode(dbManager.getString(resultSet, 14));
				prpJreinsPaymentDto.setReinsName(dbManager.getString(resultSet, 15));
				prpJreinsPaymentDto.setUwYear(dbManager.getString(resultSet, 16));
				prpJreinsPaymentDto.setRiskCode(dbManager.getString(resultSet, 17));
				prpJreinsPaymentDto
						.setCurrency1(dbManager.getString(resultSet, 18));
				// Column 19 is b.balance, not the summed amount. The sum is column 32 and goes to
				// payRefFee.
				prpJreinsPaymentDto.setPlanFee((dbManager.getDouble(resultSet, 19)));
				prpJreinsPaymentDto.setRemark(dbManager.getString(resultSet, 20));
				prpJreinsPaymentDto.setSepeFlag(dbManager.getString(resultSet, 21));
				prpJreinsPaymentDto.setMakeComCode(dbManager.getString(resultSet, 22));
				// AccDate, CreateDate and SettleDate sit at positions 23, 25 and 28 here, one
				// lower than in getAccFR.
				prpJreinsPaymentDto.setAccDate(dbManager.getDateTime(resultSet, 13,23));
				prpJreinsPaymentDto.setCreaterCode(dbManager.getString(resultSet, 24));
				prpJreinsPaymentDto.setCreateDate(dbManager.getDateTime(resultSet, 13,25));
				prpJreinsPaymentDto.setBelongType(dbManager.getString(resultSet, 26));
				prpJreinsPaymentDto.setSettleNo(dbManager.getString(resultSet, 27));
				prpJreinsPaymentDto.setSettleDate(dbManager.getDateTime(resultSet, 13,28));
				// OperatorCode at position 29 fills both settlerCode and settleUnit.
				prpJreinsPaymentDto.setSettlerCode(dbManager.getString(resultSet, 29));
				prpJreinsPaymentDto.setSettleUnit(dbManager.getString(resultSet, 29));
				prpJreinsPaymentDto.setCurrency2(dbManager.getString(resultSet, 30));
				prpJreinsPaymentDto.setExchangeRate((dbManager.getDouble(resultSet, 31)));
				prpJreinsPaymentDto.setPayRefFee((dbManager.getDouble(resultSet, 32)));
				
				accSettleList.add(prpJreinsPaymentDto);

			} catch (Exception e) {
				e.printStackTrace();
				// Here a failing row is rethrown, which ends the read. Rows already added stay in
				// accSettleList, and the close below is not reached.
				throw e;
			}
		}
		resultSet.close();
		return accSettleList;
	}
	/**
	 * 封装成员公司分入数据至PrpjpolicyinvoiceDto
	 * 
	 * @param fjSettleDto
	 * @param accInvoiceList
	 * @param dbManager
	 * @return
	 * @throws SQLException 
	 * @throws Exception 
	 */
	public Collection getAccInvoice(FjSettleDto fjSettleDto,Collection accInvoiceList, DBManager dbManager)
			throws SQLException, Exception {
		//make ExeSQL
		StringBuffer statmentSql = new StringBuffer();
		// The inner query groups by reinsurer, with freinscode/freinsname taking precedence over
		// reinscode/reinsname. It keeps only OptType '1', items '01' plus '08' with flag '0', and
		// reinsurers whose prpdreins locationflag is 'D'. The outer query splits each group into
		// notaxPremium ('01'), taxfee ('08') and planfee (both). For example, 1000 of '01' and 60
		// of '08' give planfee 1060. The name comes from prpdreinstaxpatinfo when a taxpayer row
		// exists for the code, otherwise from reinsname. The settle number is quoted the same way
		// as in getAccCP.
		statmentSql	.append("    Select C.reinscode,nvl((SELECT d.taxpayername FROM prpdreinstaxpatinfo d  WHERE d.taxpayercode = C.reinscode),c.reinsname) reinsName, ")
					.append("sum(case  when C.itemcode = '01' then  C.itemvalue  else 0.00 end) notaxPremium,  sum(case when C.itemcode = '08' then ")
					.append("C.itemvalue else 0.00 end) taxfee,  sum(C.itemvalue) planfee,  C.riskcode from (SELECT nvl(d.freinscode, d.reinscode) reinscode, ")
					.append("nvl(d.freinsname, d.reinsname) reinsname,c.riskcode riskcode,b.itemcode itemcode,sum(b.itemvalue) itemvalue ")
					.append(" FROM FzPlanmain a, fzPlanDetail b, fzAcc d,fzpayacc  c WHERE a.accno = b.accno  and a.accno = d.accno  and a.serialno = b.serialno ")
					.append("and a.reinsno = b.reinsno  and d.accno=c.accno and ((b.itemcode = '08' and b.flag = '0') or  b.itemcode = '01')  and d.opttype = '1' ")
					.append( " and exists (select *  from prpdreins p  where p.reinscode = nvl(d.freinscode, d.reinscode)  and p.locationflag = 'D') ")
					.append("and a.settleno = '" + (fjSettleDto.getSettleNo() == null ? null : fjSettleDto.getSettleNo().replace("'", "''")) + "'  group by nvl(d.freinscode, d.reinscode), nvl(d.freinsname, d.reinsname) , b.itemcode, ")
					.append("c.riskcode) C group by C.reinscode,c.reinsname, C.riskcode ");

		// execute
		ResultSet result = dbManager.executeQuery(statmentSql.toString());

		PrpjpolicyinvoiceDto prpjpolicyinvoiceDto = null;
		// serialNo starts at 1 and moves twice per row: once just below, and again after it is
		// read for PlanSerialNo. So the first row gets PlanSerialNo 2 and SerialNo "3", and the
		// second gets 4 and "5". A row that fails still advances the counter.
		int serialNo=1;
		while (result.next()) {
			serialNo++;
			try {
				prpjpolicyinvoiceDto = new PrpjpolicyinvoiceDto();
				// certiNo and policyNo both carry the settle number, and every row uses payNo 1.
				prpjpolicyinvoiceDto.setCertiNo(fjSettleDto.getSettleNo());
				prpjpolicyinvoiceDto.setPolicyNo(fjSettleDto.getSettleNo());
				// The certificate type "R" and the pay reason "R99" are the same on every row.
				prpjpolicyinvoiceDto.setCertiType("R");
				prpjpolicyinvoiceDto.setPlanSerialNo(serialNo++);
				prpjpolicyinvoiceDto.setPayRefReason("R99");
				prpjpolicyinvoiceDto.setPayNo(1);
				prpjpolicyinvoiceDto.setSerialNo(serialNo+"");
				// Position 1 is the reinsurer code after the freinscode-first nvl, stored as
				// appliCode. Position 2 is the taxpayer name or reinsurer name.
				prpjpolicyinvoiceDto.setAppliCode(dbManager.getString(result, 1));
				prpjpolicyinvoiceDto.setAppliName(dbManager.getString(result, 2));
				prpjpolicyinvoiceDto.setCoinsFlag("0");
				// The coinsurer code and name come from the settlement DTO rather than from the
				// query, so every row of one call shares them.
				prpjpolicyinvoiceDto.setCoinsCode(fjSettleDto.getPayCode());
				prpjpolicyinvoiceDto.setCoinsName(fjSettleDto.getPayName());
				// Fixed codes, set the same on every row and not taken from the data.
				prpjpolicyinvoiceDto.setComCode("2000000000");	
				prpjpolicyinvoiceDto.setCenterCode("2000000000");
				prpjpolicyinvoiceDto.setKindCode("0");
				prpjpolicyinvoiceDto.setWriteOffFlag("");
				prpjpolicyinvoiceDto.setCurrency("CNY");
				
				prpjpolicyinvoiceDto.setNtPlanFee((dbManager.getDouble(result, 3))); //不含税金额
				double taxFee = (dbManager.getDouble(result, 4));
				
				prpjpolicyinvoiceDto.setTaxFee(taxFee);
				// This is an exact comparison. The rate is 0 only when the '08' amounts summed to
				// exactly zero. Any other tax, positive or negative, gets the fixed 0.06, which is
				// not checked against the premium.
				if (taxFee == 0)
				{
					prpjpolicyinvoiceDto.setTaxRate(0.0);
				}
				else
				{
					prpjpolicyinvoiceDto.setTaxRate(0.06);
				}
				// planFee and payRefFee both take planfee, the '01' plus '08' total.
				prpjpolicyinvoiceDto.setPlanFee((dbManager.getDouble(result, 5)));
				prpjpolicyinvoiceDto.setPayRefFee((dbManager.getDouble(result, 5)));
				prpjpolicyinvoiceDto.setInvPrintedFlag("0");
				prpjpolicyinvoiceDto.setInvprintTimes(0);
				// realPayFlag copies the settlement's settleFlag.
				prpjpolicyinvoiceDto.setRealPayFlag(fjSettleDto.getSettleFlag());
				// Fixed identifiers, the same on every row and independent of the query.
				prpjpolicyinvoiceDto.setCertiID("1000138");
				prpjpolicyinvoiceDto.setCertiIDTax("1000128");
				// Position 6 is the riskcode of the pay account, grouped in the inner query.
				prpjpolicyinvoiceDto.setRiskCode(dbManager.getString(result, 6));
				accInvoiceList.add(prpjpolicyinvoiceDto);
				} catch (Exception e) {
					// A failing row is printed and skipped, and the loop goes on with the next
					// row. The caller only sees fewer entries.
					e.printStackTrace();
				}
			}
		return accInvoiceList;
	}
	/**
	 * 封装对 分出 分入明细单数据 (PrpjReinsSettleDetailDto)
	 * 
	 * @param fjSettleDto
	 * @param accSettleDetailList
	 * @param dbManager
	 * @return
	 * @throws SQLException 
	 * @throws Exception 
	 */
	public Collection getSettleDetailFacR(FjSettleDto fjSettleDto, Collection accSettleDetailList, DBManager dbManager)
			throws SQLException, Exception {
		//make ExeSQL
		StringBuffer statmentSql = new StringBuffer();
		// Only items with itemcode||flag '011' or '080' reach the sums, so planfee equals
		// notaxPremium plus taxfee. Rows are limited to AccType '10', OptType '0', and freinscode
		// reinsurers with locationflag 'D'.
		statmentSql	.append("select a.ACCNO, a.ReinsCode,a.ReinsName,a.freinscode,a.freinsname,sum(e.itemvalue) planfee,")
					.append("sum(decode(e.itemcode || e.flag, '011', e.itemvalue, 0)) notaxPremium,sum(decode(e.itemcode || e.flag, '080', e.itemvalue, 0)) taxfee,")
					.append("a.ComCode, a.riskcode,a.acctype,a.uwyear,d.businesstype1 ")
					.append("from fzacc a,fzplanmain  b,FjSettle c,PrpJreinsFee d, fzplandetail e, prpdreins f ")
					.append("where b.PayTimes = d.PayNo and d.accno = a.accno and a.accno = b.accno and b.settleno = c.settleno ")
					.append(" and b.accno = e.accno and b.serialno = e.serialno and b.reinsno = e.reinsno  and (e.itemcode || e.flag) in ('011', '080') ")
					.append(" and a.freinscode = f.reinscode and f.locationflag = 'D' and b.settleno = '" + (fjSettleDto.getSettleNo() == null ? null : fjSettleDto.getSettleNo().replace("'", "''")) + "' and a.AccType = '10'  and a.opttype ='0' ")
					.append(" group by a.ACCNO,a.ReinsCode,a.ReinsName,a.freinscode,a.freinsname, a.ComCode,a.riskcode,a.acctype, a.uwyear,d.businesstype1 ");

		// execute
		ResultSet result = dbManager.executeQuery(statmentSql.toString());

		PrpjReinsSettleDetailDto prpjReinsSettleDetailDto = null;

		while (result.next()) {
			try {
				prpjReinsSettleDetailDto = new PrpjReinsSettleDetailDto();
				// The settlement number comes from the DTO, so it is the original value even
				// though the query embedded the quote-doubled copy.
				prpjReinsSettleDetailDto.setSettleNo(fjSettleDto.getSettleNo());
				prpjReinsSettleDetailDto.setAccNo(dbManager.getString(result, 1));
				// Type "0" on every row. The FR readers further down set "1".
				prpjReinsSettleDetailDto.setType("0");
				prpjReinsSettleDetailDto.setReinsCode(dbManager.getString(result, 2)); //分出公司
				prpjReinsSettleDetailDto.setReinsName(dbManager.getString(result, 3)); //分出公司
				prpjReinsSettleDetailDto.setFreinsCode(dbManager.getString(result, 4));//再保公司
				prpjReinsSettleDetailDto.setFreinsName(dbManager.getString(result, 5));//再保公司
				prpjReinsSettleDetailDto.setCurrency("CNY");							//以人民币为例
				// Position 6 is planfee, position 7 the '011' part and position 8 the '080' part.
				// For items of 1000 and 60 this gives 1060, 1000 and 60.
				prpjReinsSettleDetailDto.setPremium(dbManager.getDouble(result, 6));
				prpjReinsSettleDetailDto.setNotPremium(dbManager.getDouble(result, 7));	
				prpjReinsSettleDetailDto.setVatTax(dbManager.getDouble(result, 8));
				prpjReinsSettleDetailDto.setComCode(dbManager.getString(result, 9));
				prpjReinsSettleDetailDto.setRiskCode(dbManager.getString(result, 10));
				prpjReinsSettleDetailDto.setAccType(dbManager.getString(result, 11));
				prpjReinsSettleDetailDto.setUwYear(dbManager.getString(result, 12));
				prpjReinsSettleDetailDto.setBusinesssType(dbManager.getString(result, 13));
				// The rate is fixed at 1 alongside CNY, whatever currency the source rows use.
				prpjReinsSettleDetailDto.setExChangeRate(1);

				// Only an exact 0 is dropped, and negative tax is kept. Here the filter runs in
				// Java, while getSettleDetailTR and getSettleDetailCPR apply it with HAVING.
				if (prpjReinsSettleDetailDto.getVatTax() != 0 )
				{
					//过滤掉了tax为0的临分数据	
					accSettleDetailList.add(prpjReinsSettleDetailDto);
				}
				} catch (Exception e) 
				{
					// As in getAccInvoice, a failing row is printed and dropped without stopping
					// the loop.
					e.printStackTrace();
				}
			}
		return accSettleDetailList;
	}
	/**
	 * 封装对 分入 分入明细单数据 (PrpjReinsSettleDetailDto)
	 * 
	 * @param fjSettleDto
	 * @param accSettleDetailList
	 * @param dbManager
	 * @return
	 * @throws SQLException 
	 * @throws Exception 
	 */
	public Collection getSettleDetailTR(FjSettleDto fjSettleDto, Collection accSettleDetailList, DBManager dbManager)
			throws SQLException, Exception {
		//make ExeSQL
		StringBuffer statmentSql = new StringBuffer();
		// This uses the same item keys as getSettleDetailFacR, for AccType '12', with the
		// reinsurer pair taken from fzreinsacc. HAVING drops groups whose '080' total is 0, so
		// every row added below has nonzero tax.
		statmentSql	.append("select a.ACCNO,d.ReinsCode,d.ReinsName,d.freinscode, d.freinsname,sum(e.itemvalue) planfee,")
					.append("sum(decode(e.itemcode || e.flag, '011', e.itemvalue, 0)) notaxPremium,sum(decode(e.itemcode || e.flag, '080', e.itemvalue, 0)) taxfee,")
					.append(" a.ComCode, a.RiskCode,  a.acctype,a.uwyear,a.businesstype1 ")
					.append("from fzpayacc a,fzplanmain  b, fzreinsacc  d,fzreinsitem e,prpdreins f ")
					.append("where a.accno = b.accno and a.accno = d.accno and a.payaccno = d.payaccno and d.reinsaccno = e.reinsaccno ")
					.append( " and (e.itemcode || e.flag) in ('011', '080')  and d.freinscode = f.reinscode and f.locationflag = 'D' ")
					.append("  and b.settleno = '" + (fjSettleDto.getSettleNo() == null ? null : fjSettleDto.getSettleNo().replace("'", "''")) + "'   and a.AccType = '12' ")
					.append("  GROUP BY a.ACCNO,d.ReinsCode, d.ReinsName,d.freinscode,d.freinsname,a.ComCode,a.RiskCode,a.acctype, a.uwyear, a.businesstype1 HAVING sum(decode(e.itemcode || e.flag, '080', e.itemvalue, 0))<>0 ");

		// execute
		ResultSet result = dbManager.executeQuery(statmentSql.toString());

		PrpjReinsSettleDetailDto prpjReinsSettleDetailDto = null;

		// A row whose read throws is printed and left out, and later rows continue.
		while (result.next()) {
			try {
				prpjReinsSettleDetailDto = new PrpjReinsSettleDetailDto();
				// The settlement number is copied from the DTO rather than read from a column.
				prpjReinsSettleDetailDto.setSettleNo(fjSettleDto.getSettleNo());
				prpjReinsSettleDetailDto.setAccNo(dbManager.getString(result, 1));
				prpjReinsSettleDetailDto.setType("0");
				prpjReinsSettleDetailDto.setReinsCode(dbManager.getString(result, 2)); //分出公司
				prpjReinsSettleDetailDto.setReinsName(dbManager.getString(result, 3)); //分出公司
				prpjReinsSettleDetailDto.setFreinsCode(dbManager.getString(result, 4));//再保公司
				prpjReinsSettleDetailDto.setFreinsName(dbManager.getString(result, 5));//再保公司
				prpjReinsSettleDetailDto.setCurrency("CNY");							//以人民币为例
				prpjReinsSettleDetailDto.setPremium(dbManager.getDouble(result, 6));
				prpjReinsSettleDetailDto.setNotPremium(dbManager.getDouble(result, 7));	
				prpjReinsSettleDetailDto.setVatTax(dbManager.getDouble(result, 8));
				// ComCode and RiskCode are those of the pay account a, while positions 2 to 5 come
				// from fzreinsacc d.
				prpjReinsSettleDetailDto.setComCode(dbManager.getString(result, 9));
				prpjReinsSettleDetailDto.setRiskCode(dbManager.getString(result, 10));
				prpjReinsSettleDetailDto.setAccType(dbManager.getString(result, 11));
				prpjReinsSettleDetailDto.setUwYear(dbManager.getString(result, 12));
				prpjReinsSettleDetailDto.setBusinesssType(dbManager.getString(result, 13));
				prpjReinsSettleDetailDto.setExChangeRate(1);
				
				accSettleDetailList.add(prpjReinsSettleDetailDto);
				
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		return accSettleDetailList;
	}
	/**
	 * 封装对 成员公司 分入明细单数据 (PrpjReinsSettleDetailDto)
	 * 
	 * @param fjSettleDto
	 * @param accSettleDetailList
	 * @param dbManager
	 * @return
	 * @throws SQLException 
	 * @throws Exception 
	 */
	public Collection getSettleDetailCPR(FjSettleDto fjSettleDto, Collection accSettleDetailList, DBManager dbManager)
			throws SQLException, Exception {
		//make ExeSQL
		StringBuffer statmentSql = new StringBuffer();
		// This follows the same pattern for AccType '13' with no OptType filter. c.freinscode must
		// have locationflag 'D', and groups with zero tax are removed by HAVING.
		statmentSql	.append(" select a.ACCNO,c.ReinsCode,c.ReinsName, c.freinscode,c.freinsname,sum(d.itemvalue) planfee,")
					.append("sum(decode(d.itemcode || d.flag, '011', d.itemvalue, 0)) notaxPremium,sum(decode(d.itemcode || d.flag, '080', d.itemvalue, 0)) taxfee,")
					.append("a.ComCode,c.RiskCode,a.AccType,a.UwYear,c.businesstype1 ")
					.append(" from fzacc a, fzplanmain b, fzreinsacc c, fzreinsitem d, prpdreins f ")
					.append(" where a.accno = b.accno and c.accno = a.accno and c.reinsaccno = d.reinsaccno and b.settleno = '" + (fjSettleDto.getSettleNo() == null ? null : fjSettleDto.getSettleNo().replace("'", "''")) + "' ")
					.append(" and (d.itemcode || d.flag) in ('011', '080') and c.freinscode = f.reinscode   and f.locationflag = 'D'  and a.AccType = '13'  ")
					.append("  group by a.ACCNO,c.ReinsCode,c.ReinsName, c.freinscode, c.freinsname,a.ComCode,c.RiskCode,a.AccType,a.UwYear, c.businesstype1 having  sum(decode(d.itemcode || d.flag, '080', d.itemvalue, 0)) <> 0  ");
		// execute
		ResultSet result = dbManager.executeQuery(statmentSql.toString());

		PrpjReinsSettleDetailDto prpjReinsSettleDetailDto = null;

		// A row whose read throws is printed and skipped, and the loop continues.
		while (result.next()) {
			try {
				prpjReinsSettleDetailDto = new PrpjReinsSettleDetailDto();
				prpjReinsSettleDetailDto.setSettleNo(fjSettleDto.getSettleNo());
				// Account number, company, type and year come from fzacc a. Reinsurer, risk and
				// business type come from fzreinsacc c.
				prpjReinsSettleDetailDto.setAccNo(dbManager.getString(result, 1));
				prpjReinsSettleDetailDto.setType("0");
				prpjReinsSettleDetailDto.setReinsCode(dbManager.getString(result, 2)); //分出公司
				prpjReinsSettleDetailDto.setReinsName(dbManager.getString(result, 3)); //分出公司
				prpjReinsSettleDetailDto.setFreinsCode(dbManager.getString(result, 4));//再保公司
				prpjReinsSettleDetailDto.setFreinsName(dbManager.getString(result, 5));//再保公司
				prpjReinsSettleDetailDto.setCurrency("CNY");							//以人民币为例
				prpjReinsSettleDetailDto.setPremium(dbManager.getDouble(result, 6));
				prpjReinsSettleDetailDto.setNotPremium(dbManager.getDouble(result, 7));	
				prpjReinsSettleDetailDto.setVatTax(dbManager.getDouble(result, 8));
				prpjReinsSettleDetailDto.setComCode(dbManager.getString(result, 9));
				prpjReinsSettleDetailDto.setRiskCode(dbManager.getString(result, 10));
				prpjReinsSettleDetailDto.setAccType(dbManager.getString(result, 11));
				prpjReinsSettleDetailDto.setUwYear(dbManager.getString(result, 12));
				prpjReinsSettleDetailDto.setBusinesssType(dbManager.getString(result, 13));
				prpjReinsSettleDetailDto.setExChangeRate(1);//汇率统一为1
				
				accSettleDetailList.add(prpjReinsSettleDetailDto);
			
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		return accSettleDetailList;
	}

	/**
	 * Builds type "1" settlement detail rows for opttype '1', acctype '10' accounts whose policy
	 * broker is a reinsurer with locationflag 'D'. A three-level query sums items per account,
	 * pivots them into premium and tax, and then joins Fzacc for the reinsurer fields and fzpayacc
	 * for company, risk, type, year and business type. An account with several fzpayacc rows
	 * yields one row for each of them.
	 */
	public Collection getSettleDetailFR(FjSettleDto fjSettleDto,
			Collection accSettleDetailList, DBManager dbManager)
			throws SQLException, Exception {

		// 构造性SQL语句

		StringBuilder sBuffer = new StringBuilder();
		// reinscode and reinsname are selected twice on purpose. Columns 4 and 5 fill the
		// intermediate company code and name, so those always equal the reinsurer code and name
		// here.
		sBuffer.append(" SELECT d.accno,e.reinscode,e.reinsname,");
		sBuffer.append("e.reinscode,e.reinsname,");
		// Columns 6 to 8 hold premium with tax, premium without tax, and tax. For example, item 04
		// summing to 1000 and item 08 summing to 60 give 1060, 1000 and 60.
		sBuffer.append("(d.taxPremium + d.taxfee) taxpremium,");
		// Positions 9 to 13 come from the pay account g, not from Fzacc.
		sBuffer.append("d.taxPremium notaxpremium ,d.taxfee,  "
				+ "g.comcode,g.riskcode,g.acctype,g.uwyear,g.businesstype1 ");
		// The outer level turns the per-item sums from C into one row per account, with the 04
		// total as taxPremium and the 08 total as taxfee.
		sBuffer.append(" FROM ( Select C.accno, "
				+ " sum(case when C.itemcode='04' then C.itemvalue else 0.00 end) taxPremium, "
				+ " sum(case when C.itemcode='08' then C.itemvalue else 0.00 end) taxfee, "
				+ " sum(C.itemvalue) planfee from  ");
		// The inner level sums item values per account and item code, so the outer level sees at
		// most one value per code.
		sBuffer.append("(SELECT b.accno,b.itemcode itemcode,sum(b.itemvalue) itemvalue ");
		sBuffer
				.append(" FROM FzPlanmain a,fzPlanDetail b  WHERE a.accno = b.accno and a.serialno = b.serialno and a.reinsno= b.reinsno ");
		sBuffer
				.append(" and ((b.itemcode ='08' and b.flag ='041') or b.itemcode ='04') ");// 此处需要把itemcode为09的剔除
		// The policy number is compared with the first 21 characters of drcertifyno. The scalar
		// subquery must find at most one fzacc row per accno, or the whole query fails.
		sBuffer
				.append(" and exists(select 1 from prpcreinscededreinsin t,prpdreins p where t.brokercode = p.reinscode and "
						+ "t.policyno = "
						+ " (select substr(tc.drcertifyno,0,21) from fzacc tc where tc.accno =a.accno ) "
						+ "and p.locationflag ='D')");
		// 单引号转义，防止SQL注入
		sBuffer.append("  and a.settleno = '"
				+ String.valueOf(fjSettleDto.getSettleNo()).replace("'", "''")
				+ "' ");
		// The closing parentheses and aliases C and D must stay paired with the opening selects
		// above.
		sBuffer.append(" group by b.accno,b.itemcode) C ");
		sBuffer.append(" group by c.accno) D,Fzacc e ,fzpayacc g  ");
		// Accounts whose tax total is zero are left out, so an account with only item 04 produces
		// no row.
		sBuffer
				.append(" WHERE d.accno = e.accno and d.accno=g.accno and e.opttype='1' and e.acctype ='10' and d.taxfee<>0 ");

		// Runs the assembled query. Nothing in it orders the rows, so serial numbers follow the
		// order in which the database returns them.
		ResultSet result = dbManager.executeQuery(sBuffer.toString());
		PrpjReinsSettleDetailDto prpjReinsSettleDetailDto = null;
		// Numbering restarts at 1 on every call and ignores rows already in the passed list.
		int serialno = 1;
		while (result.next()) {
			try {
				// A failing row is printed and skipped. Because the add is the last step, a
				// half-filled DTO is never added.
				prpjReinsSettleDetailDto = new PrpjReinsSettleDetailDto();
				// 获取精算结算单号
				prpjReinsSettleDetailDto.setSettleNo(fjSettleDto.getSettleNo());
				// 获取账号
				prpjReinsSettleDetailDto.setAccNo(dbManager.getString(result,
						1));
				// Post-increment, so the first row gets "1" and the next "2". A row that fails
				// after this step still uses up its number.
				prpjReinsSettleDetailDto.setSerialno(serialno++ + "");
				prpjReinsSettleDetailDto.setType("1");// 产生账户交易

				// 获取再保险人代码
				prpjReinsSettleDetailDto.setReinsCode(dbManager.getString(
						result, 2));
				// 获取再保险人名称
				prpjReinsSettleDetailDto.setReinsName(dbManager.getString(
						result, 3));
				// 获取合约中间公司代码
				prpjReinsSettleDetailDto.setFreinsCode(dbManager.getString(
						result, 4));
				// 获取合约中间公司名称
				prpjReinsSettleDetailDto.setFreinsName(dbManager.getString(
						result, 5));
				// 币种

				prpjReinsSettleDetailDto.setCurrency("CNY");
				// 获取含税保费
				prpjReinsSettleDetailDto.setPremium(dbManager
						.getDouble(result, 6));
				// 获取不含税保费
				prpjReinsSettleDetailDto.setNotPremium(dbManager.getDouble(
						result, 7));
				// 增值税
				prpjReinsSettleDetailDto
						.setVatTax(dbManager.getDouble(result, 8));
				// 机构代码
				prpjReinsSettleDetailDto.setComCode(dbManager.getString(result,
						9));
				// 险种代码
				prpjReinsSettleDetailDto.setRiskCode(dbManager.getString(
						result, 10));
				// 账号类型
				prpjReinsSettleDetailDto.setAccType(dbManager.getString(result,
						11));
				// 获取业务年度
				prpjReinsSettleDetailDto.setUwYear(dbManager.getString(result,
						12));
				// 业务类型
				prpjReinsSettleDetailDto.setBusinesssType(dbManager.getString(
						result, 13));
				// 汇率
				prpjReinsSettleDetailDto.setExChangeRate(1);
				// The caller's collection is filled in place and returned. It must not be null.
				accSettleDetailList.add(prpjReinsSettleDetailDto);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return accSettleDetailList;
	}

	/**
	 * Same column layout as getSettleDetailFR. Here the reinsurer is matched through a.reinscode,
	 * and only accounts in fzpayacc with opttype 1 and acctype 12 or 13 are used. No serial number
	 * is set.
	 */
	public Collection getSettleDetailFR2(FjSettleDto fjSettleDto,
			Collection accSettleDetailList, DBManager dbManager)
			throws SQLException, Exception {

		// 构造性SQL语句
		StringBuilder sBuffer = new StringBuilder();
		// Same select list as getSettleDetailFR, so positions 1 to 13 map the same way.
		sBuffer.append(" SELECT d.accno,e.reinscode,e.reinsname,");
		sBuffer.append("e.reinscode,e.reinsname,");
		sBuffer
				.append("(d.taxPremium + d.taxfee) taxPremium,d.taxPremium  notaxPremium,"
						+ "d.taxfee,  g.comcode,g.riskcode,g.acctype,g.uwyear,g.businesstype1 ");
		sBuffer.append(" FROM ( Select C.accno, "
				+ " sum(case when C.itemcode='04' then C.itemvalue else 0.00 end) taxPremium, "
				+ " sum(case when C.itemcode='08' then C.itemvalue else 0.00 end) taxfee, "
				+ " sum(C.itemvalue) planfee from  ");
		sBuffer.append("(SELECT b.accno,b.itemcode itemcode,sum(b.itemvalue) itemvalue ");
		sBuffer
				.append(" FROM FzPlanmain a,fzPlanDetail b  WHERE a.accno = b.accno and a.serialno = b.serialno and a.reinsno = b.reinsno  ");
		sBuffer
				.append(" and ((b.itemcode ='08' and b.flag ='041') or b.itemcode ='04') ");
		sBuffer
				.append(" and exists(select * from prpdreins p where p.reinscode = a.reinscode and p.locationflag = 'D')");
		// 单引号转义，防止SQL注入
		sBuffer.append(" and a.settleno = '"
				+ String.valueOf(fjSettleDto.getSettleNo()).replace("'", "''")
				+ "' ");
		sBuffer.append(" group by b.accno,b.itemcode) C ");
		// Table e is FzPlanmain here, not Fzacc, so columns 2 to 5 come from the plan main row of
		// the account.
		sBuffer.append(" group by c.accno) D,FzPlanmain e ,fzpayacc g  ");
		// Joining FzPlanmain e on accno repeats an account once per plan main row it has, just as
		// the fzpayacc join repeats it once per pay account.
		sBuffer
				.append(" WHERE d.accno = e.accno and d.accno=g.accno and g.opttype ='1' and g.acctype in ('12','13') and d.taxfee<>0 ");
		ResultSet result = dbManager.executeQuery(sBuffer.toString());
		PrpjReinsSettleDetailDto prpjReinsSettleDetailDto = null;
		while (result.next()) {
			try {
				prpjReinsSettleDetailDto = new PrpjReinsSettleDetailDto();
				// 获取精算结算单号
				prpjReinsSettleDetailDto.setSettleNo(fjSettleDto.getSettleNo());
				// 获取账号
				prpjReinsSettleDetailDto.setAccNo(dbManager.getString(result,
						1));
				// Type "1", as in getSettleDetailFR.
				prpjReinsSettleDetailDto.setType("1");// 产生账户交易

				// 获取再保险人代码
				prpjReinsSettleDetailDto.setReinsCode(dbManager.getString(
						result, 2));
				// 获取再保险人名称
				prpjReinsSettleDetailDto.setReinsName(dbManager.getString(
						result, 3));
				// 获取合约中间公司代码
				prpjReinsSettleDetailDto.setFreinsCode(dbManager.getString(
						result, 4));
				// 获取合约中间公司名称
				prpjReinsSettleDetailDto.setFreinsName(dbManager.getString(
						result, 5));
				// 币种
				prpjReinsSettleDetailDto.setCurrency("CNY");
				// 获取含税保费
				prpjReinsSettleDetailDto.setPremium(dbManager
						.getDouble(result, 6));
				// 获取不含税保费
				prpjReinsSettleDetailDto.setNotPremium(dbManager.getDouble(
						result, 7));
				// 增值税
				prpjReinsSettleDetailDto
						.setVatTax(dbManager.getDouble(result, 8));
				// 机构代码
				prpjReinsSettleDetailDto.setComCode(dbManager.getString(result,
						9));
				// 险种代码
				prpjReinsSettleDetailDto.setRiskCode(dbManager.getString(
						result, 10));
				// 账号类型
				prpjReinsSettleDetailDto.setAccType(dbManager.getString(result,
						11));
				// 获取业务年度
				prpjReinsSettleDetailDto.setUwYear(dbManager.getString(result,
						12));
				// 业务类型
				prpjReinsSettleDetailDto.setBusinesssType(dbManager.getString(
						result, 13));
				// 汇率
				prpjReinsSettleDetailDto.setExChangeRate(1);
				accSettleDetailList.add(prpjReinsSettleDetailDto);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return accSettleDetailList;
	}

	/**
	 * Returns a new list of the distinct opttype and acctype pairs found for the settle number. It
	 * is empty when no plan matches.
	 */
	public Collection getAccOptType(String settleNo, DBManager dbManager)
			throws SQLException, Exception {
		Collection fzaccDtoList = new ArrayList();
		FzAccDto fzaccDto = null;
		// 单引号转义，防止SQL注入
		String statmentSql = " SELECT distinct a.opttype,a.acctype  FROM fzacc a, fzplanmain b  "
				+ "WHERE a.accno = b.accno  and b.settleno  = '"
				+ String.valueOf(settleNo).replace("'", "''")
				+ "' ";
		// String.valueOf turns a null settleNo into the text null, so the filter then looks for a
		// settle number spelled that way.
		ResultSet result = dbManager.executeQuery(statmentSql);
		while (result.next()) {
			try {
				// Both columns are read by label, so the select order does not matter.
				fzaccDto = new FzAccDto();
				// 获取OptType
				fzaccDto.setOptType(dbManager.getString(result, "opttype"));
				// 获取acctype
				fzaccDto.setAccType(dbManager.getString(result, "acctype"));
				fzaccDtoList.add(fzaccDto);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return fzaccDtoList;
	}

	/**
	 * Withholding rows for reinsurers with locationflag F. Only items 08 with flag 042 and item 09
	 * are counted.
	 */
	public Collection getReinsWithHoldingFR(String settleNo,
			Collection reinsWithHoldingList, DBManager dbManager)
			throws SQLException, Exception {

		// 构造性SQL语句
		StringBuilder sBuffer = new StringBuilder();
		// c.* is read by position. Columns 1 to 41 follow the column order of PrpJreinsFee, and
		// column 42 is itemvalueSum. Adding or reordering columns in that table shifts every value
		// below.
		sBuffer.append(" SELECT c.*, d.itemvalueSum   ");
		sBuffer
				.append("from PrpJreinsFee c,fzacc fz,(SELECT  a.accno,b.payno, sum(b.itemvalue) itemvalueSum ");
		sBuffer
				.append(" FROM FzPlanmain a, PrpJreinsFeeitem b  WHERE ((b.itemcode = '08'");
		sBuffer.append("and b.flag = '042') or b.itemcode ='09' ) ");
		// Fee items are tied to a plan through its paytimes, so each payment number gets its own
		// sum.
		sBuffer.append(" and a.accno = b.accno and a.paytimes = b.payno ");
		sBuffer
				.append(" and exists( select 1 from prpcreinscededreinsin t,prpdreins p where t.brokercode = p.reinscode and t.policyno =");
		sBuffer
				.append(" (select substr(tc.drcertifyno,0,21)"
						+ " from fzacc tc where tc.accno = a.accno) and p.locationflag ='F')");
		// 单引号转义，防止SQL注入
		sBuffer.append(" and a.settleno = '"
				+ String.valueOf(settleNo).replace("'", "''") + "'");
		sBuffer.append(" group by a.accno,b.payno) d ");
		// Only fees with a nonzero withheld sum for the same account and payment number are
		// returned.
		sBuffer
				.append(" WHERE c.accno = d.accno and c.accno= fz.accno and fz.opttype='1' and fz.acctype ='10' and c.payno = d.payno and d.itemvalueSum <> 0 ");
		// Each row pairs one PrpJreinsFee record with its withheld sum for the same account and
		// payment number.
		ResultSet resultSet = dbManager.executeQuery(sBuffer.toString());
		PrpjReinsWithHoldingDto prpjReinsWithHoldingDto = null;
		// A row whose read throws is printed and skipped, and later rows are still collected.
		while (resultSet.next()) {
			try {
				prpjReinsWithHoldingDto = new PrpjReinsWithHoldingDto();
				// Column 1, the account number, fills both the reins account number and the
				// account number.
				prpjReinsWithHoldingDto.setReinsaccno(dbManager.getString(resultSet,1));
				prpjReinsWithHoldingDto.setAccno(dbManager.getString(resultSet,1));
				prpjReinsWithHoldingDto.setPayaccno(dbManager.getString(resultSet,2));
				prpjReinsWithHoldingDto.setPayno(dbManager.getInt(resultSet,3));
				prpjReinsWithHoldingDto.setOpttype(dbManager.getString(resultSet,4));
				prpjReinsWithHoldingDto.setAcctype(dbManager.getString(resultSet,5));
				prpjReinsWithHoldingDto.setAcckind(dbManager.getString(resultSet,6));
				prpjReinsWithHoldingDto.setComcode(dbManager.getString(resultSet,7));
				prpjReinsWithHoldingDto.setTreatytype(dbManager.getString(resultSet,8));
				prpjReinsWithHoldingDto.setTreatyno(dbManager.getString(resultSet,9));
				prpjReinsWithHoldingDto.setSectionno(dbManager.getString(resultSet,10));
				prpjReinsWithHoldingDto.setTreatyname(dbManager.getString(resultSet,11));
				prpjReinsWithHoldingDto.setAccperiod(dbManager.getString(resultSet,12));
				prpjReinsWithHoldingDto.setReinstype(dbManager.getString(resultSet,13));
				prpjReinsWithHoldingDto.setReinscode(dbManager.getString(resultSet,14));
				prpjReinsWithHoldingDto.setReinsname(dbManager.getString(resultSet,15));
				prpjReinsWithHoldingDto.setUwyear(dbManager.getString(resultSet,16));
				prpjReinsWithHoldingDto.setClasscode(dbManager.getString(resultSet,17));
				prpjReinsWithHoldingDto.setRiskcode(dbManager.getString(resultSet,18));
				prpjReinsWithHoldingDto.setCurrency1(dbManager.getString(resultSet,19));
				prpjReinsWithHoldingDto.setPlanfee(dbManager.getDouble(resultSet,20));
				prpjReinsWithHoldingDto.setRemark(dbManager.getString(resultSet,21));
				prpjReinsWithHoldingDto.setSepeflag(dbManager.getString(resultSet,22));
				prpjReinsWithHoldingDto.setMakecomcode(dbManager.getString(resultSet,23));
				prpjReinsWithHoldingDto.setAccdate(dbManager.getDateTime(resultSet,13,24));
				prpjReinsWithHoldingDto.setCreatercode(dbManager.getString(resultSet,25));
				prpjReinsWithHoldingDto.setCreatedate(dbManager.getDateTime(resultSet,13,26));
				prpjReinsWithHoldingDto.setBelongtype(dbManager.getString(resultSet,27));
				// Positions 28 to 34 of c.* are not read. These fields are set to empty values
				// instead.
				prpjReinsWithHoldingDto.setCentercode1("");
				prpjReinsWithHoldingDto.setBranchcode("");
				prpjReinsWithHoldingDto.setAccbooktype("");
				prpjReinsWithHoldingDto.setAccbookcode("");
				prpjReinsWithHoldingDto.setYearmonth("");
				prpjReinsWithHoldingDto.setVoucherno1("");
				prpjReinsWithHoldingDto.setVoucherno2("");
				// The rate is fixed at 1, while the converted amount at position 35 is still read
				// from the fee row.
				prpjReinsWithHoldingDto.setExchangerate(1);
				prpjReinsWithHoldingDto.setPlanfeecny(dbManager.getDouble(resultSet,35));
				prpjReinsWithHoldingDto.setPayreffee(dbManager.getDouble(resultSet,36));
				prpjReinsWithHoldingDto.setRealpayreffee(dbManager.getDouble(resultSet,37));
				prpjReinsWithHoldingDto.setFlag(dbManager.getString(resultSet,38));
				prpjReinsWithHoldingDto.setFreinscode(dbManager.getString(resultSet,39));
				prpjReinsWithHoldingDto.setFreinsname(dbManager.getString(resultSet,40));
				prpjReinsWithHoldingDto.setBusinesstype1(dbManager.getString(resultSet,41));
				// The balance is the summed item value from d, not a column of PrpJreinsFee.
				prpjReinsWithHoldingDto.setWithHoldingBalance(dbManager.getDouble(resultSet,42));// 余额
				// The settlement number comes from the argument rather than a column, so it keeps
				// the quotes that the SQL copy had doubled.
				prpjReinsWithHoldingDto.setSettleNo(settleNo);// 精算结算单号
				// Every record starts with payment status "0".
				prpjReinsWithHoldingDto.setPaymentStatus("0");
				reinsWithHoldingList.add(prpjReinsWithHoldingDto);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return reinsWithHoldingList;
	}

	/**
	 * Withholding rows for accounts with opttype 0 and acctype 10, where the intermediate company
	 * has locationflag F. The columns are listed explicitly, so the positions below follow this
	 * select list.
	 */
	public Collection getReinsWithHoldingFaC(String settleNo,
			Collection reinsWithHoldingList, DBManager dbManager)
			throws SQLException, Exception {

		// Aggregates fzplandetail items per account, fee record and payment number. Fee and plan
		// fields come from PrpJreinsFee d, and reinsurer fields come from fzacc a.
		StringBuffer sBuffer = new StringBuffer();
		sBuffer
				.append("select a.ACCNO,d.payaccno,d.payno,a.opttype,a.acctype,a.acckind,a.comcode, d.treatytype, d.treatyno, ");
		sBuffer
				.append("d.sectionno, d.treatyname,d.accperiod,d.reinstype,a.ReinsCode,a.ReinsName, a.uwyear, d.classcode,d.riskcode,");
		sBuffer
				.append("d.currency1, sum(e.itemvalue) planfee,a.remarks, d.sepeflag,d.makecomcode,d.accdate,d.creatercode, d.createdate,d.belongtype,a.freinscode, ");
		// sum(e.itemvalue) is selected twice. Column 20 as plan fee and column 32 as balance
		// therefore always carry the same amount.
		sBuffer
				.append("a.freinsname, d.businesstype1, b.settleno,sum(e.itemvalue) planfee ");
		sBuffer
				.append("from fzacc a,fzplanmain b, FjSettle c,PrpJreinsFee d,fzplandetail e,prpdreins f ");
		// The FjSettle join only requires a settlement row to exist for b.settleno, since no
		// FjSettle column is selected.
		sBuffer
				.append("where b.PayTimes = d.PayNo and d.accno = a.accno and a.accno = b.accno and b.settleno = c.settleno ");
		// Concatenating itemcode and flag selects code 08 with flag 1, alongside every item 09.
		sBuffer
				.append("and b.accno = e.accno and b.serialno = e.serialno and b.reinsno = e.reinsno and ((e.itemcode || e.flag) = '081' or e.itemcode='09') ");
		// 单引号转义，防止SQL注入
		sBuffer
				.append(" and a.freinscode = f.reinscode and f.locationflag = 'F' and b.settleno = '"
						+ String.valueOf(settleNo).replace("'", "''")
						+ "' and a.AccType = '10' and a.opttype ='0' ");
		sBuffer
				.append(" group by a.ACCNO,d.payaccno,d.payno,a.opttype,a.acctype, a.acckind,a.comcode,d.treatytype, d.treatyno,d.sectionno,d.treatyname,");
		sBuffer
				.append("d.accperiod,d.reinstype, a.ReinsCode, a.ReinsName, a.uwyear,d.classcode,d.riskcode,d.currency1,a.remarks,d.sepeflag,d.makecomcode,");
		// Groups whose summed item value is zero are dropped by the having clause.
		sBuffer
				.append("d.accdate,d.creatercode, d.createdate, d.belongtype,a.freinscode,a.freinsname,d.businesstype1,b.settleno having sum(e.itemvalue) <> 0 ");
		ResultSet resultSet = dbManager.executeQuery(sBuffer.toString());
		PrpjReinsWithHoldingDto prpjReinsWithHoldingDto = null;
		while (resultSet.next()) {
			try {
				prpjReinsWithHoldingDto = new PrpjReinsWithHoldingDto();
				// The account number at position 1 fills both reinsaccno and accno.
				prpjReinsWithHoldingDto.setReinsaccno(dbManager.getString(resultSet,1));
				prpjReinsWithHoldingDto.setAccno(dbManager.getString(resultSet,1));
				prpjReinsWithHoldingDto.setPayaccno(dbManager.getString(resultSet,2));
				prpjReinsWithHoldingDto.setPayno(dbManager.getInt(resultSet,3));
				prpjReinsWithHoldingDto.setOpttype(dbManager.getString(resultSet,4));
				prpjReinsWithHoldingDto.setAcctype(dbManager.getString(resultSet,5));
				prpjReinsWithHoldingDto.setAcckind(dbManager.getString(resultSet,6));
				prpjReinsWithHoldingDto.setComcode(dbManager.getString(resultSet,7));
				prpjReinsWithHoldingDto.setTreatytype(dbManager.getString(resultSet,8));
				prpjReinsWithHoldingDto.setTreatyno(dbManager.getString(resultSet,9));
				prpjReinsWithHoldingDto.setSectionno(dbManager.getString(resultSet,10));
				prpjReinsWithHoldingDto.setTreatyname(dbManager.getString(resultSet,11));
				prpjReinsWithHoldingDto.setAccperiod(dbManager.getString(resultSet,12));
				prpjReinsWithHoldingDto.setReinstype(dbManager.getString(resultSet,13));
				prpjReinsWithHoldingDto.setReinscode(dbManager.getString(resultSet,14));
				prpjReinsWithHoldingDto.setReinsname(dbManager.getString(resultSet,15));
				prpjReinsWithHoldingDto.setUwyear(dbManager.getString(resultSet,16));
				prpjReinsWithHoldingDto.setClasscode(dbManager.getString(resultSet,17));
				prpjReinsWithHoldingDto.setRiskcode(dbManager.getString(resultSet,18));
				prpjReinsWithHoldingDto.setCurrency1(dbManager.getString(resultSet,19));
				prpjReinsWithHoldingDto.setPlanfee(dbManager.getDouble(resultSet,20));
				prpjReinsWithHoldingDto.setRemark(dbManager.getString(resultSet,21));
				prpjReinsWithHoldingDto.setSepeflag(dbManager.getString(resultSet,22));
				prpjReinsWithHoldingDto.setMakecomcode(dbManager.getString(resultSet,23));
				prpjReinsWithHoldingDto.setAccdate(dbManager.getDateTime(resultSet,13,24));
				prpjReinsWithHoldingDto.setCreatercode(dbManager.getString(resultSet,25));
				prpjReinsWithHoldingDto.setCreatedate(dbManager.getDateTime(resultSet,13,26));
				prpjReinsWithHoldingDto.setBelongtype(dbManager.getString(resultSet,27));
				prpjReinsWithHoldingDto.setCentercode1("");
				prpjReinsWithHoldingDto.setBranchcode("");
				prpjReinsWithHoldingDto.setAccbooktype("");
				prpjReinsWithHoldingDto.setAccbookcode("");
				prpjReinsWithHoldingDto.setYearmonth("");
				prpjReinsWithHoldingDto.setVoucherno1("");
				prpjReinsWithHoldingDto.setVoucherno2("");
				// Exchange rate and the converted and paid amounts are set to zero here, while
				// getReinsWithHoldingFR sets a rate of 1 and reads the amounts.
				prpjReinsWithHoldingDto.setExchangerate(0);
				prpjReinsWithHoldingDto.setPlanfeecny(0);
				prpjReinsWithHoldingDto.setPayreffee(0);
				prpjReinsWithHoldingDto.setRealpayreffee(0);
				prpjReinsWithHoldingDto.setFlag("");
				prpjReinsWithHoldingDto.setFreinscode(dbManager.getString(resultSet,28));
				prpjReinsWithHoldingDto.setFreinsname(dbManager.getString(resultSet,29));
				prpjReinsWithHoldingDto.setBusinesstype1(dbManager.getString(resultSet,30));
				// Column 31 is b.settleno, which the where clause fixes to the settle number
				// passed in.
				prpjReinsWithHoldingDto.setSettleNo(dbManager.getString(resultSet,31));// 获取精算结算单号
				prpjReinsWithHoldingDto.setWithHoldingBalance(dbManager.getDouble(resultSet,32));// 获取余额
				// Every record starts with payment status "0".
				prpjReinsWithHoldingDto.setPaymentStatus("0");
				reinsWithHoldingList.add(prpjReinsWithHoldingDto);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return reinsWithHoldingList;
	}

	/**
	 * 摊回 合约级
	 * 
	 * @param settleNo
	 * @param reinsWithHoldingList
	 * @param dbManager
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection getReinsWithHoldingTR(String settleNo, Collection reinsWithHoldingList, DBManager dbManager) throws SQLException, Exception {
		// The select lists sum(d.itemvalue) twice, as columns 21 and 33, so planfee and the
		// withholding balance read below always hold the same amount. The having clause drops any
		// group whose items add up to zero, so such a group yields no record.
		StringBuffer statmentSql = new StringBuffer();
		// single quotes are doubled so the value stays inside the SQL literal
		statmentSql
		.append(" select c.reinsaccno,a.ACCNO,c.payaccno,c.payno,a.opttype,a.acctype,a.acckind,a.comcode,c.treatytype,c.treatyno, c.sectionno,")
		.append("c.treatyname,c.accperiod,c.reinstype,c.ReinsCode, c.ReinsName,c.uwyear, c.classcode,c.riskcode,c.currency1,sum(d.itemvalue) planfee, ")
		.append("a.remarks,c.sepeflag,c.makecomcode,c.accdate,c.creatercode,c.createdate, c.belongtype, c.freinscode,c.freinsname,c.businesstype1, ")
		.append("b.settleno,sum(d.itemvalue) planfee ")
		.append("from fzacc a,fzplanmain b,prpjreinssubfee c, prpjreinssubfeeitem d,prpdreins f")
		.append(" where a.accno = b.accno and b.accno = c.accno and b.paytimes= c.payno and c.reinsaccno  = d.reinsaccno and c.accno=  d.accno ")
		.append("and c.payaccno = d.payaccno and c.payno = d.payno   and c.freinscode = f.reinscode and f.locationflag = 'F' and ((d.itemcode || d.flag) = '081' or d.itemcode='09') ")
		.append(" and b.settleno = '"+(settleNo == null ? null : settleNo.replace("'", "''"))+"' and a.AccType  in ( '12' ,'13') and a.opttype ='0'  ")
		.append("  group by c.reinsaccno,a.ACCNO, c.payaccno,c.payno,a.opttype, a.acctype,a.acckind,a.comcode, c.treatytype,c.treatyno,")
		.append(" c.sectionno, c.treatyname,c.accperiod,c.reinstype,c.ReinsCode,c.ReinsName,c.uwyear,c.classcode,c.riskcode,")
		.append("c.currency1, a.remarks,c.sepeflag,c.makecomcode,c.accdate,c.creatercode,c.createdate,c.belongtype,c.freinscode,c.freinsname,c.businesstype1,b.settleno having sum(d.itemvalue) <> 0 ");    

		// If settleNo is null, concatenation writes the text null between the quotes. The filter
		// then looks for a settlement number spelled that way and does not fail.
		ResultSet resultSet = dbManager.executeQuery(statmentSql.toString());
		PrpjReinsWithHoldingDto prpjReinsWithHoldingDto = null;
		while (resultSet.next()) {
			// Each row is read inside its own try, and the add is the last statement. A row whose
			// read throws is printed and left out, and later rows are still collected.
			try {

				prpjReinsWithHoldingDto = new PrpjReinsWithHoldingDto();
				// Here reinsaccno has its own source column, from prpjreinssubfee c, instead of
				// repeating the account number as the fee-based readers do.
				prpjReinsWithHoldingDto.setReinsaccno(dbManager.getString(resultSet, 1));
				prpjReinsWithHoldingDto.setAccno(dbManager.getString(resultSet, 2));
				prpjReinsWithHoldingDto.setPayaccno(dbManager.getString(resultSet, 3));
				prpjReinsWithHoldingDto.setPayno(dbManager.getInt(resultSet, 4));
				prpjReinsWithHoldingDto.setOpttype(dbManager.getString(resultSet, 5));
				prpjReinsWithHoldingDto.setAcctype(dbManager.getString(resultSet, 6));
				prpjReinsWithHoldingDto.setAcckind(dbManager.getString(resultSet, 7));
				prpjReinsWithHoldingDto.setComcode(dbManager.getString(resultSet, 8));
				prpjReinsWithHoldingDto.setTreatytype(dbManager.getString(resultSet, 9));
				prpjReinsWithHoldingDto.setTreatyno(dbManager.getString(resultSet, 10));
				prpjReinsWithHoldingDto.setSectionno(dbManager.getString(resultSet, 11));
				prpjReinsWithHoldingDto.setTreatyname(dbManager.getString(resultSet, 12));
				prpjReinsWithHoldingDto.setAccperiod(dbManager.getString(resultSet, 13));
				prpjReinsWithHoldingDto.setReinstype(dbManager.getString(resultSet, 14));
				prpjReinsWithHoldingDto.setReinscode(dbManager.getString(resultSet, 15));
				prpjReinsWithHoldingDto.setReinsname(dbManager.getString(resultSet, 16));
				prpjReinsWithHoldingDto.setUwyear(dbManager.getString(resultSet, 17));
				prpjReinsWithHoldingDto.setClasscode(dbManager.getString(resultSet, 18));
				prpjReinsWithHoldingDto.setRiskcode(dbManager.getString(resultSet, 19));
				prpjReinsWithHoldingDto.setCurrency1(dbManager.getString(resultSet, 20));
				prpjReinsWithHoldingDto.setPlanfee(dbManager.getDouble(resultSet, 21));
				prpjReinsWithHoldingDto.setRemark(dbManager.getString(resultSet, 22));
				prpjReinsWithHoldingDto.setSepeflag(dbManager.getString(resultSet, 23));
				prpjReinsWithHoldingDto.setMakecomcode(dbManager.getString(resultSet, 24));
				prpjReinsWithHoldingDto.setAccdate(dbManager.getDateTime(resultSet, 13, 25));
				prpjReinsWithHoldingDto.setCreatercode(dbManager.getString(resultSet, 26));
				prpjReinsWithHoldingDto.setCreatedate(dbManager.getDateTime(resultSet, 13, 27));
				prpjReinsWithHoldingDto.setBelongtype(dbManager.getString(resultSet, 28));
				// These fields have no source column in this query and are filled with fixed empty
				// strings or zeros.
				prpjReinsWithHoldingDto.setCentercode1("");
				prpjReinsWithHoldingDto.setBranchcode("");
				prpjReinsWithHoldingDto.setAccbooktype("");	
				prpjReinsWithHoldingDto.setAccbookcode("");
				prpjReinsWithHoldingDto.setYearmonth("");
				prpjReinsWithHoldingDto.setVoucherno1("");
				prpjReinsWithHoldingDto.setVoucherno2("");				
				prpjReinsWithHoldingDto.setExchangerate(0.0d);
				prpjReinsWithHoldingDto.setPlanfeecny(0.0d);
				prpjReinsWithHoldingDto.setPayreffee(0.0d);
				prpjReinsWithHoldingDto.setRealpayreffee(0.0d);				
				prpjReinsWithHoldingDto.setFlag("");						
				prpjReinsWithHoldingDto.setFreinscode(dbManager.getString(resultSet, 29));
				prpjReinsWithHoldingDto.setFreinsname(dbManager.getString(resultSet, 30));
				prpjReinsWithHoldingDto.setBusinesstype1(dbManager.getString(resultSet, 31));
				prpjReinsWithHoldingDto.setSettleNo(dbManager.getString(resultSet, 32));
				prpjReinsWithHoldingDto.setWithHoldingBalance(dbManager.getDouble(resultSet, 33));
				prpjReinsWithHoldingDto.setPaymentStatus("0");
				// The caller's collection is appended to rather than replaced, and the same
				// instance is returned. Passing one collection to several of these methods gathers
				// all their records together.
				reinsWithHoldingList.add(prpjReinsWithHoldingDto);

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return reinsWithHoldingList;
	}

	/**
	 * 借方摊回
	 * 
	 * @param settleNo
	 * @param reinsWithHoldingList
	 * @param dbManager
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection getReinsWithHoldingFR2(String settleNo, Collection reinsWithHoldingList, DBManager dbManager) throws SQLException, Exception {
		StringBuilder builder = new StringBuilder();
		// Only items with code 08 and flag 042, or code 09, are summed per accno and payno. The
		// exists clause keeps only plan rows whose reinsurer has location flag F.
		builder.append(" SELECT c.*, d.itemvalueSum   from PrpJreinsFee c,fzacc fz,(SELECT  a.accno,b.payno,  sum(b.itemvalue) itemvalueSum  FROM FzPlanmain a, PrpJreinsFeeitem b  WHERE ((b.itemcode = '08'and b.flag = '042') or b.itemcode ='09' )  and a.accno = b.accno and a.paytimes = b.payno ");
		builder.append(" and exists(select * from prpdreins p where p.reinscode = a.reinscode and p.locationflag = 'F') "); 
		// single quotes are doubled so the value stays inside the SQL literal
		builder.append(" and a.settleno = '" + (settleNo == null ? null : settleNo.replace("'", "''")) + "'");
		builder.append(" group by a.accno,b.payno ) d ");
		// Unlike the contract-level query, this one takes accounts with opttype 1 and drops no
		// zero-sum groups.
		builder.append(" WHERE c.accno = d.accno and c.payno=d.payno and c.accno = fz.accno and fz.opttype ='1' and fz.acctype in ('12','13') ");
		ResultSet resultSet = dbManager.executeQuery(builder.toString());
		PrpjReinsWithHoldingDto prpjReinsWithHoldingDto = null;
		// A row whose read throws is printed and skipped, and later rows continue.
		while (resultSet.next()) {
			try {

				prpjReinsWithHoldingDto = new PrpjReinsWithHoldingDto();
				// Columns come from c.*, so every position read below follows the column order of
				// PrpJreinsFee. Adding, dropping or reordering a column in that table shifts all
				// of these reads. Position 1 fills both reinsaccno and accno.
				prpjReinsWithHoldingDto.setReinsaccno(dbManager.getString(resultSet, 1));
				prpjReinsWithHoldingDto.setAccno(dbManager.getString(resultSet, 1));
				prpjReinsWithHoldingDto.setPayaccno(dbManager.getString(resultSet, 2));
				prpjReinsWithHoldingDto.setPayno(dbManager.getInt(resultSet, 3));
				prpjReinsWithHoldingDto.setOpttype(dbManager.getString(resultSet, 4));
				prpjReinsWithHoldingDto.setAcctype(dbManager.getString(resultSet, 5));
				prpjReinsWithHoldingDto.setAcckind(dbManager.getString(resultSet, 6));
				prpjReinsWithHoldingDto.setComcode(dbManager.getString(resultSet, 7));
				prpjReinsWithHoldingDto.setTreatytype(dbManager.getString(resultSet, 8));
				prpjReinsWithHoldingDto.setTreatyno(dbManager.getString(resultSet, 9));
				prpjReinsWithHoldingDto.setSectionno(dbManager.getString(resultSet, 10));
				prpjReinsWithHoldingDto.setTreatyname(dbManager.getString(resultSet, 11));
				prpjReinsWithHoldingDto.setAccperiod(dbManager.getString(resultSet, 12));
				prpjReinsWithHoldingDto.setReinstype(dbManager.getString(resultSet, 13));
				prpjReinsWithHoldingDto.setReinscode(dbManager.getString(resultSet, 14));
				prpjReinsWithHoldingDto.setReinsname(dbManager.getString(resultSet, 15));
				prpjReinsWithHoldingDto.setUwyear(dbManager.getString(resultSet, 16));
				prpjReinsWithHoldingDto.setClasscode(dbManager.getString(resultSet, 17));
				prpjReinsWithHoldingDto.setRiskcode(dbManager.getString(resultSet, 18));
				prpjReinsWithHoldingDto.setCurrency1(dbManager.getString(resultSet, 19));
				prpjReinsWithHoldingDto.setPlanfee(dbManager.getDouble(resultSet, 20));
				prpjReinsWithHoldingDto.setRemark(dbManager.getString(resultSet, 21));
				prpjReinsWithHoldingDto.setSepeflag(dbManager.getString(resultSet, 22));
				prpjReinsWithHoldingDto.setMakecomcode(dbManager.getString(resultSet, 23));
				prpjReinsWithHoldingDto.setAccdate(dbManager.getDateTime(resultSet, 13, 24));
				prpjReinsWithHoldingDto.setCreatercode(dbManager.getString(resultSet, 25));
				prpjReinsWithHoldingDto.setCreatedate(dbManager.getDateTime(resultSet, 13, 26));
				prpjReinsWithHoldingDto.setBelongtype(dbManager.getString(resultSet, 27));
				prpjReinsWithHoldingDto.setCentercode1("");
				prpjReinsWithHoldingDto.setBranchcode("");
				prpjReinsWithHoldingDto.setAccbooktype("");	
				prpjReinsWithHoldingDto.setAccbookcode("");
				prpjReinsWithHoldingDto.setYearmonth("");
				prpjReinsWithHoldingDto.setVoucherno1("");
				prpjReinsWithHoldingDto.setVoucherno2("");
				// The exchange rate is fixed at 1.0 here, while the contract-level query sets it
				// to 0.0.
				prpjReinsWithHoldingDto.setExchangerate(1.0d);
				prpjReinsWithHoldingDto.setPlanfeecny(dbManager.getDouble(resultSet, 35));
				prpjReinsWithHoldingDto.setPayreffee(dbManager.getDouble(resultSet, 36));
				prpjReinsWithHoldingDto.setRealpayreffee(dbManager.getDouble(resultSet, 37));
				prpjReinsWithHoldingDto.setFlag(dbManager.getString(resultSet, 38));
				prpjReinsWithHoldingDto.setFreinscode(dbManager.getString(resultSet, 39));	
				prpjReinsWithHoldingDto.setFreinsname(dbManager.getString(resultSet, 40));
				prpjReinsWithHoldingDto.setBusinesstype1(dbManager.getString(resultSet, 41));				
				// itemvalueSum is selected after c.*, so it sits at one past the column count of
				// c.*. For example, position 42 holds it only when c.* has 41 columns.
				prpjReinsWithHoldingDto.setWithHoldingBalance(dbManager.getDouble(resultSet, 42));				
				// The settlement number is taken from the argument rather than from a column, so a
				// null argument stays null here.
				prpjReinsWithHoldingDto.setSettleNo(settleNo);
				prpjReinsWithHoldingDto.setPaymentStatus("0");
				reinsWithHoldingList.add(prpjReinsWithHoldingDto);

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return reinsWithHoldingList;
	}

	/**
	 * 不含票分保金额的再保退付<br>
	 * 
	 * @param settleNo
	 *            结算号
	 * @param swithDetailList
	 *            明细数据集合
	 * @param dbManager
	 *            dbmanager
	 * @return 明细数据集合
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection getReinsWithHoldingItemFaC(String settleNo, Collection swithDetailList, DBManager dbManager) throws SQLException, Exception {
		// The test (e.itemcode || e.flag) = '081' compares the joined text, so code 08 with flag 1
		// passes, and so would code 0 with flag 81. Rows with itemvalue 0 are removed before
		// summing, but a group whose nonzero items cancel out is still returned. The reinsacno
		// alias is a.ACCNO, so reinsaccno and accNo always match. Columns 10 and 13 are the same
		// sum, so itemValue and planFeeCNY always match.
		StringBuffer statmentSql = new StringBuffer();
		// single quotes are doubled so the value stays inside the SQL literal
		statmentSql
		.append("select a.ACCNO reinsacno, a.ACCNO,d.payaccno,d.payno, e.itemno, e.itemcode, e.itemname, '0' itemrate,")
		.append(" e.currency,sum(e.itemvalue), 'D' itemflag,e.exchrate,sum(e.itemvalue), e.flag, d.riskcode,d.businesstype1, e.policytype ")
		.append(" from fzacc a,fzplanmain   b, FjSettle     c, PrpJreinsFee d,fzplandetail e,prpdreins    f  ")
		.append(" where b.PayTimes = d.PayNo and d.accno = a.accno  and a.accno = b.accno  and b.settleno = c.settleno ")
		.append(" and b.accno = e.accno  and b.serialno = e.serialno and b.reinsno = e.reinsno and ((e.itemcode || e.flag) = '081' or e.itemcode = '09') ")
		.append(" and e.itemvalue <> 0 and a.freinscode = f.reinscode and f.locationflag = 'F' and b.settleno = '" + (settleNo == null ? null : settleNo.replace("'", "''")) +"'  and a.AccType = '10' and a.opttype = '0' ")
		.append(" group by a.ACCNO,  d.payaccno, d.payno, e.itemno, e.itemcode, e.itemname, e.currency, e.exchrate, e.flag,d.riskcode,d.businesstype1, e.policytype " );
		// Each row is one item line aggregated per account, fee record and item. The item flag is
		// the constant 'D' and the item rate is the constant '0'.
		ResultSet resultSet = dbManager.executeQuery(statmentSql.toString());
		PrpjReinsWithHoldingItemDto prpjReinsWithHoldingItemDto = null;
		// A row whose read throws is printed and skipped, because the add comes after every read.
		while (resultSet.next()) {
			try {

				prpjReinsWithHoldingItemDto = new PrpjReinsWithHoldingItemDto();
				prpjReinsWithHoldingItemDto.setReinsaccno(dbManager.getString(resultSet, 1));
				prpjReinsWithHoldingItemDto.setAccNo(dbManager.getString(resultSet, 2));
				prpjReinsWithHoldingItemDto.setPayAccNo(dbManager.getString(resultSet, 3));
				prpjReinsWithHoldingItemDto.setPayNo(dbManager.getInt(resultSet, 4));
				prpjReinsWithHoldingItemDto.setItemNo(dbManager.getInt(resultSet, 5));
				prpjReinsWithHoldingItemDto.setItemCode(dbManager.getString(resultSet, 6));
				prpjReinsWithHoldingItemDto.setItemName(dbManager.getString(resultSet, 7));
				// Position 8 is the literal '0' read as a double, so itemRate is always 0 for
				// these rows.
				prpjReinsWithHoldingItemDto.setItemRate(dbManager.getDouble(resultSet, 8));
				prpjReinsWithHoldingItemDto.setCurrency1(dbManager.getString(resultSet, 9));
				prpjReinsWithHoldingItemDto.setItemValue(dbManager.getDouble(resultSet, 10));
				prpjReinsWithHoldingItemDto.setItemFlag(dbManager.getString(resultSet, 11));
				prpjReinsWithHoldingItemDto.setExchangeRate(dbManager.getDouble(resultSet, 12));
				prpjReinsWithHoldingItemDto.setPlanFeeCNY(dbManager.getDouble(resultSet, 13));
				prpjReinsWithHoldingItemDto.setFlag(dbManager.getString(resultSet, 14));
				prpjReinsWithHoldingItemDto.setRiskCode(dbManager.getString(resultSet, 15));
				prpjReinsWithHoldingItemDto.setBusinessType1(dbManager.getString(resultSet, 16));		
				prpjReinsWithHoldingItemDto.setPolicyType(dbManager.getString(resultSet, 17));
				swithDetailList.add(prpjReinsWithHoldingItemDto);

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return swithDetailList;
	}

	/**
	 * 不含票分保金额的摊回<br>
	 * 
	 * @param settleNo
	 *            结算号
	 * @param swithDetailList
	 *            明细数据集合
	 * @param dbManager
	 *            dbmanager
	 * @return 明细数据集合
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection getReinsWithHoldingItemTR(String settleNo, Collection swithDetailList, DBManager dbManager) throws SQLException, Exception {
		// This query matches items the same way as the one above, but takes account types 12 and
		// 13 instead of 10. It groups on d.itemrate, so items that differ only in rate give
		// separate records. Columns 10 and 13 are the same sum, so itemValue and planFeeCNY always
		// match.
		StringBuffer statmentSql = new StringBuffer();
		// single quotes are doubled so the value stays inside the SQL literal
		statmentSql
		.append("select c.reinsaccno,  a.ACCNO,c.payaccno, c.payno, d.itemno,d.itemcode, d.itemname,d.itemrate, d.currency1,")
		.append(" sum(d.itemvalue),'D' itemflag, d.exchangerate,sum(d.itemvalue),d.flag,c.riskcode,c.businesstype1,d.policytype ")
		.append("from fzacc a,fzplanmain b,prpjreinssubfee c,prpjreinssubfeeitem d, prpdreins f ")
		.append("where a.accno = b.accno and b.accno = c.accno  and b.accno = c.accno  and b.paytimes = c.payno and c.reinsaccno = d.reinsaccno ")
		.append("and c.accno = d.accno  and c.payaccno = d.payaccno  and c.payno = d.payno  and c.freinscode = f.reinscode  and f.locationflag = 'F' ")
		.append(" and ((d.itemcode || d.flag) = '081' or d.itemcode = '09') and d.itemvalue <>0 and b.settleno = '" + (settleNo == null ? null : settleNo.replace("'", "''")) + "' and a.AccType in ('12', '13') and a.opttype = '0' ")
		.append("group by c.reinsaccno,a.ACCNO, c.payaccno,c.payno,d.itemno, d.itemcode,d.itemname, d.itemrate, d.currency1, d.exchangerate,d.flag, " )
		.append(" c.riskcode,c.businesstype1,d.policytype " );
		// Unlike the FaC version, the rate comes from d.itemrate and reinsaccno comes from the
		// subfee table c.
		ResultSet resultSet = dbManager.executeQuery(statmentSql.toString());
		PrpjReinsWithHoldingItemDto prpjReinsWithHoldingItemDto = null;
		while (resultSet.next()) {
			try {

				prpjReinsWithHoldingItemDto = new PrpjReinsWithHoldingItemDto();
				prpjReinsWithHoldingItemDto.setReinsaccno(dbManager.getString(resultSet, 1));
				prpjReinsWithHoldingItemDto.setAccNo(dbManager.getString(resultSet, 2));
				prpjReinsWithHoldingItemDto.setPayAccNo(dbManager.getString(resultSet, 3));
				prpjReinsWithHoldingItemDto.setPayNo(dbManager.getInt(resultSet, 4));
				prpjReinsWithHoldingItemDto.setItemNo(dbManager.getInt(resultSet, 5));
				prpjReinsWithHoldingItemDto.setItemCode(dbManager.getString(resultSet, 6));
				prpjReinsWithHoldingItemDto.setItemName(dbManager.getString(resultSet, 7));
				// itemRate here is the stored rate of the subfee item.
				prpjReinsWithHoldingItemDto.setItemRate(dbManager.getDouble(resultSet, 8));
				prpjReinsWithHoldingItemDto.setCurrency1(dbManager.getString(resultSet, 9));
				prpjReinsWithHoldingItemDto.setItemValue(dbManager.getDouble(resultSet, 10));
				prpjReinsWithHoldingItemDto.setItemFlag(dbManager.getString(resultSet, 11));
				prpjReinsWithHoldingItemDto.setExchangeRate(dbManager.getDouble(resultSet, 12));
				prpjReinsWithHoldingItemDto.setPlanFeeCNY(dbManager.getDouble(resultSet, 13));
				prpjReinsWithHoldingItemDto.setFlag(dbManager.getString(resultSet, 14));
				prpjReinsWithHoldingItemDto.setRiskCode(dbManager.getString(resultSet, 15));
				prpjReinsWithHoldingItemDto.setBusinessType1(dbManager.getString(resultSet, 16));	
				prpjReinsWithHoldingItemDto.setPolicyType(dbManager.getString(resultSet, 17));	
				swithDetailList.add(prpjReinsWithHoldingItemDto);

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return swithDetailList;
	}

    /**
     * Appends to the caller's swithDetailList and returns that same collection, so rows from
     * several calls can gather in one list.
     */
    public Collection getReinsWithHoldingItemFR(String settleNo,
                                                Collection swithDetailList, DBManager dbManager) throws SQLException, Exception{
            // Selects fee items of one settlement: code '08' with flag '042', or any code '09',
            // with a non-zero value. The account's fzacc row must have opttype '1' and acctype
            // '10', and the policy's reinsurer must have locationflag 'F'. The policy number is
            // the first 21 characters of the account's drcertifyno.
            String statmentSql =" SELECT b.* "
            	+ " FROM FzPlanmain a, PrpJreinsFeeitem b ,fzacc fz "			        	
            	+ " WHERE ((b.itemcode = '08'and b.flag = '042') or b.itemcode ='09' ) "		       
            	+ " and exists( select 1 from prpcreinscededreinsin t,prpdreins p where t.brokercode = p.reinscode and t.policyno = (select substr(tc.drcertifyno,0,21) from fzacc tc where tc.accno = a.accno) and p.locationflag ='F')"
            	+ " and a.accno = b.accno and a.paytimes = b.payno "	
            	+ " and a.accno = fz.accno and fz.opttype ='1' and fz.acctype ='10' "
            	+ " and b.itemvalue <>0 "
            	+ " and a.settleno = '" + escapeQuotes(settleNo) + "' "; // 结算单号

            // b.* returns only PrpJreinsFeeitem columns. FzPlanmain and fzacc act purely as
            // filters.
            ResultSet resultSet = dbManager.executeQuery(statmentSql);
            PrpjReinsWithHoldingItemDto prpjReinsWithHoldingItemDto = null;
            // Columns are read by position from b.*, so the mapping follows the column order of
            // PrpJreinsFeeitem. Column 10 is not read, and itemFlag is always "D". Column 1 fills
            // both reinsaccno and accNo.
            while (resultSet.next()) {
            	// A failure on one row is only printed, so that row is dropped and the loop goes
            	// on. The result can therefore be shorter than the query. A null swithDetailList
            	// makes each add fail this way, and null is returned.
            	try {
                prpjReinsWithHoldingItemDto  = new PrpjReinsWithHoldingItemDto();
                prpjReinsWithHoldingItemDto.setReinsaccno(dbManager.getString(resultSet,1));
                prpjReinsWithHoldingItemDto.setAccNo(dbManager.getString(resultSet,1));
                prpjReinsWithHoldingItemDto.setPayAccNo(dbManager.getString(resultSet,2));
                prpjReinsWithHoldingItemDto.setPayNo(dbManager.getInt(resultSet,3));
                prpjReinsWithHoldingItemDto.setItemNo(dbManager.getInt(resultSet,4));
                prpjReinsWithHoldingItemDto.setItemCode(dbManager.getString(resultSet,5));
                prpjReinsWithHoldingItemDto.setItemName(dbManager.getString(resultSet,6));
                prpjReinsWithHoldingItemDto.setItemRate(dbManager.getDouble(resultSet,7));
                prpjReinsWithHoldingItemDto.setCurrency1(dbManager.getString(resultSet,8));
                prpjReinsWithHoldingItemDto.setItemValue(dbManager.getDouble(resultSet,9));
                prpjReinsWithHoldingItemDto.setItemFlag("D");
                prpjReinsWithHoldingItemDto.setExchangeRate(dbManager.getDouble(resultSet,11));
                prpjReinsWithHoldingItemDto.setPlanFeeCNY(dbManager.getDouble(resultSet,12));
                prpjReinsWithHoldingItemDto.setFlag(dbManager.getString(resultSet,13));
                prpjReinsWithHoldingItemDto.setRiskCode(dbManager.getString(resultSet,14));
                prpjReinsWithHoldingItemDto.setBusinessType1(dbManager.getString(resultSet,15));
                prpjReinsWithHoldingItemDto.setPolicyType(dbManager.getString(resultSet,16));
                swithDetailList.add(prpjReinsWithHoldingItemDto);
            } catch (Exception e) {
            	e.printStackTrace();
            }
            }
            return swithDetailList;
    }
    
    public Collection getReinsWithHoldingItemFR2(String settleNo,
    		Collection swithDetailList, DBManager dbManager) throws SQLException, Exception{
    	// Same as getReinsWithHoldingItemFR, except that the reinsurer is the plan's own
    	// a.reinscode and the fzacc row must have acctype '12' or '13'.
    	String statmentSql =" SELECT b.* "
    		+" FROM FzPlanmain a, PrpJreinsFeeitem b ,fzacc fz "			        	
        	+ " WHERE ((b.itemcode = '08'and b.flag = '042') or b.itemcode ='09') "
        	+ " and exists(select * from prpdreins p where p.reinscode = a.reinscode and p.locationflag = 'F')"
        	+ " and a.accno = b.accno and a.paytimes = b.payno"	
        	+ " and a.accno= fz.accno and fz.opttype='1' and fz.acctype  in ('12','13') "
        	+ " and b.itemvalue <>0 "
        	+ " and a.settleno = '" + escapeQuotes(settleNo) + "' "; // 结算单号
        	
        	// As in getReinsWithHoldingItemFR, columns come from b.* by position, and column 10 is
        	// skipped in favour of the fixed flag "D".
        	ResultSet resultSet = dbManager.executeQuery(statmentSql);
        	PrpjReinsWithHoldingItemDto prpjReinsWithHoldingItemDto = null;
        	// A row whose read throws is printed and dropped, and later rows continue.
        	while (resultSet.next()) {
        		try {
        			prpjReinsWithHoldingItemDto  = new PrpjReinsWithHoldingItemDto();
        			prpjReinsWithHoldingItemDto.setReinsaccno(dbManager.getString(resultSet,1));
        			prpjReinsWithHoldingItemDto.setAccNo(dbManager.getString(resultSet,1));
        			prpjReinsWithHoldingItemDto.setPayAccNo(dbManager.getString(resultSet,2));
        			prpjReinsWithHoldingItemDto.setPayNo(dbManager.getInt(resultSet,3));
        			prpjReinsWithHoldingItemDto.setItemNo(dbManager.getInt(resultSet,4));
        			prpjReinsWithHoldingItemDto.setItemCode(dbManager.getString(resultSet,5));
        			prpjReinsWithHoldingItemDto.setItemName(dbManager.getString(resultSet,6));
        			prpjReinsWithHoldingItemDto.setItemRate(dbManager.getDouble(resultSet,7));
        			prpjReinsWithHoldingItemDto.setCurrency1(dbManager.getString(resultSet,8));
        			prpjReinsWithHoldingItemDto.setItemValue(dbManager.getDouble(resultSet,9));
        			prpjReinsWithHoldingItemDto.setItemFlag("D");
        			prpjReinsWithHoldingItemDto.setExchangeRate(dbManager.getDouble(resultSet,11));
        			prpjReinsWithHoldingItemDto.setPlanFeeCNY(dbManager.getDouble(resultSet,12));
        			prpjReinsWithHoldingItemDto.setFlag(dbManager.getString(resultSet,13));
        			prpjReinsWithHoldingItemDto.setRiskCode(dbManager.getString(resultSet,14));
        			prpjReinsWithHoldingItemDto.setBusinessType1(dbManager.getString(resultSet,15));
        			prpjReinsWithHoldingItemDto.setPolicyType(dbManager.getString(resultSet,16));
        			swithDetailList.add(prpjReinsWithHoldingItemDto);
        		} catch (Exception e) {
        			e.printStackTrace();
        		}
        	}
        	return swithDetailList;
    }
    
    /**
     * 取同分保单分入的账单号
     * @param treatyno 同分保单号
     * @param dbManager 事务管理器
     */
    public Collection getTRAccno(String treatyno,String sectionNo, String accPeriod,String itemCode,DBManager dbManager) throws SQLException, Exception{
        Collection fzaccDtoList = new ArrayList();
        FzAccDto fzaccDto = null;
        // distinct yields each account once, even when several of its items match. Only accounts
        // with acctype '12' and acckind 'G' qualify.
        String statmentSql =" select distinct c.accno"
                          + " from fzacc c, fzitem i "
                          + " where c.accno = i.accno"
                          + " and i.itemcode = '"+escapeQuotes(itemCode)+"' "
                          + " and i.itemvalue <> 0 "
                          + " and c.acctype = '12'"
                          + " and c.acckind = 'G'"
                          + " and c.accperiod = '"+ escapeQuotes(accPeriod) + "'"
                          + " and c.treatyno="+"'"+  escapeQuotes(treatyno) + "'" ;
        // Each result row becomes an FzAccDto holding only the account number, read by label. A
        // null argument becomes the text null inside its quotes and matches only that spelling.
        ResultSet result = dbManager.executeQuery(statmentSql);
        while(result.next()){
            try{
                fzaccDto = new FzAccDto();
                fzaccDto.setAccNo(dbManager.getString(result,"accno"));
                fzaccDtoList.add(fzaccDto);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return fzaccDtoList;
    }
    
    /**
     * 取同分保单分入的账单号
     * @param treatyno 同分保单号
     * @param reinsCode 分入公司
     * @param fReinsCode 境外分出公司
     * @param riskCode 险种
     * @param dbManager 事务管理器
     */
    public Collection getTRReinsAccno(String treatyno,String sectionNo, String accPeriod, 
            String itemCode,String reinsCode,String fReinsCode,String riskCode,
            String businesstype1,String flag,DBManager dbManager) throws SQLException, Exception{
        Collection fzaccDtoList = new ArrayList();
        FzReinsAccDto fzaccDto = null;
        // Returns one entry for each distinct combination of Reinsaccno, payaccno and accno across
        // the matching items.
        String statmentSql =" select distinct c.Reinsaccno , c.payaccno , c.accno"
                          + " from fzReinsacc c, fzReinsitem i "
                          + " where c.Reinsaccno = i.Reinsaccno"
                          + " and i.flag = '"+ escapeQuotes(flag) + "' "
                          + " and i.itemCode = '"+escapeQuotes(itemCode)+"' "
                          + " and c.acctype = '12'"
                          + " and c.acckind = 'G'"
                          + " and c.reinsCode = '"+escapeQuotes(reinsCode)+"'"
                          + " and c.freinsCode = '"+escapeQuotes(fReinsCode)+"'"
                          + " and c.riskCode = '"+escapeQuotes(riskCode)+"'"
                          + " and c.accperiod = '"+ escapeQuotes(accPeriod) + "'"
                          + " and c.businesstype1 = '" + escapeQuotes(businesstype1) + "'"
                          + " and c.treatyno="+"'"+  escapeQuotes(treatyno) + "'" ;
        // All nine filters must match. Each null argument is written as the text null inside its
        // quotes and matches only a value spelled that way.
        ResultSet result = dbManager.executeQuery(statmentSql);
        while(result.next()){
            try{
                fzaccDto = new FzReinsAccDto();
                fzaccDto.setReinsAccNo(dbManager.getString(result,"Reinsaccno"));
                fzaccDto.setPayAccNo(dbManager.getString(result,"payaccno"));
                fzaccDto.setAccNo(dbManager.getString(result,"accno"));
                fzaccDtoList.add(fzaccDto);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return fzaccDtoList;
    }
    
    
    /**
     * 取分保账单号,账单明细项目值不为0
     */
    public Collection getPayAccno(String accno,String itemCode,DBManager dbManager)  throws SQLException, Exception {
        Collection fzaccDtoList = new ArrayList();
        FzPayAccDto fzPayaccDto = null;
        // Lists each pay account under accno that holds a non-zero item for itemCode, once.
        String statmentSql ="select distinct f.payaccno"
            + " from fzpayacc f, fzpayitem i where f.accno="+"'"+escapeQuotes(accno)+"'"
            + " and f.payaccno = i.payaccno "
            + " and i.itemcode = '"+escapeQuotes(itemCode)+"' "
            + " and i.itemvalue <> 0 ";
        // Each distinct payaccno becomes one FzPayAccDto holding only that number, read by label.
        ResultSet result = dbManager.executeQuery(statmentSql);
        while(result.next()){
            try{
                fzPayaccDto = new FzPayAccDto();
                fzPayaccDto.setPayAccNo(dbManager.getString(result,"payaccno"));
                fzaccDtoList.add(fzPayaccDto);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return fzaccDtoList;
    }
    
    
    /**
     * 取分保账单号,账单明细项目值不为0
     */
    public Collection getReinsAccno(String payaccno,String itemCode,DBManager dbManager)  throws SQLException, Exception {
        Collection fzaccDtoList = new ArrayList();
        FzReinsAccDto fzReinsaccDto = null;
        // Lists each reins account under payaccno that holds a non-zero item for itemCode, once.
        String statmentSql ="select distinct f.reinsaccno"
            + " from fzreinsacc f, fzreinsitem i where f.payaccno="+"'"+escapeQuotes(payaccno)+"'"
            + " and f.reinsaccno = i.reinsaccno "
            + " and i.itemcode = '"+escapeQuotes(itemCode)+"' "
            + " and i.itemvalue <> 0 ";
        // Each distinct reinsaccno becomes one FzReinsAccDto holding only that number, read by
        // label.
        ResultSet result = dbManager.executeQuery(statmentSql);
        while(result.next()){
            try{
                fzReinsaccDto = new FzReinsAccDto();
                fzReinsaccDto.setReinsAccNo(dbManager.getString(result,"reinsaccno"));
                fzaccDtoList.add(fzReinsaccDto);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return fzaccDtoList;
    }
    
    
    /**
     * Subtracts itemValue1 from an account's item row, then adds it to the account's balance and
     * balance1, in that order.
     */
    public void changeFzAcc(String accno,String itemCode
            ,double itemValue1,DBManager dbManager) throws SQLException, Exception{
        // Quotes are doubled once up front, because both statements below embed these values.
        accno = escapeQuotes(accno);
        itemCode = escapeQuotes(itemCode);
        Collection fzaccDtoList = new ArrayList();
        FzAccDto fzaccDto = null;
        String statmentSql = "";
        // The branch only chooses how the sign is written into the SQL. A Java double prints its
        // own minus sign, so a negative value can follow the column name directly, while a
        // positive one needs an explicit "+". Either way the item columns move by -itemValue1:
        // 150.0 gives "itemvalue1-150.0", and -150.0 gives "itemvalue1+150.0".
        if(itemValue1>0){
        	// From ten million upward Java prints a double in exponent form, so 1.5E7 reaches the
        	// statement as itemvalue1-1.5E7.
        	statmentSql = " update fzitem c set c.itemvalue1=c.itemvalue1"+(-itemValue1)
            +",c.itemvalue=c.itemvalue"+(-itemValue1)+"where c.accno="+"'"+accno
            +"' and c.itemcode = '"+itemCode +"'";
        }
        else{
        	statmentSql = " update fzitem c set c.itemvalue1=c.itemvalue1+"+(-itemValue1)
            +",c.itemvalue=c.itemvalue+"+(-itemValue1)+"where c.accno="+"'"+accno
            +"' and c.itemcode = '"+itemCode +"'";
        }
        // The fzitem update runs before the fzacc balance update. Both go through the same
        // dbManager, and nothing here commits or rolls back between them.
        dbManager.executeUpdate(statmentSql);
        // The balances move opposite to the item values, by +itemValue1: 150.0 gives
        // "balance+150.0", and -150.0 gives "balance-150.0".
        if(itemValue1>0){
            statmentSql = " update fzacc c " 
                + " set c.balance=c.balance+"+itemValue1+", c.balance1=c.balance1+"+itemValue1
                + " where c.accno="+"'"+accno+"'" ; 
        }
        else{
            statmentSql = " update fzacc c " 
                + " set c.balance=c.balance"+itemValue1+", c.balance1=c.balance1"+itemValue1
                + " where c.accno="+"'"+accno+"'" ; 
        }
        dbManager.executeUpdate(statmentSql);
    }
    
    /**
     * Same pattern as changeFzAcc for the plan tables: fzplandetail.itemvalue goes down by
     * itemValue1 and FzPlanmain.balance goes up by it. Only the one balance column of FzPlanmain
     * is changed.
     */
    public void changeFzPlanmain(String accno,String itemCode
            ,double itemValue1,DBManager dbManager) throws SQLException, Exception{
        // Quotes are doubled once and the escaped values are reused in both statements.
        accno = escapeQuotes(accno);
        itemCode = escapeQuotes(itemCode);
    	Collection fzaccDtoList = new ArrayList();
        FzAccDto fzaccDto = null;
        String statmentSql = "";
        // fzplandetail has only itemvalue moved, with no itemvalue1 column here, so 150.0 gives
        // itemvalue-150.0.
        if(itemValue1>0){
        	statmentSql = " update fzplandetail f set f.itemvalue = f.itemvalue"+(-itemValue1)
            +"where f.accno="+"'"+accno
            +"' and f.itemcode = '"+itemCode +"'";
        }
        else{
        	statmentSql = " update fzplandetail f set f.itemvalue = f.itemvalue+"+(-itemValue1)
            +"where f.accno="+"'"+accno
            +"' and f.itemcode = '"+itemCode +"'";
        }
        // Every detail row of the account with this item code changes. After that the account's
        // plan main rows receive the opposite move.
        dbManager.executeUpdate(statmentSql);
        if(itemValue1>0){
            // FzPlanmain rows are matched on accno alone, so every plan line of the account
            // receives the full amount.
            statmentSql = " update FzPlanmain  f " 
                + " set f.balance=f.balance+"+itemValue1
                + " where f.accno="+"'"+accno+"'" ; 
        }
        else{
            statmentSql = " update FzPlanmain  f " 
                + " set f.balance=f.balance"+itemValue1
                + " where f.accno="+"'"+accno+"'" ;  
        }
        dbManager.executeUpdate(statmentSql);
    }
    
    /**
     * Same pattern as changeFzAcc, applied to fzpayitem and fzpayacc and keyed by payaccno.
     */
    public void changePayAcc(String payaccno,String itemCode
            ,double itemValue1,DBManager dbManager) throws SQLException, Exception{
        // Quotes are doubled once, and the escaped values serve both statements.
        payaccno = escapeQuotes(payaccno);
        itemCode = escapeQuotes(itemCode);
        Collection fzaccDtoList = new ArrayList();
        FzAccDto fzaccDto = null;
        String statmentSql = "";
        if(itemValue1>0){
        	statmentSql = " update fzpayitem  f set f.itemvalue1=f.itemvalue1"+(-itemValue1)
            +",f.itemvalue=f.itemvalue"+(-itemValue1)+"where f.payaccno="+"'"+payaccno
            +"' and f.itemcode = '"+itemCode +"'";
        }
        else{
        	statmentSql = " update fzpayitem  f set f.itemvalue1=f.itemvalue1+"+(-itemValue1)
            +",f.itemvalue=f.itemvalue+"+(-itemValue1)+"where f.payaccno="+"'"+payaccno
            +"' and f.itemcode = '"+itemCode +"'";
        }
        // Every fzpayitem row of the pay account with this code moves by the full amount. After
        // that, the fzpayacc row's balance and balance1 change.
        dbManager.executeUpdate(statmentSql);
        if(itemValue1>0){
            statmentSql = " update fzpayacc  f " 
                + " set f.balance=f.balance+"+itemValue1+", f.balance1=f.balance1+"+itemValue1
                + " where f.payaccno="+"'"+payaccno+"'" ;  
        }
        else{
            statmentSql = " update fzpayacc  f " 
                + " set f.balance=f.balance"+itemValue1+", f.balance1=f.balance1"+itemValue1
                + " where f.payaccno="+"'"+payaccno+"'" ;  
        }
        dbManager.executeUpdate(statmentSql);
    }
    
    
    /**
     * 要先执行 更新fzitem,最后执行更新fzacc
     * @param accno
     * @param itemCode
     * @param itemValue1
     * @param flag
     * @param dbManager
     */
    public void changeReinsAcc(String reinsaccno,String payaccno,String accno,String itemCode,double itemValue1,
                String flag,DBManager dbManager) throws SQLException, Exception{
        // Values are escaped once here, and the conditions string reuses them. Escaping them again
        // would double their quotes a second time.
        reinsaccno = escapeQuotes(reinsaccno);
        payaccno = escapeQuotes(payaccno);
        accno = escapeQuotes(accno);
        itemCode = escapeQuotes(itemCode);
        flag = escapeQuotes(flag);
        String statmentSql = "";
        String conditions = "";
        
        // Item code "22" selects rows whose flag is '22' under item code '02'. Every other code
        // skips flag '22' rows and must match both itemCode and flag. The column names are
        // unqualified, so the same conditions string fits each table updated below.
        if("22".equals(itemCode)){// 纯摊回佣金和摊回手续费
            // Rows with flag '22' are reached under item code '02'. In this case the flag argument
            // is not used.
            conditions = " and flag = '" + itemCode + "' and itemcode = '02' "; 
        }
        else{
            // The "flag is null or <> '22'" test together with flag equal to the argument means
            // that a flag argument of "22" matches no row.
            conditions = " and (flag is null or flag <> '22') and itemcode = '" + itemCode + "' and flag = '" + flag + "' ";
        }
        // Applies one adjustment at four levels in turn: fzreinsitem then fzreinsacc, fzpayitem
        // then fzpayacc, fzplandetail then FzPlanmain, and fzitem then fzacc. Each item table is
        // updated before its balance table. Items go down by itemValue1 and balances go up by it,
        // as in changeFzAcc.
        if(itemValue1>0){
        	statmentSql = " update fzreinsitem  f set f.itemvalue1=f.itemvalue1"+(-itemValue1)
            +",f.itemvalue=f.itemvalue"+(-itemValue1)+" where f.reinsaccno="+"'"+reinsaccno
            +"' "+conditions;
        }
        else{
        	statmentSql = " update fzreinsitem  f set f.itemvalue1=f.itemvalue1+"+(-itemValue1)
            +",f.itemvalue=f.itemvalue+"+(-itemValue1)+" where f.reinsaccno="+"'"+reinsaccno
            +"' "+conditions;
        }
        dbManager.executeUpdate(statmentSql);
        // The balance is left unchanged only when itemCode is "08" and flag is "1" together. Any
        // other pair, including "08" with another flag, still moves the balance.
        if( !"08".equals(itemCode) || !"1".equals(flag) ){//分保手续费不更新balance
	        if(itemValue1>0){
	            statmentSql = " update fzreinsacc  f  set f.balance=f.balance+"+itemValue1
	            +", f.balance1=f.balance1+"+itemValue1
	            + " where f.reinsaccno="+"'"+reinsaccno+"'" ; 
	        }
	        else{
	            statmentSql = " update fzreinsacc  f  set f.balance=f.balance"+itemValue1
	            +", f.balance1=f.balance1"+itemValue1
	            + " where f.reinsaccno="+"'"+reinsaccno+"'" ; 
	        }
	        dbManager.executeUpdate(statmentSql);
        }
        if(itemValue1>0){
            // Pay items of the pay account get the same conditions and amount as the reins items
            // above.
            statmentSql = " update fzpayitem  f set f.itemvalue1=f.itemvalue1"+(-itemValue1)
            	+",f.itemvalue=f.itemvalue"+(-itemValue1)+" where f.payaccno="+"'"+payaccno+"'" 
            	+conditions;
        }
        else{
        	statmentSql = " update fzpayitem  f set f.itemvalue1=f.itemvalue1+"+(-itemValue1)
            +",f.itemvalue=f.itemvalue+"+(-itemValue1)+" where f.payaccno="+"'"+payaccno
            +"' "+conditions;
        }
        dbManager.executeUpdate(statmentSql);
        if( !"08".equals(itemCode) || !"1".equals(flag) ){//分保手续费不更新balance
	        if(itemValue1>0){
	            statmentSql = " update fzpayacc  f  set f.balance=f.balance+"+itemValue1
	            +", f.balance1=f.balance1+"+itemValue1
	            + " where f.payaccno="+"'"+payaccno+"'" ; 
	        }
	        else{
	            statmentSql = " update fzpayacc  f  set f.balance=f.balance"+itemValue1
	            +", f.balance1=f.balance1"+itemValue1
	            + " where f.payaccno="+"'"+payaccno+"'" ; 
	        }
	        dbManager.executeUpdate(statmentSql);
        }

        /***************** 起赔账单 *****************/
        if(itemValue1>0){
            // Plan detail rows of the account, filtered by the same conditions, move only
            // itemvalue.
            statmentSql = " update fzplandetail f set f.itemvalue = f.itemvalue"+(-itemValue1)
            	+" where f.accno="+"'"+accno+"' " 
            	+conditions;
        }
        else{
        	statmentSql = " update fzplandetail f set f.itemvalue = f.itemvalue+"+(-itemValue1)+" where f.accno="+"'"+accno
            +"' "+conditions;
        }
        dbManager.executeUpdate(statmentSql);
        
        if( !"08".equals(itemCode) || !"1".equals(flag) ){//分保手续费不更新balance
	        if(itemValue1>0){
	            // Every FzPlanmain row of the account gets the full amount, as in
	            // changeFzPlanmain.
	            statmentSql = " update FzPlanmain  f " 
	                + " set f.balance=f.balance+"+itemValue1
	                + " where f.accno="+"'"+accno+"'" ; 
	        }
	        else{
	            statmentSql = " update FzPlanmain  f " 
	                + " set f.balance=f.balance"+itemValue1
	                + " where f.accno="+"'"+accno+"'" ;  
	        }
	        dbManager.executeUpdate(statmentSql);
     	}
        /********************************************/
        if(itemValue1>0){
        	// The account's fzitem rows come next and the fzacc balances last, which completes the
        	// chain from the reins level up to the account.
        	statmentSql = " update fzitem c set c.itemvalue1=c.itemvalue1"+(-itemValue1)
            +",c.itemvalue=c.itemvalue"+(-itemValue1)+" where c.accno="+"'"+accno
            +"' "+conditions;
        }
        else{
        	statmentSql = " update fzitem c set c.itemvalue1=c.itemvalue1+"+(-itemValue1)
            +",c.itemvalue=c.itemvalue+"+(-itemValue1)+" where c.accno="+"'"+accno
            +"' "+conditions;
        }
        dbManager.executeUpdate(statmentSql);

        if( !"08".equals(itemCode) || !"1".equals(flag) ){//分保手续费不更新balance
	        if(itemValue1>0){
	            statmentSql = " update fzacc c " 
	                + " set c.balance=c.balance+"+itemValue1+", c.balance1=c.balance1+"+itemValue1
	                + " where c.accno="+"'"+accno+"'" ; 
	        }
	        else{
	            statmentSql = " update fzacc c " 
	                + " set c.balance=c.balance"+itemValue1+", c.balance1=c.balance1"+itemValue1
	                + " where c.accno="+"'"+accno+"'" ; 
	        }
	        dbManager.executeUpdate(statmentSql);
        }
    }

    /**
     * Doubles each single quote so the value reads back unchanged inside a SQL literal: a'b
     * becomes a''b. Null stays null, and string concatenation then writes it as the text null
     * between the quotes.
     */
    private static String escapeQuotes(String value) {
        return value == null ? null : value.replaceAll("'", "''");
    }

	/**
	 * Applies one amount at the same four levels as changeReinsAcc, but items and balances move in
	 * the same direction, by +itemValue1. 150.0 gives itemvalue1+150.0 on items and balance+150.0
	 * on balances; -150.0 gives itemvalue1-150.0 and balance-150.0. All eight updates always run,
	 * with no flag '22' case and no skipped balance for item 08 with flag 1.
	 */
	public void changeReinsAcc1(String reinsaccno, String payaccno,
			String accno, String itemCode, double itemValue1, String flag,
			DBManager dbManager) throws SQLException, Exception {
		String statmentSql = "";
		reinsaccno = escapeQuotes(reinsaccno);
		payaccno = escapeQuotes(payaccno);
		accno = escapeQuotes(accno);
		itemCode = escapeQuotes(itemCode);
		flag = escapeQuotes(flag);
		// Items must match itemCode and flag exactly. A null flag becomes the text null inside its
		// quotes.
		String conditions = " and itemcode = '" + itemCode + "' and flag = '"
				+ flag + "' ";
		// At each level the item table comes first and then its balance table, in the order reins,
		// pay, plan and account.
		if (itemValue1 > 0) {
			statmentSql = " update fzreinsitem  f set f.itemvalue1=f.itemvalue1+"
					+ itemValue1
					+ ",f.itemvalue=f.itemvalue+"
					+ itemValue1
					+ " "
					+ "where f.reinsaccno='" + reinsaccno + "' " + conditions;
		} else {
			statmentSql = " update fzreinsitem  f set f.itemvalue1=f.itemvalue1"
					+ itemValue1
					+ ",f.itemvalue=f.itemvalue"
					+ itemValue1
					+ " "
					+ "where f.reinsaccno='" + reinsaccno + "' " + conditions;
		}
		dbManager.executeUpdate(statmentSql);

		if (itemValue1 > 0) {
			statmentSql = " update fzreinsacc  f  set f.balance=f.balance+"
					+ itemValue1 + ", f.balance1=f.balance1+" + itemValue1
					+ " " + "where f.reinsaccno='" + reinsaccno + "'";
		} else {
			statmentSql = " update fzreinsacc  f  set f.balance=f.balance"
					+ itemValue1 + ", f.balance1=f.balance1" + itemValue1 + " "
					+ "where f.reinsaccno='" + reinsaccno + "'";
		}
		dbManager.executeUpdate(statmentSql);

		if (itemValue1 > 0) {
			statmentSql = " update fzpayitem  f set f.itemvalue1=f.itemvalue1+"
					+ itemValue1
					+ ",f.itemvalue=f.itemvalue+"
					+ itemValue1
					+ " "
					+ "where f.payaccno='" + payaccno + "' " + conditions;
		} else {
			statmentSql = " update fzpayitem  f set f.itemvalue1=f.itemvalue1"
					+ itemValue1 + ",f.itemvalue=f.itemvalue" + itemValue1
					+ " " + "where f.payaccno='" + payaccno + "' " + conditions;
		}
		dbManager.executeUpdate(statmentSql);

		if (itemValue1 > 0) {
			statmentSql = " update fzpayacc  f  set f.balance=f.balance+"
					+ itemValue1 + ", f.balance1=f.balance1+" + itemValue1 + " "
					+ "where f.payaccno='" + payaccno + "'";
		} else {
			statmentSql = " update fzpayacc  f  set f.balance=f.balance"
					+ itemValue1 + ", f.balance1=f.balance1" + itemValue1 + " "
					+ "where f.payaccno='" + payaccno + "'";
		}
		dbManager.executeUpdate(statmentSql);

		if (itemValue1 > 0) {
			// fzplandetail changes only itemvalue, under the same item conditions.
			statmentSql = " update fzplandetail  f set f.itemvalue=f.itemvalue+"
					+ itemValue1 + " " + "where f.accno='" + accno + "' "
					+ conditions;
		} else {
			statmentSql = " update fzplandetail  f set f.itemvalue=f.itemvalue"
					+ itemValue1 + " " + "where f.accno='" + accno + "' "
					+ conditions;
		}

		dbManager.executeUpdate(statmentSql);

		if (itemValue1 > 0) {
			// FzPlanmain is matched on accno alone, so every plan line of the account gets the
			// amount.
			statmentSql = " update FzPlanmain  f  set f.balance=f.balance+"
					+ itemValue1 + " " + "where f.accno='" + accno + "'";
		} else {
			statmentSql = " update FzPlanmain  f  set f.balance=f.balance"
					+ itemValue1 + " " + "where f.accno='" + accno + "'";
		}

		dbManager.executeUpdate(statmentSql);

		if (itemValue1 > 0) {
			statmentSql = " update fzitem  f set f.itemvalue1=f.itemvalue1+"
					+ itemValue1 + ",f.itemvalue=f.itemvalue+" + itemValue1
					+ " " + "where f.accno='" + accno + "' " + conditions;
		} else {
			statmentSql = " update fzitem  f set f.itemvalue1=f.itemvalue1"
					+ itemValue1 + ",f.itemvalue=f.itemvalue" + itemValue1 + " "
					+ "where f.accno='" + accno + "' " + conditions;
		}
		dbManager.executeUpdate(statmentSql);

		if (itemValue1 > 0) {
			// The final step changes the account's balance and balance1.
			statmentSql = " update fzacc c  set c.balance=c.balance+"
					+ itemValue1 + ", c.balance1=c.balance1+" + itemValue1 + " "
					+ "where c.accno='" + accno + "'";
		} else {
			statmentSql = " update fzacc c  set c.balance=c.balance"
					+ itemValue1 + ", c.balance1=c.balance1" + itemValue1 + " "
					+ "where c.accno='" + accno + "'";
		}
		dbManager.executeUpdate(statmentSql);

	}

	/**
	 * Returns, per account, item code and item flag, the pay-level item total minus the
	 * account-level item total, for opttype '0' accounts. conditions is appended after ta.opttype
	 * = '0' in both branches, so it must start with AND and may use only columns that both fzacc
	 * and fzpayacc carry under alias ta.
	 */
	public java.util.Collection getFloatCommInfo(String conditions,
			DBManager dbManager) throws SQLException, Exception {
		// 将浮动佣金冲手续费科目的方向取反
		String statementStr = "select t.accno, t.itemcode, t.itemflag, -sum(t.itemvalue) as itemvalue     from (select ta.accno,                                                                ti.itemcode,                                                             ti.itemflag,                                                             sum(ti.itemvalue) as itemvalue                                      from fzacc ta, fzitem ti                                                where ta.accno = ti.accno                                                      and ta.opttype= '0' "
				+ conditions
				+ "         group by ta.accno, ti.itemcode, ti.itemflag                     "
				+ "        having sum(ti.itemvalue) != 0                                    "
				+ "        union all                                                        "
				+ "        select ta.accno,                                                 "
				+ "               ti.itemcode,                                              "
				+ "               ti.itemflag,                                              "
				+ "               -sum(ti.itemvalue) as itemvalue                           "
				+ "          from fzpayacc ta, fzpayitem ti                                 "
				+ "         where ta.payaccno = ti.payaccno  "
				+ "               and ta.opttype= '0' "
				+ conditions
				+ "         group by ta.accno, ti.itemcode, ti.itemflag                     "
				+ "        having sum(ti.itemvalue) != 0                                    "
				+ "        ) t                                                              "
				+ " group by t.accno, t.itemcode, t.itemflag                                "
				+ "having sum(t.itemvalue) != 0                                             ";

		// Prints the statement to standard output.
		System.out.println(statementStr);
		java.util.Collection fzItemDtoList = new ArrayList();
		FzItemDto fzItemDto = null;
		// Example: account items summing to 100 and pay items summing to 70 give inner rows of 100
		// and -70. The outer sum is 30 and the returned value is -30. Groups whose inner or outer
		// sum is 0 are dropped.
		ResultSet result = dbManager.executeQuery(statementStr);
		while (result.next()) {
			try {
				fzItemDto = new FzItemDto();
				// Pay rows are grouped by ta.accno, so both branches meet on the account number,
				// not on the pay account number.
				fzItemDto.setAccNo(dbManager.getString(result, 1));
				fzItemDto.setItemCode(dbManager.getString(result, 2));
				fzItemDto.setItemFlag(dbManager.getString(result, 3));
				fzItemDto.setItemValue(dbManager.getDouble(result, 4));
				fzItemDtoList.add(fzItemDto);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return fzItemDtoList;
	}

	/**
	 * Moves an amount at the pay level only. Every fzpayitem row of the pay account with this item
	 * code goes down by itemValue1, and then fzpayacc balance and balance1 go up by it, as in
	 * changePayAcc.
	 */
	public void changeFloatPayAcc(String payaccno, String itemCode,
			double itemValue1, DBManager dbManager) throws SQLException,
			Exception {
		java.util.Collection fzItemDtoList = new ArrayList();
		FzAccDto fzaccDto = null;
		String statmentSql = "";
		// Quotes are doubled once, and both statements reuse the escaped values.
		payaccno = escapeQuotes(payaccno);
		itemCode = escapeQuotes(itemCode);

		if (itemValue1 > 0) {
			statmentSql = " update fzpayitem  f set f.itemvalue1=f.itemvalue1"
					+ (-itemValue1)
					+ ",f.itemvalue=f.itemvalue"
					+ (-itemValue1)
					+ " "
					+ "where f.payaccno='"
					+ payaccno
					+ "' and f.itemCode = '" + itemCode + "'";
		} else {
			statmentSql = " update fzpayitem  f set f.itemvalue1=f.itemvalue1+"
					+ (-itemValue1)
					+ ",f.itemvalue=f.itemvalue+"
					+ (-itemValue1)
					+ " "
					+ "where f.payaccno='"
					+ payaccno
					+ "' and f.itemCode = '" + itemCode + "'";
		}
		dbManager.executeUpdate(statmentSql);
		if (itemValue1 > 0) {
			statmentSql = " update fzpayacc  f  set f.balance=f.balance+"
					+ itemValue1 + ", f.balance1=f.balance1+" + itemValue1 + " "
					+ "where f.payaccno='" + payaccno + "'";
		} else {
			statmentSql = " update fzpayacc  f  set f.balance=f.balance"
					+ itemValue1 + ", f.balance1=f.balance1" + itemValue1 + " "
					+ "where f.payaccno='" + payaccno + "'";
		}
		dbManager.executeUpdate(statmentSql);
	}

	/**
	 * Renames item code '22' to '02' in fzitem and then in fzpayitem, for the accounts selected by
	 * conditions. conditions follows "where 1 = 1", so it must start with AND and use alias ta.
	 * Afterwards those items can no longer be told apart from code '02' items by their code.
	 */
	public void updateFloatItemFlag(String conditions, DBManager dbManager)
			throws SQLException, Exception {
		java.util.Collection fzItemDtoList = new ArrayList();
		FzAccDto fzaccDto = null;
		String statmentSql = "";

		statmentSql = "   update fzitem set itemcode = '02' "
				+ " where itemcode = '22' "
				+ " and accno in (select accno "
				+ " from fzacc ta where 1 = 1 "
				+ conditions
				+ " )";
		dbManager.executeUpdate(statmentSql);
		// The pay-level rename picks pay accounts with the same conditions text, so that text must
		// be valid on fzpayacc as well as on fzacc.
		statmentSql = "   update fzpayitem set itemcode = '02' "
				+ " where itemcode = '22' "
				+ " and payaccno in (select payaccno "
				+ " from fzpayacc ta where 1 = 1 "
				+ conditions
				+ " )";
		dbManager.executeUpdate(statmentSql);
	}

	/**
	 * 根据再保账户的数据修改其他业务相关账户的数据
	 */
	public void updateOTyBAccDeTailByReinsAcc(String treatyNo,
			String serialNo, String accKind, DBManager dbManager)
			throws Exception {
		String statmentSql = "";
		// accType follows accKind: "G" maps to '02', "Q" maps to '14', and anything else,
		// including null, maps to '01'.
		String accType = "01";
		BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
		FhTreatyDto fhTreatyDto = new FhTreatyDto();
		// Loads the treaty so that its remarks can choose between the two branches below.
		fhTreatyDto = blFhTreatyAction.findByPrimaryKey(dbManager, treatyNo);
		if ("G".equals(accKind)) {
			accType = "02";
		} else if ("Q".equals(accKind)) {
			accType = "14";
		}
		String conditions = "";
		String conditionsReins = "";
		// The first branch needs remarks at least twelve characters long, whose first four
		// characters equal 冲手续费 and whose next eight equal serialNo. Only then are rows also
		// restricted to remarks containing that text.
		if ("".equals(fhTreatyDto.getRemarks()) == false
				&& fhTreatyDto.getRemarks() != null
				&& fhTreatyDto.getRemarks().length() >= 12
				&& "冲手续费".equals(fhTreatyDto.getRemarks().substring(0, 4))
				&& serialNo.equals(fhTreatyDto.getRemarks().substring(4, 12))) {
			// conditions filters the table being updated. conditionsReins filters the fzreinsacc
			// rows that supply the sums, using the same treaty, period, kind and type.
			conditions = " treatyNo = '" + escapeQuotes(treatyNo) + "' AND accPeriod = '"
					+ escapeQuotes(serialNo) + "' AND accKind = '" + escapeQuotes(accKind) + "' "
					+ "AND accType = '" + accType + "' "
					+ "and remarks like'%冲手续费%' ";
			conditionsReins = " re.treatyNo = '" + escapeQuotes(treatyNo)
					+ "' AND re.accPeriod = '" + escapeQuotes(serialNo)
					+ "' AND re.accKind = '" + escapeQuotes(accKind) + "' " + "AND re.accType = '"
					+ accType + "' " + "and remarks like'%冲手续费%' ";

			// 1. 修改账户表fzAcc中的 balance和balance1
			statmentSql = " update fzacc f "
					+ "set (balance ,balance1) "
					+ "= (select decode(sum(balance),'',0,sum(balance)) ,decode(sum(balance1),'',0,sum(balance1)) "
					+ "from fzreinsacc re "
					+ "where f.accno= re.accno " + "and " + conditionsReins
					+ ") " + "where " + conditions + " ";
			// Each step sets its target from sums over fzreinsacc or fzreinsitem only, so no step
			// depends on another's result. decode(sum(x),'',0,sum(x)) turns the null sum of an
			// empty match into 0, because the empty string is null in Oracle.
			dbManager.executeUpdate(statmentSql);

			// 2. 更新fzPlanMain账户中的balance
			statmentSql = " update fzplanmain f set balance "
					+ " = (select decode(sum(balance),'',0,sum(balance)) "
					+ " from fzreinsacc re"
					+ " where f.accno= re.accno"
					+ " and " + conditionsReins + ") "
					+ "where accno in ("
					+ "select accno  from fzacc ta where  " + conditions
					+ " )";
			// Plan main rows are chosen through the fzacc accounts that match conditions, and each
			// is set to the reins balance sum of the same accno.
			dbManager.executeUpdate(statmentSql);

			// 3. 更新FzPayAcc账户中的balance和balance1
			statmentSql = " update fzpayacc f "
					+ "set (balance ,balance1) "
					+ "= (select decode(sum(balance),'',0,sum(balance)) ,decode(sum(balance1),'',0,sum(balance1)) "
					+ "from fzreinsacc re "
					+ "where f.accno= re.accno  and f.payaccno = re.payaccno and "
					+ conditionsReins + " ) " + "where " + conditions + " ";
			// Pay accounts are matched to reins accounts on both accno and payaccno, so each pay
			// account gets only its own reins balances.
			dbManager.executeUpdate(statmentSql);

			// 4. 根据FzReinsItem科目表及fzReinsAcc账户表更新FzItem科目表中的itemValue和itemvalue1
			statmentSql = "   update fzitem it "
					+ "set (it.itemvalue, it.itemvalue1) "
					+ "= (select decode(sum(rt.itemvalue),'',0,sum(rt.itemvalue)), "
					+ "decode(sum(rt.itemvalue1),'',0,sum(rt.itemvalue1)) "
					+ "from fzreinsitem rt, fzreinsacc re "
					+ "where rt.reinsaccno = re.reinsaccno "
					+ "and it.accno = re.accno "
					+ "and it.itemcode = rt.itemcode " + "and "
					+ conditionsReins + " ) " + " where accno in ("
					+ "select accno  from fzacc ta where  " + conditions + " )";
			// In this branch items are matched on itemcode only, so every flag of one code
			// receives the same total across flags. The other branch also matches on flag.
			dbManager.executeUpdate(statmentSql);

			// 5. 根据FzReinsItem科目表及fzReinsAcc账户表更新FzPayItem科目表中的itemValue和itemvalue1
			statmentSql = "   update fzpayitem it "
					+ "set (it.itemvalue, it.itemvalue1) "
					+ "= (select decode(sum(rt.itemvalue),'',0,sum(rt.itemvalue)), "
					+ "decode(sum(rt.itemvalue1),'',0,sum(rt.itemvalue1)) "
					+ "from fzreinsitem rt, fzreinsacc re "
					+ "where rt.reinsaccno = re.reinsaccno "
					+ "and it.payaccno = re.payaccno "
					+ "and it.itemcode = rt.itemcode " + "and "
					+ conditionsReins + " ) " + " where payaccno in ("
					+ "select payaccno  from fzpayacc ta where  " + conditions
					+ " )";

			// Pay items are matched to reins items through payaccno and itemcode, again ignoring
			// flag in this branch.
			dbManager.executeUpdate(statmentSql);

			// 6.更新fzPlanDetail科目表
			statmentSql = "   update fzplandetail it "
					+ "set it.itemvalue "
					+ "= (select decode(sum(rt.itemvalue),'',0,sum(rt.itemvalue)) "
					+ "from fzreinsitem rt, fzreinsacc re "
					+ "where rt.reinsaccno = re.reinsaccno and it.accno = re.accno "
					+ "and it.itemcode = rt.itemcode " + "and "
					+ conditionsReins + " ) " + " where accno in ("
					+ "select accno  from fzacc ta where  " + conditions + " )";
			// Plan detail receives itemvalue only, summed over all reins items of the same code
			// for the account.
			dbManager.executeUpdate(statmentSql);

		} else {
			// Standard branch: the same filters without the remarks test.
			conditions = " treatyNo = '" + escapeQuotes(treatyNo) + "' AND accPeriod = '"
					+ escapeQuotes(serialNo) + "' AND accKind = '" + escapeQuotes(accKind) + "' "
					+ "AND accType = '" + accType + "'";
			conditionsReins = " re.treatyNo = '" + escapeQuotes(treatyNo)
					+ "' AND re.accPeriod = '" + escapeQuotes(serialNo)
					+ "' AND re.accKind = '" + escapeQuotes(accKind) + "' " + "AND re.accType = '"
					+ accType + "'";

			// 1. 修改账户表fzAcc中的 balance和balance1
			statmentSql = " update fzacc f "
					+ "set (balance ,balance1) "
					+ "= (select decode(sum(balance),'',0,sum(balance)) ,decode(sum(balance1),'',0,sum(balance1)) "
					+ "from fzreinsacc re "
					+ "where f.accno= re.accno " + "and " + conditionsReins
					+ ") " + "where " + conditions + " ";
			dbManager.executeUpdate(statmentSql);

			// 2. 更新fzPlanMain账户中的balance
			statmentSql = " update fzplanmain f set balance "
					+ " = (select decode(sum(balance),'',0,sum(balance)) "
					+ " from fzreinsacc re"
					+ " where f.accno= re.accno"
					+ " and " + conditionsReins + ") "
					+ "where accno in ("
					+ "select accno  from fzacc ta where  " + conditions
					+ " )";
			dbManager.executeUpdate(statmentSql);

			// 3. 更新FzPayAcc账户中的balance和balance1
			statmentSql = " update fzpayacc f "
					+ "set (balance ,balance1) "
					+ "= (select decode(sum(balance),'',0,sum(balance)) ,decode(sum(balance1),'',0,sum(balance1)) "
					+ "from fzreinsacc re "
					+ "where f.accno= re.accno  and f.payaccno = re.payaccno and "
					+ conditionsReins + " ) " + "where " + conditions + " ";
			dbManager.executeUpdate(statmentSql);

			// 4. 根据FzReinsItem科目表及fzReinsAcc账户表更新FzItem科目表中的itemValue和itemvalue1
			statmentSql = "   update fzitem it "
					+ "set (it.itemvalue, it.itemvalue1) "
					+ "= (select decode(sum(rt.itemvalue),'',0,sum(rt.itemvalue)), "
					+ "decode(sum(rt.itemvalue1),'',0,sum(rt.itemvalue1)) "
					+ "from fzreinsitem rt, fzreinsacc re "
					+ "where rt.reinsaccno = re.reinsaccno "
					+ "and it.accno = re.accno "
					+ "and it.itemcode = rt.itemcode " + "and it.flag = rt.flag and "
					+ conditionsReins + " ) " + " where accno in ("
					+ "select accno  from fzacc ta where  " + conditions + " )";
			// Matching on flag as well keeps items with the same code but different flags apart.
			// Each is set to the sum of the reins items with that flag.
			dbManager.executeUpdate(statmentSql);

			// 5. 根据FzReinsItem科目表及fzReinsAcc账户表更新FzPayItem科目表中的itemValue和itemvalue1
			statmentSql = "   update fzpayitem it "
					+ "set (it.itemvalue, it.itemvalue1) "
					+ "= (select decode(sum(rt.itemvalue),'',0,sum(rt.itemvalue)), "
					+ "decode(sum(rt.itemvalue1),'',0,sum(rt.itemvalue1)) "
					+ "from fzreinsitem rt, fzreinsacc re "
					+ "where rt.reinsaccno = re.reinsaccno "
					+ "and it.payaccno = re.payaccno "
					+ "and it.itemcode = rt.itemcode " + "and it.flag = rt.flag and "
					+ conditionsReins + " ) " + " where payaccno in ("
					+ "select payaccno  from fzpayacc ta where  " + conditions
					+ " )";

			dbManager.executeUpdate(statmentSql);

			// 6.更新fzPlanDetail科目表
			statmentSql = "   update fzplandetail it "
					+ "set it.itemvalue "
					+ "= (select decode(sum(rt.itemvalue),'',0,sum(rt.itemvalue)) "
					+ "from fzreinsitem rt, fzreinsacc re "
					+ "where rt.reinsaccno = re.reinsaccno and it.accno = re.accno "
					+ "and it.itemcode = rt.itemcode" + " and it.flag = rt.flag and "
					+ conditionsReins + " ) " + " where accno in ("
					+ "select accno  from fzacc ta where  " + conditions + " )";
			// Plan detail receives itemvalue only, with code and flag both matched.
			dbManager.executeUpdate(statmentSql);
		}
	}

}
