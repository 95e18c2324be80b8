// Stands in for the maker's framework (com.sylarix.sysframework): database access over JDBC.
package com.sylarix.sysframework.reference;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.sylarix.sysframework.common.datatype.DateTime;
import h2oracle.OracleDialect;

/**
 * One connection to a data source. open(name) connects to the JDBC URL of setting
 * db.&lt;name&gt;.url (db.reins.url when there is none for that name). Without beginTransaction
 * every statement commits on its own. prepareStatement sets the current prepared statement that
 * the setXxx and executePreparedXxx calls work on (parameters 1-based). The statements of
 * executeQuery and executePreparedQuery stay open until close(), so result sets the caller still
 * reads stay usable.
 *
 * Every statement goes to H2 as h2oracle.OracleDialect rewrites it (Oracle's SQL that H2 does not speak).
 *
 * The first open of a URL in this JVM fills an empty database (no table PRPDUSER) from the
 * classpath scripts /schema.sql and then /seed.sql.
 */
public class DBManager {
    private static final Set initialisedUrls = new HashSet();

    private Connection connection;
    private PreparedStatement preparedStatement;
    private boolean preparedHasResult;
    private final List statements = new ArrayList();

    public DBManager() {
    }

    static String urlOf(String dataSourceName) {
        String url = dataSourceName == null ? null : AppConfig.get("db." + dataSourceName.trim() + ".url");
        if (url == null) {
            url = AppConfig.get("db.reins.url");
        }
        return url;
    }

    public void open(String dataSourceName) throws Exception {
        String url = urlOf(dataSourceName);
        if (url == null) {
            throw new SQLException("no JDBC URL for data source " + dataSourceName);
        }
        String user = AppConfig.get("db.reins.user");
        String password = AppConfig.get("db.reins.password");
        connection = DriverManager.getConnection(url, user == null ? "sa" : user, password == null ? "" : password);
        initialise(url, connection);
    }

    private static void initialise(String url, Connection conn) throws Exception {
        synchronized (initialisedUrls) {
            if (initialisedUrls.contains(url)) {
                return;
            }
            ResultSet rs = conn.getMetaData().getTables(null, null, "PRPDUSER", null);
            boolean empty = !rs.next();
            rs.close();
            if (empty) {
                runScript(conn, "/schema.sql");
                runScript(conn, "/seed.sql");
            }
            initialisedUrls.add(url);
        }
    }

    /**
     * Runs a script: statements end with ';' at the end of a line, lines starting with "--" are
     * skipped, a ';' inside a $$ ... $$ block does not end the statement. A failing statement is
     * reported on stderr and the script goes on.
     */
    private static void runScript(Connection conn, String resource) throws Exception {
        InputStream in = DBManager.class.getResourceAsStream(resource);
        if (in == null) {
            return;
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        StringBuilder sql = new StringBuilder();
        boolean inBlock = false;
        String line;
        Statement stmt = conn.createStatement();
        try {
            while ((line = reader.readLine()) != null) {
                String trimmed = line.trim();
                if (!inBlock && (trimmed.startsWith("--") || trimmed.length() == 0)) {
                    continue;
                }
                int from = 0;
                while ((from = line.indexOf("$$", from)) >= 0) {
                    inBlock = !inBlock;
                    from += 2;
                }
                sql.append(line).append('\n');
                if (!inBlock && trimmed.endsWith(";")) {
                    String text = sql.toString().trim();
                    text = text.substring(0, text.length() - 1);
                    sql.setLength(0);
                    try {
                        stmt.execute(text);
                    } catch (SQLException e) {
                        System.err.println(resource + ": " + e.getMessage() + "\n  in: " + text);
                    }
                }
            }
            if (sql.toString().trim().length() > 0) {
                try {
                    stmt.execute(sql.toString().trim());
                } catch (SQLException e) {
                    System.err.println(resource + ": " + e.getMessage() + "\n  in: " + sql);
                }
            }
        } finally {
            stmt.close();
            reader.close();
        }
    }

    public Connection getConnection() {
        return connection;
    }

    /** Closes the statements and the connection; does nothing when open() failed or close() ran. */
    public void close() {
        for (int i = 0; i < statements.size(); i++) {
            try {
                ((Statement) statements.get(i)).close();
            } catch (SQLException e) {
                // closed with the connection anyway
            }
        }
        statements.clear();
        preparedStatement = null;
        if (connection != null) {
            try {
                connection.close();
            } catch (SQLException e) {
                // nothing left to release
            }
            connection = null;
        }
    }

    public void beginTransaction() throws SQLException {
        connection.setAutoCommit(false);
    }

    /** Commits an open transaction; the manager then commits each statement again until the next begin. */
    public void commitTransaction() throws SQLException {
        if (!connection.getAutoCommit()) {
            connection.commit();
            connection.setAutoCommit(true);
        }
    }

    /** Rolls back an open transaction; does nothing when none is open or the manager is closed. */
    public void rollbackTransaction() throws SQLException {
        if (connection != null && !connection.getAutoCommit()) {
            connection.rollback();
            connection.setAutoCommit(true);
        }
    }

    /** Runs a query; any other statement runs too and gives an empty result set. */
    public ResultSet executeQuery(String sql) throws SQLException {
        Statement stmt = connection.createStatement();
        statements.add(stmt);
        if (stmt.execute(OracleDialect.toH2(connection, sql))) {
            return stmt.getResultSet();
        }
        return new org.h2.tools.SimpleResultSet();
    }

    public int executeUpdate(String sql) throws SQLException {
        Statement stmt = connection.createStatement();
        try {
            return stmt.executeUpdate(OracleDialect.toH2(connection, sql));
        } finally {
            stmt.close();
        }
    }

    public void prepareStatement(String sql) throws SQLException {
        // a previous statement whose result set nobody can still read is closed now
        if (preparedStatement != null && !preparedHasResult) {
            statements.remove(preparedStatement);
            preparedStatement.close();
        }
        preparedStatement = connection.prepareStatement(OracleDialect.toH2(connection, sql));
        preparedHasResult = false;
        statements.add(preparedStatement);
    }

    public PreparedStatement getStatement() {
        return preparedStatement;
    }

    public void setString(int index, String value) throws SQLException {
        preparedStatement.setString(index, value);
    }

    public void setInt(int index, int value) throws SQLException {
        preparedStatement.setInt(index, value);
    }

    public void setLong(int index, long value) throws SQLException {
        preparedStatement.setLong(index, value);
    }

    public void setDouble(int index, double value) throws SQLException {
        preparedStatement.setDouble(index, value);
    }

    /** An empty or null DateTime is stored as NULL. */
    public void setDateTime(int index, DateTime value) throws SQLException {
        if (value == null || value.isEmpty()) {
            preparedStatement.setNull(index, Types.TIMESTAMP);
        } else {
            preparedStatement.setTimestamp(index, new Timestamp(value.getTime()));
        }
    }

    public ResultSet executePreparedQuery() throws SQLException {
        preparedHasResult = true;
        return preparedStatement.executeQuery();
    }

    public int executePreparedUpdate() throws SQLException {
        return preparedStatement.executeUpdate();
    }

    public void addBatch() throws SQLException {
        preparedStatement.addBatch();
    }

    public int[] executePreparedUpdateBatch() throws SQLException {
        return preparedStatement.executeBatch();
    }

    /** Skips rows so that the next rs.next() gives row rowsToSkip + 1. */
    public void locate(ResultSet rs, int rowsToSkip) throws SQLException {
        for (int i = 0; i < rowsToSkip && rs.next(); i++) {
        }
    }

    /** The column text; SQL NULL gives null. */
    public String getString(ResultSet rs, int column) throws SQLException {
        return rs.getString(column);
    }

    public String getString(ResultSet rs, String column) throws SQLException {
        return rs.getString(column);
    }

    /** SQL NULL gives 0. */
    public int getInt(ResultSet rs, int column) throws SQLException {
        return rs.getInt(column);
    }

    public int getInt(ResultSet rs, String column) throws SQLException {
        return rs.getInt(column);
    }

    public long getLong(ResultSet rs, int column) throws SQLException {
        return rs.getLong(column);
    }

    /** SQL NULL gives 0. */
    public double getDouble(ResultSet rs, int column) throws SQLException {
        return rs.getDouble(column);
    }

    public double getDouble(ResultSet rs, String column) throws SQLException {
        return rs.getDouble(column);
    }

    /** The column as a DateTime of the given type code; SQL NULL gives an empty DateTime. */
    public DateTime getDateTime(ResultSet rs, int dateTimeType, int column) throws SQLException {
        return new DateTime(rs.getTimestamp(column), dateTimeType);
    }

    public DateTime getDateTime(ResultSet rs, int dateTimeType, String column) throws SQLException {
        return new DateTime(rs.getTimestamp(column), dateTimeType);
    }

    /** The column as a DateTime to the second (type 16). */
    public DateTime getDateTime(ResultSet rs, int column) throws SQLException {
        return new DateTime(rs.getTimestamp(column), 16);
    }

    public DateTime getDateTime(ResultSet rs, String column) throws SQLException {
        return new DateTime(rs.getTimestamp(column), 16);
    }
}
