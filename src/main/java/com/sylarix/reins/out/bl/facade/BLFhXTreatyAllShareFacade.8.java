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

    private void getStatInfoPListReten(String treatyNo, String startDate , String endDate, String endorseValidDate, String yearMonth,String comCodeStr,String dataFlag) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            StringBuffer sqlBuffer = new StringBuffer();

            //查询保单分出险种分摊比例
                sqlBuffer.append(" select riskcode,                                                        ");
        sqlBuffer.append("        businesstype1,                                                   ");
        sqlBuffer.append("        policytype,                                                      ");
        sqlBuffer.append("        comcode,                                                         ");
        sqlBuffer.append("        sum(round(sumpremium, 2)) as sumpremium                          ");
        sqlBuffer.append(" from (select riskcode,                                                  ");
        sqlBuffer.append("        		businesstype1,                                             ");
        sqlBuffer.append("        		policytype,                                                ");
        sqlBuffer.append("         decode((select nvl(dc.serviceflag, 0)     ");
        sqlBuffer.append("           from prpdcompany dc                                          ");
        sqlBuffer.append("          where dc.comcode = t.comcode) || t.businesstype1,             ");
        sqlBuffer.append("        '101',                                                          ");
        sqlBuffer.append("        (select comcode                                                 ");
        sqlBuffer.append("           from prpdcompany dc                                          ");
        sqlBuffer.append("          where exists (select 1                                        ");
        sqlBuffer.append("                   from prpdcompany d                                   ");
        sqlBuffer.append("                  where dc.uppercomcode = d.uppercomcode                ");
        sqlBuffer.append("                    and d.comcode = t.comcode)                          ");
        sqlBuffer.append("            and centerflag = '1'                                        ");
        sqlBuffer.append("            and flag = '2'),                                            ");
        sqlBuffer.append("        (select distinct first_value(comcode) over(order by comlevel desc)       ");
        sqlBuffer.append("           from prpdcompany dc                                          ");
        sqlBuffer.append("          where centerflag = '1'                                        ");
        sqlBuffer.append("            and validstatus = '1'                                       ");
        sqlBuffer.append("          start with comcode = t.comcode                                ");
        sqlBuffer.append("         connect by prior uppercomcode = comcode                        ");
        sqlBuffer.append("                and prior comcode != comcode)) as comcode,              ");
        sqlBuffer.append("        sum(round(sumpremium, 2)) as sumpremium                                    ");
        sqlBuffer.append("   from (select p.riskcode,                                                        ");
        sqlBuffer.append("                p.businesstype1,                                                   ");
        sqlBuffer.append("                (select newcodecode                                                ");
        sqlBuffer.append("                   from prpdcode                                                   ");
        sqlBuffer.append("                  where codetype = 'PolicyTypeReinsCP'                             ");
        sqlBuffer.append("                    and validstatus = '1'                                          ");
        sqlBuffer.append("                    and codecode = p.policytype) as policytype,                    ");
        sqlBuffer.append("                p.comcode as comcode,                  ");
        sqlBuffer.append("                d.premium as sumpremium                                         ");
        sqlBuffer.append("            from prpcmainorigin p ,fsobranch  d ,fcorepolicy co                                 ");
        sqlBuffer.append("                 where d.recertifyno = co.repolicyno                                         ");
        sqlBuffer.append("                 and p.policyno = co.policyno                                         ");
        sqlBuffer.append("                 and d.reinsmode in ('182' , '181')                                    ");
        sqlBuffer.append("                 and d.opttype = 'P'                                                   ");
        sqlBuffer.append("            and p.underwriteflag in ('1', '3')                                     ");
        sqlBuffer.append("            and substr(p.othflag, 4, 1) != '1'                                     ");
        sqlBuffer.append("            and p.businessflag <> '1'                                              ");
        sqlBuffer.append("            and p.classcode not like 'YA%'                                         ");
        sqlBuffer.append("            and exists                                 						        ");
        sqlBuffer.append("                (select 1                             						        ");
        sqlBuffer.append("                   from prpdcompany dc                     						    ");
        sqlBuffer.append("                  where validstatus = '1'  and dc.comcode = p.comcode           ");
        sqlBuffer.append("                  start with comcode in ("+comCodeStr+")     						        ");
        sqlBuffer.append("                 connect by prior comcode = uppercomcode    						    ");
        sqlBuffer.append("                        and prior comcode != comcode)       						    ");
        sqlBuffer.append("            and p.startdate between to_date('" + startDate + "', 'yyyy-mm-dd')      				        ");
        sqlBuffer.append("                and to_date('" + endDate + "', 'yyyy-mm-dd')                          ");
        if("0".equals(dataFlag)){//险种填写TreatyNo 否者填写RiskCateGory
            sqlBuffer.append("            and p.riskcode in                               						");
            sqlBuffer.append("                (select riskcode                            							");
            sqlBuffer.append("                   from fhxrisk                        							    ");
            sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           			    ");
        }else{//险种类别
            sqlBuffer.append("            and p.riskcode in                               						");
            sqlBuffer.append("                (select riskcode                            							");
            sqlBuffer.append("                   from fhriskconfig                        							");
            sqlBuffer.append("                  where riskcategorycode in                 							");
            sqlBuffer.append("                        (select riskcode                    							");
            sqlBuffer.append("                           from fhxrisk                     							");
            sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           			");
        }
        sqlBuffer.append("         union all                                                                 ");
        sqlBuffer.append("         select cm.riskcode,                                                       ");
        sqlBuffer.append("                cm.businesstype1,                                                  ");
        sqlBuffer.append("                (select newcodecode                                                ");
        sqlBuffer.append("                   from prpdcode                                                   ");
        sqlBuffer.append("                  where codetype = 'PolicyTypeReinsCP'                             ");
        sqlBuffer.append("                    and validstatus = '1'                                          ");
        sqlBuffer.append("                    and codecode = cm.policytype) as policytype,                   ");
        sqlBuffer.append("                cm.comcode as comcode,                  ");
        sqlBuffer.append("                sum(d.premium) as sumpremium                                   ");
        sqlBuffer.append("                  from prppmain cm, prpphead pd ,fsobranch  d ,fporeendor po           ");
        sqlBuffer.append("                 where d.recertifyno = po.reendorno                                    ");
        sqlBuffer.append("                 and po.endorno = pd.endorseno                                         ");
        sqlBuffer.append("                 and cm.endorseno = pd.endorseno                                       ");
        sqlBuffer.append("                 and d.reinsmode in ('182' , '181')                                    ");
        sqlBuffer.append("                 and d.opttype = 'E'                                                   ");
        sqlBuffer.append("            and greatest(pd.validdate, pd.underwriteenddate) between               ");
        sqlBuffer.append("                to_date('" + startDate + "', 'yyyy-mm-dd') and                         ");
        sqlBuffer.append("                to_date('" + endorseValidDate + "', 'yyyy-mm-dd')                      ");
        sqlBuffer.append("            and substr(cm.othflag, 4, 1) != '1'                                    ");
        sqlBuffer.append("            and exists                                 						        ");
        sqlBuffer.append("                (select 1                             						        ");
        sqlBuffer.append("                   from prpdcompany dc                     						    ");
        sqlBuffer.append("                  where validstatus = '1'  and dc.comcode = cm.comcode           ");
        sqlBuffer.append("                  start with comcode in ("+comCodeStr+")     						        ");
        sqlBuffer.append("                 connect by prior comcode = uppercomcode    						    ");
        sqlBuffer.append("                        and prior comcode != comcode)       						    ");
        if("0".equals(dataFlag)){//险种填写TreatyNo 否者填写RiskCateGory
            sqlBuffer.append("            and cm.riskcode in                               						");
            sqlBuffer.append("                (select riskcode                            							");
            sqlBuffer.append("                   from fhxrisk                        							    ");
            sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           			    ");
        }else{//险种类别
            sqlBuffer.append("            and cm.riskcode in                               						");
            sqlBuffer.append("                (select riskcode                            							");
            sqlBuffer.append("                   from fhriskconfig                        							");
            sqlBuffer.append("                  where riskcategorycode in                 							");
            sqlBuffer.append("                        (select riskcode                    							");
            sqlBuffer.append("                           from fhxrisk                     							");
            sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           			");
        }
        sqlBuffer.append("            and cm.startdate between               ");
        sqlBuffer.append("                to_date('" + startDate + "', 'yyyy-mm-dd') and                         ");
        sqlBuffer.append("                to_date('" + endDate + "', 'yyyy-mm-dd')                               ");
        sqlBuffer.append("            and cm.businessflag <> '1'                                             ");
        sqlBuffer.append("            and cm.classcode not like 'YA%'                                        ");
        sqlBuffer.append("          group by cm.riskcode, cm.businesstype1, cm.policytype, cm.comcode) t     ");
        sqlBuffer.append("  group by riskcode, businesstype1, policytype, comcode ) t                       ");
        sqlBuffer.append("  group by riskcode, businesstype1, policytype, comcode                           ");
        sqlBuffer.append("  having sum(round(sumpremium, 2)) <> 0                                           ");
        sqlBuffer.append("  order by riskcode, businesstype1, policytype, comcode                           ");
        ResultSet resultSet =  dbManager.executeQuery(sqlBuffer.toString());
            int serialNo = 1;
            Collection list = new ArrayList();
            while (resultSet.next()) {
                FhxStatInfoDto fhxStatInfoDto = new FhxStatInfoDto();
                fhxStatInfoDto.setRiskCode(dbManager.getString(resultSet, 1));
                fhxStatInfoDto.setBusinessType1(dbManager.getString(resultSet, 2));
                fhxStatInfoDto.setPolicyType(dbManager.getString(resultSet, 3));
                fhxStatInfoDto.setComCode(dbManager.getString(resultSet, 4));
                fhxStatInfoDto.setPayValue(dbManager.getDouble(resultSet,5));
                fhxStatInfoDto.setTreatyNo(treatyNo);
                fhxStatInfoDto.setSerialNo(serialNo++);
                fhxStatInfoDto.setAccperiod("P");
                fhxStatInfoDto.setFlag("1");
                fhxStatInfoDto.setStartDate(new DateTime(startDate,13));
                fhxStatInfoDto.setEndDate(new DateTime(endDate,13));
                fhxStatInfoDto.setYearMonth(yearMonth);
                list.add(fhxStatInfoDto);

            }
            //查询保单分出险种分摊比例
            sqlBuffer = new StringBuffer();
                sqlBuffer.append(" select riskcode,                                                                  ");
        sqlBuffer.append("        businesstype1,                                                             ");
        sqlBuffer.append("        comcode,                                                                   ");
        sqlBuffer.append("        sum(round(sumpremium, 2)) as sumpremium                                    ");
        sqlBuffer.append(" from ( select riskcode,                                                           ");
        sqlBuffer.append("        	businesstype1,                                                          ");
        sqlBuffer.append("         decode((select nvl(dc.serviceflag, 0)                           ");
        sqlBuffer.append("           from prpdcompany dc                                          ");
        sqlBuffer.append("          where dc.comcode = t.comcode) || t.businesstype1,             ");
        sqlBuffer.append("        '101',                                                          ");
        sqlBuffer.append("        (select comcode                                                 ");
        sqlBuffer.append("           from prpdcompany dc                                          ");
        sqlBuffer.append("          where exists (select 1                                        ");
        sqlBuffer.append("                   from prpdcompany d                                   ");
        sqlBuffer.append("                  where dc.uppercomcode = d.uppercomcode                ");
        sqlBuffer.append("                    and d.comcode = t.comcode)                          ");
        sqlBuffer.append("            and centerflag = '1'                                        ");
        sqlBuffer.append("            and flag = '2'),                                            ");
        sqlBuffer.append("        (select distinct first_value(comcode) over(order by comlevel desc)       ");
        sqlBuffer.append("           from prpdcompany dc                                          ");
        sqlBuffer.append("          where centerflag = '1'                                        ");
        sqlBuffer.append("            and validstatus = '1'                                       ");
        sqlBuffer.append("          start with comcode = t.comcode                                ");
        sqlBuffer.append("         connect by prior uppercomcode = comcode                        ");
        sqlBuffer.append("                and prior comcode != comcode)) as comcode,              ");
        sqlBuffer.append("        sum(round(sumpremium, 2)) as sumpremium                                    ");
        sqlBuffer.append("   from (select p.riskcode,                                                        ");
        sqlBuffer.append("                p.businesstype1,                                                   ");
        sqlBuffer.append("                p.comcode as comcode,                  ");
        sqlBuffer.append("                d.premium as sumpremium                                         ");
        sqlBuffer.append("       from prpcmainorigin p ,fsobranch  d ,fcorepolicy co                                 ");
        sqlBuffer.append("                 where d.recertifyno = co.repolicyno                                         ");
        sqlBuffer.append("                 and p.policyno = co.policyno                                         ");
        sqlBuffer.append("                 and d.reinsmode in ('182' , '181')                                    ");
        sqlBuffer.append("                 and d.opttype = 'P'                                                   ");
        sqlBuffer.append("            and p.underwriteflag in ('1', '3')                                     ");
        sqlBuffer.append("            and substr(p.othflag, 4, 1) != '1'                                     ");
        sqlBuffer.append("            and p.businessflag <> '1'                                              ");
        sqlBuffer.append("            and p.classcode not like 'YA%'                                         ");
        sqlBuffer.append("            and exists                                 						        ");
        sqlBuffer.append("                (select 1                             						        ");
        sqlBuffer.append("                   from prpdcompany dc                     						    ");
        sqlBuffer.append("                  where validstatus = '1'  and dc.comcode = p.comcode           ");
        sqlBuffer.append("                  start with comcode in ("+comCodeStr+")     						        ");
        sqlBuffer.append("                 connect by prior comcode = uppercomcode    						    ");
        sqlBuffer.append("                        and prior comcode != comcode)       						    ");
        sqlBuffer.append("            and p.startdate between to_date('" + startDate + "', 'yyyy-mm-dd')      				         ");
        sqlBuffer.append("                and to_date('" + endDate + "', 'yyyy-mm-dd')                           ");
        if("0".equals(dataFlag)){//险种填写TreatyNo 否者填写RiskCateGory
            sqlBuffer.append("            and p.riskcode in                               						");
            sqlBuffer.append("                (select riskcode                            							");
            sqlBuffer.append("                   from fhxrisk                        							    ");
            sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           			    ");
        }else{//险种类别
            sqlBuffer.append("            and p.riskcode in                               						");
            sqlBuffer.append("                (select riskcode                            							");
            sqlBuffer.append("                   from fhriskconfig                        							");
            sqlBuffer.append("                  where riskcategorycode in                 							");
            sqlBuffer.append("                        (select riskcode                    							");
            sqlBuffer.append("                           from fhxrisk                     							");
            sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           			");
        }
        sqlBuffer.append("         union all                                                                 ");
        sqlBuffer.append("         select cm.riskcode,                                                       ");
        sqlBuffer.append("                cm.businesstype1,                                                  ");
        sqlBuffer.append("                cm.comcode as comcode,                  ");
        sqlBuffer.append("                sum(d.premium) as sumpremium                                   ");
        sqlBuffer.append("         from prppmain cm, prpphead pd ,fsobranch  d ,fporeendor po           ");
        sqlBuffer.append("         where d.recertifyno = po.reendorno                                    ");
        sqlBuffer.append("                 and po.endorno = pd.endorseno                                         ");
        sqlBuffer.append("                 and cm.endorseno = pd.endorseno                                       ");
        sqlBuffer.append("                 and d.reinsmode in ('182' , '181')                                    ");
        sqlBuffer.append("                 and d.opttype = 'E'                                                   ");
        sqlBuffer.append("            and greatest(pd.validdate, pd.underwriteenddate) between               ");
        sqlBuffer.append("                to_date('" + startDate + "', 'yyyy-mm-dd') and                         ");
        sqlBuffer.append("                to_date('" + endorseValidDate + "', 'yyyy-mm-dd')                      ");
        sqlBuffer.append("            and substr(cm.othflag, 4, 1) != '1'                                    ");
        sqlBuffer.append("            and cm.startdate between               ");
        sqlBuffer.append("                to_date('" + startDate + "', 'yyyy-mm-dd') and                         ");
        sqlBuffer.append("                to_date('" + endDate + "', 'yyyy-mm-dd')                               ");
        sqlBuffer.append("            and cm.businessflag <> '1'                                             ");
        sqlBuffer.append("            and cm.classcode not like 'YA%'                                        ");
        sqlBuffer.append("            and exists                                 						        ");
        sqlBuffer.append("                (select 1                             						        ");
        sqlBuffer.append("                   from prpdcompany dc                     						    ");
        sqlBuffer.append("                  where validstatus = '1'  and dc.comcode = cm.comcode           ");
        sqlBuffer.append("                  start with comcode in ("+comCodeStr+")     						        ");
        sqlBuffer.append("                 connect by prior comcode = uppercomcode    						    ");
        sqlBuffer.append("                        and prior comcode != comcode)       						    ");
        if("0".equals(dataFlag)){//险种填写TreatyNo 否者填写RiskCateGory
            sqlBuffer.append("            and cm.riskcode in                               						");
            sqlBuffer.append("                (select riskcode                            							");
            sqlBuffer.append("                   from fhxrisk                        							    ");
            sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           			    ");
        }else{//险种类别
            sqlBuffer.append("            and cm.riskcode in                               						");
            sqlBuffer.append("                (select riskcode                            							");
            sqlBuffer.append("                   from fhriskconfig                        							");
            sqlBuffer.append("                  where riskcategorycode in                 							");
            sqlBuffer.append("                        (select riskcode                    							");
            sqlBuffer.append("                           from fhxrisk                     							");
            sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           			");
        }
        sqlBuffer.append("          group by cm.riskcode, cm.businesstype1, cm.comcode) t     			        ");
        sqlBuffer.append("  group by riskcode, businesstype1,comcode  )t                          			    ");
        sqlBuffer.append("  group by riskcode, businesstype1,comcode                           			        ");
        sqlBuffer.append("  having sum(round(sumpremium, 2)) <> 0                                            	");
        sqlBuffer.append("  order by riskcode, businesstype1, comcode                            				");
            resultSet = dbManager.executeQuery(sqlBuffer.toString());

            Collection list1 = new ArrayList();
            while (resultSet.next()) {
                FhxStatInfoDto fhxStatInfoDto = new FhxStatInfoDto();
                fhxStatInfoDto.setRiskCode(dbManager.getString(resultSet, 1));
                fhxStatInfoDto.setBusinessType1(dbManager.getString(resultSet, 2));
                fhxStatInfoDto.setComCode(dbManager.getString(resultSet, 3));
                fhxStatInfoDto.setPayValue(dbManager.getDouble(resultSet,4));
                fhxStatInfoDto.setPolicyType("00");
                fhxStatInfoDto.setTreatyNo(treatyNo);
                fhxStatInfoDto.setSerialNo(serialNo++);
                fhxStatInfoDto.setAccperiod("P");
                fhxStatInfoDto.setFlag("1");
                fhxStatInfoDto.setStartDate(new DateTime(startDate,13));
                fhxStatInfoDto.setEndDate(new DateTime(endDate,13));
                fhxStatInfoDto.setYearMonth(yearMonth);
                list1.add(fhxStatInfoDto);

            }
            resultSet.close();

            String conditions = " treatyNo = '"+ treatyNo + "' and yearMonth = '" + yearMonth + "' and accperiod = 'P'  ";

            BLFhxStatInfoAction blFhxStatInfoAction = new BLFhxStatInfoAction();
            blFhxStatInfoAction.deleteByConditions(dbManager,conditions);
            blFhxStatInfoAction.insertAll(dbManager,list);
            blFhxStatInfoAction.insertAll(dbManager,list1);
            dbManager.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            dbManager.rollbackTransaction();
            return;
        } finally {
            dbManager.close();
        }


    }

}
