// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLUtiMenuActionBase implements java.io.Serializable {
}
