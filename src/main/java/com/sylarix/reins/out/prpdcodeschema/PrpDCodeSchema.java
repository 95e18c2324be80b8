/*
 * Holds one row of the PrpDcode code table: code type and code, Chinese and English names, a
 * replacement code, a validity status and a flag. All fields are strings that start as null, and
 * the accessors only store and return them without trimming or checking.
 */
package com.sylarix.reins.out.prpdcodeschema;

import java.io.Serializable;

/**
 * 代码表PrpDcode的一行（UICropperPFStaFacade.getQueryResult）
 */
public class PrpDCodeSchema implements Serializable {

    private String codetype; // 代码类型
    private String codecode; // 代码
    private String codecname; // 中文名称
    private String codeename; // 英文名称
    /**
     * Stored independently of codecode; nothing here checks that the two differ or that the new
     * code exists in the table.
     */
    private String newcodecode; // 新代码
    private String validstatus; // 有效状态
    private String flag; // 标志

    public String getCodetype() {
        return codetype;
    }

    public void setCodetype(String codetype) {
        this.codetype = codetype;
    }

    public String getCodecode() {
        return codecode;
    }

    public void setCodecode(String codecode) {
        this.codecode = codecode;
    }

    public String getCodecname() {
        return codecname;
    }

    public void setCodecname(String codecname) {
        this.codecname = codecname;
    }

    public String getCodeename() {
        return codeename;
    }

    public void setCodeename(String codeename) {
        this.codeename = codeename;
    }

    public String getNewcodecode() {
        return newcodecode;
    }

    public void setNewcodecode(String newcodecode) {
        this.newcodecode = newcodecode;
    }

    public String getValidstatus() {
        return validstatus;
    }

    public void setValidstatus(String validstatus) {
        this.validstatus = validstatus;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
