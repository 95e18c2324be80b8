// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDshipActionBase implements java.io.Serializable {
}
