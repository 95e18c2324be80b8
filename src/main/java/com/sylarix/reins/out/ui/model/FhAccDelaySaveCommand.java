/*
 * Saves a collection of DTOs through BLFhAccDelayFacade.save, invoked by reflection, and returns
 * whatever save returns.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;
import java.util.Collection;

/**
 *
 *  保存摊回核算延期信息
 */
public class FhAccDelaySaveCommand extends BaseCommand
  {
    private Class[] paramTypes;
    private Object[] params;

    public FhAccDelaySaveCommand(Collection fhAccDelayDtoList) throws Exception
    {
        params = new Object[]{fhAccDelayDtoList};
        // The type is declared as Collection.class, so the facade's save must take Collection
        // itself; any Collection implementation may be passed in.
        paramTypes = new Class[]{Collection.class};
    }

    public Object executeCommand() throws Exception
    {
        Class blClass = Class.forName("com.sylarix.reins.out.bl.facade.BLFhAccDelayFacade");
        Object blObject = blClass.newInstance();
        Method blMethod = blClass.getMethod("save",paramTypes);
        return blMethod.invoke(blObject,params);
    }
}
