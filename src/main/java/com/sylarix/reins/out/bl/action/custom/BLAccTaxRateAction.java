/*
 * Loads tax rates into a lookup table and resolves a rate for a company and tax kind, climbing the
 * company hierarchy when a company has no entry of its own. taxRateCollection reads the rates once
 * with its own connection. keyToTaxRate and keyToTaxRateUpp then only read the returned Hashtable
 * and call BLPrpDcompanyFacade for each level they climb.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.function.insutil.bl.facade.BLPrpDcompanyFacade;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.Hashtable;

public class BLAccTaxRateAction {
    public BLAccTaxRateAction ()
    {
    }
    /**
     * 取得税率集合
     * 
     * @return Hashtable : key = centerCode + "-" + taxKind value = vatTaxRate
     * @throws UserException
     *             ，Exception
     */
    public Hashtable taxRateCollection() throws UserException, Exception
    {

        Hashtable table = new Hashtable();
     
        DBManager dbManager = new DBManager();
        try
        {
            // Opens its own connection from the configured JNDI name and closes it in finally. On
            // failure it rolls back and rethrows the original exception.
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            
            dbManager.beginTransaction();
     
  
            String centerCode= "";
            String taxkind="";
            String vattaxrate="";
            

          // 税率
            StringBuffer sqlBuffer = new StringBuffer(200);
            // DECODE maps construct to 1, education to 2 and placeeducation to 3, so keys look
            // like centercode-1. Only rows with flag 1 and the all-default kind, risk and class
            // codes are read.
            sqlBuffer
                    .append("select centercode , decode(taxkind,'construct','1' ,'education','2','placeeducation' ,'3','0') as  taxkind, a.vattaxrate");
            sqlBuffer.append(" from acctaxrate a ");
            sqlBuffer
                    .append(" where a.taxkind in ('construct','placeeducation','education') ");
            sqlBuffer.append(" and a.flag = '1' ");
            sqlBuffer
                    .append(" and a.kindcode ='000000' and a.riskcode='0000' and a.classcode='00' ");
     
            ResultSet rs = dbManager.executeQuery(sqlBuffer.toString());
            
            while(rs.next()){
             centerCode= dbManager.getString(rs,1);
             taxkind = dbManager.getString(rs,2);
             vattaxrate = dbManager.getString(rs,3);
             // Rates stay strings, and a repeated key keeps the last row read. If getString
             // returns null, Hashtable.put throws and the read is rolled back.
             table.put(centerCode + "-" + taxkind,
                        vattaxrate);
            }
            rs.close();
            dbManager.commitTransaction();
        } catch (Exception e)
        {
            dbManager.rollbackTransaction();
            e.printStackTrace();
            throw (e);
        } finally
        {
            dbManager.close();
        }

        return table;
    }
	public String keyToTaxRate(String centercode, String taxkind,
            Hashtable hashtable) throws Exception {
        String strTaxRate = "";
        // String plus char builds the same key as the loader, so 1100 and 1 form 1100-1.
        String key = centercode + '-' + taxkind;
        strTaxRate = (String) hashtable.get(key);
        if (strTaxRate == null) {
            strTaxRate = keyToTaxRateUpp(centercode, taxkind, hashtable);
        }
        return strTaxRate;
    }
	public String keyToTaxRateUpp(String centercode, String taxkind,
            Hashtable hashtable) throws Exception {
        String strTaxRate = "";
        String key = centercode + '-' + taxkind;
        strTaxRate = (String) hashtable.get(key);
        String iCenterCode = "";
        if (strTaxRate == null) {
            // 已查到最上级仍无税率，取0
            if (key.indexOf("99999999") > -1) {
                return "0";
            }
            BLPrpDcompanyFacade blPrpDcompanyFacade = new BLPrpDcompanyFacade();
            PrpDcompanyDto prpDcompanyDto = blPrpDcompanyFacade
                    .findByPrimaryKey(centercode);
            //在险种集团总公司往上找时,不存在对应上级险种集团总公司
            //险种集团总公司为2
            if("2".equals( prpDcompanyDto.getComLevel())  || "1".equals(prpDcompanyDto.getComLevel()) ){
            	iCenterCode = "99999999";
            }else{
            	iCenterCode = prpDcompanyDto.getUpperComCode();
            }
            strTaxRate = keyToTaxRateUpp(iCenterCode, taxkind, hashtable);
        }
        return strTaxRate;
    }
}
