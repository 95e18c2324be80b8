/*
 * Fetches one endorsement by its endorsement number through the facade's findByPrimaryKey, which
 * is resolved by name and called reflectively on a new facade instance.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLFpoEndorFacade.findByPrimaryKey by reflection.
 */
public class FpoEndorFindByPrimaryKeyCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FpoEndorFindByPrimaryKeyCommand(String endorNo) throws Exception {
        params = new Object[]{endorNo};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFpoEndorFacade");
        // newInstance needs a public no-argument constructor on the facade, and any exception that
        // constructor throws propagates out of executeCommand.
        Object obj = cls.newInstance();
        Method method = cls.getMethod("findByPrimaryKey", paramTypes);
        return method.invoke(obj, params);
    }
}
