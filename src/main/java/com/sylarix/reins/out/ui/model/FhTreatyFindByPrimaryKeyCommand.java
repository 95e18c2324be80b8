/*
 * Looks up one treaty by its treaty number through the treaty facade's findByPrimaryKey, called by
 * reflection with the number the constructor stored.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLFhTreatyFacade.findByPrimaryKey by reflection.
 */
public class FhTreatyFindByPrimaryKeyCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FhTreatyFindByPrimaryKeyCommand(String treatyNo) throws Exception {
        params = new Object[]{treatyNo};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFhTreatyFacade");
        Object obj = cls.newInstance();
        // Only the (String) overload of findByPrimaryKey is matched. A null treatyNo still
        // resolves the method, because the lookup uses paramTypes and not the value.
        Method method = cls.getMethod("findByPrimaryKey", paramTypes);
        return method.invoke(obj, params);
    }
}
