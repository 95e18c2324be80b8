/*
 * Builds reinsurance settlement totals rows (FloRetotDto) for one danger unit and resolves
 * exchange rates between currency pairs. createRetot reads the danger-unit, danger-total, claim
 * and re-policy records through the shared DBManager and maps each danger-total row to one
 * FloRetotDto, leaving storage to the caller through the inherited insert. getExchRate searches up
 * to three sources in a fixed order and stops at the first hit. Neither method keeps state between
 * calls.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.claim.bl.action.domain.BLPrpLclaimAction;
import com.sylarix.claim.bl.action.domain.BLPrpLcompensateAction;
import com.sylarix.claim.dto.domain.PrpLclaimDto;
import com.sylarix.claim.dto.domain.PrpLcompensateDto;
import com.sylarix.reins.out.bl.action.custom.BLExchGetAction;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FcoRetotDto;
import com.sylarix.reins.out.dto.domain.FloRetotDto;
import com.sylarix.reins.out.dto.domain.FloTotDto;
import com.sylarix.reins.out.dto.domain.PrpLdangerTotDto;
import com.sylarix.reins.out.dto.domain.PrpLdangerUnitDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLFloRetotAction extends BLFloRetotActionBase {
    /**
     * 日志实例
     */
    private static Logger logger = Logger.getLogger(BLFloRetotAction.class);
    /** 构造方法 */
    public BLFloRetotAction() {

    }

    /** 默认 convertDto 方法 */
    public void convertDto(DBManager dbManager, FloRetotDto floRetotDto,
            String mode) throws Exception {

    }
    
    /**
     * 获取应支付币种和实赔币种之间的汇率
     * @param sCurrency 应支付币种
     * @param tCurrency 实赔币种
     * @param exchDate 日期
     * @return double 汇率
     * @throws Exception
     */
    public double getExchRate(String sCurrency, String tCurrency,
            DateTime exchDate, Collection floTotDtoList,
            Collection fcoRetotDtoList, DBManager dbManager)
            throws Exception {
        
        // Returned as is when a list entry matches, even if that entry's rate is 0; only the flag
        // decides whether later sources are consulted.
        double exchRate = 0;
        
        // Set when a matching currency pair is found, so the later sources are skipped.
        boolean exchRateExit = false;
        
        FloTotDto floTotDto = null;
        FcoRetotDto fcoRetotDto = null;
        
        Iterator itTot = null;
        Iterator itRetot = null;
        
        //在本次理算中先获取
        if (floTotDtoList != null) {
            // A null floTotDtoList skips this first source entirely.
            itTot = floTotDtoList.iterator();
            while (itTot.hasNext()) {
                floTotDto = (FloTotDto) itTot.next();
                // Matching is directional: a request for USD to CNY does not match an entry stored
                // as CNY to USD, and no rate is inverted.
                if (floTotDto.getSCurrency().equals(sCurrency)
                        && floTotDto.getTCurrency().equals(tCurrency)) {
                    exchRate = floTotDto.getExchRate();
                    
                    exchRateExit = true;
                    
                    break;
                }
            }
        }
        
        // Reached only when the current settlement has no entry for the pair; the first matching
        // entry in fcoRetotDtoList wins.
        if (!exchRateExit) {
            //如果本次理算中没有找到该条纪录，则从合约理算中获取
            itRetot = fcoRetotDtoList.iterator();
            while (itRetot.hasNext()) {
                
                fcoRetotDto = (FcoRetotDto) itRetot.next();
                if (fcoRetotDto.getSCurrency().equals(sCurrency)
                        && fcoRetotDto.getTCurrency().equals(tCurrency)) {
                    
                    exchRate=fcoRetotDto.getExchRate();
                    
                    exchRateExit = true;
                    
                    break;
                }
            }
        }
        
        // As a last resort the rate is read from the exchange-rate table for exchDate through
        // BLExchGetAction.
        if (!exchRateExit) {
            //如再未找到该条纪录，则从汇率维表中获取
            exchRate = new BLExchGetAction().getExchRate(sCurrency,tCurrency,
                    exchDate, dbManager);
            
        }
        
        // Holds the first match in source order: floTotDtoList, then fcoRetotDtoList, then the
        // database.
        return exchRate;
    }
    
    /**
     * 创建临分理算中FLO_RETOT表的数据，从临分理算中获得
     * @param certiNo
     * @param dangerNo
     * @param newRepayNo
     * @return Collection
     */
    public Collection createRetot(String certiNo,int dangerNo,String newRepayNo,DBManager dbManager,int ClaimAddTimes) throws Exception{

        // Rows are only built here; nothing is written to the database.
        Collection floRetotDtoList = new ArrayList();
        Collection prpLdangerTotDtoList = new ArrayList();
        FloRetotDto floRetotDto = null;
        
        PrpLdangerTotDto prpLdangerTotDto=new PrpLdangerTotDto();
        BLPrpLdangerTotAction blPrpLdangerTotAction=new BLPrpLdangerTotAction();
        // certiNo is quoted and escaped, while dangerNo and ClaimAddTimes are ints and go into the
        // condition unquoted.
        prpLdangerTotDtoList=blPrpLdangerTotAction.findByConditions(dbManager," certiNo='"+escapeSql(certiNo)+"' and dangerNo="+dangerNo
                +" and ClaimAddTimes="+ClaimAddTimes);
        
        PrpLdangerUnitDto prpLdangerUnitDto=new PrpLdangerUnitDto();
        // The danger unit is looked up by the same three keys, and its certiType and certiNo
        // decide how the claim is found.
        prpLdangerUnitDto=new BLPrpLdangerUnitAction().findByPrimaryKey(dbManager,certiNo,dangerNo,ClaimAddTimes);
        
        PrpLclaimDto prpLclaimDto=null;
        BLPrpLclaimAction blPrpLclaimAction=new BLPrpLclaimAction();
        BLPrpLcompensateAction blPrpLcompensateAction=new BLPrpLcompensateAction();
        // For type "1" the unit's certiNo is used directly as the claim key. For type "3" it is a
        // compensation number, so the compensation is loaded first and its claimNo is then used as
        // the claim key.
        if (prpLdangerUnitDto.getCertiType().equals("1")) {
             prpLclaimDto=blPrpLclaimAction.findByPrimaryKey(dbManager,prpLdangerUnitDto.getCertiNo());
        }else if (prpLdangerUnitDto.getCertiType().equals("3")) {
        	PrpLcompensateDto prpLcompensateDto=blPrpLcompensateAction.findByPrimaryKey(dbManager,prpLdangerUnitDto.getCertiNo());
        	prpLclaimDto=blPrpLclaimAction.findByPrimaryKey(dbManager,prpLcompensateDto.getClaimNo());
        }
        
        String policyNo=prpLdangerUnitDto.getPolicyNo();
        
        // Re-policies are matched on the unit's policyNo and this dangerNo.
        Collection fcoRepolicyDtoList=new BLFcoRepolicyAction().findByConditions(dbManager,
                " policyNo='"+escapeSql(policyNo)+"' and dangerNo="+dangerNo+" ");
        FcoRepolicyDto fcoRepolicyDto=new FcoRepolicyDto();
        // The loop keeps only the last record returned. If there are none, the empty
        // FcoRepolicyDto made above is used.
        if (fcoRepolicyDtoList!=null){
        	Iterator iter=fcoRepolicyDtoList.iterator();
        	for (;iter.hasNext();){
        		fcoRepolicyDto=(FcoRepolicyDto)iter.next();
        	}
        }
      //按币种汇总
        if (prpLdangerTotDtoList != null) {
            
            // Each danger-total row becomes one output row, so the result has one entry per row,
            // keyed in the store by repayNo and sCurrency.
            Iterator itTot = prpLdangerTotDtoList.iterator();
            
            while (itTot.hasNext()) {
                
                prpLdangerTotDto = (PrpLdangerTotDto) itTot.next();
                
                floRetotDto = new FloRetotDto();
                
                floRetotDto.setRepayNo(newRepayNo);
                
                // ClaimNo takes the danger unit's certiNo, while PayNo takes the claim's claimNo.
                floRetotDto.setClaimNo(prpLdangerUnitDto.getCertiNo());
                
                floRetotDto.setPayNo(prpLclaimDto.getClaimNo());
                
                floRetotDto.setDangerNo(dangerNo);
                
                floRetotDto.setRepolicyNo(fcoRepolicyDto.getRepolicyNo());
                
                floRetotDto.setPolicyNo(prpLclaimDto.getPolicyNo());
                
                floRetotDto.setRiskCode(prpLclaimDto.getRiskCode());
                
                // The rate and both currencies are copied from the danger-total row and are not
                // looked up again.
                floRetotDto.setExchRate(prpLdangerTotDto.getExchRate());
                
                floRetotDto.setSCurrency(prpLdangerTotDto.getSCurrency());
            
                // Paid amount and fee are summed in the source currency, so sumPaid 1000 and
                // sumFee 50 give a payValue of 1050.
                floRetotDto.setPayValue(prpLdangerTotDto.getSumPaid()
                        + prpLdangerTotDto.getSumFee());
                floRetotDto.setTCurrency(prpLdangerTotDto.getTCurrency());
                // The same sum is taken from the converted-currency fields.
                floRetotDto.setPayValueEx(prpLdangerTotDto.getSumPaidEx()
                		+prpLdangerTotDto.getSumFeeEx());
                
                floRetotDtoList.add(floRetotDto);
            }
        }
         
        // An empty list is returned when no danger-total rows match.
        return floRetotDtoList;
    }

    /** 转义SQL字符串常量中的单引号 */
    private static String escapeSql(String value) {
        // Doubles each single quote so the value can sit inside a quoted SQL literal, turning A'B
        // into A''B; null is returned unchanged.
        return value == null ? null : value.replace("'", "''");
    }
}
