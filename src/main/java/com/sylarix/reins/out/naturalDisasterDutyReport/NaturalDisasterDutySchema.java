/*
 * Holds one class of business for the catastrophe loss liability analysis table, as its class code
 * and class name, both null until set.
 */
package com.sylarix.reins.out.naturalDisasterDutyReport;

import java.io.Serializable;

/**
 * 巨灾损失责任分析表的险类：险类代码及名称
 */
public class NaturalDisasterDutySchema implements Serializable {

    private String classCode; // 险类代码
    private String className; // 险类名称

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
