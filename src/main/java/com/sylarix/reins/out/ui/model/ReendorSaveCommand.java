/*
 * Runs BLReendorFacade.save with one ReendorDto, resolved and invoked by reflection on a new
 * facade instance when executeCommand is called, and returns that method's result.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class ReendorSaveCommand extends BaseCommand {
    
    private Class[] paramTypes = null;
    private Object[] params =null;


	public ReendorSaveCommand( 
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
		Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLReendorFacade");
        Object object = cls.newInstance();
        // If save is declared void, invoke returns null and so does executeCommand.
        Method method = cls.getMethod("save", paramTypes);
        Object _return = method.invoke(object, params);
		return _return;
    } 
 

}
