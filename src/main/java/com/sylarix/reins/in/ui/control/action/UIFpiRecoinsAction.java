/*
 * Copies each co-insurance entry of a ceded policy into a new endorsement co-insurance DTO. It
 * keeps the policy numbers, serial number, type, code, name and share rate, in input order. An
 * empty input returns an empty list.
 */
package com.sylarix.reins.in.ui.control.action;

import com.sylarix.reins.in.dto.domain.FciRecoinsDto;
import com.sylarix.reins.in.dto.domain.FpiRecoinsDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>Description:生成分出分保单过程中的分出合约 </p>
 */
public class UIFpiRecoinsAction {
	/**
	 * Elements must be FciRecoinsDto; any other type fails the cast with a ClassCastException. A
	 * null collection throws on iterator().
	 */
	public Collection repolicyToReendor(Collection fciRecoinsDtoList){
        Collection fpiRecoinsDtoList = new ArrayList();
        
        Iterator itfcirecoins = fciRecoinsDtoList.iterator();
        while(itfcirecoins.hasNext()){
           FciRecoinsDto fciRecoinsDto = (FciRecoinsDto)itfcirecoins.next();        
           FpiRecoinsDto fpiRecoinsDto = new FpiRecoinsDto();
           fpiRecoinsDto.setYourPolicyNo(fciRecoinsDto.getYourPolicyNo());
           fpiRecoinsDto.setRepolicyNo(fciRecoinsDto.getRepolicyNo());
           fpiRecoinsDto.setSerialNo(fciRecoinsDto.getSerialNo());
           fpiRecoinsDto.setCoinsType(fciRecoinsDto.getCoinsType());
           fpiRecoinsDto.setCoinsCode(fciRecoinsDto.getCoinsCode());
           fpiRecoinsDto.setCoinsName(fciRecoinsDto.getCoinsName());
           fpiRecoinsDto.setShareRate(fciRecoinsDto.getShareRate());          
                        
           fpiRecoinsDtoList.add(fpiRecoinsDto);
           
        }
        
        
        return fpiRecoinsDtoList;
    }   
}
