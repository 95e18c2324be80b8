package com.sylarix.reins.common.dto.domain;

import java.io.Serializable;

/**
 * DTO类。
 *
 *
 */
public class FzTtyRlistDto extends FzTtyRlistDtoBase
    implements Serializable {

}
