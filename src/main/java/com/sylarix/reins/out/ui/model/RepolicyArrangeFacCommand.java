/*
 * Packs a repolicy DTO, two collections and an arrange type string so that execution can pass
 * them, in that order, to the repolicy facade's arrangeFac method, looked up by reflection on a
 * fresh instance.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;
import java.util.Collection;

public class RepolicyArrangeFacCommand extends BaseCommand {

    private Class[] paramTypes;
    private Object[] params;
    
    public RepolicyArrangeFacCommand(FcoRepolicyDto fcoRepolicyDto, Collection fcoRetotDtos, Collection fcoFacDtoList, String arrangeType) throws Exception{
        Object[] tparams = {fcoRepolicyDto, fcoRetotDtos, fcoFacDtoList, arrangeType};
        // Declared as the plain Collection interface, so the facade method must take Collection in
        // both positions; a method declared with List here would not be found.
        Class[] tparamTypes = {FcoRepolicyDto.class, Collection.class, Collection.class, String.class};
        params = tparams;
        paramTypes = tparamTypes;
    }
    public Object executeCommand() throws Exception {
        Class objectClass = Class.forName("com.sylarix.reins.out.bl.facade.BLRepolicyFacade");
        Object obj = objectClass.newInstance();
        Method objectMethod = objectClass.getMethod("arrangeFac",paramTypes);
        return objectMethod.invoke(obj,params);
    }
}
