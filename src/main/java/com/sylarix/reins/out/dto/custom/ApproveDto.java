/*
 * Carries three collections, one plan list and two branch lists. All three start null, and the
 * accessors only store and return the references given.
 */
package com.sylarix.reins.out.dto.custom;

import java.util.Collection;

public class ApproveDto {
    private Collection fsoRePlanDtoList;
    /**
     * fsoBranchDtoList and fsoBranchDDtoList differ by one letter, as do their accessors, so check
     * that the pair you call matches the list you mean to pass.
     */
    private Collection fsoBranchDtoList;
    private Collection fsoBranchDDtoList;
    
    public Collection getFsoRePlanDtoList() {
        return fsoRePlanDtoList;
    }
    public Collection getFsoBranchDtoList() {
        return fsoBranchDtoList;
    }
    public Collection getFsoBranchDDtoList() {
        return fsoBranchDDtoList;
    }
    public void setFsoRePlanDtoList(Collection fsoRePlanDtoList) {
        this.fsoRePlanDtoList = fsoRePlanDtoList;
    }
    public void setFsoBranchDtoList(Collection fsoBranchDtoList) {
        this.fsoBranchDtoList = fsoBranchDtoList;
    }
    public void setFsoBranchDDtoList(Collection fsoBranchDDtoList) {
        this.fsoBranchDDtoList = fsoBranchDDtoList;
    }
}
