/*
 * Stores, reads, changes and deletes rows of the FpoEndor table, and maps each row to and from an
 * FpoEndorDto through the DBManager given to the constructor. Insert, update and the key-based
 * delete and find build a statement with question-mark placeholders. They call prepareStatement,
 * bind every placeholder by its 1-based position, and then execute. The condition-based find,
 * delete and count methods instead append caller text after Where and run it directly. Every
 * column list keeps one order: EndorNo, then 67 columns ending with PostFlag. Insert setter
 * indices and reader indices both follow that order, so a new column must be added in the same
 * place in every list.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FpoEndorDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

 public class DBFpoEndorBase
{
    /**
     * Every method in the class goes through this one DBManager. Subclasses can reach it because
     * it is protected. It holds whatever the constructor was given.
     */
    protected DBManager dbManager = null;
    /**
     * One logger for all instances. Debug output is the statement text, built only when debug is
     * on; info output is a success line written after each operation completes.
     */
    private static Logger logger =Logger.getLogger(DBFpoEndorBase.class);
    /**
     * Only keeps the reference; no statement is prepared and no query runs until a method is
     * called.
     */
    public DBFpoEndorBase (DBManager dbManager)
    {
       this.dbManager = dbManager;
    }

    /**
     * Writes one DTO as one new row with all 68 columns. Values are bound by position, so
     * placeholder n gets the nth name in the column list. For example, 1 is EndorNo, 14 is
     * ReportDate and 68 is PostFlag. Date columns use setDateTime, numeric columns use setDouble,
     * and all others use setString. The readers below use the matching getters at the same
     * indices.
     */
    public void insert (FpoEndorDto fpoEndorDto)
        throws Exception
    {
        // The column list sits in its own string so that the executed statement and the logged
        // debug copy share exactly the same names and order.
        String mainStatement =
        " Insert Into FpoEndor ( EndorNo, EndorDate, EndorType, EndorDesc, NoticeNo, PolicyNo, MainPolicyNo, ContractNo, ClassCode, RiskCode, ComCode, comName, UwYear, ReportDate, InsuredName, RegionCode, StartDate, EndDate, StartFixDate, EndFixDate, StartAddDate, EndAddDate, BusinessNature, ProductNature, Region, RetroActive, RegionFlag, ClaimFlag, CrestaZone, ConstructStru, ConstructAge, QuakeGrade, ItemName, ItemAddr, TransMode, ConveyCode, ConveyName, ConveyType, ConveyFlag, MakeYear, Distance, ConveyGrade, Tonnage, LoadTon, Currency, Amount, SumAccumulate, SumSale, Rate, Premium, BrokerageRate, Brokerage, NetPremium, RiskKind, NopayDesc, PayTimes, EndorTimes, BusinessFlag, Remarks, MakeComCode, CreaterCode, CreateDTime, UpdaterCode, UpdateDTime, Flag, AmountChg, PremiumChg, PostFlag)";

        // The values list holds 68 placeholders, one per column above. If a column is added
        // without adding a placeholder and a setter, the counts no longer match and the insert
        // fails.
        String statement = mainStatement +
        " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

        // The guard keeps the long concatenation below from being built at all when debug logging
        // is off.
        if (logger.isDebugEnabled())
        {
            // Only logged, never executed. Each getter result is turned into text and wrapped in
            // single quotes, so a null field shows as 'null' and numbers and dates appear quoted
            // too.
            String debugStatement = mainStatement + " values(" 
                + "'" + fpoEndorDto.getEndorNo() + "'," + "'" + fpoEndorDto.getEndorDate() + "'," + "'" + fpoEndorDto.getEndorType() + "'," + "'" + fpoEndorDto.getEndorDesc() + "'," + "'" + fpoEndorDto.getNoticeNo() + "'," 
 + "'" + fpoEndorDto.getPolicyNo() + "'," + "'" + fpoEndorDto.getMainPolicyNo() + "'," + "'" + fpoEndorDto.getContractNo() + "'," + "'" + fpoEndorDto.getClassCode() + "'," + "'" + fpoEndorDto.getRiskCode() + "'," 
 + "'" + fpoEndorDto.getComCode() + "'," + "'" + fpoEndorDto.getComName() + "'," + "'" + fpoEndorDto.getUwYear() + "'," + "'" + fpoEndorDto.getReportDate() + "'," + "'" + fpoEndorDto.getInsuredName() + "'," 
 + "'" + fpoEndorDto.getRegionCode() + "'," + "'" + fpoEndorDto.getStartDate() + "'," + "'" + fpoEndorDto.getEndDate() + "'," + "'" + fpoEndorDto.getStartFixDate() + "'," + "'" + fpoEndorDto.getEndFixDate() + "',"
 + "'" + fpoEndorDto.getStartAddDate() + "'," + "'" + fpoEndorDto.getEndAddDate() + "'," + "'" + fpoEndorDto.getBusinessNature() + "'," + "'" + fpoEndorDto.getProductNature() + "'," + "'" + fpoEndorDto.getRegion() + "',"
 + "'" + fpoEndorDto.getRetroActive() + "'," + "'" + fpoEndorDto.getRegionFlag() + "'," + "'" + fpoEndorDto.getClaimFlag() + "'," + "'" + fpoEndorDto.getCrestaZone() + "'," + "'" + fpoEndorDto.getConstructStru() + "'," 
+ "'" + fpoEndorDto.getConstructAge() + "'," + "'" + fpoEndorDto.getQuakeGrade() + "'," + "'" + fpoEndorDto.getItemName() + "'," + "'" + fpoEndorDto.getItemAddr() + "'," + "'" + fpoEndorDto.getTransMode() + "',"
 + "'" + fpoEndorDto.getConveyCode() + "'," + "'" + fpoEndorDto.getConveyName() + "'," + "'" + fpoEndorDto.getConveyType() + "'," + "'" + fpoEndorDto.getConveyFlag() + "'," + "'" + fpoEndorDto.getMakeYear() + "',"
 + "'" + fpoEndorDto.getDistance() + "'," + "'" + fpoEndorDto.getConveyGrade() + "'," + "'" + fpoEndorDto.getTonnage() + "'," + "'" + fpoEndorDto.getLoadTon() + "'," + "'" + fpoEndorDto.getCurrency() + "'," 
 + "'" + fpoEndorDto.getAmount() + "'," + "'" + fpoEndorDto.getSumAccumulate() + "'," + "'" + fpoEndorDto.getSumSale() + "'," + "'" + fpoEndorDto.getRate() + "'," + "'" + fpoEndorDto.getPremium() + "'," 
 + "'" + fpoEndorDto.getBrokerageRate() + "'," + "'" + fpoEndorDto.getBrokerage() + "'," + "'" + fpoEndorDto.getNetPremium() + "'," + "'" + fpoEndorDto.getRiskKind() + "'," + "'" + fpoEndorDto.getNopayDesc() + "',"
 + "'" + fpoEndorDto.getPayTimes() + "'," + "'" + fpoEndorDto.getEndorTimes() + "'," + "'" + fpoEndorDto.getBusinessFlag() + "'," + "'" + fpoEndorDto.getRemarks() + "',"
 + "'" + fpoEndorDto.getMakeComCode() + "'," + "'" + fpoEndorDto.getCreaterCode() + "'," + "'" + fpoEndorDto.getCreateDTime() + "'," + "'" + fpoEndorDto.getUpdaterCode() + "',"
 + "'" + fpoEndorDto.getUpdateDTime() + "'," + "'" + fpoEndorDto.getFlag() + "'," + "'" + fpoEndorDto.getAmountChg() + "',"
 + "'" + fpoEndorDto.getPremiumChg() + "'," + "'" + fpoEndorDto.getPostFlag() + "')";
            logger.debug(debugStatement);
        }

         // Must come first: the setters below bind to the statement prepared most recently on
         // dbManager. If another prepareStatement ran in between, the binds would go to that
         // statement instead.
         dbManager.prepareStatement(statement);
         // EndorNo is the key used by delete, update and findByPrimaryKey, and it takes the first
         // position here.
         dbManager.setString(1,fpoEndorDto.getEndorNo());
         // Positions 2, 14, 17 to 22 and 26 are bound with setDateTime. The finders read the same
         // positions back with getDateTime.
         dbManager.setDateTime(2,fpoEndorDto.getEndorDate());
         dbManager.setString(3,fpoEndorDto.getEndorType());
         dbManager.setString(4,fpoEndorDto.getEndorDesc());
         dbManager.setString(5,fpoEndorDto.getNoticeNo());
         dbManager.setString(6,fpoEndorDto.getPolicyNo());
         dbManager.setString(7,fpoEndorDto.getMainPolicyNo());
         dbManager.setString(8,fpoEndorDto.getContractNo());
         dbManager.setString(9,fpoEndorDto.getClassCode());
         dbManager.setString(10,fpoEndorDto.getRiskCode());
         dbManager.setString(11,fpoEndorDto.getComCode());
         dbManager.setString(12,fpoEndorDto.getComName());
         // UwYear is bound as a string here and read back with getString at the same index.
         dbManager.setString(13,fpoEndorDto.getUwYear());
         dbManager.setDateTime(14,fpoEndorDto.getReportDate());
         dbManager.setString(15,fpoEndorDto.getInsuredName());
         dbManager.setString(16,fpoEndorDto.getRegionCode());
         dbManager.setDateTime(17,fpoEndorDto.getStartDate());
         dbManager.setDateTime(18,fpoEndorDto.getEndDate());
         dbManager.setDateTime(19,fpoEndorDto.getStartFixDate());
         dbManager.setDateTime(20,fpoEndorDto.getEndFixDate());
         dbManager.setDateTime(21,fpoEndorDto.getStartAddDate());
         dbManager.setDateTime(22,fpoEndorDto.getEndAddDate());
         dbManager.setString(23,fpoEndorDto.getBusinessNature());
         dbManager.setString(24,fpoEndorDto.getProductNature());
         dbManager.setString(25,fpoEndorDto.getRegion());
         dbManager.setDateTime(26,fpoEndorDto.getRetroActive());
         dbManager.setString(27,fpoEndorDto.getRegionFlag());
         dbManager.setString(28,fpoEndorDto.getClaimFlag());
         dbManager.setString(29,fpoEndorDto.getCrestaZone());
         dbManager.setString(30,fpoEndorDto.getConstructStru());
         // Position 31 is the first numeric bind. The setDouble positions are 31, 43, 44, 46 to
         // 53, 56, 57, 66 and 67, and the finders read each one back with getDouble.
         dbManager.setDouble(31,fpoEndorDto.getConstructAge());
         dbManager.setString(32,fpoEndorDto.getQuakeGrade());
         dbManager.setString(33,fpoEndorDto.getItemName());
         dbManager.setString(34,fpoEndorDto.getItemAddr());
         dbManager.setString(35,fpoEndorDto.getTransMode());
         dbManager.setString(36,fpoEndorDto.getConveyCode());
         dbManager.setString(37,fpoEndorDto.getConveyName());
         dbManager.setString(38,fpoEndorDto.getConveyType());
         dbManager.setString(39,fpoEndorDto.getConveyFlag());
         dbManager.setString(40,fpoEndorDto.getMakeYear());
         // Distance and MakeYear are bound as strings; only the positions listed for setDouble
         // carry numbers.
         dbManager.setString(41,fpoEndorDto.getDistance());
         dbManager.setString(42,fpoEndorDto.getConveyGrade());
         dbManager.setDouble(43,fpoEndorDto.getTonnage());
         dbManager.setDouble(44,fpoEndorDto.getLoadTon());
         dbManager.setString(45,fpoEndorDto.getCurrency());
         dbManager.setDouble(46,fpoEndorDto.getAmount());
         dbManager.setDouble(47,fpoEndorDto.getSumAccumulate());
         dbManager.setDouble(48,fpoEndorDto.getSumSale());
         dbManager.setDouble(49,fpoEndorDto.getRate());
         dbManager.setDouble(50,fpoEndorDto.getPremium());
         dbManager.setDouble(51,fpoEndorDto.getBrokerageRate());
         dbManager.setDouble(52,fpoEndorDto.getBrokerage());
         dbManager.setDouble(53,fpoEndorDto.getNetPremium());
         dbManager.setString(54,fpoEndorDto.getRiskKind());
         dbManager.setString(55,fpoEndorDto.getNopayDesc());
         dbManager.setDouble(56,fpoEndorDto.getPayTimes());
         dbManager.setDouble(57,fpoEndorDto.getEndorTimes());
         dbManager.setString(58,fpoEndorDto.getBusinessFlag());
         dbManager.setString(59,fpoEndorDto.getRemarks());
         dbManager.setString(60,fpoEndorDto.getMakeComCode());
         dbManager.setString(61,fpoEndorDto.getCreaterCode());
         // CreateDTime and UpdateDTime, at 62 and 64, are bound with setString, not setDateTime,
         // and the finders read them back with getString.
         dbManager.setString(62,fpoEndorDto.getCreateDTime());
         dbManager.setString(63,fpoEndorDto.getUpdaterCode());
         dbManager.setString(64,fpoEndorDto.getUpdateDTime());
         dbManager.setString(65,fpoEndorDto.getFlag());
         dbManager.setDouble(66,fpoEndorDto.getAmountChg());
         dbManager.setDouble(67,fpoEndorDto.getPremiumChg());
         dbManager.setString(68,fpoEndorDto.getPostFlag());

        // Runs the prepared insert. Any exception from the database propagates to the caller, so
        // the info line below is logged only after a successful execute.
        dbManager.executePreparedUpdate();
        logger.info("DBFpoEndorBase.insert() success!");
    }


    /**
     * function: Insert a collection of FpoEndor into DBManager
     * input: A collection contains FpoEndorDtos,which UNIQUENESS is reference of EndorNo.
     * output: None
     */
    public void insertAll(Collection collection)
        throws Exception
    {
        // Empty collection: the loop body never runs and nothing is written.
        Iterator i = collection.iterator();
        while (i.hasNext())
        {
            // Each element is cast. An element that is not an FpoEndorDto throws
            // ClassCastException, and any rows inserted before it stay written, because this
            // method opens no transaction of its own.
            FpoEndorDto fpoEndorDto = (FpoEndorDto)i.next();
            // Each call prepares and executes its own statement, so n elements cost n separate
            // inserts run in iteration order. The first failure stops the loop.
            insert(fpoEndorDto);
        }
 }

    /**
     * function: Delete a FpoEndor from DBManager
     * input: primaryKey
     * output: None
     */
    public void delete (String endorNo)
        throws Exception
    {
        // Removes the row whose key equals endorNo. The single placeholder keeps the key out of
        // the statement text.
        String statement =
        " Delete From FpoEndor Where "
        +" EndorNo = ?";
        if (logger.isDebugEnabled())
        {
            // Only logged; the key is shown quoted but is never spliced into the executed
            // statement.
            String debugStatement =
        "Delete From FpoEndor Where "
           +" EndorNo = " +"'"+ endorNo +"'";
            logger.debug(debugStatement);
        }
        // Same order as in insert: prepare, bind position 1, then execute.
        dbManager.prepareStatement(statement);
        dbManager.setString(1,endorNo);
        // The number of rows changed is not checked or returned here.
        dbManager.executePreparedUpdate();
        logger.info("DBFpoEndorBase.delete() success!");

    }

    /**
     * function: Update a FpoEndor
     * input: A FpoEndorDto,which contains conditions.
     * output: None
     */
    public void update (FpoEndorDto fpoEndorDto)
        throws Exception
    {
        // Overwrites all 67 non-key columns of the row chosen by EndorNo, with values taken from
        // the DTO. Fields left unset in the DTO are therefore written too. EndorNo itself is never
        // changed because it only appears in the Where clause. To change a single column, a caller
        // still has to load the full DTO first, for example with findByPrimaryKey.
        String statement =
        " Update FpoEndor Set EndorDate = ?, EndorType = ?, EndorDesc = ?, NoticeNo = ?, PolicyNo = ?, MainPolicyNo = ?, ContractNo = ?, ClassCode = ?, RiskCode = ?, ComCode = ?, comName = ?, UwYear = ?, ReportDate = ?, InsuredName = ?, RegionCode = ?, StartDate = ?, EndDate = ?, StartFixDate = ?, EndFixDate = ?, StartAddDate = ?, EndAddDate = ?, BusinessNature = ?, ProductNature = ?, Region = ?, RetroActive = ?, RegionFlag = ?, ClaimFlag = ?, CrestaZone = ?, ConstructStru = ?, ConstructAge = ?, QuakeGrade = ?, ItemName = ?, ItemAddr = ?, TransMode = ?, ConveyCode = ?, ConveyName = ?, ConveyType = ?, ConveyFlag = ?, MakeYear = ?, Distance = ?, ConveyGrade = ?, Tonnage = ?, LoadTon = ?, Currency = ?, Amount = ?, SumAccumulate = ?, SumSale = ?, Rate = ?, Premium = ?, BrokerageRate = ?, Brokerage = ?, NetPremium = ?, RiskKind = ?, NopayDesc = ?, PayTimes = ?, EndorTimes = ?, BusinessFlag = ?, Remarks = ?, MakeComCode = ?, CreaterCode = ?, CreateDTime = ?, UpdaterCode = ?, UpdateDTime = ?, Flag = ?, AmountChg = ?, PremiumChg = ?, PostFlag = ? Where "
        +" EndorNo = ?";
        if (logger.isDebugEnabled())
        {
            // Only for the log. Its Set list also shows EndorNo, which the executed statement uses
            // only in the Where clause, so the logged text and the run statement differ in that
            // one term.
            String debugStatement =
            "Update FpoEndor Set "
            +" EndorNo = '"+ fpoEndorDto.getEndorNo() +"',"
            +" EndorDate = '"+ fpoEndorDto.getEndorDate() +"'," +" EndorType = '"+ fpoEndorDto.getEndorType() +"'," +" EndorDesc = '"+ fpoEndorDto.getEndorDesc() +"'," +" NoticeNo = '"+ fpoEndorDto.getNoticeNo() +"'," +" PolicyNo = '"+ fpoEndorDto.getPolicyNo() +"'," +" MainPolicyNo = '"+ fpoEndorDto.getMainPolicyNo() +"'," +" ContractNo = '"+ fpoEndorDto.getContractNo() +"'," +" ClassCode = '"+ fpoEndorDto.getClassCode() +"'," +" RiskCode = '"+ fpoEndorDto.getRiskCode() +"'," +" ComCode = '"+ fpoEndorDto.getComCode() +"'," +" comName = '"+ fpoEndorDto.getComName() +"'," +" UwYear = '"+ fpoEndorDto.getUwYear() +"'," +" ReportDate = '"+ fpoEndorDto.getReportDate() +"'," +" InsuredName = '"+ fpoEndorDto.getInsuredName() +"'," +" RegionCode = '"+ fpoEndorDto.getRegionCode() +"'," +" StartDate = '"+ fpoEndorDto.getStartDate() +"'," +" EndDate = '"+ fpoEndorDto.getEndDate() +"'," +" StartFixDate = '"+ fpoEndorDto.getStartFixDate() +"'," +" EndFixDate = '"+ fpoEndorDto.getEndFixDate() +"'," +" StartAddDate = '"+ fpoEndorDto.getStartAddDate() +"'," +" EndAddDate = '"+ fpoEndorDto.getEndAddDate() +"'," +" BusinessNature = '"+ fpoEndorDto.getBusinessNature() +"'," +" ProductNature = '"+ fpoEndorDto.getProductNature() +"'," +" Region = '"+ fpoEndorDto.getRegion() +"'," +" RetroActive = '"+ fpoEndorDto.getRetroActive() +"'," +" RegionFlag = '"+ fpoEndorDto.getRegionFlag() +"'," +" ClaimFlag = '"+ fpoEndorDto.getClaimFlag() +"'," +" CrestaZone = '"+ fpoEndorDto.getCrestaZone() +"'," +" ConstructStru = '"+ fpoEndorDto.getConstructStru() +"'," +" ConstructAge = '"+ fpoEndorDto.getConstructAge() +"'," +" QuakeGrade = '"+ fpoEndorDto.getQuakeGrade() +"'," +" ItemName = '"+ fpoEndorDto.getItemName() +"'," +" ItemAddr = '"+ fpoEndorDto.getItemAddr() +"'," +" TransMode = '"+ fpoEndorDto.getTransMode() +"'," +" ConveyCode = '"+ fpoEndorDto.getConveyCode() +"'," +" ConveyName = '"+ fpoEndorDto.getConveyName() +"'," +" ConveyType = '"+ fpoEndorDto.getConveyType() +"'," +" ConveyFlag = '"+ fpoEndorDto.getConveyFlag() +"'," +" MakeYear = '"+ fpoEndorDto.getMakeYear() +"'," +" Distance = '"+ fpoEndorDto.getDistance() +"'," +" ConveyGrade = '"+ fpoEndorDto.getConveyGrade() +"'," +" Tonnage = '"+ fpoEndorDto.getTonnage() +"'," +" LoadTon = '"+ fpoEndorDto.getLoadTon() +"'," +" Currency = '"+ fpoEndorDto.getCurrency() +"'," +" Amount = '"+ fpoEndorDto.getAmount() +"'," +" SumAccumulate = '"+ fpoEndorDto.getSumAccumulate() +"'," +" SumSale = '"+ fpoEndorDto.getSumSale() +"'," +" Rate = '"+ fpoEndorDto.getRate() +"'," +" Premium = '"+ fpoEndorDto.getPremium() +"'," +" BrokerageRate = '"+ fpoEndorDto.getBrokerageRate() +"'," +" Brokerage = '"+ fpoEndorDto.getBrokerage() +"'," +" NetPremium = '"+ fpoEndorDto.getNetPremium() +"'," +" RiskKind = '"+ fpoEndorDto.getRiskKind() +"'," +" NopayDesc = '"+ fpoEndorDto.getNopayDesc() +"'," +" PayTimes = '"+ fpoEndorDto.getPayTimes() +"'," +" EndorTimes = '"+ fpoEndorDto.getEndorTimes() +"'," +" BusinessFlag = '"+ fpoEndorDto.getBusinessFlag() +"'," +" Remarks = '"+ fpoEndorDto.getRemarks() +"'," +" MakeComCode = '"+ fpoEndorDto.getMakeComCode() +"'," +" CreaterCode = '"+ fpoEndorDto.getCreaterCode() +"'," +" CreateDTime = '"+ fpoEndorDto.getCreateDTime() +"'," +" UpdaterCode = '"+ fpoEndorDto.getUpdaterCode() +"'," +" UpdateDTime = '"+ fpoEndorDto.getUpdateDTime() +"'," +" Flag = '"+ fpoEndorDto.getFlag() +"'," +" AmountChg = '"+ fpoEndorDto.getAmountChg() +"'," +" PremiumChg = '"+ fpoEndorDto.getPremiumChg() +"'," +" PostFlag = '"+ fpoEndorDto.getPostFlag() +"'"
         + " Where "
           +" EndorNo = '"+ fpoEndorDto.getEndorNo() +"'";
            logger.debug(debugStatement);
        }
        // As in insert, prepare must come before the binds, which attach to this most recently
        // prepared statement.
        dbManager.prepareStatement(statement);
          // Indices here run one lower than in insert because EndorNo is not in the Set list.
          // EndorDate is position 1 here but position 2 in insert, and PostFlag is 67 here but 68
          // there.
          dbManager.setDateTime(1,fpoEndorDto.getEndorDate());
         dbManager.setString(2,fpoEndorDto.getEndorType());
         dbManager.setString(3,fpoEndorDto.getEndorDesc());
         dbManager.setString(4,fpoEndorDto.getNoticeNo());
         dbManager.setString(5,fpoEndorDto.getPolicyNo());
         dbManager.setString(6,fpoEndorDto.getMainPolicyNo());
         dbManager.setString(7,fpoEndorDto.getContractNo());
         dbManager.setString(8,fpoEndorDto.getClassCode());
         dbManager.setString(9,fpoEndorDto.getRiskCode());
         dbManager.setString(10,fpoEndorDto.getComCode());
         dbManager.setString(11,fpoEndorDto.getComName());
         dbManager.setString(12,fpoEndorDto.getUwYear());
         dbManager.setDateTime(13,fpoEndorDto.getReportDate());
         dbManager.setString(14,fpoEndorDto.getInsuredName());
         dbManager.setString(15,fpoEndorDto.getRegionCode());
         dbManager.setDateTime(16,fpoEndorDto.getStartDate());
         dbManager.setDateTime(17,fpoEndorDto.getEndDate());
         dbManager.setDateTime(18,fpoEndorDto.getStartFixDate());
         dbManager.setDateTime(19,fpoEndorDto.getEndFixDate());
         dbManager.setDateTime(20,fpoEndorDto.getStartAddDate());
         dbManager.setDateTime(21,fpoEndorDto.getEndAddDate());
         dbManager.setString(22,fpoEndorDto.getBusinessNature());
         dbManager.setString(23,fpoEndorDto.getProductNature());
         dbManager.setString(24,fpoEndorDto.getRegion());
         dbManager.setDateTime(25,fpoEndorDto.getRetroActive());
         dbManager.setString(26,fpoEndorDto.getRegionFlag());
         dbManager.setString(27,fpoEndorDto.getClaimFlag());
         dbManager.setString(28,fpoEndorDto.getCrestaZone());
         dbManager.setString(29,fpoEndorDto.getConstructStru());
         // The same typed binds as insert, each shifted down by one: ConstructAge is 30 here and
         // 31 in insert.
         dbManager.setDouble(30,fpoEndorDto.getConstructAge());
         dbManager.setString(31,fpoEndorDto.getQuakeGrade());
         dbManager.setString(32,fpoEndorDto.getItemName());
         dbManager.setString(33,fpoEndorDto.getItemAddr());
         dbManager.setString(34,fpoEndorDto.getTransMode());
         dbManager.setString(35,fpoEndorDto.getConveyCode());
         dbManager.setString(36,fpoEndorDto.getConveyName());
         dbManager.setString(37,fpoEndorDto.getConveyType());
         dbManager.setString(38,fpoEndorDto.getConveyFlag());
         dbManager.setString(39,fpoEndorDto.getMakeYear());
         dbManager.setString(40,fpoEndorDto.getDistance());
         dbManager.setString(41,fpoEndorDto.getConveyGrade());
         dbManager.setDouble(42,fpoEndorDto.getTonnage());
         dbManager.setDouble(43,fpoEndorDto.getLoadTon());
         dbManager.setString(44,fpoEndorDto.getCurrency());
         dbManager.setDouble(45,fpoEndorDto.getAmount());
         dbManager.setDouble(46,fpoEndorDto.getSumAccumulate());
         dbManager.setDouble(47,fpoEndorDto.getSumSale());
         dbManager.setDouble(48,fpoEndorDto.getRate());
         dbManager.setDouble(49,fpoEndorDto.getPremium());
         dbManager.setDouble(50,fpoEndorDto.getBrokerageRate());
         dbManager.setDouble(51,fpoEndorDto.getBrokerage());
         dbManager.setDouble(52,fpoEndorDto.getNetPremium());
         dbManager.setString(53,fpoEndorDto.getRiskKind());
         dbManager.setString(54,fpoEndorDto.getNopayDesc());
         dbManager.setDouble(55,fpoEndorDto.getPayTimes());
         dbManager.setDouble(56,fpoEndorDto.getEndorTimes());
         dbManager.setString(57,fpoEndorDto.getBusinessFlag());
         dbManager.setString(58,fpoEndorDto.getRemarks());
         dbManager.setString(59,fpoEndorDto.getMakeComCode());
         dbManager.setString(60,fpoEndorDto.getCreaterCode());
         dbManager.setString(61,fpoEndorDto.getCreateDTime());
         dbManager.setString(62,fpoEndorDto.getUpdaterCode());
         dbManager.setString(63,fpoEndorDto.getUpdateDTime());
         dbManager.setString(64,fpoEndorDto.getFlag());
         dbManager.setDouble(65,fpoEndorDto.getAmountChg());
         dbManager.setDouble(66,fpoEndorDto.getPremiumChg());
         // The last Set placeholder. PostFlag is the 67th column after EndorDate.
         dbManager.setString(67,fpoEndorDto.getPostFlag());

             // Position 68 is the Where placeholder, so the key is bound last. If the Set list
             // gains a column, this index must rise by one.
             dbManager.setString(68,fpoEndorDto.getEndorNo());
        // The number of rows matched is not checked, so a key with no row raises nothing from this
        // method.
        dbManager.executePreparedUpdate();
        logger.info("DBFpoEndorBase.update() success!");

    }



    /**
     * function: Find a FpoEndor from DBManager
     * input: primaryKey
     * output: A FpoEndorDto,which contains the found data.
     */
    public FpoEndorDto findByPrimaryKey (String endorNo)
        throws Exception
    {
        // The column order is identical to the insert list, so reader index n matches insert
        // setter index n. For example, index 46 is Amount in both.
        String mainStatement =
        " Select EndorNo, EndorDate, EndorType, EndorDesc, NoticeNo, PolicyNo, MainPolicyNo, ContractNo, ClassCode, RiskCode, ComCode, comName, UwYear, ReportDate, InsuredName, RegionCode, StartDate, EndDate, StartFixDate, EndFixDate, StartAddDate, EndAddDate, BusinessNature, ProductNature, Region, RetroActive, RegionFlag, ClaimFlag, CrestaZone, ConstructStru, ConstructAge, QuakeGrade, ItemName, ItemAddr, TransMode, ConveyCode, ConveyName, ConveyType, ConveyFlag, MakeYear, Distance, ConveyGrade, Tonnage, LoadTon, Currency, Amount, SumAccumulate, SumSale, Rate, Premium, BrokerageRate, Brokerage, NetPremium, RiskKind, NopayDesc, PayTimes, EndorTimes, BusinessFlag, Remarks, MakeComCode, CreaterCode, CreateDTime, UpdaterCode, UpdateDTime, Flag, AmountChg, PremiumChg, PostFlag From FpoEndor";
        // Bound by position like the other key-based methods; the key never enters the statement
        // text.
        String statement =
        mainStatement
        + " Where "
        + " EndorNo = ?";
        // Stays null when no row has the given key; that null is what the method returns.
        FpoEndorDto fpoEndorDto = null;
        if (logger.isDebugEnabled())
        {
            // Only logged, with the key shown quoted; the executed statement uses the placeholder
            // instead.
            String debugStatement =
            mainStatement
             + " Where "
             + " EndorNo = " +"'"+ endorNo +"'";
            logger.debug(debugStatement);
        }
        // Prepare, bind the one key placeholder, then execute as a query that returns a ResultSet.
        dbManager.prepareStatement(statement);
        dbManager.setString(1, endorNo);
        ResultSet resultSet = dbManager.executePreparedQuery();
        // Only the first row is read. Any further rows with the same EndorNo are ignored.
        if (resultSet.next())
        {
            fpoEndorDto = new FpoEndorDto();
                       fpoEndorDto.setEndorNo(dbManager.getString(resultSet,1));
            // Date columns are read with getDateTime. Its second argument is the same 13 on every
            // date read in this class, and its third is the column index, here 2 for EndorDate.
            fpoEndorDto.setEndorDate(dbManager.getDateTime(resultSet,13,2));
            fpoEndorDto.setEndorType(dbManager.getString(resultSet,3));
            fpoEndorDto.setEndorDesc(dbManager.getString(resultSet,4));
            fpoEndorDto.setNoticeNo(dbManager.getString(resultSet,5));
            fpoEndorDto.setPolicyNo(dbManager.getString(resultSet,6));
            fpoEndorDto.setMainPolicyNo(dbManager.getString(resultSet,7));
            fpoEndorDto.setContractNo(dbManager.getString(resultSet,8));
            fpoEndorDto.setClassCode(dbManager.getString(resultSet,9));
            fpoEndorDto.setRiskCode(dbManager.getString(resultSet,10));
            fpoEndorDto.setComCode(dbManager.getString(resultSet,11));
            fpoEndorDto.setComName(dbManager.getString(resultSet,12));
            // UwYear at 13 is read with getString. The 13 passed to getDateTime calls is a
            // separate argument, not this column.
            fpoEndorDto.setUwYear(dbManager.getString(resultSet,13));
            fpoEndorDto.setReportDate(dbManager.getDateTime(resultSet,13,14));
            fpoEndorDto.setInsuredName(dbManager.getString(resultSet,15));
            fpoEndorDto.setRegionCode(dbManager.getString(resultSet,16));
            fpoEndorDto.setStartDate(dbManager.getDateTime(resultSet,13,17));
            fpoEndorDto.setEndDate(dbManager.getDateTime(resultSet,13,18));
            fpoEndorDto.setStartFixDate(dbManager.getDateTime(resultSet,13,19));
            fpoEndorDto.setEndFixDate(dbManager.getDateTime(resultSet,13,20));
            fpoEndorDto.setStartAddDate(dbManager.getDateTime(resultSet,13,21));
            fpoEndorDto.setEndAddDate(dbManager.getDateTime(resultSet,13,22));
            fpoEndorDto.setBusinessNature(dbManager.getString(resultSet,23));
            fpoEndorDto.setProductNature(dbManager.getString(resultSet,24));
            fpoEndorDto.setRegion(dbManager.getString(resultSet,25));
            fpoEndorDto.setRetroActive(dbManager.getDateTime(resultSet,13,26));
            fpoEndorDto.setRegionFlag(dbManager.getString(resultSet,27));
            fpoEndorDto.setClaimFlag(dbManager.getString(resultSet,28));
            fpoEndorDto.setCrestaZone(dbManager.getString(resultSet,29));
            fpoEndorDto.setConstructStru(dbManager.getString(resultSet,30));
            // Numeric columns are read with getDouble at the same indices insert binds with
            // setDouble.
            fpoEndorDto.setConstructAge(dbManager.getDouble(resultSet,31));
            fpoEndorDto.setQuakeGrade(dbManager.getString(resultSet,32));
            fpoEndorDto.setItemName(dbManager.getString(resultSet,33));
            fpoEndorDto.setItemAddr(dbManager.getString(resultSet,34));
            fpoEndorDto.setTransMode(dbManager.getString(resultSet,35));
            fpoEndorDto.setConveyCode(dbManager.getString(resultSet,36));
            fpoEndorDto.setConveyName(dbManager.getString(resultSet,37));
            fpoEndorDto.setConveyType(dbManager.getString(resultSet,38));
            fpoEndorDto.setConveyFlag(dbManager.getString(resultSet,39));
            fpoEndorDto.setMakeYear(dbManager.getString(resultSet,40));
            fpoEndorDto.setDistance(dbManager.getString(resultSet,41));
            fpoEndorDto.setConveyGrade(dbManager.getString(resultSet,42));
            fpoEndorDto.setTonnage(dbManager.getDouble(resultSet,43));
            fpoEndorDto.setLoadTon(dbManager.getDouble(resultSet,44));
            fpoEndorDto.setCurrency(dbManager.getString(resultSet,45));
            fpoEndorDto.setAmount(dbManager.getDouble(resultSet,46));
            fpoEndorDto.setSumAccumulate(dbManager.getDouble(resultSet,47));
            fpoEndorDto.setSumSale(dbManager.getDouble(resultSet,48));
            fpoEndorDto.setRate(dbManager.getDouble(resultSet,49));
            fpoEndorDto.setPremium(dbManager.getDouble(resultSet,50));
            fpoEndorDto.setBrokerageRate(dbManager.getDouble(resultSet,51));
            fpoEndorDto.setBrokerage(dbManager.getDouble(resultSet,52));
            fpoEndorDto.setNetPremium(dbManager.getDouble(resultSet,53));
            fpoEndorDto.setRiskKind(dbManager.getString(resultSet,54));
            fpoEndorDto.setNopayDesc(dbManager.getString(resultSet,55));
            fpoEndorDto.setPayTimes(dbManager.getDouble(resultSet,56));
            fpoEndorDto.setEndorTimes(dbManager.getDouble(resultSet,57));
            fpoEndorDto.setBusinessFlag(dbManager.getString(resultSet,58));
            fpoEndorDto.setRemarks(dbManager.getString(resultSet,59));
            fpoEndorDto.setMakeComCode(dbManager.getString(resultSet,60));
            fpoEndorDto.setCreaterCode(dbManager.getString(resultSet,61));
            fpoEndorDto.setCreateDTime(dbManager.getString(resultSet,62));
            fpoEndorDto.setUpdaterCode(dbManager.getString(resultSet,63));
            fpoEndorDto.setUpdateDTime(dbManager.getString(resultSet,64));
            fpoEndorDto.setFlag(dbManager.getString(resultSet,65));
            fpoEndorDto.setAmountChg(dbManager.getDouble(resultSet,66));
            fpoEndorDto.setPremiumChg(dbManager.getDouble(resultSet,67));
            fpoEndorDto.setPostFlag(dbManager.getString(resultSet,68));

        }
        // Closed here on the normal path, after the one row has been copied into the DTO.
        resultSet.close();
        logger.info("DBFpoEndorBase.findByPrimaryKey() success!");
        // Callers must handle null, which means no row has that key.
        return fpoEndorDto;
    }

    /**
     * function: Find FpoEndor from DBManager
     * input: Conditions String, page number, rows per page
     * output: A collection contains FpoEndorDto
     */
    public Collection findByConditions (String conditions,int pageNo,int rowsPerPage)
        throws Exception
    {
        // The caller's text is appended unchanged after Where, so it must be a complete predicate.
        // Passing "1=1" selects every row; an empty string leaves a bare Where. The select list
        // keeps the same column order as insert, so the reads below use the same indices.
        String statement =
            "Select EndorNo, EndorDate, EndorType, EndorDesc, NoticeNo, PolicyNo, MainPolicyNo, ContractNo, ClassCode, RiskCode, ComCode, comName, UwYear, ReportDate, InsuredName, RegionCode, StartDate, EndDate, StartFixDate, EndFixDate, StartAddDate, EndAddDate, BusinessNature, ProductNature, Region, RetroActive, RegionFlag, ClaimFlag, CrestaZone, ConstructStru, ConstructAge, QuakeGrade, ItemName, ItemAddr, TransMode, ConveyCode, ConveyName, ConveyType, ConveyFlag, MakeYear, Distance, ConveyGrade, Tonnage, LoadTon, Currency, Amount, SumAccumulate, SumSale, Rate, Premium, BrokerageRate, Brokerage, NetPremium, RiskKind, NopayDesc, PayTimes, EndorTimes, BusinessFlag, Remarks, MakeComCode, CreaterCode, CreateDTime, UpdaterCode, UpdateDTime, Flag, AmountChg, PremiumChg, PostFlag From FpoEndor Where " + conditions;

        // Logged at debug level unguarded; the string already exists, so there is no cost to skip
        // by checking first.
        logger.debug(statement);
        Collection collection = new ArrayList();
        FpoEndorDto fpoEndorDto = null;
        // Run as a plain query with no placeholders; all filtering comes from the conditions text.
        ResultSet resultSet =
        dbManager.executeQuery(statement);
        // Counts rows taken on this page. It is compared with rowsPerPage only when pageNo is
        // positive.
        int count = 0;
        // For pages after the first, locate is given the number of rows on earlier pages. For
        // example, pageNo 3 with rowsPerPage 20 passes 20*(3-1)=40, and the loop reads from the
        // position locate leaves. Page 1 and page 0 start at the first row.
        if(pageNo>1)
            dbManager.locate(resultSet, rowsPerPage*(pageNo-1));
        while (resultSet.next())
        {
            count++;
            // The row that pushes count past rowsPerPage is not read. With rowsPerPage 20, row 21
            // breaks the loop, so at most 20 DTOs are added. With rowsPerPage 0 and pageNo above
            // 0, the first row breaks and the result is empty. pageNo 0 disables this limit.
            if ( pageNo>0 && count > rowsPerPage)
            {
                break;
            }
            // A new DTO for every row, so each entry in the collection is a separate object.
            fpoEndorDto = new FpoEndorDto();
                       fpoEndorDto.setEndorNo(dbManager.getString(resultSet,1));
            // The same reads as findByPrimaryKey, with identical indices. A column change must be
            // made in both methods.
            fpoEndorDto.setEndorDate(dbManager.getDateTime(resultSet,13,2));
            fpoEndorDto.setEndorType(dbManager.getString(resultSet,3));
            fpoEndorDto.setEndorDesc(dbManager.getString(resultSet,4));
            fpoEndorDto.setNoticeNo(dbManager.getString(resultSet,5));
            fpoEndorDto.setPolicyNo(dbManager.getString(resultSet,6));
            fpoEndorDto.setMainPolicyNo(dbManager.getString(resultSet,7));
            fpoEndorDto.setContractNo(dbManager.getString(resultSet,8));
            fpoEndorDto.setClassCode(dbManager.getString(resultSet,9));
            fpoEndorDto.setRiskCode(dbManager.getString(resultSet,10));
            fpoEndorDto.setComCode(dbManager.getString(resultSet,11));
            fpoEndorDto.setComName(dbManager.getString(resultSet,12));
            fpoEndorDto.setUwYear(dbManager.getString(resultSet,13));
            fpoEndorDto.setReportDate(dbManager.getDateTime(resultSet,13,14));
            fpoEndorDto.setInsuredName(dbManager.getString(resultSet,15));
            fpoEndorDto.setRegionCode(dbManager.getString(resultSet,16));
            fpoEndorDto.setStartDate(dbManager.getDateTime(resultSet,13,17));
            fpoEndorDto.setEndDate(dbManager.getDateTime(resultSet,13,18));
            fpoEndorDto.setStartFixDate(dbManager.getDateTime(resultSet,13,19));
            fpoEndorDto.setEndFixDate(dbManager.getDateTime(resultSet,13,20));
            fpoEndorDto.setStartAddDate(dbManager.getDateTime(resultSet,13,21));
            fpoEndorDto.setEndAddDate(dbManager.getDateTime(resultSet,13,22));
            fpoEndorDto.setBusinessNature(dbManager.getString(resultSet,23));
            fpoEndorDto.setProductNature(dbManager.getString(resultSet,24));
            fpoEndorDto.setRegion(dbManager.getString(resultSet,25));
            fpoEndorDto.setRetroActive(dbManager.getDateTime(resultSet,13,26));
            fpoEndorDto.setRegionFlag(dbManager.getString(resultSet,27));
            fpoEndorDto.setClaimFlag(dbManager.getString(resultSet,28));
            fpoEndorDto.setCrestaZone(dbManager.getString(resultSet,29));
            fpoEndorDto.setConstructStru(dbManager.getString(resultSet,30));
            fpoEndorDto.setConstructAge(dbManager.getDouble(resultSet,31));
            fpoEndorDto.setQuakeGrade(dbManager.getString(resultSet,32));
            fpoEndorDto.setItemName(dbManager.getString(resultSet,33));
            fpoEndorDto.setItemAddr(dbManager.getString(resultSet,34));
            fpoEndorDto.setTransMode(dbManager.getString(resultSet,35));
            fpoEndorDto.setConveyCode(dbManager.getString(resultSet,36));
            fpoEndorDto.setConveyName(dbManager.getString(resultSet,37));
            fpoEndorDto.setConveyType(dbManager.getString(resultSet,38));
            fpoEndorDto.setConveyFlag(dbManager.getString(resultSet,39));
            fpoEndorDto.setMakeYear(dbManager.getString(resultSet,40));
            fpoEndorDto.setDistance(dbManager.getString(resultSet,41));
            fpoEndorDto.setConveyGrade(dbManager.getString(resultSet,42));
            fpoEndorDto.setTonnage(dbManager.getDouble(resultSet,43));
            fpoEndorDto.setLoadTon(dbManager.getDouble(resultSet,44));
            fpoEndorDto.setCurrency(dbManager.getString(resultSet,45));
            fpoEndorDto.setAmount(dbManager.getDouble(resultSet,46));
            fpoEndorDto.setSumAccumulate(dbManager.getDouble(resultSet,47));
            fpoEndorDto.setSumSale(dbManager.getDouble(resultSet,48));
            fpoEndorDto.setRate(dbManager.getDouble(resultSet,49));
            fpoEndorDto.setPremium(dbManager.getDouble(resultSet,50));
            fpoEndorDto.setBrokerageRate(dbManager.getDouble(resultSet,51));
            fpoEndorDto.setBrokerage(dbManager.getDouble(resultSet,52));
            fpoEndorDto.setNetPremium(dbManager.getDouble(resultSet,53));
            fpoEndorDto.setRiskKind(dbManager.getString(resultSet,54));
            fpoEndorDto.setNopayDesc(dbManager.getString(resultSet,55));
            fpoEndorDto.setPayTimes(dbManager.getDouble(resultSet,56));
            fpoEndorDto.setEndorTimes(dbManager.getDouble(resultSet,57));
            fpoEndorDto.setBusinessFlag(dbManager.getString(resultSet,58));
            fpoEndorDto.setRemarks(dbManager.getString(resultSet,59));
            fpoEndorDto.setMakeComCode(dbManager.getString(resultSet,60));
            fpoEndorDto.setCreaterCode(dbManager.getString(resultSet,61));
            fpoEndorDto.setCreateDTime(dbManager.getString(resultSet,62));
            fpoEndorDto.setUpdaterCode(dbManager.getString(resultSet,63));
            fpoEndorDto.setUpdateDTime(dbManager.getString(resultSet,64));
            fpoEndorDto.setFlag(dbManager.getString(resultSet,65));
            fpoEndorDto.setAmountChg(dbManager.getDouble(resultSet,66));
            fpoEndorDto.setPremiumChg(dbManager.getDouble(resultSet,67));
            fpoEndorDto.setPostFlag(dbManager.getString(resultSet,68));

            // Added in result-set order, so any ordering comes from the conditions text, for
            // example a trailing Order By.
            collection.add(fpoEndorDto);
        }
        // Closed after the loop ends, whether by break or by running out of rows.
        resultSet.close();
        logger.info("DBFpoEndorBase.findByConditions() success!");
        // Never null. An empty ArrayList means no row matched, or the page started past the last
        // row.
        return collection;
    }


    public Collection findByConditions (String conditions)
        throws Exception
    {
        // pageNo 0 skips both the locate call and the row limit, so every matching row is
        // returned.
        return findByConditions(conditions,0,0);
    }


    /**
     * function: Delete FpoEndor from DBManager
     * input: Conditions String
     * output: Num of deleted rows
     */
    public int deleteByConditions (String conditions)
        throws Exception
    {

        // Deletes every row matching the caller's predicate, appended unchanged after Where. "1=1"
        // would match the whole table.
        String statement = "Delete From FpoEndor Where " + conditions;
        logger.debug(statement);
        // Returns whatever row count executeUpdate reports for this statement.
        int count = dbManager.executeUpdate(statement);
        logger.info("DBFpoEndorBase.deleteByConditions() success!");
        return count;
    }


    public int getCount (String conditions)
        throws Exception
    {
        // The -1 is replaced on every path that reaches the return, since getInt always runs
        // before it.
        int count = -1;
        // The caller's predicate goes after Where unchanged, as in findByConditions. The same text
        // can be used for a page query and for its total count.
        String statement =  "Select count(*) from FpoEndor Where " + conditions;
        logger.debug(statement);
        ResultSet resultSet = dbManager.executeQuery(statement);
        // count(*) without Group By returns exactly one row, so a single next() moves onto it.
        resultSet.next();
        // Column 1 is the count, for example 0 when nothing matches. It can be used with
        // rowsPerPage to work out the number of pages.
        count = dbManager.getInt(resultSet, 1);
        resultSet.close();
        logger.info("DBFpoEndorBase.getCount() success!");
        return count;
    }




}
