/*
 * Adds FzItem queries and updates on top of DBFzItemBase, sharing its dbManager field. The
 * item-list helpers turn an account number, or a treaty, period and type, into a WHERE predicate
 * and pass it to the inherited findByConditions or to fzXFindByConditions. The fzX, ExistsFloat
 * and 2 variants each select a different column set and copy the columns by position into
 * FzItemDto, using the same page-skip loop. changePayAcc moves an amount out of fzitem and into
 * fzplandetail with two prepared updates. getFloatCommInfo nets fzitem totals against fhxriskrate
 * shares.
 */
package com.sylarix.reins.common.resource.dtofactory.domain;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class DBFzItem extends DBFzItemBase {
    private static Logger logger = Logger.getLogger(DBFzItem.class);

    public DBFzItem(DBManager dbManager) {
        super(dbManager);
    }

    /**
     * Selects the items of every account in FzAcc that matches the treaty number, period and
     * account type. All three values are quote-escaped before they are placed inside the subquery.
     */
    public Collection getAccTtyRItemList(String treatyNo, String accPeriod, String accType)
            throws Exception {
        Collection fzItemDtoList = new ArrayList();
        String conditions = "";
        conditions = "AccNo In (Select AccNo From FzAcc Where "
                + "TreatyNo = '" + escapeLiteral(treatyNo) + "' And AccPeriod = '" + escapeLiteral(accPeriod) + "'" + " And AccType='" + escapeLiteral(accType) + "')";
        fzItemDtoList = this.findByConditions(conditions);
        return fzItemDtoList;
    }

    public Collection getAccItemList(String accNo)
            throws Exception {
        Collection fzItemDtoList = new ArrayList();
        String conditions = "";
        // A null accNo still produces text here: escapeLiteral returns null, and string
        // concatenation turns it into AccNo='null'.
        conditions = "AccNo='" + escapeLiteral(accNo) + "'";
        fzItemDtoList = this.findByConditions(conditions);
        return fzItemDtoList;
    }

    /**
     * Doubles each single quote, so O'Brien becomes O''Brien and stays inside one SQL string
     * literal. null is passed through unchanged.
     */
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }


    /**
     * Same account filter as getAccItemList, but read through fzXFindByConditions, which also
     * fills RiskCode, BusinessType1 and PolicyType.
     */
    public Collection fzXGetAccItemList(String accNo) throws Exception {
        Collection fzItemDtoList = new ArrayList();
        String conditions = "";
        conditions = "AccNo='" + escapeLiteral(accNo) + "'";
        fzItemDtoList = this.fzXFindByConditions(conditions);
        return fzItemDtoList;
    }

    public Collection fzXFindByConditions(String conditions, int offset,
                                          int amount) throws Exception {
        // The 14 selected columns are read back by position 1 to 14 below, so adding or moving a
        // column means changing the getter indexes as well.
        StringBuffer sql = new StringBuffer(200);
        sql.append("SELECT ");
        sql.append("AccNo,");
        sql.append("ItemNo,");
        sql.append("ItemCode,");
        sql.append("ItemName,");
        sql.append("ItemRate,");
        sql.append("Currency1,");
        sql.append("ItemValue1,");
        sql.append("Currency,");
        sql.append("ItemValue,");
        sql.append("ItemFlag,");
        sql.append("Flag, ");
        sql.append("RiskCode, ");
        sql.append("businesstype1, ");
        sql.append("policytype ");
        sql.append("FROM FzItem WHERE ");
        sql.append(conditions);

        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }

        ResultSet result = this.dbManager.executeQuery(sql.
                toString());

        int amountCount = 0;

        // Paging works as in the other finders: page offset starts at 1 and skips
        // amount*(offset-1) rows, and offset 0 reads everything.
        if (offset > 1) {
            this.dbManager.locate(result, amount * (offset - 1));
        }
        // amount is used as the initial capacity, so it must not be negative, because ArrayList
        // rejects a negative capacity.
        Collection coll = new ArrayList(amount);
        FzItemDto fzItemDto = null;
        while (result.next()) {
            amountCount++;
            if (offset > 0 && amountCount > amount) {
                break;
            }

            fzItemDto = new FzItemDto();

            fzItemDto.setAccNo(this.dbManager.getString(
                    result, 1));

            // ItemNo is read as an int and ItemRate and the two values as doubles, matching the
            // setter types of FzItemDto.
            fzItemDto.setItemNo(this.dbManager.getInt(
                    result, 2));

            fzItemDto.setItemCode(this.dbManager.getString(
                    result, 3));

            fzItemDto.setItemName(this.dbManager.getString(
                    result, 4));

            fzItemDto.setItemRate(this.dbManager.
                    getDouble(result, 5));

            fzItemDto.setCurrency1(this.dbManager.
                    getString(result, 6));

            fzItemDto.setItemValue1(this.dbManager.
                    getDouble(result, 7));

            fzItemDto.setCurrency(this.dbManager.getString(
                    result, 8));

            fzItemDto.setItemValue(this.dbManager.getDouble(
                    result, 9));

            fzItemDto.setItemFlag(this.dbManager.getString(
                    result, 10));

            fzItemDto.setFlag(this.dbManager.getString(
                    result, 11));
            fzItemDto.setRiskCode(this.dbManager.getString(
                    result, 12));
            fzItemDto.setBusinessType1(this.dbManager.getString(result,13)); 
            fzItemDto.setPolicyType(this.dbManager.getString(
                    result, 14));
            coll.add(fzItemDto);
        }
        result.close();
        return coll;
    }


    public Collection fzXFindByConditions(String conditions) throws Exception {
        return this.fzXFindByConditions(conditions, 0, 0);
    }

    public void deleteList(String accNo) throws Exception {
        StringBuffer sql = new StringBuffer(100);

        sql.append("DELETE FROM FzItem ");
        // logsql copies sql before WHERE is added to it. The WHERE clause then goes into each
        // buffer separately: a literal value for the log, a placeholder for the statement.
        if (logger.isDebugEnabled()) {
            StringBuffer logsql = new StringBuffer(sql.length() * 4);
            logsql.append(sql);
            logsql.append("WHERE ");
            logsql.append("AccNo=").append("'").append(accNo).append("' ");
            logger.debug(logsql.toString());
        }

        sql.append("WHERE ");
        sql.append("AccNo = ? ");
        this.dbManager.prepareStatement(sql.toString());

        this.dbManager.setString(1,accNo);
        this.dbManager.executePreparedUpdate();
    }

    /**
     * Inserts one FzItem row with all 14 columns, binding each one with the setter that matches
     * its DTO type.
     */
    public void fzXInsert(FzItemDto fzItemDto) throws Exception {
        StringBuffer sql = new StringBuffer(200);

        sql.append("INSERT INTO FzItem (");
        sql.append("AccNo,");
        sql.append("ItemNo,");
        sql.append("ItemCode,");
        sql.append("ItemName,");
        sql.append("ItemRate,");
        sql.append("Currency1,");
        sql.append("ItemValue1,");
        sql.append("Currency,");
        sql.append("ItemValue,");
        sql.append("ItemFlag,");
        sql.append("Flag, ");
        sql.append("RiskCode, ");
        sql.append("businesstype1, ");
        sql.append("policytype ");
        sql.append(") ");
        if (logger.isDebugEnabled()) {
            StringBuffer logsql =
                    new StringBuffer(sql.length() * 4);
            logsql.append(sql);
            logsql.append("VALUES(");
            logsql.append("'").append(fzItemDto.getAccNo()).append("',");
            logsql.append("").append(fzItemDto.getItemNo()).append(",");
            logsql.append("'").append(fzItemDto.getItemCode()).append("',");
            logsql.append("'").append(fzItemDto.getItemName()).append("',");
            logsql.append("").append(fzItemDto.getItemRate()).append(",");
            logsql.append("'").append(fzItemDto.getCurrency1()).append("',");
            logsql.append("").append(fzItemDto.getItemValue1()).append(",");
            logsql.append("'").append(fzItemDto.getCurrency()).append("',");
            logsql.append("").append(fzItemDto.getItemValue()).append(",");
            logsql.append("'").append(fzItemDto.getItemFlag()).append("',");
            logsql.append("'").append(fzItemDto.getFlag()).append("',");
            logsql.append("'").append(fzItemDto.getRiskCode()).append("',");
            logsql.append("'").append(fzItemDto.getBusinessType1()).append("')");
            logger.debug(logsql.toString());
        }

        // VALUES is appended only after the debug copy has been taken, so the log and the real
        // statement each get their own values part.
        sql.append("VALUES(");
        sql.append("?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        this.dbManager.prepareStatement(sql.toString());

        // The 14 placeholders are bound in column-list order: AccNo=1 up to policytype=14.
        this.dbManager.setString(1,fzItemDto.getAccNo());
        this.dbManager.setInt(2,fzItemDto.getItemNo());
        this.dbManager.setString(3,fzItemDto.getItemCode());
        this.dbManager.setString(4,fzItemDto.getItemName());
        this.dbManager.setDouble(5, fzItemDto.getItemRate());
        this.dbManager.setString(6,fzItemDto.getCurrency1());
        this.dbManager.setDouble(7, fzItemDto.getItemValue1());
        this.dbManager.setString(8,fzItemDto.getCurrency());
        this.dbManager.setDouble(9, fzItemDto.getItemValue());
        this.dbManager.setString(10,fzItemDto.getItemFlag());
        this.dbManager.setString(11,fzItemDto.getFlag());
        this.dbManager.setString(12,fzItemDto.getRiskCode());
        this.dbManager.setString(13,fzItemDto.getBusinessType1()); 
        this.dbManager.setString(14,fzItemDto.getPolicyType());  
        this.dbManager.executePreparedUpdate();
    }
    /**
     * Collapses items per group: it takes the smallest ItemNo, the largest ItemRate and the sums
     * of ItemValue1 and ItemValue. AccNo, ItemCode and flag are not aggregated, so conditions has
     * to end with a GROUP BY covering them for the query to be accepted.
     */
    public Collection findByConditionsExistsFloat(String conditions, int offset,
            int amount) throws Exception {
StringBuffer sql = new StringBuffer(200);
sql.append("SELECT ");
sql.append("AccNo,");
sql.append("min(ItemNo),");
sql.append("ItemCode,");
sql.append("min(ItemName),");
sql.append("max(ItemRate),");
sql.append("min(Currency1),");
sql.append("sum(ItemValue1),");
sql.append("min(Currency),");
sql.append("sum(ItemValue),");
sql.append("min(ItemFlag),");
sql.append("flag ");
sql.append("FROM FzItem WHERE ");
sql.append(conditions);

if(logger.isDebugEnabled()){
    logger.debug(sql.toString());
}

ResultSet result = this.dbManager.executeQuery(sql.
        toString());

int amountCount = 0;

if(offset > 1){
    this.dbManager.locate(result,amount*(offset - 1));
}
Collection coll = new ArrayList(amount);
FzItemDto fzItemDto = null;
while(result.next()){
    amountCount ++;
    if(offset > 0 && amountCount > amount){
        break;
    }

    // Only the 11 selected columns are copied, so RiskCode, BusinessType1 and PolicyType stay
    // unset on these DTOs.
    fzItemDto = new FzItemDto();

    fzItemDto.setAccNo(this.dbManager.getString(
            result,1));

    fzItemDto.setItemNo(this.dbManager.getInt(
            result,2));

    fzItemDto.setItemCode(this.dbManager.getString(
            result,3));

    fzItemDto.setItemName(this.dbManager.getString(
            result,4));

    fzItemDto.setItemRate(this.dbManager.
            getDouble(result,5));

    fzItemDto.setCurrency1(this.dbManager.
                           getString(result,6));

    fzItemDto.setItemValue1(this.dbManager.
                            getDouble(result,7));

    fzItemDto.setCurrency(this.dbManager.getString(
            result,8));

    fzItemDto.setItemValue(this.dbManager.getDouble(
            result,9));

    fzItemDto.setItemFlag(this.dbManager.getString(
            result,10));

    fzItemDto.setFlag(this.dbManager.getString(
            result,11));

    coll.add(fzItemDto);
}
result.close();
return coll;
}


public Collection findByConditionsExistsFloat(String conditions) throws Exception {
return this.findByConditionsExistsFloat(conditions, 0, 0);
}
	/**
	 * Subtracts itemValue1 from fzitem.itemvalue1 and itemValue from fzitem.itemvalue for the row
	 * matching riskcode, itemno, businesstype1 and accno. It then adds itemValue1 to the matching
	 * fzplandetail.itemvalue.
	 */
	public void changePayAcc(String accno, String riskcode, int itemno,
			String businesstype1, double itemValue1, double itemValue)
			throws SQLException, Exception {
		Collection fzItemDtoList = new ArrayList();
		FzAccDto fzaccDto = null;
		String statmentSql = "";
		// The amounts are written into the SQL as negated numbers. The branch decides whether a
		// '+' goes in front: itemValue1=5 gives "f.itemvalue1-5.0", and itemValue1=-3 gives
		// "f.itemvalue1+3.0". Both results subtract itemValue1.
		if (itemValue1 > 0) {
			statmentSql = " update fzitem  f set f.itemvalue1=f.itemvalue1"
					+ (-itemValue1) + ",f.itemvalue=f.itemvalue"+(-itemValue)+" where f.riskcode=?"
					+ " and f.itemno = ?"
					+ " and f.businesstype1=?"
					+ " and accno =?";
		} else {
			statmentSql = " update fzitem  f set f.itemvalue1=f.itemvalue1+"
					+ (-itemValue1) + ",f.itemvalue=f.itemvalue+"+(-itemValue)+" where f.riskcode=?"
					+ " and f.itemno = ?"
					+ " and f.businesstype1=?"
					+ " and accno =?";
		}
		this.dbManager.prepareStatement(statmentSql);
		this.dbManager.setString(1, riskcode);
		// itemno is bound as its decimal string, for example 2 becomes "2", instead of through
		// setInt.
		this.dbManager.setString(2, String.valueOf(itemno));
		this.dbManager.setString(3, businesstype1);
		this.dbManager.setString(4, accno);
		this.dbManager.executePreparedUpdate();
		// itemValue1 is added as it stands. For example, itemValue1=5 gives "f.itemvalue+5.0" and
		// itemValue1=-3 gives "f.itemvalue+-3.0". This puts back into fzplandetail the amount
		// taken out of fzitem above.
		if (itemValue1 > 0) {
			statmentSql = " update fzplandetail  f  set f.itemvalue=f.itemvalue+"
					+ (itemValue1)
					+ " where f.riskcode=?"
					+ " and f.itemno = ?"
					+ " and f.businesstype1=?"
					+ " and accno =?";
		} else {
			statmentSql = " update fzplandetail  f  set f.itemvalue=f.itemvalue+"
					+ (itemValue1)
					+ " where f.riskcode=?"
					+ " and f.itemno = ?"
					+ " and f.businesstype1=?"
					+ " and accno =?";
		}
		this.dbManager.prepareStatement(statmentSql);
		this.dbManager.setString(1, riskcode);
		this.dbManager.setString(2, String.valueOf(itemno));
		this.dbManager.setString(3, businesstype1);
		this.dbManager.setString(4, accno);
		this.dbManager.executePreparedUpdate();
		return;
	}
	/**
	 * For each riskcode, businesstype1 and layer, returns the fzitem totals of the accounts in
	 * accno1 minus the fhxriskrate shares of accno. For example, an fzitem sum of 100 against a
	 * sharevalue of 80 gives 20.
	 */
	public Collection getFloatCommInfo(String accno,String accno1) throws SQLException, Exception {
		// The fhxriskrate values are negated so that the outer sum produces a difference. itemno
		// || '' turns the number into text so it lines up with layerno in the union. accno1 is
		// inserted as raw list text, for example 'A1','A2', while accno is bound as the single
		// placeholder. Items with itemcode '08' are excluded.
		String statementStr = "select riskcode, businesstype1, layerno, sum(sharevalue), sum(sharevalue3)       from (select riskcode,                                                            businesstype1,                                                         layerno,                                                               -sharevalue   as sharevalue,                                           -sharevalue3  as sharevalue3                                      from fhxriskrate                                                      where accno =                                                 ?"
				+ "         union all                   "
				+ "         select riskcode,                                   "
				+ "                businesstype1,                                              "
				+ "               itemno || '',                                             "
				+ "               sum(itemvalue1) as sharevalue,                          "
				+ "               sum(itemvalue) as sharevalue3                         "
				+ "          from fzitem                                "
				+ "         where itemcode<>'08' and accno in   ("+accno1+")"
				+ "                group by riskcode, businesstype1, itemno)"
				+ " group by riskcode, businesstype1, layerno                            ";
		System.out.println(statementStr);
		 Collection fzItemDtoList = new ArrayList();
		 FzItemDto fzItemDto = null;
		 this.dbManager.prepareStatement(statementStr);
		 this.dbManager.setString(1, accno);
		 ResultSet result = this.dbManager.executePreparedQuery();
		 while (result.next()) {
			 // An exception on one row is printed and that row is skipped, so the list can come
			 // back shorter than the result set.
			 try {
				 fzItemDto = new FzItemDto();
		            fzItemDto.setRiskCode(dbManager.getString(result, 1));
		            fzItemDto.setBusinessType1(dbManager.getString(result, 2));
		            // The layer number from column 3 is stored in ItemNo, and the netted values go
		            // into ItemValue1 and ItemValue.
		            fzItemDto.setItemNo(dbManager.getInt(result, 3));
		            fzItemDto.setItemValue1(dbManager.getDouble(result, 4));
		            fzItemDto.setItemValue(dbManager.getDouble(result, 5));
		            fzItemDtoList.add(fzItemDto);
			 }
			 catch (Exception e)
		        {
		            e.printStackTrace();
		        }
		 }
		return fzItemDtoList;
	}
	/**
	 * Reads the same base columns plus businesstype1, together with a computed ItemNameN label.
	 */
	public Collection findByConditions2(String conditions, int offset,
            int amount) throws Exception {
StringBuffer sql = new StringBuffer(200);
sql.append("SELECT ");
sql.append("AccNo,");
sql.append("ItemNo,");
sql.append("ItemCode,");
sql.append("ItemName,");
sql.append("ItemRate,");
sql.append("Currency1,");
sql.append("ItemValue1,");
sql.append("Currency,");
sql.append("ItemValue,");
sql.append("ItemFlag,");
sql.append("Flag,businesstype1, ");
// ItemNameN is a fixed Chinese tax label chosen by the itemcode and flag pair, for example
// itemcode '09' with flag '2' gives 教育税. Any other pair gets an empty string.
sql.append("case when itemcode='08' and flag='1' then '增值税代扣代缴' ");
sql.append("when itemcode='01' and flag='0' then '营业税' ");
sql.append("when itemcode='01' and flag='1' then '应税' ");
sql.append("when itemcode='01' and flag='2' then '免税' ");
sql.append("when itemcode='09' and flag='1' then '城建税' ");
sql.append("when itemcode='09' and flag='2' then '教育税' ");
sql.append("when itemcode='09' and flag='3' then '地方教育税' else '' end ItemNameN ");
sql.append("FROM FzItem WHERE ");
sql.append(conditions);

if(logger.isDebugEnabled()){
    logger.debug(sql.toString());
}

ResultSet result = this.dbManager.executeQuery(sql.
        toString());

int amountCount = 0;

// Uses the same page-skip and row-limit loop as fzXFindByConditions, with offset 0 returning every
// row.
if(offset > 1){
    this.dbManager.locate(result,amount*(offset - 1));
}
Collection coll = new ArrayList(amount);
FzItemDto fzItemDto = null;
while(result.next()){
    amountCount ++;
    if(offset > 0 && amountCount > amount){
        break;
    }

    fzItemDto = new FzItemDto();

    fzItemDto.setAccNo(this.dbManager.getString(
            result,1));

    fzItemDto.setItemNo(this.dbManager.getInt(
            result,2));

    fzItemDto.setItemCode(this.dbManager.getString(
            result,3));

    fzItemDto.setItemName(this.dbManager.getString(
            result,4));

    fzItemDto.setItemRate(this.dbManager.
            getDouble(result,5));

    fzItemDto.setCurrency1(this.dbManager.
                           getString(result,6));

    fzItemDto.setItemValue1(this.dbManager.
                            getDouble(result,7));

    fzItemDto.setCurrency(this.dbManager.getString(
            result,8));

    fzItemDto.setItemValue(this.dbManager.getDouble(
            result,9));

    fzItemDto.setItemFlag(this.dbManager.getString(
            result,10));

    fzItemDto.setFlag(this.dbManager.getString(
            result,11));
    fzItemDto.setBusinessType1(this.dbManager.getString(
            result,12));
    // ItemNameN is column 13, the CASE expression, and is copied last.
    fzItemDto.setItemNameN(this.dbManager.getString(
            result,13));

    coll.add(fzItemDto);
}
result.close();
return coll;
}
}
