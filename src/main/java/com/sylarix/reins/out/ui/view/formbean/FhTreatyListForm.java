/*
 * Holds one Collection that starts as null; the setter stores the caller's reference and the
 * getter hands back that same reference uncopied.
 */
package com.sylarix.reins.out.ui.view.formbean;

import java.util.Collection;

import org.apache.struts.action.ActionForm;

/**
 * <p>
 * 标题：合同历史值列表FORM
 * </p>
 * 
 */
public class FhTreatyListForm extends ActionForm {

    /** 合同历史值List */
    private Collection fhTreatyList = null;

    /** 设置查询返回的分入合同历史信息列表 */
    public void setFhTreatyList(Collection fhTreatyList) {
        this.fhTreatyList = fhTreatyList;
    }

    /** 取得查询返回的分入合同历史信息列表 */
    public Collection getFhTreatyList() {
        return fhTreatyList;
    }

    
}
