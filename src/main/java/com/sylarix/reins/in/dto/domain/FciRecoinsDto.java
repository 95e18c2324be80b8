/*
 * Adds no members; every field and accessor comes from FciRecoinsDtoBase.
 */
package com.sylarix.reins.in.dto.domain;

import java.io.Serializable;

public class FciRecoinsDto extends FciRecoinsDtoBase implements Serializable {
}
