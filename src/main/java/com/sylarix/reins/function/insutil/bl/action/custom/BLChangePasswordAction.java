/*
 * Hashes the plain password held in a user DTO and writes the DTO through DBPrpDuser using the
 * caller's DBManager. The DTO is changed in place, so the caller's object then holds the hash.
 */
package com.sylarix.reins.function.insutil.bl.action.custom;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.platform.resource.dtofactory.domain.DBPrpDuser;
import com.sylarix.sysframework.common.util.EncryptUtils;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

public class BLChangePasswordAction {

	public void changePassword(PrpDuserDto prpDuserDto,DBManager dbManager) throws SQLException, Exception {

		new EncryptUtils();
		DBPrpDuser dbPrpDuser = new DBPrpDuser(dbManager);
		// The plain text must be read here, before setPassword overwrites it.
		String oldPassword = prpDuserDto.getPassword();
		prpDuserDto.getUserCode();
		// the stored password is the upper-case MD5 hex digest
		String newPassword = EncryptUtils.md5(oldPassword).toUpperCase();
		prpDuserDto.setPassword(newPassword);
		System.out.println(prpDuserDto);
		if(prpDuserDto != null){
			 dbPrpDuser.update(prpDuserDto);
		}
		System.out.println("$$$$$$$$$$$$$$");
	}
}
