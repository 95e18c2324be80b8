package com.sylarix.reins.out.ui.view.formbean;

import java.util.Collection;

import org.apache.struts.action.ActionForm;

/**
 * 
 * <p>
 * 
 * 标题：汇率设定实体层
 * </p>
 * 
 */
public class ExchListForm extends ActionForm {

	/** 汇率设定列表 */
	private Collection exchRateList = null;

	/**
	 * 得到汇率设定列表
	 * 
	 * @return 汇率设定列表
	 */
	public Collection getExchRateList() {
		// Null until setExchRateList runs, and the same reference is returned.
		return exchRateList;
	}

	/**
	 * 设置汇率设定列表
	 * 
	 * @param exchRateList
	 *            设定的汇率设定列表
	 */
	public void setExchRateList(Collection exchRateList) {
		this.exchRateList = exchRateList;
	}

}
