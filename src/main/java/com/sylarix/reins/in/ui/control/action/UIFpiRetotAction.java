/*
 * Builds the per-currency premium allocation rows of a ceded endorsement in two ways.
 * repolicyToReendor copies the policy's existing rows and zeroes their change fields. sumRetot
 * rebuilds the rows from the endorsement items: it groups them by source currency, converts each
 * group into the endorsement currency at the endorsement date's rate, and stores the converted
 * sums on the FpiReendorDto. sumRetot replaces the ReendorInDto's total list, so rows from
 * repolicyToReendor do not survive it.
 */
package com.sylarix.reins.in.ui.control.action;

import com.sylarix.reins.in.dto.custom.ReendorInDto;
import com.sylarix.reins.in.dto.domain.FciRetotDto;
import com.sylarix.reins.in.dto.domain.FpiReendorDto;
import com.sylarix.reins.in.dto.domain.FpiReitemDto;
import com.sylarix.reins.in.dto.domain.FpiRetotDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpDExchAction;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 分出批单保单处理类
 *
 */
public class UIFpiRetotAction {
	public UIFpiRetotAction() {
	}    	
	
	
    // 分保费分配表
    //初始化
    public Collection repolicyToReendor(Collection fciRetotDtoList){
        Collection fpiRetotDtoList = new ArrayList();
        
        Iterator itfciretot = fciRetotDtoList.iterator();
        while(itfciretot.hasNext()){
           FciRetotDto fciRetotDto = (FciRetotDto)itfciretot.next();        
           FpiRetotDto fpiRetotDto = new FpiRetotDto();
           fpiRetotDto.setYourPolicyNo(fciRetotDto.getYourPolicyNo());
           fpiRetotDto.setRepolicyNo(fciRetotDto.getRepolicyNo());
           fpiRetotDto.setRiskCode(fciRetotDto.getRiskCode());
           fpiRetotDto.setSCurrency(fciRetotDto.getSCurrency());
           fpiRetotDto.setAmount(fciRetotDto.getAmount());
           fpiRetotDto.setPremium(fciRetotDto.getPremium());
           fpiRetotDto.setExchRate(fciRetotDto.getExchRate());
           fpiRetotDto.setTCurrency(fciRetotDto.getTCurrency());
           fpiRetotDto.setAmountEx(fciRetotDto.getAmountEx());
           fpiRetotDto.setPremiumEx(fciRetotDto.getPremiumEx());       
           fpiRetotDto.setAmountChg(0.00);
           fpiRetotDto.setPremiumChg(0.00);
           fpiRetotDto.setAmountExChg(0.00);
           fpiRetotDto.setPremiumExChg(0.00);                  
            
           
                        
           fpiRetotDtoList.add(fpiRetotDto);
           
        }
        
        
        return fpiRetotDtoList;
    }    
	
   /**
    * Grouping uses a linear search of the rows built so far, keyed on source currency. The first
    * item in each currency creates that currency's row; later items add to it. The method returns
    * nothing and works only through side effects on the DTO it is passed.
    */
   public void sumRetot(ReendorInDto reendorDto) throws Exception{
        DecimalFormat idecimalFormat = new DecimalFormat("0.00");        
        UIPrpDExchAction uiPrpdExchAction= new UIPrpDExchAction();
        boolean findFlag=false;
        String currency="";
        double exchRate=0;
        double sumAmountEx=0;
        double sumPremiumEx=0;
        double sumAmountExChg=0;
        double sumPremiumExChg=0;
        double reamount=0;
        double repremium=0;
        //添加ReendorNo;
        String reendorNo=reendorDto.getFpiReendorDto().getReendorNo();
        Collection fpiReitemDtoList = new ArrayList();
        Collection fpiRetotDtoList = new ArrayList();
        
        //初始化
        fpiReitemDtoList=reendorDto.getFpiReitemDtoList();
        Iterator itfpiRetot=null;
        FpiReitemDto fpiReitemDto;
        FpiRetotDto fpiRetotDto;
        Iterator itfpiReitem=fpiReitemDtoList.iterator();
        
        //汇总
        while(itfpiReitem.hasNext())
        {            
            findFlag=false;                   
            fpiReitemDto=(FpiReitemDto)itfpiReitem.next();         
            
            
            itfpiRetot=fpiRetotDtoList.iterator();
            while(itfpiRetot.hasNext()){
                fpiRetotDto=(FpiRetotDto)itfpiRetot.next();
                if(fpiRetotDto.getSCurrency().equals(fpiReitemDto.getCurrency())){
                    findFlag=true;
                    System.out.println("更新计算" + fpiReitemDto.getCalculateFlag().equals("1"));
                    // Premium and premium change always accumulate, but amount and amount change
                    // accumulate only when the item's flag is "1". For example, USD items (flag 1,
                    // amount 1000, premium 10) and (flag 0, amount 500, premium 5) give a row with
                    // amount 1000 and premium 15. A null flag throws a NullPointerException.
                    if(fpiReitemDto.getCalculateFlag().equals("1")){                        
                        fpiRetotDto.setAmount(fpiRetotDto.getAmount() + fpiReitemDto.getAmount());                          
                        fpiRetotDto.setAmountChg(fpiRetotDto.getAmountChg() + fpiReitemDto.getAmountChg());
                    }
                    
                    fpiRetotDto.setPremium(fpiRetotDto.getPremium() + fpiReitemDto.getPremium());                                
                    fpiRetotDto.setPremiumChg(fpiRetotDto.getPremiumChg() + fpiReitemDto.getPremiumChg());
                    
                    
                    break;                    
                }                                
            }
            
            if(findFlag != true){
                //新增different currency FpiRetotDto
                fpiRetotDto=new FpiRetotDto();
                fpiRetotDto.setRepolicyNo(fpiReitemDto.getRepolicyNo());
                fpiRetotDto.setYourPolicyNo(fpiReitemDto.getYourPolicyNo());
                fpiRetotDto.setRiskCode(fpiReitemDto.getRiskCode());
                fpiRetotDto.setSCurrency(fpiReitemDto.getCurrency());
                System.out.println("增加计算" + fpiReitemDto.getCalculateFlag().equals("1"));                
                // When a currency's first item has a flag other than "1", the row's amounts start
                // at 0. Later flagged items in that currency can still add to it.
                if(fpiReitemDto.getCalculateFlag().equals("1")){
                    fpiRetotDto.setAmount(fpiReitemDto.getAmount());    
                    fpiRetotDto.setAmountChg(fpiReitemDto.getAmountChg());
                }else{
                    fpiRetotDto.setAmount(0);    
                    fpiRetotDto.setAmountChg(0);
                }
                
                fpiRetotDto.setPremium(fpiReitemDto.getPremium());                                
                fpiRetotDto.setPremiumChg(fpiReitemDto.getPremiumChg());
                fpiRetotDtoList.add(fpiRetotDto);
                
            }  
            
             
            
        }        
   
        // Every row is converted into the endorsement's own currency.
        currency=reendorDto.getFpiReendorDto().getCurrency();
        //计算金额
        itfpiRetot=fpiRetotDtoList.iterator();
   
        while(itfpiRetot.hasNext()){
            fpiRetotDto=(FpiRetotDto)itfpiRetot.next();
            fpiRetotDto.setReendorNo(reendorNo);
            fpiRetotDto.setTCurrency(currency);
            //交换率
            exchRate=uiPrpdExchAction.getExchRate(fpiRetotDto.getSCurrency(),currency,reendorDto.getFpiReendorDto().getEndorDate());
            fpiRetotDto.setExchRate(exchRate);
            // Each of the four figures is rounded to two decimals separately, by formatting with
            // "0.00" and parsing the result back.
            fpiRetotDto.setAmountEx(Double.parseDouble(idecimalFormat.format(fpiRetotDto.getAmount() * exchRate)));                
            fpiRetotDto.setPremiumEx(Double.parseDouble(idecimalFormat.format(fpiRetotDto.getPremium() * exchRate)));                
            fpiRetotDto.setAmountExChg(Double.parseDouble(idecimalFormat.format(fpiRetotDto.getAmountChg() * exchRate)));                
            fpiRetotDto.setPremiumExChg(Double.parseDouble(idecimalFormat.format(fpiRetotDto.getPremiumChg() * exchRate)));                
            
          
  
            
            // The header sums add up the rounded row values, so they always equal the sum of the
            // displayed rows.
            sumAmountEx+=fpiRetotDto.getAmountEx();
            sumPremiumEx+=fpiRetotDto.getPremiumEx();
            sumAmountExChg+=fpiRetotDto.getAmountExChg();
            sumPremiumExChg+=fpiRetotDto.getPremiumExChg();
        } 
        reendorDto.setFpiRetotDtoList(fpiRetotDtoList);
        FpiReendorDto fpiReendorDto=reendorDto.getFpiReendorDto();
        // These assignments overwrite the amount and premium the endorsement header took from the
        // policy, replacing them with the converted totals of the items.
        fpiReendorDto.setAmount(sumAmountEx);
        fpiReendorDto.setPremium(sumPremiumEx);
        fpiReendorDto.setAmountChg(sumAmountExChg);
        fpiReendorDto.setPremiumChg(sumPremiumExChg);
              
                    
                   
    }
}
