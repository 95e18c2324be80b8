/*
 * Holds an FhModulusDto from construction. executeCommand instantiates BLFhModulusFacade through
 * Class.forName and invokes its update(FhModulusDto) reflectively, returning that result.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.dto.domain.FhModulusDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLFhModulusFacade.update by reflection.
 */
public class FhModulusUpdateCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FhModulusUpdateCommand(FhModulusDto fhModulusDto) throws Exception {
        // Only the reference is stored, so edits to the DTO before execution are included.
        params = new Object[]{fhModulusDto};
        paramTypes = new Class[]{FhModulusDto.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFhModulusFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("update", paramTypes);
        return method.invoke(obj, params);
    }
}
