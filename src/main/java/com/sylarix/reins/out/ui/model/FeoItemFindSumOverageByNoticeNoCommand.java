/*
 * Fetches the accumulated overage for a notice number from BLFeoItemFacade, calling
 * findSumOverageByNoticeNo(String) reflectively on a newly created facade.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 *
 *  根据noticeNo查询累计超赔额
 */
public class FeoItemFindSumOverageByNoticeNoCommand extends BaseCommand
  {
    private Class[] paramTypes;
    private Object[] params;

    public FeoItemFindSumOverageByNoticeNoCommand(String noticeNo) throws Exception
    {
        params = new Object[]{noticeNo};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception
    {
        Class blClass = Class.forName("com.sylarix.reins.out.bl.facade.BLFeoItemFacade");
        Object blObject = blClass.newInstance();
        Method blMethod = blClass.getMethod("findSumOverageByNoticeNo",paramTypes);
        // An exception thrown inside the facade method arrives wrapped in
        // InvocationTargetException, which executeCommand passes on to its caller.
        return blMethod.invoke(blObject,params);
    }
}
