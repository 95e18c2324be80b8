// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class UtiPrtFormDto implements java.io.Serializable {
}
