/*
 * Looks up and invokes findSumOverageByEndorNo(String) on BLFpoItemFacade when executeCommand
 * runs, handing over the endorNo captured by the constructor.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class FpoItemFindSumOverageByEndorNoCommand extends BaseCommand {
  private Class[] paramTypes;
  private Object[] params;

  public FpoItemFindSumOverageByEndorNoCommand(String endorNo) throws Exception {
    params = new Object[] {endorNo};
    paramTypes = new Class[] {String.class};
  }

  public Object executeCommand() throws Exception {
    Class clazz = Class.forName("com.sylarix.reins.out.bl.facade.BLFpoItemFacade");
    Object obj = clazz.newInstance();
    Method method = clazz.getMethod("findSumOverageByEndorNo", paramTypes);
    // Exceptions thrown inside the facade method surface wrapped in InvocationTargetException
    // rather than directly.
    return method.invoke(obj, params);
  }

}
