// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class UtiPfieldDto implements java.io.Serializable {
}
