/*
 * Adds only a serialVersionUID to FeoReinsVerifyDtoBase; every field and accessor is inherited.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * 再保审核（feo_reins_verify）的DTO类。
 */
public class FeoReinsVerifyDto extends FeoReinsVerifyDtoBase implements Serializable {
    private static final long serialVersionUID = FeoReinsVerifyDto.class.getName().hashCode();

    public FeoReinsVerifyDto() {
    }
}
