/*
 * Invokes the method named PrintMessageFindByConditions, taking one String, on BLRepayFacade by
 * reflection with the stored conditions.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrintMessageFindByConditions extends BaseCommand {
  private Class[] paramTypes;
  private Object[] params;

  public PrintMessageFindByConditions(String conditions) throws Exception {
    params = new Object[] {conditions};
    paramTypes = new Class[] {String.class};
  }

  public Object executeCommand() throws Exception {
    Class clazz = Class.forName("com.sylarix.reins.out.bl.facade.BLRepayFacade");
    Object obj = clazz.newInstance();
    // Method lookup is case-sensitive, so this name must match the facade's declaration letter for
    // letter.
    Method method = clazz.getMethod("PrintMessageFindByConditions", paramTypes);
    return method.invoke(obj, params);
  }
}
