/*
 * Looks up clause data by notice number through findByNoticeNo on a new BLFcoClauseFacade.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class FcoClauseFindByNoticeNoCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FcoClauseFindByNoticeNoCommand(String strNoticeNo) throws Exception {
        this.params = new Object[]{strNoticeNo};
        this.paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {

        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFcoClauseFacade");
        Object obj = cls.newInstance();
        // The lookup matches a single String parameter exactly. Exceptions thrown by the facade
        // arrive wrapped in InvocationTargetException.
        Method method = cls.getMethod("findByNoticeNo", this.paramTypes);
        return method.invoke(obj, this.params);
    }
}
