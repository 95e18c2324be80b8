/*
 * Pairs a treaty number with two collections, one of per-company share amounts and one of
 * accumulated amounts by status type. Both lists start as empty ArrayLists and the number starts
 * as an empty string, so a new instance never returns null until a setter passes null.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class FhxTreatyAccShareDto implements Serializable{
    
    private String treatyNo = "";//分保合约号.
    
    /**
     * The collections are untyped, so nothing checks what kind of element a caller adds to either
     * list.
     */
    private Collection comShareList = new ArrayList();//分公司金额集合.
    
    private Collection statInfoList = new ArrayList();//状态类型对应累计金额集合
    
    public FhxTreatyAccShareDto(){
        
    }

    public Collection getComShareList() {
        return comShareList;
    }

    public void setComShareList(Collection comShareList) {
        this.comShareList = comShareList;
    }

    public Collection getStatInfoList() {
        return statInfoList;
    }

    public void setStatInfoList(Collection statInfoList) {
        this.statInfoList = statInfoList;
    }

    public String getTreatyNo() {
        return treatyNo;
    }

    public void setTreatyNo(String treatyNo) {
        this.treatyNo = treatyNo;
    }

}
