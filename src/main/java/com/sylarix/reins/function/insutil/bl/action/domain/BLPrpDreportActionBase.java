// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDreportActionBase implements java.io.Serializable {
}
