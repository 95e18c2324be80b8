/*
 * Wraps one RepolicyDto in a command that, when executed, loads the amount-switch facade class by
 * name, creates a fresh instance and calls its repolicyAmountSwitchChg method reflectively,
 * returning that method's result as an Object.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.dto.custom.RepolicyDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class RepolicyAmountSwitchChgRepolicyAmountSwitchChgCommand extends BaseCommand {

    /**
     * Kept in step with params, since getMethod matches on these exact declared types rather than
     * the argument's runtime class.
     */
    private Class[] paramTypes;
    private Object[] params;
    
    public RepolicyAmountSwitchChgRepolicyAmountSwitchChgCommand(RepolicyDto repolicyDto) throws Exception{
        Object[] tparams = {repolicyDto};
        Class[] tparamTypes = {RepolicyDto.class};
        params = tparams;
        paramTypes = tparamTypes;
    }
    public Object executeCommand() throws Exception {
        Class objectClass = Class.forName("com.sylarix.reins.out.bl.facade.BLRepolicyAmountSwitchChgFacade");
        Object obj = objectClass.newInstance();
        Method objectMethod = objectClass.getMethod("repolicyAmountSwitchChg",paramTypes);
        return objectMethod.invoke(obj,params);
    }
}
