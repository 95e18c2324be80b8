/*
 * Reads and writes rows of the FeoReinsVerify table, mapping its twelve columns to and from
 * FeoReinsVerifyDto. insert, insertAll, delete, update and findByPrimaryKey prepare a statement
 * with ? placeholders and bind values by position, and EnquiryNo plus SerialNo pick the row for
 * the keyed methods. findByConditions, deleteByConditions and getCount instead paste a
 * caller-supplied SQL predicate after WHERE and run the text directly. When debug logging is on,
 * the keyed methods also log a copy of their statement with the values written inline.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FeoReinsVerifyDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFeoReinsVerifyBase {
	/**
	 * Shared by every method here and by subclasses; each setString, setInt, setDateTime or
	 * execute call acts on the statement last prepared on this manager, so no other prepare may
	 * run between a method's prepareStatement and its execute.
	 */
	protected DBManager dbManager = null;

	private static Logger logger = Logger
			.getLogger(DBFeoReinsVerifyBase.class);

	/**
	 * 构造方法
	 */
	public DBFeoReinsVerifyBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}

	/**
	 * 插入一条记录
	 */
	public void insert(FeoReinsVerifyDto feoReinsVerifyDto) throws Exception {
		StringBuffer statementstr = new StringBuffer(200);
		statementstr.append("INSERT INTO FeoReinsVerify (");
		statementstr.append("EnquiryNo,");
		statementstr.append("ProposalNo,");
		statementstr.append("PolicyNo,");
		statementstr.append("EndorseNo,");
		statementstr.append("DangerNo,");
		statementstr.append("ClassCode,");
		statementstr.append("RiskCode,");
		statementstr.append("SerialNo,");
		statementstr.append("VerifierCode,");
		statementstr.append("VerifyDate,");
		statementstr.append("VerifyText,");
		statementstr.append("Flag ");
		statementstr.append(") ");
		// Used only for the log: this builds a second text with the DTO values quoted inline,
		// while the statement actually run keeps ? placeholders; DangerNo and SerialNo are ints,
		// so they are written without quotes.
		if (logger.isDebugEnabled()) {
			StringBuffer debugbuff = new StringBuffer(statementstr.length() * 4);
			debugbuff.append(statementstr);
			debugbuff.append("VALUES(");
		
			debugbuff.append("'").append(feoReinsVerifyDto.getEnquiryNo())
					.append("',");
		
			debugbuff.append("'").append(feoReinsVerifyDto.getProposalNo())
					.append("',");
		
			debugbuff.append("'").append(feoReinsVerifyDto.getPolicyNo())
					.append("',");
		
			debugbuff.append("'").append(feoReinsVerifyDto.getEndorseNo())
					.append("',");
		
			debugbuff.append("").append(feoReinsVerifyDto.getDangerNo())
					.append(",");
		
			debugbuff.append("'").append(feoReinsVerifyDto.getClassCode())
					.append("',");
		
			debugbuff.append("'").append(feoReinsVerifyDto.getRiskCode())
					.append("',");
		
			debugbuff.append("").append(feoReinsVerifyDto.getSerialNo())
					.append(",");
		
			debugbuff.append("'").append(feoReinsVerifyDto.getVerifierCode())
					.append("',");
		
			debugbuff.append("'").append(feoReinsVerifyDto.getVerifyDate())
					.append("',");
		
			debugbuff.append("'").append(feoReinsVerifyDto.getVerifyText())
					.append("',");
		
			debugbuff.append("'").append(feoReinsVerifyDto.getFlag()).append(
					"')");
	
			logger.debug(debugbuff.toString());
		}
		statementstr.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?)");
		dbManager.prepareStatement(statementstr.toString());
	
		// Positions 1 to 12 follow the column order listed above; adding or moving a column means
		// changing the column list, the placeholder count and these indexes together.
		dbManager.setString(1, feoReinsVerifyDto.getEnquiryNo());
	
		dbManager.setString(2, feoReinsVerifyDto.getProposalNo());
	
		dbManager.setString(3, feoReinsVerifyDto.getPolicyNo());
	
		dbManager.setString(4, feoReinsVerifyDto.getEndorseNo());
	
		dbManager.setInt(5, feoReinsVerifyDto.getDangerNo());
	
		dbManager.setString(6, feoReinsVerifyDto.getClassCode());
	
		dbManager.setString(7, feoReinsVerifyDto.getRiskCode());
	
		dbManager.setInt(8, feoReinsVerifyDto.getSerialNo());
	
		dbManager.setString(9, feoReinsVerifyDto.getVerifierCode());
	
		dbManager.setDateTime(10, feoReinsVerifyDto.getVerifyDate());
	
		dbManager.setString(11, feoReinsVerifyDto.getVerifyText());
	
		dbManager.setString(12, feoReinsVerifyDto.getFlag());
	
		dbManager.executePreparedUpdate();
	}

	/**
	 * 批量插入数据
	 */
	public void insertAll(Collection collection) throws Exception {
		StringBuffer statementstr = new StringBuffer(200);
		statementstr.append("INSERT INTO FeoReinsVerify (");
		statementstr.append("EnquiryNo,");
		statementstr.append("ProposalNo,");
		statementstr.append("PolicyNo,");
		statementstr.append("EndorseNo,");
		statementstr.append("DangerNo,");
		statementstr.append("ClassCode,");
		statementstr.append("RiskCode,");
		statementstr.append("SerialNo,");
		statementstr.append("VerifierCode,");
		statementstr.append("VerifyDate,");
		statementstr.append("VerifyText,");
		statementstr.append("Flag ");
		statementstr.append(") ");
		statementstr.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?)");
		if (logger.isDebugEnabled()) {
			logger.debug(statementstr.toString());
		}
		// The statement is prepared once, and each DTO only rebinds the twelve placeholders and
		// queues a row with addBatch; every queued row is sent by the single
		// executePreparedUpdateBatch call after the loop.
		dbManager.prepareStatement(statementstr.toString());
		Iterator iterator = collection.iterator();
		while (iterator.hasNext()) {
			// Every element must be a FeoReinsVerifyDto; any other type throws ClassCastException
			// here, after earlier rows were queued but before the batch is executed.
			FeoReinsVerifyDto feoReinsVerifyDto = (FeoReinsVerifyDto) iterator
					.next();
			dbManager.setString(1, feoReinsVerifyDto.getEnquiryNo());
		
			dbManager.setString(2, feoReinsVerifyDto.getProposalNo());
		
			dbManager.setString(3, feoReinsVerifyDto.getPolicyNo());
		
			dbManager.setString(4, feoReinsVerifyDto.getEndorseNo());
		
			dbManager.setInt(5, feoReinsVerifyDto.getDangerNo());
		
			dbManager.setString(6, feoReinsVerifyDto.getClassCode());
		
			dbManager.setString(7, feoReinsVerifyDto.getRiskCode());
		
			dbManager.setInt(8, feoReinsVerifyDto.getSerialNo());
		
			dbManager.setString(9, feoReinsVerifyDto.getVerifierCode());
		
			dbManager.setDateTime(10, feoReinsVerifyDto.getVerifyDate());
		
			dbManager.setString(11, feoReinsVerifyDto.getVerifyText());
		
			dbManager.setString(12, feoReinsVerifyDto.getFlag());
			dbManager.addBatch();
		}
		dbManager.executePreparedUpdateBatch();
	}

	/**
	 * 删除一条记录
	 */
	public void delete(String enquiryNo, int serialNo)
			throws Exception {
		// Removes the rows whose EnquiryNo and SerialNo both match; the same pair selects the row
		// in update and findByPrimaryKey.
		StringBuffer statementstr = new StringBuffer(100);
		statementstr.append("DELETE FROM FeoReinsVerify ");
		if (logger.isDebugEnabled()) {
			StringBuffer debugbuff = new StringBuffer(statementstr.length() * 4);
			debugbuff.append(statementstr);
			debugbuff.append("WHERE ");
		
			debugbuff.append("EnquiryNo=").append("'").append(enquiryNo).append(
					"'").append(" AND ");
		
			debugbuff.append("SerialNo=").append("").append(serialNo).append("");
	
			logger.debug(debugbuff.toString());
		}
		statementstr.append("WHERE ");
		statementstr.append("EnquiryNo = ? And ");
		statementstr.append("SerialNo = ?");
		dbManager.prepareStatement(statementstr.toString());
	
		dbManager.setString(1, enquiryNo);
	
		dbManager.setInt(2, serialNo);
	
		dbManager.executePreparedUpdate();
	}

	/**
	 * 更新一条记录
	 */
	public void update(FeoReinsVerifyDto feoReinsVerifyDto) throws Exception {
		// Writes every column except EnquiryNo and SerialNo, which stay unchanged and only locate
		// the row; the ten SET values take positions 1 to 10 and the key takes 11 and 12, so the
		// SET list and these indexes must change together.
		StringBuffer statementstr = new StringBuffer(200);
		statementstr.append("UPDATE FeoReinsVerify SET ");
		statementstr.append("ProposalNo = ?, ");
		statementstr.append("PolicyNo = ?, ");
		statementstr.append("EndorseNo = ?, ");
		statementstr.append("DangerNo = ?, ");
		statementstr.append("ClassCode = ?, ");
		statementstr.append("RiskCode = ?, ");
		statementstr.append("VerifierCode = ?, ");
		statementstr.append("VerifyDate = ?, ");
		statementstr.append("VerifyText = ?, ");
		statementstr.append("Flag = ? ");
		if (logger.isDebugEnabled()) {
			StringBuffer debugbuff = new StringBuffer(statementstr.length() * 4);
			debugbuff.append(statementstr);
			debugbuff.append("WHERE ");
		
			debugbuff.append("EnquiryNo=").append("'").append(
					feoReinsVerifyDto.getEnquiryNo()).append("'").append(
					" AND ");
		
			debugbuff.append("SerialNo=").append("").append(
					feoReinsVerifyDto.getSerialNo()).append("");
	
			logger.debug(debugbuff.toString());
		}
		statementstr.append("WHERE ");
		statementstr.append("EnquiryNo = ? And ");
		statementstr.append("SerialNo = ?");
		dbManager.prepareStatement(statementstr.toString());
	
		dbManager.setString(1, feoReinsVerifyDto.getProposalNo());
	
		dbManager.setString(2, feoReinsVerifyDto.getPolicyNo());
	
		dbManager.setString(3, feoReinsVerifyDto.getEndorseNo());
	
		dbManager.setInt(4, feoReinsVerifyDto.getDangerNo());
	
		dbManager.setString(5, feoReinsVerifyDto.getClassCode());
	
		dbManager.setString(6, feoReinsVerifyDto.getRiskCode());
	
		dbManager.setString(7, feoReinsVerifyDto.getVerifierCode());
	
		dbManager.setDateTime(8, feoReinsVerifyDto.getVerifyDate());
	
		dbManager.setString(9, feoReinsVerifyDto.getVerifyText());
	
		dbManager.setString(10, feoReinsVerifyDto.getFlag());
		//set where condition
		dbManager.setString(11, feoReinsVerifyDto.getEnquiryNo());
		dbManager.setInt(12, feoReinsVerifyDto.getSerialNo());
	
		dbManager.executePreparedUpdate();
	}

	/**
	 * 根据主键查询一条记录
	 */
	public FeoReinsVerifyDto findByPrimaryKey(String enquiryNo,
			int serialNo) throws Exception {
		// Returns a filled DTO for the matching row, or null after an info log entry when nothing
		// matches, so callers must check for null.
		StringBuffer statementstr = new StringBuffer(200);
		statementstr.append("SELECT ");
		statementstr.append("EnquiryNo,");
		statementstr.append("ProposalNo,");
		statementstr.append("PolicyNo,");
		statementstr.append("EndorseNo,");
		statementstr.append("DangerNo,");
		statementstr.append("ClassCode,");
		statementstr.append("RiskCode,");
		statementstr.append("SerialNo,");
		statementstr.append("VerifierCode,");
		statementstr.append("VerifyDate,");
		statementstr.append("VerifyText,");
		statementstr.append("Flag ");
		statementstr.append("FROM FeoReinsVerify ");
		if (logger.isDebugEnabled()) {
			StringBuffer debugbuff = new StringBuffer(statementstr.length() * 4);
			debugbuff.append(statementstr);
			debugbuff.append("WHERE ");
		
			debugbuff.append("EnquiryNo=").append("'").append(enquiryNo).append(
					"'").append(" AND ");
		
			debugbuff.append("SerialNo=").append("").append(serialNo).append("");
	
			logger.debug(debugbuff.toString());
		}
		statementstr.append("WHERE ");
		statementstr.append("EnquiryNo = ? And ");
		statementstr.append("SerialNo = ?");
		dbManager.prepareStatement(statementstr.toString());
	
		dbManager.setString(1, enquiryNo);
	
		dbManager.setInt(2, serialNo);
	
		ResultSet resultSet = dbManager.executePreparedQuery();
		FeoReinsVerifyDto feoReinsVerifyDto = null;
		// Only the first row is mapped; if the key matched several rows, the rest would be
		// ignored.
		if (resultSet.next()) {
			feoReinsVerifyDto = new FeoReinsVerifyDto();
		
			feoReinsVerifyDto.setEnquiryNo(dbManager.getString(resultSet, 1));
		
			feoReinsVerifyDto.setProposalNo(dbManager.getString(resultSet, 2));
		
			feoReinsVerifyDto.setPolicyNo(dbManager.getString(resultSet, 3));
		
			feoReinsVerifyDto.setEndorseNo(dbManager.getString(resultSet, 4));
		
			feoReinsVerifyDto.setDangerNo(dbManager.getInt(resultSet, 5));
		
			feoReinsVerifyDto.setClassCode(dbManager.getString(resultSet, 6));
		
			feoReinsVerifyDto.setRiskCode(dbManager.getString(resultSet, 7));
		
			feoReinsVerifyDto.setSerialNo(dbManager.getInt(resultSet, 8));
		
			feoReinsVerifyDto.setVerifierCode(dbManager.getString(resultSet, 9));
		
			feoReinsVerifyDto.setVerifyDate(dbManager.getDateTime(resultSet, 13,10));
		
			feoReinsVerifyDto.setVerifyText(dbManager.getString(resultSet, 11));
		
			feoReinsVerifyDto.setFlag(dbManager.getString(resultSet, 12));
		} else {
		logger.info("DBFeoReinsVerifyBase.findByPrimaryKey() failure!");
		}
		resultSet.close();
		return feoReinsVerifyDto;
	}

	/**
	 * 根据条件查询
	 * @param pageNo:翻页的页数，为0时不翻页
	 */
	public Collection findByConditions(String conditions, int pageNo,
			int rowsPerPage) throws Exception {
		// conditions is appended as raw SQL after WHERE and is not bound as a parameter, so it
		// must be a complete predicate; a caller wanting every row has to pass something like 1=1.
		StringBuffer statementstr = new StringBuffer(200);
		statementstr.append("SELECT ");
		statementstr.append("EnquiryNo,");
		statementstr.append("ProposalNo,");
		statementstr.append("PolicyNo,");
		statementstr.append("EndorseNo,");
		statementstr.append("DangerNo,");
		statementstr.append("ClassCode,");
		statementstr.append("RiskCode,");
		statementstr.append("SerialNo,");
		statementstr.append("VerifierCode,");
		statementstr.append("VerifyDate,");
		statementstr.append("VerifyText,");
		statementstr.append("Flag ");
		statementstr.append("FROM FeoReinsVerify WHERE ");
		statementstr.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(statementstr.toString());
		}
		ResultSet resultSet = dbManager.executeQuery(statementstr.toString());
		int j = 0;
		// Pages count from 1: for pageNo above 1 the cursor is first positioned with locate at
		// rowsPerPage*(pageNo-1), e.g. pageNo 3 with rowsPerPage 20 gives 40, so the page starts
		// after row 40; pageNo 0 or 1 reads from the top.
		if (pageNo > 1) {
			dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
		}
		// rowsPerPage is only the list's starting capacity here; a negative value makes the
		// ArrayList constructor throw IllegalArgumentException.
		Collection collection = new ArrayList(rowsPerPage);
		FeoReinsVerifyDto feoReinsVerifyDto = null;
		while (resultSet.next()) {
			j++;
			// j counts rows read after positioning; the loop ends on the row after the page's last
			// one, which is read but not mapped, e.g. with rowsPerPage 20 the 21st row stops it.
			// With pageNo 0 this test never fires and every remaining row is returned.
			if (pageNo > 0 && j > rowsPerPage) {
				break;
			}
			feoReinsVerifyDto = new FeoReinsVerifyDto();
			feoReinsVerifyDto.setEnquiryNo(dbManager.getString(resultSet, 1));
			feoReinsVerifyDto.setProposalNo(dbManager.getString(resultSet, 2));
			feoReinsVerifyDto.setPolicyNo(dbManager.getString(resultSet, 3));
			feoReinsVerifyDto.setEndorseNo(dbManager.getString(resultSet, 4));
			feoReinsVerifyDto.setDangerNo(dbManager.getInt(resultSet, 5));
			feoReinsVerifyDto.setClassCode(dbManager.getString(resultSet, 6));
			feoReinsVerifyDto.setRiskCode(dbManager.getString(resultSet, 7));
			feoReinsVerifyDto.setSerialNo(dbManager.getInt(resultSet, 8));
			feoReinsVerifyDto.setVerifierCode(dbManager.getString(resultSet, 9));
			feoReinsVerifyDto.setVerifyDate(dbManager.getDateTime(resultSet, 13,10));
			feoReinsVerifyDto.setVerifyText(dbManager.getString(resultSet, 11));
			feoReinsVerifyDto.setFlag(dbManager.getString(resultSet, 12));
			collection.add(feoReinsVerifyDto);
		}
		resultSet.close();
		return collection;
	}

	/**
	 * 根据条件查询
	 * @param conditions
	 * @return
	 * @throws Exception
	 */
	public Collection findByConditions(String conditions) throws Exception {
		// pageNo 0 turns paging off, so every row matching conditions is returned; the rowsPerPage
		// of 0 only sets the list's starting capacity.
		return findByConditions(conditions, 0, 0);
	}

	/**
	 * 根据条件删除
	 * @param conditions
	 * @return
	 * @throws Exception
	 */
	public int deleteByConditions(String conditions) throws Exception {
		StringBuffer statementstr = new StringBuffer(100);
		statementstr.append("DELETE FROM FeoReinsVerify ");
		// As in findByConditions, conditions is pasted unchanged after WHERE and must form the
		// whole predicate.
		statementstr.append("WHERE ");
		statementstr.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(statementstr.toString());
		}
		// Returns the count reported by dbManager.executeUpdate for this DELETE, which is the
		// number of rows it removed.
		int count = dbManager.executeUpdate(statementstr.toString());
		return count;
	}

	/**
	 * 根据条件查询符合条件的记录数
	 * @param conditions
	 * @return
	 * @throws Exception
	 */
	public int getCount(String conditions) throws Exception {
		// The -1 start value is always overwritten below, because count(*) without GROUP BY yields
		// exactly one row; that is also why the result of next() is not checked.
		int count = -1;
		StringBuffer statementstr = new StringBuffer(100);
		statementstr.append("SELECT count(*) FROM FeoReinsVerify ");
		statementstr.append("WHERE ");
		statementstr.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(statementstr.toString());
		}
		ResultSet resultset = dbManager.executeQuery(statementstr.toString());
		resultset.next();
		count = dbManager.getInt(resultset, 1);
		resultset.close();
		return count;
	}

}
