/*
 * Adds an int serialNo, starting at 0, to the policy fields inherited from FcrPolicyDtoBase.
 */
package com.sylarix.reins.legal.dto.domain;

import java.io.Serializable;

public class FcrPolicyDto extends FcrPolicyDtoBase implements Serializable {
    private int serialNo = 0;
    
    public void setSerialNo(int serialNo){
        this.serialNo = serialNo;
    }
    public int getSerialNo(){
        return serialNo;
    }
}
