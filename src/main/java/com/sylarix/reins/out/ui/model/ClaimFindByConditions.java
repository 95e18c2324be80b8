/*
 * Runs a paged search through findByConditions on a new BLRepayFacade instance. It passes a
 * condition string, a page number and a page size, and returns the facade's result unchanged.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class ClaimFindByConditions extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public ClaimFindByConditions(String strQueryConditions, int pageNo, int pageSize) throws Exception {
        this.params = new Object[]{strQueryConditions, new Integer(pageNo), new Integer(pageSize)};
        // Integer.TYPE is int.class, so the facade must declare primitive int parameters, and
        // invoke unboxes the Integer values. For example, pageNo 2 and pageSize 20 become the call
        // findByConditions(conditions, 2, 20).
        this.paramTypes = new Class[]{String.class, Integer.TYPE, Integer.TYPE};
    }

    public Object executeCommand() throws Exception {

        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLRepayFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("findByConditions", this.paramTypes);
        return method.invoke(obj, this.params);
    }
}
