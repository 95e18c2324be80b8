// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDrateUsualDto implements java.io.Serializable {
}
