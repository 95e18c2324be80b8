/*
 * Adds only a fixed serialVersionUID of 1L to FeoReinsWflogDtoBase and declares no instance fields
 * of its own.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * 再保流程日志（feo_reins_wflog）的DTO类。
 */
public class FeoReinsWflogDto  extends FeoReinsWflogDtoBase  implements Serializable{
    private static final long serialVersionUID = 1L;


 public FeoReinsWflogDto() {
    }


}
