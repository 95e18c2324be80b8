/*
 * Totals the pay of a repayment's items by currency, then converts each total into the repayment's
 * currency and writes the converted sum back. sumRetot reads the item list and the FliRepayDto
 * from the RepayDto. It returns nothing and works only through side effects: it replaces the
 * RepayDto's total list and overwrites sumPay on its FliRepayDto.
 */
package com.sylarix.reins.in.ui.control.action;

import com.sylarix.reins.in.dto.custom.RepayDto;
import com.sylarix.reins.in.dto.domain.FliReitemDto;
import com.sylarix.reins.in.dto.domain.FliRepayDto;
import com.sylarix.reins.in.dto.domain.FliRetotDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpDExchAction;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class UIFliRetotAction {
   public UIFliRetotAction() {
    }
  
    /**
     * Grouping is a linear search of the totals built so far, so each distinct currency gets
     * exactly one FliRetotDto. Items in USD 100, EUR 50 and USD 30 give two rows: USD 130 and EUR
     * 50.
     */
    public void sumRetot(RepayDto repayDto) throws Exception{
        DecimalFormat idecimalFormat = new DecimalFormat("0.00");        
        UIPrpDExchAction uiPrpdExchAction= new UIPrpDExchAction();
        boolean findFlag=false;
        String currency="";
        double exchRate=0;
        double sumPayValueEx=0;
        double sumRepay=0;
        double dblOutstanding=0;
        Collection fliReitemDtoList = new ArrayList();
        Collection fliRetotDtoList = new ArrayList();
        
        //初始化
        fliReitemDtoList=repayDto.getFliReitemDtoList();
        Iterator itfliRetot=null;
        FliReitemDto fliReitemDto;
        FliRetotDto fliRetotDto;
        // A null item list from the RepayDto makes this call throw a NullPointerException. An
        // empty list yields an empty total list and a sumPay of 0.
        Iterator itfliReitem=fliReitemDtoList.iterator();
        
        //汇总成已检索的总表
        while(itfliReitem.hasNext())
        {            
            findFlag=false;                   
            fliReitemDto=(FliReitemDto)itfliReitem.next();         
            
            
            itfliRetot=fliRetotDtoList.iterator();
            while(itfliRetot.hasNext()){
                fliRetotDto=(FliRetotDto)itfliRetot.next();
                if(fliRetotDto.getSCurrency().equals(fliReitemDto.getCurrency())){
                    findFlag=true;
                    fliRetotDto.setPayValue(fliRetotDto.getPayValue() + fliReitemDto.getPay());                              
                    break;                    
                }                                
            }
            
            // The first item seen in a currency supplies the key fields of that currency's row.
            // Later items in the same currency only add to its pay value.
            if(findFlag != true){
                //新增different currency FliRetotDto
                fliRetotDto=new FliRetotDto();
                
                fliRetotDto.setRepayNo(fliReitemDto.getRepayNo());
                fliRetotDto.setRepolicyNo(fliReitemDto.getRepolicyNo()); 
                fliRetotDto.setYourPayNo(fliReitemDto.getYourPayNo());
                fliRetotDto.setRiskCode(fliReitemDto.getRiskCode());
                fliRetotDto.setSCurrency(fliReitemDto.getCurrency());
                fliRetotDto.setPayValue(fliReitemDto.getPay());                                
                
                fliRetotDtoList.add(fliRetotDto);
                
            }  
            
             
            
        }        
        
        // Every row is converted into this one target currency, using the rate on the repayment's
        // damage date.
        currency=repayDto.getFliRepayDto().getCurrency();
        //计算金额
        itfliRetot=fliRetotDtoList.iterator();
        while(itfliRetot.hasNext()){
            fliRetotDto=(FliRetotDto)itfliRetot.next();
            fliRetotDto.setTCurrency(currency);
            //交换率
            exchRate=uiPrpdExchAction.getExchRate(fliRetotDto.getSCurrency(),currency,repayDto.getFliRepayDto().getDamageDate());
            fliRetotDto.setExchRate(exchRate);
            // The product is rounded to two decimals by formatting it as "0.00" and parsing it
            // back. For example, 130 * 6.5 gives 845.00.
            fliRetotDto.setPayValueEx(Double.parseDouble(idecimalFormat.format(fliRetotDto.getPayValue() * exchRate)));                
            // sumPayValueEx adds up the already rounded per-currency amounts, so sumPay always
            // matches the sum of the rows shown.
            sumPayValueEx+=fliRetotDto.getPayValueEx();
            
        }
        repayDto.setFliRetotDtoList(fliRetotDtoList);
        FliRepayDto fliRepayDto=repayDto.getFliRepayDto();
        fliRepayDto.setSumPay(sumPayValueEx);                    
        
        
    }
}
