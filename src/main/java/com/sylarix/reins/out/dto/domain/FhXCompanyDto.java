/*
 * Serializable treaty reinsurer record that inherits all its fields and right-trimming string
 * setters from FhXCompanyDtoBase.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * <p>Title: FhXCompanyDto</p>
 * <p>Description: 合同分保公司表</p>
 * 
 */
public class FhXCompanyDto extends FhXCompanyDtoBase implements Serializable{
	private static final long serialVersionUID = 1L;
    
}
