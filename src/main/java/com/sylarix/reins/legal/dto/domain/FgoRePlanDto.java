/*
 * Declares only a public no-argument constructor over the members of FgoRePlanDtoBase.
 */
package com.sylarix.reins.legal.dto.domain;

import java.io.Serializable;

public class FgoRePlanDto extends FgoRePlanDtoBase implements Serializable {
    
    //constructor
    public FgoRePlanDto(){
    }
        
}
