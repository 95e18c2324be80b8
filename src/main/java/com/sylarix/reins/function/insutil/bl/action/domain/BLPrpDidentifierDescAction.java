package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDidentifierDescDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p>Title: REINS</p>
 *
 * <p>Description: 创建或取得对象BLPRPDIDENTIFIERDESCACTION的类</p>
 *
 * @this    ACTION层
 */
public class BLPrpDidentifierDescAction extends BLPrpDidentifierDescActionBase { 

	//定义一个静态变量，供写日志用
	private static Logger log = Logger.getLogger(BLPrpDidentifierDescAction.class.getName());

	/**
	 * @功能：处理dto中的相关属性，当前为空实现
	 * @param iPrpDidentifierDescDto
	 *            要处理的dto
	 * @param iFlag
	 *            处理模式
	 */
	public void convertDto(DBManager iDbManager, PrpDidentifierDescDto iPrpDidentifierDescDto,
			String iFlag) throws Exception {

	} 

}
