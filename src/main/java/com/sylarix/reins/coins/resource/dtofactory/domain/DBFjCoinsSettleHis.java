/*
 * Maps rows of the FjCoinsSettleHis table to FjCoinsSettleHisDto objects and back, working through
 * a DbPool handed to each call rather than through the DBManager given to the constructor.
 * findByConditions runs a caller-built query and reads columns by name. update rewrites the
 * second-approval and send fields of one row, keyed by settle number and serial number.
 * getPayRefTimes yields the next serial number for a settle number, and insert writes every
 * column, serial number included, exactly as the DTO holds it. A new history entry gets a fresh
 * serial number only if the caller stores one in the DTO, for instance from getPayRefTimes, before
 * calling insert.
 */
package com.sylarix.reins.coins.resource.dtofactory.domain;

import com.sylarix.reins.coins.dto.domain.FjCoinsSettleHisDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.database.DbPool;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import javax.naming.NamingException;

/**
 * Domain - Data Access 对象实现: FjCoinsSettleHis
 */
public class DBFjCoinsSettleHis extends DBFjCoinsSettleHisBase {
	private static Logger logger = Logger.getLogger(DBFjCoinsSettleHis.class);

	public DBFjCoinsSettleHis() {
		super();
	}

	/**
	 * 构造函数
	 * 
	 * @param dbManager
	 */
	public DBFjCoinsSettleHis(DBManager dbManager) {
		super(dbManager);
	}

	/**
	 * <p>
	 * Title: findByConditions
	 * </p>
	 * <p>
	 * Description: 根据条件集合查询数据, 返回一个DTO集合
	 * </p>
	 * 
	 * @param dbpool
	 * @param strSQL
	 * @return fjCoinsSettleHisDtoSet
	 * @throws SQLException
	 * @throws NamingException
	 */
	public Collection findByConditions(DbPool dbpool, String strSQL) throws SQLException, NamingException {

		// An empty result yields an empty list, never null, and rows keep the order in which the
		// query returns them.
		final Collection fjCoinsSettleHisDtoSet = new ArrayList();
		// strSQL is run as given, so it must be a complete query whose result contains every
		// column name read below; a missing name makes the matching getter throw SQLException.
		ResultSet rs = dbpool.query(strSQL);

		FjCoinsSettleHisDto fjCoinsSettleHisDto = null;

		// Each row gets its own DTO. Under JDBC, getDouble and getInt turn SQL NULL into 0, so a
		// null amount or serialno cannot be told apart from zero here.
		while (rs.next()) {
			fjCoinsSettleHisDto = new FjCoinsSettleHisDto();
			fjCoinsSettleHisDto.setSettleNo(rs.getString("SettleNo"));
			fjCoinsSettleHisDto.setSettleType(rs.getString("SettleType"));
			fjCoinsSettleHisDto.setPayCode(rs.getString("PayCode"));
			fjCoinsSettleHisDto.setPayName(rs.getString("PayName"));
			fjCoinsSettleHisDto.setCurrency(rs.getString("Currency"));
			fjCoinsSettleHisDto.setSettleValue(rs.getDouble("SettleValue"));
			fjCoinsSettleHisDto.setBank(rs.getString("Bank"));
			fjCoinsSettleHisDto.setAddr(rs.getString("Addr"));
			fjCoinsSettleHisDto.setAccountName(rs.getString("AccountName"));
			fjCoinsSettleHisDto.setAccounts(rs.getString("Accounts"));
			fjCoinsSettleHisDto.setSettleFlag(rs.getString("SettleFlag"));
			fjCoinsSettleHisDto.setPayMode(rs.getString("PayMode"));
			fjCoinsSettleHisDto.setVoucherNo(rs.getString("VoucherNo"));
			fjCoinsSettleHisDto.setBankComm(rs.getDouble("BankComm"));
			fjCoinsSettleHisDto.setOperatorCode(rs.getString("OperatorCode"));
			// Date columns are fetched as strings and each is converted through the DateTime
			// constructor, so the parsing follows DateTime's rules, not the JDBC driver's.
			fjCoinsSettleHisDto.setOperateDate(new DateTime(rs.getString("OperateDate")));
			fjCoinsSettleHisDto.setApprover1Code(rs.getString("Approver1Code"));
			fjCoinsSettleHisDto.setApprove1Date(new DateTime(rs.getString("Approve1Date")));
			fjCoinsSettleHisDto.setApprover2Code(rs.getString("Approver2Code"));
			fjCoinsSettleHisDto.setApprove2Date(new DateTime(rs.getString("Approve2Date")));
			fjCoinsSettleHisDto.setSendFlag(rs.getString("SendFlag"));
			fjCoinsSettleHisDto.setSenderCode(rs.getString("SenderCode"));
			fjCoinsSettleHisDto.setSendDate(new DateTime(rs.getString("SendDate")));
			fjCoinsSettleHisDto.setRemarks(rs.getString("Remarks"));
			fjCoinsSettleHisDto.setFlag(rs.getString("Flag"));
			fjCoinsSettleHisDto.setMarginValue(rs.getDouble("MarginValue"));
			fjCoinsSettleHisDto.setAccVoucherNo(rs.getString("AccVoucherNo"));
			fjCoinsSettleHisDto.setProvinceCode(rs.getString("ProvinceCode"));
			fjCoinsSettleHisDto.setCityCode(rs.getString("CityCode"));
			fjCoinsSettleHisDto.setAccountType(rs.getString("AccountType"));
			fjCoinsSettleHisDto.setAccountFlag(rs.getString("AccountFlag"));
			fjCoinsSettleHisDto.setBankType(rs.getString("BankType"));
			fjCoinsSettleHisDto.setNtPlanFee(rs.getDouble("NtPlanFee"));
			fjCoinsSettleHisDto.setVaTax(rs.getDouble("VaTax"));
			fjCoinsSettleHisDto.setInvoiceFlag(rs.getString("InvoiceFlag"));
			fjCoinsSettleHisDto.setIsTax(rs.getString("IsTax"));
			fjCoinsSettleHisDto.setOtherTax(rs.getDouble("OtherTax"));
			fjCoinsSettleHisDto.setSumConstructionFee(rs.getDouble("SumConstructionFee"));
			fjCoinsSettleHisDto.setSumEducationFee(rs.getDouble("SumEducationFee"));
			fjCoinsSettleHisDto.setSumPlaceEducationFee(rs.getDouble("SumPlaceEducationFee"));
			fjCoinsSettleHisDto.setLCenterCode(rs.getString("LCenterCode"));
			fjCoinsSettleHisDto.setSerialno(rs.getInt("serialno"));
			
			fjCoinsSettleHisDtoSet.add(fjCoinsSettleHisDto);
		}
		rs.close();
		return fjCoinsSettleHisDtoSet;
	}
	
	/**
	 * Rewrites only Approve2Date, Approver2Code, SendFlag and VoucherNo, and every other column of
	 * the row stays as it is. The row is chosen by settleNo together with serialno, so other
	 * history entries of the same settle number are untouched. The affected row count is not
	 * checked, so a key that matches nothing changes nothing and raises no error.
	 */
	public void update(DbPool dbpool, FjCoinsSettleHisDto dto) throws Exception  {

		StringBuffer sql = new StringBuffer(200);
		sql.append("UPDATE FjCoinsSettleHis SET ");
		sql.append("Approve2Date = ?, ");
		sql.append("Approver2Code = ?, ");
		sql.append("SendFlag = ?, ");
		sql.append("VoucherNo = ? ");
		sql.append("WHERE ");
		sql.append("settleNo = ? and ");
		sql.append("serialno=? ");
		dbpool.prepareInnerStatement(sql.toString());

		// i walks the placeholders from 1 in the order they appear in the statement: the four SET
		// values, then settleNo, then serialno. Reordering the appends above needs the same
		// reordering here.
		int i = 1;
		dbpool.setDateTime(i++, dto.getApprove2Date());
		dbpool.setString(i++, dto.getApprover2Code());
		dbpool.setString(i++, dto.getSendFlag());
		dbpool.setString(i++, dto.getVoucherNo());
		dbpool.setString(i++, dto.getSettleNo());
		dbpool.setInt(i++, dto.getSerialno());
		
		dbpool.executePreparedUpdate();
		dbpool.closePreparedStatement();
	}
	
	/**
	 * Returns the serial number the next history entry of iSchema's settle number should take,
	 * which is the highest existing serialno plus one; for example, existing entries 1, 2 and 3
	 * give 4.
	 */
	public int getPayRefTimes(DbPool db, FjCoinsSettleHisDto iSchema) throws Exception{
		
		String strsql = "";
		strsql = "SELECT MAX(serialno) FROM FJCOINSSETTLEHIS WHERE SETTLENO=?";
		db.prepareStatement(strsql);
		
		int i = 1;
		db.setString(i++, iSchema.getSettleNo());
		
		// MAX without GROUP BY always returns one row. With no matching entries its value is SQL
		// NULL, which getInt reads as 0, so the first entry gets 1. The starting value 1 only
		// stands if no row comes back at all.
		int count = 1;
		ResultSet rs = db.executePreparedQuery();
		if(rs.next()){
			count = rs.getInt(1);
			count++;
		}
		rs.close();
		db.closePreparedStatement();

		return count;
	}
	
	/**
	 * Writes one full row of 42 columns. Each value is bound by position, so the setters below
	 * must follow the column list one to one; adding a column means adding a name, a placeholder
	 * and a setter at the same place.
	 */
	public void insert(DbPool dbpool, FjCoinsSettleHisDto fjCoinsSettleHisDto) throws Exception {

		String sqlStatement = "INSERT INTO FjCoinsSettleHis (settleNo,settleType,payCode,payName,currency,settleValue,bank,addr,accountName,accounts,settleFlag,payMode,voucherNo,bankComm,operatorCode,operateDate,approver1Code,approve1Date,approver2Code,approve2Date,sendFlag,senderCode,sendDate,remarks,flag,marginValue,accVoucherNo,provinceCode,cityCode,accountType,accountFlag,bankType,ntPlanFee,vaTax,invoiceFlag,isTax,otherTax,sumConstructionFee,sumEducationFee,sumPlaceEducationFee,lCenterCode, serialno ) "
				+ " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

		dbpool.prepareStatement(sqlStatement);

		int i = 1;
		dbpool.setString(i++, fjCoinsSettleHisDto.getSettleNo());
		dbpool.setString(i++, fjCoinsSettleHisDto.getSettleType());
		dbpool.setInt(i++, fjCoinsSettleHisDto.getPayCode());
		dbpool.setInt(i++, fjCoinsSettleHisDto.getPayName());
		dbpool.setString(i++, fjCoinsSettleHisDto.getCurrency());
		dbpool.setDouble(i++, fjCoinsSettleHisDto.getSettleValue());
		dbpool.setString(i++, fjCoinsSettleHisDto.getBank());
		dbpool.setString(i++, fjCoinsSettleHisDto.getAddr());
		dbpool.setString(i++, fjCoinsSettleHisDto.getAccountName());
		dbpool.setString(i++, fjCoinsSettleHisDto.getAccounts());
		dbpool.setString(i++, fjCoinsSettleHisDto.getSettleFlag());
		dbpool.setString(i++, fjCoinsSettleHisDto.getPayMode());
		dbpool.setString(i++, fjCoinsSettleHisDto.getVoucherNo());
		dbpool.setDouble(i++, fjCoinsSettleHisDto.getBankComm());
		dbpool.setString(i++, fjCoinsSettleHisDto.getOperatorCode());
		dbpool.setDateTime(i++, fjCoinsSettleHisDto.getOperateDate());
		dbpool.setString(i++, fjCoinsSettleHisDto.getApprover1Code());
		dbpool.setDateTime(i++, fjCoinsSettleHisDto.getApprove1Date());
		dbpool.setString(i++, fjCoinsSettleHisDto.getApprover2Code());
		dbpool.setDateTime(i++, fjCoinsSettleHisDto.getApprove2Date());
		dbpool.setString(i++, fjCoinsSettleHisDto.getSendFlag());
		dbpool.setString(i++, fjCoinsSettleHisDto.getSenderCode());
		dbpool.setDateTime(i++, fjCoinsSettleHisDto.getSendDate());
		dbpool.setString(i++, fjCoinsSettleHisDto.getRemarks());
		dbpool.setString(i++, fjCoinsSettleHisDto.getFlag());
		dbpool.setDouble(i++, fjCoinsSettleHisDto.getMarginValue());
		dbpool.setString(i++, fjCoinsSettleHisDto.getAccVoucherNo());
		dbpool.setString(i++, fjCoinsSettleHisDto.getProvinceCode());
		dbpool.setString(i++, fjCoinsSettleHisDto.getCityCode());
		dbpool.setString(i++, fjCoinsSettleHisDto.getAccountType());
		dbpool.setString(i++, fjCoinsSettleHisDto.getAccountFlag());
		dbpool.setString(i++, fjCoinsSettleHisDto.getBankType());
		dbpool.setDouble(i++, fjCoinsSettleHisDto.getNtPlanFee());
		dbpool.setDouble(i++, fjCoinsSettleHisDto.getVaTax());
		dbpool.setString(i++, fjCoinsSettleHisDto.getInvoiceFlag());
		dbpool.setString(i++, fjCoinsSettleHisDto.getIsTax());
		dbpool.setDouble(i++, fjCoinsSettleHisDto.getOtherTax());
		dbpool.setDouble(i++, fjCoinsSettleHisDto.getSumConstructionFee());
		dbpool.setDouble(i++, fjCoinsSettleHisDto.getSumEducationFee());
		dbpool.setDouble(i++, fjCoinsSettleHisDto.getSumPlaceEducationFee());
		dbpool.setString(i++, fjCoinsSettleHisDto.getLCenterCode());
		// serialno is taken from the DTO as is and nothing here computes it, so whatever settleNo
		// and serialno pair the caller set is written unchanged.
		dbpool.setInt(i++, fjCoinsSettleHisDto.getSerialno());

		dbpool.executePreparedUpdate();
		dbpool.closePreparedStatement();
	}
}
