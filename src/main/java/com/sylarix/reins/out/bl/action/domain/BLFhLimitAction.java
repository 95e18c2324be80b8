/*
 * Keeps FhLimit rows versioned by validstatus. save sets every row of the treaty to '0' and then
 * inserts the new one. getFhLimitDto reads a row still marked '1' and replaces its limit value
 * with an amount summed from FsoBranch rows. Values placed inside SQL literals go through
 * escapeSql.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhLimitDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhLimit;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoBranch;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;

/**
 * 分入合约限额信息维护
 *
 */
public class BLFhLimitAction extends BLFhLimitActionBase{
	private static Logger logger = Logger.getLogger(BLFhLimitAction.class);
	
	public void convertDto(DBManager dbManager, FhLimitDto fhLimitDto, String mode) throws Exception 
	{
	}
	
	public void save(DBManager dbManager, FhLimitDto fhLimitDto) throws Exception {
		DBFhLimit dbFhLimit = new DBFhLimit(dbManager);
		// This update must run before the insert; run afterwards, it would also mark the new row,
		// which has the same treatyNo, as '0'. A treatyNo like O'B is written as O''B.
		String sql = " update fhlimit set  validstatus = '0' where treatyNo = '"+escapeSql(fhLimitDto.getTreatyNo())+"' ";
		dbManager.executeUpdate(sql);
		dbFhLimit.insert(fhLimitDto);
	}
	
	/**
	 * query fhLimit return fhLimitDto
	 */
	public FhLimitDto getFhLimitDto(DBManager dbManager,String treatyNo, String policyNo) throws Exception{
		
		DBFhLimit dbFhLimit = new DBFhLimit(dbManager);
		DBFsoBranch dbFsoBranch = new DBFsoBranch(dbManager);
		
		FhLimitDto fhLimitDto = new FhLimitDto();
		String conditions  = " treatyNo = '"+escapeSql(treatyNo)+"' and validstatus = '1' ";
		ArrayList list = (ArrayList)dbFhLimit.findByConditions(conditions);
		// When no valid row is found, the result is the empty FhLimitDto created above, never
		// null.
		if(list!=null&&list.size()>0){
			fhLimitDto = (FhLimitDto)list.get(0);
			conditions = " treatyno = '"+escapeSql(treatyNo)+"'  and opttype in ('P' , 'E')";
			// An empty policyNo sums over every policy of the treaty; any other value leaves that
			// policy's rows out of the sum.
			if(!"".equals(policyNo)){
				conditions += " and policyno != '"+escapeSql(policyNo)+"'";
			}
			double limitValue = dbFsoBranch.getSumAmount(conditions);
			fhLimitDto.setLimitValue(limitValue);
			
		}
		return fhLimitDto;
	}

	/**
	 * 转义SQL字符串中的单引号，null原样返回
	 */
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
