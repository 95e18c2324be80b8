/*
 * Reads and builds the reinsurer share rows (FcoFacDto) that belong to a reinsurance batch number,
 * on top of the insert, update, delete and query helpers inherited from BLFcoFacActionBase.
 * getFacInfo first resolves a batch number and damage date through BLRepolicyAction to a notice
 * number and type. For type "E" it copies FpoFac rows found by ReendorNo, and for any other type
 * it queries this table by RepolicyNo. createFac and createZeroFac turn the FeoReinsReceive rows
 * of one policy and danger number into new DTOs with fixed flags, and sumFacShare totals the
 * shares of such a list. Every query runs on the caller's DBManager, and these methods save
 * nothing; callers persist the returned DTOs themselves.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.bl.action.custom.BLRepolicyAction;
import com.sylarix.reins.out.dto.domain.FcoFacDto;
import com.sylarix.reins.out.dto.domain.FeoReinsReceiveDto;
import com.sylarix.reins.out.dto.domain.FpoFacDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoFac;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoReinsReceive;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/*
 * <p>ClassName: BLFcoFacAction </p>
 * <p>Description: 业务逻辑动作类 </p>
 * @see com.sylarix.reins.out.bl.action.domain.BLFcoItemAction
 */
public class BLFcoFacAction extends BLFcoFacActionBase {
    private static Logger logger = Logger.getLogger(BLFcoFacAction.class);



    /**
     * 类型转化（空实现）
     * @param dbManager 执行查询操作的数据库管理Reins
     * @param fcoFacDto DTO对象
     * @param mode 转化模式
     */
    public void convertDto(DBManager dbManager, FcoFacDto fcoFacDto, String mode)throws Exception{
    }

    /**
     * 按币种标志汇总指定再保批次的分保数据
     * @param repolicyNo 再保批次号
     * @param dbManager 执行操作的数据库管理Reins
     * @return 汇总结果集合
     */
    public Collection sumByCurrencyFlag(String repolicyNo,DBManager dbManager) throws Exception{
    	// The grouping by currency flag is done inside DBFcoFac; each call builds a fresh DBFcoFac
    	// bound to the caller's connection manager.
    	DBFcoFac dbfcofac = new DBFcoFac(dbManager);
    	return dbfcofac.sumByCurrencyFlag(repolicyNo);
    }
    
    /**
     * 汇总合约分保份额：承诺标志为0时取OfferedLine，否则取SignedLine
     * @param fcoFacDtoList FcoFacDto集合
     * @return 分保份额合计
     */
    public double sumFacShare(Collection fcoFacDtoList) throws Exception{
    	// A commit flag of "0" adds the offered line and any other value adds the signed line; for
    	// example, one row flagged "0" with offered 30 and signed 25 plus one flagged "1" with
    	// offered 40 and signed 20 gives 30 + 20 = 50.
    	double sumFacShare = 0;
    	FcoFacDto fcoFacDto = null;
    	// A null or empty list skips the loop and returns 0.
    	if (fcoFacDtoList!=null){
    		Iterator itfac = fcoFacDtoList.iterator();
        	while(itfac.hasNext()){
        		fcoFacDto = (FcoFacDto)itfac.next();
        		if (fcoFacDto.getCommitFlag().equals("0")){
        			sumFacShare += fcoFacDto.getOfferedLine();
        		}else{
        			sumFacShare += fcoFacDto.getSignedLine();
        		}
        	}
    	}
    	return sumFacShare;
    }
    
    /**
     * 根据再保批次号获取分保合约信息
     * @param repolicyNo 再保批次号
     * @param damageDate 出险日期
     * @param dbManager
     * @return FcoFacDto集合
     */
    public Collection getFacInfo(String repolicyNo, String damageDate, DBManager dbManager) throws Exception{
    	String recertifyNo = "";
    	String recertifyType = "";
    	FpoFacDto fpoFacDto = null;
    	FcoFacDto fcoFacDto = null;
    	Collection fcoFacDtoList = new ArrayList();
    	Collection tempDtoList = null;
    	// The first element of the returned array is used as the notice number and the second as
    	// its type, which chooses the data source below.
    	String polEndor [] = new BLRepolicyAction().getOriginalReNo(repolicyNo, damageDate, dbManager);
    	recertifyNo = polEndor[0];
    	recertifyType = polEndor[1];
    	//批改再保通知书从分保单中获取分保信息
    	if (recertifyType.equals("E")){
    		// escapeSql doubles any single quote so the number stays inside the quoted SQL
    		// literal.
    		String conditions = "ReendorNo='"+escapeSql(recertifyNo)+"'";
    		tempDtoList = new BLFpoFacAction().findByConditions(dbManager,conditions);
    		// Each FpoFac row becomes a new FcoFacDto that keeps its reinsNo, shares, rates and
    		// flags; the list may be empty, which returns an empty collection.
    		Iterator itFac = tempDtoList.iterator();
        	while(itFac.hasNext()){
        		fpoFacDto = (FpoFacDto)itFac.next();
        		fcoFacDto = new FcoFacDto();
        		fcoFacDto.setRepolicyNo(fpoFacDto.getRepolicyNo());
        		fcoFacDto.setReinsNo(fpoFacDto.getReinsNo());
        		fcoFacDto.setReinsType(fpoFacDto.getReinsType());
        		fcoFacDto.setReinsCode(fpoFacDto.getReinsCode());
        		fcoFacDto.setReinsName(fpoFacDto.getReinsName());
        		fcoFacDto.setFReinsCode(fpoFacDto.getFReinsCode());
        		fcoFacDto.setFReinsName(fpoFacDto.getFReinsName());
        		fcoFacDto.setPayCode(fpoFacDto.getPayCode());
        		fcoFacDto.setPayName(fpoFacDto.getPayName());
        		fcoFacDto.setOfferedLine(fpoFacDto.getOfferedLine());
        		fcoFacDto.setSignedLine(fpoFacDto.getSignedLine());
        		fcoFacDto.setOfferedComm(fpoFacDto.getOfferedComm());
        		fcoFacDto.setSignedComm(fpoFacDto.getSignedComm());
        		fcoFacDto.setTaxRate(fpoFacDto.getTaxRate());
        		fcoFacDto.setOthRate(fpoFacDto.getOthRate());
        		fcoFacDto.setRate(fpoFacDto.getRate());
        		fcoFacDto.setCommitFlag(fpoFacDto.getCommitFlag());
        		fcoFacDto.setCommitDate(fpoFacDto.getCommitDate());
        		fcoFacDto.setCurrencyFlag(fpoFacDto.getCurrencyFlag());
        		fcoFacDto.setNetFlag(fpoFacDto.getNetFlag());
        		fcoFacDto.setFacFlag(fpoFacDto.getFacFlag());
        		fcoFacDto.setCalFlag(fpoFacDto.getCalFlag());
        		fcoFacDto.setFlag(fpoFacDto.getFlag());
        		fcoFacDto.setWithHoldFlag(fpoFacDto.getWithHoldFlag());
        		fcoFacDtoList.add(fcoFacDto);
        	}
    	}
    	else{
    		//其他再保通知书从再保分单中获取分保信息
    		String conditions = "RepolicyNo='"+escapeSql(recertifyNo)+"'";
    		// This replaces the empty list created above with the result of the inherited unpaged
    		// findByConditions.
    		fcoFacDtoList = findByConditions(dbManager,conditions);
    	}
    	return fcoFacDtoList;
    }
    
    /**
     * 查询合约分保人信息
     * @param dbManager 执行查询操作的数据库管理Reins
     * @param strRepolicyNo 合约保单号（分保批次号）
     * @return 分保人信息FcoFacDtoList
     */
    public Collection getReinsForFacR(DBManager dbManager, String strRepolicyNo) throws Exception{
    	// The selection of reinsurers is defined inside DBFcoFac; this method only binds it to the
    	// caller's DBManager.
    	return new DBFcoFac(dbManager).getReinsForFacR(strRepolicyNo);
    }
    
    /**
     * 查询全部合约分保人信息
     * @param dbManager 执行查询操作的数据库管理Reins  
     * @param strRepolicyNo 合约保单号（分保批次号）
     * @return 分保人信息FcoFacDtoList
     */
    public Collection getReinsForFacRAll(DBManager dbManager, String strRepolicyNo) throws Exception{
    	return new DBFcoFac(dbManager).getReinsForFacRAll(strRepolicyNo);
    }
    
	/**
	 * 从最终承保的分入分保单中读取要新增的合约信息
	 *  生成FcoFacDto 集合
	 */
	public Collection createFac(String policyNo,int dangerNo,String repolicyNo,
			String proposalNo,DBManager dbManager) throws Exception {
		// The empty list is replaced by the query result below, so it only serves as an initial
		// value.
		Collection feoReinsReceiveDtoList = new ArrayList();
		DBFeoReinsReceive dbFeoReinsReceive = new DBFeoReinsReceive(dbManager);
		FeoReinsReceiveDto feoReinsReceiveDto = null;
		// Only receive rows for this policy and danger number with no certificate number and no
		// endorsement number qualify; dangerNo is an int and goes into the SQL unquoted.
		feoReinsReceiveDtoList = dbFeoReinsReceive
				.findByConditions(" policyNo ='" + escapeSql(policyNo)
						+ "' and certino is null and endorseno is null and dangerno =" + dangerNo);
		Collection fcoFacDtoList = new ArrayList();
		FcoFacDto fcoFacDto = null;
		Iterator ittottmp = feoReinsReceiveDtoList.iterator();
		// The counter makes reinsNo run 1, 2, 3 in the order rows are returned; three receive rows
		// with serials 2, 5 and 7 become reinsNo 1, 2 and 3.
		int i = 0;
		while (ittottmp.hasNext()) {
			feoReinsReceiveDto = (FeoReinsReceiveDto) ittottmp.next();
			i++;
			fcoFacDto = new FcoFacDto();
			fcoFacDto.setRepolicyNo(repolicyNo);
			fcoFacDto.setReinsNo(i);
			fcoFacDto.setReinsType(feoReinsReceiveDto.getReinsType());				 // 合约分保人类型
			fcoFacDto.setReinsCode(feoReinsReceiveDto.getReinsCode());				 // 合约分保人
			fcoFacDto.setReinsName(feoReinsReceiveDto.getReinsName());				 // 合约分保人名称
			fcoFacDto.setFReinsCode(feoReinsReceiveDto.getFinalReinsCode());		 // 合约分保人总公司代码
			fcoFacDto.setFReinsName(feoReinsReceiveDto.getFinalReinsName());		 // 合约分保人总公司名称
			// The payer is set to the reinsurer itself, so the pay code and name always equal the
			// reinsurer code and name.
			fcoFacDto.setPayCode(feoReinsReceiveDto.getReinsCode());				 // 合约分保出账人	
			fcoFacDto.setPayName(feoReinsReceiveDto.getReinsName());				 // 合约分保出账人名称	
			// Offered and signed line both take the share rate, so sumFacShare gives the same
			// total whichever commit flag a row has.
			fcoFacDto.setOfferedLine(feoReinsReceiveDto.getShareRate());			 // 分保比例（%） 分入分保单合约分入份额
			fcoFacDto.setSignedLine(feoReinsReceiveDto.getShareRate());				 
			fcoFacDto.setOfferedComm(feoReinsReceiveDto.getCommRate());				 // 合约手续费率（%） 分入分保单合约手续费率（%）
			fcoFacDto.setSignedComm(feoReinsReceiveDto.getCommRate());
			fcoFacDto.setTaxRate(feoReinsReceiveDto.getTaxRate());		    	     // 合约税率（%）
			fcoFacDto.setOthRate(feoReinsReceiveDto.getOthRate());					 // 合约附加费率（%）
			// With commit flag "1", sumFacShare reads the signed line for these rows.
			fcoFacDto.setCommitFlag("1");											 // 合约承诺标志 0－临分 1－合约	
			// The commit date is stamped when the DTO is built, not taken from the receive row.
			fcoFacDto.setCommitDate(new DateTime(DateTime.current()));				 // 合约承诺日期	
			fcoFacDto.setCurrencyFlag(feoReinsReceiveDto.getCurrencyFlag());		 // 币种标志
			fcoFacDto.setNetFlag("1");												 // 净额标志 0-毛额 1－净额	
			fcoFacDto.setFacFlag(feoReinsReceiveDto.getFacFlag());			 		 // 溢额类别（参见代码表――TF, 溢额/成数/内部）
			fcoFacDto.setCalFlag("0");												 // 计算标志 0-计算 1-不计算
			fcoFacDto.setWithHoldFlag(feoReinsReceiveDto.getWithholdFlag());		 // E－直接 A－交给总公司 N－不出账
			fcoFacDtoList.add(fcoFacDto);
		}
		return fcoFacDtoList;
	}

	/**
	 * 从最终承保的分入分保单中读取要新增的合约信息，
	 * 分保序号沿用分入分保单的序号
	 *  生成FcoFacDto 集合
	 */
	public Collection createZeroFac(String endorseNo,String policyNo,int dangerNo,String repolicyNo,
			String proposalNo,DBManager dbManager) throws Exception {
		// The query, the filter and the field mapping match createFac; only the source of reinsNo
		// differs.
		Collection feoReinsReceiveDtoList = new ArrayList();
		DBFeoReinsReceive dbFeoReinsReceive = new DBFeoReinsReceive(dbManager);
		FeoReinsReceiveDto feoReinsReceiveDto = null;
		feoReinsReceiveDtoList = dbFeoReinsReceive
				.findByConditions(" policyNo ='" + escapeSql(policyNo)
						+ "' and certino is null and endorseno is null and dangerno =" + dangerNo);
		Collection fcoFacDtoList = new ArrayList();
		FcoFacDto fcoFacDto = null;
		Iterator ittottmp = feoReinsReceiveDtoList.iterator();
		int i = 0;
		while (ittottmp.hasNext()) {
			feoReinsReceiveDto = (FeoReinsReceiveDto) ittottmp.next();
			i++;
			fcoFacDto = new FcoFacDto();
			fcoFacDto.setRepolicyNo(repolicyNo);										 // 合约保单号（分保批次号）
			// reinsNo keeps the receive row's serial number instead of a fresh count, so serials
			// 2, 5 and 7 stay 2, 5 and 7, gaps included.
			fcoFacDto.setReinsNo(feoReinsReceiveDto.getSerialNo());							 // 合约分入分保序号  与分入分保单合约分入分保序号保持一致
			fcoFacDto.setReinsType(feoReinsReceiveDto.getReinsType());				 // 合约分保人类型
			fcoFacDto.setReinsCode(feoReinsReceiveDto.getReinsCode());				 // 合约分保人
			fcoFacDto.setReinsName(feoReinsReceiveDto.getReinsName());				 // 合约分保人名称
			fcoFacDto.setFReinsCode(feoReinsReceiveDto.getFinalReinsCode());		 // 合约分保人总公司代码
			fcoFacDto.setFReinsName(feoReinsReceiveDto.getFinalReinsName());		 // 合约分保人总公司名称
			fcoFacDto.setPayCode(feoReinsReceiveDto.getReinsCode());				 // 合约分保出账人	
			fcoFacDto.setPayName(feoReinsReceiveDto.getReinsName());				 // 合约分保出账人名称	
			fcoFacDto.setOfferedLine(feoReinsReceiveDto.getShareRate());			 // 分保比例（%） 分入分保单合约分入份额
			fcoFacDto.setSignedLine(feoReinsReceiveDto.getShareRate());				 
			fcoFacDto.setOfferedComm(feoReinsReceiveDto.getCommRate());				 // 合约手续费率（%） 分入分保单合约手续费率（%）
			fcoFacDto.setSignedComm(feoReinsReceiveDto.getCommRate());
			fcoFacDto.setTaxRate(feoReinsReceiveDto.getTaxRate());		    	     // 合约税率（%）
			fcoFacDto.setOthRate(feoReinsReceiveDto.getOthRate());					 // 合约附加费率（%）
			fcoFacDto.setCommitFlag("1");											 // 合约承诺标志 0－临分 1－合约	
			fcoFacDto.setCommitDate(new DateTime(DateTime.current()));				 // 合约承诺日期	
			fcoFacDto.setCurrencyFlag(feoReinsReceiveDto.getCurrencyFlag());		 // 币种标志
			fcoFacDto.setNetFlag("1");												 // 净额标志 0-毛额 1－净额	
			fcoFacDto.setFacFlag(feoReinsReceiveDto.getFacFlag());			 		 // 溢额类别（参见代码表——TF, 溢额/成数/内部）
			fcoFacDto.setCalFlag("0");												 // 计算标志 0-计算 1-不计算
			fcoFacDto.setWithHoldFlag(feoReinsReceiveDto.getWithholdFlag());		 // E－直接 A－交给总公司 N－不出账
			fcoFacDtoList.add(fcoFacDto);
		}
		return fcoFacDtoList;
	} 

	// 转义SQL字符串字面量中的单引号，null原样返回
	private static String escapeSql(String value) {
		// For example, O'Brien becomes O''Brien; a null value is returned unchanged.
		return value == null ? null : value.replace("'", "''");
	}
}
