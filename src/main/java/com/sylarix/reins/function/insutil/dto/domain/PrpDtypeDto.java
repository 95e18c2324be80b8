// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDtypeDto implements java.io.Serializable {
}
