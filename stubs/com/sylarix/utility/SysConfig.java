// Stands in for the maker's framework (com.sylarix.utility, the older utility layer): system settings.
package com.sylarix.utility;

import com.sylarix.sysframework.reference.AppConfig;

/** Settings of the older layer (DDCCDATASOURCE, QUERY_LIMIT_COUNT, DBTYPE ...), kept in reins.properties under their own names. */
public class SysConfig {
    public static String getProperty(String key) {
        return AppConfig.get(key);
    }
}
