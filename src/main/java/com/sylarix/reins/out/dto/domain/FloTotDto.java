package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**   
 * Description of table  '涉外分出赔案汇总' ---> 实体类  
 */
public class FloTotDto extends FloTotDtoBase implements Serializable{
}
