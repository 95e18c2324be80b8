// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDclassActionBase implements java.io.Serializable {
}
