/*
 * Runs an AssociateFindAssociateCommand for the chosen number and casts its untyped result to
 * AssociateDto; a result of another type raises ClassCastException, while a null result is
 * returned as null.
 */
package com.sylarix.reins.admin.ui.control.action;

import com.sylarix.reins.admin.dto.custom.AssociateDto;
import com.sylarix.reins.admin.ui.model.AssociateFindAssociateCommand;

import java.sql.SQLException;

public class UIAssociateAction {

    /**
     * 根据选定的保单/批单/发票生成保单信息
     *
     * @param strNo 选定的保单号/批单/发票号
     * @return AssociateDto
     * @throws SQLException
     * @throws Exception
     */
    public AssociateDto associate(String strNo) throws SQLException, Exception {

        AssociateDto associateDto = null;
        AssociateFindAssociateCommand associateFindAssociateCommand = new
                AssociateFindAssociateCommand(strNo);
        associateDto = (AssociateDto) associateFindAssociateCommand.execute();

        return associateDto;
    }
}
