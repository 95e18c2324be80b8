/*
 * Builds SQL condition fragments for code-lookup screens, runs them through
 * ReinsCodeFindByConditionsCommand and turns the returned domain DTOs into lists of CodeNameDto. A
 * call to codeQuery first asks genQueryConditions for a WHERE-style fragment, usually ending in
 * ORDER BY, from the code type, the typed value and whether a code or a name was typed. It then
 * executes the command and hands the rows to the converter chosen by the same codeType. The
 * converter must match the DTO class the command returns for that type, or its cast fails. The
 * class holds no instance state, so one instance can serve any number of calls.
 */
package com.sylarix.reins.utility.ui.control.action;

import com.sylarix.platform.bl.facade.BLPrpDcompanyFacade;
import com.sylarix.platform.dto.domain.PrpDcompanyDto;
import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.reins.coins.dto.domain.FhCoinsDto;
import com.sylarix.reins.coins.dto.domain.FhCoinsTreatyDto;
import com.sylarix.reins.common.dto.domain.FhRiskCategoryDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDclassDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDclauseDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcodeDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcurrencyDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDitemDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDkindDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDriskDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.reins.reinsin.dto.domain.PrpCitemkindReinsInDto;
import com.sylarix.reins.reinsin.dto.domain.RollBackItemKindDto;
import com.sylarix.reins.report.dto.domain.FreportCodeDto;
import com.sylarix.reins.report.dto.domain.FreportConditionDto;
import com.sylarix.reins.utility.dto.custom.CodeNameDto;
import com.sylarix.reins.utility.dto.domain.PrpDAccItemDto;
import com.sylarix.reins.utility.dto.domain.PrpDPlaneDto;
import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.reins.utility.ui.model.CodeGetCountUtilityCommand;
import com.sylarix.reins.utility.ui.model.ReinsCodeFindByConditionsCommand;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class UICodeAction {

	/**
	 * Code-type keys that callers can pass as codeType, and every value here matches a literal
	 * tested in codeQuery and genQueryConditions. The fields are public static but not final. Two
	 * pairs hold the same value: the FeeTypeCode pair and the ClaimBasis pair.
	 */
	public static String COMCODE           = "ComCode";    //户机构

	public static String CURRENCY          = "Currency";	 //币别
	
	public static String KINDCODE          = "KindCode";    //险别

	public static String CLAUSECODE        = "ClauseCode";  //条款

    public static String REINSCODE         = "ReinsCode";   //再保人
    
    public static String CLASSCODE         = "ClassCode";  //险类
    
    public static String RISKCODE         = "RiskCode";   //险种
    
    public static String USERCODE          = "UserCode";
    
    public static String PLANECODE		 = "PlaneCode";

    public static String ACCITEM		 	= "AccItem";		    //会计科目

	public static String DAMAGECODE        = "DamageCode";  //货损代码

	public static String ENDORTYPE         = "EndorType";   //批单类型

	public static String FEETYPECODE       = "FeeTypeCode"; //佣金类型

	public static String CONVEYTYPE        = "ConveyType";  //运送工具

	/**
	 * In genQueryConditions this key is looked up in the code table under CodeType
	 * 'ConveyanceType', not under its own name.
	 */
	public static String TRANSMODE         = "TransMode";   //运输方式
	
	/**
	 * The constant name and its value differ; only the value "RegionFlag" is what the query
	 * methods compare against.
	 */
	public static String REGIONCODE         = "RegionFlag";   //国内/国外

	public static String CLAIMBASIS         = "ClaimBasis";   //赔款基础
	
	public static String RiskKind         = "RiskKind";   //危险种类
	
    public static String FeeTypeCode		 = "FeeTypeCode";	//佣金类型代码
    
    public static String BusinessSource		 = "BusinessSource";	//业务来源
    
    public static String ItemCode		 = "ItemCode";	//标的代码
    
    public static String ChargeCode               = "ChargeCode";         // 交费方式
    
    public static String BusinessNature           = "BusinessNature";        //  业务性质
    
    public static String ProductNatue             = "ProductNature";         // 产品性质
    
    public static String ClaimBasis               = "ClaimBasis";             // 赔偿基础
   
    public static String ItemKind                 = "ItemKind";           // 物品类别

	public static String ShipTypeCode = "ShipTypeCode"; //船舶类型

	/**
	 *条件查询
	 * @param codeType
	 * @param codeValue
	 * @param inputType
	 * @param riskCode
	 * @param classcode
	 * @return
	 * @throws Exception
	 */
	public Collection codeQuery(String codeType, String codeValue,
			                    String inputType, String riskCode , String classcode) throws Exception {
		// Five-argument entry point. It knows more code types than the four-argument overload, and
		// classcode can narrow the risk-code lookups.
		Collection collection = null;

		// The fragment is built before the query runs; genQueryConditions escapes quotes in
		// codeValue, riskCode and classcode itself.
		String conditions = genQueryConditions(codeType, codeValue, inputType, riskCode ,classcode);

		// Both paging arguments are zero and the module name is "reinsutility"; findByConditions
		// passes the caller's paging and "insutil" instead.
		ReinsCodeFindByConditionsCommand reinsCodeFindByConditionsCommand = new ReinsCodeFindByConditionsCommand(
				codeType, conditions, 0, 0, "reinsutility");

		// The element type of this collection depends on codeType, and each converter casts every
		// element to one DTO class, so a mismatch throws ClassCastException.
		collection = (Collection)reinsCodeFindByConditionsCommand.execute();

		// Dispatch uses exact string matches and the first match wins; codeType must be non-null,
		// since genQueryConditions has already called equals on it.
		if(codeType.equals("EndorType")) {
			return endorTypeToCodeDto(collection);
		} else if (codeType.equals("ReinsCode") || codeType.equals("CoinsCode")) {
			return reinsCodeToCodeDto(collection);
		} else if (codeType.equals("FhCoinsCode")) {
			return fhCoinsCodeToCodeDto(collection);
		} else if (codeType.equals("AccItem")) {
			return accItemToCodeDto(collection);
		} else if (codeType.equals("PlaneCode")) {
			return planeCodeToCodeDto(collection);
		} else if (codeType.equals("UserCode")) {
			return userCodeToCodeDto(collection);
		} else if (codeType.equals("ComCode") || codeType.equals("ComCodeRatio")) {
			return comCodeToCodeDto(collection);
		} else if (codeType.equals("GenComCode")) {
			return comCodeToCodeDto(collection);
		} else if (codeType.equals("GenComCode1")) {
			return comCodeToCodeDto(collection);
		} else if (codeType.equals("XGenComCode1")) {
			return comCodeToCodeDto(collection);
		} else if (codeType.equals("Currency")) {
			return currencyCodeToCodeDto(collection);
		} else if (codeType.equals("KindCode")) {
			return kindCodeToCodeDto(collection);
		} else if (codeType.equals("KindCode1")) {
			return kindCodeToCodeDto(collection);
		} else if (codeType.equals("ClauseCode")) {
			return clauseCodeToCodeDto(collection);
		}  else if (codeType.equals("ClassCode")) {
			return classCodeToCodeDto(collection);
		} else if (codeType.equals("ClassCode1")) {
			return classCodeToCodeDto(collection);
		} else if (codeType.equals("RiskCodeIN") || codeType.equals("RiskCode")||codeType.equals("RiskCodeExceedPaid") 
				 	||codeType.equals("RiskCodeExceedPaid1") || codeType.equals("RiskCode1") || codeType.equals("RiskCodeExceedPaidIn")) {
			return riskCodeToCodeDto(collection);
		} else if ("RiskCodePF".equals(codeType)) {
			// RiskCodePF rows arrive as plain "code-name" strings rather than DTOs, so they need
			// their own splitting converter.
			return riskCodePFToCodeDto(collection);
		} else if (codeType.equals("ItemKind")) {
			return itemKindToCodeDto(collection);
		} else if (codeType.equals("ItemCode")) {
			return itemCodeToCodeDto(collection);
		} else if (codeType.equals("TreatyNo")) {
			return treatyCodeToCodeDto(collection);
		}else if (codeType.equals("CoinsTreatyNo")) {
			return coinsTreatyNooCodeDto(collection);
		} else if (codeType.equals("XTreatyNo") || codeType.equals("XTreatyNo1")) {
			return xTreatyCodeToCodeDto(collection);
		} else if (codeType.equals("ProtFolio")) {
			// ProtFolio rows are FhTreatyDto like TreatyNo, but fhtreatyToDto takes the formal
			// treaty name instead of treatyName.
			return fhtreatyToDto(collection);
		} else if (codeType.equals("HTreatyInNo")) {
			return xTreatyCodeToCodeDto(collection);
		} else if (codeType.equals("XTreatyInNo")) {
			return xTreatyCodeToCodeDto(collection);
		} else if (codeType.equals("ConveyType") || 
				codeType.equals("DamageCode") || 
				codeType.equals("EndorType") || 
				codeType.equals("FeeTypeCode") || 
				codeType.equals("ShipTypeCode") || 
				codeType.equals("TransMode") || 
				codeType.equals("RegionFlag") || 
				codeType.equals("RiskKind") || 
				codeType.equals("ClaimBasis") || 
				codeType.equals("BusinessSource") || 
				codeType.equals("FeeTypeCode") || 
				codeType.equals("ChargeCode") || 
				codeType.equals("BusinessNature") || 
				codeType.equals("ProductNature")  ||
				codeType.equals("ClaimBasis")||
				codeType.equals("RiskLevel")||
				codeType.equals("RiskClass")||
				codeType.equals("ItemType")||
				codeType.equals("PossessNature")) {
			// Types stored in the shared code table all map through codeCodeToCodeDto;
			// genQueryConditions tells them apart by the CodeType value it adds.
			return codeCodeToCodeDto(collection);
		} else if(codeType.equals("AreaCodeE")) {
			// AreaCodeE rows are FreportCodeDto, so they use the E converter, while AreaCode2 rows
			// go through the PrpDcodeDto converter.
			return codeCodeToCodeDtoE(collection);
		} else if(codeType.equals("AreaCode2")) {
			return codeCodeToCodeDto(collection);
		}else if (codeType.indexOf("ReportTaskCode")>-1){
			return reportTaskCodeToCodeDto(collection);
		} else if (codeType.equals("RiskCodeByClassCode")){
			return riskCodeToCodeDto(collection);
		} else if (codeType.equals("KindCodeRollBack")) {
			// The result holds RollBackItemKindDto rather than CodeNameDto, and the fragment for
			// this type is empty here; codeQueryKindCodeRollBack is the path that supplies a real
			// condition.
			return kindCodeToCodeDtoRollBack(collection);
		}  else if (codeType.equals("riskCategory") ) {
			return riskCategoryCodeToCodeDto(collection);
		}else {
			// Unknown types return null rather than an empty list, after the query has already
			// run, so callers must test for null.
			return null;
		}
	}

    /**
     * Builds an OR chain for when an IN list would be too long. Each element must be the platform
     * PrpDcompanyDto. With field "comcode" and companies A and B, the result is " (comcode= 'A' or
     * comcode= 'B')", and " or " is added only while another element follows.
     */
    private String getOracleSQLIn(Collection ids, String field) {
        String strConditions = " (";
        PrpDcompanyDto element = null;

        for (Iterator iter = ids.iterator(); iter.hasNext();) {
            element = (PrpDcompanyDto) iter.next();
            strConditions = strConditions + field + "= '" + element.getComCode() + "'";

            if (iter.hasNext()) {
                strConditions = strConditions + " or ";
            }
        }

        strConditions = strConditions + ")";
        return strConditions;
    }

    /**
     * 转义SQL字符串中的单引号
     * @param value
     * @return
     */
    private String escapeSql(String value) {
        // Doubles each single quote so the value can sit inside a quoted SQL literal; for example
        // O'Neil becomes O''Neil, and null stays null. Percent and underscore pass through
        // unchanged, so inside the LIKE patterns below they still act as wildcards.
        return value == null ? null : value.replace("'", "''");
    }

	/**
	 *条件查询
	 * @param codeType
	 * @param codeValue
	 * @param inputType
	 * @param riskCode
	 * @return
	 * @throws Exception
	 */
	public Collection codeQuery(String codeType, String codeValue,
			String inputType, String riskCode ) throws Exception {
		// Four-argument entry point with the same pipeline but fewer types. CoinsCode,
		// FhCoinsCode, the GenComCode1 family, the report tasks and the treaty-in types all fall
		// to the final null here.
		Collection collection = null;

		// The four-argument builder has no class-code filter, and its ComCode, GenComCode,
		// Currency and EndorType fragments differ from the five-argument ones.
		String conditions = genQueryConditions(codeType, codeValue, inputType, riskCode);

		ReinsCodeFindByConditionsCommand reinsCodeFindByConditionsCommand = new ReinsCodeFindByConditionsCommand(
				codeType, conditions ,0, 0, "reinsutility");

		collection = (Collection)reinsCodeFindByConditionsCommand.execute();

		if(codeType.equals("EndorType")) {
			return endorTypeToCodeDto(collection);
		} else if (codeType.equals("ReinsCode")) {
			return reinsCodeToCodeDto(collection);
		} else if (codeType.equals("AccItem")) {
			return accItemToCodeDto(collection);
		} else if (codeType.equals("PlaneCode")) {
			return planeCodeToCodeDto(collection);
		} else if (codeType.equals("UserCode")) {
			return userCodeToCodeDto(collection);
		} else if (codeType.equals("ComCode") || codeType.equals("ComCodeRatio")) {
			return comCodeToCodeDto(collection);
		} else if (codeType.equals("GenComCode")) {
			return comCodeToCodeDto(collection);
		} else if (codeType.equals("Currency")) {
			return currencyCodeToCodeDto(collection);
		} else if (codeType.equals("KindCode")) {
			return kindCodeToCodeDto(collection);
		} else if (codeType.equals("ClauseCode")) {
			return clauseCodeToCodeDto(collection);
		}  else if (codeType.equals("ClassCode")) {
			return classCodeToCodeDto(collection);
		} else if (codeType.equals("RiskCode")||codeType.equals("RiskCodeExceedPaid")) {
			return riskCodeToCodeDto(collection);
			
		} else if (codeType.equals("ItemKind")) {
			return itemKindToCodeDto(collection);
		} else if (codeType.equals("ItemCode")) {
			return itemCodeToCodeDto(collection);
		} else if (codeType.equals("TreatyNo")) {
			return treatyCodeToCodeDto(collection);
		} else if (codeType.equals("XTreatyNo")) {
			return xTreatyCodeToCodeDto(collection);
		} else if (codeType.equals("ConveyType") || 
				codeType.equals("DamageCode") || 
				codeType.equals("EndorType") || 
				codeType.equals("FeeTypeCode") || 
				codeType.equals("ShipTypeCode") || 
				codeType.equals("TransMode") || 
				codeType.equals("RegionFlag") ||
				codeType.equals("RiskKind") ||
				codeType.equals("ClaimBasis")||
				codeType.equals("BusinessSource")||
				codeType.equals("FeeTypeCode")||
				codeType.equals("ChargeCode")||
				codeType.equals("BusinessNature")||
				codeType.equals("ProductNature")||
				codeType.equals("ClaimBasis")||
				codeType.equals("RiskLevel")||
				codeType.equals("RiskClass")||
				codeType.equals("ItemType")||
				codeType.equals("PossessNature")) {
			return codeCodeToCodeDto(collection);
		} else {
			return null;
		}
	}

	/**
	 * 生成查询条件
	 * @param codeType
	 * @param codeValue
	 * @param inputType
	 * @param riskCode
	 * @param ClassCode
	 * @return
	 * @throws Exception
	 */
	public String genQueryConditions(String codeType, String codeValue, String inputType,
			                         String riskCode ,String ClassCode) throws Exception {
		// Starts empty, so any codeType matched by no branch (and ItemKind without code input)
		// returns "" and the query runs with no condition.
		String conditions = "" ;
		codeValue = escapeSql(codeValue);
		riskCode = escapeSql(riskCode);
		ClassCode = escapeSql(ClassCode);
		// The first if/else chain ends at PlaneCode, and a second independent chain starts at
		// UserCode; codeType values are distinct, so only one chain ever assigns conditions.
		if(codeType.equals("ReinsCode")) {
			if(inputType.equals("code")) {
				// Searching by code also excludes reinsKind '1', while searching by name filters
				// only on ShortName. With codeValue "AB" and input "code" the result is "
				// reinsKind != '1' AND reinscode like '%AB%' ORDER BY reinsCode".
				conditions = " reinsKind != '1' AND reinscode like '%" + codeValue + "%'" ;
			}else {
				conditions = " ShortName like '%" + codeValue + "%'" ;
			}
			conditions += " ORDER BY reinsCode";
		} else if (codeType.equals("CoinsCode")) {
			if(inputType.equals("code")) {
				// Coinsurer lookup keeps reinsKind '1' or '2' on a code search; a name search
				// applies no kind filter.
				conditions = " reinsKind in('1','2') AND reinscode like '%" + codeValue + "%'" ;

			}else {
				conditions = " ShortName like '%" + codeValue + "%'" ;
			}
			conditions += " ORDER BY reinsCode";
		} else if (codeType.equals("FhCoinsCode")) {
			if(inputType.equals("code")) {
				conditions = " coinscode like '%" + codeValue + "%'" ;
			}else {
				conditions = " ShortName like '%" + codeValue + "%'" ;
			}
			// The not-like filter and the ordering are appended whichever column was searched, so
			// they apply to both code and name input.
			conditions += " and coinscode not like '000%' ORDER BY coinscode";
		} else if(codeType.equals("AccItem")) {
			if(inputType.equals("code")) {
				conditions = " AccItemCode like '%" + codeValue + "%'" ;
			}else {
				conditions = " PositiveCName like '%" + codeValue + "%'" ;
			}
			conditions += " ORDER BY accItemCode";
		} else if (codeType.equals("PlaneCode")) {
			if(inputType.equals("code")) {
				conditions = " PlaneType like '%" + codeValue + "%'" ;
			}else {
				conditions = " FleetName like '%" + codeValue + "%'" ;
			}
			conditions += " ORDER BY planeCode";
		}
		// A separate if: the branches above never match these types, so conditions is still empty
		// here whenever this chain is reached.
		if (codeType.equals("UserCode")) {
			if(inputType.equals("code")) {
				conditions = " UserCode like '%" + codeValue + "%'" ;
			}else {
				conditions = " UserName like '%" + codeValue + "%'" ;
			}
			conditions +=" ORDER BY userCode";
		} else if (codeType.equals("ComCode")) {
			// Company lookup widens a code search to every company the facade returns for
			// codeValue, plus codeValue itself.
			BLPrpDcompanyFacade blPrpDcompanyFacade = new BLPrpDcompanyFacade();
			Collection          collection            = null;
			PrpDcompanyDto      prpDcompanyDto        = new PrpDcompanyDto();
			String              allcomcode            = null;

			if (codeValue.equals("00000000")) {
				conditions = "1=1";
			} else {

				// findByComCode is called with true, and its result is iterated directly, so the
				// facade's collection decides which codes join the filter.
				collection = blPrpDcompanyFacade.findByComCode(codeValue, true);

				Iterator it = collection.iterator();
				// The list starts with codeValue itself, and each returned code is appended with a
				// leading comma.
				allcomcode = " '"+ codeValue +"' ";
				// Oracle rejects an IN list of more than 1000 expressions, so larger results
				// switch to the OR chain from getOracleSQLIn. With codeValue "31" and returned
				// codes "3101" and "3102" the result is " comcode in (  '31' ,'3101','3102' ) ".
				if(collection != null && collection.size() < 1000) {
			        while(it.hasNext()){
			            prpDcompanyDto = (PrpDcompanyDto)it.next();
					    allcomcode += ",'"+ prpDcompanyDto.getComCode() +"'";
			        }
					if(inputType.equals("code")){
					    conditions = " comcode in ( " + allcomcode + " ) ";
					}else{
						// A name search ignores the collected codes and matches comcname by
						// substring, even though the facade call has already run.
						conditions = " comcname like '%" + codeValue + "%'";
					}
				}
				else {
					if(inputType.equals("code")){
					    // codeValue is tested on its own, then OR-ed with the chain, because
					    // getOracleSQLIn covers only the returned companies.
					    conditions = " (comcode = '" + codeValue + "' or " + getOracleSQLIn(collection, "comcode") + ") ";
					}else{
						conditions = " comcname like '%" + codeValue + "%'";
					}
				}
			}
            // Ordering is appended on every ComCode path, including the 1=1 path.
            conditions += " ORDER BY comlevel,comCode";
		} else if (codeType.equals("ComCodeRatio")) {
			// conditions is always empty when this branch is reached, because no earlier branch in
			// this chain ran, so the first form is the one produced.
			if("".equals(conditions.trim())) {
				conditions += " centerflag='1' ORDER BY comlevel,comCode";
			}
			else {
				conditions += " and centerflag='1' ORDER BY comlevel,comCode";
			}
		} else if (codeType.equals("GenComCode")) {

			if (codeValue.equals("0000000000")) {
				conditions = "1=1";
			} else {
				if (inputType.equals("code")) {
					conditions = " comcode  like '%" + codeValue + "%' ";
				} else {
					conditions = " comcname like '%" + codeValue + "%' ";
				}
			}
			// The centre and validity filters are joined with "and" after either path, which is
			// why the no-filter path uses "1=1": it keeps the joined text valid, for example "1=1
			// and centerFlag in('1','2') and validstatus ='1' ORDER BY comlevel,comCode".
			conditions += " and centerFlag in('1','2') and validstatus ='1' ORDER BY comlevel,comCode";
		} else if (codeType.equals("GenComCode1")) {

			if (codeValue.equals("0000000000")) {
				conditions = "1=1";
			} else {
				if (inputType.equals("code")) {
					conditions = " comcode like '%" + codeValue + "%' ";
				}				
				else {
					conditions = " comcname like '%" + codeValue + "%' ";
				}
			}
			// Same shape as GenComCode, but it restricts comlevel instead of centerFlag.
			conditions += " and comlevel in('1','2') and validstatus ='1' ORDER BY comlevel,comCode";
		} else if (codeType.equals("XGenComCode1")) {

			if (codeValue.equals("00000000")) {
				conditions = "1=1";
			} else {			
				if (inputType.equals("code")) {
					// Here the comlevel and centerflag filters sit inside the search branches, so
					// the 1=1 path gets only the ordering and no level or centre filter.
					conditions = " comcode like '%" + codeValue + "%' and comlevel in('1','2') and centerflag = '1'  ";
				}
				else {
					conditions = " comcname like '%" + codeValue + "%' and comlevel in('1','2') and centerflag = '1' ";
				}
			}
			conditions += " ORDER BY comlevel,comCode";

		} else if (codeType.equals("Currency")) {
			if(inputType.equals("code")) {
				conditions = " currencycode like '%" + codeValue + "%'" ;
			}else {
				conditions = " currencycname like '%" + codeValue + "%'" ;
			}
			// Only this five-argument builder adds the ValidStatus filter for currencies; the
			// four-argument one omits it.
			conditions +=" AND ValidStatus='1' ORDER BY currencyCode";
		} else if (codeType.equals("KindCode")) {
			// riskCode is matched exactly and is always part of the fragment, while codeValue is a
			// substring match on the column chosen by inputType.
			conditions =" riskcode='"+riskCode+"' AND ValidStatus='1'" ;
			if(inputType.equals("code")) {
				conditions +=" AND kindcode like '%" + codeValue + "%'" ;
			}
			else {
				conditions +=" AND kindcname like '%" + codeValue + "%'" ;
			}
			conditions +=" ORDER BY riskCode,kindCode";
		} else if (codeType.equals("KindCode1")) {
			// KindCode1 filters on reinsinflag='1' instead of ValidStatus.
			conditions =" riskcode='"+riskCode+"' and reinsinflag='1' ";
			if(inputType.equals("code")) {
				conditions +=" AND kindcode like '%" + codeValue + "%'" ;
			}
			else {
				conditions +=" AND kindcname like '%" + codeValue + "%'" ;
			}
			conditions +=" ORDER BY riskCode,kindCode";
		} else if (codeType.equals("ClauseCode")) {
			if(inputType.equals("code")) {
				conditions = " ClauseCode like '%" + codeValue + "%'" ;
			}else {
				conditions = " ClauseName like '%" + codeValue + "%'" ;
			}
			// Only LineNo=1 rows count, and only clauses listed in PrpDcodeRisk under riskCode or
			// under the shared 'PUB' risk code qualify. riskCode goes into the subquery already
			// escaped.
			conditions += " AND LineNo=1  AND ValidStatus='1'  AND ClauseCode IN"
				+ "( SELECT CodeCode FROM PrpDcodeRisk "
				+ " WHERE CodeType='ClauseCode' AND ( RiskCode='" + riskCode + "' OR RiskCode='PUB' )"
				+ " )" + " ORDER BY ClauseCode";
		} else if (codeType.equals("ItemKind")){
			 // Only code input gets a filter, and even then codeValue is not used; any other
			 // inputType leaves conditions empty.
			 if(inputType.equals("code")){
			 	conditions = " codetype='ItemKind'";
			 }
		} else if (codeType.equals("ClassCode")) {
			if(inputType.equals("code")) {
				conditions = " ClassCode like '%" + codeValue + "%'" ;
			}else {
				conditions = " ClassName like '%" + codeValue + "%'" ;
			}
			conditions += " and validstatus='1'  ORDER BY classCode";
		} else if (codeType.equals("ClassCode1")) {
			if(inputType.equals("code")) {
				conditions = " ClassCode like '%" + codeValue + "%'" ;
			}else {
				conditions = " ClassName like '%" + codeValue + "%'" ;
			}
			// ClassCode1 swaps the validity filter for reinsinflag='1'.
			conditions += " and reinsinflag='1' ORDER BY classCode";
		} else if (codeType.equals("RiskCode")) {
			if(inputType.equals("code")) {
				conditions = " RiskCode like '%" + codeValue + "%'" ;
			}
			else {
				conditions = " RiskCName like '%" + codeValue + "%'" ;
			}
			// ClassCode must be non-null here, because length() is called on it; an empty string
			// skips the class filter.
			if (ClassCode.length() > 0) {
				conditions = conditions + " and classcode='" + ClassCode + "'";
			}
			conditions += " and validstatus='1' ORDER BY classCode, riskCode";
		} else if (codeType.equals("RiskCode1")) {
			if(inputType.equals("code")) {
				conditions = " RiskCode like '%" + codeValue + "%'" ;
			}
			else {
				conditions = " RiskCName like '%" + codeValue + "%'" ;
			}
			if (ClassCode.length() > 0) {
				conditions +=  " and classcode='" + ClassCode + "'";
			}
			// Besides validity, only risks with reinsinflag '1' or '2' are kept; RiskCodeIN below
			// builds the same text.
			conditions += " and validstatus='1' and reinsinflag in('1','2') ORDER BY classCode, riskCode";
		} else if (codeType.equals("RiskCodeIN")) {
			if(inputType.equals("code")) {
				conditions = " RiskCode like '%" + codeValue + "%'" ;
			}
			else {
				conditions = " RiskCName like '%" + codeValue + "%'" ;
			}
			if (ClassCode.length() > 0) {
				conditions +=  " and classcode='" + ClassCode + "'";
			}
			conditions += " and validstatus='1' and reinsinflag in('1','2') ORDER BY classCode, riskCode";			
		} else if (codeType.equals("RiskCodeExceedPaid")) {
			if(inputType.equals("code")) {
				conditions = " RiskCode like '%" + codeValue + "%'" ;
			}
			else {
				conditions = " RiskCName like '%" + codeValue + "%'" ;
			}
			
			// The ExceedPaid variants fix classcode to a two-value list and ignore the ClassCode
			// argument entirely.
			conditions += " and validstatus='1' and classcode in('31','32') ORDER BY classCode, riskCode";
		} else if (codeType.equals("RiskCodeExceedPaid1")) {
			if(inputType.equals("code")) {
				conditions = " RiskCode like '%" + codeValue + "%'" ;
			}
			else {
				conditions = " RiskCName like '%" + codeValue + "%'" ;
			}
			
			conditions += " and validstatus='1' and classcode in('31','32') ORDER BY classCode, riskCode";			
		} else if (codeType.equals("RiskCodeExceedPaidIn")) {
			if(inputType.equals("code")) {
				conditions = " RiskCode like '%" + codeValue + "%'" ;
			}
			else {
				conditions = " RiskCName like '%" + codeValue + "%'" ;
			}
			
			// Same as the two ExceedPaid branches above, with the reinsinflag filter added.
			conditions += " and validstatus='1' and classcode in('31','32') and reinsinflag in('1','2') ORDER BY classCode, riskCode";						
		}else if (codeType.equals("ItemCode")) {
			// Item lookup always pins riskCode exactly, the same way KindCode does.
			conditions =" riskcode='"+riskCode+"'" ;
			if(inputType.equals("code")) {
				conditions +=" AND itemcode like '%" + codeValue + "%'" ;
			}
			else {
				conditions +=" AND itemcname like '%" + codeValue + "%'" ;
			}

			conditions +=" ORDER BY riskCode, itemCode";
		}  else if (codeType.equals("TreatyNo") || codeType.equals("CoinsTreatyNo")) {
			// "1 = 1" lets each later clause start with AND, whichever search column was chosen.
			// TreatyNo and CoinsTreatyNo build identical text.
			conditions =" 1 = 1 ";
			if(inputType.equals("code")) {
				conditions +=" AND treatyNo like '%" + codeValue + "%'" ;
			}
			else {
				conditions +=" AND treatyName like '%" + codeValue + "%'" ;
			}

			conditions +=" ORDER BY treatyNo";
		} else if (codeType.equals("EndorType")) {
			if(inputType.equals("code")) {
				// Only code input is handled; a name search for EndorType returns "".
				conditions =" CodeCode like '%" + codeValue + "%' AND CodeType = 'EndorType'  ORDER BY codeCode";
			}
		} else if (codeType.equals("ConveyType") || 
				codeType.equals("DamageCode") || 
				codeType.equals("EndorType") || 
				codeType.equals("FeeTypeCode") || 
				codeType.equals("ShipTypeCode") || 
				codeType.equals("TransMode") || 
				codeType.equals("RegionFlag") ||
				codeType.equals("RiskKind") ||
				codeType.equals("ClaimBasis")||
				codeType.equals("BusinessSource")||
				codeType.equals("FeeTypeCode")||
				codeType.equals("ChargeCode")||
				codeType.equals("BusinessNature")||
				codeType.equals("ProductNature")||
				codeType.equals("ClaimBasis")||
				codeType.equals("RiskLevel")||
				codeType.equals("RiskClass")||
				codeType.equals("ItemType")||
		 		codeType.equals("PossessNature")) {
			// Generic code-table lookup: the search column is chosen first, then codeType is
			// mapped to a CodeType value. TransMode with code "1" gives " CodeCode like '%1%' AND
			// CodeType = 'ConveyanceType'  ORDER BY codeCode".
			if(inputType.equals("code")) {
				conditions =" CodeCode like '%" + codeValue + "%'" ;
			}else {
				conditions =" CodeCName like '%" + codeValue + "%'" ;
			}
			// Most types map to a CodeType of the same name; TransMode maps to 'ConveyanceType'
			// and ConveyType to 'ShipTypeCode'.
			if(codeType.equals("ConveyType")) {
				conditions += " AND CodeType = 'ShipTypeCode' ";
			}
			else if(codeType.equals("ShipTypeCode")) {
				conditions += " AND CodeType = 'ShipTypeCode' ";
			}
			else if(codeType.equals("DamageCode")) {
				conditions += " AND CodeType = 'DamageCode' ";
			}
			else if(codeType.equals("FeeTypeCode")) {
				conditions += " AND CodeType = 'FeeTypeCode' ";
			}
			else if(codeType.equals("EndorType")) {
				conditions += " AND CodeType = 'EndorType' ";
			}
			else if(codeType.equals("TransMode")) {
				conditions += " AND CodeType = 'ConveyanceType' ";
			}
			else if(codeType.equals("RegionFlag")) {
				conditions += " AND CodeType = 'RegionFlag' ";
			}
			else if(codeType.equals("ClaimBasis")) {
				conditions += " AND CodeType = 'ClaimBasis' ";
			}
			else if(codeType.equals("RiskKind")) {
				conditions += " AND CodeType = 'RiskKind' ";
			}
			else if(codeType.equals("BusinessSource")) {
				conditions += " AND CodeType = 'BusinessSource' ";
			}
			else if(codeType.equals("FeeTypeCode")) {
				conditions += " AND CodeType = 'FeeTypeCode' ";
			}
			else if(codeType.equals("ChargeCode")) {
				conditions += " AND CodeType = 'ChargeCode'";
			}
			else if(codeType.equals("BusinessNature")) {
				conditions += " AND CodeType = 'BusinessNature'";
			}
			else if(codeType.equals("ProductNature")) {
				conditions += " AND CodeType = 'ProductNature'";
			}
			else if(codeType.equals("ClaimBasis")) {
				conditions += " AND CodeType = 'ClaimBasis'";
			}
			else if(codeType.equals("RiskClass")) {
				conditions += " AND CodeType = 'RiskClass'";
			} else if(codeType.equals("RiskLevel")) {
				conditions += " AND CodeType = 'RiskLevel'";
			}
			else if(codeType.equals("ItemType")) {
			    conditions += " AND CodeType = 'ItemType'";
               	} 
			else if(codeType.equals("PossessNature")) {
    			conditions += " AND CodeType = 'PossessNature'";
						}
			conditions += " ORDER BY codeCode";
		} else if(codeType.equals("AreaCodeE")) {
			// A name search here matches the English column CodeEName, not CodeCName.
			if(inputType.equals("code")) {
				conditions =" CodeCode like '%" + codeValue + "%'" ;
			}else {
				conditions =" CodeEName like '%" + codeValue + "%'" ;
			}
			if(codeType.equals("AreaCodeE")) {
				// Restricts to the 'TRNaturalArea' code type and flag '1'.
				conditions += " AND CodeType = 'TRNaturalArea' and flag = '1' ";
			}
			
			conditions += " ORDER BY codeCode";		    		    			
        } else if(codeType.equals("AreaCode2")) {
			if(inputType.equals("code")) {
				conditions =" CodeCode like '%" + codeValue + "%'" ;
			}else {
				conditions =" CodeEName like '%" + codeValue + "%'" ;
			}
			if(codeType.equals("AreaCode2")) {
				// Restricts to the 'BusinessZone' code type with flag '1' or '2'.
				conditions += " AND CodeType = 'BusinessZone' and flag in ( '1' , '2' ) ";
			}
			
			conditions += " ORDER BY codeCode";
		}else if (codeType.equals("ReportTaskCode")){
			// The four report-task types build the same search and differ only in the reportType
			// literal; newest task codes come first through the descending order.
			if(inputType.equals("code")) {
				conditions =" taskCode like '%" + codeValue + "%'" ;
			}else {
				conditions =" taskName like '%" + codeValue + "%'" ;
			}	
			conditions += " and reportType = '01' " ;
			conditions += " ORDER BY taskCode desc " ;
		}else if (codeType.equals("ReportTaskCode2")){
			if(inputType.equals("code")) {
				conditions =" taskCode like '%" + codeValue + "%'" ;
			}else {
				conditions =" taskName like '%" + codeValue + "%'" ;
			}	
			conditions += " and reportType = '02' " ;
			conditions += " ORDER BY taskCode desc " ;
		}else if (codeType.equals("ReportTaskCode3")){
			if(inputType.equals("code")) {
				conditions =" taskCode like '%" + codeValue + "%'" ;
			}else {
				conditions =" taskName like '%" + codeValue + "%'" ;
			}	
			conditions += " and reportType = '03' " ;
			conditions += " ORDER BY taskCode desc " ;
		}else if (codeType.equals("ReportTaskCode4")){
			if(inputType.equals("code")) {
				conditions =" taskCode like '%" + codeValue + "%'" ;
			}else {
				conditions =" taskName like '%" + codeValue + "%'" ;
			}	
			conditions += " and reportType = '04' " ;
			conditions += " ORDER BY taskCode desc " ;	
		}else if (codeType.equals("RiskCodeByClassCode")) {
			// Builds the same text as the RiskCode branch, including the optional class-code
			// filter.
			if(inputType.equals("code")) {
				conditions = " RiskCode like '%" + codeValue + "%'" ;
			}
			else {
				conditions = " RiskCName like '%" + codeValue + "%'" ;
			}
			if (ClassCode.length() > 0) {
				conditions = conditions + " and classcode='" + ClassCode + "'";
			}
			conditions += " and validstatus='1' ORDER BY classCode, riskCode";
		} else if (codeType.equals("KindCodeRollBack")) {
			// Left empty on purpose for this type; codeQueryKindCodeRollBack supplies the real
			// condition through its other argument.
			conditions = "";
		} else if (codeType.equals("XTreatyNo")) {
			// Searches treatyCode rather than treatyNo, keeps opttype '0' and sorts the newest
			// codes first.
			if(inputType.equals("code")) {
				conditions =" treatyCode like '%" + codeValue + "%'" ;
			} else {
				conditions =" treatyName like '%" + codeValue + "%'" ;
			}	

			conditions += " and opttype = '0' order by treatycode desc ";
		} else if ("ProtFolio".equals(codeType)) {
			// inputType is ignored: codeValue always matches treatyNo, and only stateflag '7' rows
			// are returned.
			conditions =" treatyNo like '%" + codeValue + "%'" ;
			conditions += " and stateflag = '7' order by treatyNo  ";
		} else if ("RiskCodePF".equals(codeType)) {
			// No user input is used; every stateflag '7' row is returned in treaty order. Unlike
			// most fragments, this one has no leading space.
			conditions = "stateflag = '7' order by treatyNo ";
		} else if (codeType.equals("XTreatyNo1")) {

			// codeValue and inputType are ignored, so every opttype '0' treaty is listed.
			conditions = " 1 =1 ";
			conditions += " and opttype = '0' order by treatycode desc ";
		} else if (codeType.equals("HTreatyInNo")) {
			// The treaty-in types take no user filter and no ordering, only opttype '1'.
			conditions = " opttype = '1'";
		} else if (codeType.equals("XTreatyInNo")) {
			conditions = " opttype = '1'";
		} else if (codeType.equals("riskCategory")) {			 
			 // "1 = 1" again lets the AND search clause follow uniformly.
			 conditions =" 1 = 1 ";
		     if(inputType.equals("code")) {
		    	 conditions += " AND riskcategorycode like '%" + codeValue + "%'" ;
		     }else {
		    	 conditions += " AND riskcategoryName like '%" + codeValue + "%'" ;
		     }
		    	conditions += " ORDER BY riskcategorycode";
		    }


		return conditions;
	}

	/**
	 * 生成查询条件
	 * @param codeType
	 * @param codeValue
	 * @param inputType
	 * @param riskCode
	 * @return
	 * @throws Exception
	 */
	public String genQueryConditions(String codeType, String codeValue, String inputType,
			                         String riskCode) throws Exception {
		// Four-argument builder. It escapes codeValue and riskCode, and the branches without a
		// class-code argument build their own variant of the text.
		String conditions = "" ;
		codeValue = escapeSql(codeValue);
		riskCode = escapeSql(riskCode);
		// This if stands alone, and a new chain starts with CoinsCode; because codeType values are
		// distinct, the ReinsCode result is never overwritten.
		if(codeType.equals("ReinsCode")) {
			if(inputType.equals("code")) {
				conditions = " reinsKind != '1' AND reinscode like '%" + codeValue + "%'" ;
			}else {
				conditions = " ShortName like '%" + codeValue + "%'" ;
			}
			conditions += " ORDER BY reinsCode";
		}
		if (codeType.equals("CoinsCode")) {
			if(inputType.equals("code")) {
				conditions = " reinsKind in('1','2')  AND reinscode like '%" + codeValue + "%'" ;
			}else {
				conditions = " ShortName like '%" + codeValue + "%'" ;
			}
			conditions += " ORDER BY reinsCode";
		} else if(codeType.equals("AccItem")) {
			if (inputType.equals("code")) {
				conditions = " AccItemCode like '%" + codeValue + "%'";
			} else {
				conditions = " PositiveCName like '%" + codeValue + "%'";
			}
			conditions += " ORDER BY accItemCode";
		} else if (codeType.equals("PlaneCode")) {
			if (inputType.equals("code")) {
				conditions = " PlaneType like '%" + codeValue + "%'";
			} else {
				conditions = " FleetName like '%" + codeValue + "%'";
			}
			conditions += " ORDER BY planeCode";
		}
		// A third independent chain; none of its types can be matched by the chains above.
		if (codeType.equals("UserCode")) {
			if(inputType.equals("code")) {
				conditions = " UserCode like '%" + codeValue + "%'" ;
			}else {
				conditions = " UserName like '%" + codeValue + "%'" ;
			}
			conditions +=" ORDER BY userCode";
		} else if (codeType.equals("ComCode")) {
			BLPrpDcompanyFacade blPrpDcompanyFacade = new BLPrpDcompanyFacade();
			Collection          collection            = null;
			PrpDcompanyDto      prpDcompanyDto        = new PrpDcompanyDto();
			String              allcomcode            = null;

			if (codeValue.equals("00000000")) {
				conditions = "1=1";
			}else {
				// Unlike the five-argument builder, every returned code goes into a single IN
				// list, with no 1000-entry split into an OR chain.
				collection = blPrpDcompanyFacade.findByComCode(codeValue, true);
				Iterator it = collection.iterator();
				allcomcode = " '"+ codeValue +"' ";
		        while(it.hasNext()){
		            prpDcompanyDto = (PrpDcompanyDto)it.next();
				    allcomcode += ",'"+ prpDcompanyDto.getComCode() +"'";
		        }
				if(inputType.equals("code")){
				    conditions = " comcode in ( " + allcomcode + " ) ";
				}else{
					conditions = " comcname like '%" + codeValue + "%'";
				}
			}
            conditions += " ORDER BY comlevel,comCode";
		} else if (codeType.equals("ComCodeRatio")) {
			if("".equals(conditions.trim())) {
				conditions += " centerflag='1' ORDER BY comlevel,comCode";
			}
			else {
				conditions += " and centerflag='1' ORDER BY comlevel,comCode";
			}
		} else if (codeType.equals("GenComCode")) {
			// GenComCode here expands codes through the company facade the same way ComCode does,
			// instead of the LIKE search used by the five-argument builder.
			if (codeValue.equals("00000000")) {
				conditions = "1=1";
			}else {
				BLPrpDcompanyFacade blPrpDcompanyFacade = new BLPrpDcompanyFacade();
				Collection          collection            = null;
				PrpDcompanyDto      prpDcompanyDto        = new PrpDcompanyDto();
				String              allcomcode            = null;

				collection = blPrpDcompanyFacade.findByComCode(codeValue, true);

				Iterator it = collection.iterator();
				allcomcode = " '"+ codeValue +"' ";
				while(it.hasNext()){
					prpDcompanyDto = (PrpDcompanyDto)it.next();
					allcomcode += ",'"+ prpDcompanyDto.getComCode() +"'";
				}
				if(inputType.equals("code")) {
					// The centerFlag filter is written inside each search branch, so the 1=1 path
					// carries only the ordering.
					conditions = " comcode in (" + allcomcode + ") and centerFlag in('1','2')";
				}				    
				else {
					conditions = " comcname like '%" + codeValue + "%' and centerFlag in('1','2')";
				}				    
			}
			conditions += " ORDER BY comlevel,comCode";
		} else if (codeType.equals("Currency")) {
			if(inputType.equals("code")) {
				conditions = " currencycode like '%" + codeValue + "%'" ;
			}else {
				conditions = " currencycname like '%" + codeValue + "%'" ;
			}
			// No ValidStatus filter in this overload, so currencies of any status are returned.
			conditions +=" ORDER BY currencyCode";
		} else if (codeType.equals("KindCode")) {
			conditions =" riskcode='"+riskCode+"' AND ValidStatus='1'" ;
			if(inputType.equals("code")) {
				conditions +=" AND kindcode like '%" + codeValue + "%'" ;
			}
			else {
				conditions +=" AND kindcname like '%" + codeValue + "%'" ;
			}
			conditions +=" ORDER BY riskCode,kindCode";
		} else if (codeType.equals("ClauseCode")) {
			if(inputType.equals("code")) {
				conditions = " ClauseCode like '%" + codeValue + "%'" ;
			}else {
				conditions = " ClauseName like '%" + codeValue + "%'" ;
			}
			conditions += " AND LineNo=1  AND ValidStatus='1'  AND ClauseCode IN"
				+ "( SELECT CodeCode FROM PrpDcodeRisk "
				+ " WHERE CodeType='ClauseCode' AND ( RiskCode='" + riskCode + "' OR RiskCode='PUB' )"
				+ " )" + " ORDER BY ClauseCode";
		}
		else if (codeType.equals("ItemKind")){
			 if(inputType.equals("code")){
				 conditions = " codetype='ItemKind'";
			 }
		}
		else if (codeType.equals("ClassCode")) {
			if(inputType.equals("code")) {
				conditions = " ClassCode like '%" + codeValue + "%'" ;
			}else {
				conditions = " ClassName like '%" + codeValue + "%'" ;
			}
			conditions += " and validstatus='1'  ORDER BY classCode";
		} else if (codeType.equals("RiskCode")) {
			if(inputType.equals("code")) {
				conditions = " RiskCode like '%" + codeValue + "%'" ;
			}
			else {
				conditions = " RiskCName like '%" + codeValue + "%'" ;
			}
			// No class-code filter exists in this overload; the search covers all valid risks.
			conditions += " and validstatus='1' ORDER BY classCode, riskCode";			
		} else if (codeType.equals("RiskCodeExceedPaid")) {
			if(inputType.equals("code")) {
				conditions = " RiskCode like '%" + codeValue + "%'" ;
			}
			else {
				conditions = " RiskCName like '%" + codeValue + "%'" ;
			}
			
			conditions += " and validstatus='1' and classcode in('31','32') ORDER BY classCode, riskCode";
		}else if (codeType.equals("ItemCode")) {
			conditions =" riskcode='" + riskCode + "'" ;
			if(inputType.equals("code")) {
				conditions +=" AND itemcode like '%" + codeValue + "%'" ;
			}
			else {
				conditions +=" AND itemcname like '%" + codeValue + "%'" ;
			}
			conditions +=" ORDER BY riskCode, itemCode";
		} else if (codeType.equals("TreatyNo")) {
			// Only TreatyNo is handled here; CoinsTreatyNo falls through to an empty condition.
			conditions =" 1 = 1 ";
			if(inputType.equals("code")) {
				conditions +=" AND treatyNo like '%" + codeValue + "%'" ;
			}
			else {
				conditions +=" AND treatyName like '%" + codeValue + "%'" ;
			}

			conditions +=" ORDER BY treatyNo";
		} else if (codeType.equals("EndorType")) {
			if(inputType.equals("code")) {
				// Exact equality rather than LIKE: codeValue "01" yields " CodeCode = '01' AND
				// CodeType = 'EndorType'  ORDER BY codeCode".
				conditions =" CodeCode = '" + codeValue + "' AND CodeType = 'EndorType'  ORDER BY codeCode";
			}
		} else if (codeType.equals("ConveyType") || 
				codeType.equals("DamageCode") || 
				codeType.equals("EndorType") || 
				codeType.equals("FeeTypeCode") || 
				codeType.equals("ShipTypeCode") || 
				codeType.equals("TransMode") || 
				codeType.equals("RegionFlag") ||
				codeType.equals("RiskKind") ||
				codeType.equals("ClaimBasis")||
				codeType.equals("BusinessSource")||
				codeType.equals("FeeTypeCode")||
				codeType.equals("ChargeCode")||
				codeType.equals("BusinessNature")||
				codeType.equals("ProductNature")||
				codeType.equals("ClaimBasis")||
				codeType.equals("RiskLevel")||
				codeType.equals("RiskClass")||
				codeType.equals("ItemType")||
		 codeType.equals("PossessNature")) {
			if(inputType.equals("code")) {
				conditions =" CodeCode like '%" + codeValue + "%'" ;
			}else {
				conditions =" CodeCName like '%" + codeValue + "%'" ;
			}
			// Same CodeType mapping as in the five-argument builder.
			if(codeType.equals("ConveyType")) {
				conditions += " AND CodeType = 'ShipTypeCode' ";
			}
			else if(codeType.equals("ShipTypeCode")) {
				conditions += " AND CodeType = 'ShipTypeCode' ";
			}
			else if(codeType.equals("DamageCode")) {
				conditions += " AND CodeType = 'DamageCode' ";
			}
			else if(codeType.equals("FeeTypeCode")) {
				conditions += " AND CodeType = 'FeeTypeCode' ";
			}
			else if(codeType.equals("EndorType")) {
				conditions += " AND CodeType = 'EndorType' ";
			}
			else if(codeType.equals("TransMode")) {
				conditions += " AND CodeType = 'ConveyanceType' ";
			}
			else if(codeType.equals("RegionFlag")) {
				conditions += " AND CodeType = 'RegionFlag' ";
			}
			else if(codeType.equals("ClaimBasis")) {
				conditions += " AND CodeType = 'ClaimBasis' ";
			}
			else if(codeType.equals("RiskKind")) {
				conditions += " AND CodeType = 'RiskKind' ";
			}
			else if(codeType.equals("BusinessSource")) {
				conditions += " AND CodeType = 'BusinessSource' ";
			}
			else if(codeType.equals("FeeTypeCode")) {
				conditions += " AND CodeType = 'FeeTypeCode' ";
			}
			else if(codeType.equals("ChargeCode")) {
				conditions += " AND CodeType = 'ChargeCode'";
			}
			else if(codeType.equals("BusinessNature")) {
				conditions += " AND CodeType = 'BusinessNature'";
			}
			else if(codeType.equals("ProductNature")) {
				conditions += " AND CodeType = 'ProductNature'";
			}
			else if(codeType.equals("ClaimBasis")) {
				conditions += " AND CodeType = 'ClaimBasis'";
			}
			else if(codeType.equals("RiskClass")) {
				conditions += " AND CodeType = 'RiskClass'";
			}
			else if(codeType.equals("RiskLevel")) {
				conditions += " AND CodeType = 'RiskLevel'";
			}
			else if(codeType.equals("ItemType")) {
			    conditions += " AND CodeType = 'ItemType'";
           	}
			else if(codeType.equals("PossessNature")) {
			    conditions += " AND CodeType = 'PossessNature'";
			}
			conditions += " ORDER BY codeCode";
		}

		return conditions;
	}

	/**
	 * 转换成代码代码类型
	 * @param Collection
	 * @return Collection
	 */
	public Collection endorTypeToCodeDto(Collection collection)	throws Exception {
		// Converters share one shape: a null input gives an empty list, never null, and the input
		// order is kept. Each element is cast to the expected DTO, so a wrong element type throws
		// ClassCastException.
		Iterator iterator = null;
		PrpDcodeDto prpDcodeDto = null;
		CodeNameDto codeNameDto = null;
		Collection codeNameDtoList = new ArrayList();

		if (collection != null) {
			iterator = collection.iterator();

			while (iterator.hasNext()) {
				// Endorsement types come from the code table, so the code and the Chinese name
				// come from PrpDcodeDto.
				prpDcodeDto = (PrpDcodeDto) iterator.next();
				codeNameDto = new CodeNameDto();
				codeNameDto.setCodeCode(prpDcodeDto.getCodeCode());
				codeNameDto.setCodeName(prpDcodeDto.getCodeCName());
				codeNameDtoList.add(codeNameDto);
			}
		}

		return codeNameDtoList;
	}

	/**
	 * 转换成代码代码类型
	 * @param Collection
	 * @return Collection
	 */
	public Collection reinsCodeToCodeDto(Collection collection)	throws Exception {
		Iterator iterator = null;
		PrpDReinsDto prpDReinsDto = null;
		CodeNameDto codeNameDto = null;
		Collection codeNameDtoList = new ArrayList();

		if (collection != null) {
			iterator = collection.iterator();

			while (iterator.hasNext()) {
				prpDReinsDto = (PrpDReinsDto) iterator.next();
				codeNameDto = new CodeNameDto();
				codeNameDto.setCodeCode(prpDReinsDto.getReinsCode());
				codeNameDto.setCodeName(prpDReinsDto.getShortName());
				// Besides code and short name, the three assess levels are copied, so reinsurer
				// pickers can show ratings.
				codeNameDto.setAssessLevel(prpDReinsDto.getAssessLevel());
				codeNameDto.setAssessLevel2(prpDReinsDto.getAssessLevel2());				
				codeNameDto.setAssessLevel3(prpDReinsDto.getAssessLevel3());
				codeNameDtoList.add(codeNameDto);
			}
		}

		return codeNameDtoList;
	}

	/**
	 * 共保协议代码转换
	 * @param
	 * @return
	 * @throws Exception
	 */
	public Collection fhCoinsCodeToCodeDto(Collection collection)	throws Exception {
		Iterator iterator = null;
		FhCoinsDto fhCoinsDto = null;
		CodeNameDto codeNameDto = null;
		Collection codeNameDtoList = new ArrayList();

		if (collection != null) {
			iterator = collection.iterator();

			while (iterator.hasNext()) {
				fhCoinsDto = (FhCoinsDto) iterator.next();
				codeNameDto = new CodeNameDto();
				// Maps coins code and coins name from FhCoinsDto rows.
				codeNameDto.setCodeCode(fhCoinsDto.getCoinsCode());
				codeNameDto.setCodeName(fhCoinsDto.getCoinsName());
				codeNameDtoList.add(codeNameDto);
			}
		}

		return codeNameDtoList;
	}

	/**
	 * 机构代码转换
	 * @param
	 * @return
	 * @throws Exception
	 */
	public Collection comCodeToCodeDto(Collection collection)	throws Exception {
		Iterator iterator = null;
		// Uses the insutil PrpDcompanyDto, named in full because the platform PrpDcompanyDto
		// imported above (used when building ComCode conditions) has the same simple name.
		com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto prpDcompanyDto = null;
		CodeNameDto codeNameDto = null;
		Collection codeNameDtoList = new ArrayList();

		if (collection != null) {
			iterator = collection.iterator();

			while (iterator.hasNext()) {
				prpDcompanyDto = (com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto) iterator.next();
				codeNameDto = new CodeNameDto();
				codeNameDto.setCodeCode(prpDcompanyDto.getComCode());
				codeNameDto.setCodeName(prpDcompanyDto.getComCName());
				// The English company name is carried as well as the Chinese name.
				codeNameDto.setCodeEName(prpDcompanyDto.getComEName());
				codeNameDtoList.add(codeNameDto);
			}
		}

		return codeNameDtoList;
	}
	/**
	 * 转分保组合险别
	 * @param
	 * @return
	 * @throws Exception
	 */
	public Collection riskCodePFToCodeDto(Collection collection)	throws Exception {
		Iterator iterator = null;
		CodeNameDto codeNameDto = null;
		Collection codeNameDtoList = new ArrayList();
		String[] riskCodeAndRiskCName = null;
		String str = "";

		if (collection != null) {
			iterator = collection.iterator();

			while (iterator.hasNext()) {
				codeNameDto = new CodeNameDto();
				// Each element must be a String shaped "code-name". "A1-Hull" gives code "A1" and
				// name "Hull". "A1-Hull-X" keeps only "Hull" as the name, and a string with no
				// hyphen throws ArrayIndexOutOfBoundsException on the name index.
				str = (String) iterator.next();
				riskCodeAndRiskCName = str.split("-");
				codeNameDto.setCodeCode(riskCodeAndRiskCName[0]);
				codeNameDto.setCodeName(riskCodeAndRiskCName[1]);
				codeNameDtoList.add(codeNameDto);
			}
		}

		return codeNameDtoList;
	}

	/**
	 * 转换成代码代码类型
	 * @param Collection
	 * @return Collection
	 */
	public Collection userCodeToCodeDto(Collection collection)	throws Exception {
		Iterator iterator = null;
		PrpDuserDto prpDuserDto = null;
		CodeNameDto codeNameDto = null;
		Collection codeNameDtoList = new ArrayList();

		if (collection != null) {
			iterator = collection.iterator();

			while (iterator.hasNext()) {
				prpDuserDto = (PrpDuserDto) iterator.next();
				codeNameDto = new CodeNameDto();
				// Maps user code and user name from PrpDuserDto.
				codeNameDto.setCodeCode(prpDuserDto.getUserCode());
				codeNameDto.setCodeName(prpDuserDto.getUserName());
				codeNameDtoList.add(codeNameDto);
			}
		}

		return codeNameDtoList;
	}

	/**
	 * 转换成代码代码类型
	 * @param Collection
	 * @return Collection
	 */
	public Collection classCodeToCodeDto(Collection collection)	throws Exception {
		Iterator iterator = null;
		PrpDclassDto prpDclassDto = null;
		CodeNameDto codeNameDto = null;
		Collection codeNameDtoList = new ArrayList();

		if (collection != null) {
			iterator = collection.iterator();

			while (iterator.hasNext()) {
				prpDclassDto = (PrpDclassDto) iterator.next();
				codeNameDto = new CodeNameDto();
				codeNameDto.setCodeCode(prpDclassDto.getClassCode());
				codeNameDto.setCodeName(prpDclassDto.getClassName());
				// The English class name is copied as well.
				codeNameDto.setCodeEName(prpDclassDto.getClassEName());
				codeNameDtoList.add(codeNameDto);
			}
		}

		return codeNameDtoList;
	}

	/**
	 * 转换成代码代码类型
	 * @param Collection
	 * @return Collection
	 */
	public Collection riskCodeToCodeDto(Collection collection)	throws Exception {
		Iterator iterator = null;
		PrpDriskDto prpDriskDto = null;
		CodeNameDto codeNameDto = null;
		Collection codeNameDtoList = new ArrayList();

		if (collection != null) {
			iterator = collection.iterator();

			while (iterator.hasNext()) {
				prpDriskDto = (PrpDriskDto) iterator.next();
				codeNameDto = new CodeNameDto();
				codeNameDto.setCodeCode(prpDriskDto.getRiskCode());
				codeNameDto.setCodeName(prpDriskDto.getRiskCName());
				// Code, Chinese and English risk names are copied.
				codeNameDto.setCodeEName(prpDriskDto.getRiskEName());
				codeNameDtoList.add(codeNameDto);
			}
		}

		return codeNameDtoList;
	}

	/**
	 * 转换成代码代码类型
	 * @param Collection
	 * @return Collection
	 */
	public Collection itemKindToCodeDto(Collection collection)	throws Exception {
		Iterator iterator = null;
		PrpDcodeDto prpDcodeDto = null;
		CodeNameDto codeNameDto = null;
		Collection codeNameDtoList = new ArrayList();

		if (collection != null) {
			iterator = collection.iterator();

			while (iterator.hasNext()) {
				prpDcodeDto = (PrpDcodeDto) iterator.next();
				codeNameDto = new CodeNameDto();
				// Item kinds are read from the code table, so this mapping matches the
				// endorsement-type one.
				codeNameDto.setCodeCode(prpDcodeDto.getCodeCode());
				codeNameDto.setCodeName(prpDcodeDto.getCodeCName());
				codeNameDtoList.add(codeNameDto);
			}
		}

		return codeNameDtoList;
	}

	/**
	 * 转换成代码代码类型
	 * @param Collection
	 * @return Collection
	 */
	public Collection accItemToCodeDto(Collection collection)	throws Exception {
		Iterator iterator = null;
		PrpDAccItemDto prpDAccItemDto = null;
		CodeNameDto codeNameDto = null;
		Collection codeNameDtoList = new ArrayList();

		if (collection != null) {
			iterator = collection.iterator();

			while (iterator.hasNext()) {
				prpDAccItemDto = (PrpDAccItemDto) iterator.next();
				codeNameDto = new CodeNameDto();
				// The accounting item code becomes the code, and PositiveCName becomes the display
				// name.
				codeNameDto.setCodeCode(prpDAccItemDto.getAccItemCode());
				codeNameDto.setCodeName(prpDAccItemDto.getPositiveCName());
				codeNameDtoList.add(codeNameDto);
			}
		}

		return codeNameDtoList;
	}

	/**
	 * 转换成代码代码类型
	 * @param Collection
	 * @return Collection
	 */
	public Collection currencyCodeToCodeDto(Collection collection)	throws Exception {
		Iterator iterator = null;
		PrpDcurrencyDto prpDcurrencyDto = null;
		CodeNameDto codeNameDto = null;
		Collection codeNameDtoList = new ArrayList();

		if (collection != null) {
			iterator = collection.iterator();

			while (iterator.hasNext()) {
				prpDcurrencyDto = (PrpDcurrencyDto) iterator.next();
				codeNameDto = new CodeNameDto();
				// Maps currency code and Chinese currency name.
				codeNameDto.setCodeCode(prpDcurrencyDto.getCurrencyCode());
				codeNameDto.setCodeName(prpDcurrencyDto.getCurrencyCName());
				codeNameDtoList.add(codeNameDto);
			}
		}

		return codeNameDtoList;
	}

	/**
	 * 转换成代码代码类型
	 * @param Collection
	 * @return Collection
	 */
	public Collection kindCodeToCodeDto(Collection collection)	throws Exception {
		Iterator iterator = null;
		PrpDkindDto prpDkindDto = null;
		CodeNameDto codeNameDto = null;
		Collection codeNameDtoList = new ArrayList();

		if (collection != null) {
			iterator = collection.iterator();

			while (iterator.hasNext()) {
				prpDkindDto = (PrpDkindDto) iterator.next();
				codeNameDto = new CodeNameDto();
				codeNameDto.setCodeCode(prpDkindDto.getKindCode());
				codeNameDto.setCodeName(prpDkindDto.getKindCName());
				// Only the first character of calculateFlag is kept; "YN" becomes "Y". A null flag
				// throws NullPointerException and an empty one throws
				// StringIndexOutOfBoundsException, which abort the whole list.
				codeNameDto.setCalculateFlag(prpDkindDto.getCalculateFlag().substring(0,1));
				codeNameDtoList.add(codeNameDto);
			}
		}

		return codeNameDtoList;
	}

	/**
	 * 转换成代码代码类型
	 * @param Collection
	 * @return Collection
	 */
	public Collection clauseCodeToCodeDto(Collection collection) throws Exception {
		Iterator iterator = null;
		PrpDclauseDto prpDclauseDto = null;
		CodeNameDto codeNameDto = null;
		Collection codeNameDtoList = new ArrayList();

		if (collection != null) {
			iterator = collection.iterator();

			while (iterator.hasNext()) {
				prpDclauseDto = (PrpDclauseDto) iterator.next();
				codeNameDto = new CodeNameDto();
				// Clause rows give the clause code and clause name.
				codeNameDto.setCodeCode(prpDclauseDto.getClauseCode());
				codeNameDto.setCodeName(prpDclauseDto.getClauseName());
				codeNameDtoList.add(codeNameDto);
			}
		}

		return codeNameDtoList;
	}

	/**
	 * 转换成代码代码类型
	 * @param Collection
	 * @return Collection
	 */
	public Collection planeCodeToCodeDto(Collection collection)	throws Exception {
		Iterator iterator = null;
		PrpDPlaneDto prpDPlaneDto = null;
		CodeNameDto codeNameDto = null;
		Collection codeNameDtoList = new ArrayList();

		if (collection != null) {
			iterator = collection.iterator();

			while (iterator.hasNext()) {
				prpDPlaneDto = (PrpDPlaneDto) iterator.next();
				codeNameDto = new CodeNameDto();
				// The plane type serves as the code and the fleet name as the display name, which
				// matches the columns genQueryConditions searches.
				codeNameDto.setCodeCode(prpDPlaneDto.getPlaneType());
				codeNameDto.setCodeName(prpDPlaneDto.getFleetName());
				codeNameDtoList.add(codeNameDto);
			}
		}

		return codeNameDtoList;
	}

	/**
	 * 转换成代码代码类型
	 * @param Collection
	 * @return Collection
	 */
	public Collection itemCodeToCodeDto(Collection collection) throws Exception {
		Iterator iterator = null;
		PrpDitemDto prpDItemDto = null;
		CodeNameDto codeNameDto = null;
		Collection codeNameDtoList = new ArrayList();

		if (collection != null) {
			iterator = collection.iterator();

			while (iterator.hasNext()) {
				prpDItemDto = (PrpDitemDto) iterator.next();
				codeNameDto = new CodeNameDto();
				// Maps item code and Chinese item name.
				codeNameDto.setCodeCode(prpDItemDto.getItemCode());
				codeNameDto.setCodeName(prpDItemDto.getItemCName());
				codeNameDtoList.add(codeNameDto);
			}
		}

		return codeNameDtoList;
	}

	/**
	 * 转换成代码代码类型
	 * @param Collection
	 * @return Collection
	 */
	public Collection treatyCodeToCodeDto(Collection collection) throws Exception {
		Iterator iterator = null;
		FhTreatyDto fhTreatyDto = null;
		CodeNameDto codeNameDto = null;
		Collection codeNameDtoList = new ArrayList();

		if (collection != null) {
			iterator = collection.iterator();

			while (iterator.hasNext()) {
				fhTreatyDto = (FhTreatyDto) iterator.next();
				codeNameDto = new CodeNameDto();
				// Used for TreatyNo: treatyNo as the code and treatyName as the label.
				codeNameDto.setCodeCode(fhTreatyDto.getTreatyNo());
				codeNameDto.setCodeName(fhTreatyDto.getTreatyName());
				codeNameDtoList.add(codeNameDto);
			}
		}

		return codeNameDtoList;
	}
	
	/**
	 * 转换成代码代码类型
	 * @param Collection
	 * @return Collection
	 */
	public Collection coinsTreatyNooCodeDto(Collection collection) throws Exception {
		Iterator iterator = null;
		FhCoinsTreatyDto fhCoinsTreatyDto = null;
		CodeNameDto codeNameDto = null;
		Collection codeNameDtoList = new ArrayList();

		if (collection != null) {
			iterator = collection.iterator();

			while (iterator.hasNext()) {
				fhCoinsTreatyDto = (FhCoinsTreatyDto) iterator.next();
				codeNameDto = new CodeNameDto();
				// Coinsurance treaties map the same two fields from FhCoinsTreatyDto.
				codeNameDto.setCodeCode(fhCoinsTreatyDto.getTreatyNo());
				codeNameDto.setCodeName(fhCoinsTreatyDto.getTreatyName());
				codeNameDtoList.add(codeNameDto);
			}
		}

		return codeNameDtoList;
	}

	/**
	 * Shared by XTreatyNo, XTreatyNo1, HTreatyInNo and XTreatyInNo; all must return FhXTreatyDto,
	 * whose treatyCode becomes the code.
	 */
	public Collection xTreatyCodeToCodeDto(Collection collection) throws Exception {
		Iterator iterator = null;
		FhXTreatyDto fhXTreatyDto = null;
		CodeNameDto codeNameDto = null;
		Collection codeNameDtoList = new ArrayList();

		if (collection != null) {
			iterator = collection.iterator();

			while (iterator.hasNext()) {
				fhXTreatyDto = (FhXTreatyDto) iterator.next();
				codeNameDto = new CodeNameDto();
				codeNameDto.setCodeCode(fhXTreatyDto.getTreatyCode());
				codeNameDto.setCodeName(fhXTreatyDto.getTreatyName());
				codeNameDtoList.add(codeNameDto);
			}
		}

		return codeNameDtoList;
	}

	/**
	 * 转换成代码代码类型
	 * @param Collection
	 * @return Collection
	 */
	public Collection codeCodeToCodeDto(Collection collection)	throws Exception {
		Iterator iterator = null;
		PrpDcodeDto prpDcodeDto = null;
		CodeNameDto codeNameDto = null;
		Collection codeNameDtoList = new ArrayList();

		if (collection != null) {
			iterator = collection.iterator();

			while (iterator.hasNext()) {
				prpDcodeDto = (PrpDcodeDto) iterator.next();
				codeNameDto = new CodeNameDto();
				// Used for every generic code-table type; only the code and the Chinese name are
				// copied.
				codeNameDto.setCodeCode(prpDcodeDto.getCodeCode());
				codeNameDto.setCodeName(prpDcodeDto.getCodeCName());
				codeNameDtoList.add(codeNameDto);
			}
		}

		return codeNameDtoList;
	}
	
	/**
	 * Same mapping as codeCodeToCodeDto, but for FreportCodeDto rows returned for AreaCodeE.
	 */
	public Collection codeCodeToCodeDtoE(Collection collection)	throws Exception {
		Iterator iterator = null;
		FreportCodeDto prpDcodeDto = null;
		CodeNameDto codeNameDto = null;
		Collection codeNameDtoList = new ArrayList();

		if (collection != null) {
			iterator = collection.iterator();

			while (iterator.hasNext()) {
				prpDcodeDto = (FreportCodeDto) iterator.next();
				codeNameDto = new CodeNameDto();
				codeNameDto.setCodeCode(prpDcodeDto.getCodeCode());
				codeNameDto.setCodeName(prpDcodeDto.getCodeCName());
				codeNameDtoList.add(codeNameDto);
			}
		}

		return codeNameDtoList;
	}
	
	/**
	 * 报表任务代码转换
	 * @param Collection
	 * @return Collection
	 */
	public Collection reportTaskCodeToCodeDto(Collection collection)	throws Exception {
		Iterator iterator = null;
		FreportConditionDto freportConditionDto = null;
		CodeNameDto codeNameDto = null;
		Collection codeNameDtoList = new ArrayList();

		if (collection != null) {
			iterator = collection.iterator();

			while (iterator.hasNext()) {
				freportConditionDto = (FreportConditionDto) iterator.next();
				codeNameDto = new CodeNameDto();
				// Report task code and task name become the code and the label.
				codeNameDto.setCodeCode(freportConditionDto.getTaskCode());
				codeNameDto.setCodeName(freportConditionDto.getTaskName());
				
				codeNameDtoList.add(codeNameDto);
			}
		}

		return codeNameDtoList;
	}	

	 /**
	 * 根据条件查询代码对应的明细信息
	 * @param codeType
	 * @param conditions
	 * @return
	 * @throws Exception
	 */
	public Collection  findByConditions(String codeType, String conditions,int pageNo,int rowsPerPage)
	                                          throws Exception {
		// conditions is passed unchanged, with no escaping or ordering added, and the raw DTOs are
		// returned with no CodeNameDto conversion; paging comes from the caller and the module
		// name is "insutil".
		ReinsCodeFindByConditionsCommand reinsCodeFindByConditionsCommand = new ReinsCodeFindByConditionsCommand(
				codeType, conditions,pageNo,rowsPerPage,"insutil");

		return (Collection)reinsCodeFindByConditionsCommand.execute();
	}
	
	/**
	 * 根据条件查询在code表中存在的代码类型代码对应的明细信息的数目
	 * @param codeType
	 * @param conditions
	 * @return
	 * @throws Exception
	 */
	public int getRowsCount(String codeType ,String conditions) throws Exception{
		
		CodeGetCountUtilityCommand codeGetCountUtilityCommand = new CodeGetCountUtilityCommand(codeType,conditions);
		// The command result is cast to Integer and unboxed on return, so a null count throws
		// NullPointerException.
		Integer intObject =(Integer)codeGetCountUtilityCommand.execute();
		return intObject; 
	}

	/**
	 * 险别信息转换为回退险别信息
	 * @param
	 * @return
	 * @throws Exception
	 */
	public Collection kindCodeToCodeDtoRollBack(Collection collection)
			throws Exception {
		Iterator iterator = null;
		PrpCitemkindReinsInDto prpCitemkindReinsInDto = null;
		RollBackItemKindDto rollBackItemKindDto = null;
		Collection rollBackItemKindDtoList = new ArrayList();
		if (collection != null) {
			iterator = collection.iterator();
			while (iterator.hasNext()) {
				prpCitemkindReinsInDto = (PrpCitemkindReinsInDto) iterator.next();
				rollBackItemKindDto = new RollBackItemKindDto();
				// Kind code, kind name and amount are copied into a roll-back item-kind DTO, so
				// this method returns a different element type than the other converters.
				rollBackItemKindDto.setItemKindCode(prpCitemkindReinsInDto.getKindCode());
				rollBackItemKindDto.setItemKindName(prpCitemkindReinsInDto.getKindName());
				rollBackItemKindDto.setItemKindAmount(prpCitemkindReinsInDto.getAmount());
				rollBackItemKindDtoList.add(rollBackItemKindDto);
			}
		}
		return rollBackItemKindDtoList;
	}

	public Collection riskCategoryCodeToCodeDto(Collection collection) throws Exception {
		Iterator iterator = null;
		FhRiskCategoryDto riskCategoryDto = null;
		CodeNameDto codeNameDto = null;
		Collection codeNameDtoList = new ArrayList();

		if (collection != null) {
			iterator = collection.iterator();

			while (iterator.hasNext()) {
				riskCategoryDto = (FhRiskCategoryDto) iterator.next();
				codeNameDto = new CodeNameDto();
				// Maps risk category code and name from FhRiskCategoryDto.
				codeNameDto.setCodeCode(riskCategoryDto.getRiskCategoryCode());
				codeNameDto.setCodeName(riskCategoryDto.getRiskCategoryName());
				codeNameDtoList.add(codeNameDto);
			}
		}

		return codeNameDtoList;
	}
	
	/** 
	* @Title: fhtreatyToDto 
	* @Description: 转分保协议转换成CodeNameDto
	* @param collection
	* @return
	*/
	public Collection fhtreatyToDto(Collection collection) {
		Collection fhtreatyDtos= new ArrayList();
		FhTreatyDto fhTreatyDto = null;
		CodeNameDto codeNameDto = null;
		// The size check only avoids an empty iteration; null or empty input gives an empty list.
		// Unlike the other converters, this one declares no checked exception.
		if (collection != null && collection.size() > 0) {
			Iterator iterator = collection.iterator();
			while (iterator.hasNext()) {
				fhTreatyDto = (FhTreatyDto) iterator.next();
				codeNameDto = new CodeNameDto();
				codeNameDto.setCodeCode(fhTreatyDto.getTreatyNo());
				codeNameDto.setCodeName(fhTreatyDto.getTreatyFormalName());
				fhtreatyDtos.add(codeNameDto);
			}
		}
		return fhtreatyDtos;
	}

	/**
	 *条件查询
	 * @param codeType
	 * @param codeValue
	 * @param inputType
	 * @param riskCode
	 * @param classcode
	 * @param other
	 * @return
	 * @throws Exception
	 */
	public Collection codeQueryKindCodeRollBack(String codeType, String codeValue,
			String inputType, String riskCode, String classcode, String other)
			throws Exception {
		// Special entry point for KindCodeRollBack. The caller's other string becomes the whole
		// condition, and riskCode, classcode, codeValue and inputType do not affect it.
		Collection collection = null;
		String conditions = genQueryKindCodeRollBackConditions(codeType, codeValue,
				inputType, riskCode, classcode, other);
		ReinsCodeFindByConditionsCommand reinsCodeFindByConditionsCommand = new ReinsCodeFindByConditionsCommand(
				codeType, conditions, 0, 0, "reinsutility");
		collection = (Collection) reinsCodeFindByConditionsCommand.execute();
		if (codeType.equals("KindCodeRollBack")) {
			return kindCodeToCodeDtoRollBack(collection);
		} else {
			// Any other codeType still runs the query, then returns null.
			return null;
		}
	}
	
	public String genQueryKindCodeRollBackConditions(String codeType,
			String codeValue, String inputType, String riskCode,
			String classCode, String other) throws Exception {
		String conditions = "";
		if (codeType.equals("KindCodeRollBack")) {
			// other is returned verbatim with no quote escaping; every other codeType yields an
			// empty condition.
			conditions = other;
		}
		return conditions;
	}
}
