/*
 * Bundles a session identifier with ten raw Collection fields so that a group of related lists
 * travels as one serializable object. Every field starts as null. Each getter returns exactly the
 * reference its setter stored, with no copy, so callers must null-check before iterating, and
 * changes made through one holder are seen by the other. Serializing an instance also serializes
 * the contents of each collection, so their elements must be serializable too.
 */
package com.sylarix.reins.clean.dto.custom;

import java.io.Serializable;
import java.util.Collection;

public class AccTreatyCleanDto  implements Serializable {

	/**
	 * Starts as null rather than empty, so a session that was never set can be told apart from an
	 * empty one.
	 */
	private String isessionID = null;
	
	 /**
	  * Raw Collection, so element types are not checked here and callers must cast what they read
	  * back.
	  */
	 private Collection  FzAccList = null;
	 
	 private Collection FzItemList = null;

	 /**
	  * Kept separate from FzItemList; setting one never changes the other.
	  */
	 private Collection  FzItemList1 = null;
	 
	 private Collection FzitemPremium = null;
	 private Collection FzitemPaidLoss = null;
	 
    private Collection FzPlanMainDtoList  = null;
    
    private Collection FzPlanDetailDtoList = null;
    
    /**
     * Independent of FzPlanDetailDtoList, with its own setter and getter.
     */
    private Collection FzPlanDetailDtoList1 = null;

    private Collection FzPlanDetailPremiumDtoList = null;
    
    private Collection FzPlanDetailPaidLossDtoList = null;

	public AccTreatyCleanDto()
   {
      super();
   }
   
	public Collection getFzPlanDetailPremiumDtoList() {
		return FzPlanDetailPremiumDtoList;
	}

	public void setFzPlanDetailPremiumDtoList(Collection fzPlanDetailPremiumDtoList) {
		FzPlanDetailPremiumDtoList = fzPlanDetailPremiumDtoList;
	}

	public Collection getFzPlanDetailPaidLossDtoList() {
		return FzPlanDetailPaidLossDtoList;
	}

	public void setFzPlanDetailPaidLossDtoList(Collection fzPlanDetailPaidLossDtoList) {
		FzPlanDetailPaidLossDtoList = fzPlanDetailPaidLossDtoList;
	}

	public Collection getFzItemList() {
		return FzItemList;
	}

	public void setFzItemList(Collection ifzItemList) {
		FzItemList = ifzItemList;
	}

	public Collection getFzPlanDetailDtoList() {
		return FzPlanDetailDtoList;
	}

	public void setFzPlanDetailDtoList(Collection iFzPlanDetailDtoList) {
		FzPlanDetailDtoList = iFzPlanDetailDtoList;
	}

	public Collection getFzPlanMainDtoList() {
		return FzPlanMainDtoList;
	}

	public void setFzPlanMainDtoList(Collection ifzPlanMainDtoList) {
		FzPlanMainDtoList = ifzPlanMainDtoList;
	}


	public String getIsessionID() {
		return isessionID;
	}

	public void setIsessionID(String isessionID) {
		this.isessionID = isessionID;
	}

	public Collection getFzAccList() {
		return FzAccList;
	}

	public void setFzAccList(Collection fzAccList) {
		FzAccList = fzAccList;
	}

	public Collection getFzItemList1() {
		return FzItemList1;
	}

	public void setFzItemList1(Collection fzItemList1) {
		FzItemList1 = fzItemList1;
	}

	public Collection getFzPlanDetailDtoList1() {
		return FzPlanDetailDtoList1;
	}

	public void setFzPlanDetailDtoList1(Collection fzPlanDetailDtoList1) {
		FzPlanDetailDtoList1 = fzPlanDetailDtoList1;
	}

	public Collection getFzitemPremium() {
		return FzitemPremium;
	}

	public void setFzitemPremium(Collection fzitemPremium) {
		FzitemPremium = fzitemPremium;
	}

	public Collection getFzitemPaidLoss() {
		return FzitemPaidLoss;
	}

	public void setFzitemPaidLoss(Collection fzitemPaidLoss) {
		FzitemPaidLoss = fzitemPaidLoss;
	}
}
