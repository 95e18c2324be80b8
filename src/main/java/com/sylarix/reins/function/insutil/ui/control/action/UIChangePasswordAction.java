/*
 * Builds a password-change command from a user DTO the caller has already filled in, and runs it
 * straight away; there is no return value.
 */
package com.sylarix.reins.function.insutil.ui.control.action;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.reins.function.insutil.ui.model.ChangePasswordChangePasswordCommand;

import java.sql.SQLException;

public class UIChangePasswordAction {

    public void changePassword(PrpDuserDto prpDuserDto) throws SQLException,Exception{
        ChangePasswordChangePasswordCommand changePasswordChangePasswordCommand = new ChangePasswordChangePasswordCommand(prpDuserDto);
        changePasswordChangePasswordCommand.execute();
    }
}
