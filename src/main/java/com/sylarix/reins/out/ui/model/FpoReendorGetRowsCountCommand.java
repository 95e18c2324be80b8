/*
 * Reflectively runs getRowsCount(String) on BLFpoReendorFacade with the stored conditions string
 * and returns its result, resolving the class by name only at execution.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class FpoReendorGetRowsCountCommand extends BaseCommand {
  private Class[] paramTypes;
  private Object[] params;

  public FpoReendorGetRowsCountCommand(String conditions) throws Exception {
    // params and paramTypes must stay aligned by position for both the lookup and the call to
    // match.
    params = new Object[] {conditions};
    paramTypes = new Class[] {String.class};
  }

  public Object executeCommand() throws Exception {
    Class clazz = Class.forName("com.sylarix.reins.out.bl.facade.BLFpoReendorFacade");
    Object obj = clazz.newInstance();
    Method method = clazz.getMethod("getRowsCount", paramTypes);
    return method.invoke(obj, params);
  }
}
