/*
 * Passes an FhTreatyAllDto to the treaty-all facade's update method by reflection, using the same
 * construct-then-execute sequence as the insert command but selecting update by name.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.dto.custom.FhTreatyAllDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLFhTreatyAllFacade.update by reflection.
 */
public class FhTreatyAllUpdateCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FhTreatyAllUpdateCommand(FhTreatyAllDto fhTreatyAllDto) throws Exception {
        params = new Object[]{fhTreatyAllDto};
        paramTypes = new Class[]{FhTreatyAllDto.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFhTreatyAllFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("update", paramTypes);
        // If update is declared void, invoke returns null, so callers get null rather than a
        // result object.
        return method.invoke(obj, params);
    }
}
