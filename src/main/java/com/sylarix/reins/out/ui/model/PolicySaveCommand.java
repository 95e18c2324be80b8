/*
 * Saves a PolicyDto through BLPolicyFacade.save, reached by reflection, and returns what save
 * returns.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.dto.custom.PolicyDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PolicySaveCommand extends BaseCommand {
  private Class[] paramTypes;
  private Object[] params;

  public PolicySaveCommand(PolicyDto policyDto) throws Exception {
    params = new Object[] {policyDto};
    paramTypes = new Class[] {PolicyDto.class};
  }

  public Object executeCommand() throws Exception {
    Class clazz = Class.forName("com.sylarix.reins.out.bl.facade.BLPolicyFacade");
    Object obj = clazz.newInstance();
    // This class and PolicySplitPolicyCommand both target BLPolicyFacade, and they differ only in
    // the method name and parameter list.
    Method method = clazz.getMethod("save", paramTypes);
    return method.invoke(obj, params);
  }
}
