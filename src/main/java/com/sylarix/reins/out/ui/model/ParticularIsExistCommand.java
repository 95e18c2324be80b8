/*
 * Calls BLParticularFacade.isExist(String) by reflection with the particularNo given at
 * construction, returning its answer as a plain Object.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class ParticularIsExistCommand extends BaseCommand {
  private Class[] paramTypes;
  private Object[] params;

  public ParticularIsExistCommand(String particularNo) throws Exception {
    params = new Object[] {particularNo};
    paramTypes = new Class[] {String.class};
  }

  public Object executeCommand() throws Exception {
    // The class is resolved on each execution, and this command holds no reference to the facade
    // between calls.
    Class clazz = Class.forName("com.sylarix.reins.out.bl.facade.BLParticularFacade");
    Object obj = clazz.newInstance();
    Method method = clazz.getMethod("isExist", paramTypes);
    return method.invoke(obj, params);
  }
}
