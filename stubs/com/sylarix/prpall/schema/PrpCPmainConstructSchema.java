// Stands in for the policy system (prpall): older text-typed row of table PrpCPmainConstruct (construction record of the policy copy), as the dbsvr readers give it.
package com.sylarix.prpall.schema;

import java.io.Serializable;

/**
 * Holds six construction-record fields as plain strings, dates included; each starts empty, so a
 * getter returns null only after a setter stores null.
 */
public class PrpCPmainConstructSchema implements Serializable {
    private static final long serialVersionUID = 1L;

    private String constructType = "";
    private String constructName = "";
    private String testStartDate = "";
    private String testEndDate = "";
    private String startAddDate = "";
    private String endAddDate = "";

    public String getConstructType() {
        return constructType;
    }

    public void setConstructType(String constructType) {
        this.constructType = constructType;
    }

    public String getConstructName() {
        return constructName;
    }

    public void setConstructName(String constructName) {
        this.constructName = constructName;
    }

    public String getTestStartDate() {
        return testStartDate;
    }

    public void setTestStartDate(String testStartDate) {
        this.testStartDate = testStartDate;
    }

    public String getTestEndDate() {
        return testEndDate;
    }

    public void setTestEndDate(String testEndDate) {
        this.testEndDate = testEndDate;
    }

    public String getStartAddDate() {
        return startAddDate;
    }

    public void setStartAddDate(String startAddDate) {
        this.startAddDate = startAddDate;
    }

    public String getEndAddDate() {
        return endAddDate;
    }

    public void setEndAddDate(String endAddDate) {
        this.endAddDate = endAddDate;
    }
}
