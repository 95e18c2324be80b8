/*
 * Calls getTtyMaxPeriod(String, String) on BLFzAccFacade by reflection with accType and comCode,
 * in that order.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class FzAccGetTtyMaxPeriodCommand extends BaseCommand {
  private Class[] paramTypes;
  private Object[] params;

  public FzAccGetTtyMaxPeriodCommand(String accType, String comCode) throws Exception {
    // Argument order here fixes which facade parameter receives each value, and a swapped pair
    // would still match the String, String lookup.
    params = new Object[] {accType, comCode};
    paramTypes = new Class[] {String.class, String.class};
  }

  public Object executeCommand() throws Exception {
    Class clazz = Class.forName("com.sylarix.reins.out.bl.facade.BLFzAccFacade");
    Object obj = clazz.newInstance();
    Method method = clazz.getMethod("getTtyMaxPeriod", paramTypes);
    return method.invoke(obj, params);
  }
}
