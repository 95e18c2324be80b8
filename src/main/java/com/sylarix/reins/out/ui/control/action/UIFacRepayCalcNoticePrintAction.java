/*
 * Prepares the data for printing a reinsurance claim calculation notice. It runs a command for one
 * repay number and casts the result to FacRepayCalcNoticePrintDto.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.dto.custom.FacRepayCalcNoticePrintDto;
import com.sylarix.reins.out.ui.model.FacRepayCalcNoticePrintPrepareFacRepayCalcNoticeCommand;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

public class UIFacRepayCalcNoticePrintAction {
	//分保赔款计算书打印
	public FacRepayCalcNoticePrintDto prepareFacRepayCalcNotice(String repayNo) throws UserException, SQLException, Exception {
		FacRepayCalcNoticePrintPrepareFacRepayCalcNoticeCommand facRepayCalcNoticePrintPrepareFacRepayCalcNoticeCommand = new FacRepayCalcNoticePrintPrepareFacRepayCalcNoticeCommand(repayNo);
		return (FacRepayCalcNoticePrintDto)facRepayCalcNoticePrintPrepareFacRepayCalcNoticeCommand.execute();
	}
}
