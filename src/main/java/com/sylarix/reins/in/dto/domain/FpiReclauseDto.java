package com.sylarix.reins.in.dto.domain;

import java.io.Serializable;

/**
 * FpiReclause数据对象
 */
public class FpiReclauseDto extends FpiReclauseDtoBase implements Serializable {

}
