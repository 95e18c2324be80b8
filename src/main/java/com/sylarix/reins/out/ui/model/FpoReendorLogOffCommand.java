/*
 * Invokes logOff(String) on BLFpoReendorFacade through reflection, passing the reendorNo kept from
 * construction.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class FpoReendorLogOffCommand extends BaseCommand {
  private Class[] paramTypes;
  private Object[] params;

  public FpoReendorLogOffCommand(String reendorNo) throws Exception {
    params = new Object[] {reendorNo};
    paramTypes = new Class[] {String.class};
  }

  public Object executeCommand() throws Exception {
    // The facade name is a plain string, so a renamed or missing class fails only at run time with
    // ClassNotFoundException.
    Class clazz = Class.forName("com.sylarix.reins.out.bl.facade.BLFpoReendorFacade");
    Object obj = clazz.newInstance();
    Method method = clazz.getMethod("logOff", paramTypes);
    return method.invoke(obj, params);
  }

}
