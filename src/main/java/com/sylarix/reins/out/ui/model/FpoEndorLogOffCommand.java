/*
 * Calls logOff(String) on BLFpoEndorFacade by reflection with the endorNo held since construction,
 * returning the facade's result unchanged.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class FpoEndorLogOffCommand extends BaseCommand {
  private Class[] paramTypes;
  private Object[] params;

  public FpoEndorLogOffCommand(String endorNo) throws Exception {
    params = new Object[] {endorNo};
    paramTypes = new Class[] {String.class};
  }

  public Object executeCommand() throws Exception {
    Class clazz = Class.forName("com.sylarix.reins.out.bl.facade.BLFpoEndorFacade");
    Object obj = clazz.newInstance();
    // getMethod matches only a public method whose single parameter is exactly String, and throws
    // NoSuchMethodException otherwise.
    Method method = clazz.getMethod("logOff", paramTypes);
    return method.invoke(obj, params);
  }

}
