// SKELETON
package com.sylarix.reins.blsvr;

public class BLFzItem implements java.io.Serializable {
}
