/*
 * Holds a code with its name, an English name, three assessLevel values and CalculateFlag as plain
 * strings for passing between layers. Every field starts as an empty string, so getters return ""
 * rather than null until a setter stores null.
 */
package com.sylarix.reins.utility.dto.custom;

import java.io.Serializable;


public class CodeNameDto implements Serializable {
	private String codeCode = "";

	private String codeName = "";

	private String assessLevel = "";

	private String assessLevel2 = "";

	private String assessLevel3 = "";

	private String codeEName = "";
	
	/**
	 * Reached through getCalculateFlag and setCalculateFlag; like every setter here, it stores the
	 * value as given with no trimming.
	 */
	private String CalculateFlag = "";
	

	public void setCodeCode(String codeCode) {
		this.codeCode = codeCode;
	}

	public String getCodeCode() {
		return codeCode;
	}

	public void setCodeName(String codeName) {
		this.codeName = codeName;
	}

	public String getCodeName() {
		return codeName;
	}

	public void setAssessLevel(String assessLevel) {
		this.assessLevel = assessLevel;
	}

	public String getAssessLevel() {
		return assessLevel;
	}

	public void setAssessLevel2(String assessLevel2) {
		this.assessLevel2 = assessLevel2;
	}

	public String getAssessLevel2() {
		return assessLevel2;
	}

	public void setAssessLevel3(String assessLevel3) {
		this.assessLevel3 = assessLevel3;
	}

	public String getAssessLevel3() {
		return assessLevel3;
	}

	public void setCodeEName(String codeEName) {
		this.codeEName = codeEName;
	}

	public String getCodeEName() {
		return codeEName;
	}

	public String getCalculateFlag() {
		return CalculateFlag;
	}

	public void setCalculateFlag(String calculateFlag) {
		CalculateFlag = calculateFlag;
	}
	
	

}
