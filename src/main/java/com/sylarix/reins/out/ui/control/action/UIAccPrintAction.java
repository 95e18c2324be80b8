/*
 * Gives the bill-printing screens two entry points, each wrapping its arguments in a command,
 * running it and casting what execute returns: one yields the print DTO for a single bill number,
 * the other a collection for a batch of reinsurance bills selected by business code, settlement
 * dates, treaty, section, period, bill type, company and user.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.dto.custom.AccPrintDto;
import com.sylarix.reins.out.ui.model.AccPrintPrepareAccPrintCommand;
import com.sylarix.reins.out.ui.model.AccPrintPrepareAccTtyBatchPrintCommand;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;
import java.util.Collection;

/**
 *类功能描述：账单打印入口类
 **/
public class UIAccPrintAction {

	/**
	 *业务描述： 取得打印账单的Dto
	 *@param accNo 账单号
	 *@return AccPrintDto 封装了打印的Dto
	 */
	public AccPrintDto prepareAccPrint(String accNo) throws UserException,
			SQLException, Exception {
		AccPrintPrepareAccPrintCommand accPrintPrepareAccPrintCommand = new AccPrintPrepareAccPrintCommand(
				accNo);

		// The result of execute is cast directly, so a command returning any other type fails here
		// with a ClassCastException.
		return (AccPrintDto) accPrintPrepareAccPrintCommand.execute();
	}

	/**
	 *业务描述： 取得分保批量账单打印
	 *@param reinscode 分保业务号码
	 *@param startDate 结算开始日期
	 *@param endDate 结算结束日期
	 *@param treatyNo 分保条约号
	 *@param sectionNo 分保层号
	 *@param accPeriod 账单期
	 *@param printType 账单类型
	 *@param comCode 账单生成机构
	 *@return Collection 封装了批量结算的Dto的集合
	 */
	public Collection prepareAccTtyBatchPrint(String reinscode,
			String startDate, String endDate, String treatyNo,
			String sectionNo, String accPeriod, String printType,
			String comCode, String userCode, String includeSubCom,String acckind)
			throws UserException, SQLException, Exception {
		// All eleven arguments reach the command in the signature's order, including userCode,
		// includeSubCom and acckind, which the Javadoc above does not list.
		AccPrintPrepareAccTtyBatchPrintCommand accPrintPrepareAccTtyBatchPrintCommand = new AccPrintPrepareAccTtyBatchPrintCommand(
				reinscode, startDate, endDate, treatyNo, sectionNo, accPeriod,
				printType, comCode, userCode, includeSubCom, acckind);

		return (Collection) accPrintPrepareAccTtyBatchPrintCommand.execute();
	}
}
