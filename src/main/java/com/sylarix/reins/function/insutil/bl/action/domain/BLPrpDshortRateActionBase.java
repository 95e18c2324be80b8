// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDshortRateActionBase implements java.io.Serializable {
}
