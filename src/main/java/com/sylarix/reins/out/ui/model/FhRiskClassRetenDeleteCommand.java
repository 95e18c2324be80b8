/*
 * Deletes one BLFhRiskClassRetenFacade record identified by uwYear, riskCode and riskClass.
 * executeCommand reaches the facade directly through executeCommandStringStringString.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.bl.facade.BLFhRiskClassRetenFacade;
import com.sylarix.sysframework.web.model.BaseCommand;

/**
 <code>
 <pre>
 构件名称：FhRiskClassRetenDeleteCommand 
 构件描述：对象的删除
 </pre>
 </code>
 */

public class FhRiskClassRetenDeleteCommand extends BaseCommand
{
    /**
     * The three key fields are set once in the constructor and passed to delete in the same order:
     * uwYear, riskCode, riskClass.
     */
    private String uwYear ;// 核保年度
    private String riskCode ;// 险种代码
    private String riskClass ;// 险别代码 
    

    /**
     * 构造函数
     */
    public FhRiskClassRetenDeleteCommand(String uwYear /* 核保年度 */,String riskCode /* 险种代码 */,String riskClass /* 险别代码  */)throws Exception
    {
        
        this.uwYear  = uwYear ;// 核保年度
        this.riskCode  = riskCode ;// 险种代码
        this.riskClass  = riskClass ;// 险别代码 
    }

    /**
     * 执行删除数据动作
     * 
     * @return null
     */
    public Object executeCommandStringStringString()throws Exception
    {
            BLFhRiskClassRetenFacade blFhRiskClassRetenFacade = new BLFhRiskClassRetenFacade();
            // Whatever delete returns is discarded, so callers always receive null and learn of a
            // failure only through an exception.
            blFhRiskClassRetenFacade.delete(uwYear,riskCode,riskClass);
            return null;
    }

    public Object executeCommand() throws Exception
    {
        Object obj = null;
        obj = executeCommandStringStringString();
        return obj;
    }

}
