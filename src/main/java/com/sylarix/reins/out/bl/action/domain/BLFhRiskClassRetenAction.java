/*
 * Adds only an empty convertDto hook to the inherited base action: it accepts a DBManager, a DTO
 * and a mode but reads and changes nothing, so every real insert, delete, update or query comes
 * from the base class.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhRiskClassRetenDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 功能：定义险种类别保留信息表主业务处理类
 * 描述： 本类针对险种类别保留信息表主栏位对实体类进行定义
 */
public class BLFhRiskClassRetenAction extends BLFhRiskClassRetenActionBase{

	private static Logger logger = Logger.getLogger(BLFhRiskClassRetenAction.class);
    
    /**
     * 在此添加自定义方法
     * @param dbManager DBManager 数据库管理器
     * @param fhRiskClassRetenDto FhRiskClassRetenDto 险种类别保留信息表数据传输对象
     */
	public void convertDto(DBManager dbManager,
			FhRiskClassRetenDto fhRiskClassRetenDto, String mode)
			throws Exception {
	}
}
