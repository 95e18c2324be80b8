/*
 * Builds the treaty claim-payment detail report by handing the treaty, payment date range,
 * section, period, company, business flag, user and include-subordinates switch to one command and
 * casting its result to AccTtyRepayLossPrintDto.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.dto.custom.AccTtyRepayLossPrintDto;
import com.sylarix.reins.out.ui.model.AccTtyRepayLossPrintPrepareAccTtyRepayLossCommand;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

/**
 *类功能描述：赔案细节报表生成
 **/
public class UIAccTtyRepayLossPrintAction {
	/**
	 *业务描述： 取得合同分保赔款细节报表
	 *@param treatyNo 合同号
	 *@param startDate 赔付起期
	 *@param endDate 赔付止期
	 *@param sectionNo 层号
	 *@param accPeriod 结算期数
	 *@param comCode 机构
	 *@param businessFlag 分入分出标志
	 *@param userCode 操作员
	 *@param includeSubCom 是否包含下级机构
	 *@return AccTtyRepayLossPrintDto 封装了分摊合同分保赔款细节Dto
	 */
	public AccTtyRepayLossPrintDto prepareAccTtyRepayLoss(String treatyNo,
			String startDate, String endDate, String sectionNo,
			String accPeriod, String comCode, String businessFlag,
			String userCode, String includeSubCom) throws UserException,
			SQLException, Exception {
		// Here sectionNo comes right after the date range, unlike the outstanding-loss action;
		// every argument is a String, so swapping the two argument orders would still compile.
		AccTtyRepayLossPrintPrepareAccTtyRepayLossCommand accTtyRepayLossPrintPrepareAccTtyRepayLossCommand = new AccTtyRepayLossPrintPrepareAccTtyRepayLossCommand(
				treatyNo, startDate, endDate, sectionNo, accPeriod, comCode,
				businessFlag, userCode, includeSubCom);

		return (AccTtyRepayLossPrintDto) accTtyRepayLossPrintPrepareAccTtyRepayLossCommand
				.execute();
	}
}
