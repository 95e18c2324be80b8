/*
 * Runs a complete SQL statement supplied by the caller on the caller's DBManager and maps each row
 * into a WJRepayPrintDto by column position. The statement must return, in order: policy no, risk
 * code, regist no, damage date, damage reason, company name, claim date, an eighth column that is
 * never read, insured name, sum claim and claim no.
 */
package com.sylarix.reins.out.resource.dtofactory.custom;

import com.sylarix.reins.out.dto.custom.WJRepayPrintDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoRepolicy;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class DBWJRepayPrint {
	private static Logger     log=Logger.getLogger(DBFcoRepolicy.class.getName());		
	/**
	 * 传入sql执行语句得到查询结果
	 * 
	 * @param strsql
	 * @param dbManager
	 * @return Collection 返回WJRepayPrintDto的数据容器
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection getWJRepayDetail(String strsql,DBManager dbManager) throws SQLException, Exception {
		// The caller owns dbManager and the whole SQL text. This method only runs the statement
		// and reads the rows.
		ResultSet result = dbManager.executeQuery(strsql);
		Collection wjRepayDetaillist = new ArrayList();
		WJRepayPrintDto wjRepayPrintDto = null;
		try {
			while (result.next()) {
				wjRepayPrintDto = new WJRepayPrintDto();
				
				// The setters run in a different order from the column indexes. Only the index
				// passed to each getter decides which column a field receives.
				wjRepayPrintDto.setComName(dbManager.getString(result, 6));
				wjRepayPrintDto.setPolicyNo(dbManager.getString(result,1));
				wjRepayPrintDto.setClaimNo(dbManager.getString(result,11));
				wjRepayPrintDto.setRiskCode(dbManager.getString(result, 2));
				wjRepayPrintDto.setInsuredName(dbManager.getString(result, 9));
				wjRepayPrintDto.setDamageDate(dbManager.getDateTime(result,4));
				wjRepayPrintDto.setDamageReason(dbManager.getString(result,5));
				wjRepayPrintDto.setClaimDate(dbManager.getDateTime(result,7));
				wjRepayPrintDto.setSumClaim(dbManager.getDouble(result,10));
				wjRepayPrintDto.setRegistNo(dbManager.getString(result,3));

				wjRepayDetaillist.add(wjRepayPrintDto);
			}
			result.close();
			return wjRepayDetaillist;
		} catch(Exception e) {
			e.printStackTrace();
			throw e;
		}
	}
}
