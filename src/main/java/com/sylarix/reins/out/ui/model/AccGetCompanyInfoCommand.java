/*
 * Passes companyNo to getCompanyInfo(String) on a new BLAccFacade instance by reflection and
 * returns the result as a plain Object.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLAccFacade.getCompanyInfo by reflection.
 */
public class AccGetCompanyInfoCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public AccGetCompanyInfoCommand(String companyNo) throws Exception {
        params = new Object[]{companyNo};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {
        // The facade class is looked up by its full name on each call, so a renamed or moved
        // facade fails here at run time with ClassNotFoundException.
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLAccFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("getCompanyInfo", paramTypes);
        return method.invoke(obj, params);
    }
}
