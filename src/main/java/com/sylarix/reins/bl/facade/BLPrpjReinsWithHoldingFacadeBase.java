// SKELETON
package com.sylarix.reins.bl.facade;

public class BLPrpjReinsWithHoldingFacadeBase implements java.io.Serializable {
}
