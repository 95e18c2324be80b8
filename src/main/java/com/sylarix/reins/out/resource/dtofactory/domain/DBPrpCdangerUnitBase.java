/*
 * Moves rows of the PrpCdangerUnit table to and from PrpCdangerUnitDto objects through a DBManager
 * that the caller supplies. It can insert one row or a batch, update or delete one row keyed by
 * PolicyNo and DangerNo, read one row by that key, read rows matching caller-written WHERE text
 * with optional paging, delete such rows and count them. Every method builds its SQL in a
 * StringBuffer, may log a readable copy, then prepares, binds and executes on the shared dbManager
 * in that order. All of them rely on one fixed 53-column order, so a column added in one method
 * must be added at the same position in all the others.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * ClassName: DBPrpCdangerUnitBase
 * 分出险种计算单位数据访问基类 <br>
 */
@SuppressWarnings("ALL")
public class DBPrpCdangerUnitBase {
	/**
	 * The one connection helper that every method uses; it is set once by the constructor, and a
	 * null here only fails when a method first calls it.
	 */
	protected DBManager dbManager = null;

	/**
	 * Static, so one logger serves every instance; its debug level decides whether the readable
	 * SQL copies are built at all.
	 */
	private static Logger logger = Logger.getLogger(DBPrpCdangerUnitBase.class);

	/**-----------------------------------------------------------------------
	 * 构造函数
	 *-----------------------------------------------------------------------*/         
	public DBPrpCdangerUnitBase( DBManager dbManager ){
		// The instance does not open or close anything itself, so the owner of this DBManager must
		// commit, roll back and close around these calls.
		this.dbManager = dbManager;
	}
        /**-----------------------------------------------------------------------
         * 新增方法
         * @param prpCdangerUnitDto : 分出险种计算单位DTO类
         * @throws Exception
         *-----------------------------------------------------------------------*/         
	public void insert( PrpCdangerUnitDto prpCdangerUnitDto ) throws Exception{
		// Inserts one DTO as a single row, binding all 53 columns in the same order as the column
		// list, from PolicyNo at position 1 to sumtaxfee at position 53.
		StringBuffer strB = new StringBuffer(200);

		// Column list only; the VALUES part is appended further down, after the optional debug
		// copy has taken its own snapshot of this text.
		strB.append("INSERT INTO PrpCdangerUnit (");
		strB.append("PolicyNo,");
		strB.append("RiskCode,");
		strB.append("DangerNo,");
		strB.append("DangerDesc,");
		strB.append("AddressName,");
		strB.append("RiskLevel,");
		strB.append("RiskLevelDesc,");
		strB.append("RiskClass,");
		strB.append("RiskClassDesc,");
		strB.append("Business,");
		strB.append("BusinessDesc,");
		strB.append("ItemKind,");
		strB.append("ItemKindDesc,");
		strB.append("Currency,");
		strB.append("Amount,");
		strB.append("Premium,");
		strB.append("DisFee,");
		strB.append("DangerShare,");
		strB.append("RetCurrency,");
		strB.append("RetentionValue,");
		strB.append("SpeCurrency,");
		strB.append("SpeRate,");
		strB.append("GroupFlag,");
		strB.append("SpeValue,");
		strB.append("EndorseTimes,");
		strB.append("ReMarks,");
		strB.append("ReinsureFlag,");
		strB.append("Flag,");
		strB.append("CoinsFlag,");
		strB.append("ShareHolderFlag,");
		strB.append("BusinessFlag, ");
		strB.append("quantity, ");
		strB.append("unitamount, ");
		strB.append("limitamount, ");
		strB.append("rationtype, ");
		strB.append("ZHflag, ");
		strB.append("dumRiskCode, ");
		strB.append("unitDangerFlag, ");
		strB.append("acceptanceFlag, ");
		strB.append("retentionRate, ");
		strB.append("retentionRateFlag, ");
		strB.append("businessnature,");//商务模式
		strB.append("policybiztype,");//保证续保
		strB.append("policytype,");//是否是商业性保险
		strB.append("businesstype1,");//业务范围地域
		strB.append("businesstype,");//业务类型
		strB.append("othflag,");//境内境外标识
		strB.append("businessprovince,");//是省
		strB.append("businesstown,");//是城市
		strB.append("businesscounty,");//是区县
		strB.append("businessareaname,");//所属地域名称
		strB.append("sumNoTaxPremium,");
		strB.append("sumtaxfee ");
		strB.append(") ");

		// The readable copy is assembled only under debug logging, so normal runs skip about fifty
		// string appends per insert.
		if( logger.isDebugEnabled() ){
			// The capacity is only a sizing hint of four times the column text; the buffer grows
			// if the values make it longer.
			StringBuffer strSQL = new StringBuffer(strB.length()*4);
			strSQL.append(strB.toString());
			strSQL.append("VALUES(");

			// Text columns are wrapped in single quotes and numeric ones are left bare so the
			// logged line reads like literal SQL; a null getter value prints as the word null.
			strSQL.append("'").append( prpCdangerUnitDto.getPolicyNo()).append("',");
			strSQL.append("'").append( prpCdangerUnitDto.getRiskCode()).append("',");
			// DangerNo is an int, so it is written without quotes; the same holds for the double
			// and int columns further on.
			strSQL.append("").append( prpCdangerUnitDto.getDangerNo()).append(",");
			strSQL.append("'").append( prpCdangerUnitDto.getDangerDesc()).append("',");
			strSQL.append("'").append( prpCdangerUnitDto.getAddressName()).append("',");
			strSQL.append("'").append( prpCdangerUnitDto.getRiskLevel()).append("',");
			strSQL.append("'").append( prpCdangerUnitDto.getRiskLevelDesc()).append("',");
			strSQL.append("'").append( prpCdangerUnitDto.getRiskClass()).append("',");
			strSQL.append("'").append( prpCdangerUnitDto.getRiskClassDesc()).append("',");
			strSQL.append("'").append( prpCdangerUnitDto.getBusiness()).append("',");
			strSQL.append("'").append( prpCdangerUnitDto.getBusinessDesc()).append("',");
			strSQL.append("'").append( prpCdangerUnitDto.getItemKind()).append("',");
			strSQL.append("'").append( prpCdangerUnitDto.getItemKindDesc()).append("',");
			strSQL.append("'").append( prpCdangerUnitDto.getCurrency()).append("',");
			strSQL.append("").append( prpCdangerUnitDto.getAmount()).append(",");
			strSQL.append("").append( prpCdangerUnitDto.getPremium()).append(",");
			strSQL.append("").append( prpCdangerUnitDto.getDisFee()).append(",");
			strSQL.append("").append( prpCdangerUnitDto.getDangerShare()).append(",");
			strSQL.append("'").append( prpCdangerUnitDto.getRetCurrency()).append("',");
			strSQL.append("").append( prpCdangerUnitDto.getRetentionValue()).append(",");
			strSQL.append("'").append( prpCdangerUnitDto.getSpeCurrency()).append("',");
			strSQL.append("").append( prpCdangerUnitDto.getSpeRate()).append(",");
			strSQL.append("'").append( prpCdangerUnitDto.getGroupFlag()).append("',");
			strSQL.append("").append( prpCdangerUnitDto.getSpeValue()).append(",");
			strSQL.append("").append( prpCdangerUnitDto.getEndorseTimes()).append(",");
			strSQL.append("'").append( prpCdangerUnitDto.getReMarks()).append("',");
			strSQL.append("'").append( prpCdangerUnitDto.getReinsureFlag()).append("',");
			strSQL.append("'").append( prpCdangerUnitDto.getFlag()).append("',");
			strSQL.append("'").append( prpCdangerUnitDto.getCoinsFlag()).append("',");
			strSQL.append("'").append( prpCdangerUnitDto.getShareHolderFlag()).append("',");
			strSQL.append("'").append( prpCdangerUnitDto.getBusinessFlag()).append("',");
			strSQL.append("'").append( prpCdangerUnitDto.getQuanTity()).append("',");
			strSQL.append("'").append( prpCdangerUnitDto.getUnitAmount()).append("',");
			strSQL.append("'").append( prpCdangerUnitDto.getLimitAmount()).append("',");
			strSQL.append("'").append( prpCdangerUnitDto.getRationtype()).append("',");
			strSQL.append("'").append( prpCdangerUnitDto.getZHflag()).append("',");
			strSQL.append("'").append( prpCdangerUnitDto.getDumriskcode()).append("',");
			strSQL.append("'").append( prpCdangerUnitDto.getUnitDangerFlag()).append("',");
			strSQL.append("'").append( prpCdangerUnitDto.getAcceptanceFlag()).append("',");
			strSQL.append("'").append( prpCdangerUnitDto.getRetentionRate()).append("',");
			strSQL.append("'").append( prpCdangerUnitDto.getRetentionRateFlag()).append("',");
			strSQL.append("").append( prpCdangerUnitDto.getSumNoTaxPremium()).append(",");
			strSQL.append("").append( prpCdangerUnitDto.getSumTaxFee()).append(")");

			// The logged text is only for reading: the statement actually sent is the placeholder
			// form built after this block.
			logger.debug( strSQL.toString() );
		}

		// Appended only after the debug block, which copied strB before this point, so the logged
		// copy holds literal values and not question marks; 23 + 15 + 15 gives the 53 placeholders
		// that the setters below fill.
		strB.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?" +
				",?,?,?,?,?,?,?,?,?,?,?,?,?,?,?" +
				",?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		// Preparing must come before any setter, because the setters bind into the statement
		// prepared here.
		dbManager.prepareStatement(strB.toString());
		// Each index is the 1-based position of its column in the list above; for example PolicyNo
		// is 1 and RiskCode is 2.
		dbManager.setString( 1, prpCdangerUnitDto.getPolicyNo() );
		dbManager.setString( 2, prpCdangerUnitDto.getRiskCode() );
		// DangerNo and EndorseTimes (25) are the only int bindings; the amounts and rates use
		// setDouble, and everything else binds as text.
		dbManager.setInt( 3, prpCdangerUnitDto.getDangerNo() );
		dbManager.setString( 4, prpCdangerUnitDto.getDangerDesc() );
		dbManager.setString( 5, prpCdangerUnitDto.getAddressName() );
		dbManager.setString( 6, prpCdangerUnitDto.getRiskLevel() );
		dbManager.setString( 7, prpCdangerUnitDto.getRiskLevelDesc() );
		dbManager.setString( 8, prpCdangerUnitDto.getRiskClass() );
		dbManager.setString( 9, prpCdangerUnitDto.getRiskClassDesc() );
		dbManager.setString( 10, prpCdangerUnitDto.getBusiness() );
		dbManager.setString( 11, prpCdangerUnitDto.getBusinessDesc() );
		dbManager.setString( 12, prpCdangerUnitDto.getItemKind() );
		dbManager.setString( 13, prpCdangerUnitDto.getItemKindDesc() );
		dbManager.setString( 14, prpCdangerUnitDto.getCurrency() );
		dbManager.setDouble( 15, prpCdangerUnitDto.getAmount() );
		dbManager.setDouble( 16, prpCdangerUnitDto.getPremium() );
		dbManager.setDouble( 17, prpCdangerUnitDto.getDisFee() );
		dbManager.setDouble( 18, prpCdangerUnitDto.getDangerShare() );
		dbManager.setString( 19, prpCdangerUnitDto.getRetCurrency() );
		dbManager.setDouble( 20, prpCdangerUnitDto.getRetentionValue() );
		dbManager.setString( 21, prpCdangerUnitDto.getSpeCurrency() );
		dbManager.setDouble( 22, prpCdangerUnitDto.getSpeRate() );
		dbManager.setString( 23, prpCdangerUnitDto.getGroupFlag() );
		dbManager.setDouble( 24, prpCdangerUnitDto.getSpeValue() );
		dbManager.setInt( 25, prpCdangerUnitDto.getEndorseTimes() );
		dbManager.setString( 26, prpCdangerUnitDto.getReMarks() );
		dbManager.setString( 27, prpCdangerUnitDto.getReinsureFlag() );
		dbManager.setString( 28, prpCdangerUnitDto.getFlag() );
		dbManager.setString( 29, prpCdangerUnitDto.getCoinsFlag() );
		dbManager.setString( 30, prpCdangerUnitDto.getShareHolderFlag() );
		dbManager.setString( 31, prpCdangerUnitDto.getBusinessFlag() );
		// quantity, unitamount and limitamount are bound as doubles at positions 32 to 34,
		// matching how the readers below fetch them.
		dbManager.setDouble( 32, prpCdangerUnitDto.getQuanTity());
		dbManager.setDouble( 33, prpCdangerUnitDto.getUnitAmount());
		dbManager.setDouble( 34, prpCdangerUnitDto.getLimitAmount());
		dbManager.setString( 35, prpCdangerUnitDto.getRationtype());
		dbManager.setString( 36, prpCdangerUnitDto.getZHflag());
		dbManager.setString( 37, prpCdangerUnitDto.getDumriskcode());
		dbManager.setString( 38, prpCdangerUnitDto.getUnitDangerFlag());
		dbManager.setString( 39, prpCdangerUnitDto.getAcceptanceFlag());
		dbManager.setDouble( 40, prpCdangerUnitDto.getRetentionRate());
		dbManager.setString( 41, prpCdangerUnitDto.getRetentionRateFlag());
		// Positions 42 to 51 are the location and business-type columns, in the same order as
		// their names in the column list.
		dbManager.setString( 42, prpCdangerUnitDto.getBusinessNature());
		dbManager.setString( 43, prpCdangerUnitDto.getPolicyBizType());
		dbManager.setString( 44, prpCdangerUnitDto.getPolicyType()); 
		dbManager.setString( 45, prpCdangerUnitDto.getBusinessType1());
		dbManager.setString( 46, prpCdangerUnitDto.getBusinessType());
		dbManager.setString( 47, prpCdangerUnitDto.getOthFlag());
		dbManager.setString( 48, prpCdangerUnitDto.getBusinessProvince());
		dbManager.setString( 49, prpCdangerUnitDto.getBusinessTown());
		dbManager.setString( 50, prpCdangerUnitDto.getBusinessCounty());
		dbManager.setString( 51, prpCdangerUnitDto.getBusinessAreaName());
		dbManager.setDouble( 52, prpCdangerUnitDto.getSumNoTaxPremium());
		dbManager.setDouble( 53, prpCdangerUnitDto.getSumTaxFee());
		// Runs the single insert; any database error comes back to the caller as the declared
		// Exception, and no row is kept in this object.
		dbManager.executePreparedUpdate();
	}

	
	/**-----------------------------------------------------------------------
	 * 批量新增方法
	 * @param bos 放有TO的Collection集合
         * @throws Exception
	 *-----------------------------------------------------------------------*/         
         public void insertAll( Collection bos ) throws Exception{
		// Inserts many DTOs through one prepared statement, binding each element in turn and
		// sending them together as a batch.
		StringBuffer strB = new StringBuffer(200);

		// The column list and its order are the same as in insert, so positions 1 to 53 mean the
		// same column in both methods.
		strB.append("INSERT INTO PrpCdangerUnit (");
		strB.append("PolicyNo,");
		strB.append("RiskCode,");
		strB.append("DangerNo,");
		strB.append("DangerDesc,");
		strB.append("AddressName,");
		strB.append("RiskLevel,");
		strB.append("RiskLevelDesc,");
		strB.append("RiskClass,");
		strB.append("RiskClassDesc,");
		strB.append("Business,");
		strB.append("BusinessDesc,");
		strB.append("ItemKind,");
		strB.append("ItemKindDesc,");
		strB.append("Currency,");
		strB.append("Amount,");
		strB.append("Premium,");
		strB.append("DisFee,");
		strB.append("DangerShare,");
		strB.append("RetCurrency,");
		strB.append("RetentionValue,");
		strB.append("SpeCurrency,");
		strB.append("SpeRate,");
		strB.append("GroupFlag,");
		strB.append("SpeValue,");
		strB.append("EndorseTimes,");
		strB.append("ReMarks,");
		strB.append("ReinsureFlag,");
		strB.append("Flag,");
		strB.append("CoinsFlag,");
		strB.append("ShareHolderFlag,");
		strB.append("BusinessFlag, ");
		strB.append("quantity, ");
		strB.append("unitamount, ");
		strB.append("limitamount, ");
		strB.append("rationtype, ");
		strB.append("ZHflag, ");
		strB.append("dumRiskCode, ");
		strB.append("unitDangerFlag, ");
		strB.append("acceptanceFlag, ");
		strB.append("retentionRate, ");
		strB.append("retentionRateFlag, ");
		strB.append("businessnature,");//商务模式
		strB.append("policybiztype,");//保证续保
		strB.append("policytype,");//是否是商业性保险
		strB.append("businesstype1,");//业务范围地域
		strB.append("businesstype,");//业务类型
		strB.append("othflag,");//境内境外标识
		strB.append("businessprovince,");//是省
		strB.append("businesstown,");//是城市
		strB.append("businesscounty,");//是区县
		strB.append("businessareaname,");//所属地域名称
		strB.append("sumNoTaxPremium,");
		strB.append("sumTaxFee ");
		strB.append(") ");
		// Here the placeholders are appended at once, because the per-row values differ and only
		// the shared statement text is logged.
		strB.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?" +
				",?,?,?,?,?,?,?,?,?,?,?,?,?,?,?" +
				",?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		
		// Only the placeholder SQL is logged, once for the whole batch and not once per row.
		if( logger.isDebugEnabled() ){
			logger.debug( strB.toString() );
		}

		// Prepared once outside the loop; every row reuses this statement and only its bound
		// values change.
		dbManager.prepareStatement(strB.toString());
                // Raw iteration over an untyped Collection; an empty collection adds nothing to
                // the batch, but the batch execute after the loop is still called.
                Iterator it = bos.iterator();
                while(it.hasNext()){
                        // Every element must be a PrpCdangerUnitDto, or this cast throws
                        // ClassCastException partway through, after earlier rows have already been
                        // added to the batch.
                        PrpCdangerUnitDto prpCdangerUnitDto = (PrpCdangerUnitDto)it.next();
			// The binding order matches insert exactly, from PolicyNo at 1 to the tax fee at 53.
			dbManager.setString( 1, prpCdangerUnitDto.getPolicyNo() );
			dbManager.setString( 2, prpCdangerUnitDto.getRiskCode() );
			dbManager.setInt( 3, prpCdangerUnitDto.getDangerNo() );
			dbManager.setString( 4, prpCdangerUnitDto.getDangerDesc() );
			dbManager.setString( 5, prpCdangerUnitDto.getAddressName() );
			dbManager.setString( 6, prpCdangerUnitDto.getRiskLevel() );
			dbManager.setString( 7, prpCdangerUnitDto.getRiskLevelDesc() );
			dbManager.setString( 8, prpCdangerUnitDto.getRiskClass() );
			dbManager.setString( 9, prpCdangerUnitDto.getRiskClassDesc() );
			dbManager.setString( 10, prpCdangerUnitDto.getBusiness() );
			dbManager.setString( 11, prpCdangerUnitDto.getBusinessDesc() );
			dbManager.setString( 12, prpCdangerUnitDto.getItemKind() );
			dbManager.setString( 13, prpCdangerUnitDto.getItemKindDesc() );
			dbManager.setString( 14, prpCdangerUnitDto.getCurrency() );
			dbManager.setDouble( 15, prpCdangerUnitDto.getAmount() );
			dbManager.setDouble( 16, prpCdangerUnitDto.getPremium() );
			dbManager.setDouble( 17, prpCdangerUnitDto.getDisFee() );
			dbManager.setDouble( 18, prpCdangerUnitDto.getDangerShare() );
			dbManager.setString( 19, prpCdangerUnitDto.getRetCurrency() );
			dbManager.setDouble( 20, prpCdangerUnitDto.getRetentionValue() );
			dbManager.setString( 21, prpCdangerUnitDto.getSpeCurrency() );
			dbManager.setDouble( 22, prpCdangerUnitDto.getSpeRate() );
			dbManager.setString( 23, prpCdangerUnitDto.getGroupFlag() );
			dbManager.setDouble( 24, prpCdangerUnitDto.getSpeValue() );
			dbManager.setInt( 25, prpCdangerUnitDto.getEndorseTimes() );
			dbManager.setString( 26, prpCdangerUnitDto.getReMarks() );
			dbManager.setString( 27, prpCdangerUnitDto.getReinsureFlag() );
			dbManager.setString( 28, prpCdangerUnitDto.getFlag() );
			dbManager.setString( 29, prpCdangerUnitDto.getCoinsFlag() );
			dbManager.setString( 30, prpCdangerUnitDto.getShareHolderFlag() );
			dbManager.setString( 31, prpCdangerUnitDto.getBusinessFlag() );
			dbManager.setDouble( 32, prpCdangerUnitDto.getQuanTity());
			dbManager.setDouble( 33, prpCdangerUnitDto.getUnitAmount());
			dbManager.setDouble( 34, prpCdangerUnitDto.getLimitAmount());
			dbManager.setString( 35, prpCdangerUnitDto.getRationtype());
			dbManager.setString( 36, prpCdangerUnitDto.getZHflag());
			dbManager.setString( 37, prpCdangerUnitDto.getDumriskcode());
			dbManager.setString( 38, prpCdangerUnitDto.getUnitDangerFlag());
			dbManager.setString( 39, prpCdangerUnitDto.getAcceptanceFlag());
			dbManager.setDouble( 40, prpCdangerUnitDto.getRetentionRate());
			dbManager.setString( 41, prpCdangerUnitDto.getRetentionRateFlag());
			dbManager.setString( 42, prpCdangerUnitDto.getBusinessNature());
			dbManager.setString( 43, prpCdangerUnitDto.getPolicyBizType());
			dbManager.setString( 44, prpCdangerUnitDto.getPolicyType());
			dbManager.setString( 45, prpCdangerUnitDto.getBusinessType1());
			dbManager.setString( 46, prpCdangerUnitDto.getBusinessType());
			dbManager.setString( 47, prpCdangerUnitDto.getOthFlag());
			dbManager.setString( 48, prpCdangerUnitDto.getBusinessProvince());
			dbManager.setString( 49, prpCdangerUnitDto.getBusinessTown());
			dbManager.setString( 50, prpCdangerUnitDto.getBusinessCounty());
			dbManager.setString( 51, prpCdangerUnitDto.getBusinessAreaName());
			dbManager.setDouble( 52, prpCdangerUnitDto.getSumNoTaxPremium());//合计预计保费（除税）
			dbManager.setDouble( 53, prpCdangerUnitDto.getSumTaxFee());//合计税费
			// Queues the current bindings as one row; the next pass overwrites every position from
			// 1 to 53 before the next addBatch.
			dbManager.addBatch();
                }
		
		//批量执行
		dbManager.executePreparedUpdateBatch();
        }

	/**-----------------------------------------------------------------------
	 * 删除方法
	 * @param policyNo
	 * @param dangerNo
         * @throws Exception
	 *-----------------------------------------------------------------------*/         
	public void delete( String policyNo, int dangerNo ) throws Exception{
		// Deletes at most the one row whose PolicyNo and DangerNo both match; it does not report
		// whether any row was removed.
		StringBuffer strB = new StringBuffer(100);

		// The WHERE part is held back so the debug copy can be written with literal values before
		// the placeholder form is added.
		strB.append("DELETE FROM PrpCdangerUnit ");
		
		// The readable copy is built only under debug logging, with policyNo quoted and dangerNo
		// left bare.
		if( logger.isDebugEnabled() ){
			StringBuffer strSQL = new StringBuffer(strB.length()*4);
			strSQL.append(strB.toString());
			strSQL.append("WHERE ");

			strSQL.append("PolicyNo=").append("'").append(policyNo).append("' AND ");
			strSQL.append("DangerNo=").append("").append(dangerNo).append("");

			logger.debug(strSQL.toString());
		}

		// Both key columns must match; with a null policyNo the equality test matches no row under
		// SQL null rules.
		strB.append("WHERE ");
		strB.append("PolicyNo = ? And ");
		strB.append("DangerNo = ?");

		// Prepare first, then bind policyNo at 1 and dangerNo at 2, in the same order as the
		// placeholders.
		dbManager.prepareStatement( strB.toString() );
		dbManager.setString( 1, policyNo );
		dbManager.setInt( 2, dangerNo );

		// Runs the delete on the statement bound just above.
		dbManager.executePreparedUpdate();
	}

	/**-----------------------------------------------------------------------
	 * 修改方法
         * @param prpCdangerUnitDto:分出险种计算单位DTO类
         * @throws Exception
	 *-----------------------------------------------------------------------*/         
        public void update( PrpCdangerUnitDto prpCdangerUnitDto ) throws Exception{
                // Overwrites every non-key column of the row keyed by the DTO's PolicyNo and
                // DangerNo; the key columns themselves are never changed.
                StringBuffer strB = new StringBuffer(200);

                // PolicyNo and DangerNo are left out of SET, so every column here sits two places
                // earlier than in insert: RiskCode is 1 here against 2 there.
                strB.append("UPDATE PrpCdangerUnit SET ");
                // Each assignment ends with a comma except the last one, sumTaxFee; an assignment
                // added after it needs a comma before it.
                strB.append("RiskCode = ?, ");
                strB.append("DangerDesc = ?, ");
                strB.append("AddressName = ?, ");
                strB.append("RiskLevel = ?, ");
                strB.append("RiskLevelDesc = ?, ");
                strB.append("RiskClass = ?, ");
                strB.append("RiskClassDesc = ?, ");
                strB.append("Business = ?, ");
                strB.append("BusinessDesc = ?, ");
                strB.append("ItemKind = ?, ");
                strB.append("ItemKindDesc = ?, ");
                strB.append("Currency = ?, ");
                strB.append("Amount = ?, ");
                strB.append("Premium = ?, ");
                strB.append("DisFee = ?, ");
                strB.append("DangerShare = ?, ");
                strB.append("RetCurrency = ?, ");
                strB.append("RetentionValue = ?, ");
                strB.append("SpeCurrency = ?, ");
                strB.append("SpeRate = ?, ");
                strB.append("GroupFlag = ?, ");
                strB.append("SpeValue = ?, ");
                strB.append("EndorseTimes = ?, ");
                strB.append("ReMarks = ?, ");
                strB.append("ReinsureFlag = ?, ");
                strB.append("Flag = ?, ");
                strB.append("CoinsFlag = ?, ");
                strB.append("ShareHolderFlag = ?, ");
                strB.append("BusinessFlag = ?, ");
		// From this point the setter indexes run 30 to 51, which is the insert position minus two;
		// for example quantity is 32 in insert and 30 here.
		strB.append("quantity = ?, ");
		strB.append("unitamount = ? ,");
		strB.append("limitamount=?, ");
		strB.append("rationtype=?, ");
		strB.append("ZHflag=?, ");
		strB.append("dumRiskCode=?, ");
		strB.append("unitDangerFlag=?, ");
		strB.append("acceptanceFlag=?, ");
		strB.append("RetentionRate=?, ");
		strB.append("RetentionRateFlag=?, ");
		strB.append("businessnature= ?,");//商务模式
		strB.append("policybiztype= ?,");//保证续保
		strB.append("policytype= ?,");//是否是商业性保险
		strB.append("businesstype1= ?,");//业务范围地域
		strB.append("businesstype= ?,");//业务类型
		strB.append("othflag= ?,");//境内境外标识
		strB.append("businessprovince= ?,");//是省
		strB.append("businesstown= ?,");//是城市
		strB.append("businesscounty= ?,");//是区县
		strB.append("businessareaname= ?,");//所属地域名称
		strB.append("sumNoTaxPremium = ?,");
		// The WHERE clause is appended only after the debug block, which writes its own complete
		// copy of the statement.
		strB.append("sumTaxFee = ?");
		// The debug copy is written from scratch rather than copied from strB, so it has to be
		// edited by hand whenever the SET list changes.
		if( logger.isDebugEnabled() ){
			StringBuffer strSQL = new StringBuffer(strB.length()*4);
			// Values are spliced in with string concatenation for display only; the executed
			// statement binds them as parameters.
			strSQL.append("UPDATE PrpCdangerUnit SET ");
			strSQL.append("RiskCode = '" + prpCdangerUnitDto.getRiskCode() + "', ");
			strSQL.append("DangerDesc = '" + prpCdangerUnitDto.getDangerDesc() + "', ");
			strSQL.append("AddressName = '" + prpCdangerUnitDto.getAddressName() + "', ");
			strSQL.append("RiskLevel = '" + prpCdangerUnitDto.getRiskLevel() + "', ");
			strSQL.append("RiskLevelDesc = '" + prpCdangerUnitDto.getRiskLevelDesc() + "', ");
			strSQL.append("RiskClass = '" + prpCdangerUnitDto.getRiskClass() + "', ");
			strSQL.append("RiskClassDesc = '" + prpCdangerUnitDto.getRiskClassDesc() + "', ");
			strSQL.append("Business = '" + prpCdangerUnitDto.getBusiness() + "', ");
			strSQL.append("BusinessDesc = '" + prpCdangerUnitDto.getBusinessDesc() + "', ");
			strSQL.append("ItemKind = '" + prpCdangerUnitDto.getItemKind() + "', ");
			strSQL.append("ItemKindDesc = '" + prpCdangerUnitDto.getItemKindDesc() + "', ");
			strSQL.append("Currency = '" + prpCdangerUnitDto.getCurrency() + "', ");
			strSQL.append("Amount = " + prpCdangerUnitDto.getAmount() + ", ");
			strSQL.append("Premium = " + prpCdangerUnitDto.getPremium() + ", ");
			strSQL.append("DisFee = " + prpCdangerUnitDto.getDisFee() + ", ");
			strSQL.append("DangerShare = " + prpCdangerUnitDto.getDangerShare() + ", ");
			strSQL.append("RetCurrency = '" + prpCdangerUnitDto.getRetCurrency() + "', ");
			strSQL.append("RetentionValue = " + prpCdangerUnitDto.getRetentionValue() + ", ");
			strSQL.append("SpeCurrency = '" + prpCdangerUnitDto.getSpeCurrency() + "', ");
			strSQL.append("SpeRate = " + prpCdangerUnitDto.getSpeRate() + ", ");
			strSQL.append("GroupFlag = '" + prpCdangerUnitDto.getGroupFlag() + "', ");
			strSQL.append("SpeValue = " + prpCdangerUnitDto.getSpeValue() + ", ");
			strSQL.append("EndorseTimes = " + prpCdangerUnitDto.getEndorseTimes() + ", ");
			strSQL.append("ReMarks = '" + prpCdangerUnitDto.getReMarks() + "', ");
			strSQL.append("ReinsureFlag = '" + prpCdangerUnitDto.getReinsureFlag() + "', ");
			strSQL.append("Flag = '" + prpCdangerUnitDto.getFlag() + "', ");
			strSQL.append("CoinsFlag = '" + prpCdangerUnitDto.getCoinsFlag() + "', ");
			strSQL.append("ShareHolderFlag = '" + prpCdangerUnitDto.getShareHolderFlag() + "', ");
			strSQL.append("quantity = '" + prpCdangerUnitDto.getQuanTity() + "', ");
			strSQL.append("unitamount = '" + prpCdangerUnitDto.getUnitAmount() + "', ");
			strSQL.append("limitamount = '" + prpCdangerUnitDto.getLimitAmount() + "', ");
			strSQL.append("rationtype = '" + prpCdangerUnitDto.getRationtype() + "', ");
			strSQL.append("ZHflag = '" + prpCdangerUnitDto.getZHflag() + "', ");
			strSQL.append("dumRiskCode = '" + prpCdangerUnitDto.getDumriskcode() + "', ");
			strSQL.append("unitDangerFlag = '" + prpCdangerUnitDto.getUnitDangerFlag() + "', ");
			strSQL.append("acceptanceFlag = '" + prpCdangerUnitDto.getAcceptanceFlag() + "',");
			strSQL.append("RetentionRate = '" + prpCdangerUnitDto.getRetentionRate() + "', ");
			strSQL.append("RetentionRateFlag = '" + prpCdangerUnitDto.getRetentionRateFlag() + "', ");
			strSQL.append("sumNoTaxPremium  = " + prpCdangerUnitDto.getSumNoTaxPremium() + ", ");
			strSQL.append("sumTaxFee  = '" + prpCdangerUnitDto.getSumTaxFee() + " ");
			// The debug copy names the key columns last, mirroring the real statement.
			strSQL.append("WHERE ");
			strSQL.append("PolicyNo=").append("'").append(prpCdangerUnitDto.getPolicyNo()).append("' AND ");
			strSQL.append("DangerNo=").append("").append(prpCdangerUnitDto.getDangerNo()).append("");
			logger.debug(strSQL.toString());
		}

		// The key goes after all 51 assignments, so it takes the last two placeholders, 52 and 53.
		strB.append("WHERE ");
		strB.append("PolicyNo = ? And ");
		strB.append("DangerNo = ?");
		
		// Prepare before binding; the index order below must follow the SET list exactly, or
		// values land in the wrong columns without any error.
		dbManager.prepareStatement( strB.toString() );
		// Starts at RiskCode because PolicyNo, the first column in insert, has moved to the WHERE
		// part.
		dbManager.setString( 1, prpCdangerUnitDto.getRiskCode() );
		dbManager.setString( 2, prpCdangerUnitDto.getDangerDesc() );
		dbManager.setString( 3, prpCdangerUnitDto.getAddressName() );
		dbManager.setString( 4, prpCdangerUnitDto.getRiskLevel() );
		dbManager.setString( 5, prpCdangerUnitDto.getRiskLevelDesc() );
		dbManager.setString( 6, prpCdangerUnitDto.getRiskClass() );
		dbManager.setString( 7, prpCdangerUnitDto.getRiskClassDesc() );
		dbManager.setString( 8, prpCdangerUnitDto.getBusiness() );
		dbManager.setString( 9, prpCdangerUnitDto.getBusinessDesc() );
		dbManager.setString( 10, prpCdangerUnitDto.getItemKind() );
		dbManager.setString( 11, prpCdangerUnitDto.getItemKindDesc() );
		dbManager.setString( 12, prpCdangerUnitDto.getCurrency() );
		dbManager.setDouble( 13, prpCdangerUnitDto.getAmount() );
		dbManager.setDouble( 14, prpCdangerUnitDto.getPremium() );
		dbManager.setDouble( 15, prpCdangerUnitDto.getDisFee() );
		dbManager.setDouble( 16, prpCdangerUnitDto.getDangerShare() );
		dbManager.setString( 17, prpCdangerUnitDto.getRetCurrency() );
		dbManager.setDouble( 18, prpCdangerUnitDto.getRetentionValue() );
		dbManager.setString( 19, prpCdangerUnitDto.getSpeCurrency() );
		dbManager.setDouble( 20, prpCdangerUnitDto.getSpeRate() );
		dbManager.setString( 21, prpCdangerUnitDto.getGroupFlag() );
		dbManager.setDouble( 22, prpCdangerUnitDto.getSpeValue() );
		dbManager.setInt( 23, prpCdangerUnitDto.getEndorseTimes() );
		dbManager.setString( 24, prpCdangerUnitDto.getReMarks() );
		dbManager.setString( 25, prpCdangerUnitDto.getReinsureFlag() );
		dbManager.setString( 26, prpCdangerUnitDto.getFlag() );
		dbManager.setString( 27, prpCdangerUnitDto.getCoinsFlag() );
		dbManager.setString( 28, prpCdangerUnitDto.getShareHolderFlag() );
		dbManager.setString( 29, prpCdangerUnitDto.getBusinessFlag() );
		dbManager.setDouble( 30, prpCdangerUnitDto.getQuanTity());
		dbManager.setDouble( 31, prpCdangerUnitDto.getUnitAmount());
		dbManager.setDouble( 32, prpCdangerUnitDto.getLimitAmount());
		dbManager.setString( 33, prpCdangerUnitDto.getRationtype());
		dbManager.setString( 34, prpCdangerUnitDto.getZHflag());
		dbManager.setString( 35, prpCdangerUnitDto.getDumriskcode());
		dbManager.setString( 36, prpCdangerUnitDto.getUnitDangerFlag());
		dbManager.setString( 37, prpCdangerUnitDto.getAcceptanceFlag());
		dbManager.setDouble( 38, prpCdangerUnitDto.getRetentionRate());
		dbManager.setString( 39, prpCdangerUnitDto.getRetentionRateFlag());
		dbManager.setString( 40, prpCdangerUnitDto.getBusinessNature());
		dbManager.setString( 41, prpCdangerUnitDto.getPolicyBizType());
		dbManager.setString( 42, prpCdangerUnitDto.getPolicyType());
		dbManager.setString( 43, prpCdangerUnitDto.getBusinessType1());
		dbManager.setString( 44, prpCdangerUnitDto.getBusinessType());
		dbManager.setString( 45, prpCdangerUnitDto.getOthFlag());
		dbManager.setString( 46, prpCdangerUnitDto.getBusinessProvince());
		dbManager.setString( 47, prpCdangerUnitDto.getBusinessTown());
		dbManager.setString( 48, prpCdangerUnitDto.getBusinessCounty());
		dbManager.setString( 49, prpCdangerUnitDto.getBusinessAreaName());
		dbManager.setDouble( 50, prpCdangerUnitDto.getSumNoTaxPremium());
		dbManager.setDouble( 51, prpCdangerUnitDto.getSumTaxFee());
		// The key is bound last, at 52 and 53, matching the two placeholders appended after the
		// SET list.
		dbManager.setString( 52, prpCdangerUnitDto.getPolicyNo() );
		dbManager.setInt( 53, prpCdangerUnitDto.getDangerNo() );

		// If no row has this key, the update changes nothing and this method still returns
		// normally.
		dbManager.executePreparedUpdate();
	}

	/**-----------------------------------------------------------------------
	 * 单条查询方法
	 * @param policyNo
	 * @param dangerNo
         * @throws Exception
	 *-----------------------------------------------------------------------*/         
	public PrpCdangerUnitDto findByPrimaryKey( String policyNo, int dangerNo ) throws Exception{
		// Reads the one row with the given PolicyNo and DangerNo, or returns null when there is
		// none.
		StringBuffer strB = new StringBuffer( 200 );

		// The select list uses the same 53-column order as insert, so each getter below reads the
		// same position as the matching insert setter.
		strB.append("SELECT ");
		strB.append("PolicyNo,");
		strB.append("RiskCode,");
		strB.append("DangerNo,");
		strB.append("DangerDesc,");
		strB.append("AddressName,");
		strB.append("RiskLevel,");
		strB.append("RiskLevelDesc,");
		strB.append("RiskClass,");
		strB.append("RiskClassDesc,");
		strB.append("Business,");
		strB.append("BusinessDesc,");
		strB.append("ItemKind,");
		strB.append("ItemKindDesc,");
		strB.append("Currency,");
		strB.append("Amount,");
		strB.append("Premium,");
		strB.append("DisFee,");
		strB.append("DangerShare,");
		strB.append("RetCurrency,");
		strB.append("RetentionValue,");
		strB.append("SpeCurrency,");
		strB.append("SpeRate,");
		strB.append("GroupFlag,");
		strB.append("SpeValue,");
		strB.append("EndorseTimes,");
		strB.append("ReMarks,");
		strB.append("ReinsureFlag,");
		strB.append("Flag,");
		strB.append("CoinsFlag,");
		strB.append("ShareHolderFlag,");
		strB.append("BusinessFlag, ");
		strB.append("quantity , ");
		strB.append("unitamount,");
		strB.append("limitamount, ");
		strB.append("rationtype, ");
		strB.append("ZHflag, ");
		strB.append("dumRiskCode, ");
		strB.append("unitDangerFlag, ");
		strB.append("acceptanceFlag, ");
		strB.append("retentionRate, ");
		strB.append("retentionRateFlag, ");
		strB.append("businessnature,");//商务模式
		strB.append("policybiztype,");//保证续保
		strB.append("policytype,");//是否是商业性保险
		strB.append("businesstype1,");//业务范围地域
		strB.append("businesstype,");//业务类型
		strB.append("othflag,");//境内境外标识
		strB.append("businessprovince,");//是省
		strB.append("businesstown,");//是城市
		strB.append("businesscounty,");//是区县
		strB.append("businessareaname, ");//所属地域名称
		strB.append("sumNoTaxPremium ,");
		strB.append("sumTaxFee ");
		// WHERE is held back so the debug copy can show the key values as literals.
		strB.append("FROM PrpCdangerUnit ");

		// The debug copy is only built when debug logging is on.
		if( logger.isDebugEnabled() ){
			StringBuffer strSQL = new StringBuffer(strB.length()*4);
			strSQL.append(strB.toString());
			strSQL.append("WHERE ");

			strSQL.append("PolicyNo=").append("'").append(policyNo).append("' AND ");
			strSQL.append("DangerNo=").append("").append(dangerNo).append("");

			logger.debug( strSQL.toString() );
		}

		// Both key parts are required; the statement binds policyNo at 1 and dangerNo at 2.
		strB.append("WHERE ");
		strB.append("PolicyNo = ? And ");
		strB.append("DangerNo = ?");

		dbManager.prepareStatement( strB.toString() );
		dbManager.setString( 1, policyNo );
		dbManager.setInt( 2, dangerNo );

		// Runs the bound query; the ResultSet is closed by this method before it returns.
		ResultSet rs = dbManager.executePreparedQuery();

		// Stays null unless a row is found, so callers must check for null before using the
		// result.
		PrpCdangerUnitDto prpCdangerUnitDto = null;
		// Only the first row is read; a second row with the same key would be ignored.
		if(rs.next()){
			prpCdangerUnitDto = new PrpCdangerUnitDto();
			// Reads by position, not by name, so these positions depend on the select list order
			// above.
			prpCdangerUnitDto.setPolicyNo( dbManager.getString(rs, 1));
			
			prpCdangerUnitDto.setRiskCode( dbManager.getString(rs, 2));
			// DangerNo at 3 and EndorseTimes at 25 are read as ints; the amount and rate columns
			// are read with getDouble.
			prpCdangerUnitDto.setDangerNo( dbManager.getInt(rs, 3));
			
			prpCdangerUnitDto.setDangerDesc( dbManager.getString(rs, 4));
			prpCdangerUnitDto.setAddressName( dbManager.getString(rs, 5));
			prpCdangerUnitDto.setRiskLevel( dbManager.getString(rs, 6));
			prpCdangerUnitDto.setRiskLevelDesc( dbManager.getString(rs, 7));
			prpCdangerUnitDto.setRiskClass( dbManager.getString(rs, 8));
			prpCdangerUnitDto.setRiskClassDesc( dbManager.getString(rs, 9));
			prpCdangerUnitDto.setBusiness( dbManager.getString(rs, 10));
			prpCdangerUnitDto.setBusinessDesc( dbManager.getString(rs, 11));
			prpCdangerUnitDto.setItemKind( dbManager.getString(rs, 12));
			prpCdangerUnitDto.setItemKindDesc( dbManager.getString(rs, 13));
			prpCdangerUnitDto.setCurrency( dbManager.getString(rs, 14));
			// Positions 15 to 18 are the amount, premium, fee and share columns, read as doubles
			// just as insert binds them.
			prpCdangerUnitDto.setAmount( dbManager.getDouble(rs, 15));
			prpCdangerUnitDto.setPremium( dbManager.getDouble(rs, 16));
			prpCdangerUnitDto.setDisFee( dbManager.getDouble(rs, 17));
			prpCdangerUnitDto.setDangerShare( dbManager.getDouble(rs, 18));
			prpCdangerUnitDto.setRetCurrency( dbManager.getString(rs, 19));
			prpCdangerUnitDto.setRetentionValue( dbManager.getDouble(rs, 20));
			prpCdangerUnitDto.setSpeCurrency( dbManager.getString(rs, 21));
			prpCdangerUnitDto.setSpeRate( dbManager.getDouble(rs, 22));
			prpCdangerUnitDto.setGroupFlag( dbManager.getString(rs, 23));
			prpCdangerUnitDto.setSpeValue( dbManager.getDouble(rs, 24));
			prpCdangerUnitDto.setEndorseTimes( dbManager.getInt(rs, 25));
			prpCdangerUnitDto.setReMarks( dbManager.getString(rs, 26));
			prpCdangerUnitDto.setReinsureFlag( dbManager.getString(rs, 27));
			prpCdangerUnitDto.setFlag( dbManager.getString(rs, 28));
			prpCdangerUnitDto.setCoinsFlag( dbManager.getString(rs, 29));
			prpCdangerUnitDto.setShareHolderFlag( dbManager.getString(rs, 30));
			prpCdangerUnitDto.setBusinessFlag( dbManager.getString(rs, 31));
			prpCdangerUnitDto.setQuanTity( dbManager.getDouble(rs, 32));
			prpCdangerUnitDto.setUnitAmount( dbManager.getDouble(rs, 33));
			prpCdangerUnitDto.setLimitAmount( dbManager.getDouble(rs, 34));
			prpCdangerUnitDto.setRationtype( dbManager.getString(rs, 35));
			prpCdangerUnitDto.setZHflag( dbManager.getString(rs, 36));
			prpCdangerUnitDto.setDumriskcode( dbManager.getString(rs, 37));
			prpCdangerUnitDto.setUnitDangerFlag( dbManager.getString(rs, 38));
			prpCdangerUnitDto.setAcceptanceFlag( dbManager.getString(rs, 39));
			prpCdangerUnitDto.setRetentionRate( dbManager.getDouble(rs, 40));
			prpCdangerUnitDto.setRetentionRateFlag( dbManager.getString(rs, 41));
			prpCdangerUnitDto.setBusinessNature( dbManager.getString(rs, 42));
			prpCdangerUnitDto.setPolicyBizType( dbManager.getString(rs, 43));
			prpCdangerUnitDto.setPolicyType( dbManager.getString(rs, 44));
			prpCdangerUnitDto.setBusinessType1( dbManager.getString(rs, 45));
			prpCdangerUnitDto.setBusinessType( dbManager.getString(rs, 46));
			prpCdangerUnitDto.setOthFlag( dbManager.getString(rs, 47));
			prpCdangerUnitDto.setBusinessProvince( dbManager.getString(rs, 48));
			prpCdangerUnitDto.setBusinessTown( dbManager.getString(rs, 49));
			prpCdangerUnitDto.setBusinessCounty( dbManager.getString(rs, 50));
			prpCdangerUnitDto.setBusinessAreaName( dbManager.getString(rs, 51));
			prpCdangerUnitDto.setSumNoTaxPremium( dbManager.getDouble(rs, 52));//合计保费（除税）
			prpCdangerUnitDto.setSumTaxFee( dbManager.getDouble(rs, 53));//合计税费

		} else {
			// A missing row is logged at info level and does not raise an error.
			logger.info( "DBPrpCdangerUnitBase.findByPrimaryKey() failure!" );
		}
		rs.close();
		// Returns the filled DTO, or null when no row matched.
		return(prpCdangerUnitDto);
	}

	/**-----------------------------------------------------------------------
	 * 多条查询方法
	 * @param   conditions: 查询条件字符串(WHERE字段后的字符串)
	 * @param   pageNo    : 页号,如果pageNo<=0不分页全部读出
	 * @param   rowsPerPage : 每页行数,不分页时读取记录数
	 * @return  返回满足条件的TO集合，无数据对象时返回集合有0个对象
         *-----------------------------------------------------------------------*/         
	public Collection findByConditions( String conditions, int pageNo, int rowsPerPage )
	throws Exception{

		// Returns the matching rows as DTOs in a Collection, reading either all of them or one
		// page, as pageNo and rowsPerPage decide.
		StringBuffer strB = new StringBuffer(200);
		strB.append("SELECT ");
		strB.append("PolicyNo,");
		strB.append("RiskCode,");
		strB.append("DangerNo,");
		strB.append("DangerDesc,");
		strB.append("AddressName,");
		strB.append("RiskLevel,");
		strB.append("RiskLevelDesc,");
		strB.append("RiskClass,");
		strB.append("RiskClassDesc,");
		strB.append("Business,");
		strB.append("BusinessDesc,");
		strB.append("ItemKind,");
		strB.append("ItemKindDesc,");
		strB.append("Currency,");
		strB.append("Amount,");
		strB.append("Premium,");
		strB.append("DisFee,");
		strB.append("DangerShare,");
		strB.append("RetCurrency,");
		strB.append("RetentionValue,");
		strB.append("SpeCurrency,");
		strB.append("SpeRate,");
		strB.append("GroupFlag,");
		strB.append("SpeValue,");
		strB.append("EndorseTimes,");
		strB.append("ReMarks,");
		strB.append("ReinsureFlag,");
		strB.append("Flag,");
		strB.append("CoinsFlag,");
		strB.append("ShareHolderFlag,");
		strB.append("BusinessFlag, ");
		strB.append("quantity , ");
		strB.append("unitamount,");
		strB.append("limitamount, ");
		strB.append("rationtype, ");
		strB.append("ZHflag, ");
		strB.append("dumRiskCode, ");
		strB.append("unitDangerFlag, ");
		strB.append("acceptanceFlag, ");
		strB.append("retentionRate, ");
		strB.append("retentionRateFlag, ");
		strB.append("businessnature,");//商务模式
		strB.append("policybiztype,");//保证续保
		strB.append("policytype,");//是否是商业性保险
		strB.append("businesstype1,");//业务范围地域
		strB.append("businesstype,");//业务类型
		strB.append("othflag,");//境内境外标识
		strB.append("businessprovince,");//是省
		strB.append("businesstown,");//是城市
		strB.append("businesscounty,");//是区县
		strB.append("businessareaname,");//所属地域名称
		strB.append("sumNoTaxPremium,");
		strB.append("sumTaxFee ");
		// The select list matches findByPrimaryKey, so both methods fill the DTO from the same
		// positions.
		strB.append("FROM PrpCdangerUnit WHERE ");
		// conditions is spliced in as raw SQL text and not bound, so it must be a complete
		// predicate such as "PolicyNo='...'"; "1=1" returns every row.
		strB.append(conditions);

		// The full statement, including the caller's conditions, is logged under debug.
		if( logger.isDebugEnabled() )	logger.debug(strB.toString());

		// Executed without preparing, because there are no placeholders to bind.
		ResultSet rs = dbManager.executeQuery(strB.toString());
		// Counts only the rows read after any skip, so it measures progress within the current
		// page.
		int allCounts = 0;	//已经取出数据的记录数
		// Page 1 and pageNo of 0 or less start at the first row; for pageNo 3 and rowsPerPage 10
		// the locate offset is 10 * (3 - 1) = 20.
		if (pageNo > 1)	//如果pageNo > 1就转到该页的第一条记录
			dbManager.locate(rs, rowsPerPage * (pageNo - 1));
		// rowsPerPage is only an initial capacity; a value of 0 still works, but a negative value
		// makes the ArrayList constructor throw IllegalArgumentException.
		Collection bos = new ArrayList(rowsPerPage);

		PrpCdangerUnitDto prpCdangerUnitDto = null;
		// With no matching rows the loop never runs and an empty collection is returned, never
		// null.
		while( rs.next() ){
			allCounts++;
			// Paging stops on the row after a full page: with rowsPerPage 10, the 11th row read
			// makes allCounts 11 and ends the loop before a DTO is built for it; pageNo of 0 or
			// less never stops early.
			if( pageNo >	0 && allCounts > rowsPerPage )	break;
			// A new DTO is made for each row, so the objects in the result are independent of each
			// other.
			prpCdangerUnitDto = new PrpCdangerUnitDto();
			
			prpCdangerUnitDto.setPolicyNo( dbManager.getString(rs, 1));
			prpCdangerUnitDto.setRiskCode( dbManager.getString(rs, 2));
			prpCdangerUnitDto.setDangerNo( dbManager.getInt(rs, 3));
			prpCdangerUnitDto.setDangerDesc( dbManager.getString(rs, 4));
			prpCdangerUnitDto.setAddressName( dbManager.getString(rs, 5));
			prpCdangerUnitDto.setRiskLevel( dbManager.getString(rs, 6));
			prpCdangerUnitDto.setRiskLevelDesc( dbManager.getString(rs, 7));
			prpCdangerUnitDto.setRiskClass( dbManager.getString(rs, 8));
			prpCdangerUnitDto.setRiskClassDesc( dbManager.getString(rs, 9));
			prpCdangerUnitDto.setBusiness( dbManager.getString(rs, 10));
			prpCdangerUnitDto.setBusinessDesc( dbManager.getString(rs, 11));
			prpCdangerUnitDto.setItemKind( dbManager.getString(rs, 12));
			prpCdangerUnitDto.setItemKindDesc( dbManager.getString(rs, 13));
			prpCdangerUnitDto.setCurrency( dbManager.getString(rs, 14));
			prpCdangerUnitDto.setAmount( dbManager.getDouble(rs, 15));
			prpCdangerUnitDto.setPremium( dbManager.getDouble(rs, 16));
			prpCdangerUnitDto.setDisFee( dbManager.getDouble(rs, 17));
			prpCdangerUnitDto.setDangerShare( dbManager.getDouble(rs, 18));
			prpCdangerUnitDto.setRetCurrency( dbManager.getString(rs, 19));
			prpCdangerUnitDto.setRetentionValue( dbManager.getDouble(rs, 20));
			prpCdangerUnitDto.setSpeCurrency( dbManager.getString(rs, 21));
			prpCdangerUnitDto.setSpeRate( dbManager.getDouble(rs, 22));
			prpCdangerUnitDto.setGroupFlag( dbManager.getString(rs, 23));
			prpCdangerUnitDto.setSpeValue( dbManager.getDouble(rs, 24));
			prpCdangerUnitDto.setEndorseTimes( dbManager.getInt(rs, 25));
			prpCdangerUnitDto.setReMarks( dbManager.getString(rs, 26));
			prpCdangerUnitDto.setReinsureFlag( dbManager.getString(rs, 27));
			prpCdangerUnitDto.setFlag( dbManager.getString(rs, 28));
			prpCdangerUnitDto.setCoinsFlag( dbManager.getString(rs, 29));
			prpCdangerUnitDto.setShareHolderFlag( dbManager.getString(rs, 30));
			prpCdangerUnitDto.setBusinessFlag( dbManager.getString(rs, 31));
			prpCdangerUnitDto.setQuanTity( dbManager.getDouble(rs, 32));
			prpCdangerUnitDto.setUnitAmount( dbManager.getDouble(rs, 33));
			prpCdangerUnitDto.setLimitAmount( dbManager.getDouble(rs, 34));
			prpCdangerUnitDto.setRationtype( dbManager.getString(rs, 35));
			prpCdangerUnitDto.setZHflag( dbManager.getString(rs, 36));
			prpCdangerUnitDto.setDumriskcode( dbManager.getString(rs, 37));
			prpCdangerUnitDto.setUnitDangerFlag( dbManager.getString(rs, 38));
			prpCdangerUnitDto.setAcceptanceFlag( dbManager.getString(rs, 39));
			prpCdangerUnitDto.setRetentionRate( dbManager.getDouble(rs, 40));
			prpCdangerUnitDto.setRetentionRateFlag( dbManager.getString(rs, 41));
			prpCdangerUnitDto.setBusinessNature( dbManager.getString(rs, 42));
			prpCdangerUnitDto.setPolicyBizType( dbManager.getString(rs, 43));
			prpCdangerUnitDto.setPolicyType( dbManager.getString(rs, 44));
			prpCdangerUnitDto.setBusinessType1( dbManager.getString(rs, 45));
			prpCdangerUnitDto.setBusinessType( dbManager.getString(rs, 46));
			prpCdangerUnitDto.setOthFlag( dbManager.getString(rs, 47));
			prpCdangerUnitDto.setBusinessProvince( dbManager.getString(rs, 48));
			prpCdangerUnitDto.setBusinessTown( dbManager.getString(rs, 49));
			prpCdangerUnitDto.setBusinessCounty( dbManager.getString(rs, 50));
			prpCdangerUnitDto.setBusinessAreaName( dbManager.getString(rs, 51));
			prpCdangerUnitDto.setSumNoTaxPremium( dbManager.getDouble(rs, 52));
			prpCdangerUnitDto.setSumTaxFee( dbManager.getDouble(rs, 53));
			
			// Rows are added in the order the database returns them; with no ORDER BY in
			// conditions, that order is not fixed.
			bos.add(prpCdangerUnitDto);
		}
		// Closed here after the loop, including when the loop ended early at a page boundary.
		rs.close();
		return bos;
	}

	/**-----------------------------------------------------------------------
	 * 多条查询方法(不分页)
	 * @param conditions 查询条件字符串(WHERE字段后的字符串)
         * @throws Exception
	 * @return 返回满足条件的TO集合，无数据对象时返回集合有0个对象
	 *-----------------------------------------------------------------------*/         
	public Collection findByConditions( String conditions ) throws Exception{
		// pageNo 0 turns paging off, so every matching row is returned; rowsPerPage 0 then serves
		// only as the initial capacity.
		return findByConditions( conditions, 0, 0);
	}

	/**-----------------------------------------------------------------------
	 * 多条件删除方法
	 * @param conditions : 删除条件字符串(WHERE字段后的字符串)
         * @throws Exception
	 *-----------------------------------------------------------------------*/         
	public int deleteByConditions( String conditions ) throws Exception{
		// Deletes every row matching caller-written WHERE text and returns the count that
		// dbManager.executeUpdate reports.
		StringBuffer strB = new StringBuffer(100);
		strB.append("DELETE FROM PrpCdangerUnit WHERE ");
		// Appended as raw SQL after WHERE, so the predicate alone decides how many rows are
		// removed; "1=1" would match the whole table.
		strB.append(conditions);

		// The exact statement is logged under debug before it runs.
		if( logger.isDebugEnabled() )	logger.debug(strB.toString());

		// The statement runs as plain text without preparing, since nothing is bound.
		int count = dbManager.executeUpdate(strB.toString());
		return count;
	}

	/**-----------------------------------------------------------------------
	 * 取记录数方法
	 * @param conditions 查询条件字符串(WHERE字段后的字符串)
         * @throws Exception
	 *-----------------------------------------------------------------------*/         
	public int getCount( String conditions ) throws Exception{
		// Starts at -1, but a count(*) query always returns one row, so a normal return overwrites
		// it.
		int count = -1;
		StringBuffer strB = new StringBuffer(100);
		// Counts the rows matching the caller's raw predicate, using the same conditions text that
		// findByConditions accepts.
		strB.append("SELECT count(*) FROM PrpCdangerUnit WHERE ");
		strB.append(conditions);

		if( logger.isDebugEnabled() )	logger.debug(strB.toString());
		ResultSet rs = dbManager.executeQuery(strB.toString());
		// count(*) without GROUP BY always yields exactly one row, so next() is not checked here.
		rs.next();
		// Reads the single count column at position 1; zero means no rows matched.
		count = dbManager.getInt(rs, 1);
		rs.close();
		// Returns the number of matching rows; the ResultSet has already been closed.
		return count;
	}
}
