/*
 * Delays BLNoInitFacade.initNo(NoInitDto) for the DTO given at construction, invoked by
 * reflection.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.reins.utility.dto.custom.NoInitDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class NoInitInitNoCommand extends BaseCommand{
    private Object[] params;

    private Class[] paramTypes;

    public NoInitInitNoCommand(NoInitDto noInitDto) throws Exception {
        // The DTO reference is stored as-is, so whatever state it holds when executeCommand runs
        // is what initNo receives.
        params = new Object[] { noInitDto};
        paramTypes = new Class[] { NoInitDto.class};
    }

    /**
     * getMethod needs a public initNo taking exactly NoInitDto, and a new facade instance is
     * created on every run.
     */
    public Object executeCommand() throws Exception {
        Class c = Class.forName("com.sylarix.reins.utility.bl.facade.BLNoInitFacade");

        Object classInstance = c.newInstance();
        Method initNo = c.getMethod("initNo", paramTypes);
        return initNo.invoke(classInstance, params);
    }
}
