/*
 * Looks up the accumulated overage for a notice number through BLFeoEngageFacade. The constructor
 * binds one String argument, and executeCommand calls findSumOverageByNoticeNo reflectively.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 *
 *  根据noticeNo查询累计超赔额
 */
public class FeoEngageFindSumOverageByNoticeNoCommand extends BaseCommand
  {
    private Class[] paramTypes;
    private Object[] params;

    public FeoEngageFindSumOverageByNoticeNoCommand(String noticeNo) throws Exception
    {
        params = new Object[]{noticeNo};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception
    {
        Class blClass = Class.forName("com.sylarix.reins.out.bl.facade.BLFeoEngageFacade");
        Object blObject = blClass.newInstance();
        // getMethod needs a public method whose parameter types match paramTypes exactly,
        // otherwise it throws NoSuchMethodException.
        Method blMethod = blClass.getMethod("findSumOverageByNoticeNo",paramTypes);
        return blMethod.invoke(blObject,params);
    }
}
