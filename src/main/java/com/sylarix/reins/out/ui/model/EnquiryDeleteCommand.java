/*
 * Wraps one enquiryNo. executeCommand resolves BLEnquiryFacade by name at run time, instantiates
 * it and invokes delete(String) with the stored value.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLEnquiryFacade.delete by reflection.
 */
public class EnquiryDeleteCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public EnquiryDeleteCommand(String enquiryNo) throws Exception {
        params = new Object[]{enquiryNo};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {
        // A renamed or missing facade fails here with ClassNotFoundException, not at compile time.
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLEnquiryFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("delete", paramTypes);
        return method.invoke(obj, params);
    }
}
