/*
 * Runs getPayDate(String, String) on BLPayFacade by reflection, passing treatyNo then damageDate
 * as given to the constructor.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PayGetPayDateCommand extends BaseCommand {
  private Class[] paramTypes;
  private Object[] params;

  public PayGetPayDateCommand(String treatyNo, String damageDate) throws Exception {
    // No date parsing happens in this command, and damageDate reaches the facade as the same
    // String.
    params = new Object[] {treatyNo, damageDate};
    paramTypes = new Class[] {String.class, String.class};
  }

  public Object executeCommand() throws Exception {
    Class clazz = Class.forName("com.sylarix.reins.out.bl.facade.BLPayFacade");
    Object obj = clazz.newInstance();
    Method method = clazz.getMethod("getPayDate", paramTypes);
    return method.invoke(obj, params);
  }
}
