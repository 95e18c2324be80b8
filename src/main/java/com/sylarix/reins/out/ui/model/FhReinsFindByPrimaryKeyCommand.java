/*
 * Passes treatyNo and reinsCode to findByPrimaryKey(String, String), invoked reflectively on a
 * newly created BLFhReinsFacade, and returns its result.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLFhReinsFacade.findByPrimaryKey by reflection.
 */
public class FhReinsFindByPrimaryKeyCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FhReinsFindByPrimaryKeyCommand(String treatyNo, String reinsCode) throws Exception {
        // treatyNo must stay first; both are Strings, so a swap would still resolve the method.
        params = new Object[]{treatyNo, reinsCode};
        paramTypes = new Class[]{String.class, String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFhReinsFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("findByPrimaryKey", paramTypes);
        return method.invoke(obj, params);
    }
}
