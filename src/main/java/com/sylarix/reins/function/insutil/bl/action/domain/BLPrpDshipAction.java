package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDshipDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/*
 *<p>ACTION层</p>
 */
public class BLPrpDshipAction extends BLPrpDshipActionBase { 

	//定义一个静态变量，供写日志用
	private static Logger log = Logger.getLogger(BLPrpDshipAction.class.getName());

	/**
	 * @功能：处理dto中的相关属性，当前为空实现
	 * @param iPrpDshipDto
	 *            要处理的dto
	 * @param iFlag
	 *            处理模式
	 */
	public void convertDto(DBManager iDbManager, PrpDshipDto iPrpDshipDto,
			String iFlag) throws Exception {
		
	} 

}
