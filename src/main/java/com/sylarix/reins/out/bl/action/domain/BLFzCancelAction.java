/*
 * Adds a convertDto hook that does nothing for any mode on top of the inherited FzCancel wrappers;
 * the constructor only calls the base constructor.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.common.dto.domain.FzCancelDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFzCancelAction extends BLFzCancelActionBase {
    private static Logger logger = Logger.getLogger(BLFzCancelAction.class);

	public BLFzCancelAction() {
        super();
    }

	public void convertDto(DBManager dbManager,FzCancelDto fzCancelDto, String mode) throws Exception{
    }

}
