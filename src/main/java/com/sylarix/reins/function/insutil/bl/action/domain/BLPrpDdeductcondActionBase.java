// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDdeductcondActionBase implements java.io.Serializable {
}
