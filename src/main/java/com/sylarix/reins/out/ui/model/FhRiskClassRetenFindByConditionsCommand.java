/*
 * Queries BLFhRiskClassRetenFacade by condition string, returning either all matches or one page,
 * depending on which constructor built the object. Each constructor records its variant as a tag
 * in type. executeCommand dispatches on that tag to the matching executeCommandString method,
 * which calls the facade directly.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.bl.facade.BLFhRiskClassRetenFacade;
import com.sylarix.sysframework.web.model.BaseCommand;

/**
 <code>
 <pre>
 构件名称：FhRiskClassRetenFindByConditionsCommand 
 构件描述：对象的查询
 </pre>
 </code>
 */

public class FhRiskClassRetenFindByConditionsCommand extends BaseCommand
{
    private String conditions; //数据条件
    private int pageNo;//第几页数据
    private int rowsPerPage;//每页数据行数
    /**
     * Dispatch tag: it holds one of the two method names, so executeCommand knows which
     * findByConditions overload to use.
     */
    private String type;

    /**
     * 构造函数
     */
    public FhRiskClassRetenFindByConditionsCommand(String conditions)throws Exception
    { 
    	type="executeCommandString";
        this.conditions = conditions; 
    }

    /**
     * 执行查询数据动作
     * 
     * @return 查询后的数据
     */
    public Object executeCommandString()throws Exception
    {
           
            BLFhRiskClassRetenFacade blFhRiskClassRetenFacade = new BLFhRiskClassRetenFacade();
            return blFhRiskClassRetenFacade.findByConditions(conditions);
    }
    
    /**
     * 分页查询的构造函数
     */
    public FhRiskClassRetenFindByConditionsCommand(String conditions, int pageNo , int rowsPerPage)throws Exception
    { 
    	// pageNo and rowsPerPage are read only on this path; after the single-argument constructor
    	// they stay at 0.
    	type="executeCommandStringintint";
        this.conditions = conditions; 
		this.pageNo = pageNo;
		this.rowsPerPage = rowsPerPage;
    }

    /**
     * 执行查询数据动作
     * 
     * @return 查询后的数据
     */
    public Object executeCommandStringintint()throws Exception
    {
           
            BLFhRiskClassRetenFacade blFhRiskClassRetenFacade = new BLFhRiskClassRetenFacade();
            return blFhRiskClassRetenFacade.findByConditions(conditions,pageNo,rowsPerPage);
    }
    public Object executeCommand() throws Exception
    {
        Object obj = null;
        if(type.equals("executeCommandString"))
        {
             obj = executeCommandString();
             return obj;
        }else if(type.equals("executeCommandStringintint"))
        {
             obj = executeCommandStringintint();
             return obj;
        }
        else
        {
             // Reached only if type holds neither tag, which neither constructor produces.
             throw new UnsupportedOperationException(type);
        }
    }

}
