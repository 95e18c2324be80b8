/*
 * Fetches the accumulated overage for a notice number from BLFeoReinsReceiveFacade by reflection.
 * The constructor records the String argument and its type.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 *
 *  根据noticeNo查询累计超赔额
 */
public class FeoReinsReceiveFindSumOverageByNoticeNoCommand extends BaseCommand
  {
    private Class[] paramTypes;
    private Object[] params;

    public FeoReinsReceiveFindSumOverageByNoticeNoCommand(String noticeNo) throws Exception
    {
        params = new Object[]{noticeNo};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception
    {
        // Class.forName loads and initialises the facade on first use; if the class is missing,
        // this surfaces as ClassNotFoundException.
        Class blClass = Class.forName("com.sylarix.reins.out.bl.facade.BLFeoReinsReceiveFacade");
        Object blObject = blClass.newInstance();
        Method blMethod = blClass.getMethod("findSumOverageByNoticeNo",paramTypes);
        return blMethod.invoke(blObject,params);
    }
}
