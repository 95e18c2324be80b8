/*
 * Specialises BLFliReitemActionBase with a convertDto hook for a FliReitemDto and a mode string;
 * all data access is inherited.
 */
package com.sylarix.reins.in.bl.action.domain;

import com.sylarix.reins.in.dto.domain.FliReitemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFliReitemAction extends BLFliReitemActionBase {
	private static Logger logger = Logger.getLogger( BLFliReitemAction.class ); 

	public void convertDto( DBManager dbManager, FliReitemDto fliReitemDto,String mode) throws Exception{
		
	}
}
