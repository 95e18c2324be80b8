/*
 * Asks a new BLFcoItemFacade for findSumOverageByNoticeNo on one notice number and returns its
 * result.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class FcoItemFindSumOverageByNoticeNoCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FcoItemFindSumOverageByNoticeNoCommand(String strNoticeNo) throws Exception {
        this.params = new Object[]{strNoticeNo};
        this.paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {

        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFcoItemFacade");
        Object obj = cls.newInstance();
        // A single String parameter type must match the facade declaration exactly, or
        // NoSuchMethodException is thrown.
        Method method = cls.getMethod("findSumOverageByNoticeNo", this.paramTypes);
        return method.invoke(obj, this.params);
    }
}
