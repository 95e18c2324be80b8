/*
 * Applies a verification result to an existing PRP_REINS_VERIFY row: verify loads the stored row
 * by certificate number, overwrites its handling fields from the caller's dto, and updates it on
 * the same DBManager.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpReinsVerifyDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpReinsVerify;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

/**
 * <p>
 * Title: 逐单核销表
 * </p>
 * <p>
 * Description: 对PRP_REINS_VERIFY对应对象的具体操作类，可根据需要添加具体业务处理方法
 * </p>
 */

public class BLPrpReinsVerifyAction extends BLPrpReinsVerifyActionBase {

	// 打印日志信息
	private static Logger logger = Logger.getLogger(BLPrpReinsVerifyAction.class);

	public void convertDto(DBManager dbManager, PrpReinsVerifyDto prpReinsVerifyDto, String mode) throws Exception {
		// 可根据自已需要添加具体内容

	}

	@SuppressWarnings("unused")
	public void verify(PrpReinsVerifyDto reinsVerifyDto, DBManager dbManager) throws SQLException, Exception {
		PrpReinsVerifyDto dto = null;
		// 查询原核销记录
		dto = new DBPrpReinsVerify(dbManager).findByPrimaryKey(reinsVerifyDto.getCertiNo(), 1);
		// A missing row stops the method before any write; the exception message names this class,
		// the method and the certificate number.
		if (dto == null) {
			throw new UserException(-98, -1101, this.getClass().getName() + ".verify(" + reinsVerifyDto.getCertiNo() + ")");
		}
		// Only these six fields come from the caller; the loaded row's other fields are written
		// back as they were read.
		dto.setReinsState(reinsVerifyDto.getReinsState());// 标志
		dto.setReinsHandleText(reinsVerifyDto.getReinsHandleText());// 处理意见
		dto.setOperatorCode(reinsVerifyDto.getOperatorCode());// 操作人员
		dto.setReinsHandleDate(reinsVerifyDto.getReinsHandleDate());// 核销日期
		dto.setModifyDate(reinsVerifyDto.getModifyDate());// 修改日期
		dto.setModifyTime(reinsVerifyDto.getModifyTime());// 修改时间
		// A new DBPrpReinsVerify on the same DBManager performs the write.
		new DBPrpReinsVerify(dbManager).update(dto);
	}
}
