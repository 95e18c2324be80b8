/*
 * The constructor keeps a reference to an FhModulusDto. executeCommand loads BLFhModulusFacade by
 * name, creates it and reflectively calls insert(FhModulusDto) with that DTO.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.dto.domain.FhModulusDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLFhModulusFacade.insert by reflection.
 */
public class FhModulusInsertCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FhModulusInsertCommand(FhModulusDto fhModulusDto) throws Exception {
        params = new Object[]{fhModulusDto};
        paramTypes = new Class[]{FhModulusDto.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFhModulusFacade");
        Object obj = cls.newInstance();
        // The parameter type must be exactly FhModulusDto for getMethod to find insert.
        Method method = cls.getMethod("insert", paramTypes);
        return method.invoke(obj, params);
    }
}
