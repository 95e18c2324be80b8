/*
 * Passes a raw condition string to a find-by-conditions command for PrpDStatiType records and
 * returns the command's result as an untyped Collection.
 */
package com.sylarix.reins.function.insutil.ui.control.action;

import com.sylarix.reins.function.insutil.ui.model.PrpDStatiTypeFindByConditionsCommand;

import java.sql.SQLException;
import java.util.Collection;

/**
 * 功能：统计选项表操作接口类
*/
public class UIPrpDStatiTypeAction {

    public UIPrpDStatiTypeAction() {
        super();
    }
    
    public Collection findByConditions(String conditions)throws SQLException,Exception{
        Collection prpDStatiTypeDtoList = null;
        PrpDStatiTypeFindByConditionsCommand prpDStatiTypeFindByConditionsCommand = new PrpDStatiTypeFindByConditionsCommand(conditions);
        // The null start value is always replaced by the command's result, so the caller gets
        // exactly what execute returns.
        prpDStatiTypeDtoList = (Collection)prpDStatiTypeFindByConditionsCommand.execute();
        return prpDStatiTypeDtoList;
    }

}
