// SKELETON
package com.sylarix.reins.blsvr;

public class BLFzAcc implements java.io.Serializable {
}
