/*
 * Stores a repolicy DTO and a collection, and on execution reflectively invokes arrangeLegal on a
 * newly created repolicy facade, returning the facade's result unchanged as an Object.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;
import java.util.Collection;

public class RepolicyArrangeLegalCommand extends BaseCommand {

    private Class[] paramTypes;
    private Object[] params;
    
    public RepolicyArrangeLegalCommand(FcoRepolicyDto fcoRepolicyDto, Collection fcoRetotDtos) throws Exception{
        Object[] tparams = {fcoRepolicyDto, fcoRetotDtos};
        // The order must match tparams, because getMethod matches types by position and invoke
        // passes the arguments by the same position.
        Class[] tparamTypes = {FcoRepolicyDto.class, Collection.class};
        params = tparams;
        paramTypes = tparamTypes;
    }
    public Object executeCommand() throws Exception {
        Class objectClass = Class.forName("com.sylarix.reins.out.bl.facade.BLRepolicyFacade");
        Object obj = objectClass.newInstance();
        Method objectMethod = objectClass.getMethod("arrangeLegal",paramTypes);
        return objectMethod.invoke(obj,params);
    }
}
