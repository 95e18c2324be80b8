// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDfieldExtActionBase implements java.io.Serializable {
}
