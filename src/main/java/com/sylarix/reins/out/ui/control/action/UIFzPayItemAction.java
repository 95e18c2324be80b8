/*
 * Deletes pay item rows that match a raw condition fragment by handing the fragment unchanged to
 * FzPayItemDeleteByConditionsCommand. Nothing is returned, so failures show only as exceptions
 * from execute(), and an empty string is passed on as is.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.ui.model.FzPayItemDeleteByConditionsCommand;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

public class UIFzPayItemAction {

    /** 空构造函数 */
    public UIFzPayItemAction() {
    }

    /**
     * 临分应收/付账单项目明细重做
     * @param conditions 删除条件
     * @throws UserException
     * @throws SQLException
     * @throws Exception
     */
    public void deleteByConditions(String conditions) throws UserException, SQLException, Exception {
        FzPayItemDeleteByConditionsCommand fzPayItemDeleteByConditionsCommand = new
                FzPayItemDeleteByConditionsCommand(conditions);
        fzPayItemDeleteByConditionsCommand.execute();
    }
}
