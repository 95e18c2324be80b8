// SKELETON
package com.sylarix.reins.function.insutil.bl.facade;

public class BLPrpDriskFacade implements java.io.Serializable {
}
