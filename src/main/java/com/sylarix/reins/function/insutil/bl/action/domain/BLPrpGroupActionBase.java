// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpGroupActionBase implements java.io.Serializable {
}
