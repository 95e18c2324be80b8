/*
 * Adds one string field to the company account DTO base; it starts empty and is passed through
 * rightTrim when set.
 */
package com.sylarix.reins.utility.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class PrpDComAccountDto extends PrpDComAccountDtoBase implements
		Serializable {
	private String comName="";
	
	public void setComName(String arg){
		this.comName=StringUtils.rightTrim(arg);
	}
	public String getComName(){
		return this.comName;
	}

}
