/*
 * Stores and reads one verification record with its notes, keyed by certificate number. Reading
 * fetches the verification row by key and its notes sorted by certiNo and serialNo. Deletion
 * removes the notes before the verification row. Insert writes the verification row and then, if
 * present, one note whose serial number comes from counting the notes already stored for its
 * certificate.
 */
package com.sylarix.reins.in.resource.dtofactory.custom;

import com.sylarix.reins.in.dto.custom.VerifyDto;
import com.sylarix.reins.in.dto.domain.PrpReinsNotionDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBPrpReinsNotion;
import com.sylarix.reins.in.resource.dtofactory.domain.DBPrpReinsVerify;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

public class DBVerify {
	
	public VerifyDto findByPK(String certiNo , DBManager dbManager) throws SQLException,Exception{
		// The order by clause is added to the filter text, so notes come back sorted by serial
		// number within the certificate.
		String conditions = " CertiNo = '"+String.valueOf(certiNo).replace("'", "''")+"' "+
							" order by certiNo,serialNo";
		VerifyDto verifyDto = new VerifyDto();
		DBPrpReinsVerify dbPrpReinsVerify = new DBPrpReinsVerify(dbManager);
		verifyDto.setPrpReinsVerifyDto(dbPrpReinsVerify.findByPrimaryKey(certiNo));
		
		DBPrpReinsNotion dbPrpReinsNotion = new DBPrpReinsNotion(dbManager);
		verifyDto.setPrpReinsNotionDtoList(dbPrpReinsNotion.findByConditions(conditions, 0, 0));
		
		return verifyDto;
	}
	/**
	 * delete
	 */
	public void delete(String certiNo, DBManager dbManager) throws SQLException,Exception{
		// Notes are deleted first, and the verification row is deleted after them with the same
		// condition.
		String conditions=" certiNo = '"+String.valueOf(certiNo).replace("'", "''")+"'";
		
		DBPrpReinsNotion dbPrpReinsNotion = new DBPrpReinsNotion(dbManager);
		dbPrpReinsNotion.deleteByConditions(conditions);
	
		DBPrpReinsVerify dbPrpReinsVerify = new DBPrpReinsVerify(dbManager);
		dbPrpReinsVerify.deleteByConditions(conditions);
	}
	
	public void insert(VerifyDto verifyDto , DBManager dbManager)  throws SQLException,Exception{
		// A missing verification DTO throws a plain Exception before any row is written.
		if(verifyDto.getPrpReinsVerifyDto()==null){
			throw new Exception();
		}
		DBPrpReinsVerify dbPrpReinsVerify = new DBPrpReinsVerify(dbManager);
		dbPrpReinsVerify.insert(verifyDto.getPrpReinsVerifyDto());
		// A single note DTO is handled here, not a list, and it is skipped when null.
		if(verifyDto.getPrpReinsNotionDto()!=null){
			PrpReinsNotionDto prpReinsNotionDto = verifyDto.getPrpReinsNotionDto();
			DBPrpReinsNotion dbPrpReinsNotion = new DBPrpReinsNotion(dbManager);
			// The certificate number is read from the note DTO itself, not from the verification
			// DTO.
			String certiNo = prpReinsNotionDto.getCertiNo();
			// The next serial is the current row count plus one: with 3 notes stored for the
			// certificate, the new note gets serial 4.
			int MaxSerialNo = dbPrpReinsNotion.getCount("certiNo='"+String.valueOf(certiNo).replace("'", "''")+"'");
			prpReinsNotionDto.setSerialNo(MaxSerialNo+1);
			dbPrpReinsNotion.insert(prpReinsNotionDto);
		}
	}
}
