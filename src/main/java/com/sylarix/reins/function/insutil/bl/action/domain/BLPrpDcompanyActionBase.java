// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDcompanyActionBase implements java.io.Serializable {
}
