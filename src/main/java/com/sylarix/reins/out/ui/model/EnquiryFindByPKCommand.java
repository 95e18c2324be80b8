/*
 * Looks up one enquiry by its number through findByPK on a new BLEnquiryFacade and returns the
 * facade's result.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class EnquiryFindByPKCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public EnquiryFindByPKCommand(String enquiryNo) throws Exception {
        this.params = new Object[]{enquiryNo};
        this.paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {

        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLEnquiryFacade");
        Object obj = cls.newInstance();
        // Each execution creates a fresh facade instance, so no state is shared between calls. The
        // facade needs an accessible no-argument constructor.
        Method method = cls.getMethod("findByPK", this.paramTypes);
        return method.invoke(obj, this.params);
    }
}
