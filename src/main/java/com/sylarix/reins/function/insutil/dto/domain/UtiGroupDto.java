// SKELETON
package com.sylarix.reins.function.insutil.dto.domain;

public class UtiGroupDto implements java.io.Serializable {
}
