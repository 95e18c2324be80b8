package com.sylarix.reins.out.mergeDanger.bl.action.domain;

import com.sylarix.reins.out.mergeDanger.dto.domain.PrpCreinsShareUnitDto;
import com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain.DBPrpCreinsShareUnit;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 *
 * <p>Title:         Reins
 * <p>Description:   数据库操作 业务逻辑层
 */
public class BLPrpCreinsShareUnitActionBase {
    private static Logger logger = Logger
            .getLogger(BLPrpCreinsShareUnitActionBase.class);

    /**
     * 新增一条记录
     *
     * @param dbManager
     *            委托dbManager管理数据库的连接和释放
     * @param prpCreinsShareUnitDto
     *            prpCreinsShareUnitDto，需要持久化的PrpCreinsShareUnitDto
     * @throws Exception
     */
    public void insert(DBManager dbManager,
            PrpCreinsShareUnitDto prpCreinsShareUnitDto) throws Exception {
        // Every method builds a new DBPrpCreinsShareUnit on the caller's dbManager and leaves
        // commit, rollback and release to the caller.
        DBPrpCreinsShareUnit dbPrpCreinsShareUnit = new DBPrpCreinsShareUnit(
                dbManager);
        dbPrpCreinsShareUnit.insert(prpCreinsShareUnitDto);
    }

    /**
     * 删除一条记录
     *
     * @param dbManager
     *            委托dbManager管理数据库的连接和释放
     * @param unitCertiNo
     *            String，试算单位单证
     * @param certiType
     *            String，单证状态 0-风险组 1-索赔组
     * @param policyNo
     *            String，保单号 赔案号
     * @param proposalNo
     *            String，投保单号 赔案号
     * @param dangerNo
     *            int，风险号码
     * @param serialNo
     *            int，序号
     * @param reinsNo
     *            int，分保安排序号
     * @throws Exception
     */
    public void delete(DBManager dbManager, String unitCertiNo,
            String certiType, String policyNo, String proposalNo,
            int dangerNo, int serialNo, int reinsNo) throws Exception {
        DBPrpCreinsShareUnit dbPrpCreinsShareUnit = new DBPrpCreinsShareUnit(
                dbManager);
        // The seven key parts are passed by position in the same order as the signature. Four are
        // Strings and three are ints, so swapping policyNo and proposalNo, or serialNo and
        // reinsNo, still compiles and addresses another row.
        dbPrpCreinsShareUnit.delete(unitCertiNo, certiType, policyNo,
                proposalNo, dangerNo, serialNo, reinsNo);
    }

    /**
     * 根据条件删除记录
     *
     * @param dbManager
     *            委托dbManager管理数据库的连接和释放
     * @param conditions
     *            查询条件
     * @throws Exception
     */
    public void deleteByConditions(DBManager dbManager, String conditions)
            throws Exception {
        DBPrpCreinsShareUnit dbPrpCreinsShareUnit = new DBPrpCreinsShareUnit(
                dbManager);
        // Unlike the queries, conditions are not checked or defaulted here. The text reaches
        // deleteByConditions exactly as given.
        dbPrpCreinsShareUnit.deleteByConditions(conditions);
    }

    /**
     * 更新一条记录
     *
     * @param dbManager
     *            委托dbManager管理数据库的连接和释放
     * @param prpCreinsShareUnitDto
     *            prpCreinsShareUnitDto，需要持久化的PrpCreinsShareUnitDto
     * @throws Exception
     */
    public void update(DBManager dbManager,
            PrpCreinsShareUnitDto prpCreinsShareUnitDto) throws Exception {
        DBPrpCreinsShareUnit dbPrpCreinsShareUnit = new DBPrpCreinsShareUnit(
                dbManager);
        dbPrpCreinsShareUnit.update(prpCreinsShareUnitDto);
    }

    /**
     * 根据主键查询记录
     *
     * @param dbManager
     *            委托dbManager管理数据库的连接和释放
     * @param unitCertiNo
     *            String，试算单位单证
     * @param certiType
     *            String，单证状态 0-风险组 1-索赔组
     * @param policyNo
     *            String，保单号 赔案号
     * @param proposalNo
     *            String，投保单号 赔案号
     * @param dangerNo
     *            int，风险号码
     * @param serialNo
     *            int，序号
     * @param reinsNo
     *            int，分保安排序号
     * @return PrpCreinsShareUnitDto 返回根据主键查询到的PrpCreinsShareUnitDto的实例.查询不到返回null
     * @throws Exception
     */
    public PrpCreinsShareUnitDto findByPrimaryKey(DBManager dbManager,
            String unitCertiNo, String certiType, String policyNo,
            String proposalNo, int dangerNo, int serialNo, int reinsNo)
            throws Exception {
        DBPrpCreinsShareUnit dbPrpCreinsShareUnit = new DBPrpCreinsShareUnit(
                dbManager);
        PrpCreinsShareUnitDto prpCreinsShareUnitDto = null;
        // The argument order must stay the same as in delete and in the signature.
        prpCreinsShareUnitDto = dbPrpCreinsShareUnit.findByPrimaryKey(
                unitCertiNo, certiType, policyNo, proposalNo, dangerNo, serialNo,
                reinsNo);
        return prpCreinsShareUnitDto;
    }

    /**
     * 根据sql条件查询记录
     *
     * @param dbManager
     *            委托dbManager管理数据库的连接和释放
     * @param conditions
     *            查询条件
     * @param pageNo
     *            int,所查询的页数，只返回pageNo页的数据
     * @param rowsPerPage
     *            int,每页的记录数量
     * @return PageRecord PageRecords实例,里面包含有一个Collection，Collection存放了一组prpCreinsShareUnitDto实例
     * @throws Exception
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions,
            int pageNo, int rowsPerPage) throws Exception {
        DBPrpCreinsShareUnit dbPrpCreinsShareUnit = new DBPrpCreinsShareUnit(
                dbManager);
        Collection collection = new ArrayList();
        // A null conditions fails at trim() with NullPointerException. Blank text such as "  "
        // becomes "1=1", so every row matches.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // The count is the full total of matching rows, not the size of this page. It is taken in
        // its own query before the page is read.
        int count = dbPrpCreinsShareUnit.getCount(SqlUtils
                .getWherePartForGetCount(conditions));
        collection = dbPrpCreinsShareUnit.findByConditions(conditions, pageNo,
                rowsPerPage);
        PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage,
                collection);
        return pageRecord;
    }

    /**
     * 根据sql条件查询记录
     *
     * @param dbManager
     *            委托dbManager管理数据库的连接和释放
     * @param conditions
     *            查询条件
     * @return Collection 返回一个记录集合，承载prpCreinsShareUnitDto实例
     * @throws Exception
     */
    public Collection findByConditions(DBManager dbManager, String conditions)
            throws Exception {
        DBPrpCreinsShareUnit dbPrpCreinsShareUnit = new DBPrpCreinsShareUnit(
                dbManager);
        Collection collection = new ArrayList();
        // Null and blank conditions are handled as in the paged query.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        collection = dbPrpCreinsShareUnit.findByConditions(conditions);
        return collection;
    }

    /**
     * 取得数据库中的记录数
     *
     * @param DBManager
     *            dbManager
     * @param conditions
     *            查询条件
     * @return int 数据库中的记录
     */
    public int getCount(DBManager dbManager, String conditions) throws Exception {
        DBPrpCreinsShareUnit dbPrpCreinsShareUnit = new DBPrpCreinsShareUnit(
                dbManager);
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // Here conditions reach getCount unchanged, without SqlUtils.getWherePartForGetCount as in
        // the paged query.
        int count = dbPrpCreinsShareUnit.getCount(conditions);
        return count;
    }
}
