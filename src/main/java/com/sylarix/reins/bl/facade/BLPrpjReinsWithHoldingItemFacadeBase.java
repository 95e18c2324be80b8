// SKELETON
package com.sylarix.reins.bl.facade;

public class BLPrpjReinsWithHoldingItemFacadeBase implements java.io.Serializable {
}
