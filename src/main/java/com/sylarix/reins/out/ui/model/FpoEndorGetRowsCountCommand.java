/*
 * Runs getRowsCount(String) on BLFpoEndorFacade by reflection, passing the conditions string given
 * at construction and returning whatever the facade returns.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class FpoEndorGetRowsCountCommand extends BaseCommand {
  private Class[] paramTypes;
  private Object[] params;

  public FpoEndorGetRowsCountCommand(String conditions) throws Exception {
    params = new Object[] {conditions};
    paramTypes = new Class[] {String.class};
  }

  public Object executeCommand() throws Exception {
    Class clazz = Class.forName("com.sylarix.reins.out.bl.facade.BLFpoEndorFacade");
    // Each execution builds a fresh facade through its no-arg constructor, and no instance is kept
    // between calls.
    Object obj = clazz.newInstance();
    Method method = clazz.getMethod("getRowsCount", paramTypes);
    return method.invoke(obj, params);
  }
}
