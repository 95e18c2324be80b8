/*
 * Delays BLFxReportFacade.isExist(String) for one report code, resolved and invoked by reflection.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class FxReportIsExistCommand extends BaseCommand {
    private Object[] params;

    private Class[] paramTypes;

    public FxReportIsExistCommand(String reportCode) throws Exception {
        params = new Object[] {reportCode};
        paramTypes = new Class[] { String.class};
    }

    /**
     * The facade's answer is returned as an Object, so a primitive return value reaches the caller
     * boxed and must be cast to its wrapper.
     */
    public Object executeCommand() throws Exception {
        Class c = Class.forName("com.sylarix.reins.utility.bl.facade.BLFxReportFacade");

        Object classInstance = c.newInstance();
        Method isExist = c.getMethod("isExist", paramTypes);
        return isExist.invoke(classInstance, params);
    }
}
