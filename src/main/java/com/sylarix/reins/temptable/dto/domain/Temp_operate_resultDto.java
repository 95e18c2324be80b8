/*
 * Serializable operate-result record whose four fields and trimming setters all come unchanged
 * from Temp_operate_resultDtoBase.
 */
package com.sylarix.reins.temptable.dto.domain;

import java.io.Serializable;

public class Temp_operate_resultDto extends Temp_operate_resultDtoBase implements Serializable{
    
    private static final long serialVersionUID = 1L;
    
    public Temp_operate_resultDto(){
        
    }
    
    
    
    
    
}
