package com.sylarix.reins.out.resource.dtofactory.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.dto.domain.PrpjReinsWithHoldingItemDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.dto.domain.FzReinsAccDto;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

// Query and update methods for reinsurance and fund account data, which build SQL text
// and run it through a DBManager.
public class DBAcc {
    
    /**
     * Appends to the caller's swithDetailList and returns that same collection, so rows from
     * several calls can gather in one list.
     */
    public Collection getReinsWithHoldingItemFR(String settleNo,
                                                Collection swithDetailList, DBManager dbManager) throws SQLException, Exception{
            // Selects fee items of one settlement: code '08' with flag '042', or any code '09',
            // with a non-zero value. The account's fzacc row must have opttype '1' and acctype
            // '10', and the policy's reinsurer must have locationflag 'F'. The policy number is
            // the first 21 characters of the account's drcertifyno.
            String statmentSql =" SELECT b.* "
            	+ " FROM FzPlanmain a, PrpJreinsFeeitem b ,fzacc fz "			        	
            	+ " WHERE ((b.itemcode = '08'and b.flag = '042') or b.itemcode ='09' ) "		       
            	+ " and exists( select 1 from prpcreinscededreinsin t,prpdreins p where t.brokercode = p.reinscode and t.policyno = (select substr(tc.drcertifyno,0,21) from fzacc tc where tc.accno = a.accno) and p.locationflag ='F')"
            	+ " and a.accno = b.accno and a.paytimes = b.payno "	
            	+ " and a.accno = fz.accno and fz.opttype ='1' and fz.acctype ='10' "
            	+ " and b.itemvalue <>0 "
            	+ " and a.settleno = '" + escapeQuotes(settleNo) + "' "; // 结算单号

            ResultSet resultSet = dbManager.executeQuery(statmentSql);
            PrpjReinsWithHoldingItemDto prpjReinsWithHoldingItemDto = null;
            // Columns are read by position from b.*, so the mapping follows the column order of
            // PrpJreinsFeeitem. Column 10 is not read, and itemFlag is always "D". Column 1 fills
            // both reinsaccno and accNo.
            while (resultSet.next()) {
            	// A failure on one row is only printed, so that row is dropped and the loop goes
            	// on. The result can therefore be shorter than the query. A null swithDetailList
            	// makes each add fail this way, and null is returned.
            	try {
                prpjReinsWithHoldingItemDto  = new PrpjReinsWithHoldingItemDto();
                prpjReinsWithHoldingItemDto.setReinsaccno(dbManager.getString(resultSet,1));
                prpjReinsWithHoldingItemDto.setAccNo(dbManager.getString(resultSet,1));
                prpjReinsWithHoldingItemDto.setPayAccNo(dbManager.getString(resultSet,2));
                prpjReinsWithHoldingItemDto.setPayNo(dbManager.getInt(resultSet,3));
                prpjReinsWithHoldingItemDto.setItemNo(dbManager.getInt(resultSet,4));
                prpjReinsWithHoldingItemDto.setItemCode(dbManager.getString(resultSet,5));
                prpjReinsWithHoldingItemDto.setItemName(dbManager.getString(resultSet,6));
                prpjReinsWithHoldingItemDto.setItemRate(dbManager.getDouble(resultSet,7));
                prpjReinsWithHoldingItemDto.setCurrency1(dbManager.getString(resultSet,8));
                prpjReinsWithHoldingItemDto.setItemValue(dbManager.getDouble(resultSet,9));
                prpjReinsWithHoldingItemDto.setItemFlag("D");
                prpjReinsWithHoldingItemDto.setExchangeRate(dbManager.getDouble(resultSet,11));
                prpjReinsWithHoldingItemDto.setPlanFeeCNY(dbManager.getDouble(resultSet,12));
                prpjReinsWithHoldingItemDto.setFlag(dbManager.getString(resultSet,13));
                prpjReinsWithHoldingItemDto.setRiskCode(dbManager.getString(resultSet,14));
                prpjReinsWithHoldingItemDto.setBusinessType1(dbManager.getString(resultSet,15));
                prpjReinsWithHoldingItemDto.setPolicyType(dbManager.getString(resultSet,16));
                swithDetailList.add(prpjReinsWithHoldingItemDto);
            } catch (Exception e) {
            	e.printStackTrace();
            }
            }
            return swithDetailList;
    }
    
    public Collection getReinsWithHoldingItemFR2(String settleNo,
    		Collection swithDetailList, DBManager dbManager) throws SQLException, Exception{
    	// Same as getReinsWithHoldingItemFR, except that the reinsurer is the plan's own
    	// a.reinscode and the fzacc row must have acctype '12' or '13'.
    	String statmentSql =" SELECT b.* "
    		+" FROM FzPlanmain a, PrpJreinsFeeitem b ,fzacc fz "			        	
        	+ " WHERE ((b.itemcode = '08'and b.flag = '042') or b.itemcode ='09') "
        	+ " and exists(select * from prpdreins p where p.reinscode = a.reinscode and p.locationflag = 'F')"
        	+ " and a.accno = b.accno and a.paytimes = b.payno"	
        	+ " and a.accno= fz.accno and fz.opttype='1' and fz.acctype  in ('12','13') "
        	+ " and b.itemvalue <>0 "
        	+ " and a.settleno = '" + escapeQuotes(settleNo) + "' "; // 结算单号
        	
        	ResultSet resultSet = dbManager.executeQuery(statmentSql);
        	PrpjReinsWithHoldingItemDto prpjReinsWithHoldingItemDto = null;
        	while (resultSet.next()) {
        		try {
        			prpjReinsWithHoldingItemDto  = new PrpjReinsWithHoldingItemDto();
        			prpjReinsWithHoldingItemDto.setReinsaccno(dbManager.getString(resultSet,1));
        			prpjReinsWithHoldingItemDto.setAccNo(dbManager.getString(resultSet,1));
        			prpjReinsWithHoldingItemDto.setPayAccNo(dbManager.getString(resultSet,2));
        			prpjReinsWithHoldingItemDto.setPayNo(dbManager.getInt(resultSet,3));
        			prpjReinsWithHoldingItemDto.setItemNo(dbManager.getInt(resultSet,4));
        			prpjReinsWithHoldingItemDto.setItemCode(dbManager.getString(resultSet,5));
        			prpjReinsWithHoldingItemDto.setItemName(dbManager.getString(resultSet,6));
        			prpjReinsWithHoldingItemDto.setItemRate(dbManager.getDouble(resultSet,7));
        			prpjReinsWithHoldingItemDto.setCurrency1(dbManager.getString(resultSet,8));
        			prpjReinsWithHoldingItemDto.setItemValue(dbManager.getDouble(resultSet,9));
        			prpjReinsWithHoldingItemDto.setItemFlag("D");
        			prpjReinsWithHoldingItemDto.setExchangeRate(dbManager.getDouble(resultSet,11));
        			prpjReinsWithHoldingItemDto.setPlanFeeCNY(dbManager.getDouble(resultSet,12));
        			prpjReinsWithHoldingItemDto.setFlag(dbManager.getString(resultSet,13));
        			prpjReinsWithHoldingItemDto.setRiskCode(dbManager.getString(resultSet,14));
        			prpjReinsWithHoldingItemDto.setBusinessType1(dbManager.getString(resultSet,15));
        			prpjReinsWithHoldingItemDto.setPolicyType(dbManager.getString(resultSet,16));
        			swithDetailList.add(prpjReinsWithHoldingItemDto);
        		} catch (Exception e) {
        			e.printStackTrace();
        		}
        	}
        	return swithDetailList;
    }
    
    /**
     * 取同分保单分入的账单号
     * @param treatyno 同分保单号
     * @param dbManager 事务管理器
     */
    public Collection getTRAccno(String treatyno,String sectionNo, String accPeriod,String itemCode,DBManager dbManager) throws SQLException, Exception{
        Collection fzaccDtoList = new ArrayList();
        FzAccDto fzaccDto = null;
        // distinct yields each account once, even when several of its items match. Only accounts
        // with acctype '12' and acckind 'G' qualify.
        String statmentSql =" select distinct c.accno"
                          + " from fzacc c, fzitem i "
                          + " where c.accno = i.accno"
                          + " and i.itemcode = '"+escapeQuotes(itemCode)+"' "
                          + " and i.itemvalue <> 0 "
                          + " and c.acctype = '12'"
                          + " and c.acckind = 'G'"
                          + " and c.accperiod = '"+ escapeQuotes(accPeriod) + "'"
                          + " and c.treatyno="+"'"+  escapeQuotes(treatyno) + "'" ;
        ResultSet result = dbManager.executeQuery(statmentSql);
        while(result.next()){
            try{
                fzaccDto = new FzAccDto();
                fzaccDto.setAccNo(dbManager.getString(result,"accno"));
                fzaccDtoList.add(fzaccDto);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return fzaccDtoList;
    }
    
    /**
     * 取同分保单分入的账单号
     * @param treatyno 同分保单号
     * @param reinsCode 分入公司
     * @param fReinsCode 境外分出公司
     * @param riskCode 险种
     * @param dbManager 事务管理器
     */
    public Collection getTRReinsAccno(String treatyno,String sectionNo, String accPeriod, 
            String itemCode,String reinsCode,String fReinsCode,String riskCode,
            String businesstype1,String flag,DBManager dbManager) throws SQLException, Exception{
        Collection fzaccDtoList = new ArrayList();
        FzReinsAccDto fzaccDto = null;
        // Returns one entry for each distinct combination of Reinsaccno, payaccno and accno across
        // the matching items.
        String statmentSql =" select distinct c.Reinsaccno , c.payaccno , c.accno"
                          + " from fzReinsacc c, fzReinsitem i "
                          + " where c.Reinsaccno = i.Reinsaccno"
                          + " and i.flag = '"+ escapeQuotes(flag) + "' "
                          + " and i.itemCode = '"+escapeQuotes(itemCode)+"' "
                          + " and c.acctype = '12'"
                          + " and c.acckind = 'G'"
                          + " and c.reinsCode = '"+escapeQuotes(reinsCode)+"'"
                          + " and c.freinsCode = '"+escapeQuotes(fReinsCode)+"'"
                          + " and c.riskCode = '"+escapeQuotes(riskCode)+"'"
                          + " and c.accperiod = '"+ escapeQuotes(accPeriod) + "'"
                          + " and c.businesstype1 = '" + escapeQuotes(businesstype1) + "'"
                          + " and c.treatyno="+"'"+  escapeQuotes(treatyno) + "'" ;
        ResultSet result = dbManager.executeQuery(statmentSql);
        while(result.next()){
            try{
                fzaccDto = new FzReinsAccDto();
                fzaccDto.setReinsAccNo(dbManager.getString(result,"Reinsaccno"));
                fzaccDto.setPayAccNo(dbManager.getString(result,"payaccno"));
                fzaccDto.setAccNo(dbManager.getString(result,"accno"));
                fzaccDtoList.add(fzaccDto);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return fzaccDtoList;
    }
    
    
    /**
     * 取分保账单号,账单明细项目值不为0
     */
    public Collection getPayAccno(String accno,String itemCode,DBManager dbManager)  throws SQLException, Exception {
        Collection fzaccDtoList = new ArrayList();
        FzPayAccDto fzPayaccDto = null;
        // Lists each pay account under accno that holds a non-zero item for itemCode, once.
        String statmentSql ="select distinct f.payaccno"
            + " from fzpayacc f, fzpayitem i where f.accno="+"'"+escapeQuotes(accno)+"'"
            + " and f.payaccno = i.payaccno "
            + " and i.itemcode = '"+escapeQuotes(itemCode)+"' "
            + " and i.itemvalue <> 0 ";
        ResultSet result = dbManager.executeQuery(statmentSql);
        while(result.next()){
            try{
                fzPayaccDto = new FzPayAccDto();
                fzPayaccDto.setPayAccNo(dbManager.getString(result,"payaccno"));
                fzaccDtoList.add(fzPayaccDto);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return fzaccDtoList;
    }
    
    
    /**
     * 取分保账单号,账单明细项目值不为0
     */
    public Collection getReinsAccno(String payaccno,String itemCode,DBManager dbManager)  throws SQLException, Exception {
        Collection fzaccDtoList = new ArrayList();
        FzReinsAccDto fzReinsaccDto = null;
        // Lists each reins account under payaccno that holds a non-zero item for itemCode, once.
        String statmentSql ="select distinct f.reinsaccno"
            + " from fzreinsacc f, fzreinsitem i where f.payaccno="+"'"+escapeQuotes(payaccno)+"'"
            + " and f.reinsaccno = i.reinsaccno "
            + " and i.itemcode = '"+escapeQuotes(itemCode)+"' "
            + " and i.itemvalue <> 0 ";
        ResultSet result = dbManager.executeQuery(statmentSql);
        while(result.next()){
            try{
                fzReinsaccDto = new FzReinsAccDto();
                fzReinsaccDto.setReinsAccNo(dbManager.getString(result,"reinsaccno"));
                fzaccDtoList.add(fzReinsaccDto);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return fzaccDtoList;
    }
    
    
    /**
     * Subtracts itemValue1 from an account's item row, then adds it to the account's balance and
     * balance1, in that order.
     */
    public void changeFzAcc(String accno,String itemCode
            ,double itemValue1,DBManager dbManager) throws SQLException, Exception{
        accno = escapeQuotes(accno);
        itemCode = escapeQuotes(itemCode);
        Collection fzaccDtoList = new ArrayList();
        FzAccDto fzaccDto = null;
        String statmentSql = "";
        // The branch only chooses how the sign is written into the SQL. A Java double prints its
        // own minus sign, so a negative value can follow the column name directly, while a
        // positive one needs an explicit "+". Either way the item columns move by -itemValue1:
        // 150.0 gives "itemvalue1-150.0", and -150.0 gives "itemvalue1+150.0".
        if(itemValue1>0){
        	statmentSql = " update fzitem c set c.itemvalue1=c.itemvalue1"+(-itemValue1)
            +",c.itemvalue=c.itemvalue"+(-itemValue1)+"where c.accno="+"'"+accno
            +"' and c.itemno = '"+itemCode +"'";
        }
        else{
        	statmentSql = " update fzitem c set c.itemvalue1=c.itemvalue1+"+(-itemValue1)
            +",c.itemvalue=c.itemvalue+"+(-itemValue1)+"where c.accno="+"'"+accno
            +"' and c.itemno = '"+itemCode +"'";
        }
        // The fzitem update runs before the fzacc balance update. Both go through the same
        // dbManager, and nothing here commits or rolls back between them.
        dbManager.executeUpdate(statmentSql);
        // The balances move opposite to the item values, by +itemValue1: 150.0 gives
        // "balance+150.0", and -150.0 gives "balance-150.0".
        if(itemValue1>0){
            statmentSql = " update fzacc c " 
                + " set c.balance=c.balance+"+itemValue1+", c.balance1=c.balance1+"+itemValue1
                + " where c.accno="+"'"+accno+"'" ; 
        }
        else{
            statmentSql = " update fzacc c " 
                + " set c.balance=c.balance"+itemValue1+", c.balance1=c.balance1"+itemValue1
                + " where c.accno="+"'"+accno+"'" ; 
        }
        dbManager.executeUpdate(statmentSql);
    }
    
    /**
     * Same pattern as changeFzAcc for the plan tables: fzplandetail.itemvalue goes down by
     * itemValue1 and FzPlanmain.balance goes up by it. Only the one balance column of FzPlanmain
     * is changed.
     */
    public void changeFzPlanmain(String accno,String itemCode
            ,double itemValue1,DBManager dbManager) throws SQLException, Exception{
        accno = escapeQuotes(accno);
        itemCode = escapeQuotes(itemCode);
    	Collection fzaccDtoList = new ArrayList();
        FzAccDto fzaccDto = null;
        String statmentSql = "";
        if(itemValue1>0){
        	statmentSql = " update fzplandetail f set f.itemvalue = f.itemvalue"+(-itemValue1)
            +"where f.accno="+"'"+accno
            +"' and f.itemno = '"+itemCode +"'";
        }
        else{
        	statmentSql = " update fzplandetail f set f.itemvalue = f.itemvalue+"+(-itemValue1)
            +"where f.accno="+"'"+accno
            +"' and f.itemno = '"+itemCode +"'";
        }
        dbManager.executeUpdate(statmentSql);
        if(itemValue1>0){
            statmentSql = " update FzPlanmain  f " 
                + " set f.balance=f.balance+"+itemValue1
                + " where f.accno="+"'"+accno+"'" ; 
        }
        else{
            statmentSql = " update FzPlanmain  f " 
                + " set f.balance=f.balance"+itemValue1
                + " where f.accno="+"'"+accno+"'" ;  
        }
        dbManager.executeUpdate(statmentSql);
    }
    
    /**
     * Same pattern as changeFzAcc, applied to fzpayitem and fzpayacc and keyed by payaccno.
     */
    public void changePayAcc(String payaccno,String itemCode
            ,double itemValue1,DBManager dbManager) throws SQLException, Exception{
        payaccno = escapeQuotes(payaccno);
        itemCode = escapeQuotes(itemCode);
        Collection fzaccDtoList = new ArrayList();
        FzAccDto fzaccDto = null;
        String statmentSql = "";
        if(itemValue1>0){
        	statmentSql = " update fzpayitem  f set f.itemvalue1=f.itemvalue1"+(-itemValue1)
            +",f.itemvalue=f.itemvalue"+(-itemValue1)+"where f.payaccno="+"'"+payaccno
            +"' and f.itemno = '"+itemCode +"'";
        }
        else{
        	statmentSql = " update fzpayitem  f set f.itemvalue1=f.itemvalue1+"+(-itemValue1)
            +",f.itemvalue=f.itemvalue+"+(-itemValue1)+"where f.payaccno="+"'"+payaccno
            +"' and f.itemno = '"+itemCode +"'";
        }
        dbManager.executeUpdate(statmentSql);
        if(itemValue1>0){
            statmentSql = " update fzpayacc  f " 
                + " set f.balance=f.balance+"+itemValue1+", f.balance1=f.balance1+"+itemValue1
                + " where f.payaccno="+"'"+payaccno+"'" ;  
        }
        else{
            statmentSql = " update fzpayacc  f " 
                + " set f.balance=f.balance"+itemValue1+", f.balance1=f.balance1"+itemValue1
                + " where f.payaccno="+"'"+payaccno+"'" ;  
        }
        dbManager.executeUpdate(statmentSql);
    }
    
    
    /**
     * 要先执行 更新fzitem,最后执行更新fzacc
     * @param accno
     * @param itemCode
     * @param itemValue1
     * @param flag
     * @param dbManager
     */
    public void changeReinsAcc(String reinsaccno,String payaccno,String accno,String itemCode,double itemValue1,
                String flag,DBManager dbManager) throws SQLException, Exception{
        // Values are escaped once here, and the conditions string reuses them. Escaping them again
        // would double their quotes a second time.
        reinsaccno = escapeQuotes(reinsaccno);
        payaccno = escapeQuotes(payaccno);
        accno = escapeQuotes(accno);
        itemCode = escapeQuotes(itemCode);
        flag = escapeQuotes(flag);
        String statmentSql = "";
        String conditions = "";
        
        // Item code "22" selects rows whose flag is '22' under item code '02'. Every other code
        // skips flag '22' rows and must match both itemCode and flag. The column names are
        // unqualified, so the same conditions string fits each table updated below.
        if("22".equals(itemCode)){// 纯摊回佣金和摊回手续费
            conditions = " and flag = '" + itemCode + "' and itemcode = '02' "; 
        }
        else{
            conditions = " and (flag is null or flag <> '22') and itemcode = '" + itemCode + "' and flag = '" + flag + "' ";
        }
        // Applies one adjustment at four levels in turn: fzreinsitem then fzreinsacc, fzpayitem
        // then fzpayacc, fzplandetail then FzPlanmain, and fzitem then fzacc. Each item table is
        // updated before its balance table. Items go down by itemValue1 and balances go up by it,
        // as in changeFzAcc.
        if(itemValue1>0){
        	statmentSql = " update fzreinsitem  f set f.itemvalue1=f.itemvalue1"+(-itemValue1)
            +",f.itemvalue=f.itemvalue"+(-itemValue1)+" where f.reinsaccno="+"'"+reinsaccno
            +"' "+conditions;
        }
        else{
        	statmentSql = " update fzreinsitem  f set f.itemvalue1=f.itemvalue1+"+(-itemValue1)
            +",f.itemvalue=f.itemvalue+"+(-itemValue1)+" where f.reinsaccno="+"'"+reinsaccno
            +"' "+conditions;
        }
        dbManager.executeUpdate(statmentSql);
        // The balance is left unchanged only when itemCode is "08" and flag is "1" together. Any
        // other pair, including "08" with another flag, still moves the balance.
        if( !"08".equals(itemCode) || !"1".equals(flag) ){//分保手续费不更新balance
	        if(itemValue1>0){
	            statmentSql = " update fzreinsacc  f  set f.balance=f.balance+"+itemValue1
	            +", f.balance1=f.balance1+"+itemValue1
	            + " where f.reinsaccno="+"'"+reinsaccno+"'" ; 
	        }
	        else{
	            statmentSql = " update fzreinsacc  f  set f.balance=f.balance"+itemValue1
	            +", f.balance1=f.balance1"+itemValue1
	            + " where f.reinsaccno="+"'"+reinsaccno+"'" ; 
	        }
	        dbManager.executeUpdate(statmentSql);
        }
        if(itemValue1>0){
            statmentSql = " update fzpayitem  f set f.itemvalue1=f.itemvalue1"+(-itemValue1)
            	+",f.itemvalue=f.itemvalue"+(-itemValue1)+" where f.payaccno="+"'"+payaccno+"'" 
            	+conditions;
        }
        else{
        	statmentSql = " update fzpayitem  f set f.itemvalue1=f.itemvalue1+"+(-itemValue1)
            +",f.itemvalue=f.itemvalue+"+(-itemValue1)+" where f.payaccno="+"'"+payaccno
            +"' "+conditions;
        }
        dbManager.executeUpdate(statmentSql);
        if( !"08".equals(itemCode) || !"1".equals(flag) ){//分保手续费不更新balance
	        if(itemValue1>0){
	            statmentSql = " update fzpayacc  f  set f.balance=f.balance+"+itemValue1
	            +", f.balance1=f.balance1+"+itemValue1
	            + " where f.payaccno="+"'"+payaccno+"'" ; 
	        }
	        else{
	            statmentSql = " update fzpayacc  f  set f.balance=f.balance"+itemValue1
	            +", f.balance1=f.balance1"+itemValue1
	            + " where f.payaccno="+"'"+payaccno+"'" ; 
	        }
	        dbManager.executeUpdate(statmentSql);
        }

        /***************** 起赔账单 *****************/
        if(itemValue1>0){
            statmentSql = " update fzplandetail f set f.itemvalue = f.itemvalue"+(-itemValue1)
            	+" where f.accno="+"'"+accno+"' " 
            	+conditions;
        }
        else{
        	statmentSql = " update fzplandetail f set f.itemvalue = f.itemvalue+"+(-itemValue1)+" where f.accno="+"'"+accno
            +"' "+conditions;
        }
        dbManager.executeUpdate(statmentSql);
        
        if( !"08".equals(itemCode) || !"1".equals(flag) ){//分保手续费不更新balance
	        if(itemValue1>0){
	            statmentSql = " update FzPlanmain  f " 
	                + " set f.balance=f.balance+"+itemValue1
	                + " where f.accno="+"'"+accno+"'" ; 
	        }
	        else{
	            statmentSql = " update FzPlanmain  f " 
	                + " set f.balance=f.balance"+itemValue1
	                + " where f.accno="+"'"+accno+"'" ;  
	        }
	        dbManager.executeUpdate(statmentSql);
     	}
        /********************************************/
        if(itemValue1>0){
        	statmentSql = " update fzitem c set c.itemvalue1=c.itemvalue1"+(-itemValue1)
            +",c.itemvalue=c.itemvalue"+(-itemValue1)+" where c.accno="+"'"+accno
            +"' "+conditions;
        }
        else{
        	statmentSql = " update fzitem c set c.itemvalue1=c.itemvalue1+"+(-itemValue1)
            +",c.itemvalue=c.itemvalue+"+(-itemValue1)+" where c.accno="+"'"+accno
            +"' "+conditions;
        }
        dbManager.executeUpdate(statmentSql);

        if( !"08".equals(itemCode) || !"1".equals(flag) ){//分保手续费不更新balance
	        if(itemValue1>0){
	            statmentSql = " update fzacc c " 
	                + " set c.balance=c.balance+"+itemValue1+", c.balance1=c.balance1+"+itemValue1
	                + " where c.accno="+"'"+accno+"'" ; 
	        }
	        else{
	            statmentSql = " update fzacc c " 
	                + " set c.balance=c.balance"+itemValue1+", c.balance1=c.balance1"+itemValue1
	                + " where c.accno="+"'"+accno+"'" ; 
	        }
	        dbManager.executeUpdate(statmentSql);
        }
    }

    /**
     * Doubles each single quote so the value reads back unchanged inside a SQL literal: a'b
     * becomes a''b. Null stays null, and string concatenation then writes it as the text null
     * between the quotes.
     */
    private static String escapeQuotes(String value) {
        return value == null ? null : value.replaceAll("'", "''");
    }
}
