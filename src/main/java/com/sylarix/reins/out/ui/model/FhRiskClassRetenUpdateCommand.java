/*
 * Updates one FhRiskClassRetenDto through BLFhRiskClassRetenFacade.update, called directly from
 * executeCommandFhRiskClassRetenDto, which executeCommand delegates to; null is returned on
 * success.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.bl.facade.BLFhRiskClassRetenFacade;
import com.sylarix.reins.out.dto.domain.FhRiskClassRetenDto;
import com.sylarix.sysframework.web.model.BaseCommand;

/**
 <code>
 <pre>
 构件名称：FhRiskClassRetenUpdateCommand 
 构件描述：对象的更新
 </pre>
 </code>
 */

public class FhRiskClassRetenUpdateCommand extends BaseCommand
{
    /**
     * The DTO is held by reference, so edits made after construction but before executeCommand are
     * included in the update.
     */
    private FhRiskClassRetenDto fhRiskClassRetenDto; //数据内容

    /**
     * 构造函数
     */
    public FhRiskClassRetenUpdateCommand(FhRiskClassRetenDto fhRiskClassRetenDto) throws Exception
    {
        this.fhRiskClassRetenDto = fhRiskClassRetenDto;
    }

    /**
     * 执行更新数据动作
     * 
     * @return null
     */
    public Object executeCommandFhRiskClassRetenDto() throws Exception
    {
            BLFhRiskClassRetenFacade blFhRiskClassRetenFacade = new BLFhRiskClassRetenFacade();
            // Whatever update returns is dropped, and errors propagate as exceptions.
            blFhRiskClassRetenFacade.update(fhRiskClassRetenDto);
            return null ;
    }

    public Object executeCommand() throws Exception
    {
        Object obj = null;
        obj = executeCommandFhRiskClassRetenDto();
        return obj;
        
    }

}
