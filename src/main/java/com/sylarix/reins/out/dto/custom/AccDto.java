/*
 * Groups eight untyped collections of fz account, item, plan-main, plan-detail, pay and FzReins
 * records so they can be passed as one Serializable object. Each field starts as null, and each
 * setter stores the given reference without copying. Callers must check for null before iterating,
 * and they see each other's later changes to a shared collection.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;
import java.util.Collection;

public class AccDto implements Serializable{
    
	/**
	 * The collections are raw, so nothing here makes fzAccDtoList hold only FzAccDto objects or
	 * any list hold a single type; readers cast each element.
	 */
	private Collection fzAccDtoList=null;
    private Collection fzItemDtoList=null;
    private Collection fzPlanMainDtoList=null;
    private Collection fzPlanDetailDtoList=null;
    private Collection fzPayAccDtoList = null;
    private Collection fzPayItemDtoList =null;
    /**
     * The FzReins lists have their accessors at the end of the class. They are independent of the
     * FzPay lists above, and setting one leaves all the others as they were.
     */
    private Collection fzReinsAccDtoList = null;
    private Collection fzReinsItemDtoList = null;

    public AccDto() {
 
    }

    public Collection getFzAccDtoList() {
        return fzAccDtoList;
    }
    public Collection getFzItemDtoList() {
        return fzItemDtoList;
    }
    public Collection getFzPlanMainDtoList() {
        return fzPlanMainDtoList;
    }
    public Collection getFzPlanDetailDtoList() {
        return fzPlanDetailDtoList;
    }

    public Collection getFzPayAccDtoList() {
        return fzPayAccDtoList;
    }

    public Collection getFzPayItemDtoList() {
        return fzPayItemDtoList;
    }

    public void setFzAccDtoList(Collection fzAccDtoList) {
        this.fzAccDtoList = fzAccDtoList;
    }

    public void setFzItemDtoList(Collection fzItemDtoList) {
        this.fzItemDtoList = fzItemDtoList;
    }

    public void setFzPlanMainDtoList(Collection fzPlanMainDtoList) {
        this.fzPlanMainDtoList = fzPlanMainDtoList;
    }

    public void setFzPlanDetailDtoList(Collection fzPlanDetailDtoList) {
        this.fzPlanDetailDtoList = fzPlanDetailDtoList;
    }

    public void setFzPayAccDtoList(Collection fzPayAccDtoList) {
        this.fzPayAccDtoList = fzPayAccDtoList;
    }

    public void setFzPayItemDtoList(Collection fzPayItemDtoList) {
        this.fzPayItemDtoList = fzPayItemDtoList;
    }

	public Collection getFzReinsAccDtoList() {
		return fzReinsAccDtoList;
	}

	public void setFzReinsAccDtoList(Collection fzReinsAccDtoList) {
		this.fzReinsAccDtoList = fzReinsAccDtoList;
	}

	public Collection getFzReinsItemDtoList() {
		return fzReinsItemDtoList;
	}

	public void setFzReinsItemDtoList(Collection fzReinsItemDtoList) {
		this.fzReinsItemDtoList = fzReinsItemDtoList;
	}
    
}
