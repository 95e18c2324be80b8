/*
 * Copies each clause DTO of a ceded policy into a new endorsement clause DTO. Only the two policy
 * numbers, serial number, clause code and title are carried over. Input order is kept, and an
 * empty input gives an empty list.
 */
package com.sylarix.reins.in.ui.control.action;

import com.sylarix.reins.in.dto.domain.FciReclauseDto;
import com.sylarix.reins.in.dto.domain.FpiReclauseDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>Description:临分生成分出分保单过程中的附加条款 </p>
 */
public class UIFpiReclauseAction {
	
	/**
	 * A fresh FpiReclauseDto is built for every input element, so the caller can edit the result
	 * without touching the policy clauses.
	 */
	public Collection repolicyToReendor(Collection fciReclauseDtoList){
        Collection fpiReclauseDtoList = new ArrayList();
        
        Iterator itfcireclause = fciReclauseDtoList.iterator();
        while(itfcireclause.hasNext()){
           FciReclauseDto fciReclauseDto = (FciReclauseDto)itfcireclause.next();        
           FpiReclauseDto fpiReclauseDto = new FpiReclauseDto();
           fpiReclauseDto.setYourPolicyNo(fciReclauseDto.getYourPolicyNo());
           fpiReclauseDto.setRepolicyNo(fciReclauseDto.getRepolicyNo());
           fpiReclauseDto.setSerialNo(fciReclauseDto.getSerialNo());
           fpiReclauseDto.setClauseCode(fciReclauseDto.getClauseCode());  
           fpiReclauseDto.setClauseTitle(fciReclauseDto.getClauseTitle());             
                        
           fpiReclauseDtoList.add(fpiReclauseDto);
           
        }
        
        
        return fpiReclauseDtoList;
    }   

}
