/*
 * Calls BLPolicyFacade.isExist(String) by reflection with the fcoPolicyNoticeNo supplied at
 * construction and returns its answer.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PolicyIsExistCommand extends BaseCommand {
  private Class[] paramTypes;
  private Object[] params;

  public PolicyIsExistCommand(String fcoPolicyNoticeNo) throws Exception {
    params = new Object[] {fcoPolicyNoticeNo};
    paramTypes = new Class[] {String.class};
  }

  public Object executeCommand() throws Exception {
    Class clazz = Class.forName("com.sylarix.reins.out.bl.facade.BLPolicyFacade");
    // The facade is built through its no-arg constructor each time executeCommand runs.
    Object obj = clazz.newInstance();
    Method method = clazz.getMethod("isExist", paramTypes);
    return method.invoke(obj, params);
  }
}
