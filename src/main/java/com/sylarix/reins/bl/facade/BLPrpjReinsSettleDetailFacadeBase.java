// SKELETON
package com.sylarix.reins.bl.facade;

public class BLPrpjReinsSettleDetailFacadeBase implements java.io.Serializable {
}
