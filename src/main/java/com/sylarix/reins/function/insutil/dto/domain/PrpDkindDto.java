// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDkindDto implements java.io.Serializable {
}
