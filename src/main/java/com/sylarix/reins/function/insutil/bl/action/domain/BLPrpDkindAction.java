package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDkindDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/*
 *<p>ACTION层</p>
 */
public class BLPrpDkindAction extends BLPrpDkindActionBase { 

	//定义一个静态变量，供写日志用
	private static Logger log = Logger.getLogger(BLPrpDkindAction.class.getName());

	/**
	 * @功能：处理dto中的相关属性，当前为空实现
	 * @param iPrpDkindDto
	 *            要处理的dto
	 * @param iFlag
	 *            处理模式
	 */
	public void convertDto(DBManager iDbManager, PrpDkindDto iPrpDkindDto,
			String iFlag) throws Exception {
		
	} 

}
