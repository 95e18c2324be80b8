// SKELETON
package com.sylarix.reins.function.insutil.bl.action.domain;

public class BLPrpDcarModelActionBase implements java.io.Serializable {
}
