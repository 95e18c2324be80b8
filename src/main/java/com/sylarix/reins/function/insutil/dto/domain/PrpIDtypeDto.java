// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpIDtypeDto implements java.io.Serializable {
}
