/*
 * Reads and writes rows of the FhKind table through a shared DBManager, mapping each row's seven
 * string columns to and from FhKindDto. Insert, update, delete and key lookup bind their values
 * into prepared statements. The condition-based query, delete and count append a caller-supplied
 * WHERE clause verbatim. Every method builds its SQL, optionally logs a readable copy with values
 * inlined, and then calls prepareStatement before any setString and the execute call, so calls on
 * one instance must not interleave. The two paged finders skip to the requested page with locate
 * and stop after rowsPerPage rows.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhKindDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * FhKind表的数据操作基类
 */
public class DBFhKindBase {

    /**
     * Supplied by the constructor and used by every method: each one prepares its statement on it,
     * then binds and executes through it.
     */
    protected DBManager dbManager = null;

    private static Logger logger = Logger.getLogger(DBFhKindBase.class);

    public DBFhKindBase(DBManager aDBManager) {
        this.dbManager = aDBManager;
	}

    /**
     * 把一个对象添加到表中
     * @param aFhKindDto DtoFhKind
     * @throws Exception 执行本方法有可能出现的异常
     */
    public void insert(FhKindDto aFhKindDto) throws Exception {

        StringBuffer sql = new StringBuffer(200);
        sql.append("INSERT INTO FhKind (");
        sql.append("comRiskCode,");
        sql.append("comKindCode,");
        sql.append("dumRiskCode,");
        sql.append("treatyNo,");
        sql.append("flag,");
        sql.append("flag1,");
        sql.append("flag2 ");
        sql.append(") ");

        // The logged text inlines the DTO values in quotes for reading only; the statement
        // actually run uses the ? placeholders appended below.
        if( logger.isDebugEnabled() ) {
            StringBuffer sqlV = new StringBuffer(sql.length()*4);
            sqlV.append(sql.toString());
            sqlV.append("VALUES(");
            sqlV.append("'").append(aFhKindDto.getComRiskCode()).append("',");
            sqlV.append("'").append(aFhKindDto.getComKindCode()).append("',");
            sqlV.append("'").append(aFhKindDto.getDumRiskCode()).append("',");
            sqlV.append("'").append(aFhKindDto.getTreatyNo()).append("',");
            sqlV.append("'").append(aFhKindDto.getFlag()).append("',");
            sqlV.append("'").append(aFhKindDto.getFlag1()).append("',");
            sqlV.append("'").append(aFhKindDto.getFlag2()).append("')");
            logger.debug(sqlV.toString());
        }

		// Placeholder order matches the column list above: comRiskCode is 1 and flag2 is 7.
		sql.append("VALUES(?,?,?,?,?,?,?)");

        dbManager.prepareStatement(sql.toString());

        dbManager.setString(1,aFhKindDto.getComRiskCode());
        dbManager.setString(2,aFhKindDto.getComKindCode());
        dbManager.setString(3,aFhKindDto.getDumRiskCode());
        dbManager.setString(4,aFhKindDto.getTreatyNo());
        dbManager.setString(5,aFhKindDto.getFlag());
        dbManager.setString(6,aFhKindDto.getFlag1());
        dbManager.setString(7,aFhKindDto.getFlag2());
        dbManager.executePreparedUpdate();

    }

	/**
	 * 把集合中的所有Fhkind添加到表中
	 * @param aColFhKind FhkindDto的列表
	 * @throws Exception 执行本方法有可能出现的异常
	 */
	public void insertAll(Collection aColFhKind) throws Exception {

		StringBuffer sql = new StringBuffer(200);
		sql.append("INSERT INTO FhKind (");
        sql.append("comRiskCode,");
        sql.append("comKindCode,");
        sql.append("dumRiskCode,");
        sql.append("treatyNo,");
        sql.append("flag,");
        sql.append("flag1,");
        sql.append("flag2 ");
		sql.append(") ");
		sql.append("VALUES(?,?,?,?,?,?,?)");

		if( logger.isDebugEnabled() ) {
			logger.debug( sql.toString() );
		}

		// The statement is prepared once and reused: each element binds all seven parameters and
		// is queued with addBatch, and the whole batch runs in one executePreparedUpdateBatch call
		// after the loop.
		dbManager.prepareStatement(sql.toString());

		Iterator iteFhKind = aColFhKind.iterator();
		FhKindDto fhKindDto = null;

		while (iteFhKind.hasNext()) {
			// Every element must be a FhKindDto, otherwise the cast throws ClassCastException
			// before anything is executed.
			fhKindDto = (FhKindDto) iteFhKind.next();

            dbManager.setString(1,fhKindDto.getComRiskCode());
            dbManager.setString(2,fhKindDto.getComKindCode());
            dbManager.setString(3,fhKindDto.getDumRiskCode());
            dbManager.setString(4,fhKindDto.getTreatyNo());
            dbManager.setString(5,fhKindDto.getFlag());
            dbManager.setString(6,fhKindDto.getFlag1());
            dbManager.setString(7,fhKindDto.getFlag2());
			dbManager.addBatch();
		}
		dbManager.executePreparedUpdateBatch();
	}

	/**
	 * 根据表的主键值删除记录
	 * @param comRiskCode String
	 * @param comKindCode String
	 * @param treatyNo String
	 * @throws Exception 执行本方法有可能出现的异常
	 */
	public void delete( String comRiskCode,String comKindCode,String treatyNo) throws Exception {

		StringBuffer sql = new StringBuffer(100);
		sql.append("DELETE FROM FhKind ");

		if( logger.isDebugEnabled() ) {
			StringBuffer sqlV = new StringBuffer(sql.length()*4);
			sqlV.append(sql.toString()).append("WHERE ");
        	sqlV.append("comRiskCode=").append("'").append(comRiskCode).append("' AND ");
            sqlV.append("comKindCode=").append("'").append(comKindCode).append("' AND ");
            sqlV.append("treatyNo=").append("'").append(treatyNo).append("'");
			logger.debug(sqlV.toString());
		}

		// Matches on comRiskCode, comKindCode and treatyNo together, the three values the method
		// comment names as the primary key; dumRiskCode and the flags play no part in the match.
		sql.append("WHERE ");
        sql.append("comRiskCode = ? And ");
        sql.append("comKindCode = ? And ");
        sql.append("treatyNo = ?");


		dbManager.prepareStatement(sql.toString());

		dbManager.setString(1, comRiskCode);
        dbManager.setString(2, comKindCode);
        dbManager.setString(3, treatyNo);
		dbManager.executePreparedUpdate();

	}

	/**
	 * 根据指定的主键值更新表记录
	 * @param aFhKindDto DtoFhKind
	 * @throws Exception 执行本方法有可能出现的异常
	 */
	public void update(FhKindDto aFhKindDto) throws Exception {

        StringBuffer sql = new StringBuffer(200);
        // Only dumRiskCode and the three flags are rewritten, and the three key columns go into
        // the WHERE clause, so a DTO whose key matches no row changes nothing.
        sql.append("UPDATE FhKind SET ");
        sql.append("dumRiskCode = ?, ");
        sql.append("flag = ?, ");
        sql.append("flag1 = ?, ");
        sql.append("flag2 = ? ");


        // The debug text is built before WHERE is appended to sql, so it writes its own WHERE part
        // with the key values inlined.
        if (logger.isDebugEnabled()) {
            StringBuffer sqlV = new StringBuffer(sql.length()*4);
            sqlV.append("UPDATE FhKind SET ");
            sqlV.append("dumRiskCode = '" + aFhKindDto.getDumRiskCode()+"', ");
            sqlV.append("flag = '" + aFhKindDto.getFlag()+"', ");
            sqlV.append("flag1 = '" + aFhKindDto.getFlag1()+"', ");
            sqlV.append("flag2 = '" + aFhKindDto.getFlag2()+"' ");
            sqlV.append("WHERE ");
            sqlV.append("comRiskCode=").append("'").append(aFhKindDto.getComRiskCode()).append("' AND ");
            sqlV.append("comKindCode=").append("'").append(aFhKindDto.getComKindCode()).append("' AND ");
            sqlV.append("treatyNo=").append("'").append(aFhKindDto.getTreatyNo()).append("'");
            logger.debug(sqlV.toString());
        }

        sql.append("WHERE ");
        sql.append("comRiskCode = ? And ");
        sql.append("comKindCode = ? And ");
        sql.append("treatyNo = ?");

        dbManager.prepareStatement(sql.toString());

        // Parameters 1 to 4 are the SET values and 5 to 7 the key values, following the order the
        // SQL text was built in; reordering either side moves data into the wrong columns.
        dbManager.setString(1, aFhKindDto.getDumRiskCode());
        dbManager.setString(2, aFhKindDto.getFlag());
        dbManager.setString(3, aFhKindDto.getFlag1());
        dbManager.setString(4, aFhKindDto.getFlag2());
        dbManager.setString(5, aFhKindDto.getComRiskCode());
        dbManager.setString(6, aFhKindDto.getComKindCode());
        dbManager.setString(7, aFhKindDto.getTreatyNo());
        dbManager.executePreparedUpdate();

	}

	/**
	 * 根据主键查询表中的一条记录
	 * @param comRiskCode String
	 * @param comKindCode String
	 * @param treatyNo String
	 * @throws Exception 执行本方法有可能出现的异常
	 * @return FhKindDto
	 */
	public FhKindDto findByPrimaryKey(String comRiskCode,String comKindCode,String treatyNo) throws Exception {

		StringBuffer sql = new StringBuffer(200);

		sql.append("SELECT ");
        sql.append("comRiskCode,");
        sql.append("comKindCode,");
        sql.append("dumRiskCode,");
        sql.append("treatyNo,");
        sql.append("flag,");
        sql.append("flag1,");
        sql.append("flag2 ");
		sql.append("FROM FhKind ");

		if( logger.isDebugEnabled() ) {
			StringBuffer sqlV = new StringBuffer(sql.length()*4);
			sqlV.append(sql.toString()).append("WHERE ");
			sqlV.append("comRiskCode=").append("'").append(comRiskCode).append("' AND ");
			sqlV.append("comKindCode=").append("'").append(comKindCode).append("' AND ");
			sqlV.append("treatyNo=").append("'").append(treatyNo).append("'");
			logger.debug(sqlV.toString());
		}

        sql.append("WHERE ");
        sql.append("comRiskCode = ? And ");
        sql.append("comKindCode = ? And ");
        sql.append("treatyNo = ?");

		dbManager.prepareStatement(sql.toString());

		dbManager.setString(1, comRiskCode);
        dbManager.setString(2, comKindCode);
        dbManager.setString(3, treatyNo);
		ResultSet rs = dbManager.executePreparedQuery();
		FhKindDto fhKindDto = null;

        // Only the first row is read; when no row matches, the method returns null rather than an
        // empty DTO.
        if (rs.next()) {
            fhKindDto = new FhKindDto();
            // Column indexes follow the SELECT list: 1 comRiskCode, 2 comKindCode, 3 dumRiskCode,
            // 4 treatyNo, 5 to 7 the flags.
            fhKindDto.setComRiskCode(dbManager.getString(rs, 1));
            fhKindDto.setComKindCode(dbManager.getString(rs, 2));
            fhKindDto.setDumRiskCode(dbManager.getString(rs, 3));
            fhKindDto.setTreatyNo(dbManager.getString(rs, 4));
            fhKindDto.setFlag(dbManager.getString(rs, 5));
            fhKindDto.setFlag1(dbManager.getString(rs, 6));
            fhKindDto.setFlag2(dbManager.getString(rs, 7));
        }
		rs.close();
		return fhKindDto;
	}

    /**
     * 根据指定的条件按页查询表中的记录
     * @param aCondition String
     * @param pageNo int 页号，不大于0时不分页
     * @param rowsPerPage int 每页记录数
     * @throws Exception 执行本方法有可能出现的异常
     * @return Collection
     */
    public Collection findByConditions(String aCondition, int pageNo, int rowsPerPage) throws Exception {

        StringBuffer sql = new StringBuffer(200);

        sql.append("SELECT ");
        sql.append("comRiskCode,");
        sql.append("comKindCode,");
        sql.append("dumRiskCode,");
        sql.append("treatyNo,");
        sql.append("flag,");
        sql.append("flag1,");
        sql.append("flag2 ");
        sql.append("FROM FhKind WHERE ");
        // aCondition is appended as-is after WHERE, which is always emitted, so it must be a
        // complete boolean expression.
        sql.append(aCondition);

        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }

        ResultSet rs = dbManager.executeQuery(sql.toString());

        int rowCount = 0;

        // Example: pageNo 3 with rowsPerPage 10 locates past the first 20 rows, so the loop reads
        // rows 21 to 30; pages 0 and 1 start at the first row.
        if (pageNo > 1) {
            dbManager.locate(rs, rowsPerPage * (pageNo - 1));
        }

        // rowsPerPage is only an initial capacity here; in the unpaged call it is 0 and the list
        // grows as needed.
        Collection colFhKind = new ArrayList(rowsPerPage);
        FhKindDto fhKindDto = null;

        while (rs.next()) {
            rowCount++;

            // rowCount counts rows read after locate, so the 11th read on a 10-row page ends the
            // loop; when pageNo is 0 or less this test never fires and every remaining row is
            // returned.
            if ((pageNo > 0) && (rowCount > rowsPerPage)) {
                break;
            }

            fhKindDto = new FhKindDto();
            fhKindDto.setComRiskCode(dbManager.getString(rs, 1));
            fhKindDto.setComKindCode(dbManager.getString(rs, 2));
            fhKindDto.setDumRiskCode(dbManager.getString(rs, 3));
            fhKindDto.setTreatyNo(dbManager.getString(rs, 4));
            fhKindDto.setFlag(dbManager.getString(rs, 5));
            fhKindDto.setFlag1(dbManager.getString(rs, 6));
            fhKindDto.setFlag2(dbManager.getString(rs, 7));
            colFhKind.add(fhKindDto);
        }

        rs.close();
        return colFhKind;
    }

	/**
	 * 根据指定的条件从表中查询记录
	 * @param aCondition String
	 * @throws Exception 执行本方法有可能出现的异常
	 * @return Collection
	 */
	public Collection findByConditions(String aCondition) throws Exception {
		// Page number 0 turns paging off, so all matching rows are returned.
		return findByConditions(aCondition, 0, 0);
	}

	/**
	 * 根据指定的条件从表中删除记录
	 * @param aCondition String
	 * @throws Exception 执行本方法有可能出现的异常
	 * @return int
	 */
	public int deleteByConditions(String aCondition) throws Exception {

		StringBuffer sql = new StringBuffer(100);

		sql.append("DELETE FROM FhKind WHERE ");
		sql.append(aCondition);

		if( logger.isDebugEnabled() ) {
			logger.debug(sql.toString());
		}

		// Returns the row count reported by executeUpdate for the delete.
		int retCount = dbManager.executeUpdate(sql.toString());

		return retCount;
	}

	/**
	 * 根据指定的条件从表中查询记录数
	 * @param aCondition String
	 * @throws Exception 执行本方法有可能出现的异常
	 * @return int
	 */
	public int getCount(String aCondition) throws Exception {

		int retCount = -1;

		StringBuffer sql = new StringBuffer(100);

		sql.append("SELECT count(*) FROM FhKind WHERE ");

		sql.append(aCondition);

		if( logger.isDebugEnabled() ) {
			logger.debug(sql.toString());
		}

		ResultSet rs = dbManager.executeQuery(sql.toString());

		// count(*) without GROUP BY yields exactly one row, so next() is called without checking
		// its result, and the -1 set above is overwritten whenever the query succeeds.
		rs.next();
		retCount = dbManager.getInt(rs,1);

		rs.close();

		return retCount;
	}

    /**
     * Unpaged form of the lookup below: page 0 returns every matching row.
     */
    public Collection findByZH01(String ProposalNo, String comKindCode) throws Exception {
        return findByZH01(ProposalNo, comKindCode, 0, 0);
    }

    /**
     * 根据投保单所含险别和险种查询对应的分出险种
     * @throws Exception 执行本方法有可能出现的异常
     * @return Collection
     */
    public Collection findByZH01(String ProposalNo,String comKindCode, int pageNo, int rowsPerPage) throws Exception {

        StringBuffer sql = new StringBuffer(200);

        // Collects the distinct dumRiskCode values of FhKind rows whose comKindCode is among the
        // kindcode values prptitemkind lists for the given proposal number and whose comRiskCode
        // equals the second argument.
        sql.append("SELECT ");
        sql.append("distinct dumriskcode ");
        sql.append("FROM FhKind ");
        sql.append("where comkindcode in ");
        sql.append(" (select kindcode from prptitemkind ");
        sql.append(" where proposalno =? ) ");
        sql.append(" and comriskcode=? ");

        dbManager.prepareStatement(sql.toString());
        // ProposalNo binds to the subquery placeholder and comKindCode to the comriskcode
        // placeholder, in textual order, so the parameter named comKindCode is compared against
        // the comRiskCode column.
        dbManager.setString(1,ProposalNo);
        dbManager.setString(2,comKindCode);
        ResultSet rs = dbManager.executePreparedQuery();

        int rowCount = 0;

        // Paging works as in findByConditions, with the same locate offset and the same
        // rowsPerPage cutoff below.
        if (pageNo > 1) {
            dbManager.locate(rs, rowsPerPage * (pageNo - 1));
        }

        Collection colFhKind = new ArrayList(rowsPerPage);
        FhKindDto fhKindDto = null;

        while (rs.next()) {
            rowCount++;

            if ((pageNo > 0) && (rowCount > rowsPerPage)) {
                break;
            }

            fhKindDto = new FhKindDto();
            // Each DTO carries only dumRiskCode, since that is the only selected column; its other
            // fields are never set here.
            fhKindDto.setDumRiskCode(dbManager.getString(rs, 1));
            colFhKind.add(fhKindDto);
        }

        rs.close();
        return colFhKind;
    }

}
