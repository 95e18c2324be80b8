/*
 * Prepares the data for printing reinsurance account statements in Chinese and English. Each
 * prepare method takes an FzAccDto account header and an open DBManager, reads treaty, facultative
 * re-policy, endorsement, claim and code tables, writes display text, dates and amounts back into
 * that same FzAccDto, and returns it in an AccPrintDto with item and reinsurer lists. Treaty
 * accounts go through prepareAccPrintTreatyB, prepareAccPrintTreatyR and prepareAccCashPrint.
 * Facultative accounts go through prepareAccPrintFacB or prepareAccPrintFacR, which dispatch on
 * AccKind P, E or C to a policy, endorsement or claim helper and then add company, reinsurer and
 * class names to the header that helper returns. Several steps append to existing header fields,
 * so a header should pass through a prepare method only once. The lookup helpers at the end
 * resolve risk, company and policy names, currency flags and period labels.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.claim.bl.action.domain.BLPrpLclaimAction;
import com.sylarix.claim.dto.domain.PrpLclaimDto;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzItem;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDclassAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcodeAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDriskAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDclassDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcodeDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDriskDto;
import com.sylarix.reins.out.bl.action.domain.BLFcoFacAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoRecoinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoRepolicyAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoRetotAction;
import com.sylarix.reins.out.bl.action.domain.BLFloRetotAction;
import com.sylarix.reins.out.bl.action.domain.BLFloShareAction;
import com.sylarix.reins.out.bl.action.domain.BLFpoFacAction;
import com.sylarix.reins.out.bl.action.domain.BLFpoReendorAction;
import com.sylarix.reins.out.bl.action.domain.BLFpoRetotAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanMainAction;
import com.sylarix.reins.out.dto.custom.AccPrintDto;
import com.sylarix.reins.out.dto.custom.ColResultDto;
import com.sylarix.reins.out.dto.domain.FcoFacDto;
import com.sylarix.reins.out.dto.domain.FcoRecoinsDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FcoRetotDto;
import com.sylarix.reins.out.dto.domain.FhReinsDto;
import com.sylarix.reins.out.dto.domain.FhSectionReinsDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FloPayDto;
import com.sylarix.reins.out.dto.domain.FloRepayDto;
import com.sylarix.reins.out.dto.domain.FloRetotDto;
import com.sylarix.reins.out.dto.domain.FloShareDto;
import com.sylarix.reins.out.dto.domain.FpoFacDto;
import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.reins.out.dto.domain.FpoRetotDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoFac;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoRepolicy;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoRetot;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhReins;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhSectionReins;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhTreaty;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloRepay;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoFac;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoReendor;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoRetot;
import com.sylarix.reins.utility.bl.action.domain.BLPrpDAccItemAction;
import com.sylarix.reins.utility.bl.action.domain.BLPrpDReinsAction;
import com.sylarix.reins.utility.dto.domain.PrpDAccItemDto;
import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Holds no fields, so one instance can serve any number of calls. Every method creates its own BL
 * and DB helper objects for each lookup and reaches the database only through the DBManager it is
 * given.
 */
public class BLAccPrintAction {

	public BLAccPrintAction() {
	}

	/**
	 * Doubles each single quote so that a key can sit between quotes in the hand-built condition
	 * strings below. For example ab'c becomes ab''c. A null argument is returned as null.
	 */
	private static String escapeSqlValue(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/*******************************************************************************
	 * 合约的中文打印方法，准备帐单打印数据
	 ******************************************************************************/
	public AccPrintDto prepareAccPrintTreatyB(FzAccDto fzAccDto, DBManager dbManager) throws SQLException, Exception {

		// Builds the Chinese treaty statement in a fixed order: grouped item rows, company name,
		// treaty name, class name with an optional earthquake suffix, period text and end date by
		// AccKind, earthquake label, account date, then a Chinese print name for each item. The
		// FzAccDto argument is changed in place and is also the header placed in the returned
		// AccPrintDto.
		AccPrintDto accPrintDto = null ;
		accPrintDto= new AccPrintDto();
		ColResultDto colResultDto = null;
		FzItemDto fzItemDto = null;

		PrpDcompanyDto prpDcompanyDto = null;  //公司信息
		PrpDAccItemDto prpDAccItemDto = null;  //中文打印条目
		PrpDclassDto prpDclassDto = null;
		FhTreatyDto fhTreatyDto = null;

		Collection fzItemDtoList = null;
		Collection prpDAccItemDtoList = null;

		String accNo = "";
		String accKind = "";
		String accType = "";
		String conditions = " AccNo = '"+accNo+"'";

		Iterator iterator = null;

		/*取得立帐号*/
		accNo = fzAccDto.getAccNo();
		/*根据立帐号查询出所有子险种的立帐内容*/
		conditions = " AccNo = '"+escapeSqlValue(accNo)+"' group by accno , itemcode , flag order by min(itemno)  ";
		// The grouping by account, item code and flag, ordered by the smallest ItemNo in each
		// group, yields one row per item code and flag, listed in the order the items were first
		// entered.
		fzItemDtoList = new DBFzItem(dbManager).findByConditionsExistsFloat(conditions);

		// Only a null result aborts, with error -9005. An empty list passes, and the item-naming
		// loop further down then does nothing.
		if (fzItemDtoList==null) throw new UserException(-98,-9005,getClass().getName()+".prepareAccPrintTreatyB("+accNo+")");

		/*根据公司代码查询出公司信息*/
		prpDcompanyDto = new BLPrpDcompanyAction().findByPrimaryKey(dbManager,fzAccDto.getComCode());
		// The company is optional. When no company row exists, ComName keeps whatever value the
		// caller set.
		if (prpDcompanyDto!=null)
			fzAccDto.setComName(prpDcompanyDto.getComCName());

		/* According to treatyno , find information of treaty */
		fhTreatyDto = new DBFhTreaty(dbManager).findByPrimaryKey(fzAccDto.getTreatyNo());
		// A missing treaty is fatal (-12001), because the treaty name, its RefNo and the class
		// naming below all read from this row.
		if (fhTreatyDto==null) throw new UserException(-98,-12001,getClass().getName()+".prepareAccPrintTreatyB("+accNo+")");

		// The treaty is shown as name plus reference number in parentheses. For example, name X
		// with RefNo R1 gives "X(R1)".
		fzAccDto.setTreatyName(fhTreatyDto.getTreatyName()+"("+fhTreatyDto.getRefNo()+")");

		/*根据险类代码查询出险类信息*/
		prpDclassDto = new BLPrpDclassAction().findByPrimaryKey(dbManager,fzAccDto.getClassCode());
		if (prpDclassDto!=null)
		{
			// Flag character at index 6 equal to "1", together with class 01, selects the
			// earthquake suffix. Flag must be at least seven characters long, or substring throws
			// StringIndexOutOfBoundsException. The same test is repeated further down to set the
			// earthquake exposure label.
			if(fzAccDto.getFlag().substring(6,7).equals("1")&&fzAccDto.getClassCode().equals("01"))
			{
				accType = "－－地震";


			}
			// For classes 01, 07, 08 and 15 to 19, the printed class name is the treaty RefNo
			// instead of the class table name. Either way the earthquake suffix is appended. This
			// block runs only when the class row exists, so an unknown class code leaves ClassName
			// untouched, even for the listed codes.
			if (fzAccDto.getClassCode().equals("07")||fzAccDto.getClassCode().equals("08")
					||fzAccDto.getClassCode().equals("01")||fzAccDto.getClassCode().equals("15")
					||fzAccDto.getClassCode().equals("16")||fzAccDto.getClassCode().equals("17")
					||fzAccDto.getClassCode().equals("18")||fzAccDto.getClassCode().equals("19"))

				fzAccDto.setClassName(fhTreatyDto.getRefNo()+accType);
			else
				fzAccDto.setClassName(prpDclassDto.getClassName()+accType);
		}

		/*根据立帐种类判断取各种信息*/
		if (fzAccDto.getAccKind().equals("M"))
		{
			// Kind M is a cash-claim account. Its period gets a cash marker, its remarks are
			// prefixed with insured name and damage date, and its end date is built from the first
			// ten characters of the current time's text. These appends are unconditional, so a
			// second pass over the same header repeats them.
			fzAccDto.setAccPeriod(fzAccDto.getAccPeriod()+"(现金赔款)");
			fzAccDto.setRemarks("现金赔款  "+fzAccDto.getInsuredName()+" 出险日期:"+fzAccDto.getDamageDate()+"  "+fzAccDto.getRemarks());
			fzAccDto.setEndDate(new DateTime(new DateTime().current().toString().substring(0,10),13));
			fzAccDto.setOsLossName("本案未决赔款(100%合约)：");
		}
		else
		{
			fzAccDto.setOsLossName("合约未决赔款：");
			// For all other kinds, the account period code is handed to
			// BLSffAction.pChgSerialToDate, and the end date it reports becomes the statement end
			// date.
			colResultDto = new BLSffAction().pChgSerialToDate(fzAccDto.getAccPeriod());
			fzAccDto.setEndDate(colResultDto.getEndDate());
		}
		/*地震标志时设置地震保障名称*/
		if(fzAccDto.getFlag().substring(6,7).equals("1")&&fzAccDto.getClassCode().equals("01"))
		{
			fzAccDto.setEQName("合同内地震保障限额");
			fzAccDto.setSymbol("：");

		}

		// The account date uses the same first-ten-characters construction of the current time as
		// the cash end date.
		fzAccDto.setAccDate(new DateTime(new DateTime().current().toString().substring(0,10),13));
		/*动态从数据库中取出立帐条目*/
		iterator = fzItemDtoList.iterator();
		while(iterator.hasNext())
		{
			fzItemDto = (FzItemDto)iterator.next();
			// Each item code is looked up in the print-item table. Only the first matching row is
			// used, and an item with no match keeps its existing ItemName.
			conditions = " AccItemCode = '"+escapeSqlValue(fzItemDto.getItemCode())+"'";
			prpDAccItemDtoList = new BLPrpDAccItemAction().findByConditions(dbManager,conditions);
			if(prpDAccItemDtoList!=null &&prpDAccItemDtoList.size()>0)
			{
				prpDAccItemDto = (PrpDAccItemDto)prpDAccItemDtoList.iterator().next();

				// The Chinese statement takes the positive Chinese name. The English methods run
				// the same loop with getPositiveEName.
				fzItemDto.setItemName(prpDAccItemDto.getPositiveCName());

			}
		}

		// The item list stored here is the list loaded at the start, with ItemName filled in on
		// its own elements.
		accPrintDto.setFzAccDto(fzAccDto);
		accPrintDto.setFzItemDtoList(fzItemDtoList);

		return accPrintDto;

	}


	/*************************************************************
	 * 合约[分保业务（主文件－从文件－按险种）]的英文打印方法，分保业务，打印决赔责任合约和未决责任合约的准备数据
	 ************************************************************/
	public AccPrintDto prepareAccPrintTreatyR(FzAccDto fzAccDto, DBManager dbManager) throws SQLException, Exception {

		// Builds the English treaty statement in the same order as prepareAccPrintTreatyB, with
		// these differences: it names the reinsurer instead of the company, adds the treaty
		// period, adds a share string for Flag W treaties, and rescales the outstanding loss by
		// summed reinsurer shares before naming the items in English.
		AccPrintDto accPrintDto = null;
		accPrintDto = new AccPrintDto();
		ColResultDto colResultDto = null;
		FzItemDto fzItemDto = null;
		PrpDReinsDto prpDReinsDto = null;
		PrpDAccItemDto prpDAccItemDto = null;  //英文打印条目
		PrpDclassDto prpDclassDto = null;
		FhTreatyDto fhTreatyDto = null;
		FhReinsDto fhReinsDto = null;

		Collection fzItemDtoList = null;
		Collection fhReinsDtoList = null;
		Collection prpDAccItemDtoList = null;

		String accNo = "";
		String accType = "";
		String conditions = " AccNo = '"+accNo+"'";
		DateTime startDate = new DateTime();
		DateTime endDate = new DateTime();

		double sumShareRate = 0.0 ;

		Iterator iterator = null;

		/*取得立帐号*/
		accNo = fzAccDto.getAccNo();
		/*根据立帐号查询出所有子险种的立帐内容*/
		conditions = " AccNo = '"+escapeSqlValue(accNo)+"' group by accno , itemcode,flag  order by min(itemno)  ";

		// The grouping and ordering are the same as in the Chinese treaty method, so both
		// languages list the same item rows in the same order.
		fzItemDtoList = new DBFzItem(dbManager).findByConditionsExistsFloat(conditions);

		if (fzItemDtoList==null) throw new UserException(-98,-9005,getClass().getName()+".prepareAccPrintTreatyB("+accNo+")");

		/* According to reinscode , find information of reinsurer*/

		prpDReinsDto = new BLPrpDReinsAction().findByPrimaryKey(dbManager,fzAccDto.getReinsCode());
		// ReinsCode is replaced by the display string "LongName(code)". After this the header no
		// longer holds the bare code, which is why the section lookup below takes the code from
		// prpDReinsDto instead.
		if (prpDReinsDto!=null)
			fzAccDto.setReinsCode(prpDReinsDto.getLongName()+"("+fzAccDto.getReinsCode()+")");

		/* According to treatyno , find information of treaty */
		fhTreatyDto = new DBFhTreaty(dbManager).findByPrimaryKey(fzAccDto.getTreatyNo());
		if (fhTreatyDto==null) throw new UserException(-98,-12001,getClass().getName()+".prepareAccPrintTreatyR("+accNo+")");

		// The treaty name gets the same "Name(RefNo)" form as in the Chinese statement.
		fzAccDto.setTreatyName(fhTreatyDto.getTreatyName()+"("+fhTreatyDto.getRefNo()+")");
		/*查询合同起止日期*/
		startDate = fhTreatyDto.getStartDate();
		endDate = fhTreatyDto.getEndDate();
		// The period text is "From <start> To <end>", using DateTime.toString on the treaty's own
		// start and end dates.
		fzAccDto.setTreatyPeriod("From "+startDate.toString()+" To "+endDate.toString());
		// Only treaties whose Flag is "W" get a share string. It dereferences prpDReinsDto and the
		// section row without null checks, so the reinsurer and the section entry for this treaty,
		// section and belong type must exist.
		if("W".equals(fhTreatyDto.getFlag())){
			/*根据合同号查询出合同分保公司信息*/
			FhSectionReinsDto fhSectionReinsDto = new DBFhSectionReins(dbManager).findByPrimaryKey(fzAccDto.getTreatyNo(),fzAccDto.getSectionNo(),prpDReinsDto.getReinsCode(),fzAccDto.getBelongType());

			// Combines the section share and the treaty rate. For example, section share 20 and
			// treaty rate 50 print as "20% of 50% of 100%", with each number formatted by its own
			// type.
			fzAccDto.setShareRateStr(fhSectionReinsDto.getReinsShareRate()+"% of "+fhTreatyDto.getReinsRate()+"% of 100%");

		}

		/*地震标志时险类名称加地震后缀*/
		if(fzAccDto.getFlag().substring(6,7).equals("1")&&fzAccDto.getClassCode().equals("01"))
		{
			// The suffix is used only when Flag index 6 is "1" and the class is 01. It is appended
			// to the class name only; the exposure label is set separately below.
			accType = "－－EQ";
		}

		// Uses the same RefNo rule for classes 01, 07, 08 and 15 to 19 as the Chinese method. Here
		// the class table is queried only for other codes, and its English name is used. If that
		// row is missing, ClassName keeps its previous value.
		if (fzAccDto.getClassCode().equals("07")||fzAccDto.getClassCode().equals("08")
				||fzAccDto.getClassCode().equals("01")||fzAccDto.getClassCode().equals("15")
				||fzAccDto.getClassCode().equals("16")||fzAccDto.getClassCode().equals("17")
				||fzAccDto.getClassCode().equals("18")||fzAccDto.getClassCode().equals("19")){

			fzAccDto.setClassName(fhTreatyDto.getRefNo()+accType);
		}
		else
		{
			/*根据险类代码查询出险类信息*/
			prpDclassDto = new BLPrpDclassAction().findByPrimaryKey(dbManager,fzAccDto.getClassCode());
			if (prpDclassDto!=null)
				fzAccDto.setClassName(prpDclassDto.getClassEName()+accType);
		}

		/*根据立帐种类判断取各种信息*/
		if (fzAccDto.getAccKind().equals("M"))
		{
			// The cash-call kind applies the English equivalents of the Chinese cash texts. Its
			// end date again comes from the first ten characters of the current time's text.
			fzAccDto.setAccPeriod(fzAccDto.getAccPeriod()+"(Cash Call)");
			fzAccDto.setRemarks("Cash Loss "+fzAccDto.getInsuredName()+" DOL: "+fzAccDto.getDamageDate()+"  "+fzAccDto.getRemarks());
			fzAccDto.setEndDate(new DateTime(new DateTime().current().toString().substring(0,10),13));
			fzAccDto.setOsLossName("O/S Loss of the above claim(100% of Treaty) as at");			
		}
		else
		{
			fzAccDto.setOsLossName("Outstanding Losses(100% of Treaty) as at");
			// For periodic accounts the end date comes from the period code via BLSffAction, as in
			// the Chinese version.
			colResultDto = new BLSffAction().pChgSerialToDate(fzAccDto.getAccPeriod());
			fzAccDto.setEndDate(colResultDto.getEndDate());
		}
		/*地震标志时设置地震保障名称*/
		if(fzAccDto.getFlag().substring(6,7).equals("1")&&fzAccDto.getClassCode().equals("01"))
		{
			fzAccDto.setEQName("Earthquake Exposure(100% of Treaty)");


		}

		fzAccDto.setAccDate(new DateTime(new DateTime().current().toString().substring(0,10),13));
		/*根据分保合约类型判断*/

		if (fhTreatyDto.getTreatyType().equals("31"))
		{
			/*根据合约号查询出合约从文件/合约从文件注销*/

			fhReinsDtoList = new DBFhReins(dbManager).getReinsForTtyR(fhTreatyDto.getTreatyNo(),dbManager);
			// Treaty type 31 needs at least one reinsurer row from getReinsForTtyR. A null or
			// empty result aborts with -12002.
			if (fhReinsDtoList==null || fhReinsDtoList.size()==0) throw new UserException(-98,-12002,getClass().getName()+".prepareAccPrintTreatyR("+accNo+")");

			// For type 31, sumShareRate is the total ShareRate of those reinsurer rows. Every
			// other treaty type uses 100.
			sumShareRate =0.0;
			iterator = fhReinsDtoList.iterator();
			while(iterator.hasNext())
			{
				fhReinsDto = (FhReinsDto)iterator.next();
				sumShareRate = sumShareRate+fhReinsDto.getShareRate();
			}
		}
		else
			sumShareRate = 100.0;

		// Rescales the outstanding loss from the account's own ShareRate to sumShareRate. For
		// example, OsLoss 200 at ShareRate 10 with sumShareRate 100 gives 200 / 10 * 100 = 2000. A
		// ShareRate of 0 makes the double division yield Infinity, or NaN when OsLoss is also 0.
		fzAccDto.setOsLoss(fzAccDto.getOsLoss()/fzAccDto.getShareRate()*sumShareRate);

		/*动态从数据库中取出立帐条目*/
		iterator = fzItemDtoList.iterator();
		while(iterator.hasNext())
		{
			fzItemDto = (FzItemDto)iterator.next();
			conditions = " AccItemCode = '"+escapeSqlValue(fzItemDto.getItemCode())+"'";
			prpDAccItemDtoList = new BLPrpDAccItemAction().findByConditions(dbManager,conditions);
			if(prpDAccItemDtoList!=null &&prpDAccItemDtoList.size()>0)
			{
				prpDAccItemDto = (PrpDAccItemDto)prpDAccItemDtoList.iterator().next();

				// English statements print the positive English item name. Items without a
				// print-table row keep their stored name.
				fzItemDto.setItemName(prpDAccItemDto.getPositiveEName());

			}
		}

		accPrintDto.setFzAccDto(fzAccDto);

		accPrintDto.setFzItemDtoList(fzItemDtoList);

		return accPrintDto;

	}


	/*************************************************************
	   * 合约[分保业务（主文件－从文件－按险种）]的英文打印方法，分保业务，打印决赔责任合约和未决责任合约的准备数据
	   ************************************************************/
		public AccPrintDto prepareAccCashPrint(FzAccDto fzAccDto, DBManager dbManager) throws SQLException, Exception {

			// Builds the English cash statement. The steps match prepareAccPrintTreatyR up to item
			// naming, with these differences: it also stores the reinsurer long name in ReinsName,
			// builds no Flag W share string, does no outstanding-loss rescaling, and for kind M
			// leaves EndDate as the caller set it.
			AccPrintDto accPrintDto = null;
			accPrintDto = new AccPrintDto();
			ColResultDto colResultDto = null;
			FzItemDto fzItemDto = null;
			PrpDReinsDto prpDReinsDto = null;
			PrpDAccItemDto prpDAccItemDto = null;  //英文打印条目
			PrpDclassDto prpDclassDto = null;
			FhTreatyDto fhTreatyDto = null;
			FhReinsDto fhReinsDto = null;

			Collection fzItemDtoList = null;
			Collection fhReinsDtoList = null;
			Collection prpDAccItemDtoList = null;

			String accNo = "";
			String accType = "";
			String conditions = " AccNo = '"+accNo+"'";
			DateTime startDate = new DateTime();
			DateTime endDate = new DateTime();

			double sumShareRate = 0.0 ;

			Iterator iterator = null;

			/*取得立帐号*/
			accNo = fzAccDto.getAccNo();
			/*根据立帐号查询出所有子险种的立帐内容*/
			conditions = " AccNo = '"+escapeSqlValue(accNo)+"' group by accno , itemcode,flag  order by min(itemno)  ";

			fzItemDtoList = new DBFzItem(dbManager).findByConditionsExistsFloat(conditions);

			if (fzItemDtoList==null) throw new UserException(-98,-9005,getClass().getName()+".prepareAccPrintTreatyB("+accNo+")");

			/* According to reinscode , find information of reinsurer*/

			prpDReinsDto = new BLPrpDReinsAction().findByPrimaryKey(dbManager,fzAccDto.getReinsCode());
			if (prpDReinsDto!=null)
				{
					// Stores both the combined "LongName(code)" text and the plain long name, so
					// either form is available on the header.
					fzAccDto.setReinsCode(prpDReinsDto.getLongName()+"("+fzAccDto.getReinsCode()+")");
					fzAccDto.setReinsName(prpDReinsDto.getLongName());
				}

			/* According to treatyno , find information of treaty */
			fhTreatyDto = new DBFhTreaty(dbManager).findByPrimaryKey(fzAccDto.getTreatyNo());
			if (fhTreatyDto==null) throw new UserException(-98,-12001,getClass().getName()+".prepareAccPrintTreatyR("+accNo+")");

			fzAccDto.setTreatyName(fhTreatyDto.getTreatyName()+"("+fhTreatyDto.getRefNo()+")");
			/*查询合同起止日期*/
			startDate = fhTreatyDto.getStartDate();
			endDate = fhTreatyDto.getEndDate();
			fzAccDto.setTreatyPeriod("From "+startDate.toString()+" To "+endDate.toString());

			/*地震标志时险类名称加地震后缀*/
			if(fzAccDto.getFlag().substring(6,7).equals("1")&&fzAccDto.getClassCode().equals("01"))
			{
				accType = "－－EQ";
			}

			// Applies the same RefNo-versus-class-table rule and earthquake suffix as the other
			// English treaty method.
			if (fzAccDto.getClassCode().equals("07")||fzAccDto.getClassCode().equals("08")
					||fzAccDto.getClassCode().equals("01")||fzAccDto.getClassCode().equals("15")
					||fzAccDto.getClassCode().equals("16")||fzAccDto.getClassCode().equals("17")
					||fzAccDto.getClassCode().equals("18")||fzAccDto.getClassCode().equals("19")){

				fzAccDto.setClassName(fhTreatyDto.getRefNo()+accType);
			}
			else
			{
				/*根据险类代码查询出险类信息*/
				prpDclassDto = new BLPrpDclassAction().findByPrimaryKey(dbManager,fzAccDto.getClassCode());
				if (prpDclassDto!=null)
					fzAccDto.setClassName(prpDclassDto.getClassEName()+accType);
			}

			/*根据立帐种类判断取各种信息*/
			if (fzAccDto.getAccKind().equals("M"))
			{
				// Unlike the other two treaty methods, the cash-call branch does not set EndDate.
				fzAccDto.setAccPeriod(fzAccDto.getAccPeriod()+"(Cash Call)");
				fzAccDto.setRemarks("Cash Loss "+fzAccDto.getInsuredName()+" DOL: "+fzAccDto.getDamageDate()+"  "+fzAccDto.getRemarks());
				fzAccDto.setOsLossName("O/S Loss of the above claim(100% of Treaty) as at");			
			}
			else
			{
				fzAccDto.setOsLossName("Outstanding Losses(100% of Treaty) as at");
				colResultDto = new BLSffAction().pChgSerialToDate(fzAccDto.getAccPeriod());
				fzAccDto.setEndDate(colResultDto.getEndDate());
			}
			/*地震标志时设置地震保障名称*/
			if(fzAccDto.getFlag().substring(6,7).equals("1")&&fzAccDto.getClassCode().equals("01"))
			{
				fzAccDto.setEQName("Earthquake Exposure(100% of Treaty)");
			}

			// The account date again comes from the first ten characters of the current time's
			// text.
			fzAccDto.setAccDate(new DateTime(new DateTime().current().toString().substring(0,10),13));

			
			/*动态从数据库中取出立帐条目*/
			iterator = fzItemDtoList.iterator();
			while(iterator.hasNext())
			{
				fzItemDto = (FzItemDto)iterator.next();
				conditions = " AccItemCode = '"+escapeSqlValue(fzItemDto.getItemCode())+"'";
				prpDAccItemDtoList = new BLPrpDAccItemAction().findByConditions(dbManager,conditions);
				if(prpDAccItemDtoList!=null &&prpDAccItemDtoList.size()>0)
				{
					prpDAccItemDto = (PrpDAccItemDto)prpDAccItemDtoList.iterator().next();

					// Fills the English item names from the first matching print-item row.
					fzItemDto.setItemName(prpDAccItemDto.getPositiveEName());

				}
			}

			accPrintDto.setFzAccDto(fzAccDto);

			accPrintDto.setFzItemDtoList(fzItemDtoList);

			return accPrintDto;

		}
	/*********************************************************************************
	 * 临分业务(主文件・从文件)的中文打印方法，分保业务，打印决赔责任合约和未决责任合约的准备数据
	 ********************************************************************************/
	public AccPrintDto prepareAccPrintFacB(FzAccDto fzAccDto,DBManager dbManager) throws SQLException, Exception {

		// Builds the Chinese facultative statement. It loads every item row of the account without
		// grouping, settles the company, class and inner co-insurer names, copies the re-policy
		// dates, and hands off by AccKind (P policy, E endorsement, C claim) to a helper that
		// returns a new AccPrintDto. The header taken back from that helper is then labelled and
		// the items are named.
		AccPrintDto accPrintDto = null;
		accPrintDto = new AccPrintDto();
		FzItemDto fzItemDto = null;
		FloRepayDto floRepayDto = null;

		PrpDcompanyDto prpDcompanyDto = null;  //公司信息
		PrpDAccItemDto prpDAccItemDto = null;  //中文打印条目
		PrpDReinsDto prpDReinsDto = null;
		PrpDclassDto prpDclassDto = null;

		Collection fzItemDtoList = null;
		Collection prpDAccItemDtoList = null;

		String accNo = "";
		String accKind = "";
		String repayNo = "";
		String conditions = " AccNo = '"+accNo+"'";

		Iterator iterator = null;

		/*临分的，主帐信息取值方法*/
		Collection fcoFacDtoList = null;
		Collection fpoFacDtoList = null ;
		Collection floShareList = null;

		 accNo = fzAccDto.getAccNo() ;
		/*根据立帐号查询出所有子险种的立帐内容*/
		conditions = " AccNo = '"+escapeSqlValue(accNo)+"'";
     
		// Unlike the treaty methods there is no grouping, so each stored item row of the account
		// is listed as it is.
		fzItemDtoList = new DBFzItem(dbManager).findByConditions(conditions);
		if (fzItemDtoList==null) throw new UserException(-98,-9005,getClass().getName()+".prepareAccPrintFacB("+accNo+")");


		// A non-empty ComName from the caller just gets "(code)" appended. Otherwise the company
		// table is tried first and the reinsurer table second, both keyed by ComCode, with the
		// reinsurer's short name as the fallback. If neither table has a row, ComName is left
		// unchanged.
		if (!(fzAccDto.getComName()==null || fzAccDto.getComName().equals(""))) {
			fzAccDto.setComName(fzAccDto.getComName()+"("+fzAccDto.getComCode()+")");
		} 
		else{
			//根据公司代码查询出公司信息
			prpDcompanyDto = new BLPrpDcompanyAction().findByPrimaryKey(dbManager,fzAccDto.getComCode());			
			if (prpDcompanyDto!=null) {
				fzAccDto.setComName(prpDcompanyDto.getComCName()+"("+fzAccDto.getComCode()+")");				 
			}
			else{
				prpDReinsDto = new BLPrpDReinsAction().findByPrimaryKey(dbManager,fzAccDto.getComCode());
				if (null != prpDReinsDto) {
					fzAccDto.setComName(prpDReinsDto.getShortName()+"("+fzAccDto.getComCode()+")");
				} 
			}
		}
		
		
		/*根据险类代码查询出险类信息*/
		prpDclassDto = new BLPrpDclassAction().findByPrimaryKey(dbManager,fzAccDto.getClassCode());
		if (prpDclassDto!=null)
		{		    		
			// Takes the Chinese class name when the class exists. Next, the inner co-insurer name
			// is set from getInnerPayName; it is empty when the re-policy's company matches the
			// account company.
			fzAccDto.setClassName(prpDclassDto.getClassName());
		}
		/*得到内部共保公司名称*/
		fzAccDto.setInnerPayName(this.getInnerPayName(fzAccDto.getRepolicyNo(), fzAccDto.getComCode(), dbManager));

		/*取分保保单的起止日期*/
		String repolicyNo = fzAccDto.getRepolicyNo();

		// Start and end dates come from the re-policy. The row is dereferenced without a null
		// check, so RepolicyNo must name an existing re-policy.
		BLFcoRepolicyAction blFcoRepolicyAction=new BLFcoRepolicyAction();
		FcoRepolicyDto fcoRepolicyDto = blFcoRepolicyAction.findByPrimaryKey(dbManager,repolicyNo);

		fzAccDto.setStartDate(fcoRepolicyDto.getStartDate());
		fzAccDto.setEndDate(fcoRepolicyDto.getEndDate());		
		
		// A kind other than P, E or C skips all three branches. It keeps the AccPrintDto created
		// at the start and gets no kind label.
		accKind = fzAccDto.getAccKind();
        /*保单分保处理*/
		if (accKind.equals("P"))
		{
          		
				// The policy helper returns a fresh AccPrintDto that carries the fac or
				// endorsement reinsurer list and the header it filled. Work continues on that
				// header and result.
				accPrintDto = prepareAccPrintFacBPolicy(fzAccDto, dbManager);			

				fzAccDto = accPrintDto.getFzAccDto();

				fzAccDto.setAccKindName("保单号");
				// DrcertifyNo receives every original policy number of the re-policy, joined with
				// "/".
				fzAccDto.setDrcertifyNo(this.getPolicyNoByRepolicyNo(fzAccDto.getRepolicyNo(),dbManager));

				// The plan detail text is appended to existing remarks on a new line, or stands
				// alone when remarks are empty. Remarks must not be null at this point.
				if (fzAccDto.getRemarks().equals(""))
				fzAccDto.setRemarks(new BLFzPlanMainAction().getPlanDetailB(accNo,dbManager));
				else 
					fzAccDto.setRemarks(fzAccDto.getRemarks()+"\n"+new BLFzPlanMainAction().getPlanDetailB(accNo,dbManager));
			


		}else if (accKind.equals("E"))	 //批改处理
		{
			
				accPrintDto = prepareAccPrintFacBEndor(fzAccDto, dbManager);	

				fzAccDto = accPrintDto.getFzAccDto();

				fzAccDto.setAccKindName("批单号");
				
		

		}else if (accKind.equals("C")) //理赔处理
		{   

			fzAccDto.setAccKindName("立案号");
			repayNo = fzAccDto.getRecertifyNo();			
			// For claims, RecertifyNo holds the repay number. If no repay row exists, the claim
			// helper is skipped and only the kind label is set.
			floRepayDto =new DBFloRepay(dbManager).findByPrimaryKey(repayNo);
			
			if ( floRepayDto != null ){	
		           accPrintDto = prepareAccPrintFacBPay(fzAccDto,  dbManager);		   
				   fzAccDto = accPrintDto.getFzAccDto();
		
				   // After the helper runs, RecertifyNo becomes "<repolicyNo>/<repayNo>", for
				   // example RP1 and RY2 give "RP1/RY2". PolicyNo is taken from the repay row.
				   fzAccDto.setRecertifyNo(floRepayDto.getRepolicyNo()+"/"+repayNo);
				   fzAccDto.setPolicyNo(floRepayDto.getPolicyNo());
			}
		}


		// The account date is stamped after the branch, so it is set for every kind.
		fzAccDto.setAccDate(new DateTime(new DateTime().current().toString().substring(0,10),13));

		/*动态从数据库中取出立帐条目*/
		iterator = fzItemDtoList.iterator();
		while(iterator.hasNext())
		{
			fzItemDto = (FzItemDto)iterator.next();
			conditions = " AccItemCode = '"+escapeSqlValue(fzItemDto.getItemCode())+"'";
			prpDAccItemDtoList = new BLPrpDAccItemAction().findByConditions(dbManager,conditions);
			if(prpDAccItemDtoList!=null &&prpDAccItemDtoList.size()>0)
			{
				prpDAccItemDto = (PrpDAccItemDto)prpDAccItemDtoList.iterator().next();

				fzItemDto.setItemName(prpDAccItemDto.getPositiveCName());

			}
		}

		// The header goes into whichever AccPrintDto the branch produced. Any reinsurer lists the
		// helper stored stay alongside the item list.
		accPrintDto.setFzAccDto(fzAccDto);

		accPrintDto.setFzItemDtoList(fzItemDtoList);


		return accPrintDto;

	}

	/**************************************************
	 * 合约[分保业务（主文件－从文件－按险种）]的中文打印方法，
	 * 分保业务，打印决赔责任合约和未决责任合约的主文件业务信息
	 *************************************************/
	public AccPrintDto prepareAccPrintFacBPolicy(FzAccDto fzAccDto, DBManager dbManager)throws SQLException, Exception {
		
		// Fills amount, premium and coinsurance flag for a facultative policy account, and lists
		// its reinsurers. When the re-policy has endorsements, these come from its lowest-numbered
		// underwritten endorsement. Otherwise they come from the re-policy and its own fac rows.
		AccPrintDto accPrintDto = null;
		accPrintDto = new AccPrintDto();
		String conditions = "";

         String repolicyNo;

		Collection fcoFacDtoList = null;
		Collection fpoFacDtoList = null ;
		Iterator iterator = null;
		repolicyNo = fzAccDto.getRepolicyNo();

        BLFcoRepolicyAction blFcoRepolicyAction=new BLFcoRepolicyAction();
		FcoRepolicyDto fcoRepolicyDto = blFcoRepolicyAction.findByPrimaryKey(dbManager,repolicyNo);                
		
         // Adds up the ShareRate of co-insurance rows with CoinsType '1' and stores the total as
         // the header's ShareRate; for example, rates 30 and 20 give 50. With no such rows,
         // ShareRate keeps the caller's value. The endorsement and claim helpers repeat this
         // block.
         conditions = " RepolicyNo='"+escapeSqlValue(fcoRepolicyDto.getRepolicyNo())+"' and  CoinsType ='1'";
		 Collection fcoRecoinsDtoList = new BLFcoRecoinsAction().findByConditions(dbManager,conditions);
		 if(fcoRecoinsDtoList.size()>0){
		  iterator = fcoRecoinsDtoList.iterator();
		  double sumRate = 0;
		  while(iterator.hasNext()){
			  FcoRecoinsDto fcoRecoinsDto = (FcoRecoinsDto)iterator.next();
			  sumRate+=fcoRecoinsDto.getShareRate();
		  }
		  fzAccDto.setShareRate(sumRate);
		 }

		/*如果Times不等于0，说明有批改，从批改提取临分信息，反之，从主单提取*/
		if (fcoRepolicyDto.getEndorTimes() != 0) {
		    
			// Ordered by EndorTimes ascending, so iterator().next() takes the earliest
			// underwritten endorsement. If none qualifies, next() throws NoSuchElementException.
			conditions = " RepolicyNo='"+escapeSqlValue(fcoRepolicyDto.getRepolicyNo())+"' and UnderWriteFlag='1' order by EndorTimes";
			//得到投保单对应的符合条件的批单
			 FpoReendorDto fpoReendorDto = (FpoReendorDto)(new BLFpoReendorAction().findByConditions(dbManager, conditions).iterator().next());
			
			fzAccDto.setAmount(fpoReendorDto.getAmount());
			fzAccDto.setPremium(fpoReendorDto.getPremium());
			fzAccDto.setCoinsFlag(fpoReendorDto.getCoinsFlag());
			
			// Only committed fac rows (CommitFlag '1') of that endorsement are listed.
			fpoFacDtoList = new BLFpoFacAction().findByConditions(dbManager, " ReendorNo = '"+escapeSqlValue(fpoReendorDto.getReendorNo())+"'"+" and CommitFlag='1'");
			//判断是否存在重复的分入公司
			if(1 < fpoFacDtoList.size()){
				Collection removeDtoList = new ArrayList();
				iterator = fpoFacDtoList.iterator();
				FpoFacDto fpoFacDto1 = null;
				FpoFacDto fpoFacDto = (FpoFacDto)iterator.next();
				while(iterator.hasNext()){
					fpoFacDto1 = (FpoFacDto)iterator.next();
					//与前一条分入公司相同时合并份额
					if(fpoFacDto.getReinsName().equals(fpoFacDto1.getReinsName())){
						fpoFacDto.setSignedLine(fpoFacDto.getSignedLine() + fpoFacDto1.getSignedLine());
						removeDtoList.add(fpoFacDto1);
					}
					else{
						fpoFacDto = fpoFacDto1;
					}
				}
				fpoFacDtoList.removeAll(removeDtoList); //去掉重复的分入公司记录
			}
	
			accPrintDto.setFpoFacDtoList(fpoFacDtoList);

		} else {
			
          
			// Without endorsements, the re-policy's own totals and its committed fac rows are
			// used, with the same neighbour merge.
			fzAccDto.setAmount(fcoRepolicyDto.getAmount());
			fzAccDto.setPremium(fcoRepolicyDto.getPremium());
			fzAccDto.setCoinsFlag(fcoRepolicyDto.getCoinsFlag());
			conditions = " repolicyNo = '"+escapeSqlValue(repolicyNo)+"'"+" and CommitFlag='1'";
			fcoFacDtoList = new BLFcoFacAction().findByConditions(dbManager, conditions);
			//判断是否存在重复的分入公司
			if(1 < fcoFacDtoList.size()){
				Collection removeDtoList = new ArrayList();
				iterator = fcoFacDtoList.iterator();
				FcoFacDto fcoFacDto1 = null;
				FcoFacDto fcoFacDto = (FcoFacDto)iterator.next();
				while(iterator.hasNext()){
					fcoFacDto1 = (FcoFacDto)iterator.next();
					//与前一条分入公司相同时合并份额
					if(fcoFacDto.getReinsName().equals(fcoFacDto1.getReinsName())){
						fcoFacDto.setSignedLine(fcoFacDto.getSignedLine()+fcoFacDto1.getSignedLine());
						removeDtoList.add(fcoFacDto1);
					}
					else{
						fcoFacDto = fcoFacDto1;
					}
				}
				fcoFacDtoList.removeAll(removeDtoList); //去掉重复的分入公司记录
			}
	
			accPrintDto.setFcoFacDtoList(fcoFacDtoList);
		}
		/*对于得到的分保数据，重新保存到新的Dto对象中*/
		accPrintDto.setFzAccDto(fzAccDto);

		return accPrintDto;

	}
	
	/**************************************************
	 * 合约[分保业务（主文件－从文件－按险种）]的中文打印方法，
	 * 分保业务，打印决赔责任合约和未决责任合约的批单信息
	 *************************************************/
	public AccPrintDto prepareAccPrintFacBEndor(FzAccDto fzAccDto, DBManager dbManager)throws SQLException, Exception {
		
		// Prepares a facultative endorsement account. Amount and premium become this endorsement's
		// changes, its resulting totals go into the Ex fields, and EndorType codes are translated
		// to Chinese names. The reinsurer list comes from the next underwritten endorsement, or
		// from the re-policy when this endorsement is the last one.
		AccPrintDto accPrintDto = new AccPrintDto();
		Collection fpoFacDtoList = null;
		Collection fcoFacDtoList = null;
		Iterator iterator = null;
		String conditions = "";
         String repolicyNo, reendorNo;
         
		repolicyNo = fzAccDto.getRepolicyNo();

        BLFcoRepolicyAction blFcoRepolicyAction=new BLFcoRepolicyAction();
		FcoRepolicyDto fcoRepolicyDto = blFcoRepolicyAction.findByPrimaryKey(dbManager,repolicyNo);                

		conditions = " RepolicyNo='"+escapeSqlValue(fcoRepolicyDto.getRepolicyNo())+"' and  CoinsType ='1'";
		Collection fcoRecoinsDtoList = new BLFcoRecoinsAction().findByConditions(dbManager,conditions);
		if(fcoRecoinsDtoList.size()>0){
			iterator = fcoRecoinsDtoList.iterator();
			double sumRate = 0;
			while(iterator.hasNext()){
				FcoRecoinsDto fcoRecoinsDto = (FcoRecoinsDto)iterator.next();
				sumRate+=fcoRecoinsDto.getShareRate();
			}
			fzAccDto.setShareRate(sumRate);
		}

		
			// For kind E, RecertifyNo is the endorsement number. The endorsement row is
			// dereferenced without a null check.
			reendorNo = fzAccDto.getRecertifyNo();
			FpoReendorDto fpoReendorDto = new BLFpoReendorAction().findByPrimaryKey(dbManager,reendorNo);
			
			/*对已录入信息的描述进行翻译*/
			StringTokenizer stz = new StringTokenizer(fpoReendorDto.getEndorType(),",");
			 // Each comma-separated code is looked up under code type EndorType, and its Chinese
			 // name is appended after a comma to the header's current EndorType. A code with no
			 // code row leaves prpDcodeDto null, and the call throws.
			 while (stz.hasMoreTokens()) {
			 	String EndorType = stz.nextToken();
			 	PrpDcodeDto prpDcodeDto = new BLPrpDcodeAction().findByPrimaryKey(dbManager,"EndorType",EndorType);
			 	fzAccDto.setEndorType(fzAccDto.getEndorType()+","+prpDcodeDto.getCodeCName());
			 }
			 // Drops the first character, which is the separator added before the first name. For
			 // example, codes "01,03" named N1 and N3, starting from an empty value, give ",N1,N3"
			 // and then "N1,N3".
			 fzAccDto.setEndorType(fzAccDto.getEndorType().substring(1));
				
			
		    // Amount and Premium carry this endorsement's change. AmountEx and PremiumEx carry the
		    // endorsement's totals.
		    fzAccDto.setAmount(fpoReendorDto.getAmountChg());
		    fzAccDto.setPremium(fpoReendorDto.getPremiumChg());
		    fzAccDto.setAmountEx(fpoReendorDto.getAmount());
		    fzAccDto.setPremiumEx(fpoReendorDto.getPremium());
			//判断本单是否是最后一张批单
			conditions = " RepolicyNo='"+escapeSqlValue(fcoRepolicyDto.getRepolicyNo())+"' and EndorTimes > '"+fpoReendorDto.getEndorTimes()+"' and UnderWriteFlag ='1' order by EndorTimes";
			Collection FpoReendorDtoList = new BLFpoReendorAction().findByConditions(dbManager, conditions);

			//若不是最后一期批单则选择本单的下一期批单的分入信息为本单主帐分入的从单，若是最后一期则选择到主单信息
			if(FpoReendorDtoList.size() > 0){
				FpoReendorDto fpoReendorDto1 = (FpoReendorDto)FpoReendorDtoList.iterator().next();
				//根据标志返回分入比例或额数
				fzAccDto.setCoinsFlag(fpoReendorDto1.getCoinsFlag());

				fpoFacDtoList = new BLFpoFacAction().findByConditions(dbManager, " ReendorNo = '"+escapeSqlValue(fpoReendorDto1.getReendorNo())+"' and CommitFlag='1'");
				//判断是否存在重复的分入公司
				if(1 < fpoFacDtoList.size()){
					Collection removeDtoList = new ArrayList();
					iterator = fpoFacDtoList.iterator();
					FpoFacDto fpoFacDto1 = null;
					FpoFacDto fpoFacDto = (FpoFacDto)iterator.next();
					while(iterator.hasNext()){
						fpoFacDto1 = (FpoFacDto)iterator.next();
						//与前一条分入公司相同时合并份额
						if(fpoFacDto.getReinsName().equals(fpoFacDto1.getReinsName())){
							fpoFacDto.setSignedLine(fpoFacDto.getSignedLine() + fpoFacDto1.getSignedLine());
							removeDtoList.add(fpoFacDto1);
						}
						else{
							fpoFacDto = fpoFacDto1;
						}
					}
					fpoFacDtoList.removeAll(removeDtoList); //去掉重复的分入公司记录
				}
				accPrintDto.setFpoFacDtoList(fpoFacDtoList);
			}
			else{				
				// When this is the last endorsement, the re-policy's coinsurance flag and
				// committed fac rows are used instead.
				fzAccDto.setCoinsFlag(fcoRepolicyDto.getCoinsFlag());
				fcoFacDtoList = new BLFcoFacAction().findByConditions(dbManager, new StringBuilder()
				.append(" repolicyNo = '").append(escapeSqlValue(repolicyNo)).append("'").append(" and CommitFlag='1'").toString());
				//判断是否存在重复的分入公司
				if(1 < fcoFacDtoList.size()){
					Collection removeDtoList = new ArrayList();
					iterator = fcoFacDtoList.iterator();
					FcoFacDto fcoFacDto1 = null;
					FcoFacDto fcoFacDto = (FcoFacDto)iterator.next();
					while(iterator.hasNext()){
						fcoFacDto1 = (FcoFacDto)iterator.next();
						//与前一条分入公司相同时合并份额
						if(fcoFacDto.getReinsName().equals(fcoFacDto1.getReinsName())){
							fcoFacDto.setSignedLine(fcoFacDto.getSignedLine() + fcoFacDto1.getSignedLine());
							removeDtoList.add(fcoFacDto1);
						}
						else{
							fcoFacDto = fcoFacDto1;
						}
					}
					fcoFacDtoList.removeAll(removeDtoList); //去掉重复的分入公司记录
				}
				accPrintDto.setFcoFacDtoList(fcoFacDtoList);
			}
		/*对于得到的分保数据，重新保存到新的Dto对象中*/
		accPrintDto.setFzAccDto(fzAccDto);

		return accPrintDto;

	}
	/*************************************************
	 * 合约[分保业务（主文件－从文件－按险种）]的中文打印方法，
	 * 分保业务，打印决赔责任合约和未决责任合约的理赔相关信息
	 ************************************************/
	public AccPrintDto prepareAccPrintFacBPay(FzAccDto fzAccDto, DBManager dbManager)throws SQLException, Exception {
		
		// Prepares a facultative claim account. It starts from the repay record's coinsurance flag
		// and amount, overrides both from the earliest underwritten endorsement whose
		// UnderWriteEndDate is after the damage date, adds the merged reinsurer share list and the
		// claim location, and labels the account with the claim number.
		AccPrintDto accPrintDto = new AccPrintDto();
	
         String repayNo;

		Collection floShareList = null;
		Collection fcoRecoinsDtoList = null;
		Iterator iterator = null;
		String conditions = null ;

		String repolicyNo = fzAccDto.getRepolicyNo();

        BLFcoRepolicyAction blFcoRepolicyAction=new BLFcoRepolicyAction();
		FcoRepolicyDto fcoRepolicyDto = blFcoRepolicyAction.findByPrimaryKey(dbManager,repolicyNo);                
		repayNo = fzAccDto.getRecertifyNo();
		// RecertifyNo is the repay number. prepareAccPrintFacB calls this helper only after it has
		// found that repay row.
		FloRepayDto floRepayDto = new DBFloRepay(dbManager).findByPrimaryKey(repayNo);

		conditions = " RepolicyNo='"+escapeSqlValue(fcoRepolicyDto.getRepolicyNo())+"' and  CoinsType ='1'";
		fcoRecoinsDtoList = new BLFcoRecoinsAction().findByConditions(dbManager,conditions);
		if(fcoRecoinsDtoList.size()>0){
			iterator = fcoRecoinsDtoList.iterator();
			double sumRate = 0;
			while(iterator.hasNext()){
				FcoRecoinsDto fcoRecoinsDto = (FcoRecoinsDto)iterator.next();
				sumRate+=fcoRecoinsDto.getShareRate();
			}
			fzAccDto.setShareRate(sumRate);
		}

		/*采用付款流水里的比例标志和保额*/
		fzAccDto.setCoinsFlag(floRepayDto.getCoinsFlag());		
		fzAccDto.setAmount(floRepayDto.getAmount());
		//有批改时取核批日期晚于出险日期的第一张批单
		if (fcoRepolicyDto.getEndorTimes() != 0) {
			
			// To_date with 'yyyy-mm-dd' expects the damage date's text in that form. The ascending
			// EndorTimes order makes the earliest qualifying endorsement win; when none qualifies,
			// the repay figures stay.
			conditions = " RepolicyNo='"+escapeSqlValue(fcoRepolicyDto.getRepolicyNo())+"' and UnderWriteFlag='1' and UnderWriteEndDate > "+"To_date('"
			+floRepayDto.getDamageDate()+"','yyyy-mm-dd')"+" order by EndorTimes";
			Collection FpoReendorDtoList = new BLFpoReendorAction().findByConditions(dbManager, conditions);
		
			if (FpoReendorDtoList.size() > 0) {
				FpoReendorDto fpoReendorDto = (FpoReendorDto)(FpoReendorDtoList.iterator()).next();				
				
				if (null != fpoReendorDto) {
					fzAccDto.setCoinsFlag(fpoReendorDto.getCoinsFlag());
					fzAccDto.setAmount(fpoReendorDto.getAmount());
				}
			} 
		}   
		
		// PayValueEx comes from the repay totals keyed by repay number and repay currency, and
		// that row must exist.
		FloRetotDto floReTotDto = new BLFloRetotAction().findByPrimaryKey(dbManager,floRepayDto.getRepayNo(),floRepayDto.getCurrency());            
		fzAccDto.setPayValueEx(floReTotDto.getPayValueEx());
		
		// Only shares whose ReinsMode starts with 3 are listed.
		floShareList = new BLFloShareAction().findByConditions(dbManager, 
				                                               " RepayNo = '"+escapeSqlValue(floRepayDto.getRepayNo())+"'"+
				                                               " and ReinsMode like '3%'");
		//判断是否存在重复的分入公司
		if(1 < floShareList.size()){
			Collection removeDtoList = new ArrayList();
			iterator = floShareList.iterator();
			FloShareDto floShareDto1 = null;
			FloShareDto floShareDto = (FloShareDto)iterator.next();
			while(iterator.hasNext()){
				floShareDto1 = (FloShareDto)iterator.next();
				//与前一条分入公司相同时比例相加
				if(floShareDto.getReinsName().equals(floShareDto1.getReinsName())){
					floShareDto.setShareRate(floShareDto.getShareRate() + floShareDto1.getShareRate());
					removeDtoList.add(floShareDto1);
				}
				else{
					floShareDto = floShareDto1;
				}
			}
			floShareList.removeAll(removeDtoList); //去掉重复的分入公司记录
		}
		accPrintDto.setFloShareDtoList(floShareList);

		// The damage address comes from the claim table, keyed by the repay's PayNo. Damage date
		// and reason come from the repay row itself.
		PrpLclaimDto prPLclaimDto = new BLPrpLclaimAction().findByPrimaryKey(dbManager,floRepayDto.getPayNo());
		fzAccDto.setDamageDate(floRepayDto.getDamageDate());
	    fzAccDto.setDamageAddress(prPLclaimDto.getDamageAddress());
	    fzAccDto.setDamageReason(floRepayDto.getDamageReason());

		fzAccDto.setAccKindName("赔款编号");

		// DrcertifyNo becomes the claim number, shown under the label set just above.
		fzAccDto.setDrcertifyNo(floRepayDto.getClaimNo());

		//对于得到的分保数据，重新保存到新的Dto对象中

		accPrintDto.setFzAccDto(fzAccDto);

		return accPrintDto;

	}


	/************************************************************************************************
			  * 临分业务(主文件･从文件)的英文打印方法，分保业务，打印决赔责任合约和未决责任合约的准备数据
			  *************************************************************************************/
	public AccPrintDto prepareAccPrintFacR(FzAccDto fzAccDto, DBManager dbManager)throws SQLException, Exception {

		// Builds the English facultative statement. It loads the account items, fetches this
		// reinsurer's fac rows for kind P or E, and runs the matching R helper. It then fills
		// company, reinsurer, broker and class names, and for claims with a non-direct reinsurer
		// it builds a merged share list.
		AccPrintDto accPrintDto = new AccPrintDto();

		FloRepayDto floRepayDto = null;
		FcoRepolicyDto fcoRepolicyDto = null;
		PrpDReinsDto prpDReinsDto = null;
		PrpDReinsDto prpDFReinsDto = null;
		PrpDclassDto prpDclassDto = null;

		Collection fzItemDtoList = null;
		Collection fzPlanMainDtoList = null;
		Collection fcoFacDtoList = null;
		Collection fpoFacDtoList = null;
		Collection floShareDtoList = null;


		String accNo = "" ;
		String accKind = "";
        String recertifyNo = "";
    	String aCurrency = "";
    	String classCode = "";
    	String currencyFlag = "";
    	String conditions = "";
    	String conditions1 = "";
		String conditions2 = "";
    	String reinsCode = "";
    	Iterator iterator = null;
    	PrpDcompanyDto prpDcompanyDto = null;

		/*取得账目打印条目*/

		accNo = fzAccDto.getAccNo();
        accKind = fzAccDto.getAccKind();
        recertifyNo = fzAccDto.getRecertifyNo();
        aCurrency = fzAccDto.getCurrency();
        classCode = fzAccDto.getClassCode();
		reinsCode = fzAccDto.getReinsCode();
        conditions = " AccNo = '"+escapeSqlValue(accNo)+"'";
        // The item rows are not null-checked here and go into the result as loaded.
        fzItemDtoList = new DBFzItem(dbManager).findByConditions(conditions);

		/*根据立帐种类判断数据来源*/

		if (accKind.equals("P"))
		{
			// For P, RecertifyNo is the re-policy number. The fac rows are limited to this
			// account's reinsurer and are what the result carries as FcoFacDtoList.
			conditions1 = " repolicyNo = '"+escapeSqlValue(recertifyNo)+"' and reinsCode = '"+escapeSqlValue(reinsCode)+"'";
		fcoFacDtoList = new DBFcoFac(dbManager).findByConditions(conditions1);
			accPrintDto = prepareAccPrintFacRPolicy(fzAccDto,dbManager);
		}
		else if (accKind.equals("E"))
		{
			// For E, RecertifyNo is the endorsement number. The endorsement fac rows for this
			// reinsurer become FpoFacDtoList.
			conditions1 = " reendorNo = '"+escapeSqlValue(recertifyNo)+"' and reinsCode = '"+escapeSqlValue(reinsCode)+"'";
			fpoFacDtoList = new DBFpoFac(dbManager).findByConditions(conditions1);
			accPrintDto = prepareAccPrintFacREndor(fzAccDto,dbManager);
		}
		else if (accKind.equals("C"))
		{
			conditions1 = " RepayNo = '"+escapeSqlValue(recertifyNo)+"' and reinsCode = '"+escapeSqlValue(reinsCode)+"'";
			// The claim helper also returns the converted FloRepayDto, whose RepayNo the share
			// query below reads.
			accPrintDto = prepareAccPrintFacRPay(fzAccDto,dbManager);
		}

		// Work continues on the header returned by the helper, which is the same header the helper
		// was given.
		fzAccDto=accPrintDto.getFzAccDto();

		// Applies the same "Name(code)" rule as the Chinese method, using ComEName, but with no
		// reinsurer-table fallback.
		if (!(fzAccDto.getComEName()==null || fzAccDto.getComEName().equals("")))
        {
		  fzAccDto.setComEName(fzAccDto.getComEName()+"("+fzAccDto.getComCode()+")");
		}
        else
        {
			/*根据公司代码查询出公司信息*/
		  prpDcompanyDto = new BLPrpDcompanyAction().findByPrimaryKey(dbManager,fzAccDto.getComCode());
		  if (prpDcompanyDto!=null)
			fzAccDto.setComEName(prpDcompanyDto.getComEName()+"("+fzAccDto.getComCode()+")");
		}

		fzAccDto.setAccDate(new DateTime(new DateTime().current().toString().substring(0,10),13));

		/* According to reinscode , find information of reinsurer*/

		prpDReinsDto = new BLPrpDReinsAction().findByPrimaryKey(dbManager,fzAccDto.getReinsCode());
		prpDFReinsDto = new BLPrpDReinsAction().findByPrimaryKey(dbManager,fzAccDto.getFReinsCode());
		// fReinsName is the long name for FReinsCode, or empty when that code has no reinsurer
		// row.
		String fReinsName = "";
		if(null != prpDFReinsDto)
			fReinsName = prpDFReinsDto.getLongName();
		/*如果为间接分入,取最终的保险公司名称,在此从付款流水中取出*/
		if (null != prpDReinsDto)
        {

			// Without a reinsurer row, none of the names below are set. ReinsType "1" names the
			// ReinsCode company directly with an empty broker. Any other type shows another
			// company as reinsurer and the ReinsCode company as broker.
			if(accKind.equals("C")){

					fzAccDto.setReinsName(prpDReinsDto.getLongName()+"("+fzAccDto.getReinsCode()+")");
				 //类型为1时经纪人为空，否则分保公司作为经纪人
						if(fzAccDto.getReinsType().equals("1")){
							fzAccDto.setReinsName(prpDReinsDto.getLongName());
							fzAccDto.setBroker("");
						}else{
							// Reads the repay DTO from the claim helper's result. This branch is
							// reached only for kind C, the one kind where that helper ran.
							floRepayDto = accPrintDto.getFloRepayDto();
							// Lists claim shares for this repay and this reinsurer whose ReinsMode
							// starts with 3.
							floShareDtoList = new BLFloShareAction().findByConditions(dbManager, " RepayNo = '"+escapeSqlValue(floRepayDto.getRepayNo())+"' and ReinsCode='"+escapeSqlValue(fzAccDto.getReinsCode())+"' and ReinsMode like '3%'");
							//判断是否存在重复的分入公司
							if(1 < floShareDtoList.size()){
								Collection removeDtoList = new ArrayList();
								iterator = floShareDtoList.iterator();
								FloShareDto floShareDto1 = null;
								FloShareDto floShareDto = (FloShareDto)iterator.next();
								while(iterator.hasNext()){
									floShareDto1 = (FloShareDto)iterator.next();
									//与前一条原分入公司相同时比例相加
									if(floShareDto.getFReinsName().equals(floShareDto1.getFReinsName())){
										removeDtoList.add(floShareDto1);
										floShareDto.setReinsName(new BLPrpDReinsAction().findByPrimaryKey(dbManager,floShareDto.getFReinsCode()).getLongName());
										floShareDto.setShareRate(floShareDto.getShareRate()+floShareDto1.getShareRate());
									}
									else{
										floShareDto = floShareDto1;
									}
								}
								floShareDtoList.removeAll(removeDtoList); //去掉重复的分入公司记录
							}
							accPrintDto.setFloShareDtoList(floShareDtoList);
							//只有一条分入记录时取其分入公司名称，不再列出明细
							if(1 == floShareDtoList.size()){
								FloShareDto floShareDto = (FloShareDto)floShareDtoList.iterator().next();
								fzAccDto.setReinsName(floShareDto.getReinsName());//为分入公司
								fzAccDto.setBroker(prpDReinsDto.getLongName());   //为再保人
								floShareDtoList = null;
							}
							else{
								// With zero or several share rows, the FReinsCode company is
								// printed as reinsurer and the rows stay as detail.
								fzAccDto.setReinsName(fReinsName);//为分入公司
								fzAccDto.setBroker(prpDReinsDto.getLongName());   //为再保人
							}
						}

			}else{
				// Policy and endorsement kinds use the same ReinsType rule, without any share
				// list.
				if(fzAccDto.getReinsType().equals("1")){

					fzAccDto.setReinsName(prpDReinsDto.getLongName());
					fzAccDto.setBroker("");

				}else{

					fzAccDto.setReinsName(fReinsName);//为原分入
					fzAccDto.setBroker(prpDReinsDto.getLongName());

				}

			}

		}

		

		/*根据险类代码查询出险类信息*/
		prpDclassDto = new BLPrpDclassAction().findByPrimaryKey(dbManager,fzAccDto.getClassCode());
		if (prpDclassDto!=null)
		{
			fzAccDto.setClassName(prpDclassDto.getClassName());
		}
		else
		{
			// Unlike the treaty methods, which leave ClassName as it was, an unknown class clears
			// ClassName.
			fzAccDto.setClassName("");
		}

		// These setters overwrite what the helper stored. The fac lists are the reinsurer-filtered
		// rows for P or E and null otherwise. The share list is null unless the claim branch kept
		// a list other than a single row.
		accPrintDto.setFzAccDto(fzAccDto);
		accPrintDto.setFzItemDtoList(fzItemDtoList);
		accPrintDto.setFcoFacDtoList(fcoFacDtoList);
		accPrintDto.setFpoFacDtoList(fpoFacDtoList);
		accPrintDto.setFloShareDtoList(floShareDtoList);

		return accPrintDto;

	}

	/***********************************************************************************************
			  * 临分业务(主文件･从文件)的主文件信息
			  **********************************************************************************************/
	public AccPrintDto prepareAccPrintFacRPolicy(FzAccDto fzAccDto, DBManager dbManager)throws SQLException, Exception {
       // Prepares a facultative policy account in English. It loads the re-policy, its fac rows
       // and its premium totals (each with an empty date argument), reduces the totals to this
       // account's currency and class, and fills dates, base rate, line and plan remarks. A
       // missing piece aborts with its own code, -4001 to -4003.
       System.out.println("------blAccPrintAction prepareAccPrintFacRPolicy--------------");
		AccPrintDto accPrintDto = new AccPrintDto();

		FcoRepolicyDto fcoRepolicyDto = null;
		PrpDclassDto prpDclassDto = null;
		FcoRetotDto fcoRetotDto = null;

		Collection fcoFacDtoList = null;
		Collection fcoRetotDtoList = null;
		Collection sumRetotDtoList = null;

		String accNo = "" ;
    	String recertifyNo = "";
    	String aCurrency = "";
    	String classCode = "";
		String currencyFlag = "";
    	String conditions = "";
    	Iterator iterator = null;

		/*取得账目打印条目*/

		accNo = fzAccDto.getAccNo();
        recertifyNo = fzAccDto.getRecertifyNo();
        aCurrency = fzAccDto.getCurrency();
        classCode = fzAccDto.getClassCode();
		conditions = " AccNo = '"+accNo+"'";

		// An empty date argument is passed to getReMainInfo here. The endorsement and claim
		// helpers pass a real date instead.
		fcoRepolicyDto = new BLRepolicyAction().getReMainInfo(recertifyNo,"",dbManager);
        if (fcoRepolicyDto==null) throw new UserException(-98,-4001,getClass().getName()+".prepareAccPrintFacR("+accNo+")");

		fcoFacDtoList = new BLFcoFacAction().getFacInfo(recertifyNo,"",dbManager);
        if (fcoFacDtoList==null || fcoFacDtoList.size()==0) throw new UserException(-98,-4002,getClass().getName()+".prepareAccPrintFacR("+accNo+")");

		fcoRetotDtoList = new BLFcoRetotAction().getRetotInfo(recertifyNo,"",dbManager);
        if (fcoRetotDtoList==null || fcoRetotDtoList.size()==0) throw new UserException(-98,-4003,getClass().getName()+".prepareAccPrintFacR("+accNo+")");

		// The fac rows decide the currency flag for this reinsurer. The account's AccType is
		// passed as the reinsurer type, so type "1" matches on FReinsCode.
		currencyFlag = getCurrencyFlag(fcoFacDtoList,"P",fzAccDto.getReinsCode(),fzAccDto.getAccType());
		// getRetotOfAcc receives the raw totals with the account currency, the currency flag and
		// the class. An empty result aborts with -4003.
		sumRetotDtoList = new BLFcoRetotAction().getRetotOfAcc(fcoRetotDtoList,aCurrency,currencyFlag,classCode,dbManager);
        if (sumRetotDtoList==null || sumRetotDtoList.size()==0) throw new UserException(-98,-4003,getClass().getName()+".prepareAccPrintFacR("+accNo+")");

		//得到保险计划内容
		if (fzAccDto.getRemarks().equals(""))
			fzAccDto.setRemarks(new BLFzPlanMainAction().getPlanDetailR(accNo,dbManager));
		else
			fzAccDto.setRemarks(fzAccDto.getRemarks()+"\n"+new BLFzPlanMainAction().getPlanDetailR(accNo,dbManager));

		fzAccDto.setStartDate(fcoRepolicyDto.getStartDate());

		/*险类11、09、10按期间标志取终止日期，其他险类取保单终止日期*/
		if(fcoRepolicyDto.getClassCode().equals("11")||
		   fcoRepolicyDto.getClassCode().equals("09")||
		   fcoRepolicyDto.getClassCode().equals("10"))
		{
			// Classes 11, 09 and 10 with PeriodFlag "1" get a fresh DateTime() as end date. Every
			// other case uses the re-policy end date.
			if (fcoRepolicyDto.getPeriodFlag().equals("1"))
				fzAccDto.setEndDate(new DateTime());
			else
				fzAccDto.setEndDate(fcoRepolicyDto.getEndDate());
		}
		else
		{
			fzAccDto.setEndDate(fcoRepolicyDto.getEndDate());
		}

		fzAccDto.setBaseRate(fcoRepolicyDto.getBaseRate());
		// The printed line equals the account's share rate.
		fzAccDto.setLine(fzAccDto.getShareRate());

		iterator = sumRetotDtoList.iterator();
		while(iterator.hasNext())
		{
			fcoRetotDto = (FcoRetotDto)iterator.next();
			// RiskCode is replaced by the risk's English name, or by an empty string when the code
			// has no risk row. Each total row is also stamped with the re-policy number.
			fcoRetotDto.setRiskCode(getRiskEName(fcoRetotDto.getRiskCode(),dbManager));
			fcoRetotDto.setRepolicyNo(fcoRepolicyDto.getRepolicyNo());
		}

		accPrintDto.setFzAccDto(fzAccDto);

		accPrintDto.setFcoRetotDtoList(sumRetotDtoList);

		return accPrintDto;
	}

	/**********************************************************************************************
			  * 临分业务(主文件･从文件)的批单信息
			  *********************************************************************************************/
	public AccPrintDto prepareAccPrintFacREndor(FzAccDto fzAccDto, DBManager dbManager)throws SQLException, Exception {

		// Prepares a facultative endorsement account in English. The endorsement, its fac rows,
		// the re-policy as at the endorsement date, and the totals filtered by currency are each
		// required, failing with -6001, -6002, -4001 and -6003. The totals are then folded by
		// currency flag and given English risk names.
		AccPrintDto accPrintDto = new AccPrintDto();

		FcoRepolicyDto fcoRepolicyDto = null;
		FpoReendorDto fpoReendorDto = null;
		FpoRetotDto fpoRetotDto = null;
		FpoRetotDto tempRetotDto = null;

		Collection fpoFacDtoList = null;
		Collection fpoRetotDtoList = new ArrayList();
		Collection tempRetotDtoList = null;
		DateTime endorDate = null;

		double sumAmount = 0;
		double sumPremium = 0;
		double premiumEx = 0;
		double amountEx = 0;
		double noTaxPremium=0.00;//不含税保费
		double taxFee=0.00;//税费
		double noTaxPremiumEx=0.00;
		double taxFeeEx=0.00;
		double noTaxPremiumChg=0.00;
		double taxFeeChg=0.00;
		double noTaxPremiumChgEx=0.00;
		double taxFeeChgEx=0.00;

		String accNo = "" , recertifyNo = "" , aCurrency = "" , classCode = "";
		String repolicyNo ="", currencyFlag = "";
		String conditions ="" ;
    	Iterator iterator = null;

		accNo = fzAccDto.getAccNo();
        recertifyNo = fzAccDto.getRecertifyNo();
        aCurrency = fzAccDto.getCurrency();
        classCode = fzAccDto.getClassCode();

		conditions = " AccNo = '"+accNo+"'";

		fpoReendorDto = new DBFpoReendor(dbManager).findByPrimaryKey(recertifyNo);
        if (fpoReendorDto==null) throw new UserException(-98,-6001,getClass().getName()+".prepareAccPrintFacREndor("+accNo+")");

		conditions = " ReendorNo = '"+escapeSqlValue(recertifyNo)+"'";
		fpoFacDtoList = new DBFpoFac(dbManager).findByConditions(conditions);
        if (fpoFacDtoList==null || fpoFacDtoList.size()==0) throw new UserException(-98,-6002,getClass().getName()+".prepareAccPrintFacREndor("+accNo+")");

		repolicyNo = fpoReendorDto.getRepolicyNo();
		endorDate = fpoReendorDto.getEndorDate();
		// The re-policy is read as at the endorsement date's text, so dates and base rate reflect
		// that point.
		fcoRepolicyDto = new BLRepolicyAction().getReMainInfo(repolicyNo,endorDate.toString(),dbManager);
        if (fcoRepolicyDto==null) throw new UserException(-98,-4001,getClass().getName()+".prepareAccPrintFacREndor("+accNo+")");

		currencyFlag = getCurrencyFlag(fpoFacDtoList,"E",fzAccDto.getReinsCode(),fzAccDto.getAccType());
		// The currency flag from this reinsurer's endorsement fac rows selects which total rows
		// getRetotAcc returns.
		tempRetotDtoList = new DBFpoRetot(dbManager).getRetotAcc(recertifyNo,aCurrency,currencyFlag);
		System.out.println("tempRetotDtoList.size== "+tempRetotDtoList.size());
		if (tempRetotDtoList==null || tempRetotDtoList.size()==0) throw new UserException(-98,-6003,getClass().getName()+".prepareAccPrintFacREndor("+accNo+")");


		/*标志不为1时按汇率汇总成一条记录*/
		if (currencyFlag.equals("1"))
		{
			// Flag "1" keeps the per-currency rows as they were returned.
			fpoRetotDtoList = tempRetotDtoList;
		}
		else
		{
			// Any other flag folds all rows into one, converting every money field by its own
			// row's ExchRate. For example, PremiumChg 100 at rate 1 and 50 at rate 7 gives 100 +
			// 350 = 450.
			iterator = tempRetotDtoList.iterator();
			while(iterator.hasNext())
			{
				tempRetotDto = (FpoRetotDto)iterator.next();
				sumAmount+=tempRetotDto.getAmountChg()* tempRetotDto.getExchRate();
				sumPremium+=tempRetotDto.getPremiumChg()* tempRetotDto.getExchRate();
				premiumEx+=tempRetotDto.getPremiumEx()* tempRetotDto.getExchRate();
				amountEx+=tempRetotDto.getAmountEx()* tempRetotDto.getExchRate();
				noTaxPremium+=tempRetotDto.getNoTaxPremium()* tempRetotDto.getExchRate();
				taxFee+=tempRetotDto.getTaxFee()* tempRetotDto.getExchRate();
				noTaxPremiumEx+=tempRetotDto.getNoTaxPremiumEx()* tempRetotDto.getExchRate();
				taxFeeEx+=tempRetotDto.getTaxFeeEx()* tempRetotDto.getExchRate();
				noTaxPremiumChg+=tempRetotDto.getNoTaxPremiumChg()* tempRetotDto.getExchRate();
				taxFeeChg+=tempRetotDto.getTaxFeeChg()* tempRetotDto.getExchRate();
				noTaxPremiumChgEx+=tempRetotDto.getNoTaxPremiumChgEx()* tempRetotDto.getExchRate();
				taxFeeChgEx+=tempRetotDto.getTaxFeeChgEx()* tempRetotDto.getExchRate();
			}

			// The identifying fields of the folded row (notice, endorsement, risk, TCurrency) are
			// copied from the last row read in the loop.
			fpoRetotDto = new FpoRetotDto();
			fpoRetotDto.setNoticeNo(tempRetotDto.getNoticeNo());
			fpoRetotDto.setEndorNo(tempRetotDto.getEndorNo());
			fpoRetotDto.setRiskCode(tempRetotDto.getRiskCode());
			fpoRetotDto.setTCurrency(tempRetotDto.getTCurrency());
			fpoRetotDto.setAmountChg(sumAmount);
			fpoRetotDto.setPremiumChg(sumPremium);
			fpoRetotDto.setAmountEx(amountEx);
			fpoRetotDto.setPremiumEx(premiumEx);
			fpoRetotDto.setNoTaxPremium(noTaxPremium);
			fpoRetotDto.setTaxFee(taxFee);
			fpoRetotDto.setNoTaxPremiumEx(noTaxPremiumEx);
			fpoRetotDto.setTaxFeeEx(taxFeeEx);
			fpoRetotDto.setNoTaxPremiumChg(noTaxPremiumChg);
			fpoRetotDto.setTaxFeeChg(taxFeeChg);
			fpoRetotDto.setNoTaxPremiumChgEx(noTaxPremiumChgEx);
			fpoRetotDto.setTaxFeeChgEx(taxFeeChgEx);
			fpoRetotDtoList.add(fpoRetotDto);
		}


		// The prepared rows and the raw rows are both passed with currency, flag and class, and
		// the returned list replaces the prepared one.
		fpoRetotDtoList = new BLFpoRetotAction().getRetotOfAcc(fpoRetotDtoList,aCurrency,currencyFlag,classCode,tempRetotDtoList,dbManager);

		fzAccDto.setStartDate(fcoRepolicyDto.getStartDate());

		/*险类11、09、10按期间标志取终止日期，其他险类取保单终止日期*/
		if(fcoRepolicyDto.getClassCode().equals("11")||
		   fcoRepolicyDto.getClassCode().equals("09")||
		   fcoRepolicyDto.getClassCode().equals("10"))
		{
			if (fcoRepolicyDto.getPeriodFlag().equals("1"))
				fzAccDto.setEndDate(new DateTime());
			else
				fzAccDto.setEndDate(fcoRepolicyDto.getEndDate());
		}
		else
		{
			fzAccDto.setEndDate(fcoRepolicyDto.getEndDate());
		}


		fzAccDto.setBaseRate(fcoRepolicyDto.getBaseRate());
		// As in the policy helper, base rate comes from the re-policy and the printed line equals
		// the account's share rate.
		fzAccDto.setLine(fzAccDto.getShareRate());

		iterator = fpoRetotDtoList.iterator();
		while(iterator.hasNext())
		{
			fpoRetotDto = (FpoRetotDto)iterator.next();
			// Each total row's RiskCode is turned into the English risk name, or an empty string
			// when unknown.
			fpoRetotDto.setRiskCode(getRiskEName(fpoRetotDto.getRiskCode(),dbManager));

		}

		accPrintDto.setFzAccDto(fzAccDto);
		accPrintDto.setFpoRetotDtoList(fpoRetotDtoList);
		return accPrintDto;
	}

	/*******************************************************************************************************
			  * 临分业务(主文件･从文件)的理赔信息
			  ******************************************************************************************************/
	public AccPrintDto prepareAccPrintFacRPay(FzAccDto fzAccDto, DBManager dbManager)throws SQLException, Exception {

		// Prepares a facultative claim account in English. It loads the repay record and the
		// re-policy and totals as at the damage date, converts the loss, paid-plus-fee and
		// outstanding amounts to the account currency, and fills damage reason, policy number,
		// plan remarks and damage address. The converted repay DTO is returned alongside the
		// totals.
		AccPrintDto accPrintDto = new AccPrintDto();

		FloRepayDto floRepayDto = null;
		FloPayDto floPayDto = null;
		PrpDcodeDto prpDcodeDto = null;
		FcoRepolicyDto fcoRepolicyDto = null;

		Collection fcoRetotDtoList = null;

		DateTime exchDate = null;
		DateTime damageDate = null;

		double sumAmount = 0;
		double sumPayFee = 0;
		double outStanding = 0;
		String accNo = "";    //立帐号
		String riskEName = "";
		String recertifyNo = "";
		String aCurrency = "";
		String classCode = "";
		String repolicyNo = "";
		String claimNo = "";
    	String currencyFlag = "";
    	Iterator iterator = null;

		/*取得账目打印条目*/

		accNo = fzAccDto.getAccNo();
        recertifyNo = fzAccDto.getRecertifyNo();
        aCurrency = fzAccDto.getCurrency();
        classCode = fzAccDto.getClassCode();

        // RecertifyNo is the repay number here, and a missing repay row aborts with -8001.
        floRepayDto = new DBFloRepay(dbManager).findByPrimaryKey(recertifyNo);
        if (floRepayDto==null) throw new UserException(-98,-8001,getClass().getName()+".prepareAccPrintFacRPay("+accNo+")");

		/*取得保险信息*/
		repolicyNo=floRepayDto.getRepolicyNo();
		damageDate=floRepayDto.getDamageDate();
		// The re-policy and, just below, the totals are both read as at the damage date's text.
		// Either one missing aborts.
		fcoRepolicyDto = new BLRepolicyAction().getReMainInfo(repolicyNo,damageDate.toString(),dbManager);
        if (fcoRepolicyDto==null) throw new UserException(-98,-4001,getClass().getName()+".prepareAccPrintFacRPay("+accNo+")");

		/*取保费信息表*/
		fcoRetotDtoList = new BLFcoRetotAction().getRetotInfo(repolicyNo,damageDate.toString(),dbManager);
        if (fcoRetotDtoList==null || fcoRetotDtoList.size()==0) throw new UserException(-98,-4003,getClass().getName()+".prepareAccPrintFacRPay("+accNo+")");

		/*取案件立案*/
		claimNo = floRepayDto.getClaimNo();

		exchDate = floRepayDto.getDamageDate();    /*出险日期*/
		// RepolicyNo has already been read above, before it is overwritten here with
		// "<repolicy>/<repay>". For example, RP1 and RY2 give "RP1/RY2".
		floRepayDto.setRepolicyNo(floRepayDto.getRepolicyNo()+"/"+floRepayDto.getRepayNo());  /* 保单号/出险编号*/

		// RiskCode on the repay DTO now carries the comma-joined risk names from getAllRiskEName
		// instead of a code.
		riskEName = getAllRiskEName(fcoRetotDtoList,dbManager);     /* 险类名称 */
        floRepayDto.setRiskCode(riskEName);

		// Unlike the policy and endorsement helpers, the PeriodFlag "1" end-date rule below
		// applies to every class.
		fzAccDto.setStartDate(fcoRepolicyDto.getStartDate());      //保险起期

		/*按期间标志取终止日期*/
		if ( fcoRepolicyDto.getPeriodFlag().equals("1"))
			fzAccDto.setEndDate(new DateTime());                   //保险止期
		else
			fzAccDto.setEndDate(fcoRepolicyDto.getEndDate());


		/*进行币种之间的转化*/
		sumAmount = floRepayDto.getAmount();      /*损失金额 */
		// Each amount is converted from the repay currency to the account currency with the
		// current time passed as the rate date. The damage date is not used for this.
		sumAmount = new BLPayAction().changeCurrency(sumAmount,floRepayDto.getCurrency(),aCurrency,new DateTime().current(),dbManager);

		// SumPay ends up holding pay plus fee. For example, pay 800 and fee 200 are stored as 1000
		// before conversion.
		sumPayFee = floRepayDto.getSumPay()+floRepayDto.getSumFee();      /*累计赔付和费用 */
		sumPayFee = new BLPayAction().changeCurrency(sumPayFee,floRepayDto.getCurrency(),aCurrency,new DateTime().current(),dbManager);

		outStanding = floRepayDto.getOutStanding();      /*未付赔款和费用 */
		outStanding = new BLPayAction().changeCurrency(outStanding,floRepayDto.getCurrency(),aCurrency,new DateTime().current(),dbManager);

		floRepayDto.setAmount(sumAmount);      /* 把重置了币种的相关信息存入Dto中*/
		floRepayDto.setSumPay(sumPayFee);      /* 把重置了币种的相关信息存入Dto中*/
		floRepayDto.setOutStanding(outStanding);      /* 把重置了币种的相关信息存入Dto中*/


		/*根据出险原因代码查询出险原因*/
		prpDcodeDto = new BLPrpDcodeAction().findByPrimaryKey(dbManager,"DamageCode",floRepayDto.getDamageCode());
		// Looks up the damage code under code type DamageCode. The English reason is used when
		// found, and an empty string otherwise.
		if(prpDcodeDto !=null)
			floRepayDto.setDamageReason(prpDcodeDto.getCodeEName());
		else
			floRepayDto.setDamageReason("");

		fzAccDto.setShareRate(fzAccDto.getShareRate());       /*分保比例*/
		fzAccDto.setBaseRate(fcoRepolicyDto.getBaseRate());

		/*取保单号*/
		fzAccDto.setPolicyNo(fcoRepolicyDto.getPolicyNo());

		//得到保险计划内容
		if (fzAccDto.getRemarks().equals(""))
			fzAccDto.setRemarks(new BLFzPlanMainAction().getPlanDetailR(accNo,dbManager));
		else
			fzAccDto.setRemarks(fzAccDto.getRemarks()+"\n"+new BLFzPlanMainAction().getPlanDetailR(accNo,dbManager));

		/*取出险地点*/
		PrpLclaimDto prPLclaimDto = new BLPrpLclaimAction().findByPrimaryKey(dbManager,floRepayDto.getPayNo());

	    // The claim row keyed by the repay's PayNo is dereferenced directly, so it must exist.
	    fzAccDto.setDamageAddress(prPLclaimDto.getDamageAddress());



		accPrintDto.setFzAccDto(fzAccDto);
		// Returning the repay DTO lets prepareAccPrintFacR read its RepayNo for the share query.
		accPrintDto.setFloRepayDto(floRepayDto);
		accPrintDto.setFcoRetotDtoList(fcoRetotDtoList);

		return accPrintDto;

	}

	/**************************************************************************************************************
	  * 根据分入公司得到当前记录的币种标志
	  *************************************************************************************************************/
	public String getCurrencyFlag(Collection facDtoList,String accKind,String reinsCode,String reinsType) throws Exception {

		// Returns the CurrencyFlag of the first fac row whose code matches: FReinsCode when
		// reinsType is "1", ReinsCode otherwise. accKind "P" expects FcoFacDto rows and "E"
		// expects FpoFacDto rows. Any other kind, or no match, returns an empty string.
		String currencyFlag = "";
		FcoFacDto fcoFacDto = null;
		FpoFacDto fpoFacDto = null;
		Iterator iterator = facDtoList.iterator();

		if(accKind.equals("P"))
		{
			while(iterator.hasNext())
			{
				fcoFacDto = (FcoFacDto)iterator.next();
				if (reinsType.equals("1"))
				{
					if (fcoFacDto.getFReinsCode().equals(reinsCode))
					{
						return fcoFacDto.getCurrencyFlag();
					}
				}
				else
				{
					if (fcoFacDto.getReinsCode().equals(reinsCode))
					{
						return fcoFacDto.getCurrencyFlag();
					}
				}
			}
		}
		else if(accKind.equals("E"))
		{
			while(iterator.hasNext())
			{
				fpoFacDto = (FpoFacDto)iterator.next();
				if (reinsType.equals("1"))
				{
					if (fpoFacDto.getFReinsCode().equals(reinsCode))
					{
						return fpoFacDto.getCurrencyFlag();
					}
				}
				else
				{
					if (fpoFacDto.getReinsCode().equals(reinsCode))
					{
						return fpoFacDto.getCurrencyFlag();
					}
				}
			}
		}
		return currencyFlag;
	}

	/*************************************************************************************************************
			  * 根据保单号和保险流水号查询出公司名称
			  ************************************************************************************************************/
	public String getComName(String recertifyNo,DBManager dbManager) throws SQLException, Exception {

		// Selects companies whose code appears as PayCode in FsoBranchD for the given RecertifyNo.
		Collection prpDcompanyDtoList = null;
		PrpDcompanyDto prpDcompanyDto = null;
        Iterator iterator = null;
		String comName = "";
		String conditions = " ComCode In (Select PayCode From FsoBranchD where RecertifyNo = '"+escapeSqlValue(recertifyNo)+"')";

		prpDcompanyDtoList = new BLPrpDcompanyAction().findByConditions(dbManager,conditions);
		// A null or empty result returns an empty string. Otherwise only the first row is used,
		// formatted as "CName(code)".
		if (prpDcompanyDtoList == null || prpDcompanyDtoList.size() == 0) return comName;

		iterator = prpDcompanyDtoList.iterator();
		if (iterator.hasNext())
		{
			prpDcompanyDto = (PrpDcompanyDto)iterator.next();
			comName = prpDcompanyDto.getComCName()+"("+prpDcompanyDto.getComCode()+")";
		}
		System.out.println("ComName:" + comName);
		return comName;

	}


	/*****************************************************************************************************
			  * 根据出险保险流水号，查询该次出险，所有险别的名称，用"，"号分隔
			  *****************************************************************************************************/
	public String getAllRiskEName(Collection fcoRetotDtoList,DBManager dbManager) throws SQLException, Exception {

		// Builds a comma-separated list of English risk names for the total rows. For example,
		// rows whose risks are named Fire, Flood, Fire give "Fire,Flood".
		FcoRetotDto fcoRetotDto = null;
		Iterator iterator = null;
		String riskEName = "";
		String allRiskEName = "";

		iterator = fcoRetotDtoList.iterator();
		while(iterator.hasNext())
		{
			fcoRetotDto = (FcoRetotDto)iterator.next();
			riskEName = getRiskEName(fcoRetotDto.getRiskCode(),dbManager);

			if (riskEName.equals(""))
			{
				allRiskEName = getRiskCName(fcoRetotDto.getRiskCode(),dbManager);

			}
			else
			{
				// A name is added only when a substring search finds it nowhere in the text built
				// so far. The leading comma from the first append is then cut off.
				if (allRiskEName.indexOf(riskEName)==-1)
				{
					allRiskEName = allRiskEName+","+riskEName;
				}

				//去掉开头的分隔符
				if (allRiskEName.startsWith(","))
					allRiskEName = allRiskEName.substring(1,allRiskEName.length());
			}

		}

		return allRiskEName;
	}


	/**********************************************************************************************************
			  * 根据险别代码，取出英文险别描述
			  *********************************************************************************************************/
	public String getRiskEName(String riskCode,DBManager dbManager) throws SQLException, Exception {

		// Returns the English name, or an empty string when the risk code has no row.
		// getAllRiskEName treats that empty result as its cue to try the Chinese name.
		PrpDriskDto prpDriskDto = null;
		String riskEName = "";

		prpDriskDto = new BLPrpDriskAction().findByPrimaryKey(dbManager,riskCode);

		if(prpDriskDto!=null)
		{
			riskEName = prpDriskDto.getRiskEName();
		}

		return riskEName;
	}

	/**********************************************************************************************************
			  * 根据险别代码，取出中文险别描述
			  *********************************************************************************************************/
	public String getRiskCName(String riskCode,DBManager dbManager) throws SQLException, Exception {

		// Returns the Chinese risk name, or an empty string when the risk code has no row.
		PrpDriskDto prpDriskDto = null;
		String riskCName = "";

		prpDriskDto = new BLPrpDriskAction().findByPrimaryKey(dbManager,riskCode);

		if(prpDriskDto!=null)
		{
			riskCName = prpDriskDto.getRiskCName();
		}

		return riskCName;
	}

	/*************************************************************
			 *
			 * 功能说明：将帐期序号转换为英文名称
			 *
			 ************************************************************/
	public String chgSerialToEName(String accPeriod) throws Exception {

		// Reads the number between the first dash and the last character, and uses that last
		// character as the period type: H for halves, Q for quarters, M for months. For example,
		// "A-3Q" gives serial 3 and type Q, hence "Third Quarter", and "A-12M" gives "Twelfth
		// Month".
		String eName = "";
		String accType = "";

		int pos = -1 ;
		int serial = 0;

		// A missing dash, or a dash in first position, returns an empty string. An unknown type or
		// an out-of-range serial also returns an empty string.
		pos = accPeriod.indexOf("-");
		if (pos > 0)
		{
			// Non-digits, or nothing at all, between the dash and the last character make parseInt
			// throw NumberFormatException.
			serial = Integer.parseInt(accPeriod.substring(pos+1,accPeriod.length()-1));
			accType = accPeriod.substring(accPeriod.length()-1,accPeriod.length());

			if (accType.equals("H"))   //半年度
			{
				switch(serial)
				{
					case 1:
						eName = "First Half";
						break;
					case 2:
						eName = "Second Half";
						break;
				}
			}
			else if (accType.equals("Q"))  //季度
			{
				switch(serial)
				{
					case 1:
						eName = "First Quarter";
						break;
					case 2:
						eName = "Second Quarter";
						break;
					case 3:
						eName = "Third Quarter";
						break;
					case 4:
						eName = "Forth Quarter";
						break;
				}
			}
			else if (accType.equals("M"))  //月度
			{
				switch(serial)
				{
					case 1:
						eName = "First Month";
						break;
					case 2:
						eName = "Second Month";
						break;
					case 3:
						eName = "Third Month";
						break;
					case 4:
						eName = "Fourth Month";
						break;
					case 5:
						eName = "Fifth Month";
						break;
					case 6:
						eName = "Sixth Month";
						break;
					case 7:
						eName = "Seventh Month";
						break;
					case 8:
						eName = "Eighth Month";
						break;
					case 9:
						eName = "Ninth Month";
						break;
					case 10:
						eName = "Tenth Month";
						break;
					case 11:
						eName = "Eleventh Month";
						break;
					case 12:
						eName = "Twelfth Month";
						break;
				}
			}
		}

		return eName;

	}

	/*********************************************************************************************************
			  *  根据保单流水号得到保单号码，多个保单号用"/"分隔
			  *********************************************************************************************************/
	public String getPolicyNoByRepolicyNo(String repolicyNo,DBManager dbManager) throws SQLException, Exception {

		// Joins the policy numbers that DBFcoRetot returns for the re-policy with "/". For
		// example, P1 and P2 give "P1/P2", and a null vector gives an empty string.
		String policyNo = "";
		Vector policyNoList = null;
		policyNoList = new DBFcoRetot(dbManager).getPolicyNoByRepolicyNo(repolicyNo);
		if(policyNoList !=null)
		{
			for(int i=0;i<policyNoList.size();i++)
			{
				if (policyNo.equals(""))
					policyNo = (String)policyNoList.get(i);
				else
					policyNo = policyNo+"/"+(String)policyNoList.get(i);
			}
		}

		return policyNo;
	}

	/******************************************************************************************************
			 * 功能说明：根据保单流水号取得内部共保公司名称，与立帐公司相同时为空
			 **************************************************************************************************/
	public String getInnerPayName(String repolicyNo,String comCode,DBManager dbManager) throws SQLException, Exception {

		// Treats the re-policy's ComCode as the inner co-insurer code. When the re-policy row is
		// missing, the code stays at its initial value.
		String innerPayCode = "";
		String innerPayName = "" ;

		PrpDcompanyDto prpDcompanyDto = null;  //公司信息
		FcoRepolicyDto fcoRepolicyDto = null;

		/*根据保单流水号查询出内部共保码*/
		fcoRepolicyDto = new DBFcoRepolicy(dbManager).findByPrimaryKey(repolicyNo);
        if (fcoRepolicyDto!=null)
		{
			innerPayCode = fcoRepolicyDto.getComCode();
		}

		// Returns an empty name when the co-insurer code equals the account company code.
		// Otherwise it returns "CName(code)" from the company table, or an empty string if that
		// company has no row.
		if (innerPayCode.equals(comCode))
		{
			innerPayName = "";
		}
		else
		{
			/*根据公司代码查询出公司名称 */
			prpDcompanyDto = new BLPrpDcompanyAction().findByPrimaryKey(dbManager,innerPayCode);
			if(prpDcompanyDto !=null)
			{
				innerPayName = prpDcompanyDto.getComCName()+"("+innerPayCode+")";
			}
			else
			{
				innerPayName = "";
			}
		}

		return innerPayName;

	}

}
