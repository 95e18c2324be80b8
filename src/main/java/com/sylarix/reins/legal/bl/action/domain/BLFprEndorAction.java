package com.sylarix.reins.legal.bl.action.domain;

import com.sylarix.reins.legal.dto.domain.FprEndorDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p>Title: Reinsurance Business Platform</p>
 * <p>Description: 请在扩展类中完成对应的逻辑处理方法</p>
 */
public class BLFprEndorAction
        extends BLFprEndorActionBase
{

    /**
     * 定义本类的log对象
     */
    private static Logger logger = Logger.getLogger(BLFprEndorAction.
            class);

    /**
     * 预留的dto转换方法，当前不做任何处理
     * @param dbManager DBManager
     * @param fprEndorDto Dto
     * @param mode 操作模式
     * @throws Exception
     */
    public void convertDto(DBManager dbManager, FprEndorDto fprEndorDto, String mode) throws
            Exception
    {
    }

}
