/*
 * Concrete action for FeoReinsReceive records; it inherits all CRUD and query methods from
 * BLFeoReinsReceiveActionBase and adds convertDto, whose empty body does nothing when called.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FeoReinsReceiveDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class
        BLFeoReinsReceiveAction extends BLFeoReinsReceiveActionBase {
    private static Logger logger = Logger.getLogger(BLFeoReinsReceiveAction.class);

    public BLFeoReinsReceiveAction() {
    }

    /**
     * 可在此处加扩展方法
     */
    public void convertDto(DBManager dbManager, FeoReinsReceiveDto feoReinsReceiveDto, String
            mode) throws Exception {

    }
}
