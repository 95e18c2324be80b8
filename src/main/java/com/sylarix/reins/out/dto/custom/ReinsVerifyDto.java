/*
 * Serializable, cloneable bundle that carries one PrpReinsVerifyDto together with the related
 * policy and claim DTOs (PrpCmainDto, PrpTmainDto, PrpPmainDto, PrpPheadDto, PrpLprepayDto,
 * PrpLcompensateDto) and two raw Collections of receive rows. Every field starts as null and has a
 * plain getter and setter. A caller sets only the parts its case needs, and readers must
 * null-check the rest. clone returns a shallow copy that shares all of these objects with the
 * original.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.prpall.dto.domain.PrpLcompensateDto;
import com.sylarix.prpall.dto.domain.PrpLprepayDto;
import com.sylarix.prpall.dto.domain.PrpPheadDto;
import com.sylarix.prpall.dto.domain.PrpPmainDto;
import com.sylarix.prpall.dto.domain.PrpTmainDto;
import com.sylarix.reins.out.dto.domain.PrpReinsVerifyDto;

import java.io.Serializable;
import java.util.Collection;

/**
 * <p>Title:理赔获取账单相关信息组合DTO</p>
 * <p>Description:理赔获取账单相关信息组合DTO</p>
 */
public class ReinsVerifyDto implements Serializable, Cloneable {
    /**
     * The fields have package access rather than private, so other classes in this package can
     * read or replace them directly without going through the setters.
     */
    PrpReinsVerifyDto prpReinsVerifyDto = null;
    
    PrpCmainDto       prpCmainDto       = null;
    PrpTmainDto       prpTmainDto       = null;
    PrpPmainDto       prpPmainDto       = null;
    PrpPheadDto       prpPheadDto       = null;
    PrpLprepayDto     prpLprepayDto     = null;
    
    PrpLcompensateDto prpLcompensateDto = null;
    /**
     * Raw Collections whose element type is not enforced; the getters return the stored collection
     * itself, so changes a caller makes to it are seen by this object.
     */
    Collection prpCreinsReceiveDtoList  = null;
    Collection prpTreinsReceiveDtoList  = null;

    public PrpReinsVerifyDto getPrpReinsVerifyDto(){
        return prpReinsVerifyDto;
    }
    /**
     * 
     * @param prpReinsVerifyDto PrpReinsVerifyDto
     */
    public void setPrpReinsVerifyDto(PrpReinsVerifyDto prpReinsVerifyDto){
        this.prpReinsVerifyDto = prpReinsVerifyDto;
    }
    /**
     * 
     * @return PrpCmainDto
     */
    public PrpCmainDto getPrpCmainDto() {
        return prpCmainDto;
    }
    /**
     * 
     * @param prpCmainDto PrpCmainDto
     */
    public void setPrpCmainDto(PrpCmainDto prpCmainDto) {
        this.prpCmainDto = prpCmainDto;
    }
    
    /**
     * 
     * @return PrpTmainDto
     */
    public PrpTmainDto getPrpTmainDto() {
        return prpTmainDto;
    }
    /**
     * 
     * @param prpTmainDto PrpTmainDto
     */
    public void setPrpTmainDto(PrpTmainDto prpTmainDto) {
        this.prpTmainDto = prpTmainDto;
    }
    
    /**
     * 
     * @return prpPmainDto
     */
    public PrpPmainDto getPrpPmainDto() {
        return prpPmainDto;
    }
    /**
     * 
     * @param prpPmainDto
     */
    public void setPrpPmainDto(PrpPmainDto prpPmainDto) {
        this.prpPmainDto = prpPmainDto;
    }
    /**
     * 
     * @return PrpPheadDto
     */
    public PrpPheadDto getPrpPheadDto() {
        return prpPheadDto;
    }
    /**
     * 
     * @param prpPheadDto
     */
    public void setPrpPheadDto(PrpPheadDto prpPheadDto) {
        this.prpPheadDto = prpPheadDto;
    }
    
    /**
     * 
     * @return PrpLprepayDto
     */
    public PrpLprepayDto getPrpLprepayDto() {
        return prpLprepayDto;
    }
    /**
     * 
     * @param prpLprepayDto
     */
    public void setPrpLprepayDto(PrpLprepayDto prpLprepayDto) {
        this.prpLprepayDto = prpLprepayDto;
    }
    
    /**
     * 
     * @return PrpLcompensateDto
     */
    public PrpLcompensateDto getPrpLcompensateDto() {
        return prpLcompensateDto;
    }
    /**
     * 
     * @param prpLcompensateDto
     */
    public void setPrpLcompensateDto(PrpLcompensateDto prpLcompensateDto) {
        this.prpLcompensateDto = prpLcompensateDto;
    }
    public Collection getPrpCreinsReceiveDtoList() {
        return prpCreinsReceiveDtoList;
    }
    /**
     * 
     * @param prpCreinsReceiveDtoList
     */
    public void setPrpCreinsReceiveDtoList(Collection prpCreinsReceiveDtoList) {
        this.prpCreinsReceiveDtoList = prpCreinsReceiveDtoList;
    }
    public Collection getPrpTreinsReceiveDtoList() {
        return prpTreinsReceiveDtoList;
    }
    /**
     * 
     * @param prpTreinsReceiveDtoList
     */
    public void setPrpTreinsReceiveDtoList(Collection prpTreinsReceiveDtoList) {
        this.prpTreinsReceiveDtoList = prpTreinsReceiveDtoList;
    }
    
    public Object clone(){
    	try {
    		// Object.clone makes a shallow copy, so the nested DTOs and both collections are
    		// shared. A change made to a shared object through the copy shows in the original, but
    		// replacing a field on the copy with a setter does not.
    		return super.clone();
    	} catch (CloneNotSupportedException e) {
    		// Not reached while the class implements Cloneable; the exception is rethrown
    		// unchecked so that callers need no try block.
    		throw new RuntimeException(e);
    	}
    }
}
