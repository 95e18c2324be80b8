/*
 * Reads PrpDrisk rows, either by a condition string, which returns a Collection, or by riskCode,
 * which returns only that risk's Chinese name.
 */
package com.sylarix.reins.function.insutil.ui.control.action;

import com.sylarix.reins.function.insutil.dto.domain.PrpDriskDto;
import com.sylarix.reins.function.insutil.ui.model.PrpDriskFindByConditionsCommand;
import com.sylarix.reins.function.insutil.ui.model.PrpDriskFindByPrimaryKeyCommand;

import java.util.Collection;

/**
 * 功能：险种代码表操作接口类
 * 模块：分出业务录入
 */
public class UIPrpDriskAction {

    /**
     * 按条件查询险种
     */
    public Collection findByConditions(String conditions) throws Exception{     
        PrpDriskFindByConditionsCommand prpDriskFindByConditionsCommand = new PrpDriskFindByConditionsCommand(conditions);
        return (Collection)prpDriskFindByConditionsCommand.execute();
    }  
    
    public String  transCodeToName(String riskCode) throws Exception{      
        String riskName = "";
        PrpDriskFindByPrimaryKeyCommand priDriskCommand = new PrpDriskFindByPrimaryKeyCommand(riskCode);
        // Unlike the other find commands here, this one is run through executeCommand rather than
        // execute. Whenever the method returns normally, the empty string given to riskName has
        // been replaced by the result of getRiskCName.
        PrpDriskDto prpDriskDto = (PrpDriskDto)priDriskCommand.executeCommand();
        riskName = prpDriskDto.getRiskCName();
        return riskName;
    }
}
