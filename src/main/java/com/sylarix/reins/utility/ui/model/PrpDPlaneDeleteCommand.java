/*
 * Defers BLPrpDPlaneFacade.delete for one plane code. The code is stored at construction and
 * passed when executeCommand invokes the facade reflectively.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * PrpDPlane飞机信息删除的动态代理类
 */
public class PrpDPlaneDeleteCommand extends BaseCommand {

    private Object[] params;
    private Class[] paramTypes;

    public PrpDPlaneDeleteCommand(String planeCode) throws Exception {
        params = new Object[] { planeCode };
        paramTypes = new Class[] { String.class };
    }

    public Object executeCommand() throws Exception {
        Class clazz = Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDPlaneFacade");
        // A new facade instance is created on every execution, so nothing carries over between
        // commands.
        Object obj = clazz.newInstance();
        Method method = clazz.getMethod("delete", paramTypes);
        return method.invoke(obj, params);
    }
}
