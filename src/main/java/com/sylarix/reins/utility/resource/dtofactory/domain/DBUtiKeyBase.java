/*
 * Reads and writes rows of the UtiKey table, keyed by TableName, as UtiKeyDto objects through the
 * DBManager given at construction. The key-based methods prepare a fixed statement and bind the
 * DTO fields by position, with ColLength as a double and the rest as strings. The condition
 * methods append a caller-written SQL predicate after WHERE and run it unprepared. Each method
 * logs an info message once its statement completes, and with debug on it logs the SQL.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.reins.utility.dto.domain.UtiKeyDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBUtiKeyBase {

  /*
   * 封装了对UtiKey表的操作
   */

   //variables
   protected DBManager dbManager = null;
   private static Logger logger = Logger.getLogger(DBUtiKeyBase.class);

   public DBUtiKeyBase(DBManager dbManager) {
     this.dbManager = dbManager;
   }
   /**
    * @param utiKeyDto
    * @throws Exception
    */
   public void insert(UtiKeyDto utiKeyDto ) throws Exception {

     // The real statement and the debug copy share this column list, so both always name the same
     // six columns; placeholder 4 is bound with setDouble to match ColLength.
     String mainStatement = " Insert Into UtiKey ( TableName" + ", FieldName" + ", FieldMeaning"
        + ", ColLength" + ", HeadID" + ", Flag"
        + ")";
      String statement = mainStatement
        + " values(?,?,?,?,?,?)";

      if (logger.isDebugEnabled()) {

        String debugStatement = mainStatement
          + " values(" + "'" + utiKeyDto.getTableName() + "'" + "," + "'" + utiKeyDto.getFieldName() + "'"
          + "," + "'" + utiKeyDto.getFieldMeaning() + "'" + "," + "'" + utiKeyDto.getColLength() + ""
          + "'" + "," + "'" + utiKeyDto.getHeadID() + "'" + "," + "'" + utiKeyDto.getFlag() + "'" + ")";
        logger.debug(debugStatement);
     }

     dbManager.prepareStatement(statement);
     dbManager.setString(1,utiKeyDto.getTableName());
     dbManager.setString(2,utiKeyDto.getFieldName());
     dbManager.setString(3,utiKeyDto.getFieldMeaning());
     dbManager.setDouble(4,utiKeyDto.getColLength());
     dbManager.setString(5,utiKeyDto.getHeadID());
     dbManager.setString(6,utiKeyDto.getFlag());
     dbManager.executePreparedUpdate();
     logger.info("DBUtiKeyBase.insert() success!");
   }

   /**
    * @param collection
    * @throws Exception
    */
   public void insertAll(Collection collection) throws Exception {
     // Calls insert once per element, so each row is a separate prepared execution with its own
     // info log. If one insert or cast fails, earlier rows have already been executed and later
     // ones are never attempted.
     UtiKeyDto utiKeyDto ;
     for(Iterator i = collection.iterator(); i.hasNext();){
       utiKeyDto = (UtiKeyDto)i.next();
       this.insert(utiKeyDto);
      }
   }

   /**
    * @param tableName
    * @throws Exception
    */
   public void delete(String tableName) throws Exception {

     // Matches on TableName alone, so every row sharing that TableName is removed.
     String statement = " Delete From UtiKey Where " + " TableName = ?";
     if (logger.isDebugEnabled()) {
       String debugStatement = "Delete From UtiKey Where " + " TableName = " + "'" + tableName + "'";
       logger.debug(debugStatement);
       }
     dbManager.prepareStatement(statement);
     dbManager.setString(1,tableName);
     dbManager.executePreparedUpdate();
     logger.info("DBUtiKeyBase.delete() success!");
   }

   /**
    * @param utiKeyDto
    * @throws Exception
    */
   public void update(UtiKeyDto utiKeyDto) throws Exception {

     // TableName is the WHERE key and is not in the SET list; indexes 1 to 5 follow the SET order
     // and index 6 binds the key.
     String statement = " Update UtiKey Set " + "FieldName = ?"
                                    + ", FieldMeaning = ?"
                                    + ", ColLength = ?"
                                    + ", HeadID = ?"
                                    + ", Flag = ?"
                                    + " Where "
                                    + " TableName = ?";
     if (logger.isDebugEnabled()) {
       String debugStatement = "Update UtiKey Set " + " TableName = " + "'" + utiKeyDto.getTableName() +
                                "'," + " FieldName = " + "'" + utiKeyDto.getFieldName() + "'" + ","
                                + " FieldMeaning = " + "'" + utiKeyDto.getFieldMeaning() + "'"
                                + "," + " ColLength = " + "'" + utiKeyDto.getColLength() + "'" + ","
                                + " HeadID = " + "'" + utiKeyDto.getHeadID() + "'" + ","
                                + " Flag = " + "'" + utiKeyDto.getFlag() + "'" 
                                + " Where "
                                + " TableName = " + "'" + utiKeyDto.getTableName() + "'";
       logger.debug(debugStatement);
     }
     dbManager.prepareStatement(statement);
     dbManager.setString(1,utiKeyDto.getFieldName());
     dbManager.setString(2,utiKeyDto.getFieldMeaning());
     dbManager.setDouble(3,utiKeyDto.getColLength());
     dbManager.setString(4,utiKeyDto.getHeadID());
     dbManager.setString(5,utiKeyDto.getFlag());
     dbManager.setString(6,utiKeyDto.getTableName());
     dbManager.executePreparedUpdate();
     logger.info("DBUtiKeyBase.update() success!");
   }

   /**
    * @param tableName
    * @return UtiKeyDto utiKeyDto
    * @throws Exception
    */
   public UtiKeyDto findByPrimaryKey(String tableName) throws Exception {

     String mainStatement = " Select TableName" + ", FieldName" + ", FieldMeaning" 
         + ", ColLength" + ", HeadID" + ", Flag"
        + " From UtiKey";
      String statement = mainStatement
        + " Where " + " TableName = ?";

      UtiKeyDto utiKeyDto =null;
      if (logger.isDebugEnabled()) {
        String debugStatement = mainStatement
          + " Where " + " TableName = " + "'" + tableName + "'";
        logger.debug(debugStatement);
        }
      dbManager.prepareStatement(statement);
      dbManager.setString(1,tableName);
      // Returns null when no row has this TableName; when several rows match, only the first one
      // read is returned.
      ResultSet resultSet = dbManager.executePreparedQuery();
      if (resultSet.next()) {
        utiKeyDto = new UtiKeyDto();
        utiKeyDto.setTableName(dbManager.getString(resultSet, 1));
        utiKeyDto.setFieldName(dbManager.getString(resultSet, 2));
        utiKeyDto.setFieldMeaning(dbManager.getString(resultSet, 3));
        utiKeyDto.setColLength(dbManager.getDouble(resultSet, 4));
        utiKeyDto.setHeadID(dbManager.getString(resultSet, 5));
        utiKeyDto.setFlag(dbManager.getString(resultSet, 6));
        }
      resultSet.close();
      logger.info("DBUtiKeyBase.findByPrimaryKey() success!");
      return utiKeyDto;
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
								) throws Exception {

      // conditions is concatenated directly after WHERE, so it must be a full SQL predicate.
      String statement = "Select TableName" + ", FieldName" + ", FieldMeaning" 
         + ", ColLength" + ", HeadID" + ", Flag" 
        + " From UtiKey Where " + conditions;
      logger.debug(statement);
      Collection collection = new ArrayList();
      UtiKeyDto utiKeyDto = null;
      ResultSet resultSet = dbManager.executeQuery(statement);
      int count = 0;
		// Unlike the Prpdreinstaxpatinfo version, there is no Oracle branch: pages are always
		// found by asking dbManager.locate to skip earlier rows. For example, pageNo 2 with
		// rowsPerPage 5 skips 5 rows and then reads rows 6 to 10.
		if( pageNo > 1 ){
			dbManager.locate(resultSet, rowsPerPage * (pageNo -1));
		}
      while (resultSet.next()) {
        count ++;
        // count rises before the test, so the row numbered rowsPerPage plus one is fetched but not
        // mapped; pageNo 0 or below reads every remaining row.
        if( pageNo > 0 && count > rowsPerPage ) break;
        utiKeyDto = new UtiKeyDto();
        utiKeyDto.setTableName(dbManager.getString(resultSet, 1));
        utiKeyDto.setFieldName(dbManager.getString(resultSet, 2));
        utiKeyDto.setFieldMeaning(dbManager.getString(resultSet, 3));
        utiKeyDto.setColLength(dbManager.getDouble(resultSet, 4));
        utiKeyDto.setHeadID(dbManager.getString(resultSet, 5));
        utiKeyDto.setFlag(dbManager.getString(resultSet, 6));
        collection.add(utiKeyDto);
        }
      resultSet.close();
      logger.info("DBUtiKeyBase.findByConditions() success!");
      return collection;
   }


   /**
    * Passes pageNo 0, which skips both locate and the row limit, so every match is returned.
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

     String statement = "Delete From UtiKey Where " + conditions;

     logger.debug(statement);
     // Returns the affected row count reported by executeUpdate; an always-true predicate empties
     // the table.
     int count = dbManager.executeUpdate(statement);
     logger.info("DBUtiKeyBase.deleteByConditions() success!");
     return count;
   }

   /**
    * @param conditions
    * @return int
    * @throws Exception
    */
   public int getCount(String conditions) throws Exception {
     int count = -1;
     String statement = "Select count(*) from UtiKey Where " + conditions;
     logger.debug(statement);
     ResultSet resultSet = dbManager.executeQuery(statement);
     resultSet.next();
     // The -1 start value is replaced by the first column of the single count row.
     count = dbManager.getInt(resultSet, 1);
     resultSet.close();
     logger.info("DBUtiKeyBase.getCount() success!");
     return count;
   }
}
