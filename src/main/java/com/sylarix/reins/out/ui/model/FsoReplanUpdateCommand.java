/*
 * Updates a replan record by handing an FsoReplanDto to the replan facade's update method, through
 * reflection on a freshly created facade.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.dto.domain.FsoReplanDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLFsoReplanFacade.update by reflection.
 */
public class FsoReplanUpdateCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FsoReplanUpdateCommand(FsoReplanDto fsoReplanDto) throws Exception {
        params = new Object[]{fsoReplanDto};
        paramTypes = new Class[]{FsoReplanDto.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFsoReplanFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("update", paramTypes);
        // The facade's own return value becomes executeCommand's result, or null if update is
        // declared void.
        return method.invoke(obj, params);
    }
}
