/*
 * Looks up a class record by its code and returns either its ClassName or its ClassEName.
 * convertDto is overridden with an empty body.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDclassDto;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDclass;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpDclassAction extends BLPrpDclassActionBase{
  private static Logger log = Logger.getLogger(BLPrpDclassAction.class.getName());

  public BLPrpDclassAction(){
  }
  public void convertDto(DBManager dBManager,PrpDclassDto prpDclassDto, String operateType) throws Exception {
  }

  /**
   * 根据传过来的代码返回译名
   * @param dbDBManager dbDBManager
   * @param dbClassCode dbClassCode
   * @param strChineseFlag strChineseFlag
   * @return String
   * @throws UserException
   * @throws Exception Exception
   */
  public String translateCode(DBManager dbDBManager,String dbClassCode,
		  boolean strChineseFlag)throws UserException, Exception{
	  // A null or empty code returns an empty string at once, without creating DBPrpDclass or
	  // touching the database.
	  if(dbClassCode == null ||dbClassCode.equals(""))
	  {
		  return "";
	  }
	  DBPrpDclass dbPrpDclass = new DBPrpDclass(dbDBManager);
	  PrpDclassDto prpDclassDto = null;
	  prpDclassDto = dbPrpDclass.findByPrimaryKey(dbClassCode);
	  // A true flag selects ClassName and false selects ClassEName. For example, translateCode(db,
	  // code, false) yields the ClassEName of the row with that primary key.
	  if(strChineseFlag){  
		  return prpDclassDto.getClassName();
	  }
	  else {
		  return prpDclassDto.getClassEName();
	  }

  }
}
