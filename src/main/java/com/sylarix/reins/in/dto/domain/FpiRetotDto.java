package com.sylarix.reins.in.dto.domain;

import java.io.Serializable;

/**
 * <b>FpiRetot</b><br>
 * 再保分入再保批改改动险别表 接口费用备份表
 * 
 */
public class FpiRetotDto extends FpiRetotDtoBase implements Serializable {

}
