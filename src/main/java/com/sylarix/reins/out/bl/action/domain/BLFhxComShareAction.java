/*
 * Extends the FhxComShare business wrapper with queries and updates for this table. These are
 * paged and unpaged findByConditionsOnName, settle-flag updates by treaty and period, and lookups
 * of the highest serial number, a yearMonth string and a summed value. Each method creates a
 * DBFhxComShare on the caller's DBManager and forwards to it.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhxComShareDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhxComShare;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 功能：FhxComShare类
 */

public  class       BLFhxComShareAction extends BLFhxComShareActionBase {
    private static Logger logger = Logger.getLogger(BLFhxComShareAction.class);
    public BLFhxComShareAction() {
        super();
    }

    public void convertDto(DBManager dbManager, FhxComShareDto fhxComShareDto, String mode) throws Exception{

    }

    //对账信息独立查询
    public PageRecord findByConditionsOnName(DBManager dbManager, String conditions,int pageNo,int rowsPerPage) throws Exception{
        DBFhxComShare dbFhxComShare = new DBFhxComShare(dbManager);
        Collection   fhxComShareList = new ArrayList();
        // Blank conditions become 1=1, and a null conditions throws from trim().
        if(conditions.trim().length() == 0){conditions = "1=1";}
        // The total is counted with the generic getCount on the reshaped condition, while the page
        // rows come from findByConditionsOnName. The total therefore reflects getCount's query,
        // not the OnName query.
        int rowsCount = dbFhxComShare.getCount(SqlUtils.getWherePartForGetCount(conditions));
        fhxComShareList = dbFhxComShare.findByConditionsOnName(conditions, pageNo, rowsPerPage);
        PageRecord pt = new PageRecord(rowsCount, pageNo, 1, rowsPerPage, fhxComShareList);
        return pt;
    }

    public Collection findByConditionsOnName(DBManager dbManager, String conditions) throws Exception{
        DBFhxComShare dbFhxComShare = new DBFhxComShare(dbManager);
        Collection   fhxComShareList = new ArrayList();
        if(conditions.trim().length() == 0){conditions = "1=1";}
        fhxComShareList = dbFhxComShare.findByConditionsOnName(conditions);
        return fhxComShareList;
    }

    public void setSettleFlag(DBManager dbManager, String treatyNo, String yearMonth, String accperiod) throws Exception{
        DBFhxComShare dbFhxComShare = new DBFhxComShare(dbManager);
        dbFhxComShare.setSettleFlag(treatyNo, yearMonth, accperiod);
    }

    /**
     * setSettleFlag1 takes the same treatyNo, yearMonth and accperiod as setSettleFlag, plus an
     * accno, and forwards all of them unchanged.
     */
    public void setSettleFlag1(DBManager dbManager, String treatyNo, String yearMonth, String accperiod,String accno) throws Exception{
        DBFhxComShare dbFhxComShare = new DBFhxComShare(dbManager);
        dbFhxComShare.setSettleFlag1(treatyNo, yearMonth, accperiod, accno);
    }
    
    //获取该合约的最大序号
    @Override
    public int getMaxSerialNo(DBManager dbManager,String treaty_no) throws Exception{
        // Replaces the inherited getMaxSerialNo with a direct DBFhxComShare lookup by treaty_no.
        DBFhxComShare dbFhxComShare = new DBFhxComShare(dbManager);
        int serial_no=dbFhxComShare.getMaxSerialNo(treaty_no);
        return serial_no;
    }
    //获取办理到哪个账期
    public String getYearMonth(DBManager dbManager,String treaty_no) throws Exception{
    	DBFhxComShare dbFhxComShare = new DBFhxComShare(dbManager);
    	String temp=dbFhxComShare.getYearMonth(treaty_no);
    	return temp;
    }
    //获取某账期某摊回公司金额汇总
    public double getSumValue(DBManager dbManager,String conditions) throws Exception{
    	  // Unlike the query methods, conditions is not normalized here, so a blank string goes to
    	  // getSumValue as is.
    	  DBFhxComShare dbFhxComShare = new DBFhxComShare(dbManager);
        double sum=dbFhxComShare.getSumValue(conditions);
        return sum;
    }
}
