// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class UtiPrtParDto implements java.io.Serializable {
}
