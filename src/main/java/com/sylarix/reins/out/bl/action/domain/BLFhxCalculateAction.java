/*
 * Subclass of the FhxCalculate business wrapper that adds only a constructor and a convertDto
 * method taking a DBManager, a DTO and a mode string.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhxCalculateDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 功能：FhxCalculate类
 */

public  class       BLFhxCalculateAction extends BLFhxCalculateActionBase {
    private static Logger logger = Logger.getLogger(BLFhxCalculateAction.class);
    public BLFhxCalculateAction() {
        super();
    }

    public void convertDto(DBManager dbManager, FhxCalculateDto fhxCalculateDto, String mode) throws Exception{

    }
}
