// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpMaxUseDto implements java.io.Serializable {
}
