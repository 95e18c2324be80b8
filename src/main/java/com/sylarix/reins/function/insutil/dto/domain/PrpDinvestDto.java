// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDinvestDto implements java.io.Serializable {
}
