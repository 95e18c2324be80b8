/*
 * Prepares the data for a reinsurance repay notice print. It passes the pay number and repay
 * number to a command, runs it and casts the result to FacRepayNoticeReinsPrintDto.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.dto.custom.FacRepayNoticeReinsPrintDto;
import com.sylarix.reins.out.ui.model.FacRepayNoticeReinsPrintPrepareFacRepayNoticeReinsCommand;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

public class UIFacRepayNoticeReinsPrintAction {
	public FacRepayNoticeReinsPrintDto prepareFacRepayNoticeReins(String payNo,String repayNo) throws UserException, SQLException, Exception {
		FacRepayNoticeReinsPrintPrepareFacRepayNoticeReinsCommand facRepayNoticeReinsPrintPrepareFacRepayNoticeReinsCommand = new FacRepayNoticeReinsPrintPrepareFacRepayNoticeReinsCommand(payNo,repayNo);
		return (FacRepayNoticeReinsPrintDto)facRepayNoticeReinsPrintPrepareFacRepayNoticeReinsCommand.execute();
	}
}
