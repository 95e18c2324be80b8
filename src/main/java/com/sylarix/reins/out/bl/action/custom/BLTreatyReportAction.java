/*
 * Gathers report rows for a set of treaty numbers into one list, choosing which DBTreaty queries
 * to run from bizeType.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBTreaty;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhTreaty;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLTreatyReportAction {
    
    public Collection prepareTreatyReport(DBManager dbManager,String[] treatyNo,String startDate,String endDate,String optType,String bizeType) throws Exception{
        Collection treatyReportList = new ArrayList();
        Collection fhTreatyDtoList = new ArrayList();
        DBTreaty dbTreaty = new DBTreaty();
        FhTreatyDto fhTreatyDto = null;
        String conditions = "";
        Collection combineList = new ArrayList();
        int i = 0;
        System.out.println("treatyNo.length=========" + treatyNo.length);
        // The loop starts at index 1, so treatyNo[0] is never read. Each later entry is loaded as
        // a treaty header, and its treaty number drives the queries.
        for(i = 1 ;i<treatyNo.length;i++){
            System.out.println("i" + i);
            fhTreatyDto = new DBFhTreaty(dbManager).findByPrimaryKey(treatyNo[i]);
            if(bizeType.equals("TreatyReport1")){
                
            }
            if(bizeType.equals("TreatyReport2")){
                // The policy rows are passed into getPayInfo, and its return value replaces them.
                treatyReportList = new DBTreaty().getPolicyInfo(dbManager, fhTreatyDto.getTreatyNo(), startDate, endDate);
                treatyReportList = new DBTreaty().getPayInfo(dbManager, fhTreatyDto.getTreatyNo(), startDate, endDate, treatyReportList);
            }
            if(bizeType.equals("TreatyReport3")){
                //根据合同取业务信息和赔付信息
                treatyReportList = new DBTreaty().getTreatyReport3Info(dbManager, fhTreatyDto.getTreatyNo(), startDate, endDate);
                // The loss and outstanding-loss queries run only when the business query returned
                // rows. Each takes the running list and returns the next one.
                if(!treatyReportList.isEmpty()){
                   treatyReportList = new DBTreaty().getTreatyReport3LossInfo(dbManager, fhTreatyDto.getTreatyNo(), startDate, endDate, treatyReportList); 
                   treatyReportList = new DBTreaty().getTreatyReport3OsLossInfo(dbManager, fhTreatyDto.getTreatyNo(), startDate, endDate, treatyReportList);
                }
                
            }
            // Rows from every treaty are appended in input order to the single list that is
            // returned.
            combineList.addAll(treatyReportList);
        }
        return combineList;
    }
    
    
   
}
