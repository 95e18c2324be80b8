/*
 * Hands a PayDto to BLPayFacade.save through reflection and returns save's result unchanged.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.dto.custom.PayDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PaySaveCommand extends BaseCommand {
  private Class[] paramTypes;
  private Object[] params;

  public PaySaveCommand(PayDto payDto) throws Exception {
    params = new Object[] {payDto};
    // getMethod matches on PayDto.class exactly, not on the runtime class of the object passed in.
    paramTypes = new Class[] {PayDto.class};
  }

  public Object executeCommand() throws Exception {
    Class clazz = Class.forName("com.sylarix.reins.out.bl.facade.BLPayFacade");
    Object obj = clazz.newInstance();
    Method method = clazz.getMethod("save", paramTypes);
    return method.invoke(obj, params);
  }
}
