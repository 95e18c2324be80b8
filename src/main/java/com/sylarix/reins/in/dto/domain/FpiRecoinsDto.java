package com.sylarix.reins.in.dto.domain;

import java.io.Serializable;

/**
 * FpiRecoins数据对象
 */
public class FpiRecoinsDto extends FpiRecoinsDtoBase implements Serializable {
	
}
