/*
 * Defers updating one PrpDartItemDto: executeCommand creates a new BLPrpDartItemFacade through
 * Class.forName and reflectively calls update(PrpDartItemDto) with the DTO captured by the
 * constructor.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.reins.utility.dto.domain.PrpDartItemDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDartItemUpdateCommand extends BaseCommand{
	
	private Object[] params;
	private Class[] paramTypes;
	
	public PrpDartItemUpdateCommand(PrpDartItemDto prpDartItemDto)throws Exception{
		params=new Object[]{prpDartItemDto};
		paramTypes = new Class[]{PrpDartItemDto.class};
	}
	
	public Object executeCommand() throws Exception {
		// Because the class is loaded by name, a missing facade shows up only when the command
		// runs, as ClassNotFoundException.
		Class command=Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDartItemFacade");
		Object objectPrpDisk=command.newInstance();
		Method method=command.getMethod("update", paramTypes);
		return method.invoke(objectPrpDisk,params);
	}
	

}
