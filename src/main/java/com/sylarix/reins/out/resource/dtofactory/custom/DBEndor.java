/*
 * Treats one endorsement as a unit, made of a header record plus item, total, clause, coinsurance
 * and plane record lists held in an EndorDto. Insert, load, delete and update each pass the work
 * to the matching table class on the caller's DBManager, with every child table selected by the
 * same EndorNo condition string. Inserts write the header first. Deletes remove the child rows
 * before the header, and update rewrites the child lists before it updates the header.
 * sumPremByReendor is a separate query that totals converted premium changes for a reinsurance
 * endorsement.
 */
package com.sylarix.reins.out.resource.dtofactory.custom;

import com.sylarix.reins.out.dto.custom.EndorDto;
import com.sylarix.reins.out.dto.custom.StatiPremDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoClause;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoCoins;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoEndor;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoItem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoPlane;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoTot;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class DBEndor {
    /**
     * The header is required: without it a plain Exception with no message is thrown and nothing
     * is written. Each child list is inserted only when it is non-null, so a missing list is
     * skipped rather than treated as an error.
     */
    public void insert(EndorDto endorDto,DBManager dbManager) throws SQLException,Exception{
        if (endorDto.getFpoEndorDto() == null) {
            throw new Exception();
        }
        new DBFpoEndor(dbManager).insert(endorDto.getFpoEndorDto());
        if(endorDto.getFpoItemDtoList() !=null){
            new DBFpoItem(dbManager).insertAll(endorDto.getFpoItemDtoList());
        }
        if(endorDto.getFpoTotDtoList() !=null){
            new DBFpoTot(dbManager).insertAll(endorDto.getFpoTotDtoList());
        }
        if(endorDto.getFpoClauseDtoList() !=null){
            new DBFpoClause(dbManager).insertAll(endorDto.getFpoClauseDtoList());
        }
        if(endorDto.getFpoCoinsDtoList() !=null){
            new DBFpoCoins(dbManager).insertAll(endorDto.getFpoCoinsDtoList());
        }
        if(endorDto.getFpoPlaneDtoList() !=null){
            new DBFpoPlane(dbManager).insertAll(endorDto.getFpoPlaneDtoList());
        }
    }
		
    /**
     * The header is looked up with the raw number, while the five child lists use the escaped
     * condition string. The DTO is returned even when lookups find nothing, so callers must check
     * each part themselves.
     */
    public EndorDto findByPrimaryKey(String EndorNo,DBManager dbManager) throws SQLException,Exception{
        String conditions=" EndorNo = '"+ escapeSql(EndorNo) +"'";
        EndorDto endorDto = new EndorDto();
        endorDto.setFpoEndorDto(new DBFpoEndor(dbManager).findByPrimaryKey(EndorNo));
		endorDto.setFpoItemDtoList(new DBFpoItem(dbManager).findByConditions(conditions,0,0));
		endorDto.setFpoTotDtoList(new DBFpoTot(dbManager).findByConditions(conditions, 0, 0));
		endorDto.setFpoClauseDtoList(new DBFpoClause(dbManager).findByConditions(conditions, 0, 0));
		endorDto.setFpoCoinsDtoList(new DBFpoCoins(dbManager).findByConditions(conditions, 0, 0));
		endorDto.setFpoPlaneDtoList(new DBFpoPlane(dbManager).findByConditions(conditions, 0, 0));
        return endorDto;
    }
	
    public Collection sumPremByReendor(String reendorNo,String treatyNo,String sectionNo,DBManager dbManager)throws SQLException, Exception{
        // Joins premium-change rows to fpoRetot on endorsement, danger number and source currency,
        // and to fhStatiType on risk and kind code for the given treaty and section. Each premium
        // change is converted with ExchRate and summed per endorsement, danger, belong type and
        // target currency. For example, changes of 100 and 50 at rate 7 in one group give premium
        // 1050.
        String statementstr = "SELECT a.endorseNo,a.dangerNo, c.belongType, b.TCurrency,"
                            + "SUM(a.ChgPremium*b.ExchRate ) premium "
                            + " FROM prpPdangerItem a,fpoRetot b ,fhStatiType c "
                            + " WHERE ReendorNo = '" + escapeSql(reendorNo) + "' "
                            + " AND a.endorseNo = b.endorNo "
                            + " AND a.dangerNo = b.dangerNo "
                            + " AND a.Currency = b.Scurrency "
                            + " AND c.treatyno = '" + escapeSql(treatyNo) + "' "
                            + " AND c.sectionNo = '" + escapeSql(sectionNo) + "' "
                            + " AND (a.riskcode = c.riskcode " 
                            + " AND a.kindcode = c.kindcode) "
                            + " GROUP BY a.endorseNo,a.dangerNo,c.belongtype,b.TCurrency";

			System.out.println("--------------statementstr=" + statementstr);

			Collection statiPremDtoList = new ArrayList();
			StatiPremDto statiPremDto = null;
			ResultSet resultSet = dbManager.executeQuery(statementstr);
			while (resultSet.next()) {
				try {
					statiPremDto = new StatiPremDto();
					statiPremDto.setStatiPremEndorNo(resultSet.getString("endorseNo"));
					// dangerNo is read as an int, while the other keys are read as strings.
					statiPremDto.setStatiPremDangerNo(resultSet.getInt("dangerNo"));
					statiPremDto.setStatiPremBelongType(resultSet.getString("belongtype"));
					statiPremDto.setStatiPremTCurrency(resultSet.getString("TCurrency"));
					statiPremDto.setStatiPremPremium(resultSet.getDouble("premium"));
				} catch (Exception e) {e.printStackTrace();
				}
				statiPremDtoList.add(statiPremDto);
			}

			return statiPremDtoList;

    }
    
    /**
     * Removes the five child tables first and the header last, all matched by the same EndorNo
     * condition.
     */
    public void delete(String endorNo,DBManager dbManager)throws SQLException,Exception{
    	String conditions = " EndorNo = '" + escapeSql(endorNo) + "'";
    	new DBFpoItem(dbManager).deleteByConditions(conditions);
	   	new DBFpoTot(dbManager).deleteByConditions(conditions);
	   	new DBFpoClause(dbManager).deleteByConditions(conditions);
	   	new DBFpoCoins(dbManager).deleteByConditions(conditions);
	   	new DBFpoPlane(dbManager).deleteByConditions(conditions);
	   	new DBFpoEndor(dbManager).deleteByConditions(conditions);
    }
    
    public void update(EndorDto endorDto,DBManager dbManager)throws SQLException,Exception{
		
        // getFpoEndorDto must not be null, because its EndorNo builds the condition for every
        // delete below.
        String conditions =

		   " endorNo='" + escapeSql(endorDto.getFpoEndorDto().getEndorNo()) + "'";

		   Collection fpoItemDtoList = new ArrayList ();

		   Collection fpoTotDtoList = new ArrayList ();

		   Collection fpoClauseDtoList = new ArrayList ();

		   Collection fpoCoinsDtoList = new ArrayList ();

		   DBFpoItem dbFpoItem =  new DBFpoItem(dbManager);
		   DBFpoTot dbFpoTot =  new DBFpoTot(dbManager);

		   DBFpoClause dbFpoClause = new DBFpoClause(dbManager);
		   DBFpoCoins dbFpoCoins =  new DBFpoCoins(dbManager);

		   fpoItemDtoList = endorDto.getFpoItemDtoList();
		   fpoTotDtoList = endorDto.getFpoTotDtoList();
		   fpoClauseDtoList = endorDto.getFpoClauseDtoList();
		   fpoCoinsDtoList = endorDto.getFpoCoinsDtoList();

		   // For each of the four lists, all existing rows are deleted before the new list is
		   // inserted, so the stored rows end up as the DTO's lists and not as a merge with the
		   // old ones.
		   dbFpoItem.deleteByConditions(conditions);
		   dbFpoTot.deleteByConditions(conditions);
		   dbFpoClause.deleteByConditions(conditions);
		   dbFpoCoins.deleteByConditions(conditions);

		   dbFpoItem.insertAll(fpoItemDtoList);
		   dbFpoTot.insertAll(fpoTotDtoList);
		   dbFpoClause.insertAll(fpoClauseDtoList);
		   dbFpoCoins.insertAll(fpoCoinsDtoList);

		   // Plane rows are replaced only when a plane list is supplied; with a null list, the
		   // stored plane rows stay as they were.
		   if (endorDto.getFpoPlaneDtoList() != null) {
		       DBFpoPlane dbFpoPlane = new DBFpoPlane(dbManager);
		       dbFpoPlane.deleteByConditions(conditions);
		       dbFpoPlane.insertAll(endorDto.getFpoPlaneDtoList());
		   }
		   
		   // The header row is updated in place, after all child rows have been rewritten.
		   new DBFpoEndor(dbManager).update(endorDto.getFpoEndorDto());   
    }

    // Doubles single quotes so a value cannot break out of its SQL string literal
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
