// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDclauseActionBase implements java.io.Serializable {
}
