/*
 * Defers a call to the facade's genSingleCombineReendor, which receives an array of endorsement
 * numbers, an FcoRepolicyDto, the exchRates HashMap and two code strings. The constructor records
 * the references as given. executeCommand then creates a BLReendorFacade, finds the method by
 * these exact types and returns its result.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class ReendorGenSingleCombineReendorCommand extends BaseCommand
{

    private Class[] paramTypes = null;

    private Object[] params = null;


    public ReendorGenSingleCombineReendorCommand(
                                                 java.lang.String[] endorNo,
                                                 FcoRepolicyDto fcoRepolicyDto,
                                                 java.util.HashMap exchRates,
                                                 java.lang.String comCode,
                                                 java.lang.String createrCode) throws Exception
    {
        this.params = new Object[]{
                                    endorNo,
                                    fcoRepolicyDto,
                                    exchRates,
                                    comCode,
                                    createrCode

        };
        // getMethod compares declared types exactly, so the facade must declare String[] and
        // HashMap here; a parameter declared as Map would not match. The array is one element of
        // params, so invoke passes it as a single argument rather than spreading it.
        paramTypes = new Class[]{
                                    java.lang.String[].class,
                                    FcoRepolicyDto.class,
                                    java.util.HashMap.class,
                                    java.lang.String.class,
                                    java.lang.String.class

        };
    }


    public Object executeCommand() throws Exception
    {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLReendorFacade");
        Object object = cls.newInstance();
        Method method = cls.getMethod("genSingleCombineReendor", paramTypes);
        Object _return = method.invoke(object, params);
        return _return;

    }

}
