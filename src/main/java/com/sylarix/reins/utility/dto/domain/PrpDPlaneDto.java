/*
 * Extends the plane DTO base without adding any fields or methods.
 */
package com.sylarix.reins.utility.dto.domain;

import java.io.Serializable;

public class PrpDPlaneDto extends PrpDPlaneDtoBase implements Serializable {

}
