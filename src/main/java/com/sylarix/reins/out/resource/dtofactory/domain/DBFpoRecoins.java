/*
 * Adds to DBFpoRecoinsBase a grouped read of fpoRecoins rows for one ReendorNo, optionally
 * narrowed to a single CoinsType, using the DBManager held by the base class. For each ReendorNo,
 * RepolicyNo, CoinsType, PayCode and PayName combination, one FpoRecoinsDto carries the summed
 * share, treaty, facultative and retention rates.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FpoRecoinsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class DBFpoRecoins extends DBFpoRecoinsBase
{
	private static Logger log = Logger.getLogger(DBFpoRecoins.class.getName());
	
	public DBFpoRecoins(DBManager dbManager)
	{
		super(dbManager);
	}
	
	/**
	 * 获得同一账号的保费承保信息（将保单分成的多个）
	 *主键+CoinsType
	 * @param reendorNo
	 * @param coinsType
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection getInfoByPaycode(String reendorNo, String coinsType) throws SQLException, Exception{
		String statementStr = "SELECT ReendorNo,Repolicyno, CoinsType, PayCode, PayName, SUM(ShareRate) ShareRate,"
				+" SUM(TtyShareRate) TtyShareRate, SUM(FacShareRate) FacShareRate, SUM(RetentionRate) RetentionRate " 
				+" FROM fpoRecoins  WHERE ReendorNo=?";
		// An empty coinsType leaves the CoinsType filter out, so every type for the ReendorNo is
		// returned. A null coinsType throws here.
		if (coinsType.length() != 0) {
			statementStr += " And CoinsType=?";
		}
		statementStr += " GROUP BY ReendorNo,RepolicyNo,CoinsType,PayCode,PayName";
		Collection fpoRecoinsCollection = new ArrayList();
		FpoRecoinsDto fpoRecoinsDto = null;
		this.dbManager.prepareStatement(statementStr);
		this.dbManager.setString(1, reendorNo);
		// Bound only when the filter was appended, which keeps the parameter count equal to the
		// number of placeholders.
		if (coinsType.length() != 0) {
			this.dbManager.setString(2, coinsType);
		}
        ResultSet rs = this.dbManager.executePreparedQuery();
        // Columns are read by their aliases, so the SUM aliases in the Select must keep these
        // names.
        while(rs.next()){
        	try {
				fpoRecoinsDto = new FpoRecoinsDto();
				//逐列获取fpoRecoins数据
				fpoRecoinsDto.setReendorNo(rs.getString("ReendorNo"));
				fpoRecoinsDto.setRepolicyNo(rs.getString("RepolicyNo"));
				fpoRecoinsDto.setCoinsType(rs.getString("CoinsType"));
				fpoRecoinsDto.setShareRate(rs.getDouble("ShareRate"));
				fpoRecoinsDto.setRetentionRate(rs.getDouble("RetentionRate"));
				fpoRecoinsDto.setTtyShareRate(rs.getDouble("TtyShareRate"));
				fpoRecoinsDto.setFacShareRate(rs.getDouble("FacShareRate"));
				fpoRecoinsDto.setPayCode(rs.getString("PayCode"));
				fpoRecoinsDto.setPayName(rs.getString("PayName"));
        	} catch (Exception e){
        		e.printStackTrace();
        	}
			// The DTO is added even when the try block failed, so it may carry only the fields set
			// before the exception.
			fpoRecoinsCollection.add(fpoRecoinsDto);
		}
        return fpoRecoinsCollection;
	}
}
