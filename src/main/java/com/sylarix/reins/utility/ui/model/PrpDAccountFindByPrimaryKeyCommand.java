/*
 * Defers BLPrpDAccountFacade.findByPrimaryKey for a reins code and serial number. executeCommand
 * resolves the facade class by name and returns whatever the method returns.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * PrpDAccount账户按主键查询的动态代理类
 */
public class PrpDAccountFindByPrimaryKeyCommand extends BaseCommand {

    private Object[] params;
    private Class[] paramTypes;

    public PrpDAccountFindByPrimaryKeyCommand(String reinsCode, int serialNo) throws Exception {
        // The int is boxed to fit the Object array; the matching int.class entry below lets
        // getMethod find the (String, int) signature.
        params = new Object[] { reinsCode, Integer.valueOf(serialNo) };
        paramTypes = new Class[] { String.class, int.class };
    }

    public Object executeCommand() throws Exception {
        Class clazz = Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDAccountFacade");
        Object obj = clazz.newInstance();
        Method method = clazz.getMethod("findByPrimaryKey", paramTypes);
        return method.invoke(obj, params);
    }
}
