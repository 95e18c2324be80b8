/*
 * Handles a reinsurance policy notice as one unit keyed by NoticeNo: an FcoPolicy head row plus
 * FcoItem, FcoTot, FcoClause, FcoSpecial, FcoCoins, FcoPlane and FsoPlan rows, moved to and from a
 * PolicyDto. Insert writes the head first, delete removes it last, and update rewrites the child
 * tables wholesale before updating the head. The remaining methods run direct SQL: they fetch
 * policies and premium sums for a reinsurance policy, and they list and count prpcmain rows
 * filtered by a condition the caller supplies. All work goes through the caller's DBManager.
 */
package com.sylarix.reins.out.resource.dtofactory.custom;

import com.sylarix.reins.out.dto.custom.PolicyDto;
import com.sylarix.reins.out.dto.custom.StatiPremDto;
import com.sylarix.reins.out.dto.domain.FcoPolicyDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoClause;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoCoins;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoItem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoPlane;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoPolicy;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoSpecial;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoTot;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoPlan;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class DBPolicy{
	
	/**
	 * Doubles single quotes, so a key value cannot close the quoted literal it is placed in.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replaceAll("'", "''");
	}
	
	/**
	 * Throws a bare Exception when the head FcoPolicy is missing. Otherwise it writes the head,
	 * then each child list that is non-null, in a fixed table order.
	 */
	public void insert(PolicyDto policyDto,DBManager dbManager)
	throws SQLException,Exception{
		if(policyDto.getFcoPolicyDto() == null ){
			throw new Exception();
		}else{			
			new DBFcoPolicy(dbManager).insert(policyDto.getFcoPolicyDto());
			if(policyDto.getFcoItemDtoList() != null){
				new DBFcoItem(dbManager).insertAll(policyDto.getFcoItemDtoList());
			}			
			if(policyDto.getFcoTotDtoList() != null){
				new DBFcoTot(dbManager).insertAll(policyDto.getFcoTotDtoList());
			}			
			if(policyDto.getFcoClauseDtoList() != null){
				new DBFcoClause(dbManager).insertAll(policyDto.getFcoClauseDtoList());
			}			
			if(policyDto.getFcoSpecialDtoList() != null){
				new DBFcoSpecial(dbManager).insertAll(policyDto.getFcoSpecialDtoList());
			}
			if(policyDto.getFcoCoinsDtoList() != null ){
				new DBFcoCoins(dbManager).insertAll(policyDto.getFcoCoinsDtoList());
			}			
			if(policyDto.getFcoPlaneDtoList() != null){
				new DBFcoPlane(dbManager).insertAll(policyDto.getFcoPlaneDtoList());
			}			
			if(policyDto.getFsoPlanDtoList() != null){
				new DBFsoPlan(dbManager).insertAll(policyDto.getFsoPlanDtoList());
			}			
		}
	}

	/**
	 * Clears every table that shares the notice number, removing the FcoPolicy head row after all
	 * of its child rows.
	 */
	public void delete(String noticeNo,DBManager dbManager)
	throws SQLException,Exception{
		String condition = " NoticeNo = '"+escapeLiteral(noticeNo)+"'";		
		new DBFcoItem(dbManager).deleteByConditions(condition);
		new DBFcoTot(dbManager).deleteByConditions(condition);
		new DBFcoClause(dbManager).deleteByConditions(condition);
		new DBFcoSpecial(dbManager).deleteByConditions(condition);
		new DBFcoCoins(dbManager).deleteByConditions(condition);
		new DBFcoPlane(dbManager).deleteByConditions(condition);
		new DBFsoPlan(dbManager).deleteByConditions(condition);
		new DBFcoPolicy(dbManager).deleteByConditions(condition);		
	}

	/**
	 * Replaces child rows instead of comparing them: all rows for the notice are deleted, then the
	 * lists carried by policyDto are inserted. getFcoPolicyDto must be non-null, because its
	 * NoticeNo builds the condition.
	 */
	public void update(PolicyDto policyDto,DBManager dbManager)
	throws SQLException,Exception{
		String conditions = " noticeNo='"+escapeLiteral(policyDto.getFcoPolicyDto().getNoticeNo())+"'";		
		Collection fcoItemDtoList = new ArrayList();		
		Collection fcoTotDtoList = new ArrayList();		
		Collection fcoClauseDtoList = new ArrayList();	
		Collection fcoCoinsDtoList = new ArrayList();		
		Collection fcoSpecialDtoList = new ArrayList();		
		Collection fsoPlanDtoList = new ArrayList();
		
		DBFcoItem dbFcoItem = new DBFcoItem(dbManager);
		DBFcoTot dbFcoTot = new DBFcoTot(dbManager);
		DBFcoClause dbFcoClause = new DBFcoClause(dbManager);
		DBFcoCoins dbFcoCoins = new DBFcoCoins(dbManager);
		DBFcoSpecial dbFcoSpecial = new DBFcoSpecial(dbManager);
		DBFcoPlane dbFcoPlane = new DBFcoPlane(dbManager);

		DBFsoPlan dbFsoPlan = new DBFsoPlan(dbManager);
		
		fcoItemDtoList = policyDto.getFcoItemDtoList();			
		fcoTotDtoList = policyDto.getFcoTotDtoList();				
		fcoClauseDtoList = policyDto.getFcoClauseDtoList();	
		fcoCoinsDtoList = policyDto.getFcoCoinsDtoList();				
		fcoSpecialDtoList = policyDto.getFcoSpecialDtoList();		
		fsoPlanDtoList = policyDto.getFsoPlanDtoList();
		
		dbFcoItem.deleteByConditions(conditions);
		dbFcoTot.deleteByConditions(conditions);
		dbFcoClause.deleteByConditions(conditions);
		dbFcoCoins.deleteByConditions(conditions);
		dbFcoSpecial.deleteByConditions(conditions);
		dbFsoPlan.deleteByConditions(conditions);
		
		dbFcoItem.insertAll(fcoItemDtoList);
		dbFcoTot.insertAll(fcoTotDtoList);
		dbFcoClause.insertAll(fcoClauseDtoList);
		dbFcoCoins.insertAll(fcoCoinsDtoList);
		dbFcoSpecial.insertAll(fcoSpecialDtoList);
		// FcoPlane rows are left untouched when the DTO carries no plane list, unlike the other
		// child tables, which are always cleared.
		if(policyDto.getFcoPlaneDtoList() != null){
			dbFcoPlane.deleteByConditions(conditions);
			dbFcoPlane.insertAll(policyDto.getFcoPlaneDtoList());
		}
		dbFsoPlan.insertAll(fsoPlanDtoList);
		
		// The head row is updated last, after its child rows have been rewritten.
		new DBFcoPolicy(dbManager).update(policyDto.getFcoPolicyDto());
	}

	/**
	 * The head is fetched by primary key and the children by the NoticeNo condition. Each child
	 * result is cast to ArrayList, so the helpers' findByConditions must return that type or a
	 * ClassCastException follows.
	 */
	public PolicyDto findByPrimaryKey(String fcoPolicyNoticeNo, DBManager dbManager)
	throws SQLException,Exception{
		String conditions = " NoticeNo = '"+escapeLiteral(fcoPolicyNoticeNo) +"'";
		PolicyDto policyDto = new PolicyDto();
		policyDto.setFcoPolicyDto(new DBFcoPolicy(dbManager).findByPrimaryKey(fcoPolicyNoticeNo));
		policyDto.setFcoItemDtoList((ArrayList)new DBFcoItem(dbManager).findByConditions(conditions,0,0));
		policyDto.setFcoTotDtoList((ArrayList)new DBFcoTot(dbManager).findByConditions(conditions,0,0));
		policyDto.setFcoClauseDtoList((ArrayList)new DBFcoClause(dbManager).findByConditions(conditions,0,0));
		policyDto.setFcoSpecialDtoList((ArrayList)new DBFcoSpecial(dbManager).findByConditions(conditions,0,0));
		policyDto.setFcoCoinsDtoList((ArrayList)new DBFcoCoins(dbManager).findByConditions(conditions,0,0));
		policyDto.setFcoPlaneDtoList((ArrayList)new DBFcoPlane(dbManager).findByConditions(conditions,0,0));
		policyDto.setFsoPlanDtoList((ArrayList)new DBFsoPlan(dbManager).findByConditions(conditions,0,0));
		return policyDto;
	}
	
	/**
	 * Returns FcoPolicyDto entries that hold only six columns, one for each distinct notice that
	 * fcoRetot links to the reinsurance policy; all other fields keep their defaults.
	 */
	public Collection getInfoByRePolicyForBranch(String repolicyNo, DBManager dbManager) throws  SQLException,Exception{
		
		String statementstr  = "SELECT NoticeNo,PolicyNo,UwYear,RiskCode,InsuredName,BusinessFlag " +
							   " FROM FcoPolicy " + 
							   " Where NoticeNo IN(SELECT distinct NoticeNo FROM  fcoRetot Where Repolicyno = '" + escapeLiteral(repolicyNo) + "')";
		Collection fcoPolicyDtoList = new ArrayList();
		FcoPolicyDto fcopolicyDto = null;
		ResultSet resultSet = dbManager.executeQuery(statementstr);
		while (resultSet.next()) {			
			try{
				fcopolicyDto = new FcoPolicyDto();
				fcopolicyDto.setNoticeNo(resultSet.getString("NoticeNo"));
				fcopolicyDto.setPolicyNo(resultSet.getString("PolicyNo"));
				fcopolicyDto.setUwYear(resultSet.getString("UwYear"));
				fcopolicyDto.setRiskCode(resultSet.getString("RiskCode"));
				fcopolicyDto.setInsuredName(resultSet.getString("InsuredName"));
				fcopolicyDto.setBusinessFlag(resultSet.getString("BusinessFlag"));
			}catch (Exception e) {
				e.printStackTrace();
			}
			fcoPolicyDtoList.add(fcopolicyDto);
		}
		return fcoPolicyDtoList;
	}
	
	/**
	 *按再保单号及合同号分保费收入类型按币种汇总查询
	 * @param repolicyNo  String
	 * @param treatyNo  String
	 * @param dbManager DBManager
	 * @throws SQLException
	 * @throws Exception
	 * @return Collection
	 */
	public Collection sumPremOnStatiType(String repolicyNo, String treatyNo, DBManager dbManager) throws  SQLException,Exception{
		
		// Each item premium is converted by the ExchRate of the FcoRetot row whose source currency
		// matches the item currency, then summed per notice, belong type and target currency. For
		// example, items of 100 and 200 at rate 0.5 give 150. Items join fhstatitype on both risk
		// code and kind code for the given treaty.
		String statementstr  = "SELECT a.NoticeNo,c.belongtype, b.TCurrency,SUM(a.Premium*b.ExchRate ) Premium" +
 		"  FROM fcoItem a,fcoRetot b ,fhstatitype c " +
		" WHERE RepolicyNo='" + escapeLiteral(repolicyNo) + "'" +
		" AND a.NoticeNo=b.NoticeNo " +
		" AND a.Currency=b.Scurrency" +
 		" AND c.treatyno='" + escapeLiteral(treatyNo) + "' AND (a.riskcode=c.riskcode" +
 		" AND a.kindcode=c.kindcode)" +
		" GROUP BY a.NoticeNo,c.belongtype,b.TCurrency";
		
		Collection statiPremDtoList = new ArrayList();
		StatiPremDto statiPremDto = null;
		ResultSet resultSet = dbManager.executeQuery(statementstr);
		while (resultSet.next()) {			
			try{
				statiPremDto = new StatiPremDto();
				// NoticeNo is selected and grouped on but is not copied into the DTO, so two
				// notices with the same type and currency produce separate entries that carry
				// identical fields.
				statiPremDto.setStatiPremBelongType(resultSet.getString("belongtype"));
				statiPremDto.setStatiPremTCurrency(resultSet.getString("TCurrency"));
				statiPremDto.setStatiPremPremium(resultSet.getDouble("Premium"));		
				
			}catch (Exception e) {
				e.printStackTrace();
			}
			statiPremDtoList.add(statiPremDto);
		}
		return statiPremDtoList;
	}
	
	/**
	 * Pages through prpcmain rows that match the caller's condition and have underwriteflag 1 or
	 * 3. A pageNo of 0 reads every row. For pageNo 3 and rowsPerPage 10, the cursor is located
	 * past 20 rows and reading stops when count reaches 11. Any failure is printed, and the rows
	 * collected so far are returned.
	 */
	public Collection findByConditions(String conditions,int pageNo,int rowsPerPage,DBManager dbManager){
		String statementstr = "select policyno,proposalno,classcode,riskcode,startdate,enddate,sumamount,sumpremium from prpcmain where "+
			conditions+" and underwriteflag in ('1', '3')";
		Collection policyDtoList = new ArrayList();
		PolicyDto policyDto = null;
		try{
			ResultSet resultSet = dbManager.executeQuery(statementstr);
			int count = 0;
			// Page 1 needs no skip, because a fresh ResultSet cursor starts before the first row.
			if(pageNo>1){
				dbManager.locate(resultSet,rowsPerPage*(pageNo-1));			
			}			
			while(resultSet.next()){				
				count ++;
				if(pageNo>0&&count > rowsPerPage) break;
				policyDto = new PolicyDto();			
				policyDto.setPolicyNo(dbManager.getString(resultSet,"policyno"));
				policyDto.setProposalNo(dbManager.getString(resultSet,"proposalno"));
				policyDto.setClassCode(dbManager.getString(resultSet,"classcode"));
				policyDto.setRiskCode(dbManager.getString(resultSet,"riskcode"));
				policyDto.setStartDate(dbManager.getDateTime(resultSet,"startdate"));
				policyDto.setEndDate(dbManager.getDateTime(resultSet,"enddate"));
				policyDto.setAmount(dbManager.getDouble(resultSet,"sumamount"));
				policyDto.setPremium(dbManager.getDouble(resultSet,"sumpremium"));
				policyDtoList.add(policyDto);
			}
			return policyDtoList;
		}catch (Exception e1){
			e1.printStackTrace();
		}
		return policyDtoList;
	}
	
	/**
	 * Counts prpcmain rows that match the raw condition without the underwriteflag filter, so the
	 * count can exceed what findByConditions lists for the same condition.
	 */
	public int getCount(String condition, DBManager dbManager)
			throws Exception {

		int count = -1;
		StringBuffer strBuffer = new StringBuffer(100);
		strBuffer.append("SELECT count(*) FROM prpcmain WHERE ");
		strBuffer.append(condition);

		ResultSet resultSet = dbManager
				.executeQuery(strBuffer.toString());
		// count(*) always yields exactly one row, so a single next() is enough.
		resultSet.next();
		count = dbManager.getInt(resultSet, 1);
		resultSet.close();
		return count;
	}
	
}
