/*
 * Passes the treaty endorsement list filters (treaty, settlement dates, period, company, business
 * flag, section, user and include-subordinates switch) unchanged to one command and returns its
 * result cast to AccTtyReendorPrintDto.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.dto.custom.AccTtyReendorPrintDto;
import com.sylarix.reins.out.ui.model.AccTtyReendorPrintPrepareAccTtyReendorCommand;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

/**
 *类功能描述：合同账单批改清单
 **/
public class UIAccTtyReendorPrintAction {
	/**
	 *业务描述： 取得合同批改清单
	 *@param treatyNo 合同号
	 *@param startDate 结算起期
	 *@param endDate 结算止期
	 *@param accPeriod 结算期数
	 *@param comCode 机构
	 *@param businessFlag 分入分出标志
	 *@param sectionNo 层号
	 *@param includeSubCom 是否包含下级机构
	 *@return AccTtyReendorPrintDto 封装了合同批改清单Dto
	 */
	public AccTtyReendorPrintDto prepareAccTtyReendor(String treatyNo,
			String startDate, String endDate, String accPeriod, String comCode,
			String businessFlag, String sectionNo, String userCode,
			String includeSubCom) throws UserException, SQLException, Exception {
		// userCode is forwarded too, though the Javadoc above does not list it, and the order
		// matches the signature argument for argument.
		AccTtyReendorPrintPrepareAccTtyReendorCommand accTtyReendorPrintPrepareAccTtyReendorCommand = new AccTtyReendorPrintPrepareAccTtyReendorCommand(
				treatyNo, startDate, endDate, accPeriod, comCode, businessFlag,
				sectionNo, userCode, includeSubCom);

		return (AccTtyReendorPrintDto) accTtyReendorPrintPrepareAccTtyReendorCommand
				.execute();
	}
}
