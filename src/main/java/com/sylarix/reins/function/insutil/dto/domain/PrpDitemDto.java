// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDitemDto implements java.io.Serializable {
}
