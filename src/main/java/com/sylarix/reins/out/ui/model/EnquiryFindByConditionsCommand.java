/*
 * Prepares a call to findByConditions on a new BLEnquiryFacade. The constructor used decides which
 * overload runs: one that takes only a condition string, or a paged one.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class EnquiryFindByConditionsCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public EnquiryFindByConditionsCommand(String strQueryConditions) throws Exception {
        this.params = new Object[]{strQueryConditions};
        // With this constructor the lookup needs findByConditions(String) to exist on the facade.
        this.paramTypes = new Class[]{String.class};
    }

    /**
     * For example, ("x", 3, 15) stores values {"x", 3, 15} and types {String, int, int}, which
     * selects findByConditions(String, int, int).
     */
    public EnquiryFindByConditionsCommand(String strQueryConditions, int pageNo, int pageSize) throws Exception {
        this.params = new Object[]{strQueryConditions, new Integer(pageNo), new Integer(pageSize)};
        this.paramTypes = new Class[]{String.class, Integer.TYPE, Integer.TYPE};
    }

    public Object executeCommand() throws Exception {

        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLEnquiryFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("findByConditions", this.paramTypes);
        return method.invoke(obj, this.params);
    }
}
