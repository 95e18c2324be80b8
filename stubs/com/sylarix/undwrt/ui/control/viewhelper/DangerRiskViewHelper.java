// Stands in for the underwriting system (cession trial engine): the danger risk evaluation page.
package com.sylarix.undwrt.ui.control.viewhelper;

import javax.servlet.http.HttpServletRequest;

/** The evaluation page's form sends no danger risks (only operateType), so there is nothing to read into the engine. */
public class DangerRiskViewHelper {

    public void DangerRiskRequestToDto(HttpServletRequest request) throws Exception {
    }
}
