/*
 * Concrete plane DTO adding no members to what FcoPlaneDtoBase provides.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * 航空保单定义
 */
public class FcoPlaneDto extends FcoPlaneDtoBase implements Serializable {
    public FcoPlaneDto() {
    }

}
