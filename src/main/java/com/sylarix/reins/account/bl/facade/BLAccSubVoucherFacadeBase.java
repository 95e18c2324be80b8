// SKELETON
package com.sylarix.reins.account.bl.facade;

public class BLAccSubVoucherFacadeBase implements java.io.Serializable {
}
