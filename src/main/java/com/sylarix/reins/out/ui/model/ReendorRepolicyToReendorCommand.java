/*
 * Forwards a RepolicyDto, a ReendorDto and an approveCode String to
 * BLReendorFacade.repolicyToReendor by reflection. Unlike the reendor-to-repolicy command, the
 * caller supplies approveCode directly and the DTOs come in the opposite order, which paramTypes
 * must keep matching the facade's declaration.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.dto.custom.ReendorDto;
import com.sylarix.reins.out.dto.custom.RepolicyDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class ReendorRepolicyToReendorCommand extends BaseCommand
{

    private Class[] paramTypes = null;

    private Object[] params = null;


    public ReendorRepolicyToReendorCommand(
                                           RepolicyDto repolicyDto,
                                           ReendorDto reendorDto,
                                           String approveCode) throws Exception
    {
        this.params = new Object[]{
                                    repolicyDto,
                                    reendorDto,
                                    approveCode
        };
        // A null approveCode is accepted here because String is a reference type; invoke passes
        // null straight through to the facade.
        paramTypes = new Class[]{
                                    RepolicyDto.class,
                                    ReendorDto.class,
                                    String.class
        };
    }


    public Object executeCommand() throws Exception
    {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLReendorFacade");
        Object object = cls.newInstance();
        Method method = cls.getMethod("repolicyToReendor", paramTypes);
        Object _return = method.invoke(object, params);
        return _return;

    }

}
