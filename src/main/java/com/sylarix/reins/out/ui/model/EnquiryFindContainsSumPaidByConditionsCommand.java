/*
 * Queries enquiries together with a paid sum through findContainsSumPaidByConditions on a new
 * BLEnquiryFacade. The constructor used picks an unpaged overload or a paged one.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class EnquiryFindContainsSumPaidByConditionsCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public EnquiryFindContainsSumPaidByConditionsCommand(String strQueryConditions) throws Exception {
        this.params = new Object[]{strQueryConditions};
        this.paramTypes = new Class[]{String.class};
    }

    public EnquiryFindContainsSumPaidByConditionsCommand(String strQueryConditions, int pageNo, int pageSize) throws Exception {
        this.params = new Object[]{strQueryConditions, new Integer(pageNo), new Integer(pageSize)};
        // The int page values are boxed for storage. For example, page 1 of size 10 calls
        // findContainsSumPaidByConditions(conditions, 1, 10) on the int, int overload.
        this.paramTypes = new Class[]{String.class, Integer.TYPE, Integer.TYPE};
    }

    public Object executeCommand() throws Exception {

        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLEnquiryFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("findContainsSumPaidByConditions", this.paramTypes);
        return method.invoke(obj, this.params);
    }
}
