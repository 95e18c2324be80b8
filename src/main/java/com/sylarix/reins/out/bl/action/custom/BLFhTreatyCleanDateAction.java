package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.out.dto.domain.FhTreatyCleanDateDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * BLFhTreatyCleanDateAction (合约终结) Action处理类
 * 
 * @Table: FhTreatyCleanDate
 */
public class BLFhTreatyCleanDateAction extends BLFhTreatyCleanDateActionBase {
    /**
     * This class adds only an empty convertDto hook. All data access is inherited from
     * BLFhTreatyCleanDateActionBase.
     */
    private static Logger logger = Logger.getLogger(BLFhTreatyCleanDateAction.class); //日志记录器

    /**
     * convertDto 根据mode值转换dto的相应字段,目前不做任何处理
     * 
     * @param dbManager
     * @param fhTreatyCleanDateDto
     * @param mode
     * @throws Exception
     */
    public void convertDto(DBManager dbManager,
            FhTreatyCleanDateDto fhTreatyCleanDateDto, String mode)
            throws Exception {
    }

}
