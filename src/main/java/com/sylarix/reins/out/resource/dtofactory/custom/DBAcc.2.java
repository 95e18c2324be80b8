package com.sylarix.reins.out.resource.dtofactory.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.out.dto.custom.AccCashLossDto;
import com.sylarix.reins.out.dto.custom.ExistAccDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoBranchD;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Query methods that read accounting records (cash loss, outstanding loss,
 * item and count summaries) from the database and map each row into DTO objects.
 */
public class DBAcc {

	private static Logger log = Logger.getLogger(DBFsoBranchD.class.getName());


	public Collection getCashLoss(String treatyNo, String accPeriod,
			String accType, DBManager dbManager) throws SQLException, Exception {
		ResultSet resultSet = null;
		String wherestr = "";
		String statementstr = "";
		wherestr = " treatyNo = '" + treatyNo + "'"
				+ " AND accKind = 'M'" + " AND accPeriod = '" + accPeriod + "'";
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
		while (resultSet.next()) {
			if (accType.equals("0")) {
				accCashLossDto.setPayCode(dbManager.getString(resultSet, 1));
				accCashLossDto.setCoinsType(dbManager.getString(resultSet, 2));
				accCashLossDto
						.setBusinessFlag(dbManager.getString(resultSet, 3));
				accCashLossDto.setCurrency(dbManager.getString(resultSet, 4));
				accCashLossDto.setBalance(dbManager.getDouble(resultSet, 5));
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
		String statementsstr = "SELECT fzAcc.*, prpDCompany.ComCName"+
							" FROM fzAcc, prpDCompany WHERE fzAcc.makeComCode = prpDCompany.comCode"+
							" AND treatyNo = '"+ treatyNo +"' "+
							"AND sectionNo = '"+ sectionNo +"' "+
							"AND optType = '0' " +
							"AND accType = '11' ";
							
		if (!serialNo.equals("")) {
			statementsstr = statementsstr + " AND accPeriod = '" + serialNo
					+ "'";
		}
		if (!classCode.equals("")) {
			statementsstr = statementsstr + " AND classCode = '" + classCode
					+ "'";
		}
		if (!accKind.equals("")) {
			statementsstr = statementsstr + " AND accKind = '" + accKind + "'";
		}

		statementstr = statementsstr;
		ExistAccDto exsitAccDto = new ExistAccDto();
		Collection exsitAccListList = new ArrayList();
		log.debug(statementstr);
		resultSet = dbManager.executeQuery(statementstr);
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
		dbManager.executeUpdate(statementStr);
	}

	/**
	 * 获取全国中心的公司代码,公司中文名称
	 */
	public Collection getCompanyInfo(DBManager dbManager) throws SQLException,
			Exception {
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
		Collection fzItemDtoList = new ArrayList();
		FzItemDto fzItemDto = null;
		ResultSet result = null;
		String statementStr = 
				"SELECT a.AccType, b.ItemCode, b.Currency1, a.belongType,"
				+ "SUM(b.ItemValue1) ItemValue1 "
				+ " FROM fzAcc a, fzItem b " + " WHERE a.accNo = b.accNo "
				+ " AND treatyNo ='" + treatyNo + "' " + " AND ("
				+ accPeriod + ")" + " AND sectionNo ='" + sectionNo + "'"
				+ " AND accKind in ('G','D')" 
				// 不取项目金额为0的项目
				+ " AND itemvalue<>0 " 
				+ " GROUP BY a.AccType, b.ItemCode, b.Currency1, b.ItemFlag,a.belongType "
				+ " ORDER BY itemcode,itemflag";
		System.out.println("09090909090"+statementStr);
		result = dbManager.executeQuery(statementStr);
		while (result.next()) {
			try {
				fzItemDto = new FzItemDto();
				fzItemDto.setAccType(dbManager.getString(result, 1));
				fzItemDto.setItemCode(dbManager.getString(result, 2));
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
		statementstr = "SELECT a.payaccno ,accno,opttype,acctype,acckind,paycode,payname,comcode,comname,classcode,riskcode,max(itemvalue) "
				+ " FROM fzPayAcc a, fzPayItem b "
				+ " WHERE a.payAccNo = b.payAccNo "
				+ " AND a.treatyno ='"
				+ treatyNo
				+ "'"
				+ " AND a.sectionNo ='"
				+ sectionNo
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
		statementstr = "SELECT DISTINCT a.currency,belongType FROM fzacc a,fzitem b  WHERE TreatyNo = '"
				+ treatyNo
				+ "'"
				+ " AND sectionNo = '"
				+ sectionNo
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
		statementstr = "SELECT DISTINCT itemCode FROM fzacc a,fzitem b  WHERE TreatyNo = '"
				+ treatyNo
				+ "'"
				+ " AND sectionNo = '"
				+ sectionNo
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
		String statementStr = 
				"SELECT Currency1,SUM(oSLoss) oSLoss, accType,belongType "
				+ "FROM fzAcc a " + " WHERE (" + accPeriod + ")"
				+ " AND treatyNo='" + treatyNo + "'" + " AND sectionNo='"
				+ sectionNo + "'" + " GROUP BY accType, Currency1,belongType "
				+ " ORDER BY currency1,belongType,accType";
		System.out.println(statementStr);
		result = dbManager.executeQuery(statementStr);
		while (result.next()) {
			try {
				fzAccDto = new FzAccDto();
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
		if (businessFlag.equals("0")) {
			strSelect = ",floRepay.businessFlag";
			strGroup = ",floRepay.businessFlag";
		} else {
			strSelect = ", '1' businessFlag";
		}
		strWhere = " WHERE treatyNo = '" + treatyNo + "'"
				+ " AND accKind = 'M'" + " AND accPeriod in('" + accPeriod
				+ "')";
		if (accType.equals("")) {
			strWhere = strWhere + " AND accType = '" + accType + "1'";
		}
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
			statementStr = "SELECT SUM(balance) balance FROM fzAcc" + strWhere;
		}
		
		System.out.println("GET CASH LOSS " + statementStr);
		result = dbManager.executeQuery(statementStr);
		while (result.next()) {
			try {
				fzAccDto = new FzAccDto();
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

	
}
