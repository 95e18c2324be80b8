// SKELETON
package com.sylarix.reins.function.insutil.bl.facade;

public class BLPrpDcompanyFacade implements java.io.Serializable {
}
