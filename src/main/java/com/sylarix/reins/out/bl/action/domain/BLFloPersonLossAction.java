/*
 * Action for the personal-insurance loss payment table that inherits every data operation from its
 * base class. It adds only convertDto, whose empty body makes any call leave the DTO as passed.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FloPersonLossDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p>Title: 个人险损失赔付表JAVABEAN</p>
 */
public class BLFloPersonLossAction extends BLFloPersonLossActionBase {

	private static Logger logger = Logger
	.getLogger(BLFloPersonLossAction.class);
	
    public BLFloPersonLossAction() {
        super();
    }

    /***
     * 在插入前封装DTO
     * @param dbManager DBManager
     * @param floPersonLossDto FloPersonLossDto
     * @param mode String
     * @throws Exception
     */
    public void convertDto(DBManager dbManager, FloPersonLossDto floPersonLossDto,
                           String mode) throws Exception {
    }
}
