// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDStatiTypeDto implements java.io.Serializable {
}
