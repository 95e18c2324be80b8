/*
 * Takes every field from PrpDAccItemDtoBase and adds none of its own.
 */
package com.sylarix.reins.utility.dto.domain;

import java.io.Serializable;


public class PrpDAccItemDto extends PrpDAccItemDtoBase implements Serializable {
}
