/*
 * Wraps one AccAddiDto and hands it to BLAccLegalFacade.update through reflection, returning that
 * method's result.
 */
package com.sylarix.reins.legal.ui.model;

import com.sylarix.reins.out.dto.custom.AccAddiDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class AccLegalUpdateCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

	public AccLegalUpdateCommand(AccAddiDto accAddiDto) throws Exception {    	
		// Only the reference is stored, so any changes made to the dto before executeCommand runs
		// are what update receives.
		params = new Object[]{accAddiDto};
		paramTypes = new Class[]{AccAddiDto.class};
	}
	
	public Object executeCommand() throws Exception{
		Class facadeClass = Class.forName("com.sylarix.reins.legal.bl.facade.BLAccLegalFacade");
		Object blAccLegalFacade = facadeClass.newInstance();
        // This fails at run time, not at compile time, if no public update takes exactly an
        // AccAddiDto.
        Method method = facadeClass.getMethod("update",paramTypes);
        Object ret = method.invoke(blAccLegalFacade,params);
        return ret;
	}    
}
