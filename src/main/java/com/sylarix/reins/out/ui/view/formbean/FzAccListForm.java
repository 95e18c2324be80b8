/*
 * Form bean carrying one raw collection of list rows, null until set and returned exactly as
 * stored.
 */
package com.sylarix.reins.out.ui.view.formbean;

import java.util.Collection;

import org.apache.struts.action.ActionForm;

/**
 * 内容： 列表主表form
 */
public class FzAccListForm extends ActionForm{
    private Collection fzAccList=null;
    
    public void setFzAccList(Collection fzAccList) {
        this.fzAccList = fzAccList;
    }
    public Collection getFzAccList() {
        return fzAccList;
    }
}
