/*
 * Verifies a logon by hashing the password with EncryptUtils.md5, upper-casing the hash and
 * searching PrpDuser for a row whose usercode and password both match. The first such row is
 * returned, or null when none matches.
 */
package com.sylarix.reins.admin.bl.action.custom;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.platform.resource.dtofactory.domain.DBPrpDuser;
import com.sylarix.sysframework.common.util.EncryptUtils;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.Collection;

public class BLLogonAction {
	public PrpDuserDto checkUser(String usercode, String password,
			DBManager dbManager) throws SQLException, Exception {

		PrpDuserDto prpDuserDto = null;
		Collection collection = null;


		//加密后的密码
		String encriptPwd=EncryptUtils.md5(password);

		// quotes doubled so the user code cannot break out of the SQL literal
		String escapedUsercode = usercode == null ? null : usercode.replace("'", "''");
		String conditions = "usercode='" + escapedUsercode + "' AND password='"
		+ encriptPwd.toUpperCase() + "'";
		collection = new DBPrpDuser(dbManager).findByConditions(conditions, 0, 0);


		// A null or empty collection leaves the result null, and duplicate matches yield whichever
		// row the finder returns first.
		if (collection!=null && collection.size()>=1 ){
			prpDuserDto = (PrpDuserDto)collection.iterator().next();
		}
		return prpDuserDto;
	}
}
