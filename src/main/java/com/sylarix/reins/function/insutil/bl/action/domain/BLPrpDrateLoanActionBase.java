// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDrateLoanActionBase implements java.io.Serializable {
}
