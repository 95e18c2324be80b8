/*
 * Serves logon. checkUser runs LogonCheckUserCommand and casts its result to PrpDuserDto.
 * getMenuList builds a SQL condition for the menus a user may open and hands it to
 * UtiMenuFindByConditionsCommand.
 */
package com.sylarix.reins.admin.ui.control.action;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.platform.ui.model.UtiMenuFindByConditionsCommand;
import com.sylarix.reins.admin.ui.model.LogonCheckUserCommand;

import java.sql.SQLException;
import java.util.Collection;

public class UILogonAction{

    /**
     *
     * @param userCode String
     * @param password String
     * @return PrpDuserDto
     * @throws SQLException
     * @throws Exception
     */
    public PrpDuserDto checkUser(String userCode, String password) throws SQLException, Exception {

        LogonCheckUserCommand logonCheckUserCommand = new LogonCheckUserCommand(userCode,password);
        PrpDuserDto prpDuserDto = (PrpDuserDto)logonCheckUserCommand.execute();

        return prpDuserDto;
    }

    /**
     * get the menus which the user can see
     * @param userCode String
     * @param systemCode String
     * @return Collection
     * @throws SQLException
     * @throws Exception
     */
    public Collection getMenuList(String userCode,String systemCode) throws
            SQLException, Exception {

            // Both values end up between single quotes in the condition below, so they are escaped
            // first; reassigning the parameters makes every later use see the escaped form.
            userCode = escapeSqlLiteral(userCode);
            systemCode = escapeSqlLiteral(systemCode);
            // Selects menus whose id is in the union of three sets, built from the user's
            // prpusergrade task codes with value above zero and groupcode 01: parents of menus
            // linked to those tasks, those menus, and their children. Only rows with validstatus 1
            // and the given system code are kept, ordered by menu level and then by numeric
            // menuid, so 10 sorts after 9.
            String contions = " menuid in  ((select uppermenuid as menuid from"+
                              " utimenu where menuid in " +
                              " (select menuid from utimenutask " +
                              " where taskcode in (select taskcode from"+
                              " prpusergrade where   usercode='"+userCode+"' and value>0 and groupcode='01'))) "+
                              " union " +
                              " (select menuid from utimenu where menuid in " +
                              " (select menuid from utimenutask " +
                              " where taskcode in (select taskcode from"+
                              " prpusergrade where  "+
                              " usercode='"+ userCode + "' and value>0 and groupcode='01'))) " +
                              " union " +
                              " (select menuid from utimenu where uppermenuid in ( " +
                              " select menuid from utimenutask " +
                              " where taskcode in (select taskcode from"+
                              " prpusergrade where  "+
                              " usercode='" + userCode + "' and value>0 and groupcode='01')))) " +
                              " and validstatus='1' and systemcode='"+systemCode+"'" +
                              " order by menulevel,to_number(menuid)";


        //query menu list
        UtiMenuFindByConditionsCommand utiMenuFindByConditionsCommand = new
                UtiMenuFindByConditionsCommand(contions);
        return (Collection) utiMenuFindByConditionsCommand.execute();
    }

    /** doubles single quotes so the value stays inside its SQL string literal */
    private static String escapeSqlLiteral(String value) {
        // A null input stays null; concatenating it later writes the four letters null into the
        // literal.
        if (value == null) {
            return null;
        }
        // Each single quote is doubled, so a'b becomes a''b, which the database reads back as a'b
        // inside the literal.
        return value.replace("'", "''");
    }
}
