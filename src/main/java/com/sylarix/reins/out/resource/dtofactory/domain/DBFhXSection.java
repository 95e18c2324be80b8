/*
 * Adds no queries of its own: it only passes its DBManager to DBFhXSectionBase, so all behaviour
 * comes from that class.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFhXSection extends DBFhXSectionBase {
    
    /** 日志句柄 */
    private static Logger logger = Logger.getLogger(DBFhXSection.class);
    
    public DBFhXSection(DBManager dbManager) {
    	super(dbManager);
    }
}
