// SKELETON
package com.sylarix.reins.utility.bl.facade;

public class BLPrpDAccountFacadeBase implements java.io.Serializable {
}
