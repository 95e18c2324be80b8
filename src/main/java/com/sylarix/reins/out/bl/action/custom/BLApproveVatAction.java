/*
 * Starts the follow-up work after a reinsurance document is approved, chosen by certificate type.
 * "P" calls reApproveC on BLReinsCApproveForVatAction and "E" calls reApproveP on
 * BLReinsPApproveForVatAction, each time with the business number. Any other type does nothing,
 * and a null type throws.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.sysframework.reference.DBManager;

public class BLApproveVatAction {

	public BLApproveVatAction() {
	}

	/**
	 * 该函数是对分保单进行审核后公共方法类
	 * 
	 * @param certiType
	 * @param businessNo
	 * @throws Exception
	 */
	public void dealApproveDataForVat(String certiType, String businessNo, DBManager dbManager) throws Exception {
		//审核已单证
		if (certiType.equals("P")) {
			BLReinsCApproveForVatAction blReinsCApproveForVatAction = new BLReinsCApproveForVatAction();
			blReinsCApproveForVatAction.reApproveC(dbManager,businessNo);
		}
//		审核保单
		else if (certiType.equals("E")) {
			BLReinsPApproveForVatAction blReinsPApproveForVatAction = new BLReinsPApproveForVatAction();
			blReinsPApproveForVatAction.reApproveP(dbManager,businessNo);
		}
	}

}
