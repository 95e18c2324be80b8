// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDcodeRiskActionBase implements java.io.Serializable {
}
