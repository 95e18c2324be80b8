// Stands in for the claim system: SwfPathLogDto.
package com.sylarix.claim.dto.domain;

import java.io.Serializable;

public class SwfPathLogDto implements Serializable {
    private int endNodeNo;
    private int startNodeNo;
    private String endNodeName = "";
    private String flag = "";
    private String flowID = "";
    private int modelNo;
    private String pathName = "";
    private int pathNo;
    private String startNodeName = "";

    public int getEndNodeNo() {
        return endNodeNo;
    }

    public void setEndNodeNo(int endNodeNo) {
        this.endNodeNo = endNodeNo;
    }

    public int getStartNodeNo() {
        return startNodeNo;
    }

    public void setStartNodeNo(int startNodeNo) {
        this.startNodeNo = startNodeNo;
    }

    public String getEndNodeName() {
        return endNodeName;
    }

    public void setEndNodeName(String endNodeName) {
        this.endNodeName = endNodeName;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFlowID() {
        return flowID;
    }

    public void setFlowID(String flowID) {
        this.flowID = flowID;
    }

    public int getModelNo() {
        return modelNo;
    }

    public void setModelNo(int modelNo) {
        this.modelNo = modelNo;
    }

    public String getPathName() {
        return pathName;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    public int getPathNo() {
        return pathNo;
    }

    public void setPathNo(int pathNo) {
        this.pathNo = pathNo;
    }

    public String getStartNodeName() {
        return startNodeName;
    }

    public void setStartNodeName(String startNodeName) {
        this.startNodeName = startNodeName;
    }
}
