/*
 * Counts BLFhRiskClassRetenFacade records matching a condition string through a direct facade
 * call.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.bl.facade.BLFhRiskClassRetenFacade;
import com.sylarix.sysframework.web.model.BaseCommand;

/**
 <code>
 <pre>
 构件名称：FhRiskClassRetenGetCountCommand 
 构件描述：对象的查询
 </pre>
 </code>
 */

public class FhRiskClassRetenGetCountCommand extends BaseCommand
{
    private String conditions; //数据条件

    /**
     * 构造函数
     */
    public FhRiskClassRetenGetCountCommand(String conditions)throws Exception
    {
        // The condition string is stored once and reused unchanged on each execution.
        this.conditions = conditions; 
    }

    /**
     * 执行查询数据动作
     * 
     * @return 满足条件的记录数
     */
    public Object executeCommandString()throws Exception
    {
            BLFhRiskClassRetenFacade blFhRiskClassRetenFacade = new BLFhRiskClassRetenFacade();
            // The count is wrapped in a new Integer so that executeCommand can return it as an
            // Object; callers must cast it to Integer.
            return new Integer(blFhRiskClassRetenFacade.getCount(conditions)); 
    }

    public Object executeCommand() throws Exception
    {
        Object obj = null;
        obj = executeCommandString();
        return obj;
    }
}
