/*
 * Records a reinsurance verification entry for a certificate inside one database transaction. Any
 * earlier verification row and notion rows for that certificate number are replaced.
 */
package com.sylarix.reins.in.ui.control.action;

import com.sylarix.reins.in.bl.facade.BLPrpReinsNotionFacade;
import com.sylarix.reins.in.bl.facade.BLPrpReinsVerifyFacade;
import com.sylarix.reins.in.dto.domain.PrpReinsVerifyDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

public class UIReinsVerify{
	public void ReinsVerify(String ectiType,String certiNo,String policyNo,String classCode,String riskCode) throws UserException, SQLException, Exception{
		// 创建DBManager对象；
		DBManager dbmanager = new DBManager();
		try {
			dbmanager.open(AppConfig.get("sysconst.REINS_JNDI"));	// 打开数据库连接；
			dbmanager.beginTransaction();							// 数据库事务开始；
			// Only builds the DTO and does not touch the database. Because it runs inside the try,
			// a failure still rolls back and closes the connection.
			PrpReinsVerifyDto prpReinsVerifyDto = ReinsVerifyinsert(ectiType,certiNo,policyNo,classCode,riskCode);
			BLPrpReinsVerifyFacade blPrpReinsVerifyFacade = new BLPrpReinsVerifyFacade();
			BLPrpReinsNotionFacade blprpReinsNotionFacade = new BLPrpReinsNotionFacade();
			// 单引号转义，防止SQL注入
			blprpReinsNotionFacade.deleteByConditions("certiNo = '"+String.valueOf(certiNo).replace("'", "''")+"'");
			blPrpReinsVerifyFacade.delete(certiNo);
			blPrpReinsVerifyFacade.insert(prpReinsVerifyDto);
			dbmanager.commitTransaction();							// 提交
		}catch(Exception exception){
			// Any failure undoes all the changes and is rethrown; close runs on every path.
			dbmanager.rollbackTransaction();						// 回滚
			throw exception;
		}finally{
			dbmanager.close();										// 关闭
		}
	}
	public PrpReinsVerifyDto ReinsVerifyinsert(String ectiType,String certiNo,String policyNo,String classCode,String riskCode) throws Exception{
		PrpReinsVerifyDto prpReinsVerifyDto = new PrpReinsVerifyDto();
		prpReinsVerifyDto.setClassCode(classCode);
		prpReinsVerifyDto.setRiskCode(riskCode);
		prpReinsVerifyDto.setCertiType(ectiType);
		prpReinsVerifyDto.setCertiNo(certiNo);
		prpReinsVerifyDto.setPolicyNo(policyNo);
		// The state code and the two toString format codes are fixed values. The date and time
		// come from separate current() calls.
		prpReinsVerifyDto.setReinsState("9");
		prpReinsVerifyDto.setInputDate(new DateTime(DateTime.current().toString(15)));
		prpReinsVerifyDto.setInputTime(DateTime.current().toString(45));
		return prpReinsVerifyDto;
	}
}
