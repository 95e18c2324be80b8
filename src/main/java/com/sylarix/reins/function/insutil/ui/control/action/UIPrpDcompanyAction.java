/*
 * Offers three company lookups. Each one creates a command from the caller's argument and runs it
 * at once: a single row by comCode, a Collection by a condition string, or the sub-company codes
 * through a separate command. Nothing is kept between calls.
 */
package com.sylarix.reins.function.insutil.ui.control.action;

import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.function.insutil.ui.model.PrpDcompanyFindByConditionsCommand;
import com.sylarix.reins.function.insutil.ui.model.PrpDcompanyFindByPrimaryKeyCommand;
import com.sylarix.reins.function.insutil.ui.model.PrpDcompanyGetAllSubComCommand;

import java.util.Collection;

public class UIPrpDcompanyAction {
 
    public PrpDcompanyDto findByPrimaryKey(String comCode)throws Exception{
        PrpDcompanyFindByPrimaryKeyCommand prpDcompanyFindByPrimaryKeyCommand = new PrpDcompanyFindByPrimaryKeyCommand(comCode);  
        return (PrpDcompanyDto)prpDcompanyFindByPrimaryKeyCommand.execute();
    }
    public Collection findByConditions(String conditions) throws Exception {
        // This method does no quoting or escaping of conditions; the string is handed to the
        // command exactly as given.
        PrpDcompanyFindByConditionsCommand prpDcompanyFindByConditionsCommand = new PrpDcompanyFindByConditionsCommand(conditions);  
        return (Collection)prpDcompanyFindByConditionsCommand.execute();
    }
    
    /**
     * 取得该公司代码的管辖公司代码
     */
    public Collection getAllSubComCode(String conditions) throws Exception {
        // The argument goes to its own command rather than to the conditions find, and the result
        // comes back as an untyped Collection.
        PrpDcompanyGetAllSubComCommand prpDcompanyGetAllSubComCommand = new PrpDcompanyGetAllSubComCommand(conditions);  
        return (Collection)prpDcompanyGetAllSubComCommand.execute();
    }
}
