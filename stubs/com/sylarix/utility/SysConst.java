// Stands in for the maker's framework (com.sylarix.utility, the older utility layer): system constants.
package com.sylarix.utility;

import com.sylarix.sysframework.reference.AppConfig;

/** The sysconst.* settings of reins.properties: getProperty("ACCBOOKTYPE") reads sysconst.ACCBOOKTYPE. */
public class SysConst {
    public static String getProperty(String key) {
        return AppConfig.get("sysconst." + key);
    }
}
