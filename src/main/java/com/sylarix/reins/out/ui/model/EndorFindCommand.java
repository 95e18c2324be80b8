/*
 * Holds three strings and, on execution, calls find on a new BLEndorFacade through reflection,
 * returning its result.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class EndorFindCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public EndorFindCommand(String conditions, String noticeNo, String option) throws Exception {
        this.params = new Object[]{conditions, noticeNo, option};
        paramTypes = new Class[]{String.class, String.class, String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLEndorFacade");
        Object obj = cls.newInstance();
        // The name find together with three String types picks the facade overload. Any exception
        // the facade throws reaches the caller wrapped in InvocationTargetException.
        Method method = cls.getMethod("find", this.paramTypes);
        return method.invoke(obj, params);
    }
}
