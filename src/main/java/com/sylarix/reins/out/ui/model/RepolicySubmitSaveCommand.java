/*
 * Pairs a RepolicyDto with an addretflag string and, when executed, reflectively calls the
 * repolicy facade's submitSave with both arguments, in that order, on a new facade instance.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.dto.custom.RepolicyDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class RepolicySubmitSaveCommand extends BaseCommand {

    private Class[] paramTypes;
    private Object[] params;
    
    public RepolicySubmitSaveCommand(RepolicyDto repolicyDto, String addretflag) throws Exception{
        Object[] tparams = {repolicyDto, addretflag};
        Class[] tparamTypes = {RepolicyDto.class, String.class};
        params = tparams;
        // Both arrays are set together in the constructor and not reassigned afterward, so each
        // execution sends the same argument objects.
        paramTypes = tparamTypes;
    }
    public Object executeCommand() throws Exception {
        Class objectClass = Class.forName("com.sylarix.reins.out.bl.facade.BLRepolicyFacade");
        Object obj = objectClass.newInstance();
        Method objectMethod = objectClass.getMethod("submitSave",paramTypes);
        return objectMethod.invoke(obj,params);
    }
}
