/*
 * Triggers offLineCal() on BLOffLineCalFacade by reflection and returns its result, and the
 * command takes no input.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class OffLineCalCommand extends BaseCommand {
  private Class[] paramTypes;
  private Object[] params;

  public OffLineCalCommand() throws Exception {
    // Empty arrays make getMethod resolve the no-argument method and make invoke pass no
    // arguments.
    params = new Object[] {};
    paramTypes = new Class[] {};
  }

  public Object executeCommand() throws Exception {
    Class clazz = Class.forName("com.sylarix.reins.out.bl.facade.BLOffLineCalFacade");
    Object obj = clazz.newInstance();
    Method method = clazz.getMethod("offLineCal", paramTypes);
    return method.invoke(obj, params);
  }
}
