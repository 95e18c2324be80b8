// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDriskDto implements java.io.Serializable {
}
