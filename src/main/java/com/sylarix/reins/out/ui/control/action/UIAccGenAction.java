/*
 * Passes the account-generation parameters unchanged to AccGenAccCommand and executes it once; the
 * argument order must match that command's constructor.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.ui.model.AccGenAccCommand;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

public class UIAccGenAction  {
	/**
	 * 从UI层接收业务传进来的参数，并根据业务进行UI层简单的校验
	 * 调用BL层的Command操作BL层，得到操作结果
	 * 并把操作的结果返回给UI层
	 * 
	 */
	
	public void genAcc(String recertifyNo,String treatyNo,String sectionNo,
			String serialNo,String businessFlag,String accType,String createrCode,
			String comCode,String accperiod,String startDate,String endDate,
			String accKind) throws UserException,SQLException,Exception{
		AccGenAccCommand accGenAccCommand = new AccGenAccCommand(recertifyNo,treatyNo,sectionNo,
				serialNo,businessFlag,accType,createrCode,comCode,accperiod,startDate,endDate,accKind);
		accGenAccCommand.execute();	
	}
	
}
