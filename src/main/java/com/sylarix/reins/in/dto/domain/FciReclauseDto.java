/*
 * Declares nothing itself; all fields and accessors are inherited from FciReclauseDtoBase.
 */
package com.sylarix.reins.in.dto.domain;

import java.io.Serializable;

public class FciReclauseDto extends FciReclauseDtoBase implements Serializable {
}
