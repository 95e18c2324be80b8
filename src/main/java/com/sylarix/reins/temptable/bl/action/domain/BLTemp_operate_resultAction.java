/*
 * Inherits every table operation on operate-result records from BLTemp_operate_resultActionBase
 * and adds convertDto, which takes the shared DBManager, one record and a user code.
 */
package com.sylarix.reins.temptable.bl.action.domain;

import com.sylarix.reins.temptable.dto.domain.Temp_operate_resultDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLTemp_operate_resultAction extends BLTemp_operate_resultActionBase {
    
    private static Logger logger = Logger.getLogger(BLTemp_operate_resultAction.class);
    public BLTemp_operate_resultAction(){
    }
    public void convertDto(DBManager dbManager, Temp_operate_resultDto dto, String userCode)
        throws Exception {
              
    }
}
