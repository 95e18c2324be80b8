/*
 * Builds reinsurance share rows (FloShareDto) for one danger unit from its stored
 * reinsurance-share records. createShare loads the share rows, the danger unit, the related claim
 * and the re-policy through the shared DBManager. It then maps each share row to one FloShareDto
 * with a running serial number and returns the list without saving it. Callers persist the rows
 * through the inherited insert.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.claim.bl.action.domain.BLPrpLclaimAction;
import com.sylarix.claim.bl.action.domain.BLPrpLcompensateAction;
import com.sylarix.claim.dto.domain.PrpLclaimDto;
import com.sylarix.claim.dto.domain.PrpLcompensateDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FloShareDto;
import com.sylarix.reins.out.dto.domain.PrpLdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpLreinsShareDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLFloShareAction extends BLFloShareActionBase {
    /**
     * 日志实例
     */
    private static Logger logger = Logger.getLogger(BLFloShareAction.class);
    /** 构造方法 */
    public BLFloShareAction() {

    }

    /** 默认 convertDto 方法 */
    public void convertDto(DBManager dbManager, FloShareDto floShareDto,
            String mode) throws Exception {

    }
    /**
     * 创建临分理算的FLO_SHARE表中的数据，从临分理算中获得
     * @param certiNo
     * @param dangerNo
     * @param newRepayNo
     * @param dbManager
     * @param ClaimAddTimes
     * @return Collection
     */
    public Collection createShare(String certiNo,int dangerNo,String newRepayNo,DBManager dbManager,int ClaimAddTimes) throws Exception{

        // Starts empty and is returned empty when no share rows match.
        Collection floShareDtoList = new ArrayList();
        Collection prpLreinsShareDtoList = new ArrayList();
        FloShareDto floShareDto = null;
        
        PrpLreinsShareDto prpLreinsShareDto=new PrpLreinsShareDto();
        BLPrpLreinsShareAction blPrpLreinsShareAction=new BLPrpLreinsShareAction();
        // certiNo is escaped and quoted, while the two int keys are appended unquoted.
        prpLreinsShareDtoList=blPrpLreinsShareAction.findByConditions(dbManager
                ," certiNo='"+escapeSql(certiNo)+"' and dangerNo="+dangerNo+" and ClaimAddTimes="+ClaimAddTimes);
        
        PrpLdangerUnitDto prpLdangerUnitDto=new PrpLdangerUnitDto();
        // The danger unit, found by the same three keys, supplies certiType, certiNo, claimNo and
        // policyNo.
        prpLdangerUnitDto=new BLPrpLdangerUnitAction().findByPrimaryKey(dbManager
                ,certiNo,dangerNo,ClaimAddTimes);
        
        PrpLclaimDto prpLclaimDto=null;
        BLPrpLclaimAction blPrpLclaimAction=new BLPrpLclaimAction();
        BLPrpLcompensateAction blPrpLcompensateAction=new BLPrpLcompensateAction();

        // For type "1" this uses the unit's claimNo as the claim key. For type "3" the unit's
        // certiNo is a compensation number whose claimNo leads to the claim.
        if (prpLdangerUnitDto.getCertiType().equals("1")) {
        	prpLclaimDto=blPrpLclaimAction.findByPrimaryKey(dbManager,prpLdangerUnitDto.getClaimNo());
        } else if (prpLdangerUnitDto.getCertiType().equals("3")) {
        	PrpLcompensateDto prpLcompensateDto=blPrpLcompensateAction.findByPrimaryKey(dbManager,prpLdangerUnitDto.getCertiNo());
        	prpLclaimDto=blPrpLclaimAction.findByPrimaryKey(dbManager,prpLcompensateDto.getClaimNo());
        }        

        String policyNo=prpLdangerUnitDto.getPolicyNo();
                
        // Re-policies are matched on the unit's policyNo and this dangerNo.
        Collection fcoRepolicyDtoList=new BLFcoRepolicyAction().findByConditions(dbManager,
                " policyNo='"+escapeSql(policyNo)+"' and dangerNo="+dangerNo+"");
        FcoRepolicyDto fcoRepolicyDto=new FcoRepolicyDto();
        // Only the last returned re-policy is kept. If none is found, the empty FcoRepolicyDto
        // made above supplies the repolicyNo.
        if (fcoRepolicyDtoList!=null){
        	Iterator iter=fcoRepolicyDtoList.iterator();
        	for (;iter.hasNext();){
        		fcoRepolicyDto=(FcoRepolicyDto)iter.next();
        	}
        }
        if (prpLreinsShareDtoList != null) {
            
            Iterator itTot = prpLreinsShareDtoList.iterator();
            
            // Serial numbers start at 1 and rise by one per share row in iteration order. Together
            // with repayNo they form the row's key, so three share rows get 1, 2 and 3.
            int i = 1;
            
            while (itTot.hasNext()) {
                
                prpLreinsShareDto = (PrpLreinsShareDto) itTot.next();
                
                floShareDto = new FloShareDto();
 
                floShareDto.setRepayNo(newRepayNo);
                
                // ClaimNo is the danger unit's certiNo, and PayNo is the claim's claimNo.
                floShareDto.setClaimNo(prpLdangerUnitDto.getCertiNo());
                
                floShareDto.setPayNo(prpLclaimDto.getClaimNo());
                
                floShareDto.setRepolicyNo(fcoRepolicyDto.getRepolicyNo());
                
                floShareDto.setPolicyNo(prpLclaimDto.getPolicyNo());
                
                floShareDto.setClassCode(prpLclaimDto.getClassCode());
                
                floShareDto.setSerialNo(i);
       
                floShareDto.setPayType(prpLreinsShareDto.getPayType());
                
                // The item code is always the fixed value "00", whatever the share row holds.
                floShareDto.setItemCode("00");
                
                floShareDto.setReinsMode(prpLreinsShareDto.getReinsMode());
                
                floShareDto.setTreatyNo(prpLreinsShareDto.getTreatyNo());

                floShareDto.setRefNo(prpLreinsShareDto.getRefNo());
                
                floShareDto.setSectionNo(prpLreinsShareDto.getSectionNo());
                
                floShareDto.setReinsType(prpLreinsShareDto.getReinsType());
                
                floShareDto.setReinsNo(prpLreinsShareDto.getReinsNo());
                
                floShareDto.setReinsCode(prpLreinsShareDto.getReinsCode());

                floShareDto.setReinsName(prpLreinsShareDto.getReinsName());
                floShareDto.setFReinsCode(prpLreinsShareDto.getFReinsCode());
                floShareDto.setFReinsName(prpLreinsShareDto.getFReinsName());
                
                floShareDto.setShareRate(prpLreinsShareDto.getShareRate());
                
                // Both currencies come from the share row's single currency and the rate is fixed
                // at 1, so payValue is stored without conversion.
                floShareDto.setTCurrency(prpLreinsShareDto.getCurrency());
                
                floShareDto.setPayValue(prpLreinsShareDto.getPayValue());
                
                floShareDto.setExchRate(1);
                
                floShareDto.setSCurrency(prpLreinsShareDto.getCurrency());
                
                floShareDto.setRemarks(prpLreinsShareDto.getRemarks());

                floShareDto.setFlag(prpLreinsShareDto.getFlag());

                floShareDtoList.add(floShareDto);
                
                // Incremented only after the row is added, so serial numbers have no gaps.
                i = i + 1;
                
            }
            
            
        }
       
        return floShareDtoList;
    }

    /** 转义SQL字符串常量中的单引号 */
    private static String escapeSql(String value) {
        // Doubles single quotes for use inside a quoted SQL literal, so A'B becomes A''B; null
        // passes through.
        return value == null ? null : value.replace("'", "''");
    }
}
