/*
 * Extends DBFcoSpecialBase without adding or overriding any behaviour, so all data access comes
 * from the base class, using the DBManager passed to the constructor.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
* <p><strong>Title:</strong>DBFcoSpecial is a mapping of FcoSpecial</p>
*
* <p>Description: FcoSpecial与数据库对照类</p>
*/
public class DBFcoSpecial   extends DBFcoSpecialBase{
  /**
        * logger is FcoSpecial logger.
        */
    private  static Logger log = Logger.getLogger(DBFcoSpecial.class.getName());

 /**
        * DBFcoSpecial构造函数
        *
        * @param dbMgr DBManager
        */
    public DBFcoSpecial(DBManager dbMgr) {
       super(dbMgr);
    }  
}
