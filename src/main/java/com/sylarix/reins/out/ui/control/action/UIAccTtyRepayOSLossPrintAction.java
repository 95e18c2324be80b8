/*
 * Builds the treaty outstanding-claim detail report by passing the treaty, payment date range,
 * period, company, business flag, section, user and include-subordinates switch unchanged to one
 * command whose result is cast to AccTtyRepayOSLossPrintDto.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.dto.custom.AccTtyRepayOSLossPrintDto;
import com.sylarix.reins.out.ui.model.AccTtyRepayOSLossPrintPrepareAccTtyRepayOSLossCommand;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

/**
 *类功能描述：赔案细节报表生成
 **/
public class UIAccTtyRepayOSLossPrintAction {
	/**
	 *业务描述： 取得合同分保赔款细节报表
	 *@param treatyNo 合同号
	 *@param startDate 赔付起期
	 *@param endDate 赔付止期
	 *@param accPeriod 结算期数
	 *@param comCode 机构
	 *@param businessFlag 分入分出标志
	 *@param sectionNo 层号
	 *@param includeSubCom 是否包含下级机构
	 *@return AccTtyRepayOSLossPrintDto 封装了分摊合同分保待赔款细节Dto
	 */
	public AccTtyRepayOSLossPrintDto prepareAccTtyRepayOSLoss(String treatyNo,
			String startDate, String endDate, String accPeriod, String comCode,
			String businessFlag, String sectionNo, String userCode,
			String includeSubCom) throws UserException, SQLException, Exception {
		// Here sectionNo follows businessFlag, matching UIAccTtyReendorPrintAction rather than the
		// paid-loss action, and since all arguments are Strings, a call in the wrong order still
		// compiles.
		AccTtyRepayOSLossPrintPrepareAccTtyRepayOSLossCommand accTtyRepayOSLossPrintPrepareAccTtyRepayOSLossCommand = new AccTtyRepayOSLossPrintPrepareAccTtyRepayOSLossCommand(
				treatyNo, startDate, endDate, accPeriod, comCode, businessFlag,
				sectionNo, userCode, includeSubCom);

		return (AccTtyRepayOSLossPrintDto) accTtyRepayOSLossPrintPrepareAccTtyRepayOSLossCommand
				.execute();
	}
}
