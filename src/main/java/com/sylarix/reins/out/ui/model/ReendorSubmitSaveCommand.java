/*
 * Defers BLReendorFacade.submitSave, called with a ReendorDto, a RepolicyDto and the addretflag
 * String, until executeCommand runs. The three values are stored as given in params beside their
 * declared types. executeCommand creates the facade, looks up submitSave by that exact signature
 * and invokes it.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class ReendorSubmitSaveCommand extends BaseCommand {
    
    private Class[] paramTypes = null;
    private Object[] params =null;


	public ReendorSubmitSaveCommand( 
                   com.sylarix.reins.out.dto.custom.ReendorDto reendorDto,
                   com.sylarix.reins.out.dto.custom.RepolicyDto repolicyDto,
                       java.lang.String addretflag

    ) throws Exception{
        this.params = new Object[]{
               reendorDto,
               repolicyDto,
                   addretflag
         
        };
        // A mismatch in order or type with submitSave's declaration throws NoSuchMethodException
        // from executeCommand, not from this constructor.
        paramTypes = new Class[]{
                com.sylarix.reins.out.dto.custom.ReendorDto.class,
                com.sylarix.reins.out.dto.custom.RepolicyDto.class,
                    java.lang.String.class
                    
        };
    }

    public Object executeCommand() throws Exception {
		Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLReendorFacade");
        Object object = cls.newInstance();
        Method method = cls.getMethod("submitSave", paramTypes);
        Object _return = method.invoke(object, params);
		return _return;

    } 
 

}
