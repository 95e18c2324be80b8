// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDrationLimitDto implements java.io.Serializable {
}
