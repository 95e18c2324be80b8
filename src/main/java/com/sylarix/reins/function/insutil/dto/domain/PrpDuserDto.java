// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDuserDto implements java.io.Serializable {
}
