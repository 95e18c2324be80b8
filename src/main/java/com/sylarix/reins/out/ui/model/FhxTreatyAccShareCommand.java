/*
 * Runs accShareList on BLFhXTreatyAccShareFacade by reflection with four Strings, passed in this
 * order: treatyNo, yearMonth, createrCode, comCode.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 *
 *  按合约计算摊回核算摊回
 */
public class FhxTreatyAccShareCommand extends BaseCommand
  {
    private Class[] paramTypes;
    private Object[] params;

    public FhxTreatyAccShareCommand(String treatyNo, String yearMonth, String createrCode, String comCode) throws Exception
    {
        params = new Object[]{treatyNo, yearMonth, createrCode, comCode};
        // getMethod needs exactly four String parameters, so a change to the facade signature
        // fails only at run time.
        paramTypes = new Class[]{String.class, String.class, String.class, String.class};
    }

    public Object executeCommand() throws Exception
    {
    	// The facade is loaded through myClassLoader, which is first installed as the thread's
    	// context loader and stays installed after the call.
    	Thread.currentThread().setContextClassLoader(myClassLoader);
        Class blClass = myClassLoader.loadClass("com.sylarix.reins.out.bl.facade.BLFhXTreatyAccShareFacade");
        Object blObject = blClass.newInstance();
        Method blMethod = blClass.getMethod("accShareList",paramTypes);
        return blMethod.invoke(blObject,params);
    }
}
