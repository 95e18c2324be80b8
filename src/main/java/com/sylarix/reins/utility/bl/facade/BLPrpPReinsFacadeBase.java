// SKELETON
package com.sylarix.reins.utility.bl.facade;

public class BLPrpPReinsFacadeBase implements java.io.Serializable {
}
