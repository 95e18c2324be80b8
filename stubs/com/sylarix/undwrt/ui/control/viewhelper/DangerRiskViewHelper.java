// Stands in for the underwriting system (cession trial engine): the danger risk evaluation page.
package com.sylarix.undwrt.ui.control.viewhelper;

import javax.servlet.http.HttpServletRequest;

/** A plain stand-in (see BLReinsAction): the engine's evaluation input is not kept. */
public class DangerRiskViewHelper {

    public void DangerRiskRequestToDto(HttpServletRequest request) throws Exception {
    }
}
