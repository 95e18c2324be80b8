/*
 * Extends the FciRepolicy table access inherited from DBFciRepolicyBase with an operation that
 * sets the accFlag column. It uses the same prepare, bind and execute sequence on the inherited
 * dbManager.
 */
package com.sylarix.reins.in.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 数据库层 - FciRepolicy(分保单)表
 * 
 */
public class DBFciRepolicy extends DBFciRepolicyBase {
     
    private static Logger logger = 
                    Logger.getLogger(DBFciRepolicy.class);

    /**
     * Construction method
     * @param db : DBManager
     */
    public DBFciRepolicy(DBManager db) { 
      super(db);
    }
    
    /** 
     * <p>Description : 
     * Set AccFlag
     * <p>
     * @param repolicyNo
     * @param accFlag
     * @throws Exception
     */
    public void setAccFlag(String repolicyNo, String accFlag)
            throws Exception {
        
        // Every row with the given repolicyNo is updated. When none matches nothing changes, and
        // nothing is logged here.
        String mainStatement = "UPDATE fciRepolicy  SET accFlag = ?"
                + " WHERE repolicyNo = ?";
        
        dbManager.prepareStatement(mainStatement);
        dbManager.setString(1, accFlag);
        dbManager.setString(2, repolicyNo);
        dbManager.executePreparedUpdate();
        
    }
}
