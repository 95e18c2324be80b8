/*
 * Delays BLFxConditionFacade.save(FxConditionDto) for the DTO given at construction, invoked by
 * reflection.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.reins.utility.dto.domain.FxConditionDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class FxConditionSaveCommand extends BaseCommand{
    private Object[] params;

    private Class[] paramTypes;

    public FxConditionSaveCommand(FxConditionDto fxConditionDto) throws Exception {
        // Only the DTO reference is stored, so changes made to that object before executeCommand
        // runs are what get passed to save.
        params = new Object[] { fxConditionDto};
        paramTypes = new Class[] { FxConditionDto.class};
    }

    public Object executeCommand() throws Exception {
        // getMethod matches parameter types exactly, so the facade must declare save with an
        // FxConditionDto parameter, not a supertype.
        Class c = Class.forName("com.sylarix.reins.utility.bl.facade.BLFxConditionFacade");

        Object classInstance = c.newInstance();
        Method save = c.getMethod("save", paramTypes);
        return save.invoke(classInstance, params);
    }
}
