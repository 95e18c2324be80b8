/*
 * Maps rows of the Prpdreinstaxpatinfo table, keyed by Taxpayercode, to and from
 * PrpdreinstaxpatinfoDto objects through the DBManager passed at construction. The key-based
 * insert, update, delete and lookup methods build a fixed column list with ? placeholders and bind
 * the DTO fields by position. The condition-based methods append a caller-written SQL predicate
 * after WHERE and run it as a plain statement. Each prepared method calls prepareStatement and
 * then its own setString and execute calls on the same dbManager, so those steps must stay
 * together and in that order. When debug logging is on, each method logs a readable copy of its
 * SQL with the values quoted inline.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.reins.utility.dto.domain.PrpdreinstaxpatinfoDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Base table-access class whose dbManager is protected, so subclasses can issue their own
 * statements through the same DBManager.
 */
public class DBPrpdreinstaxpatinfoBase {


    /*
     * 封装了对Prpdreinstaxpatinfo表的操作
     */

    //variables
    protected DBManager dbManager = null;

    private static Logger logger = Logger.getLogger(DBPrpdreinstaxpatinfoBase.class);

    public DBPrpdreinstaxpatinfoBase(DBManager dbManager) {

        this.dbManager = dbManager;

    }

    /**
     * @param prpdreinstaxpatinfoDto
     * @throws Exception
     */
    public void insert(PrpdreinstaxpatinfoDto prpdreinstaxpatinfoDto) throws Exception {
        // The column order here must match placeholder indexes 1 to 8 bound below, so adding a
        // column means changing the column list, the VALUES placeholders and the setString calls
        // together.
        StringBuffer l_stringBuffer_SQL = new StringBuffer(200);
        l_stringBuffer_SQL.append("INSERT INTO Prpdreinstaxpatinfo (");
        l_stringBuffer_SQL.append("Taxpayercode,");
        l_stringBuffer_SQL.append("Taxpayername,");
        l_stringBuffer_SQL.append("Taxpayertype,");
        l_stringBuffer_SQL.append("Taxpayernumber,");
        l_stringBuffer_SQL.append("Address,");
        l_stringBuffer_SQL.append("Phoneno,");
        l_stringBuffer_SQL.append("Accountbank,");
        l_stringBuffer_SQL.append("Accountno ");
        l_stringBuffer_SQL.append(") ");
        
		// The debug copy is taken before VALUES(?,...) is appended, so it adds its own VALUES
		// clause with each DTO value wrapped in quotes; a null field prints as 'null'. It is built
		// only when debug is enabled, which keeps this string work off the normal path.
		if (logger.isDebugEnabled()) 
		{
			// The capacity of four times the SQL length is only a size hint; StringBuffer grows if
			// the values are longer.
			StringBuffer l_sb = new StringBuffer(l_stringBuffer_SQL.length() * 4);
			l_sb.append(l_stringBuffer_SQL.toString());
			l_sb.append("VALUES(");
			l_sb.append("'").append(prpdreinstaxpatinfoDto.getTaxpayercode()).append("',");
			l_sb.append("'").append(prpdreinstaxpatinfoDto.getTaxpayername()).append("',");
			l_sb.append("'").append(prpdreinstaxpatinfoDto.getTaxpayertype()).append("',");
			l_sb.append("'").append(prpdreinstaxpatinfoDto.getTaxpayernumber()).append("',");
			l_sb.append("'").append(prpdreinstaxpatinfoDto.getAddress()).append("',");
			l_sb.append("'").append(prpdreinstaxpatinfoDto.getPhoneno()).append("',");
			l_sb.append("'").append(prpdreinstaxpatinfoDto.getAccountbank()).append("',");
			l_sb.append("'").append(prpdreinstaxpatinfoDto.getAccountno()).append("')");
			logger.debug(l_sb.toString());
		}
        
        l_stringBuffer_SQL.append("VALUES(?,?,?,?,?,?,?,?)");
        dbManager.prepareStatement(l_stringBuffer_SQL.toString());

        dbManager.setString(1, prpdreinstaxpatinfoDto.getTaxpayercode());
        dbManager.setString(2, prpdreinstaxpatinfoDto.getTaxpayername());
        dbManager.setString(3, prpdreinstaxpatinfoDto.getTaxpayertype());
        dbManager.setString(4, prpdreinstaxpatinfoDto.getTaxpayernumber());
        dbManager.setString(5, prpdreinstaxpatinfoDto.getAddress());
        dbManager.setString(6, prpdreinstaxpatinfoDto.getPhoneno());
        dbManager.setString(7, prpdreinstaxpatinfoDto.getAccountbank());
        dbManager.setString(8, prpdreinstaxpatinfoDto.getAccountno());
        // Executes the single-row insert at once; any database error propagates as the thrown
        // Exception.
        dbManager.executePreparedUpdate();

    }

    /**
     * @param collection
     * @throws Exception
     */
    public void insertAll(Collection collection) throws Exception {
        // Prepares one statement for every DTO and adds one batch entry per element, then sends
        // them all in a single executePreparedUpdateBatch call, unlike insert, which executes each
        // row immediately.
        StringBuffer l_stringBuffer_SQL = new StringBuffer(200);
        l_stringBuffer_SQL.append("INSERT INTO Prpdreinstaxpatinfo (");
        l_stringBuffer_SQL.append("Taxpayercode,");
        l_stringBuffer_SQL.append("Taxpayername,");
        l_stringBuffer_SQL.append("Taxpayertype,");
        l_stringBuffer_SQL.append("Taxpayernumber,");
        l_stringBuffer_SQL.append("Address,");
        l_stringBuffer_SQL.append("Phoneno,");
        l_stringBuffer_SQL.append("Accountbank,");
        l_stringBuffer_SQL.append("Accountno ");
        l_stringBuffer_SQL.append(") ");
        l_stringBuffer_SQL.append("VALUES(?,?,?,?,?,?,?,?)");

        if (logger.isDebugEnabled()) {
            logger.debug(l_stringBuffer_SQL.toString());
        }
        dbManager.prepareStatement(l_stringBuffer_SQL.toString());
        Iterator i = collection.iterator();
        while (i.hasNext()) {
            // Each element must be a PrpdreinstaxpatinfoDto. Any other type throws
            // ClassCastException part way through, when earlier rows have only been added to the
            // batch and not yet executed.
            PrpdreinstaxpatinfoDto prpdreinstaxpatinfoDto = (PrpdreinstaxpatinfoDto) i.next();
            dbManager.setString(1, prpdreinstaxpatinfoDto.getTaxpayercode());
            dbManager.setString(2, prpdreinstaxpatinfoDto.getTaxpayername());
            dbManager.setString(3, prpdreinstaxpatinfoDto.getTaxpayertype());
            dbManager.setString(4, prpdreinstaxpatinfoDto.getTaxpayernumber());
            dbManager.setString(5, prpdreinstaxpatinfoDto.getAddress());
            dbManager.setString(6, prpdreinstaxpatinfoDto.getPhoneno());
            dbManager.setString(7, prpdreinstaxpatinfoDto.getAccountbank());
            dbManager.setString(8, prpdreinstaxpatinfoDto.getAccountno());
            dbManager.addBatch();
        }
        dbManager.executePreparedUpdateBatch();

    }

    /**
     * @param taxpayercode
     * @throws Exception
     */
    public void delete(String taxpayercode) throws Exception {
        // Removes the row whose Taxpayercode equals the argument; the key is bound as a parameter
        // rather than written into the SQL text.
        StringBuffer l_stringBuffer_SQL = new StringBuffer(100);
        l_stringBuffer_SQL.append("DELETE FROM Prpdreinstaxpatinfo ");
        
		if (logger.isDebugEnabled()) 
		{
			StringBuffer l_sb = new StringBuffer(l_stringBuffer_SQL.length() * 4);
			l_sb.append(l_stringBuffer_SQL.toString());
			l_sb.append("WHERE ");
		    l_sb.append("Taxpayercode=").append("'").append(taxpayercode).append("'");
			logger.debug(l_sb.toString());
		}
        
        l_stringBuffer_SQL.append("WHERE ");
        l_stringBuffer_SQL.append("Taxpayercode = ?");
        dbManager.prepareStatement(l_stringBuffer_SQL.toString());

        dbManager.setString(1, taxpayercode);

        dbManager.executePreparedUpdate();

    }

    /**
     * @param prpdreinstaxpatinfoDto
     * @throws Exception
     */
    public void update(PrpdreinstaxpatinfoDto prpdreinstaxpatinfoDto) throws Exception {
        // SET lists every column except Taxpayercode, which serves only as the WHERE key, so this
        // method can't change a row's key.
        StringBuffer l_stringBuffer_SQL = new StringBuffer(200);
        l_stringBuffer_SQL.append("UPDATE Prpdreinstaxpatinfo SET ");
        l_stringBuffer_SQL.append("Taxpayername = ?, ");
        l_stringBuffer_SQL.append("Taxpayertype = ?, ");
        l_stringBuffer_SQL.append("Taxpayernumber = ?, ");
        l_stringBuffer_SQL.append("Address = ?, ");
        l_stringBuffer_SQL.append("Phoneno = ?, ");
        l_stringBuffer_SQL.append("Accountbank = ?, ");
        l_stringBuffer_SQL.append("Accountno = ? ");
        
		if (logger.isDebugEnabled()) 
		{
			StringBuffer l_sb = new StringBuffer(l_stringBuffer_SQL.length() * 4);
			l_sb.append("UPDATE Prpdreinstaxpatinfo SET ");
			l_sb.append("Taxpayername = '" + prpdreinstaxpatinfoDto.getTaxpayername() + "', ");
			l_sb.append("Taxpayertype = '" + prpdreinstaxpatinfoDto.getTaxpayertype() + "', ");
			l_sb.append("Taxpayernumber = '" + prpdreinstaxpatinfoDto.getTaxpayernumber() + "', ");
			l_sb.append("Address = '" + prpdreinstaxpatinfoDto.getAddress() + "', ");
			l_sb.append("Phoneno = '" + prpdreinstaxpatinfoDto.getPhoneno() + "', ");
			l_sb.append("Accountbank = '" + prpdreinstaxpatinfoDto.getAccountbank() + "', ");
			l_sb.append("Accountno = '" + prpdreinstaxpatinfoDto.getAccountno()+ "' ");
			l_sb.append("WHERE ");
			l_sb.append("Taxpayercode=").append("'").append( prpdreinstaxpatinfoDto.getTaxpayercode()).append("'");
			logger.debug(l_sb.toString());
		}
        
        l_stringBuffer_SQL.append("WHERE ");
        l_stringBuffer_SQL.append("Taxpayercode = ?");
        dbManager.prepareStatement(l_stringBuffer_SQL.toString());
        // Indexes 1 to 7 follow the SET order and index 8 is the WHERE key. For example, a DTO
        // with Taxpayercode T01 rewrites all seven other columns of row T01 only.
        dbManager.setString(1, prpdreinstaxpatinfoDto.getTaxpayername());
        dbManager.setString(2, prpdreinstaxpatinfoDto.getTaxpayertype());
        dbManager.setString(3, prpdreinstaxpatinfoDto.getTaxpayernumber());
        dbManager.setString(4, prpdreinstaxpatinfoDto.getAddress());
        dbManager.setString(5, prpdreinstaxpatinfoDto.getPhoneno());
        dbManager.setString(6, prpdreinstaxpatinfoDto.getAccountbank());
        dbManager.setString(7, prpdreinstaxpatinfoDto.getAccountno());
        dbManager.setString(8, prpdreinstaxpatinfoDto.getTaxpayercode());
        dbManager.executePreparedUpdate();

    }

    /**
     * @param taxpayercode
     * @return PrpdreinstaxpatinfoDto prpdreinstaxpatinfoDto
     * @throws Exception
     */
    public PrpdreinstaxpatinfoDto findByPrimaryKey(String taxpayercode) throws Exception {
        StringBuffer l_stringBuffer_SQL = new StringBuffer(200);
        l_stringBuffer_SQL.append("SELECT ");
        l_stringBuffer_SQL.append("Taxpayercode,");
        l_stringBuffer_SQL.append("Taxpayername,");
        l_stringBuffer_SQL.append("Taxpayertype,");
        l_stringBuffer_SQL.append("Taxpayernumber,");
        l_stringBuffer_SQL.append("Address,");
        l_stringBuffer_SQL.append("Phoneno,");
        l_stringBuffer_SQL.append("Accountbank,");
        l_stringBuffer_SQL.append("Accountno ");
        l_stringBuffer_SQL.append("FROM Prpdreinstaxpatinfo ");
        
		if (logger.isDebugEnabled()) 
		{
			StringBuffer l_sb = new StringBuffer(l_stringBuffer_SQL.length() * 4);
			l_sb.append(l_stringBuffer_SQL.toString());
			l_sb.append("WHERE ");
		    l_sb.append("Taxpayercode=").append("'").append(taxpayercode).append("'");
			logger.debug(l_sb.toString());
		}
        
        l_stringBuffer_SQL.append("WHERE ");
        l_stringBuffer_SQL.append("Taxpayercode = ?");
        dbManager.prepareStatement(l_stringBuffer_SQL.toString());
        dbManager.setString(1, taxpayercode);
        // Only the first row is read, and the method returns null when no row matches, so callers
        // must check the result before using it.
        ResultSet resultSet = dbManager.executePreparedQuery();
        PrpdreinstaxpatinfoDto prpdreinstaxpatinfoDto = null;
        if (resultSet.next()) {
            prpdreinstaxpatinfoDto = new PrpdreinstaxpatinfoDto();
            // Columns are read by position, so the SELECT list above must stay in step with
            // indexes 1 to 8.
            prpdreinstaxpatinfoDto.setTaxpayercode(dbManager.getString(resultSet, 1));
            prpdreinstaxpatinfoDto.setTaxpayername(dbManager.getString(resultSet, 2));
            prpdreinstaxpatinfoDto.setTaxpayertype(dbManager.getString(resultSet, 3));
            prpdreinstaxpatinfoDto.setTaxpayernumber(dbManager.getString(resultSet, 4));
            prpdreinstaxpatinfoDto.setAddress(dbManager.getString(resultSet, 5));
            prpdreinstaxpatinfoDto.setPhoneno(dbManager.getString(resultSet, 6));
            prpdreinstaxpatinfoDto.setAccountbank(dbManager.getString(resultSet, 7));
            prpdreinstaxpatinfoDto.setAccountno(dbManager.getString(resultSet, 8));
        }
        resultSet.close();

        return prpdreinstaxpatinfoDto;
    }

    /**
     * @param conditions
     * @param pageNo
     * @param rowsPerPage
     * @return Collection
     * @throws Exception
     */
    public Collection findByConditions(String conditions
											,int pageNo
											,int rowsPerPage
											) throws Exception 
	{

		// conditions is appended verbatim after WHERE, so it must be a complete SQL predicate,
		// such as 1=1 to select every row.
		StringBuffer l_stringBuffer_SQL = new StringBuffer(200);
		l_stringBuffer_SQL.append("SELECT ");
        l_stringBuffer_SQL.append("Taxpayercode,");
        l_stringBuffer_SQL.append("Taxpayername,");
        l_stringBuffer_SQL.append("Taxpayertype,");
        l_stringBuffer_SQL.append("Taxpayernumber,");
        l_stringBuffer_SQL.append("Address,");
        l_stringBuffer_SQL.append("Phoneno,");
        l_stringBuffer_SQL.append("Accountbank,");
        l_stringBuffer_SQL.append("Accountno ");
        l_stringBuffer_SQL.append("FROM Prpdreinstaxpatinfo WHERE ");
		l_stringBuffer_SQL.append(conditions);


		// Oracle 下在 SQL 中用 rownum 分页，其他数据库在结果集中定位
		boolean oraFlag = false;
		// Paging is pushed into the SQL only for Oracle and only when pageNo is positive; the
		// product name is read from the connection metadata on every call. For example, pageNo 3
		// with rowsPerPage 10 gives an inner filter rownum <= 30 and an outer filter rownum_ > 20,
		// which returns rows 21 to 30.
		if( pageNo > 0 && dbManager.getConnection().getMetaData().getDatabaseProductName().equalsIgnoreCase("Oracle") ){
			oraFlag = true;
			// insert(0, ...) prepends the wrapper, so the original SELECT becomes the innermost
			// subquery, aliased row_.
			l_stringBuffer_SQL.insert(0, "SELECT * FROM ( SELECT row_.*, rownum rownum_ FROM (");
			l_stringBuffer_SQL.append(") row_ WHERE rownum <= " + (rowsPerPage * pageNo)) ;
			l_stringBuffer_SQL.append(") WHERE rownum_ > " + rowsPerPage * (pageNo - 1));
		}
		if (logger.isDebugEnabled()) 
		{
			logger.debug(l_stringBuffer_SQL.toString());
		}

		// The SQL text changes with conditions on every call, so it runs as a plain query rather
		// than a prepared one.
		ResultSet resultSet = dbManager.executeQuery(l_stringBuffer_SQL.toString());
		int count = 0;
		// On other databases the full result is fetched and dbManager.locate is asked to move past
		// the earlier pages. For example, pageNo 3 with rowsPerPage 10 skips 20 rows, and page 1
		// needs no skip.
		if( !oraFlag && pageNo > 1 ){
			dbManager.locate(resultSet, rowsPerPage * (pageNo -1));
		}
		
		// rowsPerPage is only the initial capacity. The value 0 from the unpaged call is allowed,
		// but a negative value makes the ArrayList constructor throw IllegalArgumentException.
		Collection collection = new ArrayList(rowsPerPage);

		PrpdreinstaxpatinfoDto prpdreinstaxpatinfoDto = null;
		// resultSet.next() runs before the limit test. Oracle results and pageNo 0 or below take
		// every remaining row; otherwise count stops the loop after rowsPerPage rows. For example,
		// with 10 per page, the eleventh next() advances the cursor and then ends the loop.
		while (resultSet.next() && (oraFlag || pageNo <= 0 || ++count <= rowsPerPage)) {
			prpdreinstaxpatinfoDto = new PrpdreinstaxpatinfoDto();
            prpdreinstaxpatinfoDto.setTaxpayercode(dbManager.getString(resultSet, 1));
            prpdreinstaxpatinfoDto.setTaxpayername(dbManager.getString(resultSet, 2));
            prpdreinstaxpatinfoDto.setTaxpayertype(dbManager.getString(resultSet, 3));
            prpdreinstaxpatinfoDto.setTaxpayernumber(dbManager.getString(resultSet, 4));
            prpdreinstaxpatinfoDto.setAddress(dbManager.getString(resultSet, 5));
            prpdreinstaxpatinfoDto.setPhoneno(dbManager.getString(resultSet, 6));
            prpdreinstaxpatinfoDto.setAccountbank(dbManager.getString(resultSet, 7));
            prpdreinstaxpatinfoDto.setAccountno(dbManager.getString(resultSet, 8));
			collection.add(prpdreinstaxpatinfoDto);
		}
		resultSet.close();

		return collection;
	}


    /**
     * Passing pageNo 0 turns off both paging paths, so every matching row is returned.
     */
    public Collection findByConditions(String conditions) throws Exception {
        return findByConditions(conditions, 0, 0);
    }

    /**
     * @param conditions
     * @return int
     * @throws Exception
     */
    public int deleteByConditions(String conditions) throws Exception {

        // Deletes every row matching the caller's predicate and returns the affected row count
        // reported by executeUpdate; an always-true predicate empties the table.
        StringBuffer l_stringBuffer_SQL = new StringBuffer(100);
        l_stringBuffer_SQL.append("DELETE FROM Prpdreinstaxpatinfo WHERE ");

        l_stringBuffer_SQL.append(conditions);

        if (logger.isDebugEnabled()) {
            logger.debug(l_stringBuffer_SQL.toString());
        }

        int count = dbManager.executeUpdate(l_stringBuffer_SQL.toString());

        return count;
    }

    /**
     * @param conditions
     * @return int
     * @throws Exception
     */
    public int getCount(String conditions) throws Exception {
        // The -1 start value is replaced by the first column of the count row. The caller's
        // predicate sits inside a subquery, so count(*) counts the rows that the same predicate
        // selects.
        int count = -1;
        StringBuffer l_stringBuffer_SQL = new StringBuffer(100);
        l_stringBuffer_SQL.append("SELECT count(*) FROM (SELECT * FROM Prpdreinstaxpatinfo WHERE ");
        l_stringBuffer_SQL.append(conditions);
        l_stringBuffer_SQL.append(")");

        if (logger.isDebugEnabled()) {
            logger.debug(l_stringBuffer_SQL.toString());
        }

        ResultSet resultSet = dbManager.executeQuery(l_stringBuffer_SQL.toString());
        resultSet.next();
        count = dbManager.getInt(resultSet, 1);
        resultSet.close();

        return count;
    }


}
