package com.sylarix.reins.in.dto.domain;

import java.io.Serializable;

/**
 * FliRetot数据对象
 */
public class FliRetotDto extends FliRetotDtoBase implements Serializable {
}
