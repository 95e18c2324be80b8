/*
 * Fetches one page from BLPayFacade.findByConditions(String, int, int) by reflection, using the
 * conditions, page number and page size set at construction.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PayFindByConditionsCommand extends BaseCommand {
  private Class[] paramTypes;
  private Object[] params;

  public PayFindByConditionsCommand(String conditions, int pageNo, int rowsPerPage) throws Exception {
    // The ints are boxed as Integers to fit the Object array, and invoke unboxes them because
    // paramTypes names primitive int.
    params = new Object[] {conditions, new Integer(pageNo), new Integer(rowsPerPage)};
    paramTypes = new Class[] {String.class, int.class, int.class};
  }

  public Object executeCommand() throws Exception {
    Class clazz = Class.forName("com.sylarix.reins.out.bl.facade.BLPayFacade");
    Object obj = clazz.newInstance();
    Method method = clazz.getMethod("findByConditions", paramTypes);
    return method.invoke(obj, params);
  }
}
