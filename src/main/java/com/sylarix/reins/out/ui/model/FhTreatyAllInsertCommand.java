/*
 * Hands an FhTreatyAllDto to the treaty-all facade's insert method through reflection. The
 * constructor captures the DTO and its class, and executeCommand creates the facade and invokes
 * insert with it.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.dto.custom.FhTreatyAllDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLFhTreatyAllFacade.insert by reflection.
 */
public class FhTreatyAllInsertCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FhTreatyAllInsertCommand(FhTreatyAllDto fhTreatyAllDto) throws Exception {
        params = new Object[]{fhTreatyAllDto};
        // getMethod matches exact parameter types, so insert must declare FhTreatyAllDto itself; a
        // method taking a supertype would not be found.
        paramTypes = new Class[]{FhTreatyAllDto.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFhTreatyAllFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("insert", paramTypes);
        return method.invoke(obj, params);
    }
}
