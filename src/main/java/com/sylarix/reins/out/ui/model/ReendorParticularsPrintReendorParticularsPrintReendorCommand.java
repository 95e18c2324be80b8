/*
 * Hands a single ReendorDto to BLReendorParticularsPrintFacade.reendorParticularsPrintReendor by
 * reflection and returns what it returns. It differs from the EndorDto print command only in the
 * DTO type and the method name it looks up.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class ReendorParticularsPrintReendorParticularsPrintReendorCommand extends BaseCommand {
    
    private Class[] paramTypes = null;
    private Object[] params =null;


	public ReendorParticularsPrintReendorParticularsPrintReendorCommand( 
                   com.sylarix.reins.out.dto.custom.ReendorDto reendorDto

    ) throws Exception{
        this.params = new Object[]{
               reendorDto
         
        };
        paramTypes = new Class[]{
                com.sylarix.reins.out.dto.custom.ReendorDto.class
                    
        };
    }

    public Object executeCommand() throws Exception {
		Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLReendorParticularsPrintFacade");
        Object object = cls.newInstance();
        Method method = cls.getMethod("reendorParticularsPrintReendor", paramTypes);
        // Exceptions thrown inside the facade method arrive wrapped in InvocationTargetException,
        // which executeCommand lets propagate.
        Object _return = method.invoke(object, params);
		return _return;

    } 
 


}
