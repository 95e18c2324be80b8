/*
 * Reads and writes FjCoinsSettle settlement records over two access paths. findByConditions and
 * update work on a DbPool that the caller passes in, while queryJSD_XY uses the inherited
 * dbManager. findByConditions maps every settlement column by name. update rewrites the
 * second-approval, send and voucher fields of one settlement. queryJSD_XY totals settlement values
 * per payee and key fields for printing.
 */
package com.sylarix.reins.coins.resource.dtofactory.domain;

import com.sylarix.reins.coins.dto.domain.FjCoinsSettleDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.database.DbPool;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import javax.naming.NamingException;

public class DBFjCoinsSettle extends DBFjCoinsSettleBase
{
  private static Logger logger = Logger.getLogger(DBFjCoinsSettle.class);




  /**
   * Calls the base constructor without a DBManager. The DbPool-based methods do not need one, but
   * queryJSD_XY reads dbManager.
   */
  public DBFjCoinsSettle()
  {
  }

  public DBFjCoinsSettle(DBManager aDBManager)
  {
    super(aDBManager);
  }
  
	/**
	 * strSQL is executed exactly as given. It must return every column read below by name, or the
	 * ResultSet lookup throws SQLException.
	 */
	public Collection findByConditions(DbPool dbPool, String strSQL)
	throws SQLException, NamingException {
		Collection c = new ArrayList();
		ResultSet rst = dbPool.query(strSQL);
		FjCoinsSettleDto dto = null;
		while (rst.next()) {
		dto = new FjCoinsSettleDto();
		dto.setSettleNo(rst.getString("SettleNo"));
		dto.setSettleType(rst.getString("SettleType"));
		dto.setPayCode(rst.getString("PayCode"));
		dto.setPayName(rst.getString("PayName"));
		dto.setCurrency(rst.getString("Currency"));
		// getDouble returns 0 for SQL NULL, so a missing amount reads the same as zero.
		dto.setSettleValue(rst.getDouble("SettleValue"));
		dto.setBank(rst.getString("Bank"));
		dto.setAddr(rst.getString("Addr"));
		dto.setAccountName(rst.getString("AccountName"));
		dto.setAccounts(rst.getString("Accounts"));
		dto.setSettleFlag(rst.getString("SettleFlag"));
		dto.setPayMode(rst.getString("PayMode"));
		dto.setVoucherNo(rst.getString("VoucherNo"));
		dto.setBankComm(rst.getDouble("BankComm"));
		dto.setOperatorCode(rst.getString("OperatorCode"));
		// Date columns are read as strings and parsed by DateTime, so a NULL column passes null to
		// the DateTime constructor.
		dto.setOperateDate(new DateTime(rst.getString("OperateDate")));
		dto.setApprover1Code(rst.getString("Approver1Code"));
		dto.setApprove1Date(new DateTime(rst.getString("Approve1Date")));
		dto.setApprover2Code(rst.getString("Approver2Code"));
		dto.setApprove2Date(new DateTime(rst.getString("Approve2Date")));
		dto.setSendFlag(rst.getString("SendFlag"));
		dto.setSenderCode(rst.getString("SenderCode"));
		dto.setSendDate(new DateTime(rst.getString("SendDate")));
		dto.setRemarks(rst.getString("Remarks"));
		dto.setFlag(rst.getString("Flag"));
		dto.setMarginValue(rst.getDouble("MarginValue"));
		dto.setAccVoucherNo(rst.getString("AccVoucherNo"));
		dto.setProvinceCode(rst.getString("ProvinceCode"));
		dto.setCityCode(rst.getString("CityCode"));
		dto.setAccountType(rst.getString("AccountType"));
		dto.setAccountFlag(rst.getString("AccountFlag"));
		dto.setBankType(rst.getString("BankType"));
		dto.setNtPlanFee(rst.getDouble("NtPlanFee"));
		dto.setVaTax(rst.getDouble("VaTax"));
		dto.setInvoiceFlag(rst.getString("InvoiceFlag"));
		
		dto.setIsTax(rst.getString("IsTax"));
		dto.setOtherTax(rst.getDouble("OtherTax"));
		dto.setSumConstructionFee(rst.getDouble("SumConstructionFee"));
		dto.setSumEducationFee(rst.getDouble("SumEducationFee"));
		dto.setSumPlaceEducationFee(rst.getDouble("SumPlaceEducationFee"));
		dto.setLCenterCode(rst.getString("LCenterCode"));
		c.add(dto);
		}
		rst.close();
		return c;
		}  

  /**
   * Only Approve2Date, Approver2Code, SendFlag and VoucherNo are written. The other DTO fields are
   * ignored, and the row is chosen by settleNo.
   */
  public void update(DbPool dbPool, FjCoinsSettleDto aFjCoinsSettleDto)
		throws Exception {
		StringBuffer strSQL = new StringBuffer(200);
		strSQL.append("UPDATE FjCoinsSettle SET ");
		strSQL.append("Approve2Date = ?, ");
		strSQL.append("Approver2Code = ?, ");

		strSQL.append("SendFlag = ?, ");
		strSQL.append("VoucherNo = ? ");
		strSQL.append("WHERE ");
		strSQL.append("settleNo = ?");

		dbPool.prepareInnerStatement(strSQL.toString());
		// Parameters are bound from 1 in statement order: the four SET values first, then settleNo
		// for the WHERE clause.
		int index = 1;
		dbPool.setDateTime(index++, aFjCoinsSettleDto.getApprove2Date());
		dbPool.setString(index++, aFjCoinsSettleDto.getApprover2Code());
		dbPool.setString(index++, aFjCoinsSettleDto.getSendFlag());
		dbPool.setString(index++, aFjCoinsSettleDto.getVoucherNo());
		dbPool.setString(index++, aFjCoinsSettleDto.getSettleNo());

		dbPool.executePreparedUpdate();
		// The prepared statement lives inside dbPool. Prepare, bind, execute and close must
		// therefore run in this order on the same pool.
		dbPool.closePreparedStatement();
	}

	/**
	 * 打印结算计划条件查询.
	 * <p>
	 * Description: 打印结算计划条件查询.
	 * </p>
	 * 
	 * @param strWherePart
	 *            - strWherePart
	 */
	public Collection queryJSD_XY(String strWherePart)
			throws SQLException, Exception {
		Collection c = new ArrayList();
		FjCoinsSettleDto dto = null;

		// Every non-summed column is grouped, so each output row is one combination of settleNo,
		// payee, currency, operator, date, flag and centre, with settlevalue summed as payreffee.
		StringBuffer strSQL = new StringBuffer(
				"Select settleNo,payCode,payName, Sum(settlevalue) as payreffee,"
						+ "currency,operatorCode,operateDate,settleflag,lcentercode ");
		strSQL.append("From FjCoinsSettle Where ");
		// strWherePart sits between WHERE and GROUP BY, so it must be a bare condition with no
		// GROUP BY or ORDER BY of its own.
		strSQL.append(strWherePart);
		strSQL.append(" Group By settleNo,payCode,currency,operatorCode,operateDate,payName,settleflag,lcentercode");
		strSQL.append(" Order By settleNo,payCode,operateDate,currency,lcentercode ");
		String str=strSQL.toString();
		ResultSet rst = dbManager.executeQuery(strSQL.toString());
		while (rst.next()) {
			dto = new FjCoinsSettleDto();
			// Reads are positional and follow the SELECT list, from 1 settleNo through 9
			// lcentercode. Any change to the SELECT order needs the same change to these calls.
			int index = 0;

			dto.setSettleNo(dbManager.getString(rst, ++index));
			dto.setPayCode(dbManager.getString(rst, ++index));
			dto.setPayName(dbManager.getString(rst, ++index));

			// settleValue holds the group total from payreffee. For example, two rows of 100 and
			// 250 with the same key give one DTO with 350.
			dto.setSettleValue(dbManager.getDouble(rst, ++index));
			dto.setCurrency(dbManager.getString(rst, ++index));
			dto.setOperatorCode(dbManager.getString(rst, ++index));

			dto.setOperateDate(dbManager.getDateTime(rst, ++index));
			dto.setSettleFlag(dbManager.getString(rst, ++index));
			dto.setLCenterCode(dbManager.getString(rst, ++index));

			c.add(dto);
		}
		rst.close();

		return c;
	}

	
}
