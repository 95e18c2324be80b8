/*
 * Handles taxpayer information records keyed by reinsCode by calling a business facade directly
 * rather than through command objects. Each method creates its own facade. Insert, update and
 * delete turn any failure into a checked Exception with a fixed message, while the lookup rethrows
 * as an unchecked RuntimeException.
 */
package com.sylarix.reins.utility.ui.control.action;

import com.sylarix.reins.utility.bl.facade.BLPrpdreinstaxpatinfoFacade;
import com.sylarix.reins.utility.dto.domain.PrpdreinstaxpatinfoDto;

public class UIPrpDReinsTaxPatInfoAction {

	public void insertTaxPatInfo(PrpdreinstaxpatinfoDto prpdreinstaxpatinfoDto) throws Exception{
		try {
			BLPrpdreinstaxpatinfoFacade blPrpDReinsTaxPatInfo = new BLPrpdreinstaxpatinfoFacade();
			blPrpDReinsTaxPatInfo.insert(prpdreinstaxpatinfoDto);
		} catch (Exception e) {
			e.printStackTrace();
			// The new Exception does not carry e as its cause, so callers see only the message.
			// The stack trace goes to standard error on the line above.
			throw new Exception("纳税人信息保存失败！");
		}
	}

	public PrpdreinstaxpatinfoDto selectByPrimaryKey(String reinsCode) {
		// This empty instance is replaced by the facade's result on success. It is never returned
		// on failure, because the catch always throws.
		PrpdreinstaxpatinfoDto prpDReinsTaxPatInfo = new PrpdreinstaxpatinfoDto();
		BLPrpdreinstaxpatinfoFacade blPrpDReinsTaxPatInfo = new BLPrpdreinstaxpatinfoFacade();
		try {
			prpDReinsTaxPatInfo = blPrpDReinsTaxPatInfo.findByPrimaryKey(reinsCode);
		} catch (Exception e) {
			e.printStackTrace();
			// Unlike the other methods, this keeps e as the cause and throws an unchecked
			// exception, so the signature declares nothing.
			throw new RuntimeException("查询纳税人信息失败！", e);
		}
		return prpDReinsTaxPatInfo;
	}

	public void updateTaxPayerInfo(
			PrpdreinstaxpatinfoDto prpdreinstaxpatinfoDto) throws Exception {
		try {
			BLPrpdreinstaxpatinfoFacade blPrpDReinsTaxPatInfo = new BLPrpdreinstaxpatinfoFacade();
			blPrpDReinsTaxPatInfo.update(prpdreinstaxpatinfoDto);
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception("更新纳税人信息失败！");
		}
		
	}

	public void deleteByPrimaryKey(String reinsCode) throws Exception {
		try {
			BLPrpdreinstaxpatinfoFacade blPrpDReinsTaxPatInfo = new BLPrpdreinstaxpatinfoFacade();
			blPrpDReinsTaxPatInfo.delete(reinsCode);
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception("删除纳税人信息失败！");
		}
		
	}

}
