// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class UtiPlstDto implements java.io.Serializable {
}
