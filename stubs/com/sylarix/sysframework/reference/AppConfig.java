// Stands in for the maker's framework (com.sylarix.sysframework): application settings.
package com.sylarix.sysframework.reference;

import java.io.InputStream;
import java.util.Properties;

/**
 * Settings of the application. A key is looked up first among the System properties, then in
 * the classpath resource /reins.properties. A missing key gives null.
 */
public class AppConfig {
    private static Properties props;

    private static synchronized Properties load() {
        if (props == null) {
            Properties p = new Properties();
            InputStream in = AppConfig.class.getResourceAsStream("/reins.properties");
            if (in != null) {
                try {
                    p.load(new java.io.InputStreamReader(in, "UTF-8"));
                    in.close();
                } catch (java.io.IOException e) {
                    throw new IllegalStateException("reins.properties: " + e.getMessage());
                }
            }
            props = p;
        }
        return props;
    }

    public static String get(String key) {
        String value = System.getProperty(key);
        if (value == null) {
            value = load().getProperty(key);
        }
        return value;
    }
}
