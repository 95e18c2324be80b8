// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDcompanyDto implements java.io.Serializable {
}
