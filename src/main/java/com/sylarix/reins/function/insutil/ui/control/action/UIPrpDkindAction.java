/*
 * Reads PrpDkind rows through commands: either a Collection matching a condition string, or one
 * row keyed by riskCode and kindCode, whose Chinese name is returned.
 */
package com.sylarix.reins.function.insutil.ui.control.action;

import com.sylarix.reins.function.insutil.dto.domain.PrpDkindDto;
import com.sylarix.reins.function.insutil.ui.model.PrpDkindFindByConditionsCommand;
import com.sylarix.reins.function.insutil.ui.model.PrpDkindFindByPrimaryKeyCommand;

import java.util.Collection;

/**
 * 功能：险别代码表操作接口类
 * 模块：分出业务录入
 */
public class UIPrpDkindAction {

	/**
	 * 按条件查询险别
	 */
    public Collection findByConditions(String conditions) throws Exception{
        PrpDkindFindByConditionsCommand prpDkindFindByConditionsCommand = new PrpDkindFindByConditionsCommand(conditions);
        return (Collection)prpDkindFindByConditionsCommand.execute();
    }  
    
    public String transCodeToName(String riskCode,String kindCode) throws Exception{      
    	// The kind is looked up by riskCode and kindCode together. The name comes straight from
    	// getKindCName on the DTO that was fetched, with no default value set beforehand.
    	PrpDkindFindByPrimaryKeyCommand prpDkindFindByPrimaryKeyCommand = new PrpDkindFindByPrimaryKeyCommand(riskCode,kindCode);
    	PrpDkindDto prpDkindDto = (PrpDkindDto)prpDkindFindByPrimaryKeyCommand.execute();
        return prpDkindDto.getKindCName();
    }
}
