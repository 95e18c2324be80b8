/*
 * Retrieves one page through BLPrpReinsVerifyFacade.findByConditions(String, int, int), called by
 * reflection with the conditions, pageNo and rowsPerPage given at construction.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpReinsVerifyFindByConditionsCommand extends BaseCommand {
  private Class[] paramTypes;
  private Object[] params;

  public PrpReinsVerifyFindByConditionsCommand(String conditions, int pageNo, int rowsPerPage) throws Exception {
    // For pageNo 1 and rowsPerPage 10, params become {conditions, 1, 10} as Integers, and invoke
    // unboxes them to the int parameters.
    params = new Object[] {conditions, new Integer(pageNo), new Integer(rowsPerPage)};
    paramTypes = new Class[] {String.class, int.class, int.class};
  }

  public Object executeCommand() throws Exception {
    Class clazz = Class.forName("com.sylarix.reins.out.bl.facade.BLPrpReinsVerifyFacade");
    Object obj = clazz.newInstance();
    Method method = clazz.getMethod("findByConditions", paramTypes);
    return method.invoke(obj, params);
  }
}
