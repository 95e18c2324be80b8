/*
 * Reads and writes rows of the FhXPayment table, mapping each row to a FhXPaymentDto with nine
 * fields; the first four fields form the key that delete, update and findByPrimaryKey match on.
 * Every method builds its SQL text in a StringBuffer, hands it to the shared DBManager, binds
 * values by position and executes it in one sequence, so placeholder order must always match
 * column order. When debug logging is on, the key-based methods also log a copy of the statement
 * with values inlined in quotes; that copy is only logged, never executed. The condition-based
 * methods append caller-supplied WHERE text as it stands.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhXPaymentDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>Title:FhXPayment DAO基础类</p>
 *
 * <p>Description: 本类封装了对数据库的插入(Insert)，删除(Delete)，更新(update)以及查询操作接口。
 * </p>
 *
 * @table FhXPayment
 * @pk treatyNo,layerNo,sectionNo,serialno
 */
public class DBFhXPaymentBase {

    /**
     * Connection wrapper supplied by the constructor and used by every method to prepare, bind and
     * execute; it is protected so subclasses can run their own statements through the same
     * manager.
     */
    protected DBManager dbManager = null;
    private static Logger logger = Logger.getLogger(DBFhXPaymentBase.class);

    public DBFhXPaymentBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 根据数据传输对象中的内容插入一条
     * @param fhXPaymentDto 提供需要插入的数据
     * @throws Exception
     */
    public void insert(FhXPaymentDto fhXPaymentDto) throws Exception {
        StringBuffer buffer = new StringBuffer(200);
        buffer.append("INSERT INTO FhXPayment (");
        buffer.append("treatyNo,");
        buffer.append("layerNo,");
        buffer.append("sectionNo,");
        buffer.append("serialno,");
        buffer.append("payDate,");
        buffer.append("currency,");
        buffer.append("payPremium,");
        buffer.append("AccNo,");
        buffer.append("flag ");
        buffer.append(") ");
        // Built only at debug level and before the placeholders are appended, so the log shows the
        // column list followed by quoted literal values; payPremium is left unquoted because it is
        // a number.
        if(logger.isDebugEnabled()) {
            StringBuffer tmpBuffer = new StringBuffer(buffer.length()*4);
            tmpBuffer.append(buffer.toString());
            tmpBuffer.append("VALUES(");
            tmpBuffer.append("'").append(fhXPaymentDto.getTreatyNo()).append("',");
            tmpBuffer.append("'").append(fhXPaymentDto.getLayerNo()).append("',");
            tmpBuffer.append("'").append(fhXPaymentDto.getSectionNo()).append("',");
            tmpBuffer.append("'").append(fhXPaymentDto.getSerialno()).append("',");
            tmpBuffer.append("'").append(fhXPaymentDto.getPayDate()).append("',");
            tmpBuffer.append("'").append(fhXPaymentDto.getCurrency()).append("',");
            tmpBuffer.append("").append(fhXPaymentDto.getPayPremium()).append(",");
            tmpBuffer.append("'").append(fhXPaymentDto.getAccNo()).append("',");
            tmpBuffer.append("'").append(fhXPaymentDto.getFlag()).append("')");
            logger.debug(tmpBuffer.toString());
        }

        // Placeholders 1 to 9 follow the column list above (treatyNo, layerNo, sectionNo,
        // serialno, payDate, currency, payPremium, AccNo, flag), and the setters below must keep
        // that same order.
        buffer.append("VALUES(?,?,?,?,?,?,?,?,?)");
        dbManager.prepareStatement(buffer.toString());
        dbManager.setString(1,fhXPaymentDto.getTreatyNo());
        dbManager.setString(2,fhXPaymentDto.getLayerNo());
        dbManager.setString(3,fhXPaymentDto.getSectionNo());
        dbManager.setString(4,fhXPaymentDto.getSerialno());
        dbManager.setDateTime(5, fhXPaymentDto.getPayDate());
        dbManager.setString(6,fhXPaymentDto.getCurrency());
        dbManager.setDouble(7, fhXPaymentDto.getPayPremium());
        dbManager.setString(8,fhXPaymentDto.getAccNo());
        dbManager.setString(9,fhXPaymentDto.getFlag());
        dbManager.executePreparedUpdate();
    }

    /** 根据数据传输对象集合，批量插入N条记录
     *  @param dtoCollection 存放FhXPaymentDto的集合
     *  @throws Exception
     */
    public void insertAll(Collection dtoCollection) throws Exception {
        StringBuffer buffer = new StringBuffer(200);
        buffer.append("INSERT INTO FhXPayment (");
        buffer.append("treatyNo,");
        buffer.append("layerNo,");
        buffer.append("sectionNo,");
        buffer.append("serialno,");
        buffer.append("payDate,");
        buffer.append("currency,");
        buffer.append("payPremium,");
        buffer.append("AccNo,");
        buffer.append("flag ");
        buffer.append(") ");
        buffer.append("VALUES(?,?,?,?,?,?,?,?,?)");
        if(logger.isDebugEnabled()) {
            logger.debug(buffer.toString());
        }
        // Prepared once for the whole collection: each element then rebinds all nine parameters
        // and is queued with addBatch, and the batch is sent in a single call after the loop; an
        // empty collection queues nothing.
        dbManager.prepareStatement(buffer.toString());

        FhXPaymentDto fhXPaymentDto;
        Iterator iterator = dtoCollection.iterator();
        while(iterator.hasNext()) {
            // Every element must be a FhXPaymentDto, since any other type throws
            // ClassCastException at this cast.
            fhXPaymentDto = (FhXPaymentDto)iterator.next();
            dbManager.setString(1,fhXPaymentDto.getTreatyNo());
            dbManager.setString(2,fhXPaymentDto.getLayerNo());
            dbManager.setString(3,fhXPaymentDto.getSectionNo());
            dbManager.setString(4,fhXPaymentDto.getSerialno());
            dbManager.setDateTime(5, fhXPaymentDto.getPayDate());
            dbManager.setString(6,fhXPaymentDto.getCurrency());
            dbManager.setDouble(7, fhXPaymentDto.getPayPremium());
            dbManager.setString(8,fhXPaymentDto.getAccNo());
            dbManager.setString(9,fhXPaymentDto.getFlag());
            dbManager.addBatch();
        }
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * 根据主键删除单条数据
     * @param treatyNo
     * @param layerNo
     * @param sectionNo
     * @param serialno
     * @throws Exception
     */
    public void delete(String treatyNo,String layerNo,String sectionNo,String serialno) throws Exception {
        StringBuffer buffer = new StringBuffer(100);
        buffer.append("DELETE FROM FhXPayment ");
        if(logger.isDebugEnabled()) {
            StringBuffer tmpBuffer = new StringBuffer(buffer.length()*4);
            tmpBuffer.append(buffer.toString());
            tmpBuffer.append("WHERE ");
            tmpBuffer.append("treatyNo=").append("'").append(treatyNo).append("' AND ");
            tmpBuffer.append("layerNo=").append("'").append(layerNo).append("' AND ");
            tmpBuffer.append("sectionNo=").append("'").append(sectionNo).append("' AND ");
            tmpBuffer.append("serialno=").append("'").append(serialno).append("'");
            logger.debug(tmpBuffer.toString());
        }
        // Matches all four key columns in this order, bound as parameters 1 to 4 below.
        buffer.append("WHERE ");
        buffer.append("treatyNo = ? And ");
        buffer.append("layerNo = ? And ");
        buffer.append("sectionNo = ? And ");
        buffer.append("serialno = ?");
        dbManager.prepareStatement(buffer.toString());
        dbManager.setString(1,treatyNo);
        dbManager.setString(2,layerNo);
        dbManager.setString(3,sectionNo);
        dbManager.setString(4,serialno);
        dbManager.executePreparedUpdate();
    }

    /**
     * 根据数据传输对象中的内容更新一条数据
     * @param  fhXPaymentDto
     * @throws Exception
     */
    public void update(FhXPaymentDto fhXPaymentDto) throws Exception {
        StringBuffer buffer = new StringBuffer(200);
        buffer.append("UPDATE FhXPayment SET ");
        buffer.append("payDate = ?, ");
        buffer.append("currency = ?, ");
        buffer.append("payPremium = ?, ");
        buffer.append("AccNo = ?, ");
        buffer.append("flag = ? ");
        // Unlike the other debug copies, this text is written out in full rather than copied from
        // buffer, so a change to the SET list must be made in both places for the log to stay
        // accurate.
        if(logger.isDebugEnabled()) {
            StringBuffer tmpBuffer = new StringBuffer(buffer.length()*4);
            tmpBuffer.append("UPDATE FhXPayment SET ");
            tmpBuffer.append("payDate = '"+fhXPaymentDto.getPayDate()+"', ");
            tmpBuffer.append("currency = '"+fhXPaymentDto.getCurrency()+"', ");
            tmpBuffer.append("payPremium = "+fhXPaymentDto.getPayPremium()+", ");
            tmpBuffer.append("AccNo = '"+fhXPaymentDto.getAccNo()+"', ");
            tmpBuffer.append("flag = '"+fhXPaymentDto.getFlag()+"' ");
            tmpBuffer.append("WHERE ");
            tmpBuffer.append("treatyNo=").append("'").append(fhXPaymentDto.getTreatyNo()).append("' AND ");
            tmpBuffer.append("layerNo=").append("'").append(fhXPaymentDto.getLayerNo()).append("' AND ");
            tmpBuffer.append("sectionNo=").append("'").append(fhXPaymentDto.getSectionNo()).append("' AND ");
            tmpBuffer.append("serialno=").append("'").append(fhXPaymentDto.getSerialno()).append("'");
            logger.debug(tmpBuffer.toString());
        }
        // The key columns come after the five SET values, so they are bound as parameters 6 to 9;
        // the key fields themselves are never changed by this method.
        buffer.append("WHERE ");
        buffer.append("treatyNo = ? And ");
        buffer.append("layerNo = ? And ");
        buffer.append("sectionNo = ? And ");
        buffer.append("serialno = ?");
        dbManager.prepareStatement(buffer.toString());

        dbManager.setDateTime(1, fhXPaymentDto.getPayDate());
        dbManager.setString(2,fhXPaymentDto.getCurrency());
        dbManager.setDouble(3, fhXPaymentDto.getPayPremium());
        dbManager.setString(4,fhXPaymentDto.getAccNo());
        dbManager.setString(5,fhXPaymentDto.getFlag());
        dbManager.setString(6,fhXPaymentDto.getTreatyNo());
        dbManager.setString(7,fhXPaymentDto.getLayerNo());
        dbManager.setString(8,fhXPaymentDto.getSectionNo());
        dbManager.setString(9,fhXPaymentDto.getSerialno());
        dbManager.executePreparedUpdate();
    }

    /**
     * 根据主键查询一条数据，并返回FhXPaymentDto对象
     * @param treatyNo
     * @param layerNo
     * @param sectionNo
     * @param serialno
     * @return
     * @throws Exception
     */
    public FhXPaymentDto findByPrimaryKey(String treatyNo,String layerNo,String sectionNo,String serialno) throws Exception {
        StringBuffer buffer = new StringBuffer(200);
        buffer.append("SELECT ");
        buffer.append("treatyNo,");
        buffer.append("layerNo,");
        buffer.append("sectionNo,");
        buffer.append("serialno,");
        buffer.append("payDate,");
        buffer.append("currency,");
        buffer.append("payPremium,");
        buffer.append("AccNo,");
        buffer.append("flag ");
        buffer.append("FROM FhXPayment ");
        if(logger.isDebugEnabled()) {
            StringBuffer tmpBuffer = new StringBuffer(buffer.length()*4);
            tmpBuffer.append(buffer.toString());
            tmpBuffer.append("WHERE ");
            tmpBuffer.append("treatyNo=").append("'").append(treatyNo).append("' AND ");
            tmpBuffer.append("layerNo=").append("'").append(layerNo).append("' AND ");
            tmpBuffer.append("sectionNo=").append("'").append(sectionNo).append("' AND ");
            tmpBuffer.append("serialno=").append("'").append(serialno).append("'");
            logger.debug(tmpBuffer.toString());
        }
        buffer.append("WHERE ");
        buffer.append("treatyNo = ? And ");
        buffer.append("layerNo = ? And ");
        buffer.append("sectionNo = ? And ");
        buffer.append("serialno = ?");
        dbManager.prepareStatement(buffer.toString());
        dbManager.setString(1,treatyNo);
        dbManager.setString(2,layerNo);
        dbManager.setString(3,sectionNo);
        dbManager.setString(4,serialno);
        ResultSet resultSet = dbManager.executePreparedQuery();

        // Stays null when no row matches, which is how a caller sees a missing key.
        FhXPaymentDto fhXPaymentDto = null;
        // 只取第一条记录
        if(resultSet.next()) {
            fhXPaymentDto = new FhXPaymentDto();

            // Result indexes 1 to 9 follow the order of the SELECT column list above.
            fhXPaymentDto.setTreatyNo(dbManager.getString(resultSet, 1));
            fhXPaymentDto.setLayerNo(dbManager.getString(resultSet, 2));
            fhXPaymentDto.setSectionNo(dbManager.getString(resultSet, 3));
            fhXPaymentDto.setSerialno(dbManager.getString(resultSet, 4));
            fhXPaymentDto.setPayDate(dbManager.getDateTime(resultSet,13, 5));
            fhXPaymentDto.setCurrency(dbManager.getString(resultSet, 6));
            fhXPaymentDto.setPayPremium(dbManager.getDouble(resultSet, 7));
            fhXPaymentDto.setAccNo(dbManager.getString(resultSet, 8));
            fhXPaymentDto.setFlag(dbManager.getString(resultSet, 9));
        }
        resultSet.close();
        return fhXPaymentDto;
    }

    /**
     * 根据传入的条件查询数据
     * @param conditions sql语句的where条件部分
     * @param pageNo 第几页 pageNo 从1开始
     * @param rowsPerPage 每页的数据条数
     * @return 存放FhXPaymentDto的集合
     * @throws Exception
     */
    public Collection findByConditions(String conditions,int pageNo,int rowsPerPage) throws Exception {
        StringBuffer buffer = new StringBuffer(200);
        buffer.append("SELECT ");
        buffer.append("treatyNo,");
        buffer.append("layerNo,");
        buffer.append("sectionNo,");
        buffer.append("serialno,");
        buffer.append("payDate,");
        buffer.append("currency,");
        buffer.append("payPremium,");
        buffer.append("AccNo,");
        buffer.append("flag ");
        buffer.append("FROM FhXPayment WHERE ");
        // conditions is appended as raw SQL right after WHERE, with no parameters bound, so it
        // must be a complete predicate on its own.
        buffer.append(conditions);
        if(logger.isDebugEnabled()) {
            logger.debug(buffer.toString());
        }
        ResultSet resultSet = dbManager.executeQuery(buffer.toString());
        // Counts only the rows read in this call, after any skipped ones.
        int currentRow = 0;
        // Pages start at 1: for pageNo 3 and rowsPerPage 10, offset 20 is passed to locate so the
        // rows of the first two pages are skipped; pageNo 1 or 0 skips nothing.
        if (pageNo > 1) {
            dbManager.locate(resultSet,(pageNo-1) * rowsPerPage);
        }

        // Initial capacity only; with rowsPerPage 0 the list simply grows as rows are added.
        Collection dtoCollection = new ArrayList(rowsPerPage);
        FhXPaymentDto fhXPaymentDto = null;
        while(resultSet.next()) {
            currentRow++;
            // When pageNo is above 0, reading stops once rowsPerPage rows are collected (for 10
            // per page, reaching the 11th row ends the loop); pageNo 0 or below disables the cap
            // and returns every remaining row.
            if(pageNo > 0 && currentRow > rowsPerPage) {
                break;
            }
            fhXPaymentDto = new FhXPaymentDto();

            fhXPaymentDto.setTreatyNo(dbManager.getString(resultSet, 1));
            fhXPaymentDto.setLayerNo(dbManager.getString(resultSet, 2));
            fhXPaymentDto.setSectionNo(dbManager.getString(resultSet, 3));
            fhXPaymentDto.setSerialno(dbManager.getString(resultSet, 4));
            fhXPaymentDto.setPayDate(dbManager.getDateTime(resultSet,13, 5));
            fhXPaymentDto.setCurrency(dbManager.getString(resultSet, 6));
            fhXPaymentDto.setPayPremium(dbManager.getDouble(resultSet, 7));
            fhXPaymentDto.setAccNo(dbManager.getString(resultSet, 8));
            fhXPaymentDto.setFlag(dbManager.getString(resultSet, 9));
            dtoCollection.add(fhXPaymentDto);
        }
        resultSet.close();
        return dtoCollection;
    }

    /**
     * 根据传入的条件查询数据
     * @param conditions sql语句的where条件部分
     * @return 存放FhXPaymentDto的集合
     * @throws Exception
     */
    public Collection findByConditions(String conditions) throws Exception {
        // pageNo 0 skips both the offset and the row cap, so every matching row is returned.
        return findByConditions(conditions,0,0);
    }

    /**
     * 根据传入的条件删除数据
     * @param conditions sql语句的where条件部分
     * @return 删除数据的数量
     * @throws Exception
     */
    public int deleteByConditions(String conditions) throws Exception {
        StringBuffer buffer = new StringBuffer(100);
        buffer.append("DELETE FROM FhXPayment WHERE ");
        buffer.append(conditions);
        if(logger.isDebugEnabled()) {
            logger.debug(buffer.toString());
        }
        // Returns the affected-row count reported by executeUpdate; as in findByConditions,
        // conditions goes in as raw SQL.
        int result = dbManager.executeUpdate(buffer.toString());
        return result;
    }

    /**
     * 根据传入的条件查询数据的数量
     * @param conditions sql语句的where条件部分
     * @return 数据的数量
     * @throws Exception
     */
    public int getCount(String conditions) throws Exception {

        // Overwritten below: count(*) without GROUP BY yields exactly one row, so a single next()
        // is enough before reading column 1.
        int result = -1;
        StringBuffer buffer = new StringBuffer(100);
        buffer.append("SELECT count(*) FROM FhXPayment WHERE ");
        buffer.append(conditions);
        if(logger.isDebugEnabled()) {
            logger.debug(buffer.toString());
        }
        ResultSet resultSet = dbManager.executeQuery(buffer.toString());
        resultSet.next();
        result = dbManager.getInt(resultSet, 1);
        resultSet.close();
        return result;
    }

}
