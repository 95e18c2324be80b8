package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhReinsDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhReins;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;
import java.util.Iterator;

/**
 * 业务封装实体类型
 * class BLFhReinsAction
 *
 */
public class BLFhReinsAction extends BLFhReinsActionBase {
    /**
     * 日志记录句柄
     */
    private static Logger logger = Logger.getLogger(BLFhReinsAction.class);

    /**
     * 转换DTO，业务处理
     *
     * @param dbManager DBManager
     * @param fhReinsDto FhReinsDto
     * @param mode String
     * @throws Exception
     */
    public void convertDto(DBManager dbManager,
            FhReinsDto fhReinsDto, String mode) throws Exception {

    }
    /**
     * insertDtoList
     *
     * @param dbManager DBManager
     * @param fhReinsDtoList Collection
     * @throws Exception
     */
    public void insertDtoList(DBManager dbManager,Collection fhReinsDtoList)throws Exception
    {
        // One DBFhReins serves every insert. The first failing insert throws and stops the loop,
        // and rows already inserted are left to the caller's transaction. An empty list inserts
        // nothing.
        DBFhReins dbFhReins = new DBFhReins(dbManager);
        Iterator itFhReinsList = fhReinsDtoList.iterator();
        while(itFhReinsList.hasNext())
        {
            // Every element must be a FhReinsDto, or the cast throws ClassCastException.
            FhReinsDto fhReinsDto=(FhReinsDto)itFhReinsList.next();
            dbFhReins.insert(fhReinsDto);
        }
    }
  
    /**
     * 根据合同号查询该合同的分入公司和确认预分入比例
     * 
     * @param treatyNo String
     * @param dbManager DBManager
     * @throws Exception
     * @return Collection
     */
    public Collection getReinsForTtyR(String treatyNo, DBManager dbManager)
            throws Exception {
        Collection collection = null;
        collection = new DBFhReins(dbManager).getReinsForTtyR(treatyNo,
                dbManager);
        return collection;
    }
    
    /**
     * 根据合同号查询该合同下的分保公司
     * 
     * @param treatyNo
     * @param dbManager
     * @return
     * @throws Exception
     */
    public Collection getReinsInfo(String treatyNo,DBManager dbManager) throws Exception
    {
        // The treaty number is quoted after escapeSql, so A'1 becomes 'A''1'.
        String conditions = " treatyNo = '" + escapeSql(treatyNo) +"' ORDER BY reinsNo ";
        return new DBFhReins(dbManager).findByConditions(conditions, 0, 0);
    }
    
   /**
    * 根据合同号 帐户代码 返回 再保险公司dto的集合
    * 
    * @throws Exception
    */
     public Collection getReinsInfo(String treatyNo,String reinsNo,String orderBy,DBManager dbManager) throws Exception
     {
         String conditions = " treatyNo = '" + escapeSql(treatyNo) + "'";
         // An empty reinsNo drops the reinsNo filter. A null reinsNo or orderBy throws
         // NullPointerException.
         if(!reinsNo.equals(""))
         {
             conditions += " AND reinsNo='"+escapeSql(reinsNo)+"'";
         }
         // orderBy only chooses the sort. Any non-empty value sorts by reinsCode, and its text
         // never enters the SQL.
         if(!orderBy.equals("")){
             conditions += " ORDER BY reinsCode";
         }else{
             conditions += " ORDER BY reinsNo";
         }
         return new DBFhReins(dbManager).findByConditions(conditions,0, 0);
     }

    /**
     * 转义SQL字符串字面量中的单引号
     *
     * @param value String
     * @return String
     */
    private static String escapeSql(String value)
    {
        // Doubling each single quote keeps the value inside one SQL string literal. A null comes
        // back as null, which concatenation turns into the text null.
        return value == null ? null : value.replace("'", "''");
    }
}
