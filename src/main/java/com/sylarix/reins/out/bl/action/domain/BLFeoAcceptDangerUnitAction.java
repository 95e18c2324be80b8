/*
 * Subclasses BLFeoAcceptDangerUnitActionBase without changing its data access. It adds only a
 * convertDto hook whose empty body leaves the given FeoAcceptDangerUnitDto untouched, so every
 * inherited operation behaves as in the base class.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FeoAcceptDangerUnitDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFeoAcceptDangerUnitAction extends BLFeoAcceptDangerUnitActionBase {
    private static Logger logger = Logger.getLogger(BLFeoAcceptDangerUnitAction.class);

    // 构造函数
    public BLFeoAcceptDangerUnitAction() {
        super();
    }

    /**
     * 功能：转换的扩展点
     * @param dbManager DBManager 数据库连接管理器对象
     * @param feoAcceptDangerUnitDto FeoAcceptDangerUnitDto 要转换的dto对象
     * @param mode DataObjectSet.UPDATE(INSERT) 转换的类型
     * @throws Exception
     */
    public void convertDto(DBManager dbManager, FeoAcceptDangerUnitDto feoAcceptDangerUnitDto, String mode) throws Exception {
    }
}
