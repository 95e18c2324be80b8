/*
 * Serializable event claim registration record; all fields and accessors, including right-trimming
 * string setters, are inherited.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * <p>Title: FhXEventClaimDto</p>
 * <p>Description: 事件赔款登记</p>
 * 
 */
public class FhXEventClaimDto extends FhXEventClaimDtoBase implements Serializable{
	private static final long serialVersionUID = 1L;
    
}
