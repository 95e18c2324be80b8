// SKELETON
package com.sylarix.reins.blsvr;

public class BLPrpDreins implements java.io.Serializable {
}
