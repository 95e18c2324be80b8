/*
 * Calls approveUndo(String, String) on BLReendorFacade by reflection with the reendorNo and
 * approveCode from the constructor.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class ReendorApproveUndoCommand extends BaseCommand {
  private Class[] paramTypes;
  private Object[] params;

  public ReendorApproveUndoCommand(String reendorNo, String approveCode) throws Exception {
    params = new Object[] {reendorNo, approveCode};
    paramTypes = new Class[] {String.class, String.class};
  }

  public Object executeCommand() throws Exception {
    Class clazz = Class.forName("com.sylarix.reins.out.bl.facade.BLReendorFacade");
    Object obj = clazz.newInstance();
    Method method = clazz.getMethod("approveUndo", paramTypes);
    // The facade's return value is passed back as an Object, and exceptions from approveUndo
    // arrive wrapped in InvocationTargetException.
    return method.invoke(obj, params);
  }
}
