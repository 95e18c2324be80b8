/*
 * Inserts one FhRiskClassRetenDto through BLFhRiskClassRetenFacade.insert. The constructor holds
 * the DTO, and executeCommand delegates to executeCommandFhRiskClassRetenDto, which always returns
 * null.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.bl.facade.BLFhRiskClassRetenFacade;
import com.sylarix.reins.out.dto.domain.FhRiskClassRetenDto;
import com.sylarix.sysframework.web.model.BaseCommand;

/**
 <code>
 <pre>
 构件名称：FhRiskClassRetenInsertCommand 
 构件描述：对象的添加
 </pre>
 </code>
 */

public class FhRiskClassRetenInsertCommand extends BaseCommand
{
    /**
     * Only the DTO reference is kept, so any changes made to the object before execution are what
     * gets inserted.
     */
    private FhRiskClassRetenDto fhRiskClassRetenDto; //数据内容

    /**
     * 构造函数
     */
    public FhRiskClassRetenInsertCommand(FhRiskClassRetenDto fhRiskClassRetenDto) throws Exception
    {
        this.fhRiskClassRetenDto = fhRiskClassRetenDto;
    }

    /**
     * 执行添加数据动作
     * 
     * @return null
     */
    public Object executeCommandFhRiskClassRetenDto() throws Exception
    {
            BLFhRiskClassRetenFacade blFhRiskClassRetenFacade = new BLFhRiskClassRetenFacade();
            // A failed insert reaches the caller only as an exception, since the return value is
            // null either way.
            blFhRiskClassRetenFacade.insert(fhRiskClassRetenDto);
            return null;
    }

    public Object executeCommand() throws Exception
    {
        Object obj = null;
        obj = executeCommandFhRiskClassRetenDto();
        return obj;
    }

}
