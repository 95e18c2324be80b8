/*
 * Invokes logOff(String) on BLPayFacade by reflection with the claimNo stored at construction and
 * returns the result.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PayLogOffCommand extends BaseCommand {
  private Class[] paramTypes;
  private Object[] params;

  public PayLogOffCommand(String claimNo) throws Exception {
    params = new Object[] {claimNo};
    paramTypes = new Class[] {String.class};
  }

  public Object executeCommand() throws Exception {
    Class clazz = Class.forName("com.sylarix.reins.out.bl.facade.BLPayFacade");
    Object obj = clazz.newInstance();
    Method method = clazz.getMethod("logOff", paramTypes);
    // A failure inside logOff arrives wrapped in InvocationTargetException, and its cause holds
    // the original exception.
    return method.invoke(obj, params);
  }

}
