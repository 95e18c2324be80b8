// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class UtiPseleDto implements java.io.Serializable {
}
