// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDrationDto implements java.io.Serializable {
}
