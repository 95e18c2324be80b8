/*
 * Keeps the accNo passed in and, when executeCommand runs, looks up findByPrimaryKey(String) on a
 * freshly created BLFacVoucherFacade and returns that call's result unchanged.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLFacVoucherFacade.findByPrimaryKey by reflection.
 */
public class FacVoucherFindByPrimaryKeyCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FacVoucherFindByPrimaryKeyCommand(String accNo) throws Exception {
        params = new Object[]{accNo};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFacVoucherFacade");
        Object obj = cls.newInstance();
        // getMethod matches public methods by exact parameter types, here a single String.
        Method method = cls.getMethod("findByPrimaryKey", paramTypes);
        return method.invoke(obj, params);
    }
}
