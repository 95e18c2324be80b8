/*
 * Adds a method to the inherited FhXPlan data access that sets validstatus for a treaty.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p>Title:FhXPlan DAO类</p>
 *
 * <p>Description: 本类继承于DBFhXPlanBase类，并添加自定义的方法。
 *  </p>
 *
 * @table FhXPlan
 */
public class DBFhXPlan extends DBFhXPlanBase{

    private static Logger logger = Logger.getLogger(DBFhXPlan.class);
    public DBFhXPlan(DBManager dbManager){
        super(dbManager);
    }

    /**
     * Updates every fhxplan row with the given treatyNo rather than a single key, binding
     * validStatus first and treatyNo second.
     */
    public void updateValidStatus(String treatyNo,String validStatus) throws Exception {
    	String sql = " update fhxplan set validstatus = ? where treatyNo = ?";
    	dbManager.prepareStatement(sql);
    	dbManager.setString(1,validStatus);
    	dbManager.setString(2,treatyNo);
    	dbManager.executePreparedUpdate();
    }

}
