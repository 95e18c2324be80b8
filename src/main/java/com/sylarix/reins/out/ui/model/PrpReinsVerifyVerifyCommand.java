/*
 * Passes a PrpReinsVerifyDto to BLPrpReinsVerifyFacade.verify by reflection and returns the
 * facade's result.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.dto.domain.PrpReinsVerifyDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpReinsVerifyVerifyCommand extends BaseCommand {
  private Class[] paramTypes;
  private Object[] params;

  public PrpReinsVerifyVerifyCommand(PrpReinsVerifyDto prpReinsVerifyDto) throws Exception {
    params = new Object[] {prpReinsVerifyDto};
    // The declared type is PrpReinsVerifyDto.class, so verify must take exactly that type for
    // getMethod to find it.
    paramTypes = new Class[] {PrpReinsVerifyDto.class};
  }

  public Object executeCommand() throws Exception {
    Class clazz = Class.forName("com.sylarix.reins.out.bl.facade.BLPrpReinsVerifyFacade");
    Object obj = clazz.newInstance();
    // NoSuchMethodException is raised here, not at construction, if the signature is absent.
    Method method = clazz.getMethod("verify", paramTypes);
    return method.invoke(obj, params);
  }
}
