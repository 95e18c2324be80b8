package com.sylarix.reins.utility.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * The base also declares no serialVersionUID. Adding or removing a field changes the computed ID,
 * and instances serialized earlier then no longer deserialize.
 */
public class UtiKeyDtoBase implements Serializable {

    /**
     * 表名
     */
    private String tableName = "";

    /**
     * 字段名
     */
    private String fieldName = "";

    /**
     * 字段含义
     */
    private String fieldMeaning = "";

    /**
     * 字段长度
     */
    private double colLength = 0;

    /**
     * IDSQN表的主键
     */
    private String headID = "";

    /**
     * 标志位
     */
    private String flag = "";

    /**
     * @param tableName the tableName to set
     */
    public void setTableName(String tableName) {
        // Every String setter here goes through rightTrim; colLength is the only field stored
        // unchanged.
        this.tableName = StringUtils.rightTrim(tableName);
    }

    /**
     * @return the tableName
     */
    public String getTableName() {
        return tableName;
    }

    /**
     * @param fieldName the fieldName to set
     */
    public void setFieldName(String fieldName) {
        this.fieldName = StringUtils.rightTrim(fieldName);
    }

    /**
     * @return the fieldName
     */
    public String getFieldName() {
        return fieldName;
    }

    /**
     * @param fieldMeaning the fieldMeaning to set
     */
    public void setFieldMeaning(String fieldMeaning) {
        this.fieldMeaning = StringUtils.rightTrim(fieldMeaning);
    }

    /**
     * @return the fieldMeaning
     */
    public String getFieldMeaning() {
        return fieldMeaning;
    }

    /**
     * @param colLength the colLength to set
     */
    public void setColLength(double colLength) {
        // colLength is a double defaulting to 0. A length of 20 is stored as 20.0, and no range or
        // whole-number check is applied.
        this.colLength = colLength;
    }

    /**
     * @return the colLength
     */
    public double getColLength() {
        return colLength;
    }

    /**
     * @param headID the headID to set
     */
    public void setHeadID(String headID) {
        this.headID = StringUtils.rightTrim(headID);
    }

    /**
     * @return the headID
     */
    public String getHeadID() {
        return headID;
    }

    /**
     * @param flag the flag to set
     */
    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }

    /**
     * @return the flag
     */
    public String getFlag() {
        return flag;
    }
}
