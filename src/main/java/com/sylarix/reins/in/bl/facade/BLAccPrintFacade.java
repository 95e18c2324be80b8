/*
 * Loads one account by its number and builds its print data, choosing the treaty or the
 * facultative preparation from the account's fields. The connection is opened without a
 * transaction, since it only reads, and is closed in finally.
 */
package com.sylarix.reins.in.bl.facade;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.in.bl.action.custom.BLAccPrintAction;
import com.sylarix.reins.in.dto.custom.AccPrintDto;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class BLAccPrintFacade {
	/**
	 * 准备打印账单
	 * @param accNo
	 * @return
	 * @throws UserException
	 * @throws SQLException
	 */
	public AccPrintDto prepareAccPrint(String accNo) throws UserException,SQLException,Exception {
		AccPrintDto accPrintDto = null;
		FzAccDto fzAccDto = null;
		Collection CcollPlan = new ArrayList();
		String accKind = "";
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			fzAccDto = new BLFzAccAction().findByPrimaryKey(dbManager, accNo);
			// A missing account raises UserException(-98, -9001) carrying the method name and
			// account number.
			if (fzAccDto == null) {
				throw new UserException(-98, -9001, this.getClass().getName() + ".prepareAccPrint(" + accNo + ")");
			}
			// 根据处理方式，账单类型生成不同的账单
			// 处理方式为1且账单类型为11时生成合同账单，其他情况生成临分账单
			if("1".equals(fzAccDto.getOptType())&&"11".equals(fzAccDto.getAccType())){
				accPrintDto = new BLAccPrintAction().prepareAccPrintTreatyR(fzAccDto, dbManager);
			}else{
				accPrintDto = new BLAccPrintAction().prepareAccPrintFacR(fzAccDto, dbManager);
			}
		} catch (UserException usse) {
			throw usse;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception ex) {
			throw ex;
		} finally {
			dbManager.close();
		}
		return accPrintDto;
	}
}
