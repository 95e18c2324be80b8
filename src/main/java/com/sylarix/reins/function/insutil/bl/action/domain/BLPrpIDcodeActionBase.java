// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpIDcodeActionBase implements java.io.Serializable {
}
