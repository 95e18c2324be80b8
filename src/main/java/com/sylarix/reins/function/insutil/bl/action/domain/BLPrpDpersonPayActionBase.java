// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDpersonPayActionBase implements java.io.Serializable {
}
