/*
 * Keeps account code mapping records keyed by reins code and serial number. Each public method
 * opens its own database connection from the configured JNDI name and closes it in a finally
 * block. Saves replace a record by deleting its key and inserting the DTO inside a transaction,
 * rolling back and rethrowing on failure. isExist checks only the record whose second key value is
 * 1.
 */
package com.sylarix.reins.utility.bl.facade;

import com.sylarix.reins.utility.bl.action.domain.BLPrpDAccountAction;
import com.sylarix.reins.utility.dto.domain.PrpDAccountDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;

public class BLPrpDAccountFacade extends BLPrpDAccountFacadeBase {

	private static Logger logger = Logger.getLogger(BLPrpDAccountFacade.class);

	public BLPrpDAccountFacade() {
	}

	/**
	 * 是否存在
	 * 
	 * @param reinsCode
	 * @return 存在返回true
	 * @throws Exception
	 */
	public boolean isExist(String reinsCode) throws Exception {

		DBManager dbManager = new DBManager();
		BLPrpDAccountAction blPrpDAccountAction = new BLPrpDAccountAction();

		PrpDAccountDto prpDAccountDto;
		boolean ifExist = false;

		try {

			System.out.println("----isExist()方法调用-----");

			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));

			// Looks up the record keyed by this reins code and the fixed second key value 1; a
			// null result means absent, and any record means present.
			prpDAccountDto = blPrpDAccountAction.findByPrimaryKey(dbManager,
					reinsCode, 1);

			if (prpDAccountDto == null) {
				ifExist = false;
			} else {
				ifExist = true;
			}

		} catch (Exception exception) {
			dbManager.rollbackTransaction();
			throw exception;
		} finally {
			// Closes the connection whether the lookup succeeded or threw.
			dbManager.close();
		}

		return ifExist;
	}

	/**
	 * 保存账户代码对照
	 * 
	 * @param prpDAccountDto
	 * @throws Exception
	 */
	public void save(PrpDAccountDto prpDAccountDto) throws Exception {
		DBManager dbManager = new DBManager();
		BLPrpDAccountAction blPrpDAccountAction = new BLPrpDAccountAction();

		try {
			System.out.println("---调用Save方法----");
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));

			// Delete and insert share one transaction, so a failed insert rolls back the delete
			// and the old row remains.
			dbManager.beginTransaction();

			// 删除数据,重新插入
			blPrpDAccountAction.delete(dbManager, prpDAccountDto.getReinsCode(),
					prpDAccountDto.getSerialNo());

			blPrpDAccountAction.insert(dbManager, prpDAccountDto);
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
	}

	/**
	 * 批量保存
	 * 
	 * @param prpDAccountDtoList
	 *            PrpDAccountDto 列表
	 * @throws Exception
	 */
	public void saveAll(ArrayList prpDAccountDtoList) throws Exception {

		DBManager dbManager = new DBManager();
		BLPrpDAccountAction blPrpDAccountAction = new BLPrpDAccountAction();
		PrpDAccountDto prpDAccountDto = null;

		try {
			System.out.println("---调用SaveAll方法----");
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));

			for (int count = 0; count < prpDAccountDtoList.size(); count++) {
				prpDAccountDto = (PrpDAccountDto) prpDAccountDtoList.get(count);

				// Each list element gets its own transaction. If element 3 fails, elements 1 and 2
				// are already committed, and only element 3's delete is rolled back.
				dbManager.beginTransaction();

				// 删除数据,重新插入
				blPrpDAccountAction.delete(dbManager, prpDAccountDto
						.getReinsCode(), prpDAccountDto.getSerialNo());

				blPrpDAccountAction.insert(dbManager, prpDAccountDto);

				dbManager.commitTransaction();
			}

		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
	}

	/**
	 * 根据ReinsCode得到下一个序列号(最大序列号加一)
	 * 
	 * @param reinsCode
	 * @return int 序列号
	 * @throws Exception
	 */
	public int getMaxSerialNo(String reinsCode) throws Exception {
		DBManager dbManager = new DBManager();
		BLPrpDAccountAction blPrpDAccountAction = new BLPrpDAccountAction();
		int serialNo = 0;

		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();

			// 转义单引号,避免拼接SQL被注入
			String sql = " select max(serialno) from prpdaccount where reinscode= '"
					+ (reinsCode == null ? null : reinsCode.replace("'", "''")) + "'";
			// The query is built by concatenation. The quote doubling above turns O'Neil into
			// O''Neil so it stays one literal, and a null code becomes the text null inside the
			// quotes.
			serialNo = blPrpDAccountAction.getMaxSerialNo(dbManager, sql);
			// Adds one to the maximum, so with serial numbers 1 to 3 stored the method returns 4.
			serialNo++;

			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();

			throw e;
		} finally {
			dbManager.close();
		}

		return serialNo;
	}
}
