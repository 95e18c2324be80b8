package com.sylarix.reins.out.bl.facade;
import com.sylarix.reins.out.bl.action.domain.BLFhxStatInfoAction;
import com.sylarix.reins.out.dto.domain.FhxStatInfoDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

public class BLFhXTreatyAllShareFacade {

    /**
     * Sums the treaty's premiums per risk, business type, policy type and company, then once more
     * without the policy type (stored as policy type "00"), and replaces the stored "P" period
     * figures of the treaty and year-month with them.
     */
    private void getStatInfoPList(String treatyNo, String startDate, String endDate, String endorseValidDate,
            String yearMonth, String comCodeStr, String dataFlag) throws Exception {
        DBManager db = new DBManager();
        String treatyNoValue = escapeLiteral(treatyNo);
        String startDateValue = escapeLiteral(startDate);
        String endDateValue = escapeLiteral(endDate);
        String endorseValidDateValue = escapeLiteral(endorseValidDate);
        String yearMonthValue = escapeLiteral(yearMonth);
        try {
            db.open(AppConfig.get("sysconst.REINS_JNDI"));
            db.beginTransaction();
            StringBuffer sql = new StringBuffer();

            sql.append(" select riskcode,                                                        ");
            sql.append("        businesstype1,                                                   ");
            sql.append("        policytype,                                                      ");
            sql.append("        comcode,                                                         ");
            sql.append("        sum(round(sumpremium, 2)) as sumpremium                          ");
            sql.append(" from (select riskcode,                                                  ");
            sql.append("        \t\tbusinesstype1,                                             ");
            sql.append("        \t\tpolicytype,                                                ");
            sql.append("         decode((select nvl(dc.serviceflag, 0)                          ");
            sql.append("           from prpdcompany dc                                          ");
            sql.append("          where dc.comcode = t.comcode) || t.businesstype1,             ");
            sql.append("        '101',                                                          ");
            sql.append("        (select comcode                                                 ");
            sql.append("           from prpdcompany dc                                          ");
            sql.append("          where exists (select 1                                        ");
            sql.append("                   from prpdcompany d                                   ");
            sql.append("                  where dc.uppercomcode = d.uppercomcode                ");
            sql.append("                    and d.comcode = t.comcode)                          ");
            sql.append("            and centerflag = '1'                                        ");
            sql.append("            and flag = '2'),                                            ");
            sql.append("        (select distinct first_value(comcode) over(order by comlevel desc)       ");
            sql.append("           from prpdcompany dc                                          ");
            sql.append("          where centerflag = '1'                                        ");
            sql.append("            and validstatus = '1'                                       ");
            sql.append("          start with comcode = t.comcode                                ");
            sql.append("         connect by prior uppercomcode = comcode                        ");
            sql.append("                and prior comcode != comcode)) as comcode,              ");
            sql.append("        sum(round(sumpremium, 2)) as sumpremium                                    ");
            sql.append("   from (select p.riskcode,                                                        ");
            sql.append("                p.businesstype1,                                                   ");
            sql.append("                (select newcodecode                                                ");
            sql.append("                   from prpdcode                                                   ");
            sql.append("                  where codetype = 'PolicyTypeReinsCP'                             ");
            sql.append("                    and validstatus = '1'                                          ");
            sql.append("                    and codecode = p.policytype) as policytype,                    ");
            sql.append("                p.comcode as comcode,                  ");
            sql.append("                p.sumpremium as sumpremium                                         ");
            sql.append("           from prpcmainorigin p                                                   ");
            sql.append("          where 1 = 1                                                              ");
            sql.append("            and p.underwriteflag in ('1', '3')                                     ");
            sql.append("            and substr(p.othflag, 4, 1) != '1'                                     ");
            sql.append("            and p.businessflag <> '1'                                              ");
            sql.append("            and p.classcode not like 'YA%'                                         ");
            sql.append("            and exists                                 \t\t\t\t\t\t");
            sql.append("                (select 1                             \t\t\t\t\t\t");
            sql.append("                   from prpdcompany dc                     \t\t\t\t\t\t");
            sql.append("                  where validstatus = '1' " + " and dc.comcode = p.comcode           ");
            sql.append("                  start with comcode in (" + comCodeStr	+ ")     \t\t\t\t\t\t");
            sql.append("                 connect by prior comcode = uppercomcode    \t\t\t\t\t\t");
            sql.append("                        and prior comcode != comcode)       \t\t\t\t\t\t");
            //上账周期按起保日期或核保日期在统计期内
            sql.append("            and greatest(p.startdate, p.underwriteenddate)      \t\t\t\t\t");
            sql.append("                between to_date('" + startDateValue + "', 'yyyy-mm-dd')      \t\t\t\t");
            sql.append("                and to_date('" + endDateValue + "', 'yyyy-mm-dd')                          ");
            if ("0".equals(dataFlag)) {
                sql.append("            and p.riskcode in                               \t\t\t\t\t\t");
                sql.append("                (select riskcode                            \t\t\t\t\t\t");
                sql.append("                   from fhxrisk                        \t\t\t\t\t\t    ");
                sql.append("                  where treatyno = '" + treatyNoValue + "'   )           \t\t\t");
            } else {
                sql.append("            and p.riskcode in                               \t\t\t\t\t\t");
                sql.append("                (select riskcode                            \t\t\t\t\t\t");
                sql.append("                   from fhriskconfig                        \t\t\t\t\t\t");
                sql.append("                  where riskcategorycode in                 \t\t\t\t\t\t");
                sql.append("                        (select riskcode                    \t\t\t\t\t\t");
                sql.append("                           from fhxrisk                     \t\t\t\t\t\t");
                sql.append("                          where treatyno = '" + treatyNoValue + "' ))           \t\t\t");
            }

            sql.append("         union all                                                                 ");
            sql.append("         select cm.riskcode,                                                       ");
            sql.append("                cm.businesstype1,                                                  ");
            sql.append("                (select newcodecode                                                ");
            sql.append("                   from prpdcode                                                   ");
            sql.append("                  where codetype = 'PolicyTypeReinsCP'                             ");
            sql.append("                    and validstatus = '1'                                          ");
            sql.append("                    and codecode = cm.policytype) as policytype,                   ");
            sql.append("                cm.comcode as comcode,                  ");
            sql.append("                sum(cm.chgpremium) as sumpremium                                   ");
            sql.append("           from prppmain cm, prpphead pd                                           ");
            sql.append("          where cm.endorseno = pd.endorseno                                        ");
            sql.append("            and greatest(pd.validdate, pd.underwriteenddate) between               ");
            sql.append("                to_date('" + startDateValue
                    + "', 'yyyy-mm-dd') and                         ");
            sql.append("                to_date('"
                    + endorseValidDateValue
                    + "', 'yyyy-mm-dd')                      ");
            sql.append("            and substr(cm.othflag, 4, 1) != '1'                                    ");
            sql.append("            and exists                                 \t\t\t\t\t\t");
            sql.append("                (select 1                             \t\t\t\t\t\t");
            sql.append("                   from prpdcompany dc                     \t\t\t\t\t\t");
            sql.append("                  where validstatus = '1' " + " and dc.comcode = cm.comcode           ");
            sql.append("                  start with comcode in (" + comCodeStr + ")     \t\t\t\t\t\t");
            sql.append("                 connect by prior comcode = uppercomcode    \t\t\t\t\t\t");
            sql.append("                        and prior comcode != comcode)       \t\t\t\t\t\t");
            if ("0".equals(dataFlag)) {
                sql.append("            and cm.riskcode in                               \t\t\t\t\t\t");
                sql.append("                (select riskcode                            \t\t\t\t\t\t");
                sql.append("                   from fhxrisk                        \t\t\t\t\t\t    ");
                sql.append("                  where treatyno = '" + treatyNoValue + "'   )           \t\t\t");
            } else {
                sql.append("            and cm.riskcode in                               \t\t\t\t\t\t");
                sql.append("                (select riskcode                            \t\t\t\t\t\t");
                sql.append("                   from fhriskconfig                        \t\t\t\t\t\t");
                sql.append("                  where riskcategorycode in                 \t\t\t\t\t\t");
                sql.append("                        (select riskcode                    \t\t\t\t\t\t");
                sql.append("                           from fhxrisk                     \t\t\t\t\t\t");
                sql.append("                          where treatyno = '" + treatyNoValue + "' ))           \t\t\t");
            }
            sql.append("            and greatest(cm.startdate, cm.underwriteenddate) between               ");
            sql.append("                to_date('" + startDateValue
                    + "', 'yyyy-mm-dd') and                         ");
            sql.append("                to_date('" + endDateValue + "', 'yyyy-mm-dd')                               ");
            sql.append("            and cm.businessflag <> '1'                                             ");
            sql.append("            and cm.classcode not like 'YA%'                                        ");
            sql.append("          group by cm.riskcode, cm.businesstype1, cm.policytype, cm.comcode) t     ");
            sql.append("  group by riskcode, businesstype1, policytype, comcode ) t                       ");
            sql.append("  group by riskcode, businesstype1, policytype, comcode                           ");
            sql.append("  having sum(round(sumpremium, 2)) <> 0                                           ");
            sql.append("  order by riskcode, businesstype1, policytype, comcode                           ");

            ResultSet rs = db.executeQuery(sql.toString());
            int serialNo = 1;
            Collection<FhxStatInfoDto> fhxStatInfoDtoList = new ArrayList<FhxStatInfoDto>();
            while (rs.next()) {
                FhxStatInfoDto fhxStatInfoDto = new FhxStatInfoDto();
                fhxStatInfoDto.setRiskCode(db.getString(rs, 1));
                fhxStatInfoDto.setBusinessType1(db.getString(rs, 2));
                fhxStatInfoDto.setPolicyType(db.getString(rs, 3));
                fhxStatInfoDto.setComCode(db.getString(rs, 4));
                fhxStatInfoDto.setPayValue(db.getDouble(rs, 5));
                fhxStatInfoDto.setTreatyNo(treatyNo);
                fhxStatInfoDto.setSerialNo(serialNo++);
                fhxStatInfoDto.setAccperiod("P");
                fhxStatInfoDto.setFlag("1");
                fhxStatInfoDto.setStartDate(new DateTime(startDate, 13));
                fhxStatInfoDto.setEndDate(new DateTime(endDate, 13));
                fhxStatInfoDto.setYearMonth(yearMonth);
                fhxStatInfoDtoList.add(fhxStatInfoDto);
            }

            sql = new StringBuffer();
            sql.append(" select riskcode,                                                                  ");
            sql.append("        businesstype1,                                                             ");
            sql.append("        comcode,                                                                   ");
            sql.append("        sum(round(sumpremium, 2)) as sumpremium                                    ");
            sql.append(" from ( select riskcode,                                                           ");
            sql.append("        \tbusinesstype1,                                                          ");
            sql.append("         decode((select nvl(dc.serviceflag, 0)                           ");
            sql.append("           from prpdcompany dc                                          ");
            sql.append("          where dc.comcode = t.comcode) || t.businesstype1,             ");
            sql.append("        '101',                                                          ");
            sql.append("        (select comcode                                                 ");
            sql.append("           from prpdcompany dc                                          ");
            sql.append("          where exists (select 1                                        ");
            sql.append("                   from prpdcompany d                                   ");
            sql.append("                  where dc.uppercomcode = d.uppercomcode                ");
            sql.append("                    and d.comcode = t.comcode)                          ");
            sql.append("            and centerflag = '1'                                        ");
            sql.append("            and flag = '2'),                                            ");
            sql.append("        (select distinct first_value(comcode) over(order by comlevel desc)       ");
            sql.append("           from prpdcompany dc                                          ");
            sql.append("          where centerflag = '1'                                        ");
            sql.append("            and validstatus = '1'                                       ");
            sql.append("          start with comcode = t.comcode                                ");
            sql.append("         connect by prior uppercomcode = comcode                        ");
            sql.append("                and prior comcode != comcode)) as comcode,              ");
            sql.append("        sum(round(sumpremium, 2)) as sumpremium                                    ");
            sql.append("   from (select p.riskcode,                                                        ");
            sql.append("                p.businesstype1,                                                   ");
            sql.append("                p.comcode as comcode,                  ");
            sql.append("                p.sumpremium as sumpremium                                         ");
            sql.append("           from prpcmainorigin p                                                   ");
            sql.append("          where 1 = 1                                                              ");
            sql.append("            and p.underwriteflag in ('1', '3')                                     ");
            sql.append("            and substr(p.othflag, 4, 1) != '1'                                     ");
            sql.append("            and p.businessflag <> '1'                                              ");
            sql.append("            and p.classcode not like 'YA%'                                         ");
            sql.append("            and exists                                 \t\t\t\t\t\t");
            sql.append("                (select 1                             \t\t\t\t\t\t");
            sql.append("                   from prpdcompany dc                     \t\t\t\t\t\t");
            sql.append("                  where validstatus = '1' " + " and dc.comcode = p.comcode           ");
            sql.append("                  start with comcode in (" + comCodeStr + ")     \t\t\t\t\t\t");
            sql.append("                 connect by prior comcode = uppercomcode    \t\t\t\t\t\t");
            sql.append("                        and prior comcode != comcode)       \t\t\t\t\t\t");
            //上账周期按起保日期或核保日期在统计期内
            sql.append("            and greatest(p.startdate, p.underwriteenddate)      \t\t\t\t\t");
            sql.append("                between to_date('" + startDateValue + "', 'yyyy-mm-dd')      \t\t\t\t ");
            sql.append("                and to_date('" + endDateValue + "', 'yyyy-mm-dd')                           ");
            if ("0".equals(dataFlag)) {
                sql.append("            and p.riskcode in                               \t\t\t\t\t\t");
                sql.append("                (select riskcode                            \t\t\t\t\t\t");
                sql.append("                   from fhxrisk                        \t\t\t\t\t\t    ");
                sql.append("                  where treatyno = '" + treatyNoValue + "'   )           \t\t\t");
            } else {
                sql.append("            and p.riskcode in                               \t\t\t\t\t\t");
                sql.append("                (select riskcode                            \t\t\t\t\t\t");
                sql.append("                   from fhriskconfig                        \t\t\t\t\t\t");
                sql.append("                  where riskcategorycode in                 \t\t\t\t\t\t");
                sql.append("                        (select riskcode                    \t\t\t\t\t\t");
                sql.append("                           from fhxrisk                     \t\t\t\t\t\t");
                sql.append("                          where treatyno = '" + treatyNoValue + "' ))           \t\t\t");
            }
            sql.append("         union all                                                                 ");
            sql.append("         select cm.riskcode,                                                       ");
            sql.append("                cm.businesstype1,                                                  ");
            sql.append("                cm.comcode as comcode,                  ");
            sql.append("                sum(cm.chgpremium) as sumpremium                                   ");
            sql.append("           from prppmain cm, prpphead pd                                           ");
            sql.append("          where cm.endorseno = pd.endorseno                                        ");
            sql.append("            and greatest(pd.validdate, pd.underwriteenddate) between               ");
            sql.append("                to_date('" + startDateValue
                    + "', 'yyyy-mm-dd') and                         ");
            sql.append("                to_date('"
                    + endorseValidDateValue
                    + "', 'yyyy-mm-dd')                      ");
            sql.append("            and substr(cm.othflag, 4, 1) != '1'                                    ");
            sql.append("            and greatest(cm.startdate, cm.underwriteenddate) between               ");
            sql.append("                to_date('" + startDateValue
                    + "', 'yyyy-mm-dd') and                         ");
            sql.append("                to_date('" + endDateValue + "', 'yyyy-mm-dd')                               ");
            sql.append("            and cm.endorseno = pd.endorseno                                        ");
            sql.append("            and cm.businessflag <> '1'                                             ");
            sql.append("            and cm.classcode not like 'YA%'                                        ");
            sql.append("            and exists                                 \t\t\t\t\t\t");
            sql.append("                (select 1                             \t\t\t\t\t\t");
            sql.append("                   from prpdcompany dc                     \t\t\t\t\t\t");
            sql.append("                  where validstatus = '1' " + " and dc.comcode = cm.comcode           ");
            sql.append("                  start with comcode in (" + comCodeStr + ")     \t\t\t\t\t\t");
            sql.append("                 connect by prior comcode = uppercomcode    \t\t\t\t\t\t");
            sql.append("                        and prior comcode != comcode)       \t\t\t\t\t\t");
            if ("0".equals(dataFlag)) {
                sql.append("            and cm.riskcode in                               \t\t\t\t\t\t");
                sql.append("                (select riskcode                            \t\t\t\t\t\t");
                sql.append("                   from fhxrisk                        \t\t\t\t\t\t    ");
                sql.append("                  where treatyno = '" + treatyNoValue + "'   )           \t\t\t");
            } else {
                sql.append("            and cm.riskcode in                               \t\t\t\t\t\t");
                sql.append("                (select riskcode                            \t\t\t\t\t\t");
                sql.append("                   from fhriskconfig                        \t\t\t\t\t\t");
                sql.append("                  where riskcategorycode in                 \t\t\t\t\t\t");
                sql.append("                        (select riskcode                    \t\t\t\t\t\t");
                sql.append("                           from fhxrisk                     \t\t\t\t\t\t");
                sql.append("                          where treatyno = '" + treatyNoValue + "' ))           \t\t\t");
            }
            sql.append("          group by cm.riskcode, cm.businesstype1, cm.comcode) t     \t\t\t\t\t");
            sql.append("  group by riskcode, businesstype1,comcode  )t                          \t\t\t\t");
            sql.append("  group by riskcode, businesstype1,comcode                           \t\t\t\t\t");
            sql.append("  having sum(round(sumpremium, 2)) <> 0                                            \t");
            sql.append("  order by riskcode, businesstype1, comcode                            \t\t\t\t");

            rs = db.executeQuery(sql.toString());
            Collection<FhxStatInfoDto> fhxStatInfoDtoList1 = new ArrayList<FhxStatInfoDto>();
            while (rs.next()) {
                FhxStatInfoDto fhxStatInfoDto = new FhxStatInfoDto();
                fhxStatInfoDto.setRiskCode(db.getString(rs, 1));
                fhxStatInfoDto.setBusinessType1(db.getString(rs, 2));
                fhxStatInfoDto.setComCode(db.getString(rs, 3));
                fhxStatInfoDto.setPayValue(db.getDouble(rs, 4));
                fhxStatInfoDto.setPolicyType("00");
                fhxStatInfoDto.setTreatyNo(treatyNo);
                fhxStatInfoDto.setSerialNo(serialNo++);
                fhxStatInfoDto.setAccperiod("P");
                fhxStatInfoDto.setFlag("1");
                fhxStatInfoDto.setStartDate(new DateTime(startDate, 13));
                fhxStatInfoDto.setEndDate(new DateTime(endDate, 13));
                fhxStatInfoDto.setYearMonth(yearMonth);
                fhxStatInfoDtoList1.add(fhxStatInfoDto);
            }
            rs.close();

            String sql1 = " treatyNo = '" + treatyNoValue + "' and yearMonth = '" + yearMonthValue + "' and accperiod = 'P'  ";
            BLFhxStatInfoAction fhxStatInfoAction = new BLFhxStatInfoAction();
            fhxStatInfoAction.deleteByConditions(db, sql1);
            fhxStatInfoAction.insertAll(db, fhxStatInfoDtoList);
            fhxStatInfoAction.insertAll(db, fhxStatInfoDtoList1);

            db.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            db.rollbackTransaction();
        } finally {
            db.close();
        }
    }

    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
