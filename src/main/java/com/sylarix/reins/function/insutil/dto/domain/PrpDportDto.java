// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDportDto implements java.io.Serializable {
}
