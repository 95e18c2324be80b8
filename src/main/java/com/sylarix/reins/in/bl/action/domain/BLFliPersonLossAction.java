/*
 * Subclass of BLFliPersonLossActionBase that keeps every inherited insert, delete, update and find
 * operation and adds a convertDto hook taking a mode string.
 */
package com.sylarix.reins.in.bl.action.domain;

import com.sylarix.reins.in.dto.domain.FliPersonLossDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFliPersonLossAction extends BLFliPersonLossActionBase {
	private static Logger logger = Logger.getLogger( BLFliPersonLossAction.class ); 

	public void convertDto( DBManager dbManager, FliPersonLossDto fliPersonLossDto,String mode) throws Exception{
		
	}
}
