/*
 * Each public method opens its own DBManager on the data source configured under
 * sysconst.REINS_JNDI, delegates table access to BLPrpDReinsAction and closes the connection in
 * finally. The methods check whether a reinsurer code exists, replace a record by its code, and
 * derive the next free code from the current maximum.
 */
package com.sylarix.reins.utility.bl.facade;

import com.sylarix.reins.utility.bl.action.domain.BLPrpDReinsAction;
import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpDReinsFacade extends BLPrpDReinsFacadeBase {
	private static Logger logger = Logger.getLogger(BLPrpDReinsFacade.class);

	/**
	 * Returns true only when findByPrimaryKey yields a non-null record for reinsCode.
	 */
	public boolean isExist(String reinsCode) throws Exception {
		DBManager dbManager = new DBManager();
		BLPrpDReinsAction blPrpDReinsAction = new BLPrpDReinsAction();
		PrpDReinsDto prpDReinsDto = null;
		boolean ifExist = false;
		try {
			System.out.println("----isExist()方法调用-----");
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			prpDReinsDto = blPrpDReinsAction.findByPrimaryKey(dbManager,
					reinsCode);
			if (null == prpDReinsDto)
				ifExist = false;
			else
				ifExist = true;
		} catch (Exception exception) {
			dbManager.rollbackTransaction();
			throw exception;
		} finally {
			dbManager.close();
		}
		return ifExist;
	}

	/**
	 * 保存参与方信息：先删除相同编号的记录再新增
	 * 
	 * @throws Exception
	 **/
	public void save(PrpDReinsDto prpdReinsDto) throws Exception {
		DBManager dbManager = new DBManager();
		BLPrpDReinsAction blPrpDReinsAction = new BLPrpDReinsAction();
		PrpDReinsDto prpDReinsDto = null;
		try {
			System.out.println("---调用Save方法----");
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// Delete and insert share one transaction, so a failed insert rolls back the delete
			// and leaves the previous record in place.
			dbManager.beginTransaction();
			// A null argument throws NullPointerException here, before any delete runs, and it
			// reaches the caller through the catch block.
			blPrpDReinsAction.delete(dbManager, prpdReinsDto.getReinsCode());
			blPrpDReinsAction.insert(dbManager, prpdReinsDto);
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}

	}

	/**
	 * 功能：获取数据库表中最大参与方编号加一后的新编号
	 * 
	 * @throws Exception
	 * @Return String
	 **/
	public String getMaxReinsCode() throws Exception {
		DBManager dbManager = new DBManager();
		String reinsCode = "";
		BLPrpDReinsAction blPrpDReinsAction = new BLPrpDReinsAction();
		try {
			System.out.println("---调用Save方法----");
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			String sql = " select max(reinscode) from prpdreins ";
			// Example: a maximum of "AB0041" keeps "AB", parses 41, adds one and pads to "AB0042".
			// A suffix of 9999 gives five digits, "AB10000". A result shorter than two characters
			// throws StringIndexOutOfBoundsException.
			String str = blPrpDReinsAction.getReinsCodeBySQL(dbManager, sql);
			// 保留最大编号的前两位前缀，后面的数字部分加一并补足四位
			reinsCode = str.substring(0, 2)
					+ String.format("%04d", Integer.parseInt(str.substring(2)) + 1);

			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
		return reinsCode;
	}

}
