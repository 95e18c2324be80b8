/*
 * Pairs a trial Collection with a share Collection. Both start as null, the setters keep the exact
 * references passed in, and the raw types leave element types unchecked.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;
import java.util.Collection;

public class CReinsTrialDto implements Serializable {

	private Collection prpCreinsTrialDtoList = null;
	private Collection prpCreinsShareDtoList = null;

	public Collection getPrpCreinsTrialDtoList() {
		return prpCreinsTrialDtoList;
	}

	public Collection getPrpCreinsShareDtoList() {
		return prpCreinsShareDtoList;
	}

	public void setPrpCreinsTrialDtoList(Collection prpCreinsTrialDtoList) {
		this.prpCreinsTrialDtoList = prpCreinsTrialDtoList;
	}

	public void setPrpCreinsShareDtoList(Collection prpCreinsShareDtoList) {
		this.prpCreinsShareDtoList = prpCreinsShareDtoList;
	}

}
