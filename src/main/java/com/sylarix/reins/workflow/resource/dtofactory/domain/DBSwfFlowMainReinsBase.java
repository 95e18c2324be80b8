/*
 * Reads and writes SwfFlowMainReins rows through a DBManager supplied by the caller. Each method
 * prepares a statement on that manager, binds values by position and then executes it, so the bind
 * calls rely on the prepare made just before them in the same method. The column order is shared
 * by insert, the selects and generateDto, and must stay aligned whenever a column is added or
 * moved. The class never commits, closes or opens anything on the manager, so the connection and
 * transaction stay with the caller.
 */
package com.sylarix.reins.workflow.resource.dtofactory.domain;

import com.sylarix.reins.workflow.dto.domain.SwfFlowMainReinsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * SwfFlowMainReins 再保工作流主表的数据访问基类
 */
public class DBSwfFlowMainReinsBase {
    private static Logger logger = Logger.getLogger(DBSwfFlowMainReinsBase.class);
    //数据库管理类
    protected DBManager dbManager = null;

    /**
     * Keeps the caller's manager in a protected field, so subclasses issue their statements on the
     * same connection.
     */
    public DBSwfFlowMainReinsBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 插入一条SwfFlowMainReins记录
     */
    public void insert(SwfFlowMainReinsDto swfFlowMainReinsDto) throws Exception {
        // The eight placeholders follow the column list, and the set calls below bind positions 1
        // to 8 in that same order; the two dates go through setDateTime rather than setString.
        String statement = " Insert Into SwfFlowMainReins (FlowID, FlowName, FlowStatus, PolicyNo, CreatDate, CloseDate, ModelNo, Flag)"
                + " values(?,?,?,?,?,?,?,?)";
        dbManager.prepareStatement(statement);
        dbManager.setString(1, swfFlowMainReinsDto.getFlowID());
        dbManager.setString(2, swfFlowMainReinsDto.getFlowName());
        dbManager.setString(3, swfFlowMainReinsDto.getFlowStatus());
        dbManager.setString(4, swfFlowMainReinsDto.getPolicyNo());
        dbManager.setDateTime(5, swfFlowMainReinsDto.getCreatDate());
        dbManager.setDateTime(6, swfFlowMainReinsDto.getCloseDate());
        dbManager.setInt(7, swfFlowMainReinsDto.getModelNo());
        dbManager.setString(8, swfFlowMainReinsDto.getFlag());
        dbManager.executePreparedUpdate();
        logger.info("DBSwfFlowMainReinsBase.insert() success!");
    }

    /**
     * 根据主键删除SwfFlowMainReins记录
     */
    public void delete(String flowID) throws Exception {
        String statement = " Delete From SwfFlowMainReins Where FlowID = ?";
        dbManager.prepareStatement(statement);
        dbManager.setString(1, flowID);
        dbManager.executePreparedUpdate();
        logger.info("DBSwfFlowMainReinsBase.delete() success!");
    }

    /**
     * 更新SwfFlowMainReins记录
     */
    public void update(SwfFlowMainReinsDto swfFlowMainReinsDto) throws Exception {
        // FlowID moves to placeholder 8 because it appears in the Where clause. Every other column
        // is overwritten from the DTO, so a DTO with only some fields set writes its "" and new
        // DateTime() defaults over the stored values.
        String statement = " Update SwfFlowMainReins Set FlowName = ?, FlowStatus = ?, PolicyNo = ?, CreatDate = ?, CloseDate = ?, ModelNo = ?, Flag = ?"
                + " Where FlowID = ?";
        dbManager.prepareStatement(statement);
        dbManager.setString(1, swfFlowMainReinsDto.getFlowName());
        dbManager.setString(2, swfFlowMainReinsDto.getFlowStatus());
        dbManager.setString(3, swfFlowMainReinsDto.getPolicyNo());
        dbManager.setDateTime(4, swfFlowMainReinsDto.getCreatDate());
        dbManager.setDateTime(5, swfFlowMainReinsDto.getCloseDate());
        dbManager.setInt(6, swfFlowMainReinsDto.getModelNo());
        dbManager.setString(7, swfFlowMainReinsDto.getFlag());
        dbManager.setString(8, swfFlowMainReinsDto.getFlowID());
        dbManager.executePreparedUpdate();
        logger.info("DBSwfFlowMainReinsBase.update() success!");
    }

    /**
     * 根据主键查询SwfFlowMainReins记录, 没有时返回null
     */
    public SwfFlowMainReinsDto findByPrimaryKey(String flowID) throws Exception {
        String statement = "Select FlowID, FlowName, FlowStatus, PolicyNo, CreatDate, CloseDate, ModelNo, Flag From SwfFlowMainReins Where FlowID = ?";
        SwfFlowMainReinsDto swfFlowMainReinsDto = null;
        dbManager.prepareStatement(statement);
        dbManager.setString(1, flowID);
        ResultSet rs = dbManager.executePreparedQuery();
        // Only the first row is read, and swfFlowMainReinsDto stays null when the query returns
        // nothing.
        if (rs.next()) {
            swfFlowMainReinsDto = generateDto(rs);
        }
        rs.close();
        logger.info("DBSwfFlowMainReinsBase.findByPrimaryKey() success!");
        return swfFlowMainReinsDto;
    }

    /**
     * 根据条件查询SwfFlowMainReins记录
     * @param conditions 查询条件
     * @param pageNo 页号, 不大于0时返回全部记录
     * @param rowsPerPage 每页记录数
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        // conditions is appended verbatim after Where, so it must be a complete SQL condition (it
        // may also carry an Order By); the statement is run with executeQuery and binds no
        // parameters.
        String statement = "Select FlowID, FlowName, FlowStatus, PolicyNo, CreatDate, CloseDate, ModelNo, Flag From SwfFlowMainReins Where " + conditions;
        logger.debug(statement);
        Collection collection = new ArrayList();
        ResultSet rs = dbManager.executeQuery(statement);
        int count = 0;
        // Rows before the page are skipped through dbManager.locate only from page 2 on. For
        // example, pageNo 3 with rowsPerPage 10 passes 20, and the loop below then keeps at most
        // the next 10 rows.
        if (pageNo > 1) {
            dbManager.locate(rs, rowsPerPage * (pageNo - 1));
        }
        while (rs.next()) {
            count++;
            // count is incremented before this check, so the row that would be number rowsPerPage
            // + 1 is read but not added. When pageNo is 0 or less this check never fires and
            // rowsPerPage is ignored.
            if (pageNo > 0 && count > rowsPerPage) {
                break;
            }
            collection.add(generateDto(rs));
        }
        rs.close();
        logger.info("DBSwfFlowMainReinsBase.findByConditions() success!");
        return collection;
    }

    public Collection findByConditions(String conditions) throws Exception {
        // Page 0 disables both the skip and the limit, so every matching row is returned.
        return findByConditions(conditions, 0, 0);
    }

    /**
     * 根据条件删除SwfFlowMainReins记录
     */
    public int deleteByConditions(String conditions) throws Exception {
        String statement = "Delete From SwfFlowMainReins Where " + conditions;
        logger.debug(statement);
        // Returns the number of rows that executeUpdate reports as deleted, with conditions
        // inserted unbound as in findByConditions.
        int count = dbManager.executeUpdate(statement);
        logger.info("DBSwfFlowMainReinsBase.deleteByConditions() success!");
        return count;
    }

    /**
     * 根据条件返回SwfFlowMainReins记录个数
     */
    public int getCount(String conditions) throws Exception {
        String statement = "Select count(*) From SwfFlowMainReins Where " + conditions;
        logger.debug(statement);
        ResultSet rs = dbManager.executeQuery(statement);
        // count(*) always yields exactly one row, so the result of rs.next is not checked before
        // reading column 1.
        rs.next();
        int count = dbManager.getInt(rs, 1);
        rs.close();
        return count;
    }

    /**
     * 按查询列的顺序把当前行装入DTO
     */
    private SwfFlowMainReinsDto generateDto(ResultSet rs) throws Exception {
        // Positions 1 to 8 match the select lists in findByPrimaryKey and findByConditions;
        // changing either list means changing these indexes too.
        SwfFlowMainReinsDto swfFlowMainReinsDto = new SwfFlowMainReinsDto();
        swfFlowMainReinsDto.setFlowID(dbManager.getString(rs, 1));
        swfFlowMainReinsDto.setFlowName(dbManager.getString(rs, 2));
        swfFlowMainReinsDto.setFlowStatus(dbManager.getString(rs, 3));
        swfFlowMainReinsDto.setPolicyNo(dbManager.getString(rs, 4));
        swfFlowMainReinsDto.setCreatDate(dbManager.getDateTime(rs, 13, 5));
        swfFlowMainReinsDto.setCloseDate(dbManager.getDateTime(rs, 13, 6));
        swfFlowMainReinsDto.setModelNo(dbManager.getInt(rs, 7));
        swfFlowMainReinsDto.setFlag(dbManager.getString(rs, 8));
        return swfFlowMainReinsDto;
    }
}
