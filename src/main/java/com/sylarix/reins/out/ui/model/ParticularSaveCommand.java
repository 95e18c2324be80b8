/*
 * Passes a ParticularsDto to BLParticularFacade.save by reflection and returns whatever save
 * returns.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.dto.custom.ParticularsDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class ParticularSaveCommand extends BaseCommand {
  private Class[] paramTypes;
  private Object[] params;

  public ParticularSaveCommand(ParticularsDto particularsDto) throws Exception {
    params = new Object[] {particularsDto};
    // The lookup uses ParticularsDto.class exactly, so save must declare that parameter type, and
    // a method taking a supertype would not match getMethod.
    paramTypes = new Class[] {ParticularsDto.class};
  }

  public Object executeCommand() throws Exception {
    Class clazz = Class.forName("com.sylarix.reins.out.bl.facade.BLParticularFacade");
    Object obj = clazz.newInstance();
    Method method = clazz.getMethod("save", paramTypes);
    return method.invoke(obj, params);
  }
}
