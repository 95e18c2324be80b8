// Stands in for the function system (insutil code tables): company actions (only instantiated by the callers).
package com.sylarix.function.insutil.bl.action.domain;

public class BLPrpDcompanyAction {
}
