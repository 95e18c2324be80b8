// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDcarModelDto implements java.io.Serializable {
}
