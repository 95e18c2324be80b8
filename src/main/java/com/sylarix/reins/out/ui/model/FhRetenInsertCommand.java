/*
 * executeCommand loads BLFhRetenFacade by name, makes a new instance and reflectively invokes
 * insert(FhRetenDto) with the DTO reference held since construction.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.dto.domain.FhRetenDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLFhRetenFacade.insert by reflection.
 */
public class FhRetenInsertCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FhRetenInsertCommand(FhRetenDto fhRetenDto) throws Exception {
        params = new Object[]{fhRetenDto};
        paramTypes = new Class[]{FhRetenDto.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFhRetenFacade");
        Object obj = cls.newInstance();
        // NoSuchMethodException results if insert lacks an exact FhRetenDto parameter.
        Method method = cls.getMethod("insert", paramTypes);
        return method.invoke(obj, params);
    }
}
