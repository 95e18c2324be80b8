// SKELETON
package com.sylarix.reins.utility.bl.facade;

public class BLNoInitFacade implements java.io.Serializable {
}
