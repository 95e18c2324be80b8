/*
 * Calls prepareFzPayAccItemList on BLFzPayAccFacade by reflection with six String arguments,
 * accPeriod through printKind, and returns its result.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrepareFzPayAccItemListCommand extends BaseCommand {
  private Class[] paramTypes;
  private Object[] params;

  public PrepareFzPayAccItemListCommand(String accPeriod, String conditions, String printType, String accKind, String comCode, String printKind) throws Exception {
    // With six Strings the types cannot catch a swapped argument, so this order must match the
    // facade's parameter order exactly, since getMethod would accept any permutation.
    params = new Object[] {accPeriod, conditions, printType, accKind, comCode, printKind};
    paramTypes = new Class[] {String.class, String.class, String.class, String.class, String.class, String.class};
  }

  public Object executeCommand() throws Exception {
    Class clazz = Class.forName("com.sylarix.reins.out.bl.facade.BLFzPayAccFacade");
    Object obj = clazz.newInstance();
    Method method = clazz.getMethod("prepareFzPayAccItemList", paramTypes);
    return method.invoke(obj, params);
  }
}
