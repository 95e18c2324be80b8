// Stands in for the platform (users, log-in, grades, menus, code tables): SwfModelUseDto.
package com.sylarix.platform.dto.domain;

import java.io.Serializable;

public class SwfModelUseDto implements Serializable {
    private int modelNo;

    public int getModelNo() {
        return modelNo;
    }

    public void setModelNo(int modelNo) {
        this.modelNo = modelNo;
    }
}
