// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpMaxUseActionBase implements java.io.Serializable {
}
