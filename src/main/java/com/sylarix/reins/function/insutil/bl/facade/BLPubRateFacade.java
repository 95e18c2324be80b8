// SKELETON
package com.sylarix.reins.function.insutil.bl.facade;

public class BLPubRateFacade implements java.io.Serializable {
}
