// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDclauseKindDto implements java.io.Serializable {
}
