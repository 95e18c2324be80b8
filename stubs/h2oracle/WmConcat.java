package h2oracle;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import org.h2.api.Aggregate;

/** Stands in for Oracle's WM_CONCAT aggregate on the H2 database: the non-null values joined with commas. */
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
