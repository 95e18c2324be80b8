// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDStatiTypeActionBase implements java.io.Serializable {
}
