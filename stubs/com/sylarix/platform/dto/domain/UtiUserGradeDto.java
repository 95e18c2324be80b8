// Stands in for the platform (users, log-in, grades, menus, code tables): UtiUserGradeDto.
package com.sylarix.platform.dto.domain;

import java.io.Serializable;

public class UtiUserGradeDto implements Serializable {
    private String gradeCode = "";

    public String getGradeCode() {
        return gradeCode;
    }

    public void setGradeCode(String gradeCode) {
        this.gradeCode = gradeCode;
    }
}
