// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDtypeActionBase implements java.io.Serializable {
}
