/*
 * Runs a paged policy search through findByConditions on a new BLFcoPolicyFacade, using a
 * condition string, a page number and a page size.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class FcoPolicyFindByConditionsCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FcoPolicyFindByConditionsCommand(String strQueryConditions, int pageNo, int pageSize) throws Exception {
        this.params = new Object[]{strQueryConditions, new Integer(pageNo), new Integer(pageSize)};
        // Integer.TYPE is int.class, so the facade takes primitive ints. For example, page 4 of
        // size 25 is invoked as findByConditions(conditions, 4, 25).
        this.paramTypes = new Class[]{String.class, Integer.TYPE, Integer.TYPE};
    }

    public Object executeCommand() throws Exception {

        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFcoPolicyFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("findByConditions", this.paramTypes);
        return method.invoke(obj, this.params);
    }
}
