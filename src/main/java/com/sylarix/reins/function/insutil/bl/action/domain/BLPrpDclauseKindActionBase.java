// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDclauseKindActionBase implements java.io.Serializable {
}
