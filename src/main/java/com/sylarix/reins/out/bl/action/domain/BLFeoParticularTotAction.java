/*
 * Concrete action for FeoParticularTot records: it inherits every insert, delete, update, find and
 * count method from BLFeoParticularTotActionBase unchanged, and adds convertDto, whose body is
 * empty, so calling it has no effect.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FeoParticularTotDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class
        BLFeoParticularTotAction extends BLFeoParticularTotActionBase {
    private static Logger logger = Logger.getLogger(BLFeoParticularTotAction.class);

    public BLFeoParticularTotAction() {
    }

    /**
     * 可在此处加扩展方法
     */
    public void convertDto(DBManager dbManager, FeoParticularTotDto feoParticularTotDto, String
            mode) throws Exception {

    }
}
