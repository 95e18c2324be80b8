/*
 * Lists endorsements with their policy number and insured name, taking only the prppmain rows that
 * have a prpphead row with the same endorsement number.
 */
package com.sylarix.reins.out.resource.dtofactory.custom;

import com.sylarix.prpall.dto.domain.PrpPmainDto;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 查询批单信息（批改类型不为56）
 */

public class DBQueryCarEndor {
	
	/**
	 * 查询批单号、保单号及被保险人名称，按批单号排序
	 * @param dbManager
	 * @return Collection
	 * @throws  SQLException,Exception
	 */
	public Collection queryCarEndor(DBManager dbManager) throws  SQLException,Exception{
		
		String statementstr  = "select prppmain.endorseno,prppmain.policyno,prppmain.insuredname " +
							   " from prppmain,prpphead " + 
							   " where prppmain.endorseno= prpphead.endorseno " +
							   " and endorType!='56' order by prppmain.endorseno ";
							   
		Collection carEndorList = new ArrayList();
		PrpPmainDto prpPmainDto = null;
		ResultSet resultSet = dbManager.executeQuery(statementstr);
		while (resultSet.next()) {			
			try{
				prpPmainDto = new PrpPmainDto();
				prpPmainDto.setEndorseNo(resultSet.getString("endorseno"));
				prpPmainDto.setPolicyNo(resultSet.getString("policyno"));
				prpPmainDto.setInsuredName(resultSet.getString("insuredname"));
			}catch (Exception e) {
				e.printStackTrace();
			}
			// If a column read throws, the exception is printed and the partly filled DTO is still
			// added, so the list keeps one entry for every row returned.
			carEndorList.add(prpPmainDto);
		}
		return carEndorList;
	}

}
