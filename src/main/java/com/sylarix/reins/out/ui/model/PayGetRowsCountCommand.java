/*
 * Obtains a row count from BLPayFacade.getRowsCount(String) by reflection for the conditions
 * string given at construction.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PayGetRowsCountCommand extends BaseCommand {
  private Class[] paramTypes;
  private Object[] params;

  public PayGetRowsCountCommand(String conditions) throws Exception {
    params = new Object[] {conditions};
    paramTypes = new Class[] {String.class};
  }

  public Object executeCommand() throws Exception {
    Class clazz = Class.forName("com.sylarix.reins.out.bl.facade.BLPayFacade");
    Object obj = clazz.newInstance();
    // Overloads are told apart by paramTypes, so only the single-String getRowsCount is chosen
    // here.
    Method method = clazz.getMethod("getRowsCount", paramTypes);
    return method.invoke(obj, params);
  }
}
