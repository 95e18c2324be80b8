package com.sylarix.reins.in.bl.action.domain;

import com.sylarix.reins.in.dto.domain.FliRetotDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * Adds nothing beyond the base class. convertDto is an empty hook, so calling it leaves the dto
 * unchanged.
 */
public class BLFliRetotAction extends BLFliRetotActionBase {
	
	private static Logger logger = Logger.getLogger(BLFliRetotAction.class);

	public BLFliRetotAction() {
		
	}

	/**
	 * 由对方理算信息生成于本方的于 dto
	 * 
	 * @param dbManager	- DBManager 以供在一个数据连接中使用
	 * @param fliRetotDto	- 再保赔付案件费用明细信息
	 * @param mode	- String
	 * @exception Exception
	 */
	public void convertDto(DBManager dbManager, FliRetotDto fliRetotDto, String mode) throws Exception {
//增加计算并联动其他表的代码修改这里

	}
}
