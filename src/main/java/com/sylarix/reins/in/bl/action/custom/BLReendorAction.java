/*
 * Works on an endorsement held as a ReendorInDto, which has a head FpiReendorDto plus item, total,
 * coins and clause lists. updReendorNo stamps one number on the head and on every child row. save,
 * approveSave and delete then key on the head's number, and the two save methods replace rows by
 * delete-then-insert through DBReendor; approveSave does the same for a RepolicyDto through
 * DBRepolicy. findByCondition turns matching head rows into full endorsements, and updatePolicy
 * rebuilds the PolicyDto tables for one NoticeNo. The class keeps no state, and each call builds
 * its own helpers and runs on the caller's DBManager.
 */
package com.sylarix.reins.in.bl.action.custom;

import com.sylarix.reins.in.bl.action.domain.BLFpiReclauseAction;
import com.sylarix.reins.in.bl.action.domain.BLFpiRecoinsAction;
import com.sylarix.reins.in.bl.action.domain.BLFpiReendorAction;
import com.sylarix.reins.in.bl.action.domain.BLFpiReitemAction;
import com.sylarix.reins.in.bl.action.domain.BLFpiRetotAction;
import com.sylarix.reins.in.dto.custom.ReendorInDto;
import com.sylarix.reins.in.dto.custom.RepolicyDto;
import com.sylarix.reins.in.dto.domain.FpiReclauseDto;
import com.sylarix.reins.in.dto.domain.FpiRecoinsDto;
import com.sylarix.reins.in.dto.domain.FpiReendorDto;
import com.sylarix.reins.in.dto.domain.FpiReitemDto;
import com.sylarix.reins.in.dto.domain.FpiRetotDto;
import com.sylarix.reins.in.resource.dtofactory.custom.DBReendor;
import com.sylarix.reins.in.resource.dtofactory.custom.DBRepolicy;
import com.sylarix.reins.out.bl.action.domain.BLFcoClauseAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoCoinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoPolicyAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoTotAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoPlanAction;
import com.sylarix.reins.out.dto.custom.PolicyDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoClause;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoCoins;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoItem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoTot;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoPlan;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 类名: BLReendorAction 类描述: 摘要修改批单处理说明
 */
public class BLReendorAction {

    /**
     * Holds no fields, so one instance can serve any number of calls.
     */
    public BLReendorAction() {
    }

    // *****处理财务变动标志*****//

    public void setFlag(ReendorInDto reendorDto, RepolicyDto repolicyDto) throws SQLException, Exception {
        // Each of the four endorsement lists is handed, together with the same-kind list from the
        // repolicy, to its own domain action. Both DTOs must be non-null because their getters are
        // called on them directly.
        String endorNo = "";
        // 储存批单的DTO
        Collection fpiReitemDtoList = reendorDto.getFpiReitemDtoList();
        // 储存批单的DTO
        Collection fpiRetotDtoList = reendorDto.getFpiRetotDtoList();
        // 储存批单的DTO
        Collection fpiRecoinsDtoList = reendorDto.getFpiRecoinsDtoList();
        Collection fpiReclauseDtoList = reendorDto.getFpiReclauseDtoList();
        // 定义主合同明细Action
        BLFpiReitemAction blFpiReitemAction = new BLFpiReitemAction();
        // 定义主合同明细总计Action
        BLFpiRetotAction blFpiRetotAction = new BLFpiRetotAction();
        // 定义主合同垫底比例Action
        BLFpiRecoinsAction blFpiRecoinsAction = new BLFpiRecoinsAction();
        // 定义主合同条款Action
        BLFpiReclauseAction blFpiReclauseAction = new BLFpiReclauseAction();
        // 摘要批单中的所有表的FINFLAG为0;
        blFpiReitemAction.setFlag(fpiReitemDtoList, repolicyDto.getFciReitemDtoList());
        blFpiRetotAction.setFlag(fpiRetotDtoList, repolicyDto.getFciRetotDtoList());
        blFpiRecoinsAction.setFlag(fpiRecoinsDtoList, repolicyDto.getFciRecoinsDtoList());
        blFpiReclauseAction.setFlag(fpiReclauseDtoList, repolicyDto.getFciReclauseDtoList());

    }

    /**
     * 添加批单号
     * 
     * @param reendorno String 批单号
     * @param reendorDto ReendorInDto 批单Dto
     * @return ReendorInDto 批单Dto 方法: 核保录入批单添加批单号。
     */
    public ReendorInDto updReendorNo(String reendorno, ReendorInDto reendorDto) throws Exception {
        // Changes the passed DTO in place and returns that same object. Each list getter must give
        // a non-null collection because iterator() is called on it, while an empty list just has
        // nothing to stamp. Example: with reendorno "E01", the head and every item, total, coins
        // and clause row end up with ReendorNo "E01".
        int i = 0;
        // 给批单重新编号
        reendorDto.getFpiReendorDto().setReendorNo(reendorno);
        // 得到批单明细List
        // 得到批单垫底比例List
        // 得到批单险别List
        Collection fpiReitemDtoList = new ArrayList();
        Collection fpiRetotDtoList = new ArrayList();
        Collection fpiRecoinsDtoList = new ArrayList();
        Collection fpiReclauseDtoList = new ArrayList();
        fpiReitemDtoList = reendorDto.getFpiReitemDtoList();
        fpiRetotDtoList = reendorDto.getFpiRetotDtoList();
        fpiRecoinsDtoList = reendorDto.getFpiRecoinsDtoList();
        fpiReclauseDtoList = reendorDto.getFpiReclauseDtoList();

        // 得到批单明细Iterator
        // 得到批单垫底比例Iterator
        // 得到批单险别Iterator
        Iterator itreitem = fpiReitemDtoList.iterator();
        Iterator itrecoins = fpiRecoinsDtoList.iterator();
        Iterator itretot = fpiRetotDtoList.iterator();
        Iterator itreclause = fpiReclauseDtoList.iterator();
        // 添加批单号到批单明细中
        FpiReitemDto fpiReitemDto = null;
        while (itreitem.hasNext()) {
            fpiReitemDto = (FpiReitemDto) itreitem.next();
            fpiReitemDto.setReendorNo(reendorno);
        }
        // 赋批单明细给批单IN
        reendorDto.setFpiReitemDtoList(fpiReitemDtoList);
        // 添加批单号到批单总记录中
        FpiRetotDto fpiRetotDto = null;
        while (itretot.hasNext()) {
            fpiRetotDto = (FpiRetotDto) itretot.next();
            fpiRetotDto.setReendorNo(reendorno);
        }
        // 赋批单总记录给批单IN
        reendorDto.setFpiRetotDtoList(fpiRetotDtoList);
        // 添加批单号到批单垫底比例中
        FpiRecoinsDto fpiRecoinsDto = null;
        while (itrecoins.hasNext()) {
            fpiRecoinsDto = (FpiRecoinsDto) itrecoins.next();
            fpiRecoinsDto.setReendorNo(reendorno);
        }
        // 赋批单垫底比例给批单IN
        reendorDto.setFpiRecoinsDtoList(fpiRecoinsDtoList);
        // 添加批单号到批单险别中
        FpiReclauseDto fpiReclauseDto = null;
        while (itreclause.hasNext()) {
            fpiReclauseDto = (FpiReclauseDto) itreclause.next();
            fpiReclauseDto.setReendorNo(reendorno);
        }
        // 赋批单险别给批单IN
        reendorDto.setFpiReclauseDtoList(fpiReclauseDtoList);
        // The set calls above put the same collections back, so the object returned is the
        // argument itself.
        return (reendorDto);
    }

    /**
     * 保存单证
     * 
     * @param reendorDto ReendorInDto 批单Dto
     * @param dbManager DBManager 数据库操作管理对象
     * @return void 方法: 保存批单到该险种的最新状态。
     */
    public void save(ReendorInDto reendorDto, DBManager dbManager) throws SQLException, Exception {
        // The number is read from the head, so it must be set before this call, as updReendorNo
        // does. Deleting before inserting lets a repeat save with the same number replace what was
        // stored.
        DBReendor dbReendor = new DBReendor();
        // 取得批单的编号
        String reendorNo = reendorDto.getFpiReendorDto().getReendorNo();
        // 将以前的记录删除
        dbReendor.delete(reendorNo, dbManager);
        // 将最新的记录插入
        dbReendor.insert(reendorDto, dbManager);

    }

    /**
     * 根据单证编号查询出单证信息
     * 
     * @param reendorNo String 批单号
     * @param dbManager DBManager 数据库操作管理对象
     * @return ReendorInDto 批单Dto 方法: 根据批单编号查询出单证。
     */
    public ReendorInDto findByPrimaryKey(String reendorNo, DBManager dbManager) throws SQLException, Exception {
        // Returns whatever DBReendor builds for the number, unchanged; findByCondition calls this
        // once for each match.
        DBReendor dbReendor = new DBReendor();
        ReendorInDto reendorDto = dbReendor.findByPrimaryKey(reendorNo, dbManager);
        return reendorDto;
    }

    /**
     * 根据批单号删除单证
     * 
     * @param reendorNo String 批单号
     * @param dbManager DBManager 数据库操作管理对象
     * @return void 方法: 根据批单编号删除单证。
     */
    public void delete(String reendorNo, DBManager dbManager) throws SQLException, Exception {
        // Removal goes by endorsement number only, and the repolicy is left as it is.
        DBReendor dbReendor = new DBReendor();
        dbReendor.delete(reendorNo, dbManager);
    }

    /**
     * 保存批单
     * 
     * @param reendorDto ReendorInDto 批单Dto
     * @param repolicyDto RepolicyDto 险种Dto
     * @param dbManager DBManager 数据库操作管理对象
     * @return void 方法: 核批批单,改变险种表单证状态和批单更新到险种。
     */
    public void approveSave(ReendorInDto reendorDto, RepolicyDto repolicyDto, DBManager dbManager) throws SQLException,
            Exception {
        // Both numbers are read before any write. The endorsement is replaced first and the
        // repolicy second, each by delete then insert on the same DBManager. If any endorsement
        // step throws, the repolicy is not touched.
        DBReendor dbReendor = new DBReendor();
        DBRepolicy dbRepolicy = new DBRepolicy();
        // 取得批单的编号
        String reendorNo = reendorDto.getFpiReendorDto().getReendorNo();
        // 取得险种的编号
        String repolicyNo = repolicyDto.getFciRepolicyDto().getRepolicyNo();
        // 将以前的记录删除
        dbReendor.delete(reendorNo, dbManager);
        // 将最新的记录插入批单
        dbReendor.insert(reendorDto, dbManager);
        // 从险种中删除以前的数据
        dbRepolicy.delete(repolicyNo, dbManager);
        // 将最新的记录插入险种
        dbRepolicy.insert(repolicyDto, dbManager);

    }

    /**
     * Runs the condition through BLFpiReendorAction to get head rows, then reloads each full
     * endorsement by its number, with one lookup per row; the result keeps the order of the head
     * rows. A null result gives an empty list. Example: three matching heads give three
     * findByPrimaryKey calls and a list of three ReendorInDto.
     */
    public Collection findByCondition(String conditions, DBManager dbManager) throws SQLException, Exception {
        ReendorInDto reendorDto = null;
        Collection reendorList = new ArrayList();

        Collection fpiReendorList = null;
        Iterator iterator = null;
        FpiReendorDto fpiReendorDto = new FpiReendorDto();

        fpiReendorList = new BLFpiReendorAction().findByConditions(dbManager, conditions);

        if (fpiReendorList != null) {
            iterator = fpiReendorList.iterator();
            while (iterator.hasNext()) {
                fpiReendorDto = (FpiReendorDto) iterator.next();
                reendorDto = new ReendorInDto();
                reendorDto = findByPrimaryKey(fpiReendorDto.getReendorNo(), dbManager);
                reendorList.add(reendorDto);
            }

        }
        return reendorList;
    }

    /**
     * 批单审核通过后更新分出保单信息
     * 
     * @param dbManager
     * @param policyDto
     * @return void
     * @throws SQLException
     * @throws Exception
     */
    public void updatePolicy(DBManager dbManager, PolicyDto policyDto) throws SQLException, Exception {
        // Nothing happens when the PolicyDto has no head, since every child table is keyed by the
        // head's NoticeNo. Doubling each single quote keeps a NoticeNo such as A'1 inside the
        // literal as 'A''1', and a null NoticeNo becomes the text null through String.valueOf.
        String conditions = "";
        if (policyDto.getFcoPolicyDto() == null) {
            return;
        }
        // 拼装更新条件，单引号转义
        conditions = " NoticeNo = '"
                + String.valueOf(policyDto.getFcoPolicyDto().getNoticeNo()).replace("'", "''") + "'";
        // 删除原有数据
        new BLFcoItemAction().deleteByConditions(dbManager, conditions);
        // All five child tables are cleared with the same condition before the head is updated.
        // After the reinserts below, each table holds only the rows now in the DTO.
        new BLFcoTotAction().deleteByConditions(dbManager, conditions);
        new BLFcoClauseAction().deleteByConditions(dbManager, conditions);
        new BLFcoCoinsAction().deleteByConditions(dbManager, conditions);
        new BLFsoPlanAction().deleteByConditions(dbManager, conditions);

        // 更新分出保单数据
        new BLFcoPolicyAction().update(dbManager, policyDto.getFcoPolicyDto());
        // 插入最新的分出保单信息
        if (policyDto.getFcoItemDtoList() != null && policyDto.getFcoItemDtoList().size() > 0) {
            // Runs only for a non-empty list. A null or empty list leaves the item table with no
            // rows for this NoticeNo after the delete above, and the same holds for the four lists
            // that follow.
            new DBFcoItem(dbManager).insertAll(policyDto.getFcoItemDtoList());
        }
        if (policyDto.getFcoTotDtoList() != null && policyDto.getFcoTotDtoList().size() > 0) {
            new DBFcoTot(dbManager).insertAll(policyDto.getFcoTotDtoList());
        }
        if (policyDto.getFcoClauseDtoList() != null && policyDto.getFcoClauseDtoList().size() > 0) {
            new DBFcoClause(dbManager).insertAll(policyDto.getFcoClauseDtoList());
        }
        if (policyDto.getFcoCoinsDtoList() != null && policyDto.getFcoCoinsDtoList().size() > 0) {
            new DBFcoCoins(dbManager).insertAll(policyDto.getFcoCoinsDtoList());
        }
        if (policyDto.getFsoPlanDtoList() != null && policyDto.getFsoPlanDtoList().size() > 0) {
            new DBFsoPlan(dbManager).insertAll(policyDto.getFsoPlanDtoList());
        }
    }

}
