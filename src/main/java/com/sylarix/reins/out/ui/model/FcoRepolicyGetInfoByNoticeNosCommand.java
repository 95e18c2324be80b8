/*
 * Runs getInfoByNoticeNos on BLFcoRepolicyFacade by reflection: the constructor fixes the
 * argument, and executeCommand loads the facade, creates an instance and calls it.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 *
 *  根据再保险合同凭证号数组 查询再保险临分保单基本信息。
 */
public class FcoRepolicyGetInfoByNoticeNosCommand extends BaseCommand
  {
    private Class[] paramTypes;
    private Object[] params;

    public FcoRepolicyGetInfoByNoticeNosCommand(String[] conditions) throws Exception
    {
        // The array is wrapped as a single element so that invoke passes it as one String[]
        // argument instead of spreading its strings as separate arguments.
        params = new Object[]{conditions};
        paramTypes = new Class[]{String[].class};
    }

    public Object executeCommand() throws Exception
    {
        Class blClass = Class.forName("com.sylarix.reins.out.bl.facade.BLFcoRepolicyFacade");
        Object blObject = blClass.newInstance();
        Method blMethod = blClass.getMethod("getInfoByNoticeNos",paramTypes);
        return blMethod.invoke(blObject,params);
    }
}
