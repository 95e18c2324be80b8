/*
 * Prepares a split repay printout for one repayNo by running
 * SplitRepayPrintPrepareSplitRepayCommand and returning its result cast to SplitRepayPrintDto;
 * UserException and SQLException from the command pass straight to the caller.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.dto.custom.SplitRepayPrintDto;
import com.sylarix.reins.out.ui.model.SplitRepayPrintPrepareSplitRepayCommand;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

public class UISplitRepayPrintAction
{
    public SplitRepayPrintDto prepareSplitRepay(final String repayNo) throws UserException,SQLException, Exception
    {
        SplitRepayPrintPrepareSplitRepayCommand splitRepayPrintPrepareSplitRepayCommand = new SplitRepayPrintPrepareSplitRepayCommand(repayNo);
        return (SplitRepayPrintDto) splitRepayPrintPrepareSplitRepayCommand.execute();
    }
}
