// Stands in for the platform: helper shared by the stand-ins of the outside systems (platform, prpall, claim, undwrt,
// account, utiall, sff, ciplatform, paymet, mergeDanger): table rows to DTO properties and back, by column name,
// on the caller's DBManager (the one H2 database).
package com.sylarix.platform.resource.dtofactory;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import h2oracle.OracleDialect;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class TableAccess {

    private TableAccess() {
    }

    /** A piece of work on a DBManager of its own (opened, committed and closed here). */
    public interface Work {
        Object run(DBManager dbManager) throws Exception;
    }

    /** Runs work in its own transaction on the settings' data source. */
    public static Object inTransaction(Work work) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            Object result = work.run(dbManager);
            dbManager.commitTransaction();
            return result;
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /** Rows of sql (values bound to the ? in order), each mapped onto a new dtoClass. */
    public static ArrayList find(DBManager dbManager, Class dtoClass, String sql, Object... params) throws Exception {
        ArrayList list = new ArrayList();
        PreparedStatement ps = prepare(dbManager, sql, params);
        try {
            ResultSet rs = ps.executeQuery();
            ResultSetMetaData md = rs.getMetaData();
            while (rs.next()) {
                Object dto = dtoClass.getDeclaredConstructor().newInstance();
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    set(dto, md.getColumnLabel(i), rs, i);
                }
                list.add(dto);
            }
            rs.close();
        } finally {
            ps.close();
        }
        return list;
    }

    /** Sets the first row of sql onto target; false (target untouched) when there is none. */
    public static boolean fill(DBManager dbManager, Object target, String sql, Object... params) throws Exception {
        PreparedStatement ps = prepare(dbManager, sql, params);
        try {
            ResultSet rs = ps.executeQuery();
            boolean found = rs.next();
            if (found) {
                ResultSetMetaData md = rs.getMetaData();
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    set(target, md.getColumnLabel(i), rs, i);
                }
            }
            rs.close();
            return found;
        } finally {
            ps.close();
        }
    }

    /** The first row of sql as a dtoClass, or null when there is none. */
    public static Object first(DBManager dbManager, Class dtoClass, String sql, Object... params) throws Exception {
        List list = find(dbManager, dtoClass, sql, params);
        return list.isEmpty() ? null : list.get(0);
    }

    /** select * from table where conditions (the caller's condition text as given). */
    public static ArrayList where(DBManager dbManager, Class dtoClass, String table, String conditions) throws Exception {
        return find(dbManager, dtoClass, "select * from " + table + " where " + conditions);
    }

    /** The first column of the first row as text, or null. */
    public static String value(DBManager dbManager, String sql, Object... params) throws Exception {
        PreparedStatement ps = prepare(dbManager, sql, params);
        try {
            ResultSet rs = ps.executeQuery();
            String value = rs.next() ? rs.getString(1) : null;
            rs.close();
            return value;
        } finally {
            ps.close();
        }
    }

    /** Every value of the first column. */
    public static ArrayList values(DBManager dbManager, String sql, Object... params) throws Exception {
        ArrayList list = new ArrayList();
        PreparedStatement ps = prepare(dbManager, sql, params);
        try {
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                list.add(rs.getString(1));
            }
            rs.close();
        } finally {
            ps.close();
        }
        return list;
    }

    /** Runs an insert/update/delete with bound values; returns the row count. */
    public static int execute(DBManager dbManager, String sql, Object... params) throws Exception {
        PreparedStatement ps = prepare(dbManager, sql, params);
        try {
            return ps.executeUpdate();
        } finally {
            ps.close();
        }
    }

    /** Inserts dto into table: every column of the table that has a getter on dto. */
    public static void insert(DBManager dbManager, String table, Object dto) throws Exception {
        List cols = new ArrayList();
        List vals = new ArrayList();
        for (Object col : columns(dbManager, table)) {
            Method getter = accessor(dto.getClass(), "get", (String) col);
            if (getter != null) {
                cols.add(col);
                vals.add(toSql(getter.invoke(dto)));
            }
        }
        StringBuilder sql = new StringBuilder("insert into " + table + " (");
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < cols.size(); i++) {
            sql.append(i == 0 ? "" : ",").append(cols.get(i));
            marks.append(i == 0 ? "?" : ",?");
        }
        sql.append(") values (").append(marks).append(")");
        execute(dbManager, sql.toString(), vals.toArray());
    }

    /** Updates the row of table whose key columns hold dto's key values; returns the row count. */
    public static int update(DBManager dbManager, String table, Object dto, String... keys) throws Exception {
        StringBuilder set = new StringBuilder();
        List vals = new ArrayList();
        for (Object col : columns(dbManager, table)) {
            Method getter = accessor(dto.getClass(), "get", (String) col);
            if (getter != null && !isKey((String) col, keys)) {
                set.append(set.length() == 0 ? "" : ",").append(col).append("=?");
                vals.add(toSql(getter.invoke(dto)));
            }
        }
        StringBuilder where = new StringBuilder();
        for (int i = 0; i < keys.length; i++) {
            where.append(i == 0 ? "" : " and ").append(keys[i]).append("=?");
            vals.add(toSql(accessor(dto.getClass(), "get", keys[i]).invoke(dto)));
        }
        return execute(dbManager, "update " + table + " set " + set + " where " + where, vals.toArray());
    }

    private static boolean isKey(String col, String[] keys) {
        for (String key : keys) {
            if (key.equalsIgnoreCase(col)) {
                return true;
            }
        }
        return false;
    }

    /** The column labels of a table, as the database gives them. */
    public static List columns(DBManager dbManager, String table) throws Exception {
        List cols = new ArrayList();
        Connection connection = dbManager.getConnection();
        PreparedStatement ps = connection.prepareStatement(OracleDialect.toH2(connection, "select * from " + table + " where 1=0"));
        try {
            ResultSetMetaData md = ps.executeQuery().getMetaData();
            for (int i = 1; i <= md.getColumnCount(); i++) {
                cols.add(md.getColumnLabel(i));
            }
        } finally {
            ps.close();
        }
        return cols;
    }

    private static PreparedStatement prepare(DBManager dbManager, String sql, Object[] params) throws Exception {
        Connection connection = dbManager.getConnection();
        PreparedStatement ps = connection.prepareStatement(OracleDialect.toH2(connection, sql));
        for (int i = 0; params != null && i < params.length; i++) {
            ps.setObject(i + 1, toSql(params[i]));
        }
        return ps;
    }

    private static Object toSql(Object value) {
        if ("".equals(value)) {
            return null; // as Oracle stores an empty string
        }
        if (value instanceof java.util.Date && !(value instanceof java.sql.Timestamp)) {
            // an unset DateTime (empty text) is stored as null
            if (value instanceof DateTime && value.toString().length() == 0) {
                return null;
            }
            return new Timestamp(((java.util.Date) value).getTime());
        }
        return value;
    }

    private static Method accessor(Class type, String prefix, String property) {
        for (Method m : type.getMethods()) {
            if (m.getName().equalsIgnoreCase(prefix + property)
                    && m.getParameterCount() == (prefix.equals("set") ? 1 : 0)) {
                return m;
            }
        }
        return null;
    }

    private static void set(Object dto, String column, ResultSet rs, int i) throws Exception {
        Method setter = accessor(dto.getClass(), "set", column);
        if (setter == null) {
            return;
        }
        Class type = setter.getParameterTypes()[0];
        Object value;
        if (type == String.class) {
            Object o = rs.getObject(i);
            if (o instanceof java.util.Date) {
                value = dateText((java.util.Date) o);
            } else {
                value = rs.getString(i);
            }
        } else if (type == int.class || type == Integer.class) {
            value = rs.getInt(i);
        } else if (type == long.class || type == Long.class) {
            value = rs.getLong(i);
        } else if (type == double.class || type == Double.class) {
            value = rs.getDouble(i);
        } else if (DateTime.class.isAssignableFrom(type)) {
            Timestamp ts = rs.getTimestamp(i);
            if (ts == null) {
                return;
            }
            value = new DateTime(ts, hasTime(ts) ? 16 : 13);
        } else if (java.util.Date.class.isAssignableFrom(type)) {
            value = rs.getTimestamp(i);
        } else {
            return;
        }
        setter.invoke(dto, value);
    }

    private static boolean hasTime(java.util.Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return c.get(Calendar.HOUR_OF_DAY) + c.get(Calendar.MINUTE) + c.get(Calendar.SECOND) != 0;
    }

    private static String dateText(java.util.Date d) {
        return new java.text.SimpleDateFormat(hasTime(d) ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").format(d);
    }
}
