/*
 * Gives the UI access to records identified by a seven-part key: accYear, optType, accType,
 * treatyType, accItemCode, voucherType and articleFlag. Each method wraps one command (paged
 * query, count, key lookup, save, update, delete and an existence check) and casts the execute()
 * result to the type it returns. findByPrimaryKey, delete and isExist take the key parts as
 * separate String arguments in that fixed order, while save and update carry them inside the DTO.
 * No state is kept between calls.
 */
package com.sylarix.reins.utility.ui.control.action;

import com.sylarix.reins.utility.dto.domain.PrpDartItemDto;
import com.sylarix.reins.utility.ui.model.PrpDartItemDeleteCommand;
import com.sylarix.reins.utility.ui.model.PrpDartItemFindByConditionsCommand;
import com.sylarix.reins.utility.ui.model.PrpDartItemFindByPrimaryKeyCommand;
import com.sylarix.reins.utility.ui.model.PrpDartItemGetRowsCountCommand;
import com.sylarix.reins.utility.ui.model.PrpDartItemIsExistCommand;
import com.sylarix.reins.utility.ui.model.PrpDartItemSaveCommand;
import com.sylarix.reins.utility.ui.model.PrpDartItemUpdateCommand;
import com.sylarix.sysframework.common.datatype.PageRecord;

import java.sql.SQLException;

public class UIPrpDartItemAction {
	public PageRecord findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
	        PrpDartItemFindByConditionsCommand prpDartItemFindByConditionsCommand = new PrpDartItemFindByConditionsCommand(
	                conditions, pageNo, rowsPerPage);
	        // The result must be a PageRecord, or the cast throws ClassCastException.
	        return (PageRecord) prpDartItemFindByConditionsCommand.execute();
	    }

		public int getRowsCount(String conditions) throws Exception {
			PrpDartItemGetRowsCountCommand prpDartItemGetRowsCountCommand = new PrpDartItemGetRowsCountCommand(conditions);
			// Unboxing throws NullPointerException if the command returns null.
			int rowCount = (Integer) prpDartItemGetRowsCountCommand.execute();
			return rowCount;
		}
		
		/**
		 * All seven parts are needed. Every part is a String, so two arguments given in the wrong
		 * order still compile and look up a different key.
		 */
		public PrpDartItemDto findByPrimaryKey(String accYear,String optType,String accType,String treatyType,String accItemCode,String voucherType,String articleFlag) throws SQLException,
		Exception {
			System.out.println(accYear);
			PrpDartItemFindByPrimaryKeyCommand prpDartItemFindByPrimaryKeyCommand = new PrpDartItemFindByPrimaryKeyCommand(
					accYear,optType,accType,treatyType,accItemCode,voucherType,articleFlag);
			PrpDartItemDto prpdArtItemDto = (PrpDartItemDto) prpDartItemFindByPrimaryKeyCommand
					.execute();
			return prpdArtItemDto;
		}

		public void save(PrpDartItemDto prpDartItemDto) throws SQLException, Exception {
			PrpDartItemSaveCommand prpDartItemSaveCommand = new PrpDartItemSaveCommand(prpDartItemDto);
			prpDartItemSaveCommand.execute();
		}
		
		public void delete(String accYear,String optType,String accType,String treatyType,String accItemCode,String voucherType,String articleFlag) throws SQLException, Exception {
			// Removes only the row matching all seven parts, with no related rows deleted first.
			PrpDartItemDeleteCommand prpDartItemDeleteCommand = new PrpDartItemDeleteCommand(accYear,optType,accType,treatyType,accItemCode,voucherType,articleFlag);
			prpDartItemDeleteCommand.execute();
		}
		
		public boolean isExist(String accYear,String optType,String accType,String treatyType,String accItemCode,String voucherType,String articleFlag) throws SQLException, Exception {
			System.out.println("UIPrpdArtItemAction!");
			// Each key part is printed on its own line, in argument order, before the check runs.
			System.out.println(accYear);
			System.out.println(optType);
			System.out.println(accType);
			System.out.println(treatyType);
			System.out.println(accItemCode);
			System.out.println(voucherType);
			System.out.println(articleFlag);
			PrpDartItemIsExistCommand prpDartItemIsExistCommand = new PrpDartItemIsExistCommand(accYear,optType,accType,treatyType,accItemCode,voucherType,articleFlag);
			// The printed value and the returned value come from two separate execute() calls on
			// the same command.
			System.out.println(((Boolean) prpDartItemIsExistCommand.execute()).booleanValue());
			return ((Boolean) prpDartItemIsExistCommand.execute()).booleanValue();
		}
		
		public void update(PrpDartItemDto prpDartItemDto) throws SQLException, Exception {
			 PrpDartItemUpdateCommand prpDartItemUpdateCommand = new PrpDartItemUpdateCommand(prpDartItemDto);
			 prpDartItemUpdateCommand.execute();
		}	
}
