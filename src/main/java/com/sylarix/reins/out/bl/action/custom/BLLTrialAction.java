/*
 * Loads and replaces the reins trial and reins share rows for one certificate number and danger
 * number. getLTrialInfo reads both tables with the same condition into one LReinsTrialDto. The two
 * save methods take the keys from the first trial row in the DTO, delete matching share and trial
 * rows, then insert the DTO's trial list before its share list.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.out.dto.custom.LReinsTrialDto;
import com.sylarix.reins.out.dto.domain.PrpLreinsTrialDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpLreinsShare;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpLreinsTrial;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

public class BLLTrialAction {

    /**
     * The condition has no ClaimAddTimes term, so rows from every claim round under these keys are
     * returned together.
     */
    public LReinsTrialDto getLTrialInfo(String certiNo ,
                                        int dangerNo,
                                        String damageDate,
                                        DBManager dbManager) throws SQLException,Exception{
        LReinsTrialDto lReinsTrialDto = new LReinsTrialDto();

        Collection prpLreinsTrialDtoList = null;
        Collection prpLreinsShareDtoList = null;

        String conditions = "";
        conditions = " CertiNo = '" + escapeSqlLiteral(certiNo) + "'  AND dangerNo = "+dangerNo;

        DBPrpLreinsTrial dbPrpLreinsTrial = new DBPrpLreinsTrial(dbManager);
        DBPrpLreinsShare dbPrpLreinsShare = new DBPrpLreinsShare(dbManager);

        prpLreinsTrialDtoList = dbPrpLreinsTrial.findByConditions(conditions) ;
        prpLreinsShareDtoList = dbPrpLreinsShare.findByConditions(conditions);

        lReinsTrialDto.setPrpLreinsTrialDtoList(prpLreinsTrialDtoList);
        lReinsTrialDto.setPrpLreinsShareDtoList(prpLreinsShareDtoList);

        return lReinsTrialDto;
    }

    /**
     * The dangerNo argument is used only when the trial list is null or empty. Otherwise it is
     * replaced by the first trial row's value. Example: passing 5 with a first row of danger 2
     * deletes and inserts under danger 2.
     */
    public void save(LReinsTrialDto lReinsTrialDto ,int dangerNo ,DBManager dbManager) throws SQLException,Exception{
        DBPrpLreinsTrial dbPrpLreinsTrial = new DBPrpLreinsTrial(dbManager);
        DBPrpLreinsShare dbPrpLreinsShare = new DBPrpLreinsShare(dbManager);

        String certiNo = "";
        String conditions = "";
        int ClaimAddTimes = 0;

        PrpLreinsTrialDto prpLreinsTrialDto = null;
        Collection prpLreinsTrialDtoList = null;
        Collection prpLreinsShareDtoList = null;

        prpLreinsTrialDtoList = lReinsTrialDto.getPrpLreinsTrialDtoList();
        prpLreinsShareDtoList = lReinsTrialDto.getPrpLreinsShareDtoList();

        // Only the first trial row is read, so every row in both lists is expected to share its
        // certiNo, dangerNo and ClaimAddTimes.
        if(prpLreinsTrialDtoList != null && prpLreinsTrialDtoList.size() > 0 ){
            Iterator itTrial = prpLreinsTrialDtoList.iterator();
            if(itTrial.hasNext()){
                prpLreinsTrialDto = (PrpLreinsTrialDto)itTrial.next();
                certiNo  = prpLreinsTrialDto.getCertiNo();
                dangerNo = prpLreinsTrialDto.getDangerNo();
                ClaimAddTimes = prpLreinsTrialDto.getClaimAddTimes();
            }
        }

        // This delete is narrower than the read in getLTrialInfo: it also filters on
        // ClaimAddTimes, so other claim rounds for the same keys are kept.
        conditions  = " certiNo = '"+escapeSqlLiteral(certiNo)+"' And dangerNo ="+dangerNo+" and ClaimAddTimes="+ClaimAddTimes;

        // Share rows are deleted before trial rows, and trial rows are inserted before share rows.
        dbPrpLreinsShare.deleteByConditions(conditions);
        dbPrpLreinsTrial.deleteByConditions(conditions);

        dbPrpLreinsTrial.insertAll(prpLreinsTrialDtoList);
        dbPrpLreinsShare.insertAll(prpLreinsShareDtoList);

    }
    /**
     * Works like the other save, but with no trial rows the keys stay at "", 0 and 0. The delete
     * then targets rows with an empty certiNo, danger 0 and ClaimAddTimes 0.
     */
    public void save(LReinsTrialDto lReinsTrialDto ,DBManager dbManager) throws SQLException,Exception{
      	DBPrpLreinsTrial dbPrpLreinsTrial = new DBPrpLreinsTrial(dbManager);
      	DBPrpLreinsShare dbPrpLreinsShare = new DBPrpLreinsShare(dbManager);

      	String certiNo = "";
      	String conditions = "";
      	int dangerNo = 0;
      	int ClaimAddTimes = 0;

      	PrpLreinsTrialDto prpLreinsTrialDto = null;
      	Collection prpLreinsTrialDtoList = null;
      	Collection prpLreinsShareDtoList = null;

      	prpLreinsTrialDtoList = lReinsTrialDto.getPrpLreinsTrialDtoList();
      	prpLreinsShareDtoList = lReinsTrialDto.getPrpLreinsShareDtoList();

      	if(prpLreinsTrialDtoList != null && prpLreinsTrialDtoList.size() > 0 ){
      		Iterator itTrial = prpLreinsTrialDtoList.iterator();
      		if(itTrial.hasNext()){
      			prpLreinsTrialDto = (PrpLreinsTrialDto)itTrial.next();
      			certiNo  = prpLreinsTrialDto.getCertiNo();
      			dangerNo = prpLreinsTrialDto.getDangerNo();
      			ClaimAddTimes = prpLreinsTrialDto.getClaimAddTimes();
      		}
      	}

      	conditions  = " certiNo = '"+escapeSqlLiteral(certiNo)+"' And dangerNo ="+dangerNo+" and ClaimAddTimes="+ClaimAddTimes;

      	dbPrpLreinsShare.deleteByConditions(conditions);
      	dbPrpLreinsTrial.deleteByConditions(conditions);

      	dbPrpLreinsTrial.insertAll(prpLreinsTrialDtoList);
      	dbPrpLreinsShare.insertAll(prpLreinsShareDtoList);

      }

    /**
     * Doubles each single quote so the value stays inside its quoted literal, e.g. a'b becomes
     * a''b. A null input returns null.
     */
    private static String escapeSqlLiteral(String value) {
        if (value == null) {
            return null;
        }
        StringBuffer buffer = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\'') {
                buffer.append('\'');
            }
            buffer.append(c);
        }
        return buffer.toString();
    }
}
