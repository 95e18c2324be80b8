/*
 * Reads the PrpDcompany table, where each row names its parent company through UpperComCode, and
 * maps rows into PrpDcompanyDto through generateDto. Besides key, condition and count queries,
 * getRecursionComCode walks the parent links downward. It collects the companies matching a
 * condition and repeatedly queries for the children of each collected code. It then joins every
 * code found into a quoted, comma-separated list.
 */
package com.sylarix.reins.function.insutil.resource.dtofactory.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * PrpDcompany 机构代码表的数据访问类
 */
public class DBPrpDcompany {
    private static Logger logger = Logger.getLogger(DBPrpDcompany.class);
    //数据库管理类
    protected DBManager dbManager = null;

    public DBPrpDcompany(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 根据主键查询PrpDcompany记录, 没有时返回null
     */
    public PrpDcompanyDto findByPrimaryKey(String comCode) throws Exception {
        String statement = "Select ComCode, ComCName, ComEName, UpperComCode, ComLevel, CenterFlag, OuterPayCode, ValidStatus From PrpDcompany Where ComCode = ?";
        PrpDcompanyDto prpDcompanyDto = null;
        dbManager.prepareStatement(statement);
        dbManager.setString(1, comCode);
        ResultSet rs = dbManager.executePreparedQuery();
        if (rs.next()) {
            prpDcompanyDto = generateDto(rs);
        }
        rs.close();
        logger.info("DBPrpDcompany.findByPrimaryKey() success!");
        return prpDcompanyDto;
    }

    /**
     * 根据条件查询PrpDcompany记录
     * @param conditions 查询条件
     * @param pageNo 页号, 不大于0时返回全部记录
     * @param rowsPerPage 每页记录数
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        String statement = "Select ComCode, ComCName, ComEName, UpperComCode, ComLevel, CenterFlag, OuterPayCode, ValidStatus From PrpDcompany Where " + conditions;
        logger.debug(statement);
        Collection collection = new ArrayList();
        ResultSet rs = dbManager.executeQuery(statement);
        int count = 0;
        if (pageNo > 1) {
            // Rows of earlier pages are skipped from page 2 on; page 2 with 15 per page gives an
            // offset of 15.
            dbManager.locate(rs, rowsPerPage * (pageNo - 1));
        }
        while (rs.next()) {
            count++;
            if (pageNo > 0 && count > rowsPerPage) {
                // The row past the page size ends the loop; with pageNo 0 or less every row is
                // kept.
                break;
            }
            collection.add(generateDto(rs));
        }
        rs.close();
        logger.info("DBPrpDcompany.findByConditions() success!");
        return collection;
    }

    /**
     * Page 0 turns paging off, so all matching rows are returned.
     */
    public Collection findByConditions(String conditions) throws Exception {
        return findByConditions(conditions, 0, 0);
    }

    /**
     * 根据条件返回PrpDcompany记录个数
     */
    public int getCount(String conditions) throws Exception {
        String statement = "Select count(*) From PrpDcompany Where " + conditions;
        logger.debug(statement);
        ResultSet rs = dbManager.executeQuery(statement);
        rs.next();
        int count = dbManager.getInt(rs, 1);
        rs.close();
        return count;
    }

    /**
     * 按条件递归取机构代码, 如 condition = "comCode like '3201%'".
     * 返回满足条件的机构及其全部下级机构的代码, 形如 'a','b', 可直接用于 in 子句; 没有机构时返回空串.
     */
    public String getRecursionComCode(DBManager dbManager, String condition) throws Exception {
        // comCodes holds each code once, in the order it is reached, and becomes the result;
        // upperComCodes is the queue of codes still to visit, seeded by the condition query and
        // fed by each child query.
        java.util.List comCodes = new ArrayList();
        java.util.List upperComCodes = new ArrayList();
        // All queries here go through the dbManager argument, not the field of the same name.
        String statement = "Select ComCode From PrpDcompany Where " + condition;
        logger.debug(statement);
        ResultSet rs = dbManager.executeQuery(statement);
        while (rs.next()) {
            upperComCodes.add(dbManager.getString(rs, 1));
        }
        // The condition query is read to the end and closed before the child queries start, so the
        // method never holds two of its result sets open at once.
        rs.close();
        while (!upperComCodes.isEmpty()) {
            // Taking from the front makes the walk breadth first: the matching companies come
            // first, then their children, then grandchildren.
            String comCode = (String) upperComCodes.remove(0);
            // Null codes are dropped, and a code already collected is skipped, so a company
            // reached twice or a loop in the parent links neither repeats work nor runs forever.
            if (comCode == null || comCodes.contains(comCode)) {
                continue;
            }
            comCodes.add(comCode);
            // The ComCode <> ? test leaves out a row that is its own parent, which would otherwise
            // come back as its own child.
            dbManager.prepareStatement("Select ComCode From PrpDcompany Where UpperComCode = ? And ComCode <> ?");
            dbManager.setString(1, comCode);
            dbManager.setString(2, comCode);
            rs = dbManager.executePreparedQuery();
            while (rs.next()) {
                upperComCodes.add(dbManager.getString(rs, 1));
            }
            rs.close();
        }
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < comCodes.size(); i++) {
            if (i > 0) {
                buffer.append(",");
            }
            // Each code is wrapped in single quotes with inner quotes doubled, so codes A, B and
            // O'K give 'A','B','O''K'; with no codes the buffer stays empty and an empty string is
            // returned.
            buffer.append("'").append(((String) comCodes.get(i)).replace("'", "''")).append("'");
        }
        return buffer.toString();
    }


    /**
     * 按查询列的顺序把当前行装入DTO
     */
    private PrpDcompanyDto generateDto(ResultSet rs) throws Exception {
        PrpDcompanyDto prpDcompanyDto = new PrpDcompanyDto();
        prpDcompanyDto.setComCode(dbManager.getString(rs, 1));
        prpDcompanyDto.setComCName(dbManager.getString(rs, 2));
        prpDcompanyDto.setComEName(dbManager.getString(rs, 3));
        prpDcompanyDto.setUpperComCode(dbManager.getString(rs, 4));
        prpDcompanyDto.setComLevel(dbManager.getString(rs, 5));
        prpDcompanyDto.setCenterFlag(dbManager.getString(rs, 6));
        prpDcompanyDto.setOuterPayCode(dbManager.getString(rs, 7));
        prpDcompanyDto.setValidStatus(dbManager.getString(rs, 8));
        return prpDcompanyDto;
    }
}
