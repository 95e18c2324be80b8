/*
 * Loads one pay account by its number through the facade's findByPrimaryKey, called reflectively
 * on a new facade instance.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLFzPayAccFacade.findByPrimaryKey by reflection.
 */
public class FzPayAccFindByPrimaryKeyCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FzPayAccFindByPrimaryKeyCommand(String payAccNo) throws Exception {
        params = new Object[]{payAccNo};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFzPayAccFacade");
        Object obj = cls.newInstance();
        // A missing (String) overload shows up as NoSuchMethodException at this lookup, on every
        // execution.
        Method method = cls.getMethod("findByPrimaryKey", paramTypes);
        return method.invoke(obj, params);
    }
}
