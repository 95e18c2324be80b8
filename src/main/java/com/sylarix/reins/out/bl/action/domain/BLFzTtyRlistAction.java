/*
 * Extends the FzTtyRlistDto CRUD base without adding queries. convertDto accepts a mode string but
 * does nothing with the DTO.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.common.dto.domain.FzTtyRlistDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFzTtyRlistAction extends BLFzTtyRlistActionBase {
    private static Logger logger = Logger.getLogger(BLFzTtyRlistAction.class);
    public void convertDto(DBManager dbManager, FzTtyRlistDto fzTtyRlistDto, String convertDtoMode) throws Exception{
    }
}
