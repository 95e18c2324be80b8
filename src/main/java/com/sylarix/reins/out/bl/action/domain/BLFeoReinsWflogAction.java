/*
 * Concrete action for FeoReinsWflog records; it inherits all data methods from
 * BLFeoReinsWflogActionBase and adds convertDto, which has an empty body and so changes nothing.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FeoReinsWflogDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class
        BLFeoReinsWflogAction extends BLFeoReinsWflogActionBase {
    private static Logger logger = Logger.getLogger(BLFeoReinsWflogAction.class);

    public BLFeoReinsWflogAction() {
    }

    /**
     * 可在此处加扩展方法
     */
    public void convertDto(DBManager dbManager, FeoReinsWflogDto feoReinsWflogDto, String
            mode) throws Exception {

    }
}
