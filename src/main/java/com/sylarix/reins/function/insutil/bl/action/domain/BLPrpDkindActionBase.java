// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDkindActionBase implements java.io.Serializable {
}
