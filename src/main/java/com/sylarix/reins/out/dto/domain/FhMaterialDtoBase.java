/*
 * Holds one attachment record for a reinsurance bill as a serializable bean. It ties a treaty
 * number and serial number to a stored file's names, path and type and to the operator. String
 * setters pass values through StringUtils.rightTrim, serialNo and operateDate are stored as given,
 * and getters return fields unchanged.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * 再保账单附属资料
 */
public class FhMaterialDtoBase implements Serializable
{

    /**
     * Derived from the hash of the class name, so renaming or moving the class changes it and
     * stops previously serialized instances from being read.
     */
    private static final long serialVersionUID = FhMaterialDtoBase.class.getName().hashCode();

    private String treatyNo = "";

    private int serialNo = 0;

    private String fileDesc = "";

    /**
     * sysFileName and fileName are separate fields, and nothing links them to each other or to
     * filePath, so any full path built from them is put together by the caller.
     */
    private String sysFileName = "";

    private String fileName = "";

    private String filePath = "";

    private String fileType = "";

    private String operatorCode = "";

    /**
     * A new DateTime is created for each instance, so operateDate starts non-null. setOperateDate
     * replaces it by reference and keeps a null argument as null.
     */
    private DateTime operateDate = new DateTime();

    private String flag = "";

    public FhMaterialDtoBase()
    {
    }

    public void setTreatyNo(String treatyNo)
    {
        this.treatyNo = StringUtils.rightTrim(treatyNo);//合同编号
    }

    public String getTreatyNo()
    {
        return treatyNo;
    }

    public void setSerialNo(int serialNo)
    {
        this.serialNo = serialNo;//序列号
    }

    public int getSerialNo()
    {
        return serialNo;
    }

    public void setFileDesc(String fileDesc)
    {
        this.fileDesc = StringUtils.rightTrim(fileDesc);//文档描述
    }

    public String getFileDesc()
    {
        return fileDesc;
    }

    public void setSysFileName(String sysFileName)
    {
        this.sysFileName = StringUtils.rightTrim(sysFileName);//系统文件名称
    }

    public String getSysFileName()
    {
        return sysFileName;
    }

    public void setFileName(String fileName)
    {
        this.fileName = StringUtils.rightTrim(fileName);//真实文件名称
    }

    public String getFileName()
    {
        return fileName;
    }

    public void setFilePath(String filePath)
    {
        this.filePath = StringUtils.rightTrim(filePath);//文件路径
    }

    public String getFilePath()
    {
        return filePath;
    }

    public void setFileType(String fileType)
    {
        this.fileType = StringUtils.rightTrim(fileType);//文件类型
    }

    public String getFileType()
    {
        return fileType;
    }

    public void setOperatorCode(String operatorCode)
    {
        this.operatorCode = StringUtils.rightTrim(operatorCode);//操作员
    }

    public String getOperatorCode()
    {
        return operatorCode;
    }

    public void setOperateDate(DateTime operateDate)
    {
        this.operateDate = operateDate;//操作日期
    }

    public DateTime getOperateDate()
    {
        return operateDate;
    }

    public void setFlag(String flag)
    {
        this.flag = StringUtils.rightTrim(flag);//有效标识
    }

    public String getFlag()
    {
        return flag;
    }
}
