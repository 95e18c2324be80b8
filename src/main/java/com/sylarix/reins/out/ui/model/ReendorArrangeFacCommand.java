/*
 * Captures the eight arguments of the facade's arrangeFac call at construction and replays them by
 * reflection when executeCommand runs. The constructor fills params and paramTypes in the same
 * order. executeCommand loads BLReendorFacade by name, creates a fresh instance with its
 * no-argument constructor, and looks up the public arrangeFac whose declared types equal
 * paramTypes. It then returns whatever that method returns.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class ReendorArrangeFacCommand extends BaseCommand {
    
    /**
     * Declared parameter types, index for index with params. getMethod needs an exact match, so a
     * facade method declared with List instead of Collection would not be found.
     */
    private Class[] paramTypes = null;
    private Object[] params =null;


	public ReendorArrangeFacCommand( 
                   com.sylarix.reins.out.dto.domain.FpoReendorDto fpoReendorDto,
               java.util.Collection fcoShareDtoList,
               java.util.Collection fpoShareDtoList,
               java.util.Collection fpoFacDtoList,
               java.util.Collection fcoAbstractDtoList,
               java.util.Collection fpoAbstractDtoList,
               java.util.Collection fcoRetotDtoList,
               java.util.Collection fpoRetotDtoList

    ) throws Exception{
        this.params = new Object[]{
               fpoReendorDto,
               fcoShareDtoList,
               fpoShareDtoList,
               fpoFacDtoList,
               fcoAbstractDtoList,
               fpoAbstractDtoList,
               fcoRetotDtoList,
               fpoRetotDtoList
         
        };
        paramTypes = new Class[]{
                com.sylarix.reins.out.dto.domain.FpoReendorDto.class,
            java.util.Collection.class,
            java.util.Collection.class,
            java.util.Collection.class,
            java.util.Collection.class,
            java.util.Collection.class,
            java.util.Collection.class,
            java.util.Collection.class
                    
        };
    }

    public Object executeCommand() throws Exception {
		Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLReendorFacade");
        Object object = cls.newInstance();
        Method method = cls.getMethod("arrangeFac", paramTypes);
        Object _return = method.invoke(object, params);
		return _return;

    } 
 


}
