/*
 * Wraps one AccAddiDto and, when executed, passes it to update on a newly created BLAccFacade
 * through reflection, returning the facade's result.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.dto.custom.AccAddiDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class AccUpdateCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public AccUpdateCommand(AccAddiDto accAddiDto) throws Exception {
        params = new Object[]{accAddiDto};
        paramTypes = new Class[]{AccAddiDto.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLAccFacade");
        Object obj = cls.newInstance();
        // The lookup uses AccAddiDto.class exactly, so an update method declared with a supertype
        // parameter would not be found.
        Method method = cls.getMethod("update", this.paramTypes);
        return method.invoke(obj, params);
    }
}
