// Stands in for the platform (users, log-in, grades, menus, code tables): the operation log (table UtiLog).
package com.sylarix.platform.ui.control.action;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.Timestamp;

/** Each entry is written in a transaction of its own; a failing write goes to log4j and is not raised. */
public class LogUtils {

    public static void info(PrpDuserDto user, String operation, String message) throws Exception {
        write("info", user, operation, message);
    }

    public static void error(PrpDuserDto user, String operation, String message) throws Exception {
        write("error", user, operation, message);
    }

    private static void write(final String logType, final PrpDuserDto user, final String operation,
                              final String message) {
        try {
            TableAccess.inTransaction(new TableAccess.Work() {
                public Object run(DBManager dbManager) throws Exception {
                    TableAccess.execute(dbManager, "insert into UtiLog (LogType, UserCode, UserName, ComCode,"
                            + " LoginComCode, SystemCode, RemoteAddr, Operation, Message, LogTime)"
                            + " values (?,?,?,?,?,?,?,?,?,?)",
                            logType, user == null ? null : user.getUserCode(), user == null ? null : user.getUserName(),
                            user == null ? null : user.getComCode(), user == null ? null : user.getLoginComCode(),
                            user == null ? null : user.getLoginSystemCode(), user == null ? null : user.getRemoteAddr(),
                            operation, message, new Timestamp(System.currentTimeMillis()));
                    return null;
                }
            });
        } catch (Exception e) {
            org.apache.log4j.Logger.getLogger(LogUtils.class).error(operation + ": " + message, e);
        }
    }
}
