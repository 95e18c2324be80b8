/*
 * Calls approve(String, String) on BLReendorFacade by reflection with reendorNo and approveCode,
 * returning whatever approve returns.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class ReendorApproveCommand extends BaseCommand {
  private Class[] paramTypes;
  private Object[] params;

  public ReendorApproveCommand(String reendorNo, String approveCode) throws Exception {
    params = new Object[] {reendorNo, approveCode};
    paramTypes = new Class[] {String.class, String.class};
  }

  public Object executeCommand() throws Exception {
    // This class shares its facade and argument list with ReendorApproveUndoCommand, and only the
    // invoked method name differs.
    Class clazz = Class.forName("com.sylarix.reins.out.bl.facade.BLReendorFacade");
    Object obj = clazz.newInstance();
    Method method = clazz.getMethod("approve", paramTypes);
    return method.invoke(obj, params);
  }
}
