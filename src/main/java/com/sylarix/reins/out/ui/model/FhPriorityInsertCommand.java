/*
 * Keeps an FhPriorityDto reference from construction. executeCommand loads BLFhPriorityFacade,
 * instantiates it and calls insert(FhPriorityDto) on it by reflection.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.dto.domain.FhPriorityDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLFhPriorityFacade.insert by reflection.
 */
public class FhPriorityInsertCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FhPriorityInsertCommand(FhPriorityDto fhPriorityDto) throws Exception {
        params = new Object[]{fhPriorityDto};
        paramTypes = new Class[]{FhPriorityDto.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFhPriorityFacade");
        Object obj = cls.newInstance();
        // paramTypes names FhPriorityDto.class itself, so the facade's insert must declare exactly
        // that type.
        Method method = cls.getMethod("insert", paramTypes);
        return method.invoke(obj, params);
    }
}
