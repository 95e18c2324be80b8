/*
 * Manages one repolicy held as a RepolicyDto, which has a head FciRepolicyDto with total, coins,
 * item and clause lists. UpdRepolicyNo copies one number onto the head and every child. save,
 * findByPrimaryKey and delete go through DBRepolicy keyed on that number, and save replaces rows
 * by delete then insert. approveSave instead updates only the head row through DBFciRepolicy. No
 * state is kept between calls.
 */
package com.sylarix.reins.in.bl.action.custom;

import com.sylarix.reins.in.dto.custom.RepolicyDto;
import com.sylarix.reins.in.dto.domain.FciReclauseDto;
import com.sylarix.reins.in.dto.domain.FciRecoinsDto;
import com.sylarix.reins.in.dto.domain.FciReitemDto;
import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.in.dto.domain.FciRetotDto;
import com.sylarix.reins.in.resource.dtofactory.custom.DBRepolicy;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFciRepolicy;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 类名: BLRepolicyAction
 */
public class BLRepolicyAction {
    // 更新分入险种处理
    /**
     * 更新险种
     * 
     * @param repolicyDto RepolicyDto 险种DTO
     * @param dbManager DBManager 数据库管理对象
     * @return
     * @throws SQLException
     * @throws Exception
     */
    public void save(RepolicyDto repolicyDto, DBManager dbManager) throws SQLException, Exception {
        // Deleting by the head's number before inserting lets a repeat save replace the stored
        // repolicy. The number must already be set on the head, as UpdRepolicyNo does.
        DBRepolicy dbRepolicy = new DBRepolicy();
        // 取得险种的编号
        String repolicyNo = repolicyDto.getFciRepolicyDto().getRepolicyNo();
        // 将以前的记录删除
        dbRepolicy.delete(repolicyNo, dbManager);
        // 将最新的记录插入
        dbRepolicy.insert(repolicyDto, dbManager);
    }

    /**
     * 添加险种号
     * 
     * @param repolicyno String 险种号
     * @param repolicyDto RepolicyDto 险种Dto
     * @return RepolicyDto 方法: 核保录入险种添加险种号。
     */
    public RepolicyDto UpdRepolicyNo(String repolicyno, RepolicyDto repolicyDto) throws Exception {
        // Changes the passed DTO in place and returns it. Each of the four list getters must give
        // a non-null collection since iterator() is called on it, and an empty list simply stamps
        // nothing. Example: with repolicyno "R7", the head and each total, coins, item and clause
        // row all carry "R7" afterwards.
        int i = 0;
        // 给险种重新编号
        repolicyDto.getFciRepolicyDto().setRepolicyNo(repolicyno);
        // 得到险种明细List
        // 得到险种垫底比例List
        // 得到险种险别List
        // 得到险种总计List
        Collection fciRetotDtoList = new ArrayList();
        Collection fciRecoinsDtoList = new ArrayList();
        Collection fciReitemDtoList = new ArrayList();
        Collection fciReclauseDtoList = new ArrayList();

        fciRetotDtoList = repolicyDto.getFciRetotDtoList();
        fciRecoinsDtoList = repolicyDto.getFciRecoinsDtoList();
        fciReitemDtoList = repolicyDto.getFciReitemDtoList();
        fciReclauseDtoList = repolicyDto.getFciReclauseDtoList();

        // 得到险种明细Iterator
        // 得到险种垫底比例Iterator
        // 得到险种险别Iterator
        Iterator itrecoins = fciRecoinsDtoList.iterator();
        Iterator itretot = fciRetotDtoList.iterator();
        Iterator itreitem = fciReitemDtoList.iterator();
        Iterator itreclause = fciReclauseDtoList.iterator();
        // 添加险种号到险种明细中
        FciReitemDto fciReitemDto = null;
        while (itreitem.hasNext()) {
            fciReitemDto = (FciReitemDto) itreitem.next();
            fciReitemDto.setRepolicyNo(repolicyno);
        }
        // 添加险种号到险种险别中
        FciReclauseDto fciReclauseDto = null;
        while (itreclause.hasNext()) {
            fciReclauseDto = (FciReclauseDto) itreclause.next();
            fciReclauseDto.setRepolicyNo(repolicyno);
        }
        // 添加险种号到险种总计中
        FciRetotDto fciRetotDto = null;
        while (itretot.hasNext()) {
            fciRetotDto = (FciRetotDto) itretot.next();
            fciRetotDto.setRepolicyNo(repolicyno);
        }
        // 添加险种号到险种垫底比例中
        FciRecoinsDto fciRecoinsDto = null;
        while (itrecoins.hasNext()) {
            fciRecoinsDto = (FciRecoinsDto) itrecoins.next();
            fciRecoinsDto.setRepolicyNo(repolicyno);
        }
        return (repolicyDto);
    }

    /**
     * 
     * 根据险种号
     * 
     * 查询出险种
     * 
     * @param repolicyNo String 险种号
     * @param dbManager DBManager 数据库操作管理对象
     * @return RepolicyDto 险种Dto 方法: 根据险种编号查询出险种。
     */
    public RepolicyDto findByPrimaryKey(String repolicyNo, DBManager dbManager) throws SQLException, Exception {
        // Gives back what DBRepolicy builds for the number, unchanged.
        DBRepolicy dbRepolicy = new DBRepolicy();
        RepolicyDto repolicyDto = dbRepolicy.findByPrimaryKey(repolicyNo, dbManager);
        return repolicyDto;
    }

    /**
     * 
     * 根据险种号删除险种
     * 
     * @param repolicyNo String 险种号
     * @param dbManager DBManager 数据库操作管理对象
     * @return void 方法: 根据险种编号删除分入险种。
     */
    public void delete(String repolicyNo, DBManager dbManager) throws SQLException, Exception {
        // Removes only through DBRepolicy by number; no endorsement rows are touched here.
        DBRepolicy dbRepolicy = new DBRepolicy();
        dbRepolicy.delete(repolicyNo, dbManager);
    }

    /**
     * 核批，更新分入险种数据
     * 
     * @param fciRepolicyDto --分入险种数据Dto
     * @param dbManager --事务控制对象
     * @return
     * @throws Exception
     */
    public void approveSave(FciRepolicyDto fciRepolicyDto, DBManager dbManager) throws Exception {
        // Only the head row is written, through update. Unlike save, the child lists of a
        // RepolicyDto are not involved.
        DBFciRepolicy dbFciRepolicy = new DBFciRepolicy(dbManager);
        // 更新险种表
        dbFciRepolicy.update(fciRepolicyDto);
    }

}
