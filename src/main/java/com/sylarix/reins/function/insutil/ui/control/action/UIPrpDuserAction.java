/*
 * Fetches one PrpDuser record by userCode through a primary-key command and returns it cast to
 * PrpDuserDto; the password-change facade uses it to read the stored password before any update.
 */
package com.sylarix.reins.function.insutil.ui.control.action;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.reins.function.insutil.ui.model.PrpDuserFindByPrimaryKeyCommand;

import java.sql.SQLException;

public class UIPrpDuserAction {

    public UIPrpDuserAction() {
        super();
    }
       
    public PrpDuserDto findByPrimaryKey(String userCode)throws SQLException,Exception {
        PrpDuserDto prpDuserDto = null;
        PrpDuserFindByPrimaryKeyCommand prpDuserFindByPrimaryKeyCommand = new PrpDuserFindByPrimaryKeyCommand(userCode);
        prpDuserDto = (PrpDuserDto)prpDuserFindByPrimaryKeyCommand.execute();
        return prpDuserDto;
    }
    
}
