/*
 * Passes a PolicyDto, three collections and two code strings to BLPolicyFacade.splitPolicy by
 * reflection, in the order the constructor receives them, and returns the facade's result.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.dto.custom.PolicyDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;
import java.util.Collection;

public class PolicySplitPolicyCommand extends BaseCommand {
  private Class[] paramTypes;
  private Object[] params;

  public PolicySplitPolicyCommand(PolicyDto policyDto, Collection fcoItemSplitList, Collection fcoTotSplitList, Collection splitNoArray, String comCode, String userCode) throws Exception {
    params = new Object[] {policyDto, fcoItemSplitList, fcoTotSplitList,splitNoArray, comCode, userCode};
    // paramTypes uses raw Collection for all three lists, so splitPolicy must declare Collection
    // there, and a List parameter would not match getMethod.
    paramTypes = new Class[] {PolicyDto.class, Collection.class, Collection.class, Collection.class, String.class, String.class};
  }

  public Object executeCommand() throws Exception {
    Class clazz = Class.forName("com.sylarix.reins.out.bl.facade.BLPolicyFacade");
    Object obj = clazz.newInstance();
    Method method = clazz.getMethod("splitPolicy", paramTypes);
    return method.invoke(obj, params);
  }
}
