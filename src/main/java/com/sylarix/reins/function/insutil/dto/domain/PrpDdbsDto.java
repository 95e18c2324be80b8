// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDdbsDto implements java.io.Serializable {
}
