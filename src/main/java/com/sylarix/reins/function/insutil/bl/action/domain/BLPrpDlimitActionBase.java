// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDlimitActionBase implements java.io.Serializable {
}
