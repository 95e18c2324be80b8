// SKELETON
package com.sylarix.reins.utility.bl.facade;

public class BLPrpDReinsFacadeBase implements java.io.Serializable {
}
