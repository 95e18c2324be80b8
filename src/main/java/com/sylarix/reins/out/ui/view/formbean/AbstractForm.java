package com.sylarix.reins.out.ui.view.formbean;

import org.apache.struts.action.ActionForm;

/**
 * Struts form bean base of the query forms.
 */
public abstract class AbstractForm extends ActionForm {
}
