package com.sylarix.reins.payment.sff.interf;
import com.sylarix.account.blsvr.BLAccMainVoucher;
import com.sylarix.account.blsvr.BLAccSubVoucher;
import com.sylarix.account.blsvr.BLAccVoucher;
import com.sylarix.account.schema.AccSubVoucherSchema;
import com.sylarix.platform.bl.facade.BLPrpDartItemFacade;
import com.sylarix.platform.dto.domain.PrpDartItemDto;
import com.sylarix.prpall.pubfun.PubTools;
import com.sylarix.reins.account.dto.domain.AccMainVoucherDto;
import com.sylarix.reins.account.dto.domain.AccSubVoucherDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeItemDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsPaymentDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.string.Str;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * Builds accounting vouchers from reinsurance fee items. Each item yields two sub-voucher entries
 * whose account codes come from PrpDartItem, and all are saved as one voucher.
 */
public class AccReinsVoucherCreate {

	/**
	 * Sub-voucher entries filled by the create methods and turned into one voucher by saveAccount.
	 */
	private Collection accSubVoucherCol = new Vector();

	public void createVoucherReinsIn(DbPool dbpool,
			AccMainVoucherDto iAccMainVoucherDto) throws Exception {
		// 根据合约类型提取次级项目收付核算凭证信息
		setAccMainVoucherDto(iAccMainVoucherDto);

		AccSubVoucherDto accSubVoucherDto = null;
		// Every element must be a PrpJreinsFeeItemDto. An empty collection still reaches
		// saveAccount with no entries.
		Iterator it = this.getReinsFeeItemVec().iterator();

		/*******************************************************************************
		 * 按传入的分保费用项目收付表生成凭证次级项目信息
		 ******************************************************************************/
		while (it.hasNext()) {
			PrpJreinsFeeItemDto reinsFeeItemDto = (PrpJreinsFeeItemDto) (it
					.next());
			//从费用项目表中取凭证生成的向量
			String strAccYear = reinsFeeItemDto.getUwYear();
			String strOptType = reinsFeeItemDto.getOptType();
			String strAccType = reinsFeeItemDto.getAccType();
			String strTreatyType = reinsFeeItemDto.getTreatyType();
			String strAccItemCode = reinsFeeItemDto.getItemCode();
			reinsFeeItemDto.getReinsCode();

			// 生成次级项目信息（1、科目：应收应付 收付方向：应收）
			// 应收再保险款全取PrpDDart中ArticleFlag=0
			accSubVoucherDto = new AccSubVoucherDto();

			//根据会计年度、业务类型、合约类型、费用项目、科目类型、分合保标志
			//查找应收应付科目描述
			this.getSubVoucherItem(strAccYear, strOptType, strAccType,
					strTreatyType, strAccItemCode, "0", "0", accSubVoucherDto);

			accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
			accSubVoucherDto.setF01(reinsFeeItemDto.getClassCode()); // 险种
			accSubVoucherDto.setF05(reinsFeeItemDto.getRiskCode());
			// Business nature is fixed at "00" here; createVoucherReinsInNew takes it from the fee
			// item's BusinessType1 instead.
			accSubVoucherDto.setF12("00"); // 业务性质

			accSubVoucherDto.setF22(reinsFeeItemDto.getReinsCode());
			accSubVoucherDto.setF21(reinsFeeItemDto.getFReinsCode()); // 原再保险合约代码（F21）
			accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode()); // 管理部门
			accSubVoucherDto.setF28(reinsFeeItemDto.getComCode()); // 机构
			accSubVoucherDto.setRemark("转" + reinsFeeItemDto.getAccPeriod()
					+ "再保临分分入帐");
			accSubVoucherDto.setCurrency(reinsFeeItemDto.getCurrency1());

			// Rate from the item's currency1 to CNY on the voucher date; the date is passed in its
			// string form.
			double dblExchangeRate = PubTools
					.getExchangeRate(dbpool, reinsFeeItemDto.getCurrency1(),"CNY", iAccMainVoucherDto
							.getVoucherDate()+"");// 指定币别

			// Local-currency amount rounded to 2 places, e.g. rate 6.5 × original 100.123 =
			// 650.7995 → 650.80.
			double dbplanFeeCNY = Str.round(dblExchangeRate
					* reinsFeeItemDto.getItemValue(), 2);

			accSubVoucherDto.setExchangeRate(dblExchangeRate);
			accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
			accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
			accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
			accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
			accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

			// The flag comes from the PrpDartItem row. A value other than "D" or "C" leaves the
			// entry with no amounts, and a null flag throws here.
			if (accSubVoucherDto.getFlag().equals("D")) { // 借方
				accSubVoucherDto.setDebitDest(dbplanFeeCNY); // 本位币
				accSubVoucherDto.setDebitSource(reinsFeeItemDto.getItemValue()); // 原币
			} else if (accSubVoucherDto.getFlag().equals("C")) { // 贷方
				accSubVoucherDto.setCreditDest(dbplanFeeCNY);
				accSubVoucherDto.setCreditSource(reinsFeeItemDto.getItemValue());
			}

			// Each fee item adds two entries to the shared collection; nothing is saved until the
			// loop ends.
			accSubVoucherCol.add(accSubVoucherDto);

			// (2、科目：应收应付 收付方向：应付)

			accSubVoucherDto = new AccSubVoucherDto();

			this.getSubVoucherItem(strAccYear, strOptType, strAccType,
					strTreatyType, strAccItemCode, "1", "0", accSubVoucherDto);
			accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
			accSubVoucherDto.setF01(reinsFeeItemDto.getClassCode()); // 险种
			accSubVoucherDto.setF05(reinsFeeItemDto.getRiskCode());
			accSubVoucherDto.setF22(reinsFeeItemDto.getReinsCode());

			accSubVoucherDto.setF21(reinsFeeItemDto.getFReinsCode()); // 原再保险合约代码（F21）
			accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode()); // 管理部门

			accSubVoucherDto.setF28(reinsFeeItemDto.getComCode()); // 机构
			accSubVoucherDto.setRemark("转" + reinsFeeItemDto.getAccPeriod()
					+ "再保临分分入帐");
			accSubVoucherDto.setCurrency(reinsFeeItemDto.getCurrency1());
			accSubVoucherDto.setExchangeRate(1.0);
			accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
			accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
			accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
			accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
			accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

			// Same arguments as the lookup for the first entry of this fee item.
			dblExchangeRate = PubTools
					.getExchangeRate(dbpool, reinsFeeItemDto.getCurrency1(),"CNY", iAccMainVoucherDto
							.getVoucherDate()+"");
			dbplanFeeCNY = Str.round(dblExchangeRate
					* reinsFeeItemDto.getItemValue(), 2);

			accSubVoucherDto.setExchangeRate(dblExchangeRate);

			if (accSubVoucherDto.getFlag().equals("D")) { // 借方
				accSubVoucherDto.setDebitDest(dbplanFeeCNY); // 本位币
				accSubVoucherDto.setDebitSource(reinsFeeItemDto.getItemValue()); // 原币
			} else if (accSubVoucherDto.getFlag().equals("C")) { // 贷方
				accSubVoucherDto.setCreditDest(dbplanFeeCNY);
				accSubVoucherDto.setCreditSource(reinsFeeItemDto.getItemValue());
			}

			accSubVoucherCol.add(accSubVoucherDto);

		}

		// Entries from every fee item go into a single voucher under the one main voucher DTO.
		saveAccount(dbpool);
	}

	//把业务性质传到凭证中去
	public void createVoucherReinsInNew(DbPool dbpool,
			AccMainVoucherDto iAccMainVoucherDto) throws Exception {
		// 根据合约类型提取次级项目收付核算凭证信息
		setAccMainVoucherDto(iAccMainVoucherDto);

		AccSubVoucherDto accSubVoucherDto = null;
		Iterator it = this.getReinsFeeItemVec().iterator();

		/*******************************************************************************
		 * 按传入的分保费用项目收付表生成凭证次级项目信息
		 ******************************************************************************/
		while (it.hasNext()) {
			PrpJreinsFeeItemDto reinsFeeItemDto = (PrpJreinsFeeItemDto) (it
					.next());
			//从费用项目表中取凭证生成的向量
			String strAccYear = reinsFeeItemDto.getUwYear();
			String strOptType = reinsFeeItemDto.getOptType();
			String strAccType = reinsFeeItemDto.getAccType();
			String strTreatyType = reinsFeeItemDto.getTreatyType();
			String strAccItemCode = reinsFeeItemDto.getItemCode();
			reinsFeeItemDto.getReinsCode();

			// 生成次级项目信息（1、科目：应收应付 收付方向：应收）
			// 应收再保险款全取PrpDDart中ArticleFlag=0
			accSubVoucherDto = new AccSubVoucherDto();

			//根据会计年度、业务类型、合约类型、费用项目、科目类型、分合保标志
			//查找应收应付科目描述
			this.getSubVoucherItem(strAccYear, strOptType, strAccType,
					strTreatyType, strAccItemCode, "0", "0", accSubVoucherDto);

			accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
			accSubVoucherDto.setF01(reinsFeeItemDto.getClassCode()); // 险种
			accSubVoucherDto.setF05(reinsFeeItemDto.getRiskCode());
			// Only difference from createVoucherReinsIn: business nature comes from the fee item
			// rather than the fixed "00".
			accSubVoucherDto.setF12(reinsFeeItemDto.getBusinessType1()); // 业务性质

			accSubVoucherDto.setF22(reinsFeeItemDto.getReinsCode());
			accSubVoucherDto.setF21(reinsFeeItemDto.getFReinsCode()); // 原再保险合约代码（F21）
			accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode()); // 管理部门
			accSubVoucherDto.setF28(reinsFeeItemDto.getComCode()); // 机构
			accSubVoucherDto.setRemark("转" + reinsFeeItemDto.getAccPeriod()
					+ "再保临分分入帐");
			accSubVoucherDto.setCurrency(reinsFeeItemDto.getCurrency1());

			double dblExchangeRate = PubTools
					.getExchangeRate(dbpool, reinsFeeItemDto.getCurrency1(),"CNY", iAccMainVoucherDto
							.getVoucherDate()+"");// 指定币别

			double dbplanFeeCNY = Str.round(dblExchangeRate
					* reinsFeeItemDto.getItemValue(), 2);

			accSubVoucherDto.setExchangeRate(dblExchangeRate);
			accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
			accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
			accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
			accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
			accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

			if (accSubVoucherDto.getFlag().equals("D")) { // 借方
				accSubVoucherDto.setDebitDest(dbplanFeeCNY); // 本位币
				accSubVoucherDto.setDebitSource(reinsFeeItemDto.getItemValue()); // 原币
			} else if (accSubVoucherDto.getFlag().equals("C")) { // 贷方
				accSubVoucherDto.setCreditDest(dbplanFeeCNY);
				accSubVoucherDto.setCreditSource(reinsFeeItemDto.getItemValue());
			}

			accSubVoucherCol.add(accSubVoucherDto);

			// (2、科目：应收应付 收付方向：应付)

			accSubVoucherDto = new AccSubVoucherDto();

			this.getSubVoucherItem(strAccYear, strOptType, strAccType,
					strTreatyType, strAccItemCode, "1", "0", accSubVoucherDto);
			accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
			accSubVoucherDto.setF01(reinsFeeItemDto.getClassCode()); // 险种
			accSubVoucherDto.setF05(reinsFeeItemDto.getRiskCode());
			accSubVoucherDto.setF22(reinsFeeItemDto.getReinsCode());

			accSubVoucherDto.setF21(reinsFeeItemDto.getFReinsCode()); // 原再保险合约代码（F21）
			accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode()); // 管理部门

			accSubVoucherDto.setF28(reinsFeeItemDto.getComCode()); // 机构
			accSubVoucherDto.setRemark("转" + reinsFeeItemDto.getAccPeriod()
					+ "再保临分分入帐");
			accSubVoucherDto.setCurrency(reinsFeeItemDto.getCurrency1());
			accSubVoucherDto.setExchangeRate(1.0);
			accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
			accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
			accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
			accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
			accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

			dblExchangeRate = PubTools
					.getExchangeRate(dbpool, reinsFeeItemDto.getCurrency1(),"CNY", iAccMainVoucherDto
							.getVoucherDate()+"");
			dbplanFeeCNY = Str.round(dblExchangeRate
					* reinsFeeItemDto.getItemValue(), 2);

			accSubVoucherDto.setExchangeRate(dblExchangeRate);

			if (accSubVoucherDto.getFlag().equals("D")) { // 借方
				accSubVoucherDto.setDebitDest(dbplanFeeCNY); // 本位币
				accSubVoucherDto.setDebitSource(reinsFeeItemDto.getItemValue()); // 原币
			} else if (accSubVoucherDto.getFlag().equals("C")) { // 贷方
				accSubVoucherDto.setCreditDest(dbplanFeeCNY);
				accSubVoucherDto.setCreditSource(reinsFeeItemDto.getItemValue());
			}

			accSubVoucherCol.add(accSubVoucherDto);

		}

		saveAccount(dbpool);
	}

	private void saveAccount(DbPool dbpool) throws Exception {
		//凭证总的保存过程
		//创建凭证对象

		BLAccVoucher blAccVoucher = new BLAccVoucher();
		BLAccMainVoucher blAccMainVoucher = null;
		BLAccSubVoucher blAccSubVoucher = null;

		blAccMainVoucher = transAccMainVoucher(this.getAccMainVoucherDto());
		blAccSubVoucher = transAccSubVoucher(this.getAccSubVoucherCol());

		blAccVoucher.setBLAccMainVoucher(blAccMainVoucher);
		blAccVoucher.setBLAccSubVoucher(blAccSubVoucher);

		for (int i = 0; i < blAccSubVoucher.getSize(); i++) {
			// Suffix numbers run 1..n in collection order, two per fee item, and are set before
			// each entry is passed to createRawArticle.
			blAccSubVoucher.getArr(i).setSuffixNo("" + (i + 1));
			// 对于次级项目有直属金额和差额的时候需要根据方向生成相应的项目
			blAccSubVoucher.createRawArticle(dbpool, blAccSubVoucher.getArr(i),
					"");
		}

		// 凭证平衡处理
		blAccSubVoucher.voucherComp("101"); // 凭证借贷平衡处理

		// 增加本位币
		this.genForeignCurrency(blAccSubVoucher);

		// Runs before genVoucherArticle so the articles are built only from the entries left after
		// removal.
		blAccSubVoucher.voucherOrder(); // 把次级项目表中已经删掉的信息去除
		//产生凭证文件
		blAccVoucher.setBLAccVoucherArticle(blAccSubVoucher.genVoucherArticle());
		blAccVoucher.save(dbpool);

		// 赋整凭证号
		this.getAccMainVoucherDto().setVoucherNo(
				blAccVoucher.getBLAccMainVoucher().getArr(0).getVoucherNo());

	}

	/**************************************************************************
	 * 根据分保费用项目查找应收应付科目代码，并填入次级凭证信息
	 * @param dbpool DbPool
	 * @param iprpJreinsFeeItemDto PrpJreinsFeeItemDto
	 * @param iAccSubVoucherDto AccSubVoucherDto
	 * @throws Exception
	 *************************************************************************/
	public void getRecSubVoucher(DbPool dbpool,
			PrpJreinsFeeItemDto iprpJreinsFeeItemDto,
			AccSubVoucherDto iAccSubVoucherDto) throws Exception {

		String strWherePart;
		BLPrpDartItemFacade artItemFacade;
		Vector artItemVec = new Vector();
		String itemCode = "";

		// Only operation type, account type, treaty type and item code, with voucher type 1,
		// narrow the search; year and article flag are not part of it.
		strWherePart = " OptType='" + sqlLiteral(iprpJreinsFeeItemDto.getOptType())
				+ "' AND AccType='" + sqlLiteral(iprpJreinsFeeItemDto.getAccType())
				+ "' AND TreatyType='" + sqlLiteral(iprpJreinsFeeItemDto.getTreatyType())
				+ "' AND AccItemCode='" + sqlLiteral(iprpJreinsFeeItemDto.getItemCode())
				+ "' AND VoucherType='1' ";

		artItemFacade = new BLPrpDartItemFacade();

		artItemVec = new Vector(artItemFacade.findByConditions(strWherePart));

		if (artItemVec.size() == 0) { // 没有找到会计科目
			throw new UserException(-98, -1167,
					"IntfReinsVoucherCreate.getDebitSubVoucher",
					"没有找到业务类型" + iprpJreinsFeeItemDto.getOptType() + ",帐单类型" +
					iprpJreinsFeeItemDto.getAccType() + ",合约类型" +
					iprpJreinsFeeItemDto.getTreatyType() + "，帐单项目" +
					iprpJreinsFeeItemDto.getItemCode() + "对应的应收应付科目代码 ");
		}
		// When several rows match, only the first one returned is used, so the result follows the
		// order the facade gives.
		itemCode = ((PrpDartItemDto) artItemVec.get(0)).getItemCode();

		iAccSubVoucherDto.setItemCode(itemCode);

		if (itemCode.length() > 5) {
			iAccSubVoucherDto.setItemCode(itemCode.substring(0, 4));
			// The character at index 4 is skipped: for a 7-character code, characters 0-3 become
			// the item code and 5-6 the direction. A code of exactly 5 characters keeps all five
			// as the item code and gets no direction.
			iAccSubVoucherDto.setDirectionIdx(itemCode.substring(5));
		}

		iAccSubVoucherDto.setFlag(((PrpDartItemDto) artItemVec.get(0))
				.getItemFlag());

	}

	/**************************************************************************
	 * 根据分保收付信息和费用项目查找实收实付科目代码，并填入次级凭证信息
	 * @param dbpool DbPool
	 * @param iprpJreinsPaymentDto PrpJreinsPaymentDto
	 * @param iprpJreinsFeeItemDto PrpJreinsFeeItemDto
	 * @param iAccSubVoucherSchema AccSubVoucherSchema
	 * @return AccSubVoucherSchema
	 * @throws Exception
     *************************************************************************/
	public AccSubVoucherSchema getRealSubVoucher(DbPool dbpool,
			PrpJreinsPaymentDto iprpJreinsPaymentDto,
			PrpJreinsFeeItemDto iprpJreinsFeeItemDto,
			AccSubVoucherSchema iAccSubVoucherSchema) throws Exception {

		String strWherePart;
		BLPrpDartItemFacade artItemFacade;
		Vector artItemVec = new Vector();
		String itemCode = "";
		String ArticleFlag = "0" ;

		//如果分保类型为"转自留会计帐户",则应收应付科目标志为"再保存款收入"
		if ("13".equals(iprpJreinsPaymentDto.getAccType())) {
		    ArticleFlag = "2" ;
		  }

		strWherePart =
			" AccYear = '" + sqlLiteral(iprpJreinsPaymentDto.getUwYear())+"'"+
			" AND OptType='" + sqlLiteral(iprpJreinsPaymentDto.getOptType()) +
			"' AND AccType='" + sqlLiteral(iprpJreinsPaymentDto.getAccType()) +
			"' AND TreatyType='" + sqlLiteral(iprpJreinsPaymentDto.getTreatyType()) +
			"' AND AccItemCode='" + sqlLiteral(iprpJreinsFeeItemDto.getItemCode()) +
			"' AND VoucherType='0' " +
			" AND ArticleFlag ='"+ArticleFlag+"' ";

		artItemFacade = new BLPrpDartItemFacade();

		artItemVec = new Vector(artItemFacade.findByConditions(strWherePart));

		if (artItemVec.size() == 0) { // 没有找到会计科目
			throw new UserException(-98, -1167,
					"AccReinsVoucherCreate.getRealSubVoucher",
					"没有找到业务类型" + iprpJreinsPaymentDto.getOptType() + ",帐单类型" +
					iprpJreinsPaymentDto.getAccType() + ",合约类型" +
					iprpJreinsPaymentDto.getTreatyType() + "，帐单项目" +
					iprpJreinsFeeItemDto.getItemCode() + "对应的实收实付科目代码 ");
		}
		itemCode = ((PrpDartItemDto) artItemVec.get(0)).getItemCode();

		// Unlike getRecSubVoucher, a 5-character code is split here too, giving its first four
		// characters and an empty direction.
		if (itemCode.length() >= 5) {
			iAccSubVoucherSchema.setItemCode(itemCode.substring(0, 4));
			iAccSubVoucherSchema.setDirectionIdx(itemCode.substring(5));
		}
		else{
			iAccSubVoucherSchema.setItemCode(itemCode);
		}

		iAccSubVoucherSchema.setFlag(((PrpDartItemDto) artItemVec.get(0))
				.getItemFlag());
		// Returns the same schema object it was given, now filled in.
		return iAccSubVoucherSchema;
	}

	/**************************************************************************
	 * 查找会计科目代码
	 * @param iAccYear String
	 * @param iOptType String
	 * @param iAccType String
	 * @param iTreatyType String
	 * @param iAccItemCode String
	 * @param iVoucherType String
	 * @param iArticleFlag String
	 * @param iAccSubVoucherDto AccSubVoucherDto
	 * @throws UserException
	 * @throws Exception
     *************************************************************************/

	public void getSubVoucherItem(String iAccYear, String iOptType,
			String iAccType, String iTreatyType, String iAccItemCode,
			String iVoucherType, String iArticleFlag,
			AccSubVoucherDto iAccSubVoucherDto) throws UserException, Exception {

		BLPrpDartItemFacade artItemFacade;
		String strItemCode = "";
		PrpDartItemDto prpDartItemDto = new PrpDartItemDto();

		artItemFacade = new BLPrpDartItemFacade();

		// Lookup by the full seven-part key, so it returns a single row or null.
		prpDartItemDto = artItemFacade.findByPrimaryKey(iAccYear, iOptType,
				iAccType, iTreatyType, iAccItemCode, iVoucherType,
				iArticleFlag);

		if (prpDartItemDto == null) {
			throw new UserException(-98, -2025,
					"在PrpDartItem表查数据的时候：iAccYear=" + iAccYear +
					",iOptType=" + iOptType + ",iAccType=" + iAccType +
					",iTreatyType=" + iTreatyType + ",iAccItemCode=" +
					iAccItemCode + ",iVoucherType=" + iVoucherType +
					",iArticleFlag=" + iArticleFlag);
		}

		strItemCode = prpDartItemDto.getItemCode();

		iAccSubVoucherDto.setItemCode(strItemCode);
		// A 4-character code gets direction "00", and codes longer than 5 are split with the
		// character at index 4 dropped. Any other length keeps the full code set just above and
		// leaves the direction as the DTO already had it.
		if (strItemCode.length() == 4) {
			iAccSubVoucherDto.setItemCode(strItemCode);
			iAccSubVoucherDto.setDirectionIdx("00");
		} else if (strItemCode.length() > 5) {
			iAccSubVoucherDto.setItemCode(strItemCode.substring(0, 4));
			iAccSubVoucherDto.setDirectionIdx(strItemCode.substring(5));
		}

		iAccSubVoucherDto.setFlag(prpDartItemDto.getItemFlag());
	}

	private static String sqlLiteral(String value) {
		// Doubles each single quote so a value cannot end the quoted literal it is placed in. A
		// null stays null and then concatenates as the text null inside the quotes.
		return value == null ? null : value.replaceAll("'", "''");
	}

}
