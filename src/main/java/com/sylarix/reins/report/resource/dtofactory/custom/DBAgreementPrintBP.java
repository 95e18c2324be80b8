/*
 * Builds per-class rows for a treaty summary report. Each public method builds an Oracle SQL
 * statement from the treaty number, currency and date range, runs it through the supplied
 * DBManager, and turns each classcode row into a labelled AgreementSummaryDto. Codes 06 and 07 are
 * merged into one extra row. When any row exists, the methods append zero-valued rows for fixed
 * labels plus a 合计 total built from running sums. The methods share no state beyond the static
 * escapeSql helper. Only getAgreementSummaryPremiumBP creates, fills and drops a table named
 * tempPolicy, and only getAgreementSumPremiumAndPayNew reads the treaty record first to scale
 * reinsurance figures by a share rate.
 */
package com.sylarix.reins.report.resource.dtofactory.custom;

import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhTreaty;
import com.sylarix.reins.report.dto.custom.AgreementSummaryDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Has no fields, so one instance can serve any number of calls. Every method takes the DBManager
 * it should use as its last argument. Each returns a new ArrayList of AgreementSummaryDto, with
 * the query rows first in the order the query returns them and the appended rows after.
 */
public class DBAgreementPrintBP {

   // 转义拼接到SQL字符串常量中的单引号
   private static String escapeSql(String value) {
       // Doubles every single quote so the value stays inside the quoted SQL literal it is pasted
       // into, so a'b becomes a''b. A null argument comes back as null, and when that null is
       // later concatenated into the SQL, Java writes the text null between the quotes.
       return value == null ? null : value.replace("'", "''");
   }

   /**
    * getAgreementSummaryPremiumBP 方法
    * 获取合同总结数据.<br>
    * param treatyno 合同号<br>
    * param sectionNo 分项号<br>
    * param currency 结算币种<br>
    * param startDate 开始日期<br>
    * param endDate   结束日期<br>
    * param dbManager 数据库管理器<br>
    * @return Collection 集合数据<br>
    */
   public Collection getAgreementSummaryPremiumBP(String treatyno,String sectionNo,String currency,DateTime startDate,DateTime endDate,DBManager dbManager) throws Exception {

       // The result comes from three steps that must run in this order. First, tempPolicy is built
       // from policy and endorsement rows. Second, one summary query per classcode runs against
       // it. Third, padding and total rows are added. The finally block drops tempPolicy whatever
       // happens in between.
       ResultSet rs=null;
       AgreementSummaryDto agreementSummaryDto =null;
       Collection agreementSummaryList = new ArrayList();
       String sql ="";
       String classcode="";
       // Accumulators for rows whose classcode is 06 or 07. Their figures are added here instead
       // of producing their own rows, and flag records that at least one such row was seen.
       double amount=0;
       double premium=0;
       int quantityofpolicy=0;
       double repremium=0;
       double commission=0;
       double paidloss=0;
       // Running totals over every query row, including 06 and 07, used only for the 合计 row. They
       // are read only when the list is non-empty, so an empty result produces no total row at
       // all.
       double sumamount=0;
       double sumpremium=0;
       int sumquantityofpolicy=0;
       double sumrepremium=0;
       double sumcommission=0;
       double sumpaidloss=0;
       boolean flag= false;
       // Each have...Class flag turns true when the query yields a row with that label, so the
       // padding block later adds a blank row only for labels still missing. 航空险, 船舶险, 农险 and 房险
       // have no flag here.
       boolean havePropertyClass= false;
       boolean haveWaterClass= false;
       boolean haveHomeClass= false;
       boolean haveDutyClass= false;
       boolean haveCarClass= false;
       boolean haveProjectClass= false;
       boolean haveAccidentClass= false;
       boolean haveZHClass= false;
       // The SQL parses this text with the mask yyyy-mm-dd, so DateTime.toString must produce that
       // form. endDate is concatenated directly and relies on the same implicit toString.
       String startdate=startDate.toString();

       try{
        // treatyno and currency are pasted into many quoted literals below, so their quotes are
        // doubled once here. The reassignment means every later use sees the escaped text.
        treatyno = escapeSql(treatyno);
        currency = escapeSql(currency);

        if(sectionNo.equals("")){
        }
              //统计累计保费、再保保费、保单数量等信息

              //添加一个临时表来放置关联到分合同的保单.
              sql="create table tempPolicy(policyno varchar2(22),amount number(14,2),premium number(14,2))";
              // Creating the table is the first statement inside try, so if it or any later step
              // fails, the finally block still issues the drop. In Oracle a CREATE TABLE also
              // commits any open transaction on the connection.
              dbManager.executeUpdate(sql);
              // First fill: one row per danger unit of each policy whose fcorepolicy.repolicyno
              // matches a distinct recertifyno booked in fsobranchd for this treaty and currency,
              // with paytype P and a paydate inside the range. Premium is net of disfee and
              // rounded to cents: premium 1000.456 with disfee 50.10 gives round(950.356, 2) =
              // 950.36.
              sql="insert into tempPolicy"+
                    "(Select a.policyno,round(a.amount,2) as amount,round((a.premium-a.disfee),2) as premium "+
                    "From prpcdangerunit a,fcorepolicy b," +
                    "(select distinct recertifyno from fsobranchd where treatyno='"+treatyno+"' "+
                    "and currency='"+currency+"' and paytype='P' "+
                    "and paydate between to_date('"+startdate+"','yyyy-mm-dd') and to_date('"+endDate+"','yyyy-mm-dd')) c "+
                    "Where a.policyno=b.policyno" +
                    " and a.dangerno = b.dangerno" +
                    " And b.repolicyno=c.recertifyno)";
              // Runs the insert. A policy with several danger units now has several tempPolicy
              // rows, which the summary query folds back together by grouping on policyno first.
              dbManager.executeUpdate(sql);
              // Second fill: endorsement changes from fporeendor whose reendorno matches a
              // recertifyno with paytype E in the same range. amountchg and premiumchg are rounded
              // to cents and stored under the endorsed policyno, so one policy can hold both base
              // figures and endorsement deltas that are summed together.
              sql="insert into tempPolicy(select policyno,round(amountchg,2) as amount,round(premiumchg,2) as premium from fporeendor a,"+
                    "(select distinct recertifyno from fsobranchd where treatyno='"+treatyno+"' and currency='"+currency+"' and paytype='E' "+
                            "and paydate between to_date('"+startdate+"','yyyy-mm-dd') and to_date('"+endDate+"','yyyy-mm-dd')) "+
                    "b where a.reendorno=b.recertifyno)";
              dbManager.executeUpdate(sql);
              // Summary query, one row per classcode found in tempPolicy. Subquery j is the
              // treaty's summed itemrate for itemno 02 and 03. a sums amount and premium per class
              // after mapping riskcode 0205 to class 25. b sums payvalue for paytype P and E as
              // repremium, and c sums paytype C and F as paidloss. d counts distinct policies
              // whose othflag has no '1' in position 4. The (+) outer joins keep every class of a
              // even when b, c or d has nothing for it, leaving those columns null.
              sql="select a.classcode,amount,premium,quantityofpolicy,repremium,paidloss,round(decode(a.classcode,'10',repremium*j.itemrate/100,repremium*j.itemrate/100),2) commission from (select sum(itemrate) as itemrate from FhItem where treatyno = '"+treatyno+"' and (itemno = '02' or itemno='03')) j,"+
                    "(select classcode,sum(amount) amount,sum(premium) premium from "+
                    "(select policyno,sum(amount) amount,sum(premium) premium from tempPolicy group by policyno) a,"+
                    "(select policyno,decode(riskcode,'0205','25',classcode) classcode from prpcmain) b "+
                    "where a.policyno=b.policyno group by classcode) a," +
                    "(select decode(riskcode,'0205','25',classcode) classcode,sum(payvalue) repremium from fsobranchd where " +
                    "treatyno='"+treatyno+"' and currency='"+currency+"' " +
                    "and paytype in ('P','E') "+
                    "and paydate between to_date('"+startdate+"','yyyy-mm-dd') and to_date('"+endDate+"','yyyy-mm-dd') " +
                    "group by decode(riskcode,'0205','25',classcode)) b," +
                    "(select decode(riskcode,'0205','25',classcode) classcode,sum(payvalue) paidloss from fsobranchd where " +
                    "treatyno='"+treatyno+"' and currency='"+currency+"' " +
                    "and paytype in ('C','F') "+
                    "and paydate between to_date('"+startdate+"','yyyy-mm-dd') and to_date('"+endDate+"','yyyy-mm-dd') " +
                    "group by decode(riskcode,'0205','25',classcode)) c," +
                    "(select classcode,count(*) quantityOfPolicy from (" +
                    "select distinct b.policyno,b.classcode from tempPolicy a,fcorepolicy b,prpcmain cm " +
                    "where a.policyno=b.policyno and b.policyno=cm.policyno and substr(cm.othflag,4,1)!='1') group by classcode) d "+
                    "where a.classcode=b.classcode(+) and a.classcode=c.classcode(+) and a.classcode=d.classcode(+) order by classcode";
              // Commission comes from the decode in the query. Both of its branches compute
              // repremium*itemrate/100 rounded to cents, so class 10 is treated like every other
              // class. For repremium 20000 and itemrate 25 the row carries 5000.00. If FhItem has
              // no 02 or 03 item for the treaty, j still yields one row whose sum is null, and
              // commission is null for every class.
              rs = dbManager.executeQuery(sql);
              // Each row becomes a fresh DTO. Rows arrive sorted by classcode because of the
              // query's order by, and the loop appends them in that order.
              while (rs.next()) {
                  agreementSummaryDto = new AgreementSummaryDto();
                  // The else-if chain below sets kindCode only for the listed codes. Any other
                  // code, including 06 and 07, leaves kindCode unset on this DTO. Codes 31 and 32
                  // both map to 农险, so a treaty with both yields two rows carrying that label.
                  classcode = dbManager.getString(rs, "classcode");
                  if(classcode.equals("01")){
                    agreementSummaryDto.setKindCode("企业财产险");
                    // Marks that a 企业财产险 row came from the query, which suppresses the blank 企业财产险
                    // row added later. The other have...Class assignments in this chain work the
                    // same way for their labels.
                    havePropertyClass = true;
                  }else if(classcode.equals("09")){
                    agreementSummaryDto.setKindCode("货物运输险");
                    haveWaterClass = true;
                  }else if(classcode.equals("03")){
                    agreementSummaryDto.setKindCode("家庭财产险");
                    haveHomeClass = true;
                  }else if(classcode.equals("15")){
                    agreementSummaryDto.setKindCode("责任险");
                    haveDutyClass = true;
                  }else if(classcode.equals("05")){
                    agreementSummaryDto.setKindCode("机动车辆险");
                    haveCarClass = true;
                  }else if(classcode.equals("08")){
                    agreementSummaryDto.setKindCode("工程险");
                    haveProjectClass = true;
                  }else if(classcode.equals("10")){
                    agreementSummaryDto.setKindCode("航空险");
                  }else if(classcode.equals("25")){
                    agreementSummaryDto.setKindCode("船舶险");
                  }else if(classcode.equals("27")){
                    agreementSummaryDto.setKindCode("意外伤害险");
                    haveAccidentClass = true;
                  }else if(classcode.equals("32")||classcode.equals("31")){
                    agreementSummaryDto.setKindCode("农险");
                  }else if(classcode.equals("04")){
                    agreementSummaryDto.setKindCode("房险");
                  }else if(classcode.equals("ZH")){
                    agreementSummaryDto.setKindCode("组合险");
                    haveZHClass = true;
                  }
                  // Codes 06 and 07 are not listed on their own: each such row adds to the
                  // accumulators, and the DTO just built is discarded. For 06 with repremium 300
                  // and 07 with repremium 200, one row with repremium 500 is added after the loop.
                  if(classcode.equals("06")||classcode.equals("07")){
                    flag=true;
                    amount += dbManager.getDouble(rs,"amount");
                    premium += dbManager.getDouble(rs,"premium");
                    quantityofpolicy += dbManager.getInt(rs,"quantityOfPolicy");
                    repremium += dbManager.getDouble(rs,"repremium");
                    commission += dbManager.getDouble(rs,"commission");
                    paidloss += dbManager.getDouble(rs,"paidLoss");
                  }else{
                    // Rows for every other code, labelled or not, are copied column by column and
                    // added to the list immediately, keeping the query order.
                    agreementSummaryDto.setAmount(dbManager.getDouble(rs,"amount"));
                    agreementSummaryDto.setPremium(dbManager.getDouble(rs,"premium"));
                    agreementSummaryDto.setQuantityOfPolicy(dbManager.getInt(rs, "quantityOfPolicy"));
                    agreementSummaryDto.setRepremium(dbManager.getDouble(rs,"repremium"));
                    agreementSummaryDto.setCommission(dbManager.getDouble(rs, "commission"));
                    agreementSummaryDto.setPaidLoss(dbManager.getDouble(rs, "paidLoss"));
                    // Balance is repremium minus commission minus paidLoss, computed from the
                    // values just stored on the DTO, e.g. 10000 - 2500 - 3000 = 4500.
                    agreementSummaryDto.setBalance(agreementSummaryDto.getRepremium()-agreementSummaryDto.getCommission()-agreementSummaryDto.getPaidLoss());
                    agreementSummaryList.add(agreementSummaryDto);
                  }
                  // These totals run over every row, merged or not, so the 合计 row equals the sum
                  // of all figure-bearing rows in the list. The padding rows get no figures set
                  // here.
                  sumamount += dbManager.getDouble(rs,"amount");
                  sumpremium += dbManager.getDouble(rs,"premium");
                  sumquantityofpolicy += dbManager.getInt(rs, "quantityOfPolicy");
                  sumrepremium += dbManager.getDouble(rs,"repremium");
                  sumcommission += dbManager.getDouble(rs, "commission");
                  sumpaidloss += dbManager.getDouble(rs, "paidLoss");
              }
              rs.close();
              // The merged 06/07 row is appended after all query rows and labelled 意外伤害险. It does
              // not set haveAccidentClass, which only code 27 sets.
              if(flag){
                agreementSummaryDto=new AgreementSummaryDto();
                agreementSummaryDto.setKindCode("意外伤害险");
                agreementSummaryDto.setAmount(amount);
                agreementSummaryDto.setPremium(premium);
                agreementSummaryDto.setQuantityOfPolicy(quantityofpolicy);
                agreementSummaryDto.setRepremium(repremium);
                agreementSummaryDto.setCommission(commission);
                agreementSummaryDto.setPaidLoss(paidloss);
                // Its balance uses the same formula as single rows, applied to the accumulated
                // sums, so 500 - 125 - 100 gives 375.
                agreementSummaryDto.setBalance(repremium-commission-paidloss);
                agreementSummaryList.add(agreementSummaryDto);
              }

              //有数据时补充其余险种及合计行.
              if(agreementSummaryList.size()!=0){
                //信用险
                  agreementSummaryDto=new AgreementSummaryDto();
                  // The four labels 信用险, 保证险, 农险 and 石油险 are appended unconditionally, with only
                  // kindCode set, whatever the query returned. Reaching here needs a non-empty
                  // list, which a lone merged 06/07 row also satisfies.
                  agreementSummaryDto.setKindCode("信用险");
                  agreementSummaryList.add(agreementSummaryDto);
                //保证险
                  agreementSummaryDto=new AgreementSummaryDto();
                  agreementSummaryDto.setKindCode("保证险");
                  agreementSummaryList.add(agreementSummaryDto);
                //农险
                  agreementSummaryDto=new AgreementSummaryDto();
                  agreementSummaryDto.setKindCode("农险");
                  agreementSummaryList.add(agreementSummaryDto);
                //石油险
                  agreementSummaryDto=new AgreementSummaryDto();
                  agreementSummaryDto.setKindCode("石油险");
                  agreementSummaryList.add(agreementSummaryDto);
                //企业财产险
                if(!havePropertyClass){
                  // Each of these conditional blocks adds a label-only row when the matching flag
                  // stayed false, so the report lists these classes even when the period had no
                  // business for them.
                  agreementSummaryDto=new AgreementSummaryDto();
                  agreementSummaryDto.setKindCode("企业财产险");
                  agreementSummaryList.add(agreementSummaryDto);
                }
                //货物运输险
                if(!haveWaterClass){
                  agreementSummaryDto=new AgreementSummaryDto();
                  agreementSummaryDto.setKindCode("货物运输险");
                  agreementSummaryList.add(agreementSummaryDto);
                }
                //家庭财产险
                if(!haveHomeClass){
                  agreementSummaryDto=new AgreementSummaryDto();
                  agreementSummaryDto.setKindCode("家庭财产险");
                  agreementSummaryList.add(agreementSummaryDto);
                }
                //责任险
                if(!haveDutyClass){
                  agreementSummaryDto=new AgreementSummaryDto();
                  agreementSummaryDto.setKindCode("责任险");
                  agreementSummaryList.add(agreementSummaryDto);
                }
                //机动车辆险
                if(!haveCarClass){
                  agreementSummaryDto=new AgreementSummaryDto();
                  agreementSummaryDto.setKindCode("机动车辆险");
                  agreementSummaryList.add(agreementSummaryDto);
                }
                //工程险
                if(!haveProjectClass){
                  agreementSummaryDto=new AgreementSummaryDto();
                  agreementSummaryDto.setKindCode("工程险");
                  agreementSummaryList.add(agreementSummaryDto);
                }
                //意外伤害险
                if(!haveAccidentClass){
                  // Because only code 27 sets haveAccidentClass, this blank row is still added
                  // when the merged 06/07 row already carries the same label.
                  agreementSummaryDto=new AgreementSummaryDto();
                  agreementSummaryDto.setKindCode("意外伤害险");
                  agreementSummaryList.add(agreementSummaryDto);
                }
                //组合险
                if(!haveZHClass){
                  agreementSummaryDto=new AgreementSummaryDto();
                  agreementSummaryDto.setKindCode("组合险");
                  agreementSummaryList.add(agreementSummaryDto);
                }
                //合计
                agreementSummaryDto=new AgreementSummaryDto();
                // The total row is appended last, so a caller reading the collection in order
                // finds it at the end.
                agreementSummaryDto.setKindCode("合计");
                agreementSummaryDto.setAmount(sumamount);
                agreementSummaryDto.setPremium(sumpremium);
                agreementSummaryDto.setQuantityOfPolicy(sumquantityofpolicy);
                agreementSummaryDto.setRepremium(sumrepremium);
                agreementSummaryDto.setCommission(sumcommission);
                agreementSummaryDto.setPaidLoss(sumpaidloss);
                // Net balance of the totals, e.g. sums of 30000, 7500 and 9000 give 30000 - 7500 -
                // 9000 = 13500.
                agreementSummaryDto.setBalance(sumrepremium-sumcommission-sumpaidloss);
                agreementSummaryList.add(agreementSummaryDto);

              }

          }catch(Exception e){

           // The exception is rethrown as is. The finally block below runs before it leaves the
           // method.
           throw e;

          }finally{
              //删除临时表.
              sql="drop table tempPolicy";
              // Runs on success and on failure, including when the create itself failed. If this
              // drop throws, its exception replaces any exception from the try block, and the
              // earlier one is lost. In Oracle the DROP also commits the connection's open work.
              dbManager.executeUpdate(sql);
        }
          // The list is empty when the summary query returned no rows. Otherwise it holds the
          // query rows, the merged 06/07 row if any, the four fixed labels, the missing-label rows
          // and the total, in that order.
          return agreementSummaryList;
      }
   /**
    * getAgreementSummaryPayBP 方法.
    * 获取合同总结数据.<br>
    * param treatyno 合同号<br>
    * param sectionNo 分项号<br>
    * param currency 结算币种<br>
    * param startDate 开始日期<br>
    * param endDate   结束日期<br>
    * param dbManager 数据库管理器<br>
    * @return Collection 集合数据<br>
    */
   public Collection getAgreementSummaryPayBP(String treatyno,String sectionNo,String currency,DateTime startDate,DateTime endDate,DBManager dbManager) throws Exception {

     // Reports the claim side for the treaty from one query without a temporary table: paid
     // claims, ceded paid loss, outstanding amounts and a count of distinct payno per class. Its
     // DTOs get pay, paidLoss, outstanding and quantityOfPay but no balance.
     ResultSet rs=null;
     AgreementSummaryDto agreementSummaryDto =null;
     Collection agreementSummaryList = new ArrayList();
     String sql ="";
     String classcode="";
     // Accumulators for classcodes 06 and 07, merged into one row after the loop. flag marks that
     // such a row was seen.
     double pay=0;
     double paidloss=0;
     double outstanding=0;
     int quantityofpay=0;
     // Totals over every row, used only for the 合计 row.
     double sumpay=0;
     double sumpaidloss=0;
     double sumoutstanding=0;
     int sumquantityofpay=0;
     boolean flag= false;
     String startdate=startDate.toString();
     try{
        // Escapes the two values that are pasted into quoted literals of the query.
        treatyno = escapeSql(treatyno);
        currency = escapeSql(currency);

        //统计支付赔款、未决赔款、赔付案件量等信息
        sql="select a.classcode,pay,outstanding,quantityofpay,paidloss from (select decode(a.riskcode,'0205','25',a.classcode) classcode,sum(sumpay+sumfee) pay from florepay a where exists (select 1 from fsobranchd b where a.repayno=b.recertifyno and treatyno='"+treatyno+"' " +
          "and currency='"+currency+"' and paytype in ('C','F') " +
          "and paydate between to_date('"+startdate+"','yyyy-mm-dd') and to_date('"+endDate+"','yyyy-mm-dd')) group by decode(a.riskcode,'0205','25',a.classcode)) a," +
          "(Select decode(f.riskcode,'0205','25',f.classcode) classcode, sum(a.payvalue) as outstanding" +
          "  From Fsobranchd a, florepay f" +
          " Where a.recertifyno = f.repayno" +
          "  and Recertifyno In" +
          "  (Select Repayno" +
          "  From Florepay" +
          " Where Endcasedate Is Null" +
          " And Payno Not In" +
          " (Select Payno From Florepay Where Endcasedate Is Not Null))" +
          " And Treatyno In ('"+treatyno+"')" +
          " and paydate Between to_date('"+startdate+"', 'yyyy-mm-dd') And" +
          "  to_date('"+endDate+"', 'yyyy-mm-dd')" +
          " and a.currency = '"+currency+"'" +
          " group by decode(f.riskcode,'0205','25',f.classcode)) b," +
          "( select decode(b.riskcode, '0205', '25', b.classcode) classcode," +
          " count(distinct payno) quantityOfPay" +
          " from florepay a, fsobranchd b" +
          " where a.repayno = b.recertifyno" +
          "  and Recertifyno In" +
          " (Select Repayno" +
          "  From Florepay" +
          " Where Endcasedate Is Null" +
          " And Payno Not In" +
          "  (Select Payno From Florepay Where Endcasedate Is Not Null))" +
          " And Treatyno In ('"+treatyno+"')" +
          " and paydate Between to_date('"+startdate+"', 'yyyy-mm-dd') And" +
          "  to_date('"+endDate+"', 'yyyy-mm-dd')" +
          " and a.currency = '"+currency+"'" +
          " group by decode(b.riskcode, '0205', '25', b.classcode)) c,"+
  		      "(select decode(riskcode,'0205','25',classcode) classcode,sum(payvalue) paidloss from fsobranchd " +
  		      "where treatyno='"+treatyno+"' and currency='"+currency+"' " +
  		      "and paytype in ('C','F') "+
  		      "and paydate between to_date('"+startdate+"','yyyy-mm-dd') and to_date('"+endDate+"','yyyy-mm-dd') " +
  		      "group by decode(riskcode,'0205','25" +
  		      "',classcode)) d "+
  		      "where a.classcode=b.classcode(+) and a.classcode=c.classcode(+) and a.classcode=d.classcode(+) order by classcode";

            // Subquery a drives the result. It sums sumpay+sumfee per class from florepay rows
            // whose repayno appears as a recertifyno with paytype C or F in the range. b sums
            // fsobranchd payvalue as outstanding and c counts distinct payno. Both take any
            // paytype but are limited to repayno values of florepay rows with no endcasedate whose
            // payno never appears with an endcasedate. d sums C and F payvalue as paidloss.
            // Riskcode 0205 is mapped to class 25 in every part, and the (+) joins keep all
            // classes of a.
            rs = dbManager.executeQuery(sql);
            // Unlike the premium methods, this one keeps no have...Class flags, so only the four
            // fixed labels and the total are appended later.
            while (rs.next()) {
                agreementSummaryDto = new AgreementSummaryDto();
                classcode = dbManager.getString(rs, "classcode");
                // Only codes 01, 09, 03, 15, 05, 08, 10, 25, 27 and ZH get a label here. Rows for
                // 31, 32, 04 or any other code except 06 and 07 are added with kindCode unset.
                if(classcode.equals("01")){
                  agreementSummaryDto.setKindCode("企业财产险");
                }else if(classcode.equals("09")){
                  agreementSummaryDto.setKindCode("货物运输险");
                }else if(classcode.equals("03")){
                  agreementSummaryDto.setKindCode("家庭财产险");
                }else if(classcode.equals("15")){
                  agreementSummaryDto.setKindCode("责任险");
                }else if(classcode.equals("05")){
                  agreementSummaryDto.setKindCode("机动车辆险");
                }else if(classcode.equals("08")){
                  agreementSummaryDto.setKindCode("工程险");
                }else if(classcode.equals("10")){
                  agreementSummaryDto.setKindCode("航空险");
                }else if(classcode.equals("25")){
                  agreementSummaryDto.setKindCode("船舶险");
                }else if(classcode.equals("27")){
                  agreementSummaryDto.setKindCode("意外伤害险");
                }else if(classcode.equals("ZH")){
                  agreementSummaryDto.setKindCode("组合险");
                }
                // 06 and 07 feed the accumulators instead of getting their own rows. For example,
                // pay of 1200 and 800 becomes one 意外伤害险 row with pay 2000.
                if(classcode.equals("06")||classcode.equals("07")){
                  flag=true;
                  pay += dbManager.getDouble(rs, "pay");
                  paidloss += dbManager.getDouble(rs, "paidloss");
                  outstanding += dbManager.getDouble(rs, "outstanding");
                  quantityofpay += dbManager.getInt(rs,"quantityOfpay");
                }else{
                  // Copies the four claim columns onto the DTO. No balance is computed in this
                  // method.
                  agreementSummaryDto.setPay(dbManager.getDouble(rs, "pay"));
                  agreementSummaryDto.setPaidLoss(dbManager.getDouble(rs, "paidloss"));
                  agreementSummaryDto.setOutstanding(dbManager.getDouble(rs, "outstanding"));
                  agreementSummaryDto.setQuantityOfPay(dbManager.getInt(rs,"quantityOfpay"));
                  agreementSummaryList.add(agreementSummaryDto);
                }
                // Totals include every row, merged or not, so the 合计 row equals the sum of all
                // rows listed above it.
                sumpay += dbManager.getDouble(rs, "pay");
                sumpaidloss += dbManager.getDouble(rs, "paidloss");
                sumoutstanding += dbManager.getDouble(rs, "outstanding");
                sumquantityofpay += dbManager.getInt(rs,"quantityOfpay");
            }
            rs.close();

            // The merged row for 06 and 07 is appended after the sorted query rows.
            if(flag){
              agreementSummaryDto=new AgreementSummaryDto();
              agreementSummaryDto.setKindCode("意外伤害险");
              agreementSummaryDto.setPay(pay);
              agreementSummaryDto.setPaidLoss(paidloss);
              agreementSummaryDto.setOutstanding(outstanding);
              agreementSummaryDto.setQuantityOfPay(quantityofpay);
              agreementSummaryList.add(agreementSummaryDto);
            }

            // With at least one row, four label-only rows and the total follow. An empty query
            // result gives an empty list.
            if(agreementSummaryList.size()!=0){
              //信用险
                agreementSummaryDto=new AgreementSummaryDto();
                agreementSummaryDto.setKindCode("信用险");
                agreementSummaryList.add(agreementSummaryDto);
              //保证险
                agreementSummaryDto=new AgreementSummaryDto();
                agreementSummaryDto.setKindCode("保证险");
                agreementSummaryList.add(agreementSummaryDto);
              //农险
                agreementSummaryDto=new AgreementSummaryDto();
                agreementSummaryDto.setKindCode("农险");
                agreementSummaryList.add(agreementSummaryDto);
              //石油险
                agreementSummaryDto=new AgreementSummaryDto();
                agreementSummaryDto.setKindCode("石油险");
                agreementSummaryList.add(agreementSummaryDto);
              //合计
                agreementSummaryDto=new AgreementSummaryDto();
                // Total of the claim columns only; no premium figures are set on it.
                agreementSummaryDto.setKindCode("合计");
                agreementSummaryDto.setPay(sumpay);
                agreementSummaryDto.setPaidLoss(sumpaidloss);
                agreementSummaryDto.setOutstanding(sumoutstanding);
                agreementSummaryDto.setQuantityOfPay(sumquantityofpay);
                agreementSummaryList.add(agreementSummaryDto);

            }

        }catch(Exception e){

         // Rethrown unchanged to the caller.
         throw e;

        }

        // Holds the query rows in classcode order, then the merged 06/07 row if any, the four
        // fixed labels and the total.
        return agreementSummaryList;
    }

   /**
    * getAgreementSumPremiumAndPay 方法
    * 获取合同总结数据.<br>
    * param treatyno 合同号<br>
    * param sectionNo 分项号<br>
    * param currency 结算币种<br>
    * param startDate 开始日期<br>
    * param endDate   结束日期<br>
    * param dbManager 数据库管理器<br>
    * @return Collection 集合数据<br>
    */
   public Collection getAgreementSumPremiumAndPay(String treatyno,String sectionNo,String currency,DateTime startDate,DateTime endDate,DBManager dbManager) throws Exception {

       // Combines the premium and claim figures of the two methods above into one query, with one
       // DTO per class, and honours sectionNo. Every measure comes from its own union all branch,
       // which fills one or two columns and puts literal zeros in the rest. The outer select then
       // sums the branches per classcode.
       ResultSet rs = null;
       AgreementSummaryDto agreementSummaryDto = null;
       Collection agreementSummaryList = new ArrayList();
       StringBuffer sqlBuffer = new StringBuffer();
       String classcode = "";
       // Per-measure accumulators for codes 06 and 07.
       double amount = 0;
       double premium = 0;
       int quantityofpolicy = 0;
       double repremium = 0;
       double commission = 0;
       double paidloss = 0;
       double pay = 0;
       double outstanding = 0;
       int quantityofpay = 0;
       // Running totals for the 合计 row.
       double sumamount = 0;
       double sumpremium = 0;
       int sumquantityofpolicy = 0;
       double sumrepremium = 0;
       double sumcommission = 0;
       double sumpaidloss = 0;
       double sumpay = 0;
       double sumoutstanding = 0;
       int sumquantityofpay = 0;
       // flag and the have...Class flags work as in getAgreementSummaryPremiumBP.
       boolean flag = false;
       boolean havePropertyClass = false;
       boolean haveWaterClass = false;
       boolean haveHomeClass = false;
       boolean haveDutyClass = false;
       boolean haveCarClass = false;
       boolean haveProjectClass = false;
       boolean haveAccidentClass = false;
       boolean haveZHClass = false;
       String startdate = startDate.toString();
       // Holds the section filter pasted into every branch. Each branch names its filtered table
       // d, so the same text works against fsobranchd and fhitem alike.
       String conditons1 = null;
       try{
         treatyno = escapeSql(treatyno);
         currency = escapeSql(currency);
         // sectionNo must not be null: escapeSql returns null for null, and the equals call below
         // would then throw.
         sectionNo = escapeSql(sectionNo);
         if(sectionNo.equals("")) {
           // An empty sectionNo adds the always-true 1=1, so all sections count.
           conditons1 = "1=1";
         } else {
           // Otherwise only rows of that section count; a sectionNo of 02 gives d.sectionno='02'.
           conditons1 = "d.sectionno='"+sectionNo+"'";
         }
         // The outer level produces one row per classcode by summing the ten columns over all
         // branches. For example, class 01 gets amount 1000 and premium 50 from the first branch
         // and repremium 40 from the repremium branch, and leaves here as one row holding all
         // three.
         sqlBuffer.append(" select classcode, ");
         sqlBuffer.append("        sum(amount) as amount, ");
         sqlBuffer.append("        sum(premium) as premium, ");
         sqlBuffer.append("        sum(quantityofpolicy) as quantityofpolicy, ");
         sqlBuffer.append("        sum(pay) as pay, ");
         sqlBuffer.append("        sum(repremium) as repremium, ");
         sqlBuffer.append("        sum(commission) as commission, ");
         sqlBuffer.append("        sum(paidloss) as paidloss, ");
         sqlBuffer.append("        sum(outstanding) as outstanding, ");
         sqlBuffer.append("        sum(quantityofpay) as quantityofpay ");
         sqlBuffer.append(" from ( ");

         //保额和保费
         sqlBuffer.append("     select classcode, ");
         // Amount and premium branch: danger units of policies linked to paytype P settlements,
         // plus endorsement deltas linked to paytype E settlements. They are grouped by the
         // fcorepolicy or fporeendor classcode, without any riskcode mapping.
         sqlBuffer.append("            sum(amount) as amount, ");
         sqlBuffer.append("            sum(premium) as premium, ");
         sqlBuffer.append("            0 as quantityofpolicy, ");
         sqlBuffer.append("            0 as pay, ");
         sqlBuffer.append("            0 as repremium, ");
         sqlBuffer.append("            0 as commission, ");
         sqlBuffer.append("            0 as paidloss, ");
         sqlBuffer.append("            0 as outstanding, ");
         sqlBuffer.append("            0 as quantityofpay ");
         sqlBuffer.append("       from (select b.classcode as classcode, ");
         // Base policy figures are rounded to cents. Premium here is the gross premium, with no
         // disfee deducted.
         sqlBuffer.append("                    round(a.amount, 2) as amount, ");
         sqlBuffer.append("                    round(a.premium, 2) as premium ");
         sqlBuffer.append("               from prpcdangerunit a, ");
         sqlBuffer.append("                    fcorepolicy b, ");
         sqlBuffer.append("                    (select distinct d.recertifyno as recertifyno ");
         sqlBuffer.append("                       from fsobranchd d ");
         sqlBuffer.append("                      where d.treatyno = '"+treatyno+"' ");//fsobranchd.treatyno
         sqlBuffer.append("                        and "+conditons1+" ");//fsobranchd.sectionno
         sqlBuffer.append("                        and d.currency = '"+currency+"' ");//fsobranchd.currency
         sqlBuffer.append("                        and d.paytype = 'P' ");
         sqlBuffer.append("                        and d.paydate between to_date('"+startDate.toString()+"', 'yyyy-mm-dd') and ");
         sqlBuffer.append("                            to_date('"+endDate.toString()+"', 'yyyy-mm-dd')) c ");//fsobranchd.paydate
         sqlBuffer.append("              where a.policyno = b.policyno ");
         sqlBuffer.append("                and a.dangerno = b.dangerno ");
         sqlBuffer.append("                and b.repolicyno = c.recertifyno ");//fcorepolicy.repolicyno = fsobranchd.recertifyno
         sqlBuffer.append("             union all ");
         sqlBuffer.append("             select e.classcode as classcode, ");
         // Endorsement deltas use round without a digit count, so they are rounded to whole units:
         // 1234.56 becomes 1235.
         sqlBuffer.append("                    round(e.amountchg) as amount, ");
         sqlBuffer.append("                    round(e.premiumchg) as premium ");
         sqlBuffer.append("               from fporeendor e, ");
         sqlBuffer.append("                    (select distinct d.recertifyno as recertifyno ");
         sqlBuffer.append("                       from fsobranchd d ");
         sqlBuffer.append("                      where d.treatyno = '"+treatyno+"' ");
         sqlBuffer.append("                        and "+conditons1+" ");
         sqlBuffer.append("                        and d.currency = '"+currency+"' ");
         sqlBuffer.append("                        and d.paytype = 'E' ");
         sqlBuffer.append("                        and d.paydate between to_date('"+startDate.toString()+"', 'yyyy-mm-dd') and ");
         sqlBuffer.append("                            to_date('"+endDate.toString()+"', 'yyyy-mm-dd')) f ");
         sqlBuffer.append("              where e.reendorno = f.recertifyno) t ");
         sqlBuffer.append("      group by classcode ");

         // union all keeps every branch row; plain union would drop rows from two branches that
         // happen to be identical, and the outer sums would then lose them.
         sqlBuffer.append("      union all  ");

         //保单数量
         sqlBuffer.append("     select classcode, ");
         // Policy count branch: for each class, counts the fcorepolicy rows linked to a paytype P
         // settlement whose prpcmain.othflag has no '1' in position 4. count(m.policyno) counts
         // join rows, so a policy linked through two fcorepolicy rows adds two.
         sqlBuffer.append("            0 as amount, ");
         sqlBuffer.append("            0 as premium, ");
         sqlBuffer.append("            sum(quantityofpolicy) as quantityofpolicy, ");
         sqlBuffer.append("            0 as pay, ");
         sqlBuffer.append("            0 as repremium, ");
         sqlBuffer.append("            0 as commission, ");
         sqlBuffer.append("            0 as paidloss, ");
         sqlBuffer.append("            0 as outstanding, ");
         sqlBuffer.append("            0 as quantityofpay ");
         sqlBuffer.append("       from (select c.classcode as classcode, ");
         sqlBuffer.append("                    count(m.policyno) as quantityofpolicy ");
         sqlBuffer.append("               from fcorepolicy c, ");
         sqlBuffer.append("                    prpcmain m, ");
         sqlBuffer.append("                    (select distinct d.recertifyno as recertifyno ");
         sqlBuffer.append("                       from fsobranchd d ");
         sqlBuffer.append("                      where d.treatyno = '"+treatyno+"' ");
         sqlBuffer.append("                        and "+conditons1+" ");
         sqlBuffer.append("                        and d.currency = '"+currency+"' ");//fsobranchd.currency
         sqlBuffer.append("                        and d.paytype = 'P' ");
         sqlBuffer.append("                        and d.paydate between to_date('"+startDate.toString()+"', 'yyyy-mm-dd') and ");
         sqlBuffer.append("                            to_date('"+endDate.toString()+"', 'yyyy-mm-dd')) t ");
         sqlBuffer.append("              where c.policyno = m.policyno ");
         sqlBuffer.append("                and c.repolicyno = t.recertifyno ");//fcorepolicy.repolicyno = fsobranchd.recertifyno
         // substr is 1-based in Oracle. For othflag 0001000000 the fourth character is 1, so that
         // policy is left out of the count.
         sqlBuffer.append("                and substr(m.othflag, 4, 1) != '1' ");
         sqlBuffer.append("              group by c.classcode) tt ");
         sqlBuffer.append("      group by classcode ");

         sqlBuffer.append("      union all  ");

         //已赔款信息
         sqlBuffer.append("     select c.classcode as classcode, ");
         // Paid claim branch: sums sumpay+sumfee from florepay rows joined to fsobranchd
         // settlements with paytype C or F in the range. It filters on treaty, section and dates
         // but not on currency, and groups by the florepay classcode.
         sqlBuffer.append("            0 as amount, ");
         sqlBuffer.append("            0 as premium, ");
         sqlBuffer.append("            0 as quantityofpolicy, ");
         sqlBuffer.append("            sum(c.sumpay + c.sumfee) as pay, ");
         sqlBuffer.append("            0 as repremium, ");
         sqlBuffer.append("            0 as commission, ");
         sqlBuffer.append("            0 as paidloss, ");
         sqlBuffer.append("            0 as outstanding, ");
         sqlBuffer.append("            0 as quantityofpay ");
         sqlBuffer.append("       from florepay c, fsobranchd d ");
         sqlBuffer.append("      where c.repayno = d.recertifyno ");
         sqlBuffer.append("        and d.treatyno = '"+treatyno+"' ");
         sqlBuffer.append("        and "+conditons1+" ");
         sqlBuffer.append("        and d.paydate between to_date('"+startDate.toString()+"', 'yyyy-mm-dd') and ");
         sqlBuffer.append("            to_date('"+endDate.toString()+"', 'yyyy-mm-dd') ");
         sqlBuffer.append("        and d.paytype in ('C', 'F') ");
         sqlBuffer.append("      group by c.classcode ");

         //实收再保保费和佣金
         sqlBuffer.append("      union all ");
         // Repremium branch: d sums paytype P and E payvalue per class, and i is one row with the
         // summed 02 and 03 itemrate divided by 100; the two are cross-joined. Commission is
         // repremium*itemrate rounded to cents, so rates 20 and 5 give 0.25, and 20000 gives
         // 5000.00. Because the fhitem subquery is also aliased d, the section filter applies to
         // fhitem too.
         sqlBuffer.append("     select d.classcode as classcode, ");
         sqlBuffer.append("            0 as amount, ");
         sqlBuffer.append("            0 as premium, ");
         sqlBuffer.append("            0 as quantityofpolicy, ");
         sqlBuffer.append("            0 as pay, ");
         sqlBuffer.append("            round(repremium, 2) as repremium, ");
         sqlBuffer.append("            round(repremium * itemrate, 2) as commission, ");
         sqlBuffer.append("            0 as paidloss, ");
         sqlBuffer.append("            0 as outstanding, ");
         sqlBuffer.append("            0 as quantityofpay ");
         sqlBuffer.append("       from (select d.classcode as classcode, sum(d.payvalue) as repremium ");
         sqlBuffer.append("               from fsobranchd d ");
         sqlBuffer.append("              where d.treatyno = '"+treatyno+"' ");//fsobranchd.treatyno
         sqlBuffer.append("                and "+conditons1+" ");//fsobranchd.sectionno
         sqlBuffer.append("                and d.currency = '"+currency+"' ");//fsobranchd.currency
         sqlBuffer.append("                and d.paydate between to_date('"+startDate.toString()+"', 'yyyy-mm-dd') and ");
         sqlBuffer.append("                    to_date('"+endDate.toString()+"', 'yyyy-mm-dd') ");
         sqlBuffer.append("                and d.paytype in ('P', 'E') ");
         sqlBuffer.append("              group by d.classcode) d, ");
         sqlBuffer.append("            (select sum(d.itemrate) / 100 as itemrate ");
         sqlBuffer.append("               from fhitem d ");
         sqlBuffer.append("              where d.treatyno = '"+treatyno+"' ");//fhItem.treatyno
         sqlBuffer.append("                and "+conditons1+" ");//fhItem.sectionno
         sqlBuffer.append("                and d.itemno in ('02', '03')) i ");

         //实收赔款
         sqlBuffer.append("      union all ");
         // Ceded paid loss branch: payvalue of paytype C and F settlements in the date range, per
         // fsobranchd classcode.
         sqlBuffer.append("     select d.classcode as classcode, ");
         sqlBuffer.append("            0 as amount, ");
         sqlBuffer.append("            0 as premium, ");
         sqlBuffer.append("            0 as quantityofpolicy, ");
         sqlBuffer.append("            0 as pay, ");
         sqlBuffer.append("            0 as repremium, ");
         sqlBuffer.append("            0 as commission, ");
         sqlBuffer.append("            sum(d.payvalue) as paidloss, ");
         sqlBuffer.append("            0 as outstanding, ");
         sqlBuffer.append("            0 as quantityofpay ");
         sqlBuffer.append("       from fsobranchd d ");
         sqlBuffer.append("      where d.treatyno = '"+treatyno+"' ");//fsobranchd.treatyno
         sqlBuffer.append("        and "+conditons1+" ");//fsobranchd.sectionno
         sqlBuffer.append("        and d.currency = '"+currency+"' ");//fsobranchd.currency
         sqlBuffer.append("        and d.paydate between to_date('"+startDate.toString()+"', 'yyyy-mm-dd') and ");
         sqlBuffer.append("            to_date('"+endDate.toString()+"', 'yyyy-mm-dd') ");
         sqlBuffer.append("        and d.paytype in ('C', 'F') ");
         sqlBuffer.append("      group by d.classcode ");

         //未决赔款
         sqlBuffer.append("      union all  ");
         // Outstanding branch. The inner union adds payvalue of paytype O and F settlements on
         // claims still open at the end date. It subtracts payvalue of paytype C and F settlements
         // under compensations with underwriteflag 1 or 3 and an underwriteenddate by then, on
         // claims still open. For example, 8000 booked minus 3000 settled leaves 5000 for the
         // class. No paydate filter applies here; the claim dates decide what counts.
         sqlBuffer.append("     select classcode, ");
         sqlBuffer.append("            0 as amount, ");
         sqlBuffer.append("            0 as premium, ");
         sqlBuffer.append("            0 as quantityofpolicy, ");
         sqlBuffer.append("            0 as pay, ");
         sqlBuffer.append("            0 as repremium, ");
         sqlBuffer.append("            0 as commission, ");
         sqlBuffer.append("            0 as paidloss, ");
         sqlBuffer.append("            sum(outstanding) as outstanding, ");
         sqlBuffer.append("            0 as quantityofpay ");
         sqlBuffer.append("       from (select d.classcode as classcode, sum(d.payvalue) as outstanding ");
         sqlBuffer.append("               from florepay r, prplclaim l, fsobranchd d ");
         sqlBuffer.append("              where r.claimno = l.claimno ");
         sqlBuffer.append("                and r.repayno = d.recertifyno ");
         sqlBuffer.append("                and d.paytype in ('O', 'F') ");
         // Appending 23:59:59 makes the end date inclusive for the whole day. Comparing with the
         // bare date would leave out claims dated later that same day.
         sqlBuffer.append("                and l.claimdate <= to_date('"+endDate.toString()+" 23:59:59','yyyy-mm-dd hh24:mi:ss') ");
         // A claim counts as open if it is neither cancelled nor closed at the end of endDate: a
         // null date and a date after that moment both pass.
         sqlBuffer.append("                and (l.canceldate is null or ");
         sqlBuffer.append("                    l.canceldate > to_date('"+endDate.toString()+" 23:59:59','yyyy-mm-dd hh24:mi:ss')) ");
         sqlBuffer.append("                and (l.endcasedate is null or ");
         sqlBuffer.append("                    l.endcasedate > to_date('"+endDate.toString()+" 23:59:59','yyyy-mm-dd hh24:mi:ss')) ");
         sqlBuffer.append("                and d.treatyno = '"+treatyno+"' ");
         sqlBuffer.append("                and "+conditons1+" ");
         sqlBuffer.append("                and d.currency = '"+currency+"' ");//fsobranchd.currency
         sqlBuffer.append("              group by d.classcode ");

         sqlBuffer.append("             union all ");
         //减去赔案下实报实销的赔款
         sqlBuffer.append("             select d.classcode, -sum(d.payvalue) as outstanding ");
         // The negative half reaches compensations through claimno and florepay through
         // mainclaimno, so only amounts settled on claims that are still open are subtracted.
         sqlBuffer.append("               from florepay r, prplclaim l, fsobranchd d, prplcompensate s ");
         sqlBuffer.append("              where l.claimno = s.claimno ");
         sqlBuffer.append("                and s.compensateno = r.mainclaimno ");
         sqlBuffer.append("                and r.repayno = d.recertifyno ");
         sqlBuffer.append("                and d.paytype in ('C', 'F') ");
         sqlBuffer.append("                and l.claimdate <= to_date('"+endDate.toString()+" 23:59:59','yyyy-mm-dd hh24:mi:ss') ");
         sqlBuffer.append("                and (l.endcasedate is null or ");
         sqlBuffer.append("                    l.endcasedate > to_date('"+endDate.toString()+" 23:59:59','yyyy-mm-dd hh24:mi:ss')) ");
         sqlBuffer.append("                and s.underwriteflag in ('1', '3') ");
         sqlBuffer.append("                and s.underwriteenddate <= to_date('"+endDate.toString()+" 23:59:59','yyyy-mm-dd hh24:mi:ss') ");
         sqlBuffer.append("                and d.treatyno = '"+treatyno+"' ");//fsobranchd.treatyno
         sqlBuffer.append("                and "+conditons1+" ");//fsobranchd.sectionno
         sqlBuffer.append("                and d.currency = '"+currency+"' ");//fsobranchd.currency
         sqlBuffer.append("              group by d.classcode) t ");
         sqlBuffer.append("      group by classcode ");

         sqlBuffer.append("      union all  ");

         //赔付案件量
         sqlBuffer.append("      select classcode, ");
         // Claim count branch: collects classcode and claimno pairs from three sets and counts
         // distinct claimno per class, so a claim found in more than one set counts once. The sets
         // are open claims with O or F settlements, open claims with C or F settlements under
         // finished compensations, and any claim whose compensation underwriteenddate falls inside
         // the period.
         sqlBuffer.append("            0 as amount, ");
         sqlBuffer.append("            0 as premium, ");
         sqlBuffer.append("            0 as quantityofpolicy, ");
         sqlBuffer.append("            0 as pay, ");
         sqlBuffer.append("            0 as repremium, ");
         sqlBuffer.append("            0 as commission, ");
         sqlBuffer.append("            0 as paidloss, ");
         sqlBuffer.append("            0 as outstanding, ");
         sqlBuffer.append("            count(distinct claimno) as quantityofpay ");
         sqlBuffer.append("      from ( ");
         sqlBuffer.append("      select   d.classcode as classcode, ");
         sqlBuffer.append("      l.claimno as claimno ");
         sqlBuffer.append("      from     florepay r, ");
         sqlBuffer.append("       prplclaim l, ");
         sqlBuffer.append("       fsobranchd d ");
         sqlBuffer.append("      where    r.claimno = l.claimno ");
         sqlBuffer.append("      and r.repayno = d.recertifyno ");
         sqlBuffer.append("      and d.paytype in ('O', ");
         sqlBuffer.append("      'F') ");
         sqlBuffer.append("      and l.claimdate <= to_date('"+endDate.toString()+" 23:59:59','yyyy-mm-dd hh24:mi:ss') ");
         sqlBuffer.append("      and (l.canceldate is null ");
         sqlBuffer.append("      or l.canceldate > to_date('"+endDate.toString()+" 23:59:59','yyyy-mm-dd hh24:mi:ss')) ");
         sqlBuffer.append("      and (l.endcasedate is null ");
         sqlBuffer.append("      or l.endcasedate > to_date('"+endDate.toString()+" 23:59:59','yyyy-mm-dd hh24:mi:ss')) ");
         sqlBuffer.append("      and d.treatyno = '"+treatyno+"' ");//fsobranchd.treatyno
         sqlBuffer.append("      and "+conditons1+" ");//fsobranchd.sectionno
         sqlBuffer.append("      and d.currency = '"+currency+"' ");//fsobranchd.currency
         sqlBuffer.append("      union all ");
         sqlBuffer.append("      select   d.classcode, ");
         sqlBuffer.append("      l.claimno as claimno ");
         sqlBuffer.append("      from     florepay r, ");
         sqlBuffer.append("      prplclaim l, ");
         sqlBuffer.append("      fsobranchd d, ");
         sqlBuffer.append("      prplcompensate s ");
         sqlBuffer.append("      where    l.claimno = s.claimno ");
         sqlBuffer.append("      and s.compensateno = r.mainclaimno ");
         sqlBuffer.append("      and r.repayno = d.recertifyno ");
         sqlBuffer.append("      and d.paytype in ('C', ");
         sqlBuffer.append("      'F') ");
         sqlBuffer.append("      and l.claimdate <= to_date('"+endDate.toString()+" 23:59:59','yyyy-mm-dd hh24:mi:ss') ");
         sqlBuffer.append("      and (l.endcasedate is null ");
         sqlBuffer.append("      or l.endcasedate > to_date('"+endDate.toString()+" 23:59:59','yyyy-mm-dd hh24:mi:ss')) ");
         sqlBuffer.append("      and s.underwriteflag in ('1', ");
         sqlBuffer.append("      '3') ");
         sqlBuffer.append("      and s.underwriteenddate <= to_date('"+endDate.toString()+" 23:59:59','yyyy-mm-dd hh24:mi:ss') ");
         sqlBuffer.append("      and d.treatyno = '"+treatyno+"' ");//fsobranchd.treatyno
         sqlBuffer.append("      and "+conditons1+" ");//fsobranchd.sectionno
         sqlBuffer.append("      and d.currency = '"+currency+"' ");//fsobranchd.currency
         sqlBuffer.append("      union all ");
         sqlBuffer.append("      select   d.classcode, ");
         sqlBuffer.append("      l.claimno as claimno ");
         sqlBuffer.append("      from     florepay r, ");
         sqlBuffer.append("      prplclaim l, ");
         sqlBuffer.append("      fsobranchd d, ");
         sqlBuffer.append("      prplcompensate s ");
         sqlBuffer.append("      where    l.claimno = s.claimno ");
         sqlBuffer.append("      and s.compensateno = r.mainclaimno ");
         sqlBuffer.append("      and r.repayno = d.recertifyno ");
         sqlBuffer.append("      and d.paytype in ('C', ");
         sqlBuffer.append("      'F') ");
         sqlBuffer.append("      and s.underwriteflag in ('1', ");
         sqlBuffer.append("      '3') ");
         sqlBuffer.append("      and s.underwriteenddate ");
         // Here both ends are widened to full days, from 00:00:00 on startDate to 23:59:59 on
         // endDate.
         sqlBuffer.append("      between to_date('"+startDate.toString()+" 00:00:00','yyyy-mm-dd hh24:mi:ss') and  to_date('"+endDate.toString()+" 23:59:59','yyyy-mm-dd hh24:mi:ss') ");
         sqlBuffer.append("      and d.treatyno = '"+treatyno+"' ");//fsobranchd.treatyno
         sqlBuffer.append("      and "+conditons1+" ");//fsobranchd.sectionno
         sqlBuffer.append("      and d.currency = '"+currency+"' ");//fsobranchd.currency
         sqlBuffer.append("      ) cln ");
         sqlBuffer.append("      group by classcode");

         // Closes the union. Grouping by classcode merges the branch rows, and the sort lets the
         // loop emit classes in code order.
         sqlBuffer.append(" ) mt ");
         sqlBuffer.append(" group by classcode ");
         sqlBuffer.append(" order by classcode ");

            // A class appears once, with zero in any measure whose branches had no rows for it,
            // because each branch supplies literal zeros for the columns it does not fill.
            rs = dbManager.executeQuery(sqlBuffer.toString());
            while (rs.next()) {
                agreementSummaryDto = new AgreementSummaryDto();
                classcode = dbManager.getString(rs, "classcode");
                // In this mapping code 11 gets 船舶险. The query here does not map riskcode 0205 to
                // 25.
                if(classcode.equals("01")){
                  agreementSummaryDto.setKindCode("企业财产险");
                  havePropertyClass = true;
                }else if(classcode.equals("09")){
                  agreementSummaryDto.setKindCode("货物运输险");
                  haveWaterClass = true;
                }else if(classcode.equals("03")){
                  agreementSummaryDto.setKindCode("家庭财产险");
                  haveHomeClass = true;
                }else if(classcode.equals("15")){
                  agreementSummaryDto.setKindCode("责任险");
                  haveDutyClass = true;
                }else if(classcode.equals("05")){
                  agreementSummaryDto.setKindCode("机动车辆险");
                  haveCarClass = true;
                }else if(classcode.equals("08")){
                  agreementSummaryDto.setKindCode("工程险");
                  haveProjectClass = true;
                }else if(classcode.equals("10")){
                  agreementSummaryDto.setKindCode("航空险");
                }else if(classcode.equals("11")){
                  agreementSummaryDto.setKindCode("船舶险");
                }else if(classcode.equals("27")){
                  agreementSummaryDto.setKindCode("意外伤害险");
                  haveAccidentClass = true;
                }else if(classcode.equals("32")||classcode.equals("31")){
                  agreementSummaryDto.setKindCode("农险");
                }else if(classcode.equals("04")){
                  agreementSummaryDto.setKindCode("房险");
                }else if(classcode.equals("ZH")){
                  agreementSummaryDto.setKindCode("组合险");
                  haveZHClass = true;
                }
                // 06 and 07 rows feed all nine accumulators. For example, outstanding of 700 and
                // 300 becomes one 意外伤害险 row with outstanding 1000.
                if(classcode.equals("06")||classcode.equals("07")){
                  flag=true;
                  amount += dbManager.getDouble(rs,"amount");
                  premium += dbManager.getDouble(rs,"premium");
                  quantityofpolicy += dbManager.getInt(rs,"quantityOfPolicy");
                  repremium += dbManager.getDouble(rs,"repremium");
                  commission += dbManager.getDouble(rs,"commission");
                  paidloss += dbManager.getDouble(rs,"paidLoss");
                  pay += dbManager.getDouble(rs, "pay");
                  outstanding += dbManager.getDouble(rs, "outstanding");
                  quantityofpay += dbManager.getInt(rs,"quantityOfpay");
                }else{
                  agreementSummaryDto.setAmount(dbManager.getDouble(rs,"amount"));
                  agreementSummaryDto.setPremium(dbManager.getDouble(rs,"premium"));
                  agreementSummaryDto.setQuantityOfPolicy(dbManager.getInt(rs, "quantityOfPolicy"));
                  agreementSummaryDto.setRepremium(dbManager.getDouble(rs,"repremium"));
                  agreementSummaryDto.setCommission(dbManager.getDouble(rs, "commission"));
                  agreementSummaryDto.setPaidLoss(dbManager.getDouble(rs, "paidLoss"));
                  // Balance is repremium minus commission minus paidLoss, as in the premium-only
                  // method, e.g. 8000 - 2000 - 1500 = 4500.
                  agreementSummaryDto.setBalance(agreementSummaryDto.getRepremium()-agreementSummaryDto.getCommission()-agreementSummaryDto.getPaidLoss());

                  // Claim columns go on the same DTO, so each class row carries both premium and
                  // claim figures.
                  agreementSummaryDto.setPay(dbManager.getDouble(rs, "pay"));
                  agreementSummaryDto.setOutstanding(dbManager.getDouble(rs,"outstanding"));
                  agreementSummaryDto.setQuantityOfPay(dbManager.getInt(rs,"quantityOfpay"));
                  agreementSummaryList.add(agreementSummaryDto);
                }
                // Totals include the merged codes, so the 合计 row equals the sum of every
                // figure-bearing row.
                sumamount += dbManager.getDouble(rs,"amount");
                sumpremium += dbManager.getDouble(rs,"premium");
                sumquantityofpolicy += dbManager.getInt(rs, "quantityOfPolicy");
                sumrepremium += dbManager.getDouble(rs,"repremium");
                sumcommission += dbManager.getDouble(rs, "commission");
                sumpaidloss += dbManager.getDouble(rs, "paidLoss");
                sumpay += dbManager.getDouble(rs,"pay");
                sumoutstanding += dbManager.getDouble(rs,"outstanding");
                sumquantityofpay += dbManager.getInt(rs,"quantityOfpay");
            }
            rs.close();
            // The merged row gets both premium and claim accumulators, plus its own balance.
            if(flag){
              agreementSummaryDto=new AgreementSummaryDto();
              agreementSummaryDto.setKindCode("意外伤害险");
              agreementSummaryDto.setAmount(amount);
              agreementSummaryDto.setPremium(premium);
              agreementSummaryDto.setQuantityOfPolicy(quantityofpolicy);
              agreementSummaryDto.setRepremium(repremium);
              agreementSummaryDto.setCommission(commission);
              agreementSummaryDto.setPaidLoss(paidloss);
              agreementSummaryDto.setBalance(repremium-commission-paidloss);
              agreementSummaryDto.setPay(pay);
              agreementSummaryDto.setOutstanding(outstanding);
              agreementSummaryDto.setQuantityOfPay(quantityofpay);
              agreementSummaryList.add(agreementSummaryDto);
            }

            // Same padding as the premium-only method: four unconditional labels, blank rows for
            // labels not seen, then the total.
            if(agreementSummaryList.size()!=0){
                //信用险
                  agreementSummaryDto=new AgreementSummaryDto();
                  agreementSummaryDto.setKindCode("信用险");
                  agreementSummaryList.add(agreementSummaryDto);
                //保证险
                  agreementSummaryDto=new AgreementSummaryDto();
                  agreementSummaryDto.setKindCode("保证险");
                  agreementSummaryList.add(agreementSummaryDto);
                //农险
                  agreementSummaryDto=new AgreementSummaryDto();
                  agreementSummaryDto.setKindCode("农险");
                  agreementSummaryList.add(agreementSummaryDto);
                //石油险
                  agreementSummaryDto=new AgreementSummaryDto();
                  agreementSummaryDto.setKindCode("石油险");
                  agreementSummaryList.add(agreementSummaryDto);
                //企业财产险
                if(!havePropertyClass){
                  agreementSummaryDto=new AgreementSummaryDto();
                  agreementSummaryDto.setKindCode("企业财产险");
                  agreementSummaryList.add(agreementSummaryDto);
                }
                //货物运输险
                if(!haveWaterClass){
                  agreementSummaryDto=new AgreementSummaryDto();
                  agreementSummaryDto.setKindCode("货物运输险");
                  agreementSummaryList.add(agreementSummaryDto);
                }
                //家庭财产险
                if(!haveHomeClass){
                  agreementSummaryDto=new AgreementSummaryDto();
                  agreementSummaryDto.setKindCode("家庭财产险");
                  agreementSummaryList.add(agreementSummaryDto);
                }
                //责任险
                if(!haveDutyClass){
                  agreementSummaryDto=new AgreementSummaryDto();
                  agreementSummaryDto.setKindCode("责任险");
                  agreementSummaryList.add(agreementSummaryDto);
                }
                //机动车辆险
                if(!haveCarClass){
                  agreementSummaryDto=new AgreementSummaryDto();
                  agreementSummaryDto.setKindCode("机动车辆险");
                  agreementSummaryList.add(agreementSummaryDto);
                }
                //工程险
                if(!haveProjectClass){
                  agreementSummaryDto=new AgreementSummaryDto();
                  agreementSummaryDto.setKindCode("工程险");
                  agreementSummaryList.add(agreementSummaryDto);
                }
                //意外伤害险
                if(!haveAccidentClass){
                  agreementSummaryDto=new AgreementSummaryDto();
                  agreementSummaryDto.setKindCode("意外伤害险");
                  agreementSummaryList.add(agreementSummaryDto);
                }
                //组合险
                if(!haveZHClass){
                  agreementSummaryDto=new AgreementSummaryDto();
                  agreementSummaryDto.setKindCode("组合险");
                  agreementSummaryList.add(agreementSummaryDto);
                }
                //合计
                agreementSummaryDto=new AgreementSummaryDto();
                // The total row carries the summed premium and claim columns together.
                agreementSummaryDto.setKindCode("合计");
                agreementSummaryDto.setAmount(sumamount);
                agreementSummaryDto.setPremium(sumpremium);
                agreementSummaryDto.setQuantityOfPolicy(sumquantityofpolicy);
                agreementSummaryDto.setRepremium(sumrepremium);
                agreementSummaryDto.setCommission(sumcommission);
                agreementSummaryDto.setPaidLoss(sumpaidloss);
                // For example, sums of 30000, 7500 and 9000 give a balance of 13500.
                agreementSummaryDto.setBalance(sumrepremium-sumcommission-sumpaidloss);
                agreementSummaryDto.setPay(sumpay);
                agreementSummaryDto.setOutstanding(sumoutstanding);
                agreementSummaryDto.setQuantityOfPay(sumquantityofpay);
                agreementSummaryList.add(agreementSummaryDto);

           }
       }catch(Exception e){
        // Rethrown unchanged to the caller.
        throw e;
       }
       // The list is empty when the query returned no rows; otherwise the total is the last
       // element.
       return agreementSummaryList;
   }
   /**
    * getAgreementSumPremiumAndPayNew 方法
    * 获取合同总结数据.<br>
    * param treatyNo 合同号<br>
    * param sectionNo 分项号<br>
    * param currency 结算币种<br>
    * param startDate 开始日期<br>
    * param endDate   结束日期<br>
    * param reinsCodeChuan 逗号分隔的再保人代码<br>
    * param dbManager 数据库管理器<br>
    * @return Collection 集合数据<br>
    */
   public Collection getAgreementSumPremiumAndPayNew(String treatyNo,String sectionNo,String currency,DateTime startDate,DateTime endDate, String reinsCodeChuan, DBManager dbManager) throws Exception {

       // Extends the combined report with tax splits and reinsurer shares. Premiums and ceded
       // premiums are split by fsobranchd taxtype and taxflag, and withholding and surcharge
       // amounts are derived from taxfee. Every ceded money column is scaled by the summed
       // sharerate of the chosen reinsurers. The treaty record supplies the underwriting year used
       // to find other treaties with the same uwyear and treatytype 61.
       ResultSet rs = null;
       AgreementSummaryDto agreementSummaryDto = null;
       Collection agreementSummaryList = new ArrayList();
       StringBuffer sqlBuffer = new StringBuffer();
       String classcode = "";
       // Accumulators for codes 06 and 07; the inline notes name the tax splits.
       double amount = 0;
       double premiumBT = 0;    //保费(不含税)
       double premium = 0;
       double premiumNT = 0;    //保费(普票)
       int quantityofpolicy = 0;
       double commission = 0;
       double RIPremium = 0;    //分出保费(专票)
       double RIPremiumBT = 0;    //分出保费(不含税)
       double surTax = 0;   //附加税和教育费附加
       double vatWithHoldIng = 0;   //代扣代缴增值税
       double sale = 0;         //销售返还
       double vatTax = 0;       //增值税
       double paidloss = 0;
       double pay = 0;
       double outstanding = 0;
       int quantityofpay = 0;
       // Running totals for the 合计 row, one per measure.
       double sumamount = 0;
       double sumpremiumBT = 0;
       double sumpremium = 0;
       double sumpremiumNT = 0;
       int sumquantityofpolicy = 0;
       double sumRiPremiumBT = 0;
       double sumRiPremium = 0;
       double sumcommission = 0;
       double sumsurTax = 0;
       double sumsale = 0;
       double sumvatWithHoldIng = 0;
       double sumvatTax = 0;
       double sumpaidloss = 0;
       double sumpay = 0;
       double sumoutstanding = 0;
       int sumquantityofpay = 0;
       boolean flag = false;
       boolean havePropertyClass = false;
       boolean haveWaterClass = false;
       boolean haveHomeClass = false;
       boolean haveDutyClass = false;
       boolean haveCarClass = false;
       boolean haveProjectClass = false;
       boolean haveAccidentClass = false;
       boolean haveZHClass = false;
       String startdate = startDate.toString();
       // conditons1 filters tables aliased d.
       String conditons1 = null;
       // conditons2 filters fhsectionreins, which the query uses without an alias.
       String conditons2 = null;
       
       String[] reinsCodeS = null;
       // Starts as a no-op clause and is replaced whenever the split list has at least one
       // element.
       String reinsCodeConditions = " and 1=1";
       try{
         // treatyNo is escaped only after the treaty lookup below, which needs the raw key.
         currency = escapeSql(currency);
         // sectionNo must not be null, since equals is called on the escaped value.
         sectionNo = escapeSql(sectionNo);
         if(sectionNo.equals("")) {
           conditons1 = "1=1";
           conditons2 = "1=1";
         } else {
           conditons1 = "d.sectionno='"+sectionNo+"'";
           conditons2 = "sectionno='"+sectionNo+"'";
         }
         //按再保人代码过滤分出比例
         reinsCodeS = reinsCodeChuan.split(",");
         // For input R1,R2 the loop builds " and reinscode in ('R1','R2')". Each code is escaped
         // and quoted, and only the last one lacks a trailing comma. reinsCodeChuan must not be
         // null, since split is called on it.
         if(reinsCodeS.length>0){
        	 reinsCodeConditions =  " and reinscode in (";    
           for(int i=0; i<reinsCodeS.length; i++ ){
        	   if(i<reinsCodeS.length-1){
        		   reinsCodeConditions =  reinsCodeConditions +"'"+ escapeSql(reinsCodeS[i])+"',";
        	   }else{
        		   reinsCodeConditions =  reinsCodeConditions +"'"+ escapeSql(reinsCodeS[i])+"'";	  
        	   }
           }
           reinsCodeConditions =  reinsCodeConditions + ")";
         }
         
         // DBFhTreaty is built on the same DBManager. The lookup's result is used right away, so a
         // null result would end the call with a NullPointerException.
         DBFhTreaty dbFhTreaty = new DBFhTreaty(dbManager);
         FhTreatyDto fhTreatyDto = dbFhTreaty.findByPrimaryKey(treatyNo);
         //业务年度
         String uwYear = escapeSql(fhTreatyDto.getUwYear());
         // Escaped after the lookup and after uwYear is read, so the lookup saw the raw value
         // while every SQL literal below sees the doubled quotes.
         treatyNo = escapeSql(treatyNo);
         
         // At the top level, t1 holds one row per class and t2 the reinsurer share. Ceded and tax
         // figures are multiplied by sharerate and rounded to cents, while amount, the three
         // premiums, quantityofpolicy, pay and quantityofpay pass through unscaled. For example,
         // RIPremium 10000 with sharerate 0.3 gives 3000.00.
         sqlBuffer.append(" select t1.classcode as classcode, ");
         sqlBuffer.append(" t1.amount as amount, ");
         sqlBuffer.append(" t1.premiumBT as premiumBT, ");
         sqlBuffer.append(" t1.premium as premium, ");
         sqlBuffer.append(" t1.premiumNT as premiumNT, ");
         sqlBuffer.append(" t1.quantityofpolicy as quantityofpolicy, ");
         sqlBuffer.append(" t1.pay as pay, ");
         sqlBuffer.append(" round(t1.RIPremiumBT * t2.sharerate,2) as RIPremiumBT, ");
         sqlBuffer.append(" round(t1.RIPremium * t2.sharerate,2) as RIPremium, ");
         sqlBuffer.append(" round(t1.commission * t2.sharerate,2) as commission, ");
         sqlBuffer.append(" round(t1.surTax * t2.sharerate,2) as surTax, ");
         sqlBuffer.append(" round(t1.vatWithHoldIng * t2.sharerate,2) as vatWithHoldIng, ");
         sqlBuffer.append(" round(t1.sale * t2.sharerate,2) as sale, ");
         sqlBuffer.append(" round(t1.vatTax * t2.sharerate,2) as vatTax, ");
         sqlBuffer.append(" round(t1.paidloss * t2.sharerate,2) as paidloss, ");
         sqlBuffer.append(" round(t1.outstanding * t2.sharerate,2) as outstanding, ");
         sqlBuffer.append(" t1.quantityofpay as quantityofpay ");
         // t1 repeats the union-of-branches scheme: each branch fills its own columns with zeros
         // elsewhere, and this level sums them per classcode.
         sqlBuffer.append(" from   (select   classcode, ");
         sqlBuffer.append(" sum(amount) as amount, ");
         sqlBuffer.append(" sum(premiumBT) as premiumBT, ");
         sqlBuffer.append(" sum(premium) as premium, ");
         sqlBuffer.append(" sum(premiumNT) as premiumNT, ");
         sqlBuffer.append(" sum(quantityofpolicy) as quantityofpolicy, ");
         sqlBuffer.append(" sum(pay) as pay, ");
         sqlBuffer.append(" sum(RIPremiumBT) as RIPremiumBT, ");
         sqlBuffer.append(" sum(RIPremium) as RIPremium, ");
         sqlBuffer.append(" sum(commission) as commission, ");
         sqlBuffer.append(" sum(surTax) as surTax, ");
         sqlBuffer.append(" sum(vatWithHoldIng) as vatWithHoldIng, ");     
         sqlBuffer.append(" sum(sale) as sale, ");
         sqlBuffer.append(" sum(vatTax) as vatTax, ");
         sqlBuffer.append(" sum(paidloss) as paidloss, ");
         sqlBuffer.append(" sum(outstanding) as outstanding, ");
         sqlBuffer.append(" sum(quantityofpay) as quantityofpay ");
         sqlBuffer.append(" from     (select   classcode, ");
         sqlBuffer.append(" sum(amount) as amount, ");
         sqlBuffer.append(" sum(premiumBT) as premiumBT, ");
         sqlBuffer.append(" sum(premium) as premium, ");
         sqlBuffer.append(" sum(premiumNT) as premiumNT, ");
         sqlBuffer.append(" 0 as quantityofpolicy, ");
         sqlBuffer.append(" 0 as pay, ");
         sqlBuffer.append(" 0 as RIPremiumBT, ");
         sqlBuffer.append(" 0 as RIPremium, ");
         sqlBuffer.append(" 0 as commission, ");
         sqlBuffer.append(" 0 as surTax, ");
         sqlBuffer.append(" 0 as vatWithHoldIng, ");
         sqlBuffer.append(" 0 as sale, ");
         sqlBuffer.append(" 0 as vatTax, ");
         sqlBuffer.append(" 0 as paidloss, ");
         sqlBuffer.append(" 0 as outstanding, ");
         sqlBuffer.append(" 0 as quantityofpay ");
         // Premium split by the linked settlement row. Taxtype 0 sends the premium to premiumBT,
         // taxtype 1 with taxflag 1 to premium, and taxtype 1 with taxflag 2 to premiumNT. Any
         // other combination still adds to amount but to none of the three.
         sqlBuffer.append(" from     (select b.classcode as classcode, ");
         sqlBuffer.append(" round(a.amount,2) as amount, ");
         sqlBuffer.append(" case when c.taxtype = '0' then round(a.premium,2)else 0.00 end as premiumBT, ");
         sqlBuffer.append(" case when c.taxtype = '1' and c.taxflag ='1'  then round(a.premium,2)else 0.00  end as premium, ");
         sqlBuffer.append(" case when c.taxtype = '1' and c.taxflag ='2'  then round(a.premium,2) else 0.00 end as premiumNT  ");
         sqlBuffer.append(" from   prpcdangerunit a, ");
         sqlBuffer.append(" fcorepolicy b, ");
         // Because the distinct list includes taxtype and taxflag, a recertifyno booked under two
         // combinations appears twice, and its danger units join once for each.
         sqlBuffer.append(" (select distinct d.recertifyno as recertifyno ,d.taxtype as taxtype, d.taxflag as taxflag  ");
         sqlBuffer.append(" from   fsobranchd d ");
         sqlBuffer.append(" where  d.treatyno = '"+ treatyNo+"' ");
         sqlBuffer.append(" and "+conditons1+" ");//d.sectionno
         sqlBuffer.append(" and d.currency = '"+currency+"' ");
         sqlBuffer.append(" and d.paytype = 'P' ");
         sqlBuffer.append(" and d.paydate between to_date('"+startDate.toString()+"','yyyy-mm-dd') ");
         sqlBuffer.append(" and to_date('"+endDate.toString()+"','yyyy-mm-dd')) c ");
         sqlBuffer.append(" where  a.policyno = b.policyno ");
         sqlBuffer.append(" and a.dangerno = b.dangerno ");
         sqlBuffer.append(" and b.repolicyno = c.recertifyno ");
         sqlBuffer.append(" union all ");
         sqlBuffer.append(" select e.classcode as classcode, ");
         sqlBuffer.append(" round(e.amountchg,2) as amount, ");
         // In the endorsement part, premiumBT uses round without digits, so it is rounded to whole
         // units, while premium and premiumNT keep two decimals.
         sqlBuffer.append(" case when f.taxtype = '0' then round(e.premiumchg)else 0.00 end as premiumBT, ");
         sqlBuffer.append(" case when f.taxtype = '1' and f.taxflag ='1'  then round(e.premiumchg,2)else 0.00  end as premium, ");
         sqlBuffer.append(" case when f.taxtype = '1' and f.taxflag ='2'  then round(e.premiumchg,2) else 0.00 end as premiumNT  ");
         sqlBuffer.append(" from   fporeendor e, ");
         sqlBuffer.append(" (select distinct d.recertifyno as recertifyno ,d.taxtype as taxtype, d.taxflag as taxflag ");
         sqlBuffer.append(" from   fsobranchd d ");
         sqlBuffer.append(" where  d.treatyno = '"+treatyNo+"' ");
         sqlBuffer.append(" and "+conditons1+" ");
         sqlBuffer.append(" and d.currency = '"+currency+"' ");
         sqlBuffer.append(" and d.paytype = 'E' ");
         sqlBuffer.append(" and d.paydate between to_date('"+startDate.toString()+"','yyyy-mm-dd') ");
         sqlBuffer.append(" and to_date('"+endDate.toString()+"','yyyy-mm-dd')) f ");
         sqlBuffer.append(" where  e.reendorno = f.recertifyno) t ");
        sqlBuffer.append(" group by classcode ");
        sqlBuffer.append(" union all ");
        // Policy count branch, built as in the combined method: fcorepolicy rows linked to paytype
        // P settlements, excluding policies whose othflag has '1' in position 4.
        sqlBuffer.append(" select   classcode, ");
        sqlBuffer.append(" 0 as amount, ");
        sqlBuffer.append(" 0 as premiumBT, ");
        sqlBuffer.append(" 0 as premium, ");
        sqlBuffer.append(" 0 as premiumNT, ");
        sqlBuffer.append(" sum(quantityofpolicy) as quantityofpolicy, ");
        sqlBuffer.append(" 0 as pay, ");
        sqlBuffer.append(" 0 as RIPremiumBT, ");
        sqlBuffer.append(" 0 as RIPremium, ");
        sqlBuffer.append(" 0 as commission, ");
        sqlBuffer.append(" 0 as surTax, ");
        sqlBuffer.append(" 0 as vatWithHoldIng, ");
        sqlBuffer.append(" 0 as sale, ");
        sqlBuffer.append(" 0 as vatTax, ");
        sqlBuffer.append(" 0 as paidloss, ");
        sqlBuffer.append(" 0 as outstanding, ");
        sqlBuffer.append(" 0 as quantityofpay ");
         sqlBuffer.append(" from     (select   c.classcode as classcode, ");
        sqlBuffer.append(" count(m.policyno) as quantityofpolicy ");
         sqlBuffer.append(" from     fcorepolicy c, ");
         sqlBuffer.append(" prpcmain m, ");
         sqlBuffer.append(" (select distinct d.recertifyno as recertifyno ");
         sqlBuffer.append(" from   fsobranchd d ");
         sqlBuffer.append(" where  d.treatyno = '"+treatyNo+"' ");
         sqlBuffer.append(" and "+conditons1+" ");
         sqlBuffer.append(" and d.currency = '"+currency+"' ");
         sqlBuffer.append(" and d.paytype = 'P' ");
         sqlBuffer.append(" and d.paydate between to_date('"+startDate.toString()+"','yyyy-mm-dd') ");
         sqlBuffer.append(" and to_date('"+endDate.toString()+"','yyyy-mm-dd')) t ");
         sqlBuffer.append(" where    c.policyno = m.policyno ");
         sqlBuffer.append(" and c.repolicyno = t.recertifyno ");
         sqlBuffer.append(" and substr(m.othflag,4,1) != '1' ");
         sqlBuffer.append(" group by c.classcode) tt ");
         sqlBuffer.append(" group by classcode ");
         sqlBuffer.append(" union all ");
         // Paid claim branch. exists tests for a matching C or F settlement, so each florepay row
         // adds its sumpay+sumfee once however many settlements match. The settlement may belong
         // to any treaty with the same uwYear and treatytype 61, not only treatyNo, and no
         // currency condition applies.
         sqlBuffer.append(" select   c.classcode as classcode, ");
         sqlBuffer.append(" 0 as amount, ");
         sqlBuffer.append(" 0 as premiumBT, ");
         sqlBuffer.append(" 0 as premium, ");
         sqlBuffer.append(" 0 as premiumNT, ");
         sqlBuffer.append(" 0 as quantityofpolicy, ");
         sqlBuffer.append(" sum(c.sumpay + c.sumfee) as pay, ");
         sqlBuffer.append(" 0 as RIPremiumBT, ");
         sqlBuffer.append(" 0 as RIPremium, ");
         sqlBuffer.append(" 0 as commission, ");
         sqlBuffer.append(" 0 as surTax, ");
         sqlBuffer.append(" 0 as vatWithHoldIng, ");
         sqlBuffer.append(" 0 as sale, ");
         sqlBuffer.append(" 0 as vatTax, ");
         sqlBuffer.append(" 0 as paidloss, ");
         sqlBuffer.append(" 0 as outstanding, ");
         sqlBuffer.append(" 0 as quantityofpay ");
         sqlBuffer.append("   from florepay c                                  ");
         sqlBuffer.append("  where 1 = 1                                       ");
         sqlBuffer.append("    and exists                                      ");
         sqlBuffer.append("  (select 1                                         ");
         sqlBuffer.append("    from fsobranchd d                               ");
         sqlBuffer.append("   where c.repayno = d.recertifyno                  ");
         sqlBuffer.append("     and d.treatyno in                              ");
         sqlBuffer.append("         (select treatyno                           ");
         sqlBuffer.append("            from fhtreaty                           ");
         sqlBuffer.append("           where uwyear = '"+uwYear+"'                    ");
         sqlBuffer.append("             and treatytype = '61')                 ");
         sqlBuffer.append(" and "+conditons1+"                             ");
         sqlBuffer.append("     and d.paydate between                          ");
         sqlBuffer.append("        to_date('"+startDate.toString()+"', 'yyyy-mm-dd') and     ");
         sqlBuffer.append("         to_date('"+endDate.toString()+"', 'yyyy-mm-dd')        ");
         sqlBuffer.append("     and d.paytype in ('C', 'F'))                   ");
         sqlBuffer.append(" group by c.classcode ");
         sqlBuffer.append(" union all ");
         // Ceded premium and tax branch, computed from the per-class sums in subquery p and the
         // rate row i.
         sqlBuffer.append(" select d.classcode as classcode, ");
         sqlBuffer.append(" 0 as amount, ");
         sqlBuffer.append(" 0 as premiumBT, ");
         sqlBuffer.append(" 0 as premium, ");
         sqlBuffer.append(" 0 as premiumNT, ");
         sqlBuffer.append(" 0 as quantityofpolicy, ");
         sqlBuffer.append(" 0 as pay, ");
         sqlBuffer.append(" round(RIPremiumBT, 2) as RIPremiumBT, ");
         sqlBuffer.append(" round(RIPremium, 2) as RIPremium, ");
         // Commission applies commissionRate to both ceded premiums, while sale applies saleRate
         // to RIPremiumBT only. For example, RIPremiumBT 4000, RIPremium 6000, commissionRate 0.25
         // and saleRate 0.05 give commission 2500.00 and sale 200.00.
         sqlBuffer.append(" round((RIPremiumBT+RIPremium)* commissionRate, 2) as commission, ");
         sqlBuffer.append(" round(surTax, 2) as surTax, ");
         sqlBuffer.append(" round(vatWithHoldIng, 2) as vatWithHoldIng, ");
         sqlBuffer.append(" round(RIPremiumBT * saleRate, 2) as sale, ");
         sqlBuffer.append(" round(vatTax, 2) as vatTax, ");
         sqlBuffer.append(" 0 as paidloss, ");
         sqlBuffer.append(" 0 as outstanding, ");
         sqlBuffer.append(" 0 as quantityofpay ");
         // Subquery p first groups by classcode and taxtype so each case can sum within one tax
         // type. This level then folds the tax types back into one row per class.
         sqlBuffer.append(" from ( select classcode ,sum(RIPremiumBT)as RIPremiumBT ,sum(RIPremium)as RIPremium ,sum(vatTax) as vatTax,sum(surTax) as surTax,sum(vatWithHoldIng) as vatWithHoldIng from  ");
         sqlBuffer.append("   (select   d.classcode as classcode, ");
         // Taxtype 0 payvalue becomes RIPremiumBT, taxtype 1 payvalue becomes RIPremium, and for
         // taxtype 1 the summed taxfee becomes vatTax; other taxtypes give zeros.
         sqlBuffer.append(" case when d.taxtype='0' then sum(d.payvalue)else 0.00 end RIPremiumBT,  ");
         sqlBuffer.append(" case when d.taxtype='1' then sum(d.payvalue) else 0.00 end RIPremium, ");
         sqlBuffer.append(" case when d.taxtype='1' then sum(d.taxfee) else 0.00 end vatTax, ");
         // surTax multiplies each taxfee by the summed sharerate of the treaty's fhfinalreins rows
         // with withholdflag 1, divides by 100, and multiplies by the sum of three get_suxtaxrate
         // values for the row's paycode. For example, share 40 and taxfee 600 give 240, and rates
         // summing 0.12 then give 28.80. If no fhfinalreins row is flagged, the inner sum is null
         // and so is the product.
         sqlBuffer.append(" case when d.taxtype='1' then sum((select sum(fhf.sharerate) from fhfinalreins fhf where fhf.treatyno = d.treatyno and fhf.withholdflag ='1' )*d.taxfee/100*  ");
         sqlBuffer.append(" (get_suxtaxrate(d.paycode,'construct')+get_suxtaxrate(d.paycode,'education')+get_suxtaxrate(d.paycode,'placeeducation')))  ");
         sqlBuffer.append(" else 0 end  surTax, ");
         // vatWithHoldIng is the same withheld share of taxfee without the surcharge rates: 40 *
         // 600 / 100 = 240.
         sqlBuffer.append(" case when d.taxtype='1' then sum((select sum(fhf.sharerate) from fhfinalreins fhf where fhf.treatyno = d.treatyno and fhf.withholdflag ='1' )*d.taxfee/100) else 0 end  vatWithHoldIng ");
         sqlBuffer.append(" from     fsobranchd d  ");
         sqlBuffer.append(" where    d.treatyno = '"+treatyNo+"'  ");//fsobranchd.treatyno
         sqlBuffer.append(" and "+conditons1+" ");//fsobranchd.sectionno
         sqlBuffer.append(" and d.currency = '"+currency+"' ");//fsobranchd.currency
         sqlBuffer.append(" and d.paydate between to_date('"+startDate.toString()+"','yyyy-mm-dd') ");
         sqlBuffer.append(" and to_date('"+endDate.toString()+"','yyyy-mm-dd') ");
         sqlBuffer.append(" and d.paytype in ('P', ");
         sqlBuffer.append(" 'E') ");
         // The cross join with i gives every class row the same two rates.
         sqlBuffer.append(" group by d.classcode,d.taxtype) p group by classcode ) d, ");
         // i pivots the item rates: itemno 02 becomes commissionRate and 03 becomes saleRate, each
         // already divided by 100. If only one item exists, the other rate is 0; with neither,
         // both are null.
         sqlBuffer.append(" (select sum(case when itemno ='02' then itemrate else 0.00  end ) commissionRate, ");
         sqlBuffer.append(" sum(case when itemno='03' then itemrate else 0.00 end ) saleRate ");
         sqlBuffer.append(" from  ");
         // sum(distinct) adds each different rate once per itemno, so two 02 items both at 10 give
         // 0.10, while rates of 20 and 5 give 0.25.
         sqlBuffer.append(" (select d.itemno,sum(distinct\t d.itemrate) / 100 as itemrate ");
         sqlBuffer.append(" from   fhitem d ");//fhItem.treatyno
         sqlBuffer.append(" where  d.treatyno = '"+treatyNo+"' ");
         sqlBuffer.append(" and "+conditons1+" ");//fhItem.sectionno
         sqlBuffer.append(" and d.itemno in ('02', ");
         sqlBuffer.append(" '03') group by d.itemno) t ) i ");
         sqlBuffer.append(" union all ");
         // Ceded paid loss branch: payvalue of paytype C and F settlements of this treaty in the
         // date range.
         sqlBuffer.append(" select   d.classcode as classcode, ");
         sqlBuffer.append(" 0 as amount, ");
         sqlBuffer.append(" 0 as premiumBT, ");
         sqlBuffer.append(" 0 as premium, ");
         sqlBuffer.append(" 0 as premiumNT, ");
         sqlBuffer.append(" 0 as quantityofpolicy, ");
         sqlBuffer.append(" 0 as pay, ");
         sqlBuffer.append(" 0 as RIPremiumBT, ");
         sqlBuffer.append(" 0 as RIPremium, ");
         sqlBuffer.append(" 0 as commission, ");
         sqlBuffer.append(" 0 as surTax, ");
         sqlBuffer.append(" 0 as vatWithHoldIng, ");
         sqlBuffer.append(" 0 as sale, ");
         sqlBuffer.append(" 0 as vatTax, ");
         sqlBuffer.append(" sum(d.payvalue) as paidloss, ");
         sqlBuffer.append(" 0 as outstanding, ");
         sqlBuffer.append(" 0 as quantityofpay ");
         sqlBuffer.append(" from     fsobranchd d ");//fsobranchd.treatyno
         sqlBuffer.append(" where    d.treatyno = '"+treatyNo+"' ");
         sqlBuffer.append(" and "+conditons1+" ");//fsobranchd.sectionno
         sqlBuffer.append(" and d.currency = '"+currency+"' ");//fsobranchd.currency
         sqlBuffer.append(" and d.paydate between to_date('"+startDate.toString()+"','yyyy-mm-dd') ");
         sqlBuffer.append(" and to_date('"+endDate.toString()+"','yyyy-mm-dd') ");
         sqlBuffer.append(" and d.paytype in ('C', ");
         sqlBuffer.append(" 'F') ");
         sqlBuffer.append(" group by d.classcode ");
        sqlBuffer.append(" union all ");
        // Outstanding branch, as in the combined method: booked O and F amounts on claims open at
        // the end date, minus C and F amounts already settled on them.
        sqlBuffer.append(" select   classcode, ");
        sqlBuffer.append(" 0 as amount, ");
        sqlBuffer.append(" 0 as premiumBT, ");
        sqlBuffer.append(" 0 as premium, ");
        sqlBuffer.append(" 0 as premiumNT, ");
        sqlBuffer.append(" 0 as quantityofpolicy, ");
        sqlBuffer.append(" 0 as pay, ");
        sqlBuffer.append(" 0 as RIPremiumBT, ");
        sqlBuffer.append(" 0 as RIPremium, ");
        sqlBuffer.append(" 0 as commission, ");
        sqlBuffer.append(" 0 as surTax, ");
        sqlBuffer.append(" 0 as vatWithHoldIng, ");
        sqlBuffer.append(" 0 as sale, ");
        sqlBuffer.append(" 0 as vatTax, ");
        sqlBuffer.append(" 0 as paidloss, ");
        sqlBuffer.append(" sum(outstanding) as outstanding, ");
        sqlBuffer.append(" 0 as quantityofpay ");
        sqlBuffer.append(" from     (select   d.classcode as classcode, ");
        sqlBuffer.append(" sum(d.payvalue) as outstanding ");
        sqlBuffer.append(" from     florepay r, ");
        sqlBuffer.append(" prplclaim l, ");
        sqlBuffer.append(" fsobranchd d ");
        sqlBuffer.append(" where    r.claimno = l.claimno ");
        sqlBuffer.append(" and r.repayno = d.recertifyno ");
        sqlBuffer.append(" and d.paytype in ('O', ");
        sqlBuffer.append(" 'F') ");
        sqlBuffer.append(" and l.claimdate <= to_date('"+endDate.toString()+" 23:59:59','yyyy-mm-dd hh24:mi:ss') ");
        sqlBuffer.append(" and (l.canceldate is null  ");
        sqlBuffer.append(" or l.canceldate > to_date('"+endDate.toString()+" 23:59:59','yyyy-mm-dd hh24:mi:ss')) ");
        sqlBuffer.append(" and (l.endcasedate is null ");
        sqlBuffer.append(" or l.endcasedate > to_date('"+endDate.toString()+" 23:59:59','yyyy-mm-dd hh24:mi:ss')) ");
        sqlBuffer.append(" and d.treatyno = '"+treatyNo+"' ");
        sqlBuffer.append(" and "+conditons1+" ");//fsobranchd.sectionno
        sqlBuffer.append(" and d.currency = '"+currency+"' ");
        sqlBuffer.append(" group by d.classcode ");
        sqlBuffer.append(" union all ");
        sqlBuffer.append(" select   d.classcode, ");
        sqlBuffer.append(" -sum(d.payvalue) as outstanding ");
        sqlBuffer.append(" from     florepay r, ");
        sqlBuffer.append(" prplclaim l, ");
        sqlBuffer.append(" fsobranchd d, ");
        sqlBuffer.append(" prplcompensate s ");
        sqlBuffer.append(" where    l.claimno = s.claimno ");
        sqlBuffer.append(" and s.compensateno = r.mainclaimno ");
        sqlBuffer.append(" and r.repayno = d.recertifyno ");
        sqlBuffer.append(" and d.paytype in ('C', ");
        sqlBuffer.append(" 'F') ");
        sqlBuffer.append(" and l.claimdate <= to_date('"+endDate.toString()+" 23:59:59','yyyy-mm-dd hh24:mi:ss') ");
        sqlBuffer.append(" and (l.endcasedate is null  ");
        sqlBuffer.append(" or l.endcasedate > to_date('"+endDate.toString()+" 23:59:59','yyyy-mm-dd hh24:mi:ss')) ");
        sqlBuffer.append(" and s.underwriteflag in ('1', ");
        sqlBuffer.append(" '3') ");
        sqlBuffer.append(" and s.underwriteenddate <= to_date('"+endDate.toString()+" 23:59:59','yyyy-mm-dd hh24:mi:ss') ");
        sqlBuffer.append(" and d.treatyno = '"+treatyNo+"' ");//fsobranchd.treatyno
        sqlBuffer.append(" and "+conditons1+" ");//fsobranchd.sectionno
        sqlBuffer.append(" and d.currency = '"+currency+"' ");//fsobranchd.currency
        sqlBuffer.append(" group by d.classcode) t ");
        sqlBuffer.append(" group by classcode ");
        sqlBuffer.append(" union all ");
        // Claim count branch: distinct claimno per class across the three claim sets used in the
        // combined method.
        sqlBuffer.append(" select   classcode, ");
        sqlBuffer.append(" 0 as amount, ");
        sqlBuffer.append(" 0 as premiumBT, ");
        sqlBuffer.append(" 0 as premium, ");
        sqlBuffer.append(" 0 as premiumNT, ");
        sqlBuffer.append(" 0 as quantityofpolicy, ");
        sqlBuffer.append(" 0 as pay, ");
        sqlBuffer.append(" 0 as RIPremiumBT, ");
        sqlBuffer.append(" 0 as RIPremium, ");
        sqlBuffer.append(" 0 as commission, ");
        sqlBuffer.append(" 0 as surTax, ");
        sqlBuffer.append(" 0 as vatWithHoldIng, ");
        sqlBuffer.append(" 0 as sale, ");
        sqlBuffer.append(" 0 as vatTax, ");
        sqlBuffer.append(" 0 as paidloss, ");
        sqlBuffer.append(" 0 as outstanding, ");
        sqlBuffer.append(" count(distinct claimno) as quantityofpay ");
        sqlBuffer.append(" from     (select d.classcode as classcode, ");
        sqlBuffer.append(" l.claimno as claimno ");
        sqlBuffer.append(" from   florepay r, ");
        sqlBuffer.append(" prplclaim l, ");
        sqlBuffer.append(" fsobranchd d ");
        sqlBuffer.append(" where  r.claimno = l.claimno ");
        sqlBuffer.append(" and r.repayno = d.recertifyno ");
        sqlBuffer.append(" and d.paytype in ('O', ");
        sqlBuffer.append(" 'F') ");
        sqlBuffer.append(" and l.claimdate <= to_date('"+endDate.toString()+" 23:59:59','yyyy-mm-dd hh24:mi:ss') ");
        sqlBuffer.append(" and (l.canceldate is null  ");
        sqlBuffer.append(" or l.canceldate > to_date('"+endDate.toString()+" 23:59:59','yyyy-mm-dd hh24:mi:ss')) ");
        sqlBuffer.append(" and (l.endcasedate is null  ");
        sqlBuffer.append(" or l.endcasedate > to_date('"+endDate.toString()+" 23:59:59','yyyy-mm-dd hh24:mi:ss')) ");
        sqlBuffer.append(" and d.treatyno = '"+treatyNo+"' ");
        sqlBuffer.append(" and "+conditons1+" ");
        sqlBuffer.append(" and d.currency = '"+currency+"' ");
        sqlBuffer.append(" union all ");
        sqlBuffer.append(" select d.classcode, ");
        sqlBuffer.append(" l.claimno as claimno ");
        sqlBuffer.append(" from   florepay r, ");
        sqlBuffer.append(" prplclaim l, ");
        sqlBuffer.append(" fsobranchd d, ");
        sqlBuffer.append(" prplcompensate s ");
        sqlBuffer.append(" where  l.claimno = s.claimno ");
        sqlBuffer.append(" and s.compensateno = r.mainclaimno ");
        sqlBuffer.append(" and r.repayno = d.recertifyno ");
        sqlBuffer.append(" and d.paytype in ('C', ");
        sqlBuffer.append(" 'F') ");
        sqlBuffer.append(" and l.claimdate <= to_date('"+endDate.toString()+" 23:59:59','yyyy-mm-dd hh24:mi:ss') ");
        sqlBuffer.append(" and (l.endcasedate is null  ");
        sqlBuffer.append(" or l.endcasedate > to_date('"+endDate.toString()+" 23:59:59','yyyy-mm-dd hh24:mi:ss')) ");
        sqlBuffer.append(" and s.underwriteflag in ('1', ");
        sqlBuffer.append(" '3') ");
        sqlBuffer.append(" and s.underwriteenddate <= to_date('"+endDate.toString()+" 23:59:59','yyyy-mm-dd hh24:mi:ss') ");
        sqlBuffer.append(" and d.treatyno = '"+treatyNo+"' ");
        sqlBuffer.append(" and "+conditons1+" ");
        sqlBuffer.append(" and d.currency = '"+currency+"' ");
        sqlBuffer.append(" union all ");
        sqlBuffer.append(" select d.classcode, ");
        sqlBuffer.append(" l.claimno as claimno ");
        sqlBuffer.append(" from   florepay r, ");
        sqlBuffer.append(" prplclaim l, ");
        sqlBuffer.append(" fsobranchd d, ");
        sqlBuffer.append(" prplcompensate s ");
        sqlBuffer.append(" where  l.claimno = s.claimno ");
        sqlBuffer.append(" and s.compensateno = r.mainclaimno ");
        sqlBuffer.append(" and r.repayno = d.recertifyno ");
        sqlBuffer.append(" and d.paytype in ('C', ");
        sqlBuffer.append(" 'F') ");
        sqlBuffer.append(" and s.underwriteflag in ('1', ");
        sqlBuffer.append(" '3') ");
        sqlBuffer.append(" and s.underwriteenddate between to_date('"+startDate.toString()+" 00:00:00','yyyy-mm-dd hh24:mi:ss') ");
        sqlBuffer.append(" and to_date('"+endDate.toString()+" 23:59:59','yyyy-mm-dd hh24:mi:ss') ");
        sqlBuffer.append(" and d.treatyno = '"+treatyNo+"' ");
        sqlBuffer.append(" and "+conditons1+" ");
        sqlBuffer.append(" and d.currency = '"+currency+"') cln ");
        sqlBuffer.append(" group by classcode) mt ");
        sqlBuffer.append(" group by classcode ");
        sqlBuffer.append(" order by classcode) t1, ");
        // t2 sums sharerate/100 per treaty over the fhsectionreins rows of every treaty with the
        // same uwYear and treatytype 61, filtered by section and the reinsurer list. Each matching
        // treaty gives one t2 row, and the cross join repeats every class row once per treaty.
        // With no match the join is empty, and the method returns an empty list.
        sqlBuffer.append(" (select   sum(sharerate)/100 as sharerate ");
        sqlBuffer.append(" from     fhsectionreins "); //fhsectionreins.treatyno
        sqlBuffer.append(" where    treatyno in (select treatyno ");
        sqlBuffer.append(" from   fhtreaty ");
        sqlBuffer.append(" where  uwyear = '"+uwYear+"' ");
        sqlBuffer.append(" and treatytype = '61')");
        sqlBuffer.append(" and "+conditons2+" ");//fhsectionreins.sectionno
        // Appends the reinscode IN list built earlier, which applies to fhsectionreins.reinscode.
        sqlBuffer.append(" "+ reinsCodeConditions+" ");
        sqlBuffer.append(" group by treatyno) t2 ");

            // Each result row already carries scaled ceded figures, so the loop below only maps,
            // copies and totals them.
            rs = dbManager.executeQuery(sqlBuffer.toString());
            while (rs.next()) {
                agreementSummaryDto = new AgreementSummaryDto();
                classcode = dbManager.getString(rs, "classcode");
                // The mapping matches the combined method: code 11 gets 船舶险, and 31 or 32 both get
                // 农险.
                if(classcode.equals("01")){
                  agreementSummaryDto.setKindCode("企业财产险");
                  havePropertyClass = true;
                }else if(classcode.equals("09")){
                  agreementSummaryDto.setKindCode("货物运输险");
                  haveWaterClass = true;
                }else if(classcode.equals("03")){
                  agreementSummaryDto.setKindCode("家庭财产险");
                  haveHomeClass = true;
                }else if(classcode.equals("15")){
                  agreementSummaryDto.setKindCode("责任险");
                  haveDutyClass = true;
                }else if(classcode.equals("05")){
                  agreementSummaryDto.setKindCode("机动车辆险");
                  haveCarClass = true;
                }else if(classcode.equals("08")){
                  agreementSummaryDto.setKindCode("工程险");
                  haveProjectClass = true;
                }else if(classcode.equals("10")){
                  agreementSummaryDto.setKindCode("航空险");
                }else if(classcode.equals("11")){
                  agreementSummaryDto.setKindCode("船舶险");
                }else if(classcode.equals("27")){
                  agreementSummaryDto.setKindCode("意外伤害险");
                  haveAccidentClass = true;
                }else if(classcode.equals("32")||classcode.equals("31")){
                  agreementSummaryDto.setKindCode("农险");
                }else if(classcode.equals("04")){
                  agreementSummaryDto.setKindCode("房险");
                }else if(classcode.equals("ZH")){
                  agreementSummaryDto.setKindCode("组合险");
                  haveZHClass = true;
                }
                // 06 and 07 rows feed every accumulator, including the tax splits. For example,
                // vatTax of 60 and 40 becomes 100 on the merged row.
                if(classcode.equals("06")||classcode.equals("07")){
                  flag=true;
                  amount += dbManager.getDouble(rs,"amount");
                  premiumBT += dbManager.getDouble(rs, "premiumBT");
                  premium += dbManager.getDouble(rs,"premium");
                  premiumNT += dbManager.getDouble(rs, "premiumNT");
                  quantityofpolicy += dbManager.getInt(rs,"quantityOfPolicy");
                  RIPremiumBT  += dbManager.getDouble(rs, "RIPremiumBT");
                  RIPremium += dbManager.getDouble(rs, "RIPremium");
                  commission += dbManager.getDouble(rs,"commission");
                  surTax +=dbManager.getDouble(rs,"surTax");
                  vatWithHoldIng += dbManager.getDouble(rs,"vatWithHoldIng");
                  sale += dbManager.getDouble(rs, "sale");
                  vatTax +=dbManager.getDouble(rs, "vatTax");
                  paidloss += dbManager.getDouble(rs,"paidLoss");
                  pay += dbManager.getDouble(rs, "pay");
                  outstanding += dbManager.getDouble(rs, "outstanding");
                  quantityofpay += dbManager.getInt(rs,"quantityOfpay");
                }else{
                  // Copies every measure onto the DTO. The premium fields arrive unscaled; the
                  // ceded and tax fields are already scaled by sharerate.
                  agreementSummaryDto.setAmount(dbManager.getDouble(rs,"amount"));
                  agreementSummaryDto.setPremium(dbManager.getDouble(rs,"premium"));
                  agreementSummaryDto.setPremiumBT(dbManager.getDouble(rs,"premiumBT"));
                  agreementSummaryDto.setPremiumNT(dbManager.getDouble(rs,"premiumNT"));
                  agreementSummaryDto.setQuantityOfPolicy(dbManager.getInt(rs, "quantityOfPolicy"));
                  agreementSummaryDto.setRiPremiumBT(dbManager.getDouble(rs,"RIPremiumBT"));
                  agreementSummaryDto.setRiPremium(dbManager.getDouble(rs,"RIPremium"));
                  agreementSummaryDto.setCommission(dbManager.getDouble(rs, "commission"));
                  agreementSummaryDto.setSurTax(dbManager.getDouble(rs, "surTax"));
                  agreementSummaryDto.setVatWithHoldIng(dbManager.getDouble(rs, "vatWithHoldIng"));
                  agreementSummaryDto.setSale(dbManager.getDouble(rs, "sale"));
                  agreementSummaryDto.setVatTax(dbManager.getDouble(rs, "vatTax"));
                  agreementSummaryDto.setPaidLoss(dbManager.getDouble(rs, "paidLoss"));
                  // Balance is the two ceded premiums plus vatTax, minus withheld VAT, surTax,
                  // sale, commission and paidLoss. For example, 6000 + 4000 + 360 - 144 - 17.28 -
                  // 200 - 2500 - 3000 = 4498.72.
                  agreementSummaryDto.setBalance(agreementSummaryDto.getRiPremium()+agreementSummaryDto.getRiPremiumBT()+agreementSummaryDto.getVatTax()-agreementSummaryDto.getVatWithHoldIng()-agreementSummaryDto.getSurTax()-
                		  agreementSummaryDto.getSale()-agreementSummaryDto.getCommission()-agreementSummaryDto.getPaidLoss());

                  // Claim columns go on the same DTO, next to the premium and tax figures.
                  agreementSummaryDto.setPay(dbManager.getDouble(rs, "pay"));
                  agreementSummaryDto.setOutstanding(dbManager.getDouble(rs,"outstanding"));
                  agreementSummaryDto.setQuantityOfPay(dbManager.getInt(rs,"quantityOfpay"));
                  agreementSummaryList.add(agreementSummaryDto);
                }
                // Totals include the merged 06/07 rows, so the 合计 row equals the sum of all
                // figure-bearing rows.
                sumamount += dbManager.getDouble(rs,"amount");
                sumpremium += dbManager.getDouble(rs,"premium");
                sumpremiumBT+= dbManager.getDouble(rs,"premiumBT");
                sumpremiumNT+= dbManager.getDouble(rs,"premiumNT");
                sumquantityofpolicy += dbManager.getInt(rs, "quantityOfPolicy");
                sumRiPremiumBT +=dbManager.getDouble(rs,"RIpremiumBT");
                sumRiPremium += dbManager.getDouble(rs,"RIpremium");
                sumcommission +=dbManager.getDouble(rs, "commission");
                sumsurTax +=dbManager.getDouble(rs, "surTax");
                sumsale +=dbManager.getDouble(rs, "sale");
                sumvatWithHoldIng +=dbManager.getDouble(rs,"vatWithHoldIng");
                sumvatTax +=dbManager.getDouble(rs, "vatTax");
                sumpaidloss += dbManager.getDouble(rs, "paidLoss");
                sumpay += dbManager.getDouble(rs,"pay");
                sumoutstanding += dbManager.getDouble(rs,"outstanding");
                sumquantityofpay += dbManager.getInt(rs,"quantityOfpay");
            }
            rs.close();
            // The merged row gets every accumulator and its own balance from the same formula.
            if(flag){
              agreementSummaryDto=new AgreementSummaryDto();
              agreementSummaryDto.setKindCode("意外伤害险");
              agreementSummaryDto.setAmount(amount);
              agreementSummaryDto.setPremium(premium);
              agreementSummaryDto.setPremiumBT(premiumBT);
              agreementSummaryDto.setPremiumNT(premiumNT);
              agreementSummaryDto.setQuantityOfPolicy(quantityofpolicy);
              agreementSummaryDto.setRiPremiumBT(RIPremiumBT);
              agreementSummaryDto.setRiPremium(RIPremium);
              agreementSummaryDto.setCommission(commission);
              agreementSummaryDto.setSurTax(surTax);
              agreementSummaryDto.setVatWithHoldIng(vatWithHoldIng);
              agreementSummaryDto.setSale(sale);
              agreementSummaryDto.setVatTax(vatTax);
              agreementSummaryDto.setPaidLoss(paidloss);
              // For example, 600 + 400 + 36 - 14.4 - 1.73 - 20 - 250 - 300 = 449.87.
              agreementSummaryDto.setBalance(RIPremium+RIPremiumBT+vatTax-vatWithHoldIng-surTax-sale-commission-paidloss);
              agreementSummaryDto.setPay(pay);
              agreementSummaryDto.setOutstanding(outstanding);
              agreementSummaryDto.setQuantityOfPay(quantityofpay);
              agreementSummaryList.add(agreementSummaryDto);
            }

            // Same padding as the other premium methods: four unconditional labels, blank rows for
            // labels not seen, then the total.
            if(agreementSummaryList.size()!=0){
                //信用险
                  agreementSummaryDto=new AgreementSummaryDto();
                  agreementSummaryDto.setKindCode("信用险");
                  agreementSummaryList.add(agreementSummaryDto);
                //保证险
                  agreementSummaryDto=new AgreementSummaryDto();
                  agreementSummaryDto.setKindCode("保证险");
                  agreementSummaryList.add(agreementSummaryDto);
                //农险
                  agreementSummaryDto=new AgreementSummaryDto();
                  agreementSummaryDto.setKindCode("农险");
                  agreementSummaryList.add(agreementSummaryDto);
                //石油险
                  agreementSummaryDto=new AgreementSummaryDto();
                  agreementSummaryDto.setKindCode("石油险");
                  agreementSummaryList.add(agreementSummaryDto);
                //企业财产险
                if(!havePropertyClass){
                  agreementSummaryDto=new AgreementSummaryDto();
                  agreementSummaryDto.setKindCode("企业财产险");
                  agreementSummaryList.add(agreementSummaryDto);
                }
                //货物运输险
                if(!haveWaterClass){
                  agreementSummaryDto=new AgreementSummaryDto();
                  agreementSummaryDto.setKindCode("货物运输险");
                  agreementSummaryList.add(agreementSummaryDto);
                }
                //家庭财产险
                if(!haveHomeClass){
                  agreementSummaryDto=new AgreementSummaryDto();
                  agreementSummaryDto.setKindCode("家庭财产险");
                  agreementSummaryList.add(agreementSummaryDto);
                }
                //责任险
                if(!haveDutyClass){
                  agreementSummaryDto=new AgreementSummaryDto();
                  agreementSummaryDto.setKindCode("责任险");
                  agreementSummaryList.add(agreementSummaryDto);
                }
                //机动车辆险
                if(!haveCarClass){
                  agreementSummaryDto=new AgreementSummaryDto();
                  agreementSummaryDto.setKindCode("机动车辆险");
                  agreementSummaryList.add(agreementSummaryDto);
                }
                //工程险
                if(!haveProjectClass){
                  agreementSummaryDto=new AgreementSummaryDto();
                  agreementSummaryDto.setKindCode("工程险");
                  agreementSummaryList.add(agreementSummaryDto);
                }
                //意外伤害险
                if(!haveAccidentClass){
                  agreementSummaryDto=new AgreementSummaryDto();
                  agreementSummaryDto.setKindCode("意外伤害险");
                  agreementSummaryList.add(agreementSummaryDto);
                }
                //组合险
                if(!haveZHClass){
                  agreementSummaryDto=new AgreementSummaryDto();
                  agreementSummaryDto.setKindCode("组合险");
                  agreementSummaryList.add(agreementSummaryDto);
                }
                //合计
                agreementSummaryDto=new AgreementSummaryDto();
                // The total row is built from the running sums and appended last.
                agreementSummaryDto.setKindCode("合计");
                agreementSummaryDto.setAmount(sumamount);
                agreementSummaryDto.setPremium(sumpremium);
                agreementSummaryDto.setPremiumBT(sumpremiumBT);
                agreementSummaryDto.setPremiumNT(sumpremiumNT);
                agreementSummaryDto.setQuantityOfPolicy(sumquantityofpolicy);
                agreementSummaryDto.setRiPremiumBT(sumRiPremiumBT);
                agreementSummaryDto.setRiPremium(sumRiPremium);
                agreementSummaryDto.setCommission(sumcommission);
                agreementSummaryDto.setSurTax(sumsurTax);
                agreementSummaryDto.setVatWithHoldIng(sumvatWithHoldIng);
                agreementSummaryDto.setVatTax(sumvatTax);
                agreementSummaryDto.setSale(sumsale);
                agreementSummaryDto.setPaidLoss(sumpaidloss);
                // For example, sums of 60000, 40000, 3600, 1440, 172.8, 2000, 25000 and 30000 give
                // a balance of 44987.2.
                agreementSummaryDto.setBalance(sumRiPremium+sumRiPremiumBT+sumvatTax-sumvatWithHoldIng-sumsurTax-sumsale-sumcommission-sumpaidloss);
                agreementSummaryDto.setPay(sumpay);
                agreementSummaryDto.setOutstanding(sumoutstanding);
                agreementSummaryDto.setQuantityOfPay(sumquantityofpay);
                agreementSummaryList.add(agreementSummaryDto);
            }
       }catch(Exception e){
        // Rethrown unchanged to the caller.
        throw e;
       }
       // The list is empty when the joined query returned no rows; otherwise the total is the last
       // element.
       return agreementSummaryList;
   }
}
