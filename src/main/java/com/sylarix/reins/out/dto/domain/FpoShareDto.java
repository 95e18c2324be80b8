/*
 * Adds one text property, mode, to the FpoShareDtoBase record; it starts as "" and is stored and
 * returned unchanged.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class FpoShareDto extends FpoShareDtoBase implements Serializable {

    private static final long serialVersionUID = 1L;

    private String mode = "";

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return this.mode;
    }
}
