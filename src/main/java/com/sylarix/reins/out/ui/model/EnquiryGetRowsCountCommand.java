/*
 * Asks a new BLEnquiryFacade for getRowsCount on a condition string and returns the result as it
 * arrives.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class EnquiryGetRowsCountCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public EnquiryGetRowsCountCommand(String strQueryConditions) throws Exception {
        this.params = new Object[]{strQueryConditions};
        this.paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {

        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLEnquiryFacade");
        Object obj = cls.newInstance();
        // invoke returns Object, so a primitive count from the facade comes back boxed and the
        // caller must cast it.
        Method method = cls.getMethod("getRowsCount", this.paramTypes);
        return method.invoke(obj, this.params);
    }
}
