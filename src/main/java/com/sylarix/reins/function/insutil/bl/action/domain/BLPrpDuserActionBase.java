// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDuserActionBase implements java.io.Serializable {
}
