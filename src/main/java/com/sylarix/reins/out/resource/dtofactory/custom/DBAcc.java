package com.sylarix.reins.out.resource.dtofactory.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzItem;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanDetail;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanMain;
import com.sylarix.reins.out.dto.custom.AccAddiDto;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.custom.AccItemDto;
import com.sylarix.reins.out.dto.custom.ExistAccDto;
import com.sylarix.reins.out.dto.domain.FzReinsAccDto;
import com.sylarix.reins.out.dto.domain.FzReinsItemDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoBranchD;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoReplan;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzPayAcc;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzPayItem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzReinsAcc;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzReinsItem;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class DBAcc {
    private static Logger log = Logger.getLogger(DBFsoBranchD.class.getName());

	public AccDto findAccDtoByPrimaryKey(String AccNo, DBManager db)
	 throws SQLException, Exception{
	String condition = " accNo = '" + escapeLiteral(AccNo) + "'";
	String condition1 = " payaccno in (select payaccno from fzpayacc where accNo = '" + escapeLiteral(AccNo) +  "')";
	String condition2 = " reinsaccno in (select reinsaccno from fzreinsacc where  payaccno in (select payaccno from fzpayacc where accNo = '" + escapeLiteral(AccNo) +  "'))";
	AccDto accDto = new AccDto();
	accDto.setFzAccDtoList(new DBFzAcc(db).findByConditions(condition));
	accDto.setFzItemDtoList((ArrayList)new DBFzItem(db).findByConditions2(condition,0,0));
	accDto.setFzPlanMainDtoList((ArrayList)new DBFzPlanMain(db).findByConditions(condition,0,0));
	accDto.setFzPlanDetailDtoList((ArrayList)new DBFzPlanDetail(db).findByConditions(condition,0,0));
	accDto.setFzPayAccDtoList((ArrayList)new DBFzPayAcc(db).findByConditions(condition,0,0));
	accDto.setFzPayItemDtoList((ArrayList)new DBFzPayItem(db).findByConditions(condition1,0,0));
	accDto.setFzReinsAccDtoList((ArrayList)new DBFzReinsAcc(db).findByConditions(condition,0,0));
	accDto.setFzReinsItemDtoList((ArrayList)new DBFzReinsItem(db).findByConditions(condition2,0,0));
	return accDto;
}

    public void delete(String accNo, String flag, DBManager db)
    throws SQLException, Exception{
    String conditions = " AccNo = '" + escapeLiteral(accNo) + "'";
	FzAccDto fzAccDto = new DBFzAcc(db).findByPrimaryKey(accNo);
	String repayNo = fzAccDto.getRecertifyNo();
	if (flag.equals("Y")){
	    new DBFzPayItem(db).deleteByConditions(" PayAccNo In (Select PayAccNo From FzPayAcc Where AccNo = '" + escapeLiteral(accNo) + "')");
		new DBFzPayAcc(db).deleteByConditions(conditions);
	    new DBFzReinsItem(db).deleteByConditions(" ReinsAccNo In (Select ReinsAccNo From FzReinsAcc Where AccNo = '" + escapeLiteral(accNo) + "')");
	    new DBFzReinsAcc(db).deleteByConditions(conditions);
	}
	new DBFzPlanDetail(db).deleteByConditions(conditions);
	new DBFzPlanMain(db).deleteByConditions(conditions);
	new DBFzItem(db).deleteByConditions(conditions);
	new DBFzAcc(db).deleteByConditions(conditions);

	String repayNo1 = "repayNo = '" + escapeLiteral(repayNo) + "' ";
	new DBFsoReplan(db).updateForAccNo(repayNo1);

	//如果是临分业务，则还原临分主表中相应标志位
	if ("00".equals(fzAccDto.getAccType())){
	    String strResult = " accflag = '0' , accno = '' ";
	    String strConditions = " recertifyNo = '" + escapeLiteral(repayNo) + "'" + " AND substr(reinsMode,1,1)='3'";
	    new DBFsoBranchD(db).updateByConditions(strConditions,strResult);
	}
  }

    public Collection getItemInfo(String conditions, DBManager db)
     throws SQLException, Exception{

	String statementStr ="SELECT a.AccType, b.ItemCode, b.Currency1, b.ItemFlag,SUM(b.ItemValue1) ItemValue1  FROM fzAcc a, fzItem b " + conditions
	+ " AND a.accNo = b.accNo and ( b.flag != '22' or b.flag is null )  " + "GROUP BY a.AccType, b.ItemCode, b.Currency1, b.ItemFlag ";

	System.out.println(statementStr);

	Collection fzItemDtoList = new ArrayList();
	FzItemDto fzItemDto = null;
	ResultSet rs = db.executeQuery(statementStr);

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
	String statementStr = "SELECT DISTINCT accKind FROM fzAcc a " + conditions;
	System.out.println("--statementStr--"+statementStr);
	String accKind = "";
	ResultSet rs = db.executeQuery(statementStr);
	while(rs.next()) {
		try {
			accKind = db.getString(rs,1);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	return accKind;
}

    public Collection getAccInfo(String conditions, DBManager db)
     throws SQLException, Exception{

	String statementStr ="SELECT Currency1,SUM(Balance1) Balance1, SUM(oSLoss) oSLoss, accType FROM fzAcc a " + conditions
      + " GROUP BY accType, Currency1 ";

	System.out.println(statementStr);

	Collection fzAccDtoList = new ArrayList();
	FzAccDto fzAccDto = null;
	ResultSet rs = db.executeQuery(statementStr);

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


		public AccAddiDto findByPrimaryKey(String accNo, DBManager db) throws SQLException, Exception{
		String condition = " accNo = '" + escapeLiteral(accNo) + "'";
    	AccAddiDto accAddiDto = new AccAddiDto();
    	accAddiDto.setFzAccDto(new DBFzAcc(db).findByPrimaryKey(accNo));
    	accAddiDto.setFzItemDtoList((ArrayList)new DBFzItem(db).findByConditions2(condition,0,0));
		accAddiDto.setFzPlanMainDtoList((ArrayList)new DBFzPlanMain(db).findByConditions(condition,0,0));
		accAddiDto.setFzPlanDetailDtoList((ArrayList)new DBFzPlanDetail(db).findByConditions(condition,0,0));
		return accAddiDto;
	}

	public Collection getValueForCrtRAcc(String treatyNo, String sectionNo, String accPeriod, String accType, DBManager db) throws Exception{
		Collection accItemList = new ArrayList();
		AccItemDto accItemDto;
		ResultSet  rs = null;
		String sAccPeriod = "";
		String strSql = "SELECT b.itemCode, b.itemFlag, b.itemValue1, SubStr(a.flag,4,1) accType,a.currency FROM fzAcc a, fzItem b WHERE a.accNo = b.accNo ";
		if(accType.equals(""))
			strSql += " AND a.accType = '01'";
		else
			strSql += " AND a.accType = '" + escapeLiteral(accType) + "'";
		//获取会计期间
			System.out.println("-----------" + accPeriod.substring(5,8));
		String periodYear = escapeLiteral(accPeriod.substring(0,5));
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
		strSql += " AND a.treatyNo = '" + escapeLiteral(treatyNo) + "' "+ " AND a.sectionNo = '" + escapeLiteral(sectionNo) + "'" + " AND a.accPeriod in " + sAccPeriod;
		String strTempSql = "CREATE Table t_sumValue As " + strSql;
		log.debug(strTempSql);
		db.executeUpdate(strTempSql);
		System.out.println("----------creat table t_sumValue");
		strSql = "UPDATE t_sumValue SET itemValue1 = -itemValue1 WHERE itemFlag = 'D' ";
		log.debug(strSql);
		db.executeUpdate(strSql);
		strSql = "SELECT itemCode, accType, SUM(itemValue1) itemValue,currency FROM t_sumValue GROUP BY itemCode, accType, currency ";
		log.debug(strSql);
		rs = db.executeQuery(strSql);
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
		db.executeUpdate("drop table t_sumValue"); //删除中间表
		return accItemList;
	}

	/**
	 * 查询合约分项下 optType 为 0、accType 为 01 的账单
	 *
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection GetOTreatyB(String treatyNo, String sectionNo, String serialNo, String classCode,String type,String accKind, String certifyNo, DBManager db) throws SQLException, Exception {
		String statementstr = "SELECT * FROM fzAcc WHERE treatyNo = '" + escapeLiteral(treatyNo) + "' " +
				"AND sectionNO = '" + escapeLiteral(sectionNo) + "' " + "AND optType = '0' " + "AND accType = '01' ";
		if(!serialNo.equals(""))
			statementstr += " AND accPeriod = '" + escapeLiteral(serialNo) + "'";
		if(!classCode.equals(""))
			statementstr += " AND classCode = '" + escapeLiteral(classCode) + "'";
		if(type.equals("1"))
			statementstr += " AND SubStr(fzAcc.Flag,1,1) = '1'";
		if(!accKind.equals(""))
			statementstr += " AND accKind = '" + escapeLiteral(accKind) + "'";
		Collection accListList = new ArrayList();
		ExistAccDto existAccDto = new ExistAccDto();
		ResultSet rs = db.executeQuery(statementstr);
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

	private static String escapeLiteral(String value) {
		return value == null ? null : value.replaceAll("'", "''");
	}


}
