// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDclauseDto implements java.io.Serializable {
}
