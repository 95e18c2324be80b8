/*
 * Subclasses BLFeoCoinsActionBase and adds only a convertDto hook. Its body is empty, so the
 * FeoCoinsDto passed in stays unchanged and every inherited operation behaves as in the base
 * class.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FeoCoinsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFeoCoinsAction extends BLFeoCoinsActionBase {
    private static Logger logger = Logger.getLogger(BLFeoCoinsAction.class);

    // 构造函数
    public BLFeoCoinsAction() {
        super();
    }

    /**
     * 功能：转换的扩展点
     * @param dbManager DBManager 数据库连接管理器对象
     * @param feoCoinsDto FeoCoinsDto 要转换的dto对象
     * @param mode DataObjectSet.UPDATE(INSERT) 转换的类型
     * @throws Exception
     */
    public void convertDto(DBManager dbManager, FeoCoinsDto feoCoinsDto, String mode) throws Exception {
    }
}
