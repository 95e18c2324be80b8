// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDinvestActionBase implements java.io.Serializable {
}
