// Stands in for the maker's framework (com.sylarix.utility, the older utility layer): database access.
package com.sylarix.utility.database;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import javax.naming.NamingException;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.DBManager;
import h2oracle.OracleDialect;

/**
 * The older database helper. It works through a DBManager: its own one from open(name), or the
 * caller's one from setDBManager. prepareStatement / prepareInnerStatement set the current
 * prepared statement for the setXxx and executePreparedXxx calls (parameters 1-based);
 * closePreparedStatement closes its result set and then the statement. The String setters
 * store NULL for empty text.
 */
public class DbPool {
    private DBManager dbManager;
    private PreparedStatement preparedStatement;
    private ResultSet preparedResult;

    public DbPool() {
    }

    public void open(String dataSourceName) throws SQLException, NamingException {
        DBManager manager = new DBManager();
        try {
            manager.open(dataSourceName);
        } catch (SQLException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new SQLException(e.getMessage(), e);
        }
        dbManager = manager;
    }

    /** The pool's DBManager (opened on dataSourceName if the pool is not open yet), in the pool's transaction. */
    public DBManager getDBManager(String dataSourceName) throws Exception {
        if (dbManager == null) {
            open(dataSourceName);
        }
        return dbManager;
    }

    public void setDBManager(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    public void close() throws Exception {
        closePreparedStatement();
        if (dbManager != null) {
            dbManager.close();
        }
    }

    public void beginTransaction() throws Exception {
        dbManager.beginTransaction();
    }

    public void commitTransaction() throws Exception {
        dbManager.commitTransaction();
    }

    public void rollbackTransaction() throws Exception {
        dbManager.rollbackTransaction();
    }

    /** Runs strSQL through the DBManager. */
    public ResultSet query(String strSQL) throws SQLException, NamingException {
        return dbManager.executeQuery(strSQL);
    }

    public int update(String strSQL) throws Exception {
        return dbManager.executeUpdate(strSQL);
    }

    public int delete(String strSQL) throws Exception {
        return dbManager.executeUpdate(strSQL);
    }

    public void prepareStatement(String sql) throws Exception {
        closePreparedStatement();
        preparedStatement = dbManager.getConnection().prepareStatement(OracleDialect.toH2(dbManager.getConnection(), sql));
    }

    public void prepareInnerStatement(String sql) throws Exception {
        prepareStatement(sql);
    }

    public int executePreparedUpdate() throws Exception {
        return preparedStatement.executeUpdate();
    }

    public ResultSet executePreparedQuery() throws Exception {
        preparedResult = preparedStatement.executeQuery();
        return preparedResult;
    }

    public void closePreparedStatement() throws SQLException {
        if (preparedResult != null) {
            preparedResult.close();
            preparedResult = null;
        }
        if (preparedStatement != null) {
            preparedStatement.close();
            preparedStatement = null;
        }
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    public void setString(int index, String value) throws Exception {
        preparedStatement.setString(index, value);
    }

    public void setInt(int index, int value) throws Exception {
        preparedStatement.setInt(index, value);
    }

    public void setInt(int index, String value) throws Exception {
        if (isBlank(value)) {
            preparedStatement.setNull(index, Types.INTEGER);
        } else {
            preparedStatement.setInt(index, Integer.parseInt(value.trim()));
        }
    }

    public void setLong(int index, long value) throws Exception {
        preparedStatement.setLong(index, value);
    }

    public void setLong(int index, String value) throws Exception {
        if (isBlank(value)) {
            preparedStatement.setNull(index, Types.BIGINT);
        } else {
            preparedStatement.setLong(index, Long.parseLong(value.trim()));
        }
    }

    public void setDouble(int index, double value) throws Exception {
        preparedStatement.setDouble(index, value);
    }

    public void setDouble(int index, String value) throws Exception {
        if (isBlank(value)) {
            preparedStatement.setNull(index, Types.DOUBLE);
        } else {
            preparedStatement.setDouble(index, Double.parseDouble(value.trim()));
        }
    }

    /** An empty or null DateTime is stored as NULL. */
    public void setDateTime(int index, DateTime value) throws Exception {
        if (value == null || value.isEmpty()) {
            preparedStatement.setNull(index, Types.TIMESTAMP);
        } else {
            preparedStatement.setTimestamp(index, new java.sql.Timestamp(value.getTime()));
        }
    }

    public void setDateTime(int index, String value) throws Exception {
        setDateTime(index, new DateTime(value));
    }
}
