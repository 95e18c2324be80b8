/*
 * Wraps a RepolicyDto and, on execution, calls save on a freshly created repolicy facade via
 * reflection, returning whatever save returns.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.dto.custom.RepolicyDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class RepolicySaveCommand extends BaseCommand {

    private Class[] paramTypes;
    private Object[] params;
    
    public RepolicySaveCommand(RepolicyDto repolicyDto) throws Exception{
        Object[] tparams = {repolicyDto};
        Class[] tparamTypes = {RepolicyDto.class};
        params = tparams;
        paramTypes = tparamTypes;
    }
    public Object executeCommand() throws Exception {
        Class objectClass = Class.forName("com.sylarix.reins.out.bl.facade.BLRepolicyFacade");
        Object obj = objectClass.newInstance();
        // If save is declared void, invoke returns null; getMethod searches public methods only,
        // including inherited ones, and matches the declared RepolicyDto parameter.
        Method objectMethod = objectClass.getMethod("save",paramTypes);
        return objectMethod.invoke(obj,params);
    }
}
