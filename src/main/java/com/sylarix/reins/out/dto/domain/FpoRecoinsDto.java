/*
 * Adds nothing to FpoRecoinsDtoBase except a public no-argument constructor.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class FpoRecoinsDto extends FpoRecoinsDtoBase implements Serializable {
    public FpoRecoinsDto() {

    }
}
