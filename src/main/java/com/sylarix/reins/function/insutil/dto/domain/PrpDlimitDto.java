// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class PrpDlimitDto implements java.io.Serializable {
}
