/*
 * Runs reporting queries over fzpayacc rows with accType '01' and one bound acckind value. One
 * query lists the distinct pay-code and currency groups. The other joins each account to its
 * fzpayitem amounts and to treaty, section and risk descriptions, and builds AccTtyBDto rows. In
 * both, printKind chooses between a per-company form and a combined form. The accPeriod and
 * conditions strings are pasted into the SQL text as they are, and only accKind is bound.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.common.dto.custom.AccTtyBDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

public class DBFzPayAcc extends DBFzPayAccBase {

    private static Logger logger = Logger.getLogger(DBFzPayAcc.class);

    public DBFzPayAcc(DBManager dbManager) {
        super(dbManager);
    }

    /**
     * accPeriod goes straight after "where", so it must be a complete predicate. conditions
     * follows after a space, so it must be empty or begin with a connective such as "and".
     * printKind must not be null, because equals is called on it.
     */
    public Collection getComCurrencyList(String accPeriod, String conditions, String accKind, String printKind) throws Exception {
        String statementStr = "";
        if (printKind.equals("T")){
            // With "T", a constant stands in for paycode, so distinct gives one row per currency.
            // The other branch gives one row per paycode and currency pair.
            statementStr = " select distinct '' paycode,currency from fzpayacc where " + accPeriod +
                    " " + conditions + " and acckind = ? " +
                    " and accType = '01' order by currency";
        }else{
            statementStr = " select distinct paycode, currency from fzpayacc where " + accPeriod +
                " " + conditions + " and acckind = ? " +
                " and accType = '01' order by paycode,currency" ;
        }
        // accKind is the only bound value; everything else in the text comes from the arguments.
        dbManager.prepareStatement(statementStr);
        dbManager.setString(1, accKind);
        ResultSet resultSet = dbManager.executePreparedQuery();
        Collection comCurrencyList = new ArrayList();
        FzPayAccDto fzPayAccDto = null;
        while (resultSet.next()) {
            try {
                fzPayAccDto = new FzPayAccDto();
                fzPayAccDto.setPayCode(dbManager.getString(resultSet, "paycode"));
                fzPayAccDto.setCurrency(dbManager.getString(resultSet, "Currency"));
                comCurrencyList.add(fzPayAccDto);
            } catch (Exception e) {
              throw e;
            }
        }
        resultSet.close();
        return comCurrencyList;
    }


public Collection getFzPayAccItemList(String accPeriod,String conditions,String accKind,
                                               String comName,String printKind) throws Exception {
//      不同的打印方式（printKind）即是否打印全辖，决定Sql及公司字段的取值
        String statementStr = "";
        // With "T", the amounts are summed per group of the listed columns. Each inline view takes
        // a single itemcode from fzpayitem and is outer-joined on payaccno, so an account that
        // lacks one of those items still appears.
        if (printKind.equals("T")){
            statementStr = " select fzpayacc.uwyear,fzpayacc.treatyno,g.treatyname,fzpayacc.sectionno,h.sectioncdesc,fzpayacc.accperiod,fzpayacc.currency,p.riskcname,p.riskcode,p.classcode,fzpayacc.payaccno,fzpayacc.comname,fzpayacc.payname,  sum(b.itemvalue) premium, sum(c.itemvalue) comm,sum(d.itemvalue) tax,sum(e.itemvalue) cashcall,  sum(f.itemvalue) retained, sum(fzpayacc.balance) balance,sum(fzpayacc.osloss) osloss,sum(i.itemvalue) loss, sum(interest.itemvalue) interest from  fzpayacc , (select payaccno,itemvalue from fzpayitem where itemcode='01') b, (select payaccno,itemvalue from fzpayitem where itemcode='02') c, (select payaccno,itemvalue from fzpayitem where itemcode='03') d, (select payaccno,itemvalue from fzpayitem where itemcode='11') i, (select payaccno,itemvalue from fzpayitem where itemcode='12') e, (select payaccno,itemvalue from fzpayitem where itemcode='21') f, (select payaccno,itemvalue from fzpayitem where itemcode='51') interest, fhtreaty g,fhsection h,prpdrisk p where fzpayacc.payaccno=b.payaccno(+) and fzpayacc.payaccno=c.payaccno(+) and fzpayacc.payaccno=d.payaccno(+) and fzpayacc.payaccno=e.payaccno(+) and fzpayacc.payaccno=f.payaccno(+) and fzpayacc.payaccno=i.payaccno(+) and fzpayacc.payaccno=interest.payaccno(+) and fzpayacc.treatyno=g.treatyno and fzpayacc.treatyno=h.treatyno and fzpayacc.riskcode=p.riskcode and fzpayacc.sectionno=h.sectionno and " + accPeriod +
                " " + conditions + " and acckind= ?" +
                " and accType='01'" +
                " Group by fzpayacc.uwyear,fzpayacc.treatyno,g.treatyname,fzpayacc.sectionno,h.sectioncdesc,fzpayacc.accperiod,fzpayacc.currency,p.riskcname,p.riskcode,p.classcode,fzpayacc.payaccno,fzpayacc.comname,fzpayacc.payname "+
                " order by treatyno,sectionno,p.riskcname,fzpayacc.comname,fzpayacc.payaccno";
                System.out.println(statementStr);
        }else{
            // For any printKind other than "T", the same outer joins run without grouping. This
            // form also selects accno and paycode, which the mapping below reads only for "D".
            statementStr = " select fzpayacc.uwyear,fzpayacc.accno,fzpayacc.treatyno,g.treatyname,fzpayacc.sectionno,h.sectioncdesc,fzpayacc.paycode,fzpayacc.payname,fzpayacc.accperiod,p.riskcname,p.classcode,p.riskcode,fzpayacc.payaccno,fzpayacc.comname,fzpayacc.payname,  b.itemvalue premium, c.itemvalue comm,d.itemvalue tax,e.itemvalue cashcall,  f.itemvalue retained, fzpayacc.currency,fzpayacc.balance,fzpayacc.osloss,i.itemvalue loss, interest.itemvalue interest from  fzpayacc , (select payaccno,itemvalue from fzpayitem where itemcode='01') b, (select payaccno,itemvalue from fzpayitem where itemcode='02') c, (select payaccno,itemvalue from fzpayitem where itemcode='03') d, (select payaccno,itemvalue from fzpayitem where itemcode='11') i, (select payaccno,itemvalue from fzpayitem where itemcode='12') e, (select payaccno,itemvalue from fzpayitem where itemcode='21') f, (select payaccno,itemvalue from fzpayitem where itemcode='51') interest, fhtreaty g,fhsection h,prpdrisk p where fzpayacc.payaccno=b.payaccno(+) and fzpayacc.payaccno=c.payaccno(+) and fzpayacc.payaccno=d.payaccno(+) and fzpayacc.payaccno=e.payaccno(+) and fzpayacc.payaccno=f.payaccno(+) and fzpayacc.payaccno=i.payaccno(+) and fzpayacc.payaccno=interest.payaccno(+) and fzpayacc.treatyno=g.treatyno and fzpayacc.treatyno=h.treatyno and fzpayacc.riskcode=p.riskcode and fzpayacc.sectionno=h.sectionno and " + accPeriod +
                " " + conditions + " and acckind= ?" +
                " and accType='01' order by treatyno,sectionno" ;
                System.out.println(statementStr);
        }
        Collection accTtyBDtoList = new ArrayList();
        AccTtyBDto accTtyBDto = null;
        logger.debug(statementStr);
        dbManager.prepareStatement(statementStr);
        dbManager.setString(1, accKind);
        ResultSet resultSet = dbManager.executePreparedQuery();
        while (resultSet.next()) {
             try {
            accTtyBDto = new AccTtyBDto();
            accTtyBDto.setAccPeriod(dbManager.getString(resultSet,"AccPeriod"));
            accTtyBDto.setUwYear(dbManager.getString(resultSet,"UwYear"));
            // This branch tests "D" while the SQL branch tests "T". Any third value therefore gets
            // the per-account query but the combined company name below.
            if (printKind.equals("D")){
                accTtyBDto.setAccNo(dbManager.getString(resultSet,"AccNo"));
                accTtyBDto.setComCode(dbManager.getString(resultSet,"paycode"));
                accTtyBDto.setComName(dbManager.getString(resultSet,"comname"));
            }
            else{
               // The combined form has no per-company columns, so the company name is the caller's
               // comName with a fixed suffix; AccNo and ComCode stay unset.
               accTtyBDto.setComName(comName + "全辖");
            }
            // These lookups go by column alias, so every alias read here (balance, osloss,
            // premium, comm, tax, loss, cashcall, retained, interest and the others) must exist in
            // both SQL forms.
            accTtyBDto.setCurrency(dbManager.getString(resultSet,"Currency"));
            accTtyBDto.setBalance(dbManager.getDouble(resultSet,"balance"));
            accTtyBDto.setOS(dbManager.getDouble(resultSet,"osloss"));
            accTtyBDto.setPremium(dbManager.getDouble(resultSet,"premium"));
            accTtyBDto.setComm(dbManager.getDouble(resultSet,"comm"));
            accTtyBDto.setTax(dbManager.getDouble(resultSet,"tax"));
            accTtyBDto.setLoss(dbManager.getDouble(resultSet,"loss"));
            accTtyBDto.setCashCall(dbManager.getDouble(resultSet,"cashcall"));
            accTtyBDto.setRetained(dbManager.getDouble(resultSet,"retained"));
            accTtyBDto.setTreatyNo(dbManager.getString(resultSet,"TreatyNo"));
             accTtyBDto.setTreatyName(dbManager.getString(resultSet,"TreatyName"));
            accTtyBDto.setSectionNo(dbManager.getString(resultSet,"SectionNo"));
            accTtyBDto.setSectionCDesc(dbManager.getString(resultSet,"SectionCDesc"));
            accTtyBDto.setInterest(dbManager.getDouble(resultSet,"interest"));
            accTtyBDto.setPayAccNo(dbManager.getString(resultSet, "PayAccNo"));
            accTtyBDto.setRiskName(dbManager.getString(resultSet, "RiskCName"));
            accTtyBDto.setPayName(dbManager.getString(resultSet, "PayName")); 	
            accTtyBDto.setClassCode(dbManager.getString(resultSet, "ClassCode"));
            accTtyBDto.setRiskCode(dbManager.getString(resultSet, "RiskCode"));
            accTtyBDtoList.add(accTtyBDto);
             }catch (Exception e) {
              // The trace is printed and the exception is then thrown again, so the caller still
              // sees the failure and the partly built list is dropped.
              e.printStackTrace();
              throw e;
            }
        }
        resultSet.close();
        return accTtyBDtoList;
   }
}
