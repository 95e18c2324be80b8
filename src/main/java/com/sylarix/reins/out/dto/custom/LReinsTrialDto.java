/*
 * Pairs a trial list with a share-contract list for passing between layers; both are raw
 * collections that stay null until set, and the getters return the stored instances.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;
import java.util.Collection;

/**
 * <p>Title:分保</p>
 */
public class LReinsTrialDto implements Serializable {
	private Collection prpLreinsTrialDtoList = null; // 再保试算主表
	private Collection prpLreinsShareDtoList = null; //批減分保合同表
	
	public Collection getPrpLreinsTrialDtoList() {
		return prpLreinsTrialDtoList;
	}

	public Collection getPrpLreinsShareDtoList() {
		return prpLreinsShareDtoList;
	}

	public void setPrpLreinsTrialDtoList(Collection prpLreinsTrialDtoList) {
		this.prpLreinsTrialDtoList = prpLreinsTrialDtoList;
	}
	
	public void setPrpLreinsShareDtoList(Collection prpLreinsShareDtoList) {
		this.prpLreinsShareDtoList = prpLreinsShareDtoList;
	}
}
