/*
 * Looks up a Treaty record by treatyNo: the constructor fixes the String argument and its type,
 * and executeCommand loads BLTreatyFacade by name, creates it and reflectively invokes
 * findByPrimaryKey.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLTreatyFacade.findByPrimaryKey by reflection.
 */
public class TreatyFindByPrimaryKeyCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public TreatyFindByPrimaryKeyCommand(String treatyNo) throws Exception {
        params = new Object[]{treatyNo};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLTreatyFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("findByPrimaryKey", paramTypes);
        // A failure inside findByPrimaryKey surfaces wrapped in InvocationTargetException rather
        // than as its own type.
        return method.invoke(obj, params);
    }
}
