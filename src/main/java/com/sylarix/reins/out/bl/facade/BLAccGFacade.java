/*
 * Generates and stores the treaty bills of one treaty and period, section by section, on a
 * DBManager the caller has already opened and later closes. genTBAccG first runs existFzAccDN,
 * which rejects the run when a matching bill already exists. Then, for each section, BLAccAction
 * builds an AccDto and saves it, BLFsoBranchDAction updates branch data from it, and the detail
 * bill is rebuilt and saved. After the loop one more BLAccAction call covers the whole treaty and
 * period. Filter values go through literal before they are placed in SQL text.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.reins.out.bl.action.custom.BLAccAction;
import com.sylarix.reins.out.bl.action.custom.BLAccFloatCommAction;
import com.sylarix.reins.out.bl.action.domain.BLFhSectionAction;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoBranchDAction;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.utility.bl.action.domain.BLPrpDAccItemAction;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLAccGFacade {
    //账单填充
    public void genTBAccG(String treatyNo, String sectionNo, String serialNo, String businessFlag,
                             String createrCode, String comCode, String startDate, String endDate,
                             String accKind, DBManager dbManager)
                       throws UserException, Exception {
           AccDto accDto = new AccDto();
           FhTreatyDto fhTreatyDto = new FhTreatyDto();
           FhSectionDto fhSectionDto = new FhSectionDto();
           Collection sectionList = new ArrayList();
           BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();
           BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
           BLFhSectionAction blFhSectionAction = new BLFhSectionAction();
           BLAccAction blAccAction = new BLAccAction();
           new BLAccFloatCommAction();
           boolean existsFloat = false;
           // An empty sectionNo selects every section of the treaty. Otherwise only the section
           // found by the treaty and section key is processed, so sectionList holds either all
           // sections or exactly one FhSectionDto.
           if (sectionNo.equals("")){//没有SectionNo，只输入了treatyno
              String conditions = "treatyNo='"+literal(treatyNo)+"'";
              sectionList = blFhSectionAction.findByConditions(dbManager, conditions);
           }
           else
           {
              fhSectionDto = blFhSectionAction.findByPrimaryKey(dbManager,treatyNo,sectionNo);
              sectionList.add(fhSectionDto);
           }
           // Loads the account item list once, with condition 1 =1 and page arguments 0 and 0, so
           // that every section's detail bill below reuses the same list.
           PageRecord prpdAccItemList = new BLPrpDAccItemAction().findByConditions(
                                            dbManager, " 1 =1 ", 0, 0);
           //同类型、期号的账单是否存在。如果存在，则提示删除后再操作
           existFzAccDN(treatyNo, serialNo, accKind, dbManager);
           // Loaded once, after the duplicate check, and passed unchanged to every createOTtyBAcc
           // call.
           fhTreatyDto = blFhTreatyAction.findByPrimaryKey(dbManager, treatyNo);
           //判断合同是否存在浮动费用
           existsFloat = blFhTreatyAction.checkExistsFloatTtreaty(treatyNo,
                   serialNo, dbManager);
           if (sectionList.size()!=0){
               // flag records whether any section produced bill rows. It is only ever set to true,
               // so after the first section with rows, every later section whose list is non-null
               // also goes through the save steps.
               boolean flag = false;
               for (Iterator itsection=sectionList.iterator();itsection.hasNext(); ){
                   fhSectionDto =(FhSectionDto)itsection.next();
                   //调用Action方法，生成accDto对象
                   accDto = blAccAction.createOTtyBAcc(treatyNo,fhSectionDto.getSectionNo(),serialNo,businessFlag,createrCode, comCode,
                                                       startDate,endDate,accKind,fhTreatyDto,fhSectionDto,dbManager);
                   if (accDto.getFzAccDtoList()!=null && accDto.getFzAccDtoList().size()!=0){
                   flag =true;
                   }
                   if (accDto!=null && accDto.getFzAccDtoList()!=null && flag){
                       //跳过界面，直接保存账单
                       Collection fzAccDtoCollection = accDto.getFzAccDtoList();
                       Iterator fzAccDtoIterator = fzAccDtoCollection.iterator();
                       FzAccDto fzAccDto;
                       while (fzAccDtoIterator.hasNext())
                       {
                            fzAccDto = (FzAccDto) fzAccDtoIterator.next();
                       }
                       //保存账单
                       blAccAction.save(accDto, dbManager);
                       //将FSOBranch_D中的RetentionCommRate按照当期危险保费进行综合
                       blFsoBranchDAction.updateForTtyB(accDto, fhSectionDto, startDate, endDate, dbManager);
                       //更新b类账单，from tempDetail to detail,and make Total
                       accDto = blAccAction.createOTtyBDetailAcc(treatyNo, fhSectionDto.getSectionNo(), serialNo,
                                                                 createrCode, comCode, startDate, endDate,
                                                                 accKind, prpdAccItemList, dbManager);
                       // accDto was replaced by the detail bill on the line above, so this saves
                       // the rebuilt detail bill, not the list created at the top of the loop.
                       blAccAction.saveOTtyBDetail(accDto, dbManager);
                   }
              }
              // Runs once per call after the section loop, even when no section produced rows,
              // because the exception below is thrown only afterwards.
              blAccAction.createOTyBAccDeTailReins(treatyNo, serialNo, accKind, dbManager);
              // If no section produced rows the method raises error -98/-24002; an empty section
              // list raises -3/200 instead.
              if (!flag){
                throw new UserException(-98,-24002,this.getClass().getName());}
           }
           else
           {
                throw new UserException(-3,200,this.getClass().getName());
           }
       }


      /**
       * Throws UserException -98/-9040 when FzAcc already holds a row with optType 0 for the same
       * treaty, accPeriod, accKind and derived accType. It returns quietly when the result is null
       * or empty.
       */
      public void existFzAccDN (String treatyNo, String serialNo, String accKind, DBManager dbManager) throws SQLException, Exception,
           UserException {
           DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
           String accType = "";
           if (accKind.equals("I")) accType = "01"; else accType = "02";
           String conditions = " treatyNo = '" + literal(treatyNo) + "' and optType = '0' and accType = '" + accType +
                               "' and accPeriod = '" + literal(serialNo) + "' and accKind = '" + literal(accKind) + "'";
           Collection FzAccCollection = dbFzAcc.findByConditions(conditions);
           if (FzAccCollection != null && FzAccCollection.size() > 0)
               throw new UserException(-98, -9040, this.getClass().getName());
      }

      /**
       * Doubles each single quote so the value stays inside its quoted SQL literal, e.g. a'b
       * becomes a''b. String.valueOf turns null into the text null instead of throwing.
       */
      private static String literal(String value) {
           return String.valueOf(value).replace("'", "''");
      }

}
