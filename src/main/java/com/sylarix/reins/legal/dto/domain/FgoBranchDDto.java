/*
 * Adds only a no-argument constructor over the fields of FgoBranchDDtoBase.
 */
package com.sylarix.reins.legal.dto.domain;

import java.io.Serializable;

public class FgoBranchDDto extends FgoBranchDDtoBase implements Serializable {
    //Constructor
    public FgoBranchDDto(){
    }
    
}
