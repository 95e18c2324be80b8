// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDpersonPayDto implements java.io.Serializable {
}
