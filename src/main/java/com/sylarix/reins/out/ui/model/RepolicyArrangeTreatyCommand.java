/*
 * Collects a repolicy DTO, three amounts and a treaty collection, then on execution calls
 * arrangeTreaty on a new repolicy facade through reflection and returns its result.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;
import java.util.Collection;

public class RepolicyArrangeTreatyCommand extends BaseCommand {

    private Class[] paramTypes;
    private Object[] params;
    
    public RepolicyArrangeTreatyCommand(FcoRepolicyDto fcoRepolicyDto, double unReAmount, double unRePremium, double retAmount, Collection fhTreatyDtoList) throws Exception{
        // The primitive doubles are boxed to fit the Object array, and invoke unboxes them again,
        // so unReAmount 1500.0 reaches the facade as the primitive 1500.0.
        Object[] tparams = {fcoRepolicyDto, new Double(unReAmount), new Double(unRePremium), new Double(retAmount), fhTreatyDtoList};
        // Using double.class rather than Double.class lets getMethod find a method declared with
        // primitive double parameters.
        Class[] tparamTypes = {FcoRepolicyDto.class, double.class, double.class, double.class, Collection.class};
        params = tparams;
        paramTypes = tparamTypes;
    }
    public Object executeCommand() throws Exception {
        Class objectClass = Class.forName("com.sylarix.reins.out.bl.facade.BLRepolicyFacade");
        Object obj = objectClass.newInstance();
        Method objectMethod = objectClass.getMethod("arrangeTreaty",paramTypes);
        return objectMethod.invoke(obj,params);
    }
}
