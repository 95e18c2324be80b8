// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDrationLimitActionBase implements java.io.Serializable {
}
