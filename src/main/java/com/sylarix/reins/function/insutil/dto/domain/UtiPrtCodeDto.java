// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class UtiPrtCodeDto implements java.io.Serializable {
}
