/*
 * Runs BLFzAccFacade.findByConditions by reflection, and the overload called depends on which
 * constructor was used, since each constructor fills params and paramTypes with a matching
 * signature.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class FzAccFindByConditionsCommand extends BaseCommand {
  private Class[] paramTypes;
  private Object[] params;

  public FzAccFindByConditionsCommand(String conditions) throws Exception {
    params = new Object[] {conditions};
    paramTypes = new Class[] {String.class};
  }

  /**
   * Selects findByConditions(String, int, int): with pageNo 2 and rowsPerPage 20, params become
   * {conditions, 2, 20} and the types {String, int, int}, and invoke unboxes the Integers.
   */
  public FzAccFindByConditionsCommand(String conditions, int pageNo, int rowsPerPage) throws Exception {
    params = new Object[] {conditions, new Integer(pageNo), new Integer(rowsPerPage)};
    paramTypes = new Class[] {String.class, int.class, int.class};
  }

  public Object executeCommand() throws Exception {
    Class clazz = Class.forName("com.sylarix.reins.out.bl.facade.BLFzAccFacade");
    Object obj = clazz.newInstance();
    Method method = clazz.getMethod("findByConditions", paramTypes);
    return method.invoke(obj, params);
  }
}
