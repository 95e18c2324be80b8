/*
 * Builds the print data for every facultative bill of one treaty and accounting period. It selects
 * the bills with BLFzAccAction, then turns each one into an AccPrintDto using BLAccPrintAction's
 * outward or inward preparation. The work runs on a DBManager opened here without a transaction
 * and always closed in finally.
 */
package com.sylarix.reins.legal.bl.facade;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.out.bl.action.custom.BLAccPrintAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.dto.custom.AccPrintDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLAccTtyLegalPrintFacade {	
	/**
	 * 账单打印接口实现（临分）
	 * 返回账单打印DTO
	 * @param treatyNo 合约号
	 * @param accType 账单类型：LB-临分分出，LR-临分分入
	 * @param accPeriod 会计期间
	 * @exception UserException SQLException Exception
	 */
	public Collection prepareAccPrintBatch(String treatyNo, String accType, String accPeriod) throws UserException, SQLException, Exception {
		Collection accPrintDtoList = new ArrayList();
		Collection fzAccDtoList = null;
		AccPrintDto accPrintDto = null;
		FzAccDto fzAccDto = null;
		String conditions="";
		Iterator iterator = null;
		DBManager dbManager = new DBManager();
		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			//按照一定的条件筛选出fzaccl
			conditions = " TreatyNo = '" + escapeSql(treatyNo) + "' AND AccPeriod = '" + escapeSql(accPeriod) + "' ";
			// LR selects accType 12; any other value, LB included, selects 02.
			if(accType.equals("LR")) {
				conditions += " AND accType = '12'";
			}
			else {
				conditions += " AND accType = '02'";
			}
			fzAccDtoList = new BLFzAccAction().findByConditions(dbManager,conditions);
			//出错！
			if(fzAccDtoList == null || fzAccDtoList.size() == 0) {
				// A null or empty result becomes UserException -3005 naming the treaty and period,
				// so callers never get an empty list back.
				throw new UserException(-98, -3005, this.getClass().getName() + ".prepareAccPrintBatch(" + treatyNo + "," + accPeriod + ")");
			}
			iterator = fzAccDtoList.iterator();
			while(iterator.hasNext()) {
				fzAccDto = (FzAccDto)iterator.next();
				// This choice keys on LB while the filter above keys on LR, so a value that is
				// neither filters on 02 but is printed with prepareAccPrintTreatyR.
				if(accType.equals("LB")) {
					accPrintDto = new BLAccPrintAction().prepareAccPrintTreatyB(fzAccDto, dbManager);
				}
				else {
					accPrintDto = new BLAccPrintAction().prepareAccPrintTreatyR(fzAccDto, dbManager);
				}
				// One print DTO is added per bill, in the order the bills were returned.
				accPrintDtoList.add(accPrintDto);
			}
		}catch(UserException usse) {
		throw usse;
		} catch(SQLException sqle) {
			throw sqle;
		} catch(Exception ex) {
			throw ex;
		} finally {
			dbManager.close();
		}
		return accPrintDtoList;
	}

	//转义SQL字符串常量中的单引号
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}
