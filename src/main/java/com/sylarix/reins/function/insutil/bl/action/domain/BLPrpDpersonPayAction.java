/*
 * Extends the person-pay base action with a convertDto hook whose body is empty, so a call with
 * any dto and flag returns without changing anything.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDpersonPayDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * All other behaviour of this action is inherited from BLPrpDpersonPayActionBase.
 */
public class BLPrpDpersonPayAction extends BLPrpDpersonPayActionBase { 

	//定义一个静态变量，供写日志用
	private static Logger log = Logger.getLogger(BLPrpDpersonPayAction.class.getName());

	/**
	 * @功能：处理dto中的相关属性，当前为空实现
	 * @param iPrpDpersonPayDto
	 *            要处理的dto
	 * @param iFlag
	 *            处理模式
	 */
	public void convertDto(DBManager iDbManager, PrpDpersonPayDto iPrpDpersonPayDto,
			String iFlag) throws Exception {

		
	} 

}
