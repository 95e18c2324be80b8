package com.sylarix.reins.out;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

/** temporary: prints query rows */
public class J6Dump {
    public static void dump(String sql) throws Exception {
        try (Connection c = DriverManager.getConnection(System.getProperty("db.reins.url"), "sa", "");
             ResultSet rs = c.createStatement().executeQuery(sql)) {
            ResultSetMetaData md = rs.getMetaData();
            System.out.println("== " + sql);
            while (rs.next()) {
                StringBuilder b = new StringBuilder();
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    if (rs.getObject(i) != null) b.append(md.getColumnName(i)).append('=').append(rs.getObject(i)).append(' ');
                }
                System.out.println(b);
            }
        }
    }
}
