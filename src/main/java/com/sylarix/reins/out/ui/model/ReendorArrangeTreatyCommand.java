/*
 * Wraps a call to the facade's arrangeTreaty, which mixes a DTO, four double amounts and five
 * collections. The constructor boxes the doubles so they fit in the Object array. executeCommand
 * resolves the method by name and primitive-typed signature on a fresh BLReendorFacade instance,
 * then invokes it with those values.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class ReendorArrangeTreatyCommand extends BaseCommand {
    
    private Class[] paramTypes = null;
    private Object[] params =null;


	public ReendorArrangeTreatyCommand( 
                   com.sylarix.reins.out.dto.domain.FpoReendorDto fpoReendorDto,
               double unReAmount,
               double unRePremium,
               double retAmount,
               double retentionRate,
               java.util.Collection fcoShareDtoList,
               java.util.Collection fpoShareDtoList,
               java.util.Collection fcoAbstractDtoList,
               java.util.Collection fpoAbstractDtoList,
               java.util.Collection fhTreatyDtoList

    ) throws Exception{
        // Each double is boxed as a Double. For example, a retentionRate of 0.3 is stored as
        // Double 0.3, and Method.invoke unboxes it back to the primitive 0.3 because the matching
        // paramTypes entry is double.class.
        this.params = new Object[]{
               fpoReendorDto,
               new Double(unReAmount),
               new Double(unRePremium),
               new Double(retAmount),
               new Double(retentionRate),
               fcoShareDtoList,
               fpoShareDtoList,
               fcoAbstractDtoList,
               fpoAbstractDtoList,
               fhTreatyDtoList
         
        };
        // double.class is what a method declared with primitive double parameters reports, so
        // Double.class here would make getMethod fail.
        paramTypes = new Class[]{
                com.sylarix.reins.out.dto.domain.FpoReendorDto.class,
            double.class,
            double.class,
            double.class,
            double.class,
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
        Method method = cls.getMethod("arrangeTreaty", paramTypes);
        Object _return = method.invoke(object, params);
		return _return;

    } 
 


}
