/*
 * Entry class for account records held in FzReinsAccDto. It adds only a convertDto hook that does
 * nothing with its arguments; everything else it offers is inherited from BLFzReinsAccActionBase.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FzReinsAccDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 *<p>ClassName: BLFzReinsAccAction </p>
 *<p>Description: 临分算账信息处理构件</p>
 */
public class BLFzReinsAccAction extends BLFzReinsAccActionBase {

	private static Logger logger = Logger.getLogger(BLFzReinsAccAction.class);

    /*constructor*/
    /**
     * Default constructor.
     */
    public BLFzReinsAccAction() {
    }
	
    /**
     * this method do not persist data.
     * @param dbManager the DBManager will be used
     * @param fzReinsAccDto the dto
     * @param mode the action mode
     * @throws Exception
     */
    public void convertDto(DBManager dbManager, FzReinsAccDto fzReinsAccDto, String mode) throws Exception {
    	
    }
}
