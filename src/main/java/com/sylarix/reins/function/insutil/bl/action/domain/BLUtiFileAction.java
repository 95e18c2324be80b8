package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.UtiFileDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p>Title: REINS</p>
 *
 * <p>Description: 创建或取得对象UTIFILEACTION的类</p>
 *
 * @this    ACTION层
 */
public class BLUtiFileAction extends BLUtiFileActionBase { 

	//定义一个静态变量，供写日志用
	private static Logger log = Logger.getLogger(BLUtiFileAction.class.getName());

	/**
	 * @功能：处理dto中的相关属性，当前为空实现
	 * @param iUtiFileDto
	 *            要处理的dto
	 * @param iFlag
	 *            处理模式
	 */
	public void convertDto(DBManager iDbManager, UtiFileDto iUtiFileDto,
			String iFlag) throws Exception {

	} 

}
