/*
 * Looks up one BLFhAccDelayFacade record by treaty number and accounting period through
 * findByPrimaryKey(String, String), called reflectively on a new facade instance.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 *
 *  根据“合同号，核算期间”查询一条摊回核算延期信息
 */
public class FhAccDelayFindByPrimaryKeyCommand extends BaseCommand
  {
    private Class[] paramTypes;
    private Object[] params;

    public FhAccDelayFindByPrimaryKeyCommand(String treatyNo, String accPeriod) throws Exception
    {
        // The order must match the facade signature, treatyNo first and accPeriod second; both are
        // Strings, so a swap would go undetected.
        params = new Object[]{treatyNo, accPeriod};
        paramTypes = new Class[]{String.class, String.class};
    }

    public Object executeCommand() throws Exception
    {
        Class blClass = Class.forName("com.sylarix.reins.out.bl.facade.BLFhAccDelayFacade");
        Object blObject = blClass.newInstance();
        Method blMethod = blClass.getMethod("findByPrimaryKey",paramTypes);
        return blMethod.invoke(blObject,params);
    }
}
