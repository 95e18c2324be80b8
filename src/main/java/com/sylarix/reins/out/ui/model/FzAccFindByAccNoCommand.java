/*
 * Calls findByAccNo(String) on BLFzAccFacade by reflection with the accNo supplied to the
 * constructor, returning the facade's result.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class FzAccFindByAccNoCommand extends BaseCommand {
  private Class[] paramTypes;
  private Object[] params;

  public FzAccFindByAccNoCommand(String accNo) throws Exception {
    params = new Object[] {accNo};
    paramTypes = new Class[] {String.class};
  }

  public Object executeCommand() throws Exception {
    Class clazz = Class.forName("com.sylarix.reins.out.bl.facade.BLFzAccFacade");
    // Class.newInstance needs an accessible no-arg constructor and rethrows any exception that
    // constructor throws.
    Object obj = clazz.newInstance();
    Method method = clazz.getMethod("findByAccNo", paramTypes);
    return method.invoke(obj, params);
  }
}
