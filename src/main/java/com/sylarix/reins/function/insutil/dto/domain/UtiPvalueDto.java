// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class UtiPvalueDto implements java.io.Serializable {
}
