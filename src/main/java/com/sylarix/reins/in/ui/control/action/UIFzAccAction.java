/*
 * Runs searches for records through FzAccFindByConditionsCommand, either as a whole collection or
 * one page at a time. The paged variants first append an extra condition fragment returned by
 * PowerAddPowerCommand. That command is built from the user code, the fixed code "0403", the
 * AppConfig entry sysconst.TASKCODE_ZBZDDY and "fzacc".
 */
package com.sylarix.reins.in.ui.control.action;

import com.sylarix.function.power.ui.model.PowerAddPowerCommand;
import com.sylarix.reins.out.ui.model.FzAccFindByConditionsCommand;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;

import java.sql.SQLException;
import java.util.Collection;

/**
 * UIFzAccAction
 */
public class UIFzAccAction {
    /**
     * 初始化类
     */
    public UIFzAccAction() {
    }

    /**
     * 根据条件查询
     *
     * @param conditions
     * @return
     * @throws Exception
     */
    public Collection findByConditions(String conditions) throws Exception {
        // This overload applies no extra condition; the caller's string is used exactly as given.
        FzAccFindByConditionsCommand fzAccFindByConditionsCommand = new FzAccFindByConditionsCommand(conditions);
        return (Collection) fzAccFindByConditionsCommand.execute();
    }

    /**
     * 根据条件查询
     *
     * @param conditions
     * @param userCode
     * @param pageNo
     * @param rowsPerPage
     * @return
     * @throws SQLException
     * @throws Exception
     */
    public PageRecord findByConditions(String conditions, String userCode, int pageNo, int rowsPerPage) throws
            SQLException, Exception {
        PageRecord pageRecord = null;
        //判断是否带入机构的条件
        PowerAddPowerCommand powerAddPowerCommand = new PowerAddPowerCommand(userCode, "0403",
                AppConfig.get("sysconst.TASKCODE_ZBZDDY"), "fzacc");
        // The fragment returned by the command is appended directly after the caller's conditions,
        // so its leading joiner comes from the command.
        conditions += (String) powerAddPowerCommand.execute();//查询条件
        FzAccFindByConditionsCommand fzAccFindByConditionsCommand = new FzAccFindByConditionsCommand(conditions,
                pageNo, rowsPerPage);
        pageRecord = (PageRecord) fzAccFindByConditionsCommand.execute();
        return pageRecord;
    }

    /**
     * 根据条件查询 - 代收账户时,不能增加条件
     *
     * @param conditions
     * @param userCode
     * @param pageNo
     * @param rowsPerPage
     * @param fzaccType
     * @return
     * @throws SQLException
     * @throws Exception
     */
    public PageRecord findByConditions1(String conditions, String userCode, int pageNo, int rowsPerPage,
                                        String fzaccType) throws SQLException, Exception {
        PageRecord pageRecord = null;
        //判断是否带入机构的条件
        PowerAddPowerCommand powerAddPowerCommand = new PowerAddPowerCommand(userCode, "0403",
                AppConfig.get("sysconst.TASKCODE_ZBZDDY"), "fzacc");
        // When fzaccType is "R", the caller's conditions are used unchanged. Any other value,
        // including null, gets the same appended fragment as findByConditions. The command is
        // built in every case but executed only in that second branch.
        if ("R".equals(fzaccType)) {
        } else {
            conditions += (String) powerAddPowerCommand.execute();//查询条件
        }
        FzAccFindByConditionsCommand fzAccFindByConditionsCommand = new FzAccFindByConditionsCommand(conditions,pageNo, rowsPerPage);
        pageRecord = (PageRecord) fzAccFindByConditionsCommand.execute();
        return pageRecord;
    }
}
