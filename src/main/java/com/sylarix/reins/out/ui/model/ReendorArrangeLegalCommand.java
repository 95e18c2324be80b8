/*
 * Packages the seven arguments of the facade's arrangeLegal call and invokes it reflectively on a
 * new BLReendorFacade instance when executeCommand runs. params and paramTypes are built together
 * in the constructor and only read afterwards, so one command can be executed more than once with
 * the same arguments.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class ReendorArrangeLegalCommand extends BaseCommand {
    
    private Class[] paramTypes = null;
    private Object[] params =null;


	public ReendorArrangeLegalCommand( 
               java.lang.String coinsShare,
               java.util.Collection fpoRetotDtoList,
               java.util.Collection fcoShareDtoList,
               java.util.Collection fpoShareDtoList,
               java.util.Collection fcoAbstractDtoList,
               java.util.Collection fpoAbstractDtoList,
                   com.sylarix.reins.out.dto.domain.FpoReendorDto fpoReendorDto

    ) throws Exception{
        this.params = new Object[]{
               coinsShare,
               fpoRetotDtoList,
               fcoShareDtoList,
               fpoShareDtoList,
               fcoAbstractDtoList,
               fpoAbstractDtoList,
               fpoReendorDto
         
        };
        // The order here differs from the fac command: the String comes first and FpoReendorDto
        // last. It must mirror arrangeLegal's declared order or the lookup throws
        // NoSuchMethodException.
        paramTypes = new Class[]{
                java.lang.String.class,
            java.util.Collection.class,
            java.util.Collection.class,
            java.util.Collection.class,
            java.util.Collection.class,
            java.util.Collection.class,
                com.sylarix.reins.out.dto.domain.FpoReendorDto.class
                    
        };
    }

    public Object executeCommand() throws Exception {
		Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLReendorFacade");
        Object object = cls.newInstance();
        Method method = cls.getMethod("arrangeLegal", paramTypes);
        Object _return = method.invoke(object, params);
		return _return;

    } 
 


}
