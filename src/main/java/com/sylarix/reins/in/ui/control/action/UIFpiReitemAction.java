/*
 * Copies each insured-item DTO of a ceded policy into a new endorsement item DTO, field by field
 * and in input order. It carries over the currency, amount, rate, premium and calculate flag that
 * the endorsement totals later read.
 */
package com.sylarix.reins.in.ui.control.action;

import com.sylarix.reins.in.dto.domain.FciReitemDto;
import com.sylarix.reins.in.dto.domain.FpiReitemDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 *分出分保单过程中的标的信息
 */
public class UIFpiReitemAction {
	/**
	 * Each output element is a new FpiReitemDto, so the items can be edited for the endorsement
	 * without touching the policy items. An empty input gives an empty list.
	 */
	public Collection repolicyToReendor(Collection fciReitemDtoList){
        Collection fpiReitemDtoList = new ArrayList();
        
        Iterator itfcireitem = fciReitemDtoList.iterator();
        while(itfcireitem.hasNext()){
           FciReitemDto fciReitemDto = (FciReitemDto)itfcireitem.next();        
           FpiReitemDto fpiReitemDto = new FpiReitemDto();
           fpiReitemDto.setYourPolicyNo(fciReitemDto.getYourPolicyNo());
           fpiReitemDto.setRepolicyNo(fciReitemDto.getRepolicyNo());
           fpiReitemDto.setSerialNo(fciReitemDto.getSerialNo());
           fpiReitemDto.setRiskCode(fciReitemDto.getRiskCode());
           fpiReitemDto.setKindCode(fciReitemDto.getKindCode());
           fpiReitemDto.setItemCode(fciReitemDto.getItemCode());
           fpiReitemDto.setItemName(fciReitemDto.getItemName());
           fpiReitemDto.setItemAddr(fciReitemDto.getItemAddr());
           fpiReitemDto.setCurrency(fciReitemDto.getCurrency());
           fpiReitemDto.setAmount(fciReitemDto.getAmount());
           fpiReitemDto.setRate(fciReitemDto.getRate());
           fpiReitemDto.setPremium(fciReitemDto.getPremium());
           // calculateFlag must be copied here: UIFpiRetotAction.sumRetot adds an item's amount to
           // the totals only when this flag is "1".
           fpiReitemDto.setCalculateFlag(fciReitemDto.getCalculateFlag());
                        
           fpiReitemDtoList.add(fpiReitemDto);
           
        }
        
        
        return fpiReitemDtoList;
    }    
	
}
