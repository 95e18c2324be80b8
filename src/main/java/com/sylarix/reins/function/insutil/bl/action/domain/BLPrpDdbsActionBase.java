// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDdbsActionBase implements java.io.Serializable {
}
