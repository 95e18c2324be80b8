// SKELETON
package com.sylarix.reins.utility.bl.facade;

public class BLPrpPAccountFacadeBase implements java.io.Serializable {
}
