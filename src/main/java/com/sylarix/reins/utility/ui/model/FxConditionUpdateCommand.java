/*
 * Delays BLFxConditionFacade.update(FxConditionDto) for the DTO given at construction, invoked by
 * reflection.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.reins.utility.dto.domain.FxConditionDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class FxConditionUpdateCommand extends BaseCommand{
    private Object[] params;

    private Class[] paramTypes;

    public FxConditionUpdateCommand(FxConditionDto fxConditionDto)
        throws Exception {
        // The DTO is held by reference until execution, so edits made to it after construction are
        // still sent to update.
        params = new Object[] { fxConditionDto};
        paramTypes = new Class[] { FxConditionDto.class};
    }

    public Object executeCommand() throws Exception {
        // getMethod needs a public update whose single parameter is exactly FxConditionDto, and
        // failures inside update arrive wrapped in InvocationTargetException.
        Class c = Class.forName("com.sylarix.reins.utility.bl.facade.BLFxConditionFacade");

        Object classInstance = c.newInstance();
        Method update = c.getMethod("update", paramTypes);
        return update.invoke(classInstance, params);
    }
}
