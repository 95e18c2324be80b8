/*
 * Calls findByPKAndType(String, String) on BLPrpReinsVerifyFacade by reflection with certiNo and
 * certiType, returning its result, and resolves the facade class by name at each execution.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpReinsVerifyFindByPKAndTypeCommand extends BaseCommand {
  private Class[] paramTypes;
  private Object[] params;

  public PrpReinsVerifyFindByPKAndTypeCommand(String certiNo, String certiType) throws Exception {
    // certiNo goes first and certiType second, and because both are Strings the lookup cannot
    // detect a reversed order.
    params = new Object[] {certiNo, certiType};
    paramTypes = new Class[] {String.class, String.class};
  }

  public Object executeCommand() throws Exception {
    Class clazz = Class.forName("com.sylarix.reins.out.bl.facade.BLPrpReinsVerifyFacade");
    Object obj = clazz.newInstance();
    Method method = clazz.getMethod("findByPKAndType", paramTypes);
    return method.invoke(obj, params);
  }
}
