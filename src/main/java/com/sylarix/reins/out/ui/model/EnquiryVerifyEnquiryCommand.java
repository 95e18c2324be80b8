/*
 * Passes an enquiry number and a user code to verifyEnquiry on a new BLEnquiryFacade and returns
 * its result.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class EnquiryVerifyEnquiryCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public EnquiryVerifyEnquiryCommand(String enquiryNo, String userCode) throws Exception {
        // Both arguments are strings, so swapping enquiryNo and userCode would still match the
        // method but would pass the wrong values.
        this.params = new Object[]{enquiryNo, userCode};
        this.paramTypes = new Class[]{String.class, String.class};
    }

    public Object executeCommand() throws Exception {

        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLEnquiryFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("verifyEnquiry", this.paramTypes);
        return method.invoke(obj, this.params);
    }
}
