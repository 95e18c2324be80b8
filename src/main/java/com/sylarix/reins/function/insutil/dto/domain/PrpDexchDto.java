// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDexchDto implements java.io.Serializable {
}
