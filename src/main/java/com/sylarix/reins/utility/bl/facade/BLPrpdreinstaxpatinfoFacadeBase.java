// SKELETON
package com.sylarix.reins.utility.bl.facade;

public class BLPrpdreinstaxpatinfoFacadeBase implements java.io.Serializable {
}
