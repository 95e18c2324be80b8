/*
 * Reads and writes rows of table prpcitemkindoriginreinsin using the fields this class inherits
 * from PrpCitemKindOriginSchema. Most operations come in two forms. One takes a caller's DbPool
 * and only issues SQL, leaving the connection and the transaction to the caller. The other opens
 * its own DbPool on the data source named by the DDCCDATASOURCE property, calls the first form,
 * then commits or rolls back and closes the pool. Insert and update bind the inherited getters by
 * position. getInfo and findByConditions copy columns back through setters, turning numeric and
 * date columns into strings.
 */
package com.sylarix.reins.in.dbsvr.cb;

import com.sylarix.reins.in.schema.PrpCitemKindOriginSchema;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.utility.SysConfig;
import com.sylarix.utility.database.DbPool;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.naming.NamingException;

/**
 * 程序名称：database operation of PrpCitemKindOriginReinsin
 * 程序功能：database operation of PrpCitemKindOriginReinsin
 * 服务器程序名称：DBPrpCitemKindOrigin
 * 服务器执行功能：提供访问服务器端数据库的接口
 */
public class DBPrpCitemKindOrigin extends PrpCitemKindOriginSchema
{
    /**
     * Has no setup of its own, so all values come from the inherited fields, which must be filled
     * through setters or getInfo before calling insert or update.
     */
    public DBPrpCitemKindOrigin()
    {
    }

    /**
     * 在给定的数据连接中插入当前记录
     * @param dbpool 数据连接
     * @throws Exception
     */

    public void insert(DbPool dbpool) throws Exception
    {
        // Held in a local and bound at position 11, the ItemDetailName column.
        String strItemDetailName = getItemDetailName();
        // Each of the 49 columns here is bound by one setter call below, so a column added or
        // removed needs the same change in the placeholders and in the setter sequence.
        String strSQL = " Insert Into prpcitemkindoriginreinsin"
                + "( PolicyNo, RiskCode, ItemKindNo, FamilyNo, FamilyName, RationType, KindCode, KindName, ItemNo, ItemCode, ItemDetailName, ModeCode, ModeName, StartDate, StartHour, EndDate, EndHour, Model, BuyDate, AddressNo, CalculateFlag, Currency, UnitAmount, Quantity, Unit, Value, Amount, RatePeriod, Rate, ShortRateFlag, ShortRate, BasePremium, BenchMarkPremium, Discount, AdjustRate, Premium, DeductibleRate, Deductible, Flag, RegionRate, DrinkRate, DrunkRate, UnitDayAmountSub, DaySub, CattleType, UnitPersonLimitAmount, UnitPersonAmount, personType, lawSuitAmount"
                + "    ) values("
                + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?"
                + ")";
        // Parameter positions start at 1, and each index++ moves to the next placeholder, so the
        // call order below must follow the column order exactly: PolicyNo gets 1, ItemDetailName
        // 11 and lawSuitAmount 49.
        int index = 1;
        // The pool keeps this as its current statement, so the set calls, executePreparedUpdate
        // and closePreparedStatement all act on it and must come after this call.
        dbpool.prepareStatement(strSQL);
        dbpool.setString(index++, getPolicyNo());
        dbpool.setString(index++, getRiskCode());
        dbpool.setLong(index++, getItemKindNo());
        dbpool.setLong(index++, getFamilyNo());
        dbpool.setString(index++, getFamilyName());
        dbpool.setString(index++, getRationType());
        dbpool.setString(index++, getKindCode());
        dbpool.setString(index++, getKindName());
        dbpool.setLong(index++, getItemNo());
        dbpool.setString(index++, getItemCode());
        dbpool.setString(index++, strItemDetailName);
        dbpool.setString(index++, getModeCode());
        dbpool.setString(index++, getModeName());
        // Dates go in through setDateTime, but getInfo and findByConditions read them back with
        // getDate, so only the date part returns from a round trip.
        dbpool.setDateTime(index++, getStartDate());
        dbpool.setLong(index++, getStartHour());
        dbpool.setDateTime(index++, getEndDate());
        dbpool.setLong(index++, getEndHour());
        dbpool.setString(index++, getModel());
        dbpool.setDateTime(index++, getBuyDate());
        // AddressNo is bound as a double here but read back with getInt, so a fractional part does
        // not survive a round trip.
        dbpool.setDouble(index++, getAddressNo());
        dbpool.setString(index++, getCalculateFlag());
        dbpool.setString(index++, getCurrency());
        dbpool.setDouble(index++, getUnitAmount());
        dbpool.setDouble(index++, getQuantity());
        dbpool.setString(index++, getUnit());
        dbpool.setDouble(index++, getValue());
        dbpool.setDouble(index++, getAmount());
        dbpool.setLong(index++, getRatePeriod());
        dbpool.setDouble(index++, getRate());
        dbpool.setString(index++, getShortRateFlag());
        dbpool.setDouble(index++, getShortRate());
        dbpool.setDouble(index++, getBasePremium());
        dbpool.setDouble(index++, getBenchMarkPremium());
        dbpool.setDouble(index++, getDiscount());
        dbpool.setDouble(index++, getAdjustRate());
        dbpool.setDouble(index++, getPremium());
        dbpool.setDouble(index++, getDeductibleRate());
        dbpool.setDouble(index++, getDeductible());
        dbpool.setString(index++, getFlag());

        // The last ten fields take positions 40 to 49; DrinkRate, DrunkRate and DaySub are bound
        // with setInt rather than as doubles or strings.
        dbpool.setString(index++, getRegionRate());
        dbpool.setInt(index++, getDrinkRate());
        dbpool.setInt(index++, getDrunkRate());
        dbpool.setDouble(index++, getUnitDayAmountSub());
        dbpool.setInt(index++, getDaySub());
        dbpool.setString(index++, getCattleType());
        dbpool.setDouble(index++, getUnitPersonLimitAmount());
        dbpool.setDouble(index++, getUnitPersonAmount());
        dbpool.setString(index++, getPersonType());
        dbpool.setDouble(index++, getLawSuitAmount());

        // Only the statement is closed; the connection stays open and uncommitted, so the caller
        // decides whether to commit.
        dbpool.executePreparedUpdate();
        dbpool.closePreparedStatement();
    }

    /**
     * Inserts the current record in its own transaction on a new connection, so it does not join
     * any transaction the caller already has open.
     */
    public void insert() throws Exception
    {
        //数据连接
        DbPool dbpool = new DbPool();
        //获得数据源的名称
        String strDataSource = SysConfig.getProperty("DDCCDATASOURCE");
        // Opened before the try block, so a failure here propagates without any rollback attempt.
        dbpool.open(strDataSource);
        try
        {
            //初始化这个事务
            dbpool.beginTransaction();
            // Any exception from binding or executing is caught below, where the transaction is
            // rolled back so that no partial row is committed.
            insert(dbpool);
            //提交这个事务
            dbpool.commitTransaction();
            dbpool.close();
        }
        catch (Exception ex)
        {
            //取消这个事务
            dbpool.rollbackTransaction();
            dbpool.close();
            // Rethrows the original exception after the rollback, so the caller sees why the
            // insert failed.
            throw ex;
        }
        finally
        {
            dbpool.close();
        }
    }


    /**
     * 在给定的数据连接中删除指定记录
     * @param dbpool 数据连接
     * @throws Exception
     */
    public void delete(DbPool dbpool, String policyNo, String itemKindNo)
            throws Exception
    {
        // 转义单引号，防止拼接到SQL中的参数破坏语句
        String strPolicyNo = policyNo == null ? null : policyNo.replace("'", "''");
        // Each single quote is doubled before the value is put inside quotes, e.g. A'B becomes
        // A''B. A null argument stays null and is concatenated as the text null.
        String strItemKindNo = itemKindNo == null ? null : itemKindNo.replace("'", "''");
        // PolicyNo and ItemKindNo together are the key used by delete, update and getInfo alike;
        // all rows matching the pair are targeted.
        String strSQL = " Delete From prpcitemkindoriginreinsin"
                + " Where PolicyNo = '" + strPolicyNo + "'" + " And ItemKindNo = "
                + "'" + strItemKindNo + "'" + "";
        // Runs on the caller's connection and does not commit; the two-argument delete supplies
        // the transaction.
        dbpool.delete(strSQL);
    }

    /**
     * Deletes by key in its own transaction, following the same open, begin, commit or rollback,
     * and close sequence as the no-argument insert.
     */
    public void delete(String policyNo, String itemKindNo) throws Exception
    {
        //数据连接
        DbPool dbpool = new DbPool();
        //获得数据源的名称
        String strDataSource = SysConfig.getProperty("DDCCDATASOURCE");
        dbpool.open(strDataSource);
        try
        {
            //初始化这个事务
            dbpool.beginTransaction();
            // The key strings are passed through unchanged; the quote doubling happens inside the
            // DbPool overload.
            delete(dbpool, policyNo, itemKindNo);
            //提交这个事务
            dbpool.commitTransaction();
            dbpool.close();
        }
        catch (Exception ex)
        {
            //取消这个事务
            dbpool.rollbackTransaction();
            dbpool.close();
            // Rethrown after the rollback, so a failed delete reaches the caller with nothing
            // removed.
            throw ex;
        }
        finally
        {
            dbpool.close();
        }
    }


    /**
     * 在给定的数据连接中更新当前记录
     * @param dbpool 数据连接
     * @throws Exception
     */

    public void update(DbPool dbpool) throws Exception
    {
        // The SET list rewrites every column, including PolicyNo and ItemKindNo, while the WHERE
        // clause uses the same current field values. The row is therefore found by the key the
        // object holds now, and this method cannot move a record to a new key.
        String strSQL = " Update prpcitemkindoriginreinsin Set"
                + " PolicyNo = ?, RiskCode = ?, ItemKindNo =?, FamilyNo = ?, FamilyName = ?, RationType = ?, KindCode =?, KindName = ?, ItemNo = ?, ItemCode = ?, ItemDetailName = ?, ModeCode = ?, ModeName = ?, StartDate = ?, StartHour =?, EndDate =?, EndHour = ?, Model = ?, BuyDate =?, AddressNo = ?, CalculateFlag = ?, Currency = ?, UnitAmount =?, Quantity = ?, Unit = ?, Value = ?, Amount = ?, RatePeriod = ?, Rate = ?, ShortRateFlag =?, ShortRate = ?, BasePremium = ?, BenchMarkPremium =?, Discount = ?, AdjustRate = ?, Premium = ?, DeductibleRate = ?, Deductible =?, Flag = ?, RegionRate = ?, DrinkRate = ?, DrunkRate = ?, UnitDayAmountSub = ?, DaySub = ?, CattleType = ?, UnitPersonLimitAmount = ?, UnitPersonAmount = ?, personType = ?, lawSuitAmount = ?, BedNum            =?  , BedPremium        =?  , HospitalPremium   =?  , KindWorkerNum     =?  , KindWorkerPremium =?  , ClinicNum         =?  , ClinicPremium     =?  , NClinicNum        =?  , NClinicPremium    =?  , RoomNum           =?  , RoomPremium       =?  , NurseNum          =?  , NursePremium      =?  , WorkerPremium     =?  , WorkerNum      =?  "
                + " Where PolicyNo = ? And ItemKindNo =?";
        // The 49 column values take the first positions in the same order as insert, and the two
        // key values follow them.
        int index = 1;
        dbpool.prepareStatement(strSQL);
        dbpool.setString(index++, this.getPolicyNo());
        dbpool.setString(index++, this.getRiskCode());
        dbpool.setLong(index++, this.getItemKindNo());
        dbpool.setLong(index++, this.getFamilyNo());
        dbpool.setString(index++, this.getFamilyName());
        dbpool.setString(index++, this.getRationType());
        dbpool.setString(index++, this.getKindCode());
        dbpool.setString(index++, this.getKindName());
        dbpool.setLong(index++, this.getItemNo());
        dbpool.setString(index++, this.getItemCode());
        dbpool.setString(index++, this.getItemDetailName());
        dbpool.setString(index++, this.getModeCode());
        dbpool.setString(index++, this.getModeName());
        dbpool.setDateTime(index++, this.getStartDate());
        dbpool.setLong(index++, this.getStartHour());
        dbpool.setDateTime(index++, this.getEndDate());
        dbpool.setLong(index++, this.getEndHour());
        dbpool.setString(index++, this.getModel());
        dbpool.setDateTime(index++, this.getBuyDate());
        dbpool.setDouble(index++, this.getAddressNo());
        dbpool.setString(index++, this.getCalculateFlag());
        dbpool.setString(index++, this.getCurrency());
        dbpool.setDouble(index++, this.getUnitAmount());
        dbpool.setDouble(index++, this.getQuantity());
        dbpool.setString(index++, this.getUnit());
        dbpool.setDouble(index++, this.getValue());
        dbpool.setDouble(index++, this.getAmount());
        dbpool.setLong(index++, this.getRatePeriod());
        dbpool.setDouble(index++, this.getRate());
        dbpool.setString(index++, this.getShortRateFlag());
        dbpool.setDouble(index++, this.getShortRate());
        dbpool.setDouble(index++, this.getBasePremium());
        dbpool.setDouble(index++, this.getBenchMarkPremium());
        dbpool.setDouble(index++, this.getDiscount());
        dbpool.setDouble(index++, this.getAdjustRate());
        dbpool.setDouble(index++, this.getPremium());
        dbpool.setDouble(index++, this.getDeductibleRate());
        dbpool.setDouble(index++, this.getDeductible());
        dbpool.setString(index++, this.getFlag());

        dbpool.setString(index++, getRegionRate());
        dbpool.setInt(index++, getDrinkRate());
        dbpool.setInt(index++, getDrunkRate());
        dbpool.setDouble(index++, getUnitDayAmountSub());
        dbpool.setInt(index++, getDaySub());
        dbpool.setString(index++, getCattleType());
        dbpool.setDouble(index++, getUnitPersonLimitAmount());
        dbpool.setDouble(index++, getUnitPersonAmount());
        dbpool.setString(index++, getPersonType());
        dbpool.setDouble(index++, getLawSuitAmount());

        // Where 条件
        dbpool.setString(index++, getPolicyNo());
        // ItemKindNo is bound with setLong for the WHERE clause, the same way it is bound in the
        // SET list.
        dbpool.setLong(index++, getItemKindNo());

        // Runs without committing; the no-argument update, or the caller, owns the transaction.
        dbpool.executePreparedUpdate();
        dbpool.closePreparedStatement();
    }

    /**
     * Updates the current record in its own transaction on a new connection; an exception causes a
     * rollback and is rethrown.
     */
    public void update() throws Exception
    {
        //数据连接
        DbPool dbpool = new DbPool();
        //获得数据源的名称
        String strDataSource = SysConfig.getProperty("DDCCDATASOURCE");
        dbpool.open(strDataSource);
        try
        {
            //初始化这个事务
            dbpool.beginTransaction();
            update(dbpool);
            //提交这个事务
            dbpool.commitTransaction();
            dbpool.close();
        }
        catch (Exception ex)
        {
            //取消这个事务
            dbpool.rollbackTransaction();
            dbpool.close();
            throw ex;
        }
        finally
        {
            dbpool.close();
        }
    }


    /**
     * 在给定的数据连接中按主键查询记录并填充当前对象
     * @param dbpool 数据连接
     * @throws Exception
     * @return 0 找到记录，100 未找到记录
     */

    public int getInfo(DbPool dbpool, String policyNo, String itemKindNo)
            throws Exception
    {
        // Result codes: 0 means a row was found and copied into this object, 100 means none was
        // found and the fields are left unchanged.
        int intResult = 0;
        // 转义单引号，防止拼接到SQL中的参数破坏语句
        String strPolicyNo = policyNo == null ? null : policyNo.replace("'", "''");
        String strItemKindNo = itemKindNo == null ? null : itemKindNo.replace("'", "''");
        // The keys are embedded as quoted literals, after quote doubling, rather than as bound
        // parameters.
        String strSQL = " Select * From prpcitemkindoriginreinsin"
                + " Where PolicyNo = '" + strPolicyNo + "'" + " And ItemKindNo = "
                + "'" + strItemKindNo + "'" + "";
        ResultSet rs = dbpool.query(strSQL);
        // Only the first matching row is read; any further rows with the same key are ignored.
        if (rs.next())
        {
            setPolicyNo(rs.getString("policyNo"));
            setRiskCode(rs.getString("riskCode"));
            // Numeric columns are read with getInt or getDouble and turned into strings. A SQL
            // NULL reads as 0 and becomes "0", and a double such as 1500 becomes "1500.0".
            setItemKindNo((rs.getInt("itemKindNo")) + "");
            setFamilyNo((rs.getInt("familyNo")) + "");
            setFamilyName(rs.getString("familyName"));
            setRationType(rs.getString("rationType"));
            setKindCode(rs.getString("kindCode"));
            setKindName(rs.getString("kindName"));
            setItemNo((rs.getInt("itemNo")) + "");
            setItemCode(rs.getString("itemCode"));
            setItemDetailName(rs.getString("itemDetailName"));
            setModeCode(rs.getString("modeCode"));
            setModeName(rs.getString("modeName"));
            // A non-null date turns into its yyyy-mm-dd text; a null date concatenates to the
            // string "null".
            setStartDate((rs.getDate("startDate")) + "");
            setStartHour((rs.getInt("startHour")) + "");
            setEndDate((rs.getDate("endDate")) + "");
            setEndHour((rs.getInt("endHour")) + "");
            setModel(rs.getString("model"));
            setBuyDate((rs.getDate("buyDate")) + "");
            setAddressNo((rs.getInt("addressNo")) + "");
            setCalculateFlag(rs.getString("calculateFlag"));
            setCurrency(rs.getString("currency"));
            setUnitAmount((rs.getDouble("unitAmount")) + "");
            setQuantity((rs.getDouble("quantity")) + "");
            setUnit(rs.getString("unit"));
            setValue((rs.getDouble("value")) + "");
            setAmount((rs.getDouble("amount")) + "");
            setRatePeriod((rs.getInt("ratePeriod")) + "");
            setRate((rs.getDouble("rate")) + "");
            setShortRateFlag(rs.getString("shortRateFlag"));
            setShortRate((rs.getDouble("shortRate")) + "");
            setBasePremium((rs.getDouble("basePremium")) + "");
            setBenchMarkPremium((rs.getDouble("benchMarkPremium")) + "");
            setDiscount((rs.getDouble("discount")) + "");
            setAdjustRate((rs.getDouble("adjustRate")) + "");
            setPremium((rs.getDouble("premium")) + "");
            setDeductibleRate((rs.getDouble("deductibleRate")) + "");
            setDeductible((rs.getDouble("deductible")) + "");
            setFlag(rs.getString("flag"));

            setRegionRate(rs.getString("regionRate"));
            // DrinkRate, DrunkRate and DaySub are passed as ints, without the string conversion
            // used for the other numeric fields.
            setDrinkRate(rs.getInt("drinkRate"));
            setDrunkRate(rs.getInt("drunkRate"));
            setUnitDayAmountSub(rs.getDouble("unitDayAmountSub") + "");
            setDaySub(rs.getInt("DaySub"));
            setCattleType(rs.getString("cattleType"));
            setUnitPersonLimitAmount(rs.getDouble("unitPersonLimitAmount") + "");
            setUnitPersonAmount(rs.getDouble("unitPersonAmount") + "");
            setPersonType(rs.getString("personType"));
            setLawSuitAmount(rs.getDouble("lawSuitAmount") + "");

            intResult = 0;
        }
        else
        {
            intResult = 100;
        }
        // The result set is closed only when no exception occurred while reading.
        rs.close();
        return intResult;
    }

    /**
     * Looks up a record by key on its own connection. There is no transaction because it only
     * reads; the connection is closed whether or not the lookup succeeds.
     */
    public int getInfo(String policyNo, String itemKindNo) throws Exception
    {
        int intResult = 0;
        //数据连接
        DbPool dbpool = new DbPool();
        //获得数据源的名称
        String strDataSource = SysConfig.getProperty("DDCCDATASOURCE");
        dbpool.open(strDataSource);
        try
        {
            // Returns 0 or 100 from the DbPool overload, and that call also fills this object's
            // fields.
            intResult = getInfo(dbpool, policyNo, itemKindNo);
            dbpool.close();
        }
        catch (Exception ex)
        {
            dbpool.close();
            throw ex;
        }
        finally
        {
            dbpool.close();
        }
        return intResult;
    }

    /**
     * open, fetch and close have empty bodies, so calling them does nothing.
     */
    public void open(String strSQL)
    {
    }

    public void fetch(int ilength)
    {
    }

    public void close()
    {
    }

    /**
     * strWherePart is appended as raw SQL after WHERE, so it must be a complete condition such as
     * PolicyNo = 'X'. The assembled text is passed to SqlUtils.getWherePartForGetCount, and
     * whatever that returns is run.
     */
    public int getCount(DbPool dbpool, String strWherePart) throws Exception
    {
        int intCount = 0;
        String strSQL;
        strSQL = " SELECT COUNT(*) FROM prpcitemkindoriginreinsin WHERE "
                + strWherePart;
        strSQL = SqlUtils.getWherePartForGetCount(strSQL);
        ResultSet rs = dbpool.query(strSQL);
        // COUNT(*) yields one row; its first column is the count. If no row comes back, the method
        // returns 0.
        if (rs.next())
        {
            intCount = rs.getInt(1);
            rs.close();
        }
        return intCount;
    }

    /**
     * 查询符合条件的纪录的数目
     * @param strWherePart 查询条件
     * @return 符合条件的纪录的数目
     */

    public int getCount(String strWherePart) throws Exception
    {
        // Counts on its own connection with no transaction, and closes that connection afterward.
        int intCount = 0;
        //数据连接
        DbPool dbpool = new DbPool();
        //获得数据源的名称
        String strDataSource = SysConfig.getProperty("DDCCDATASOURCE");
        dbpool.open(strDataSource);
        try
        {
            intCount = getCount(dbpool, strWherePart);
            dbpool.close();

        }
        catch (Exception ex)
        {
            dbpool.close();
            throw ex;
        }
        finally
        {
            dbpool.close();
        }
        return intCount;
    }


    /**
     * SQLException and NamingException are caught, and the connection is closed before they are
     * rethrown. Any other exception still passes through the finally block, which also closes the
     * connection.
     */
    public Vector findByConditions(String wherePart) throws
            Exception, SQLException, NamingException
    {
        Vector v = new Vector();
        //数据连接
        DbPool dbpool = new DbPool();
        //获得数据源的名称
        String strDataSource = SysConfig.getProperty("DDCCDATASOURCE");
        dbpool.open(strDataSource);
        try
        {
            // Returns the vector built by the DbPool overload. If that call throws, the empty
            // vector created above is never returned.
            v = findByConditions(dbpool, wherePart);
            dbpool.close();

        }
        catch (SQLException se)
        {
            dbpool.close();
            throw se;
        }
        catch (NamingException ne)
        {
            dbpool.close();
            throw ne;
        }
        finally
        {
            dbpool.close();
        }
        return v;
    }

    /**
     * 在给定的数据连接中执行查询语句，返回结果记录集合
     * @param dbpool 数据连接
     * @param wherePart 完整的查询语句
     * @exception  SQLException, NamingException
     */
    public Vector findByConditions(DbPool dbpool, String wherePart)
            throws
            SQLException, NamingException
    {
        // The result vector starts empty, so a query that matches nothing returns an empty vector,
        // not null.
        Vector v = new Vector();
        PrpCitemKindOriginSchema chema = null;
        //得到查询结果
        String strSQL = wherePart;
        // wherePart is run as the whole statement, so callers pass a full SELECT that returns
        // every column read below.
        ResultSet rs = dbpool.query(strSQL);
        while (rs.next())
        {
            // A new plain PrpCitemKindOriginSchema is made for each row, so the elements are
            // independent of one another and of this object.
            chema = new PrpCitemKindOriginSchema();

            chema.setPolicyNo(rs.getString("policyNo"));
            chema.setRiskCode(rs.getString("riskCode"));
            // Column conversions match getInfo: numeric values become strings, NULL numbers become
            // "0", and null dates become "null".
            chema.setItemKindNo((rs.getInt("itemKindNo")) + "");
            chema.setFamilyNo((rs.getInt("familyNo")) + "");
            chema.setFamilyName(rs.getString("familyName"));
            chema.setRationType(rs.getString("rationType"));
            chema.setKindCode(rs.getString("kindCode"));
            chema.setKindName(rs.getString("kindName"));
            chema.setItemNo((rs.getInt("itemNo")) + "");
            chema.setItemCode(rs.getString("itemCode"));
            chema.setItemDetailName(rs.getString("itemDetailName"));
            chema.setModeCode(rs.getString("modeCode"));
            chema.setModeName(rs.getString("modeName"));
            chema.setStartDate((rs.getDate("startDate")) + "");
            chema.setStartHour((rs.getInt("startHour")) + "");
            chema.setEndDate((rs.getDate("endDate")) + "");
            chema.setEndHour((rs.getInt("endHour")) + "");
            chema.setModel(rs.getString("model"));
            chema.setBuyDate((rs.getDate("buyDate")) + "");
            chema.setAddressNo((rs.getInt("addressNo")) + "");
            chema.setCalculateFlag(rs.getString("calculateFlag"));
            chema.setCurrency(rs.getString("currency"));
            chema.setUnitAmount((rs.getDouble("unitAmount")) + "");
            chema.setQuantity((rs.getDouble("quantity")) + "");
            chema.setUnit(rs.getString("unit"));
            chema.setValue((rs.getDouble("value")) + "");
            chema.setAmount((rs.getDouble("amount")) + "");

            chema.setRatePeriod((rs.getInt("ratePeriod")) + "");
            chema.setRate((rs.getDouble("rate")) + "");
            chema.setShortRateFlag(rs.getString("shortRateFlag"));
            chema.setShortRate((rs.getDouble("shortRate")) + "");
            chema.setBasePremium((rs.getDouble("basePremium")) + "");

            chema.setBenchMarkPremium((rs.getDouble("benchMarkPremium")) + "");
            chema.setDiscount((rs.getDouble("discount")) + "");
            chema.setAdjustRate((rs.getDouble("adjustRate")) + "");
            chema.setPremium((rs.getDouble("premium")) + "");
            chema.setDeductibleRate((rs.getDouble("deductibleRate")) + "");
            chema.setDeductible((rs.getDouble("deductible")) + "");
            chema.setFlag(rs.getString("flag"));

           // The ten later fields are copied in the same way as in getInfo; drinkRate, drunkRate
           // and daySub stay ints.
           chema.setRegionRate(rs.getString("regionRate"));
           chema.setDrinkRate(rs.getInt("drinkRate"));
           chema.setDrunkRate(rs.getInt("drunkRate"));
           chema.setUnitDayAmountSub(rs.getDouble("unitDayAmountSub") + "");
           chema.setDaySub(rs.getInt("daySub"));
           chema.setCattleType(rs.getString("cattleType"));
           chema.setUnitPersonLimitAmount(rs.getDouble("unitPersonLimitAmount") + "");
           chema.setUnitPersonAmount(rs.getDouble("unitPersonAmount") + "");
           chema.setPersonType(rs.getString("personType"));
           chema.setLawSuitAmount(rs.getDouble("lawSuitAmount") + "");

            // Rows are added in the order the query returns them; no sorting is done here.
            v.add(chema);
        }
        // Closed only after every row has been read; an exception part way through skips this
        // close.
        rs.close();
        return v;
    }

    /**
     * Has an empty body; running the class does nothing.
     */
    public static void main(String[] args)
    {

    }

}
