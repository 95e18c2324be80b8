// SKELETON
package com.sylarix.reins.account.bl.facade;

public class BLAccMainVoucherFacadeBase implements java.io.Serializable {
}
