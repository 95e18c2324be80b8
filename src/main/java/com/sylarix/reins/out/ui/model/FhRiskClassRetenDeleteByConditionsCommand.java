/*
 * Deletes BLFhRiskClassRetenFacade records matching a condition string by calling the facade
 * directly rather than by reflection. executeCommand delegates to executeCommandString, which
 * always returns null.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.bl.facade.BLFhRiskClassRetenFacade;
import com.sylarix.sysframework.web.model.BaseCommand;

/**
 <code>
 <pre>
 构件名称：FhRiskClassRetenDeleteByConditionsCommand 
 构件描述：对象的删除
 </pre>
 </code>
 */

public class FhRiskClassRetenDeleteByConditionsCommand extends BaseCommand
{
    /**
     * The condition text is handed unchanged to deleteByConditions and is set only by the
     * constructor.
     */
    private String conditions; //数据条件

    /**
     * 构造函数
     */
    public FhRiskClassRetenDeleteByConditionsCommand(String conditions)throws Exception
    {
    	
        this.conditions = conditions; 
    }

    /**
     * 执行删除数据动作
     * 
     * @return null
     */
    public Object executeCommandString()throws Exception
    {
            // A new facade is created on every execution.
            BLFhRiskClassRetenFacade blFhRiskClassRetenFacade = new BLFhRiskClassRetenFacade();
            blFhRiskClassRetenFacade.deleteByConditions(conditions);
            return null;
    }

    public Object executeCommand() throws Exception
    {
        Object obj = null;
        obj = executeCommandString();
        return obj;
    }

}
