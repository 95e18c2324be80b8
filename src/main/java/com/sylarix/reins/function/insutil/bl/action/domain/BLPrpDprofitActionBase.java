// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDprofitActionBase implements java.io.Serializable {
}
