// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDcurrencyActionBase implements java.io.Serializable {
}
