/*
 * Adds two helpers for the PRPJPAYZBEXT table that work through a DbPool passed on each call
 * rather than through the inherited manager. getPayRefTimes computes the next serial number for a
 * payment by taking the current maximum and adding one. insert writes one row with the same eleven
 * columns. Each method prepares, executes and closes its own statement on the pool, and leaves the
 * connection to the caller.
 */
package com.sylarix.reins.payment.resource.dtofactory.domain;

import com.sylarix.reins.payment.dto.domain.PrpJpayZBExtDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.database.DbPool;

import java.sql.ResultSet;

/**
 * <p>File Name: DBPrpJpayZBExt.java</p>
 * <p>Title: 子对象PrpJpayZBExt类</p>
 * <p>Description: 子对象PrpJpayZBExt类</p>
 */
public class DBPrpJpayZBExt extends DBPrpJpayZBExtBase {

    private static Logger logger = Logger.getLogger(DBPrpJpayZBExt.class);

    /**
     * 构造函数
     */
    public DBPrpJpayZBExt() {

    }

    /**
     * 构造函数
     * @param dbManager
     */
    public DBPrpJpayZBExt(DBManager dbManager) {
        super(dbManager);
    }


    /**
     *  得到缴款冲销次数
     * @param dbPool
     * @param payNo 缴款流水号
     * @return 当前最大序号加一
     * @throws Exception
     */
    public int getPayRefTimes(DbPool dbPool, String payNo) throws Exception {
        // Finds the largest SERIALNO recorded for payNo and returns one more than it.
        String strSQL = "";
        strSQL = "SELECT MAX(SERIALNO) FROM PRPJPAYZBEXT WHERE PAYMENTNO = ?";
        dbPool.prepareStatement(strSQL);
        int index = 1;
        dbPool.setString(index++, payNo);
        int intPayRefTimes = 1;
        ResultSet rs = dbPool.executePreparedQuery();
        // MAX over no rows still returns one row holding NULL, which getInt reads as 0, so a
        // payment with no rows yields 1. A current maximum of 3 yields 4.
        if (rs.next()) {

            intPayRefTimes = rs.getInt(1);
            intPayRefTimes ++;

        }
        rs.close();
        // Both the result set and the statement are closed before returning.
        dbPool.closePreparedStatement();
        return intPayRefTimes;
    }

    /**
     * insert data to PRPJPAYZBEXT
     * @param dbpool
     * @param iprpJpayZBExtDto
     * @throws Exception
     */
    public void insert(DbPool dbpool,PrpJpayZBExtDto iprpJpayZBExtDto) throws Exception {

        // Writes to PRPJPAYZBEXT rather than the history table. Each index++ moves the setter to
        // the next placeholder, so the order of the setters must match the column list.
        String strSQL = "INSERT INTO prpjpayzbext (PAYMENTNO,SERIALNO,INPUTDATE,OPERATORCODE,CONTEXT,COMCODE,NODETYPE,NODENAME,NOTIONCODE,NOTIONNAME,FLAG)  values(?,?,?,?,?,?,?,?,?,?,?)";
        dbpool.prepareStatement(strSQL);
        int index = 1;
        dbpool.setString(index++, iprpJpayZBExtDto.getPaymentNo());
        dbpool.setInt(index++, iprpJpayZBExtDto.getSerialNo());
        dbpool.setDateTime(index++, iprpJpayZBExtDto.getInputDate());
        dbpool.setString(index++, iprpJpayZBExtDto.getOperatorCode());
        dbpool.setString(index++, iprpJpayZBExtDto.getConText());
        dbpool.setString(index++, iprpJpayZBExtDto.getComCode());
        dbpool.setString(index++, iprpJpayZBExtDto.getNodeType());
        dbpool.setString(index++, iprpJpayZBExtDto.getNodeName());
        dbpool.setString(index++, iprpJpayZBExtDto.getNotionCode());
        dbpool.setString(index++, iprpJpayZBExtDto.getNotionName());
        dbpool.setString(index++, iprpJpayZBExtDto.getFlag());
        dbpool.executePreparedUpdate();
        dbpool.closePreparedStatement();

    }

}
