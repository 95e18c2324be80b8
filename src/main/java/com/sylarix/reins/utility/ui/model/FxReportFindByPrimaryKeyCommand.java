/*
 * Defers a call to BLFxReportFacade.findByPrimaryKey. The constructor stores the report code and
 * its parameter type; executeCommand loads the facade by name, creates an instance and invokes the
 * method reflectively.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * FxReport报表按主键查询的动态代理类
 */
public class FxReportFindByPrimaryKeyCommand extends BaseCommand {

    private Object[] params;
    private Class[] paramTypes;

    public FxReportFindByPrimaryKeyCommand(String reportCode) throws Exception {
        params = new Object[] { reportCode };
        paramTypes = new Class[] { String.class };
    }

    public Object executeCommand() throws Exception {
        Class clazz = Class.forName("com.sylarix.reins.utility.bl.facade.BLFxReportFacade");
        Object obj = clazz.newInstance();
        // Needs a public findByPrimaryKey(String); a missing or renamed method shows up only here,
        // as NoSuchMethodException.
        Method method = clazz.getMethod("findByPrimaryKey", paramTypes);
        return method.invoke(obj, params);
    }
}
