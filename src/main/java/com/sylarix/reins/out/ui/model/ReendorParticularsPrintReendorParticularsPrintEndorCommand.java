/*
 * Passes one EndorDto to BLReendorParticularsPrintFacade.reendorParticularsPrintEndor by
 * reflection and returns that method's result unchanged. A fresh facade object is created with its
 * no-argument constructor on every executeCommand call, so no facade state carries over between
 * executions.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class ReendorParticularsPrintReendorParticularsPrintEndorCommand extends BaseCommand {
    
    private Class[] paramTypes = null;
    private Object[] params =null;


	public ReendorParticularsPrintReendorParticularsPrintEndorCommand( 
                   com.sylarix.reins.out.dto.custom.EndorDto endorDto

    ) throws Exception{
        this.params = new Object[]{
               endorDto
         
        };
        paramTypes = new Class[]{
                com.sylarix.reins.out.dto.custom.EndorDto.class
                    
        };
    }

    public Object executeCommand() throws Exception {
		// This command targets the print facade, not BLReendorFacade.
		Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLReendorParticularsPrintFacade");
        Object object = cls.newInstance();
        Method method = cls.getMethod("reendorParticularsPrintEndor", paramTypes);
        Object _return = method.invoke(object, params);
		return _return;

    } 
 


}
