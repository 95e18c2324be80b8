/*
 * Fetches a single BLFhRiskClassRetenFacade record by uwYear, riskCode and riskClass. The
 * constructor stores the key, and executeCommand, through executeCommandStringStringString, passes
 * it to findByPrimaryKey and returns the result as it is.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.bl.facade.BLFhRiskClassRetenFacade;
import com.sylarix.sysframework.web.model.BaseCommand;

/**
 <code>
 <pre>
 构件名称：FhRiskClassRetenFindByPrimaryKeyCommand 
 构件描述：对象的查询
 </pre>
 </code>
 */

public class FhRiskClassRetenFindByPrimaryKeyCommand extends BaseCommand
{
    /**
     * These key parts are set only in the constructor, and their order here matches the argument
     * order of findByPrimaryKey.
     */
    private String uwYear ;// 核保年度
    private String riskCode ;// 险种代码
    private String riskClass ;// 险别代码 

    /**
     * 构造函数
     */
    public FhRiskClassRetenFindByPrimaryKeyCommand(String uwYear /*  核保年度*/, String riskCode /*  险种代码*/, String riskClass /*  险别代码 */)throws Exception
    {
         
        this.uwYear  = uwYear ;// 核保年度
        this.riskCode  = riskCode ;// 险种代码
        this.riskClass  = riskClass ;// 险别代码 
    }

    /**
     * 执行查询数据动作
     * 
     * @return 查询后的数据
     */
    public Object executeCommandStringStringString()throws Exception
    {
           
            BLFhRiskClassRetenFacade blFhRiskClassRetenFacade = new BLFhRiskClassRetenFacade();
            // The facade's return value is passed straight back, with no wrapping or checking
            // here.
            return blFhRiskClassRetenFacade.findByPrimaryKey(uwYear,riskCode,riskClass);
    }

    public Object executeCommand() throws Exception
    {
        Object obj = null;
        obj = executeCommandStringStringString();
        return obj;
    }

}
