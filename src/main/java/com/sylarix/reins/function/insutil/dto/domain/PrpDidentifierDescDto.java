// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDidentifierDescDto implements java.io.Serializable {
}
