// Stands in for the platform (users, log-in, grades, menus, code tables): log-in and permission checks,
// answered from the user table PrpDuser and the grade tables UtiUserGrade / UtiGradeTask.
package com.sylarix.platform.ui.control.action;

import com.sylarix.platform.bl.action.domain.BLPrpDuserAction;
import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A grade grants task codes; a granted task covers itself and every code below it
 * ("reins" covers "reins.reinsout.repay.query.treaty").
 */
public class UIPowerAction {

    private static final String GRANTED = "select count(*) from UtiUserGrade u, UtiGradeTask g"
            + " where u.GradeCode = g.GradeCode and u.UserCode = ?";

    /**
     * Checks user code and password, then the user's right to the chosen system (a task of that
     * system in a grade held at the chosen company); refuses with an exception otherwise.
     */
    public static void login(final PrpDuserDto user) throws Exception {
        TableAccess.inTransaction(new TableAccess.Work() {
            public Object run(DBManager dbManager) throws Exception {
                new BLPrpDuserAction().login(dbManager, user);
                String system = user.getLoginSystemCode();
                String comCode = user.getLoginComCode();
                String sql = GRANTED + " and (g.TaskCode = ? or g.TaskCode like ?)";
                String count;
                if (comCode == null || comCode.equals("")) {
                    count = TableAccess.value(dbManager, sql, user.getUserCode(), system, system + ".%");
                } else {
                    count = TableAccess.value(dbManager, sql + " and u.ComCode = ?",
                            user.getUserCode(), system, system + ".%", comCode);
                }
                if (Integer.parseInt(count) == 0) {
                    throw new UserException(-98, -1002, "UIPowerAction.login()", "用户无权登录该系统！");
                }
                return null;
            }
        });
    }

    public static boolean checkPowerReturn(final PrpDuserDto user, final String powerCode) throws Exception {
        if (user == null || powerCode == null) {
            return false;
        }
        String count = (String) TableAccess.inTransaction(new TableAccess.Work() {
            public Object run(DBManager dbManager) throws Exception {
                return TableAccess.value(dbManager, GRANTED + " and (g.TaskCode = ? or ? like g.TaskCode || '.%')",
                        user.getUserCode(), powerCode, powerCode);
            }
        });
        return Integer.parseInt(count) > 0;
    }

    public static void checkPower(PrpDuserDto user, String powerCode) throws UserException, Exception {
        if (!checkPowerReturn(user, powerCode)) {
            throw new UserException(-98, -1003, "UIPowerAction.checkPower()", "没有权限：" + powerCode);
        }
    }

    /** " and [tableName.]comCodeField in (...)": the companies of the user's grades and every company below them. */
    public static String addPower(PrpDuserDto user, String taskCode, String tableName, String comCodeField)
            throws Exception {
        return condition(user.getUserCode(), user.getComCode(), tableName, comCodeField, true);
    }

    /** As addPower, without the companies below. */
    public static String addPowerOnlySelf(PrpDuserDto user, String taskCode, String tableName, String comCodeField)
            throws Exception {
        return condition(user.getUserCode(), user.getComCode(), tableName, comCodeField, false);
    }

    /** The company restriction of a user, as a where-clause fragment (also used by the function stand-ins). */
    public static String condition(final String userCode, final String userComCode, String tableName,
                                   String comCodeField, final boolean withLower) throws Exception {
        List comCodes = (List) TableAccess.inTransaction(new TableAccess.Work() {
            public Object run(DBManager dbManager) throws Exception {
                List codes = TableAccess.values(dbManager,
                        "select distinct ComCode from UtiUserGrade where UserCode = ?", userCode);
                if (codes.isEmpty() && userComCode != null) {
                    codes.add(userComCode);
                }
                for (int i = 0; withLower && i < codes.size(); i++) {
                    for (Object lower : TableAccess.values(dbManager,
                            "select ComCode from PrpDcompany where UpperComCode = ? and ComCode <> UpperComCode",
                            codes.get(i))) {
                        if (!codes.contains(lower)) {
                            codes.add(lower);
                        }
                    }
                }
                return codes;
            }
        });
        String field = (comCodeField == null || comCodeField.equals("")) ? "ComCode" : comCodeField;
        if (tableName != null && !tableName.equals("")) {
            field = tableName + "." + field;
        }
        StringBuilder in = new StringBuilder();
        for (Object code : comCodes) {
            in.append(in.length() == 0 ? "'" : ",'").append(((String) code).replace("'", "''")).append("'");
        }
        if (in.length() == 0) {
            return " and 1=0 ";
        }
        return " and " + field + " in (" + in + ") ";
    }
}
