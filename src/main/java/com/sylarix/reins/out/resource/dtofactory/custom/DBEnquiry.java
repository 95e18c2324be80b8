/*
 * Assembles, stores and removes enquiry records that span several tables by handing each table to
 * its own DBFeo* helper, all sharing the caller's DBManager. There are two families of record. The
 * regular enquiry is a header plus item, tot, receive, engage, verify and coins rows, keyed by
 * enquiry number. The accept enquiry is a header plus danger units and workflow log rows, keyed by
 * enquiry number and type. Every method builds one SQL condition string from escaped arguments and
 * passes that same string to each helper, and no method here begins, commits or rolls back a
 * transaction on dbManager.
 */
package com.sylarix.reins.out.resource.dtofactory.custom;

import com.sylarix.reins.out.dto.custom.EnquiryDto;
import com.sylarix.reins.out.dto.domain.FeoReinsVerifyDto;
import com.sylarix.reins.out.dto.domain.FeoReinsWflogDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoAcceptDangerUnit;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoAcceptEnquiry;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoCoins;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoEngage;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoEnquiry;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoItem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoReinsReceive;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoReinsVerify;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoReinsWflog;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoTot;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

public class DBEnquiry {
	/**
	 * find a enquiry by pk
	 */
	public EnquiryDto findByPK(String enquiryNo, DBManager dbManager)
			throws SQLException, Exception {
		// The header is read by primary key, while every child table is read with this shared
		// condition; an enquiryNo of AB'1 becomes AB''1 inside the quotes, so the literal stays
		// closed.
		String conditions = " EnquiryNo = '" + escapeSql(enquiryNo) + "'";
		EnquiryDto enquiryDto = new EnquiryDto();
		enquiryDto.setFeoEnquiryDto(new DBFeoEnquiry(dbManager)
				.findByPrimaryKey(enquiryNo));
		enquiryDto.setFeoItemDtoList(new DBFeoItem(dbManager).findByConditions(
				conditions, 0, 0));
		enquiryDto.setFeoTotList(new DBFeoTot(dbManager).findByConditions(
				conditions, 0, 0));
		enquiryDto.setFeoReinsReceiveList(new DBFeoReinsReceive(dbManager)
				.findByConditions(conditions, 0, 0));
		enquiryDto.setFeoEngageDtoList(new DBFeoEngage(dbManager)
				.findByConditions(conditions, 0, 0));
		// Reading fills the verify list, whereas the insert methods below write only the single
		// verify DTO returned by getFeoReinsVerifyDto.
		enquiryDto.setFeoReinsVerifyList(new DBFeoReinsVerify(dbManager)
				.findByConditions(conditions, 0, 0));
		enquiryDto.setFeoCoinsDtoList(new DBFeoCoins(dbManager)
				.findByConditions(conditions, 0, 0));
		return enquiryDto;
	}

	public EnquiryDto findByPK(String enquiryNo, String enquiryType, DBManager dbManager) throws SQLException, Exception {
		// Both number and type go into the condition because accept rows are keyed by the pair;
		// the header lookup passes the same pair, unescaped, to its own primary-key finder.
		String conditions = " EnquiryNo = '" + escapeSql(enquiryNo) + "' and enquiryType = '" + escapeSql(enquiryType) + "'";
		EnquiryDto enquiryDto = new EnquiryDto();
		enquiryDto.setFeoAcceptEnquiryDto(new DBFeoAcceptEnquiry(dbManager).findByPrimaryKey(enquiryNo, enquiryType));
		enquiryDto.setFeoAcceptDangerUnitList(new DBFeoAcceptDangerUnit(dbManager).findByConditions(conditions, 0, 0));
		enquiryDto.setFeoReinsWflogList(new DBFeoReinsWflog(dbManager).findByConditions(conditions, 0, 0));
		return enquiryDto;
	}
	/**
	 * delete a enquiry by enquiryNo
	 */
	public void delete(String enquiryNo, DBManager dbManager)
			throws SQLException, Exception {
		String conditions = " enquiryNo = '" + escapeSql(enquiryNo) + "'";
		// Removes the tables of both families for the enquiry number, with the regular children
		// before their header; the accept tables are matched on number alone here, so rows of
		// every enquiry type for that number are deleted.
		new DBFeoCoins(dbManager).deleteByConditions(conditions);
		new DBFeoItem(dbManager).deleteByConditions(conditions);
		new DBFeoTot(dbManager).deleteByConditions(conditions);
		new DBFeoEngage(dbManager).deleteByConditions(conditions);
		new DBFeoReinsReceive(dbManager).deleteByConditions(conditions);
		new DBFeoReinsVerify(dbManager).deleteByConditions(conditions);
		new DBFeoEnquiry(dbManager).deleteByConditions(conditions);
		new DBFeoAcceptEnquiry(dbManager).deleteByConditions(conditions);
		new DBFeoAcceptDangerUnit(dbManager).deleteByConditions(conditions);
		new DBFeoReinsWflog(dbManager).deleteByConditions(conditions);
	}

	/**
	 * 待分入账删除询价资料
	 */
	public void delete(String enquiryNo, String enquiryType, DBManager dbManager) throws SQLException, Exception {
		// Unlike deleteFeoAcceptInfo below, this clears only the accept header and its danger
		// units for the number and type, and leaves the workflow log rows in place.
		String conditions = " enquiryNo = '" + escapeSql(enquiryNo) + "' and enquiryType=  '" +escapeSql(enquiryType)+ "' ";
		new DBFeoAcceptEnquiry(dbManager).deleteByConditions(conditions);
		new DBFeoAcceptDangerUnit(dbManager).deleteByConditions(conditions);
	}
	
	/**
	 * 待分入账删除询价资料
	 */
	public void deleteFeoAcceptInfo(String enquiryNo, String enquiryType, DBManager dbManager) throws SQLException, Exception {
		// Performs the same deletion as the previous method and also removes the workflow log
		// rows, so the whole accept record for that number and type is gone.
		String conditions = " enquiryNo = '" + escapeSql(enquiryNo) + "' and enquiryType=  '" +escapeSql(enquiryType)+ "' ";
		new DBFeoAcceptEnquiry(dbManager).deleteByConditions(conditions);
		new DBFeoAcceptDangerUnit(dbManager).deleteByConditions(conditions);
		new DBFeoReinsWflog(dbManager).deleteByConditions(conditions);
	}
	
	/**
	 * delete a enquiry by enquiryNo and dangerNo
	 */
	public void delete(String enquiryNo,int dangerNo,String isNewFenquiry, DBManager dbManager)
			throws SQLException, Exception {
		// dangerNo is appended unquoted as a number, so for enquiryNo E1 and dangerNo 2 the
		// condition is " enquiryNo = 'E1' and dangerno=2" and only that danger unit's child rows
		// are removed.
		String conditions = " enquiryNo = '" + escapeSql(enquiryNo) + "' and dangerno="+dangerNo;
		new DBFeoCoins(dbManager).deleteByConditions(conditions);
		new DBFeoItem(dbManager).deleteByConditions(conditions);
		new DBFeoTot(dbManager).deleteByConditions(conditions);
		new DBFeoEngage(dbManager).deleteByConditions(conditions);
		new DBFeoReinsReceive(dbManager).deleteByConditions(conditions);
		new DBFeoReinsVerify(dbManager).deleteByConditions(conditions);
		// The header is dropped as well only when isNewFenquiry is "1", and it is matched on the
		// enquiry number alone.
		if("1".equals(isNewFenquiry)){
			new DBFeoEnquiry(dbManager).deleteByConditions(" enquiryNo = '" + escapeSql(enquiryNo) + "'");
		}
	}

	/**
	 * insert a enquiry
	 */
	public void insert(EnquiryDto enquiryDto, DBManager dbManager)
			throws SQLException, Exception {
		// The header check runs before any write, so a missing header raises a bare Exception with
		// nothing stored; null child lists are simply skipped.
		if (enquiryDto.getFeoEnquiryDto() == null) {
			throw new Exception();
		}
		new DBFeoEnquiry(dbManager).insert(enquiryDto.getFeoEnquiryDto());
		if (enquiryDto.getFeoItemDtoList() != null) {
			new DBFeoItem(dbManager).insertAll(enquiryDto.getFeoItemDtoList());
		}
		if (enquiryDto.getFeoTotList() != null) {
			new DBFeoTot(dbManager).insertAll(enquiryDto.getFeoTotList());
		}
		if (enquiryDto.getFeoEngageDtoList() != null) {
			new DBFeoEngage(dbManager).insertAll(enquiryDto
					.getFeoEngageDtoList());
		}
		if (enquiryDto.getFeoCoinsDtoList() != null) {
			new DBFeoCoins(dbManager).insertAll(enquiryDto.getFeoCoinsDtoList());
		}
		if (enquiryDto.getFeoReinsReceiveList() != null) {
			new DBFeoReinsReceive(dbManager).insertAll(enquiryDto
					.getFeoReinsReceiveList());
		}
		if (enquiryDto.getFeoReinsVerifyDto() != null) {
			FeoReinsVerifyDto feoReinsVerifyDto = enquiryDto
					.getFeoReinsVerifyDto();
			DBFeoReinsVerify dbFeoReinsVerify = new DBFeoReinsVerify(dbManager);
			String enquiryNo = feoReinsVerifyDto.getEnquiryNo();
			// The new verify row's serial number is the count of rows already stored for that
			// enquiry plus one, so with 3 existing rows the new row gets 4.
			int MaxSerialNo = dbFeoReinsVerify.getCount("enquiryNo='"
					+ escapeSql(enquiryNo) + "'");
			feoReinsVerifyDto.setSerialNo(MaxSerialNo + 1);
			dbFeoReinsVerify.insert(feoReinsVerifyDto);
		}
	}

	public void insertAccept(EnquiryDto enquiryDto, DBManager dbManager) throws SQLException, Exception {
		// Mirrors insert for the accept family: the header is required and the danger units are
		// optional. The workflow log serial is the count of existing rows plus one, so 0 existing
		// log rows give serial 1.
		if (enquiryDto.getFeoAcceptEnquiryDto() == null) {
			throw new Exception();
		}
		new DBFeoAcceptEnquiry(dbManager).insert(enquiryDto.getFeoAcceptEnquiryDto());
		if (enquiryDto.getFeoAcceptDangerUnitList() != null) {
			new DBFeoAcceptDangerUnit(dbManager).insertAll(enquiryDto.getFeoAcceptDangerUnitList());
		}
		if (enquiryDto.getFeoReinsWflog() != null) {
			FeoReinsWflogDto feoReinsWflogDto = enquiryDto.getFeoReinsWflog();
			DBFeoReinsWflog dbFeoReinsWflog = new DBFeoReinsWflog(dbManager);
			String enquiryNo = feoReinsWflogDto.getEnquiryNo();
			int MaxSerialNo = dbFeoReinsWflog.getCount("enquiryNo='" + escapeSql(enquiryNo) + "'");
			feoReinsWflogDto.setSerialNo(MaxSerialNo + 1);
			dbFeoReinsWflog.insert(feoReinsWflogDto);
		}
	}
	
	/**
	 * insert a enquiry
	 */
	public void insert(EnquiryDto enquiryDto,String isNewFenquiry,String certiType, DBManager dbManager)
			throws SQLException, Exception {
		// A header is inserted only when one is supplied and isNewFenquiry is "1". Otherwise the
		// existing header's flag is updated from certiType and the supplied header's connectionNo
		// and verifyFlag, so a header DTO is needed on both paths.
		if (enquiryDto.getFeoEnquiryDto() != null &&"1".equals(isNewFenquiry)) {
			new DBFeoEnquiry(dbManager).insert(enquiryDto.getFeoEnquiryDto());
		}else  {
			new DBFeoEnquiry(dbManager).UpdateEnquiryFlag(certiType,enquiryDto.getFeoEnquiryDto().getConnectionNo(),enquiryDto.getFeoEnquiryDto().getVerifyFlag());
		}
		// From here on the steps match insert, including the count-plus-one serial for the verify
		// row.
		if (enquiryDto.getFeoItemDtoList() != null) {
			new DBFeoItem(dbManager).insertAll(enquiryDto.getFeoItemDtoList());
		}
		if (enquiryDto.getFeoTotList() != null) {
			new DBFeoTot(dbManager).insertAll(enquiryDto.getFeoTotList());
		}
		if (enquiryDto.getFeoEngageDtoList() != null) {
			new DBFeoEngage(dbManager).insertAll(enquiryDto
					.getFeoEngageDtoList());
		}
		if (enquiryDto.getFeoCoinsDtoList() != null) {
			new DBFeoCoins(dbManager).insertAll(enquiryDto.getFeoCoinsDtoList());
		}
		if (enquiryDto.getFeoReinsReceiveList() != null) {
			new DBFeoReinsReceive(dbManager).insertAll(enquiryDto
					.getFeoReinsReceiveList());
		}
		if (enquiryDto.getFeoReinsVerifyDto() != null) {
			FeoReinsVerifyDto feoReinsVerifyDto = enquiryDto
					.getFeoReinsVerifyDto();
			DBFeoReinsVerify dbFeoReinsVerify = new DBFeoReinsVerify(dbManager);
			String enquiryNo = feoReinsVerifyDto.getEnquiryNo();
			int MaxSerialNo = dbFeoReinsVerify.getCount("enquiryNo='"
					+ escapeSql(enquiryNo) + "'");
			feoReinsVerifyDto.setSerialNo(MaxSerialNo + 1);
			dbFeoReinsVerify.insert(feoReinsVerifyDto);
		}
	}

	/**
	 * Doubles every single quote so that a quote inside the value stays part of the SQL literal;
	 * null comes back as null, which string concatenation then writes as the text null between the
	 * quotes.
	 */
	private static String escapeSql(String value) {
		return value == null ? null : value.replaceAll("'", "''");
	}
}
