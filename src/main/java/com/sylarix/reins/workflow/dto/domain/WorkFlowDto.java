/*
 * Bundles everything one workflow step has to save. Four boolean flags (create, update, submit,
 * close) each sit beside the DTOs or lists that hold the rows for that action, and checkClose and
 * status sit beside them. Nothing in the class links a flag to its payload: setting a flag leaves
 * the matching objects null until they are set too, and setting an object leaves the flag false.
 * Readers should therefore check both. All objects are stored and returned by reference.
 */
package com.sylarix.reins.workflow.dto.domain;

import com.sylarix.claim.dto.domain.SwfPathLogDto;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 工作流一次处理要保存的内容
 */
public class WorkFlowDto implements Serializable {
    private static final long serialVersionUID = 1L;
    /** 是否创建流程 */
    private boolean create = false;
    /** 创建的流程主表 */
    private SwfFlowMainReinsDto createSwfFlowMainDto = null;
    /** 创建的首节点日志 */
    private SwfLogReinsDto createSwfLogReinsDto = null;
    /** 是否更新节点 */
    private boolean update = false;
    /** 更新的节点日志 */
    private SwfLogReinsDto updateSwfLogReinsDto = null;
    /** 更新的第二个节点日志 */
    private SwfLogReinsDto updateSwfLogReins2Dto = null;
    /** 是否提交 */
    private boolean submit = false;
    /** 提交生成的节点日志 */
    private ArrayList submitSwfLogDtoList = null;
    /** 提交生成的路径日志 */
    private ArrayList<SwfPathLogDto> submitSwfPathLogDtoList = null;
    /** 是否结束流程 */
    private boolean close = false;
    /** 结束的流程主表 */
    private SwfFlowMainReinsDto closeSwfFlowMainDto = null;
    /** 流程已结束时的检查处理 */
    private boolean checkClose = false;
    /** 处理状态(9 没有下一节点) */
    private String status = "";

    public void setCreate(boolean create) {
        this.create = create;
    }

    public boolean getCreate() {
        return create;
    }

    public void setCreateSwfFlowMainDto(SwfFlowMainReinsDto createSwfFlowMainDto) {
        this.createSwfFlowMainDto = createSwfFlowMainDto;
    }

    public SwfFlowMainReinsDto getCreateSwfFlowMainDto() {
        return createSwfFlowMainDto;
    }

    /**
     * The first node log of a new flow, kept by reference; its logNo and flowID are whatever the
     * caller assigned, since nothing here derives them from createSwfFlowMainDto.
     */
    public void setCreateSwfLogReinsDto(SwfLogReinsDto createSwfLogReinsDto) {
        this.createSwfLogReinsDto = createSwfLogReinsDto;
    }

    public SwfLogReinsDto getCreateSwfLogReinsDto() {
        return createSwfLogReinsDto;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public boolean getUpdate() {
        return update;
    }

    public void setUpdateSwfLogReinsDto(SwfLogReinsDto updateSwfLogReinsDto) {
        this.updateSwfLogReinsDto = updateSwfLogReinsDto;
    }

    public SwfLogReinsDto getUpdateSwfLogReinsDto() {
        return updateSwfLogReinsDto;
    }

    /**
     * A second node log to update in the same step; it stays null unless set and is independent of
     * both the update flag and updateSwfLogReinsDto.
     */
    public void setUpdateSwfLogReins2Dto(SwfLogReinsDto updateSwfLogReins2Dto) {
        this.updateSwfLogReins2Dto = updateSwfLogReins2Dto;
    }

    public SwfLogReinsDto getUpdateSwfLogReins2Dto() {
        return updateSwfLogReins2Dto;
    }

    public void setSubmit(boolean submit) {
        this.submit = submit;
    }

    public boolean getSubmit() {
        return submit;
    }

    /**
     * A raw ArrayList with no element type, unlike the path-log list below, which is typed to
     * SwfPathLogDto; both stay null until set.
     */
    public void setSubmitSwfLogDtoList(ArrayList submitSwfLogDtoList) {
        this.submitSwfLogDtoList = submitSwfLogDtoList;
    }

    public ArrayList getSubmitSwfLogDtoList() {
        return submitSwfLogDtoList;
    }

    public void setSubmitSwfPathLogDtoList(ArrayList<SwfPathLogDto> submitSwfPathLogDtoList) {
        this.submitSwfPathLogDtoList = submitSwfPathLogDtoList;
    }

    public ArrayList<SwfPathLogDto> getSubmitSwfPathLogDtoList() {
        return submitSwfPathLogDtoList;
    }

    public void setClose(boolean close) {
        this.close = close;
    }

    public boolean getClose() {
        return close;
    }

    public void setCloseSwfFlowMainDto(SwfFlowMainReinsDto closeSwfFlowMainDto) {
        this.closeSwfFlowMainDto = closeSwfFlowMainDto;
    }

    public SwfFlowMainReinsDto getCloseSwfFlowMainDto() {
        return closeSwfFlowMainDto;
    }

    /**
     * Independent of close and closeSwfFlowMainDto, so it can be true while no flow-main DTO is
     * present.
     */
    public void setCheckClose(boolean checkClose) {
        this.checkClose = checkClose;
    }

    public boolean getCheckClose() {
        return checkClose;
    }

    /**
     * The only field here passed through StringUtils.rightTrim; it defaults to "" rather than
     * null.
     */
    public void setStatus(String status) {
        this.status = StringUtils.rightTrim(status);
    }

    public String getStatus() {
        return status;
    }
}
