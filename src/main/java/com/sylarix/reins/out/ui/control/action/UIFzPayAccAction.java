/*
 * Two pass-through operations on fzpayacc records: a paged query that returns the PageRecord from
 * FzPayAccFindByConditionsCommand, and a delete driven by the same kind of raw condition fragment.
 * Nothing is filtered, checked or escaped here, and conditions reach the commands exactly as
 * given.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.ui.model.FzPayAccDeleteByConditionsCommand;
import com.sylarix.reins.out.ui.model.FzPayAccFindByConditionsCommand;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

public class UIFzPayAccAction {

    /** 空构造函数 */
    public UIFzPayAccAction() {
    }

    /** Description:查询符合条件的临分/保/收
     * @param conditions 查询条件
     * @param pageNo 当前页号
     * @param rowsPerPage 行数
     * @return PageRecord
     */
    public PageRecord findByConditions(String conditions, int pageNo,
                                       int rowsPerPage) throws
            UserException, SQLException, Exception {
        FzPayAccFindByConditionsCommand fzPayAccFindByConditionsCommand = new
                FzPayAccFindByConditionsCommand(conditions, pageNo, rowsPerPage);
        return (PageRecord) fzPayAccFindByConditionsCommand.execute();
    }

    /**
     * 临分应收/付账单重做
     * @param conditions 删除条件
     * @throws UserException
     * @throws SQLException
     * @throws Exception
     */
    public void deleteByConditions(String conditions) throws UserException, SQLException, Exception {
        FzPayAccDeleteByConditionsCommand fzPayAccDeleteByConditionsCommand = new
                FzPayAccDeleteByConditionsCommand(conditions);
        // Whatever execute() returns is discarded, so failures surface only as exceptions.
        fzPayAccDeleteByConditionsCommand.execute();
    }
}
