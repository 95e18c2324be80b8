/*
 * Hands out voucher numbers for one center, book type, book code and year-month from the voucher
 * number table through DBAccVoucherNo, using condition strings built with quote. A MaxFlag '1' row
 * holds the next number to issue; the first call stores 2 and returns 1. MaxFlag '0' rows hold
 * numbers that are handed out again, smallest first. The five-argument getNewVoucherNo always
 * takes the top row and moves it up by one. The overload with comCode tries MaxFlag '0' numbers
 * first, then consults DBAccNumOrder before moving the MaxFlag '1' row up.
 */
package com.sylarix.reins.account.bl.action.domain;

import com.sylarix.reins.account.dto.domain.AccVoucherNoDto;
import com.sylarix.reins.account.resource.dtofactory.domain.DBAccNumOrder;
import com.sylarix.reins.account.resource.dtofactory.domain.DBAccVoucherNo;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

public class BLAccVoucherNoAction extends BLAccVoucherNoActionBase {
	
	private static Logger logger = Logger.getLogger(BLAccVoucherNoAction.class);

	public void convertDto(DBManager db, AccVoucherNoDto dto, String flag) throws Exception {
	}
	
	//转义SQL字符串常量中的单引号
	private static String quote(String value) {
		// Doubles each single quote, so a'b becomes a''b inside the quoted literal; null stays
		// null and then concatenates as the text null.
		return value == null ? null : value.replace("'", "''");
	}
	
	//根据年月获取新的最新的凭证号
	public double getNewVoucherNo(DBManager db, String centerCode, String accBookType, 
			String accBookCode, String yearMonth) throws SQLException, Exception{
		
		String conSql = "";
		double voucherNo = 0.0 ;//定义一个临时的凭证号变量
		double newVoucherNo = 0.0 ;//定义一个临时的新凭证号变量
		
		Collection accVoucherNoDtoList = null;//定义一个容器类型
		AccVoucherNoDto dto = null;//定义一个实体对象
		Iterator itera = null;//定义一个迭代器
		
		DBAccVoucherNo queryDB = new DBAccVoucherNo(db);//定义一个数据库访问对象
		
		// Descending order puts the highest VoucherNo first, whatever its MaxFlag, and only that
		// first row is used below.
		conSql = " CenterCode='"+quote(centerCode)+"' " +
				 " AND AccBookType ='"+quote(accBookType)+"' " +
				 " AND AccBookCode ='"+quote(accBookCode)+"' " +
				 " AND YearMonth ='"+quote(yearMonth)+"' order by VoucherNo desc";
				 
		//获取凭证序列表里所有当前会计年度会计月份的所有已用凭证号
  		accVoucherNoDtoList = queryDB.findByConditions(conSql);
		if (accVoucherNoDtoList!=null && accVoucherNoDtoList.size() >0){
			itera = accVoucherNoDtoList.iterator();
			if (itera.hasNext()){
				dto = (AccVoucherNoDto) itera.next();
				voucherNo = dto.getVoucherNo();
				newVoucherNo = voucherNo + 1.0;
				// The double is concatenated as Java prints it, so voucher 7 is matched as
				// VoucherNo =7.0.
				conSql = " CenterCode='"+quote(centerCode)+"' " +
						 " AND AccBookType ='"+quote(accBookType)+"' " +
						 " AND AccBookCode ='"+quote(accBookCode)+"' " +
						 " AND YearMonth ='"+quote(yearMonth)+"' " +
			 			 " AND VoucherNo ="+voucherNo;
				// Read before the delete so the other columns can be written back under the new
				// number; for example, top row 7 is deleted, reinserted as 8, and 7 is returned.
				accVoucherNoDtoList = queryDB.findByConditions(conSql);
				//删除我所占有的最大未用凭证号
				queryDB.deleteByConditions(conSql);	
				if (accVoucherNoDtoList!= null) {
					//重新往未用凭证号表中写入我所用的 凭证号 增加1后 的最新 最大未用凭证号 
					itera = accVoucherNoDtoList.iterator();
					while (itera.hasNext()) {
						dto = (AccVoucherNoDto) itera.next();
						dto.setVoucherNo(newVoucherNo);
						queryDB.insert(dto);	
					}
				}
				}
		}else{
		//已用凭证号表没有记录，因此我所获取的为 最大未用凭证号 但由于我已获取，因此我要向未用凭证号表中写入
		//一个最新的计算后的 最大未用凭证号 
			dto = new AccVoucherNoDto();
			// First use of this key: the stored row gets 2 with MaxFlag '1' while this caller
			// receives 1, so the next call finds 2 as its top row.
			dto.setVoucherNo(2.0);
			dto.setCenterCode(centerCode);
			dto.setAccBookType(accBookType);
			dto.setAccBookCode(accBookCode);
			dto.setYearMonth(yearMonth);
			dto.setMaxFlag("1");
			//向凭证号表中写入我所占有的 最大未用凭证号 
			queryDB.insert(dto);
			voucherNo = 1.0;	
			}	
		// Returns the number taken, not newVoucherNo, which stays behind in the table.
		return voucherNo;

	}
   	/**
   	 * Returns 0.0 when no row exists for the key, rather than creating one as the five-argument
   	 * form does.
   	 */
   	public double getNewVoucherNo(DBManager db, String centerCode, String comCode, String accBookType,
    		String accBookCode, String yearMonth) 
	throws SQLException, Exception{
		String conSql = "";
		double voucherNo = 0.0 ;//已用凭证号临时变量
		double minVoucherNo = 0.0 ;//未用凭证号临时变量中最小号的变量
		double newVoucherNo = 0.0 ;//定义一个临时的新凭证号变量
		
		Collection accVoucherNoDtoList = null;//定义一个容器类型
		Collection accNumOrderDtoList = null;//定义一个容器类型
		AccVoucherNoDto dto = null;//定义一个实体对象
		Iterator itera = null;//定义一个迭代器
		
		DBAccVoucherNo queryDB = new DBAccVoucherNo(db);//定义一个数据库访问对象
		
		//查询未用凭证号的临时表是否存在当前会计年度会计书的最小的凭证号
		conSql = " CenterCode='"+quote(centerCode)+"' " +
				 " AND AccBookType ='"+quote(accBookType)+"' " +
				 " AND AccBookCode ='"+quote(accBookCode)+"' " +
				 " AND YearMonth ='"+quote(yearMonth)+"' " +
				 " AND MaxFlag ='0' ";
		
		accVoucherNoDtoList = queryDB.findByConditions(conSql);
		
		//存在临时未用凭证号
		if (accVoucherNoDtoList!=null && accVoucherNoDtoList.size() > 0){	
				itera = accVoucherNoDtoList.iterator();
				while (itera.hasNext()){
					dto = (AccVoucherNoDto) itera.next();
					// 0 means no minimum found yet, so the first row always sets it; rows 5 and 3
					// give 3.
					if (dto.getVoucherNo() < minVoucherNo || minVoucherNo == 0) {
						minVoucherNo = dto.getVoucherNo();//取最小的凭证号
					}
				}
			
			conSql = " CenterCode='"+quote(centerCode)+"' " +
					 " AND AccBookType ='"+quote(accBookType)+"' " +
					 " AND AccBookCode ='"+quote(accBookCode)+"' " +
					 " AND YearMonth ='"+quote(yearMonth)+"' " +
					 " AND MaxFlag ='0' " +
					 " AND VoucherNo = '"+minVoucherNo+"'";
			//从未用凭证号表中删除  最小的临时 未用凭证号
			queryDB.deleteByConditions(conSql);
			// The reused number is returned at once and the MaxFlag '1' row is left unchanged.
			return minVoucherNo;		
		} 
		//不存在临时未用凭证号
		else{
			//查询已用凭证号表中是否存在当前会计年度会计月份的已用凭证号
			conSql = " CenterCode='"+quote(centerCode)+"' " +
					 " AND AccBookType ='"+quote(accBookType)+"' " +
					 " AND AccBookCode ='"+quote(accBookCode)+"' " +
					 " AND YearMonth ='"+quote(yearMonth)+"' " +
					 " AND MaxFlag ='0' " +
					 " ORDER BY VoucherNo ";
			accVoucherNoDtoList = queryDB.findByConditions(conSql);
			
			//存在已用凭证号
			if (accVoucherNoDtoList!=null && accVoucherNoDtoList.size() != 0){
				itera = accVoucherNoDtoList.iterator();
				if (itera.hasNext()){
					dto = (AccVoucherNoDto) itera.next();
					voucherNo = dto.getVoucherNo();//取最小的凭证号
				}
			conSql = " CenterCode='"+quote(centerCode)+"' " +
						 " AND AccBookType ='"+quote(accBookType)+"' " +
						 " AND AccBookCode ='"+quote(accBookCode)+"' " +
						 " AND YearMonth ='"+quote(yearMonth)+"' " +
						 " AND VoucherNo = '"+voucherNo+"' " +
						 " AND MaxFlag = '0' " ;
				//删除取到的最小的凭证号
				queryDB.deleteByConditions(conSql);		
			} 
			
			//不存在已用凭证号
			else{
				//查询未用凭证号表中是否存在最大的未用凭证号
				conSql = " CenterCode='"+quote(centerCode)+"' " +
						 " AND AccBookType ='"+quote(accBookType)+"' " +
						 " AND AccBookCode ='"+quote(accBookCode)+"' " +
						 " AND YearMonth ='"+quote(yearMonth)+"' " +
						 " AND MaxFlag ='1' " +
						 " ORDER BY VoucherNo ";
				// Ascending order means the lowest MaxFlag '1' row is taken if several exist.
				accVoucherNoDtoList = queryDB.findByConditions(conSql);
				
				//不存在最大的未用凭证号
				if (accVoucherNoDtoList==null || accVoucherNoDtoList.size() == 0)
					return 0.0;
				//存在最大的未用凭证号
				else {
					itera = accVoucherNoDtoList.iterator();
					if (itera.hasNext()){
						dto = (AccVoucherNoDto) itera.next();
						voucherNo = dto.getVoucherNo();//取最大的未用凭证号
					}
					//同时检查
					conSql = " CenterCode='"+quote(centerCode)+"' " +
							 " AND AccBookType ='"+quote(accBookType)+"' " +
							 " AND AccBookCode ='"+quote(accBookCode)+"' " +
							 " AND YearMonth ='"+quote(yearMonth)+"' " +
							 " AND NumEnd ='"+voucherNo+"' "+
							 " AND BranchCode = '"+quote(comCode)+"' ";
					// An AccNumOrder row for comCode whose NumEnd equals this number decides the
					// outcome: with a match the MaxFlag '1' row is only deleted, without one it
					// becomes voucherNo + 1. For top 9 and no match, row 9 becomes 10 and 9 is
					// returned.
					accNumOrderDtoList = (new DBAccNumOrder(db)).findByConditions(conSql);
					conSql = " CenterCode='"+quote(centerCode)+"' " +
					 		 " AND AccBookType ='"+quote(accBookType)+"' " +
					 		 " AND AccBookCode ='"+quote(accBookCode)+"' " +
					 		 " AND YearMonth ='"+quote(yearMonth)+"' " +
					 		 " AND MaxFlag ='1' " +
					 		 " AND VoucherNo = '"+voucherNo+"'";
					if((accNumOrderDtoList!=null) && (accNumOrderDtoList.size()>0)){
						//删除我所占有的最大未用凭证号
						queryDB.deleteByConditions(conSql);					
					}else{
						// Read before the delete so the rows can be copied back under the raised
						// number.
						accVoucherNoDtoList = queryDB.findByConditions(conSql);
						//删除我所占有的最大未用凭证号
						queryDB.deleteByConditions(conSql);						
						if (accVoucherNoDtoList!= null) {
							//重新往未用凭证号表中写入我所用的 凭证号 增加1后 的最新 最大未用凭证号 
							itera = accVoucherNoDtoList.iterator();
							while (itera.hasNext()) {
								dto = (AccVoucherNoDto) itera.next();
								dto.setVoucherNo(voucherNo + 1.0);
								queryDB.insert(dto);	
							}
						}
					}
				}
			}
		}
		return voucherNo;
	}
}
