package com.sylarix.reins.in.bl.action.custom;

import com.sylarix.reins.in.dto.custom.RepayDto;
import com.sylarix.reins.in.dto.domain.FliReitemDto;
import com.sylarix.reins.in.dto.domain.FliRepayDto;
import com.sylarix.reins.in.dto.domain.FliRetotDto;
import com.sylarix.reins.in.resource.dtofactory.custom.DBRepay;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFliRepay;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 类名: BLRepayAction
 */
public class BLRepayAction {

    /**
     * 得到利益未清金额
     * 
     * @param fliRepayDto --理赔分入数据Dto
     * @param dbManager --事务控制对象
     * @return 利益未清金额，当前固定为0
     */
    public double getOutStanding(FliRepayDto fliRepayDto, DBManager dbManager) throws SQLException, Exception {
        double dblOutstanding = 0.0;
        DBFliRepay dbFliRepay = new DBFliRepay(dbManager);
        BLRepayAction blRepayAction = new BLRepayAction();
        return dblOutstanding;
    }

    // 更新理赔分入处理
    /**
     * 保存赔案
     * 
     * @param repayDto RepayDto 赔案DTO
     * @param dbManager DBManager 数据库管理对象
     * @return
     * @throws SQLException
     * @throws Exception
     */
    public void save(RepayDto repayDto, DBManager dbManager) throws SQLException, Exception {
        // Replace, not merge: rows stored under the header's repay number are deleted, then the
        // whole DTO is inserted, so rows dropped from the DTO are lost. The header must already
        // carry its number.
        DBRepay dbRepay = new DBRepay();
        // 取得赔案号
        String repayNo = repayDto.getFliRepayDto().getRepayNo();
        // 将以前的记录删除
        dbRepay.delete(repayNo, dbManager);
        // 将最新的记录插入
        dbRepay.insert(repayDto, dbManager);
    }

    /**
     * 添加赔案号
     * 
     * @param repayno String 赔案号
     * @param repayDto RepayDto 赔案Dto
     * @return RepayDto 赔案Dto 方法: 核保录入赔案添加赔案号。
     */
    public RepayDto updRepayNo(String repayno, RepayDto repayDto) throws Exception {
        int i = 0;
        repayDto.getFliRepayDto().setRepayNo(repayno);
        Collection fliRetotDtoList = new ArrayList();
        Collection fliReitemDtoList = new ArrayList();

        // These are the DTO's own lists, so the loops below renumber its rows in place without
        // setting the lists back. Only the total and item rows are renumbered, and a null list
        // fails at iterator().
        fliRetotDtoList = repayDto.getFliRetotDtoList();
        fliReitemDtoList = repayDto.getFliReitemDtoList();

        Iterator itretot = fliRetotDtoList.iterator();
        Iterator itreitem = fliReitemDtoList.iterator();
        FliReitemDto fliReitemDto = null;
        while (itreitem.hasNext()) {
            fliReitemDto = (FliReitemDto) itreitem.next();
            fliReitemDto.setRepayNo(repayno);
        }

        FliRetotDto fliRetotDto = null;
        while (itretot.hasNext()) {
            fliRetotDto = (FliRetotDto) itretot.next();
            fliRetotDto.setRepayNo(repayno);
        }
        // This is the same instance that was passed in, already renumbered.
        return (repayDto);
    }

    /**
     * 
     * 根据赔案号
     * 
     * 查询出单证
     * 
     * @param repayNo String 赔案号
     * @param dbManager DBManager 数据库操作管理对象
     * @return RepayDto 赔案Dto 方法: 根据赔案号查询出单证。
     */
    public RepayDto findByPrimaryKey(String repayNo, DBManager dbManager) throws SQLException, Exception {
        DBRepay dbRepay = new DBRepay();
        RepayDto repayDto = dbRepay.findByPrimaryKey(repayNo, dbManager);
        return repayDto;
    }

    /**
     * 
     * 根据赔案号删除单证
     * 
     * @param repayNo String 赔案号
     * @param dbManager DBManager 数据库操作管理对象
     * @return void 方法: 根据赔案号删除分入单证。
     */
    public void delete(String repayNo, DBManager dbManager) throws SQLException, Exception {
        DBRepay dbRepay = new DBRepay();
        dbRepay.delete(repayNo, dbManager);
    }

    /**
     * 核赔保存，更新分入理赔数据
     * 
     * @param FliRepayDto --分入理赔数据Dto
     * @param dbManager --事务控制对象
     * @return 无
     * @throws Exception
     */
    public void approveSave(FliRepayDto FliRepayDto, DBManager dbManager) throws Exception {
        // Only the FliRepay header row is updated. Total and item rows stay as stored, unlike
        // save, which replaces everything under the repay number.
        DBFliRepay dbFliRepay = new DBFliRepay(dbManager);
        // 更新fliRepay表
        dbFliRepay.update(FliRepayDto);
    }
}
