/*
 * Delays BLFxReportFacade.update(FxReportDto) for the DTO given at construction, invoked by
 * reflection.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.reins.utility.dto.domain.FxReportDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class FxReportUpdateCommand extends BaseCommand {
    
    private Object[] params;

    private Class[] paramTypes;

    public FxReportUpdateCommand(FxReportDto fxReportDto) throws Exception {
        // The DTO is held by reference until execution, so later edits to it are still what update
        // receives.
        params = new Object[] { fxReportDto};
        paramTypes = new Class[] { FxReportDto.class};
    }

    /**
     * A new facade is created on every run, and any exception thrown inside update arrives wrapped
     * in InvocationTargetException.
     */
    public Object executeCommand() throws Exception {
        Class c = Class.forName("com.sylarix.reins.utility.bl.facade.BLFxReportFacade");

        Object classInstance = c.newInstance();
        Method update = c.getMethod("update", paramTypes);
        return update.invoke(classInstance, params);
    }
}
