// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDrateCondDto implements java.io.Serializable {
}
