package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDriskDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p>Title: REINS</p>
 *
 * <p>Description: 创建或取得对象BLPRPDRISKACTION的类</p>
 *
 * @this    ACTION层
 */
public class BLPrpDriskAction extends BLPrpDriskActionBase { 

	//定义一个静态变量，供写日志用
	private static Logger log = Logger.getLogger(BLPrpDriskAction.class.getName());

	/**
	 * @功能：处理dto中的相关属性，当前为空实现
	 * @param iPrpDriskDto
	 *            要处理的dto
	 * @param iFlag
	 *            处理模式
	 */
	public void convertDto(DBManager iDbManager, PrpDriskDto iPrpDriskDto,
			String iFlag) throws Exception {

		
	} 

}
