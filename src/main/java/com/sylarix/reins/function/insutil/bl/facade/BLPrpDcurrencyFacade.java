// SKELETON
package com.sylarix.reins.function.insutil.bl.facade;

public class BLPrpDcurrencyFacade implements java.io.Serializable {
}
