// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDcustomerDto implements java.io.Serializable {
}
