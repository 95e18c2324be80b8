// Stands in for the Oracle database: its WM_CONCAT aggregate, declared on H2 by schema.sql (CREATE AGGREGATE).
package h2oracle;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import org.h2.api.Aggregate;

/** The non-null values of the group joined with commas, in the order they come; no row gives null. */
public class WmConcat implements Aggregate {
    private StringBuilder text;

    public void init(Connection conn) {
    }

    public int getInternalType(int[] inputTypes) throws SQLException {
        return Types.VARCHAR;
    }

    public void add(Object value) throws SQLException {
        if (value == null) {
            return;
        }
        if (text == null) {
            text = new StringBuilder();
        } else {
            text.append(',');
        }
        text.append(value);
    }

    public Object getResult() throws SQLException {
        return text == null ? null : text.toString();
    }
}
