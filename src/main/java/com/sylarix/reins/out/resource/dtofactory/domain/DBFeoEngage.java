/*
 * Extends DBFeoEngageBase, passing the given DBManager to its constructor; it adds only its own
 * static logger.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/*
 * <p>ClassName: DBFeoEngage </p>
 * <p>Description: 数据持久操作 </p>
 */

public class DBFeoEngage extends DBFeoEngageBase {
    // @Constructor
    public DBFeoEngage(DBManager manager) {
        super(manager);
    }

    private static Logger logger = Logger.getLogger(DBFeoEngage.class);
}
