/*
 * Calls findByPK(String) on BLPayFacade by reflection with the floPayClaimNo kept from
 * construction, returning the facade's result.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PayFindByPKCommand extends BaseCommand {
  private Class[] paramTypes;
  private Object[] params;

  public PayFindByPKCommand(String floPayClaimNo) throws Exception {
    params = new Object[] {floPayClaimNo};
    paramTypes = new Class[] {String.class};
  }

  public Object executeCommand() throws Exception {
    Class clazz = Class.forName("com.sylarix.reins.out.bl.facade.BLPayFacade");
    // A fresh facade instance per execution means no instance state carries over between
    // executions.
    Object obj = clazz.newInstance();
    Method method = clazz.getMethod("findByPK", paramTypes);
    return method.invoke(obj, params);
  }
}
