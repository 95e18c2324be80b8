package com.sylarix.reins.out.bl.action.custom;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.out.dto.custom.AccFloatCommisionDto;
import com.sylarix.reins.out.dto.domain.FhReinsDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBAcc;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class BLAccFloatCommAction {

    /**
     * 向付款账信息/付款账支付项目中插入浮动佣金的新数据
     */
    public void iCrtOTtyRDetailPayExistFloat(String treatyNo,String sectionNo,String startDate,String endDate,
                                              Collection fzPayAccList,
                                              Collection fzPayItemList,
                                              FzAccDto fzAccDto,
                                              Collection fzItemList,
                                              Collection fzPayAccListOld,
                                              Collection fzPayItemListOld,
                                              Collection accFloatCommisionList,
                                              String createrCode,
                                              String makeComCode,
                                              String accKind,
                                              FhReinsDto fhReinsDto,
                                              PageRecord prpdAccItemList,
                                              Collection fhItemList,
                                              DBManager dbManager) throws Exception {

        DecimalFormat df = new DecimalFormat("0.00");

        FzItemDto fzItemDto = new FzItemDto();
        FzAccDto fzAccDto2 = new FzAccDto();
        Iterator itFzItemList = null;

        Iterator itFzPayAccList = null;

        AccFloatCommisionDto accFloatCommisionDto = new AccFloatCommisionDto();
        Iterator itAccFloatCommisionList = null;

        String strPayAccNo = "";
        String accNo = "";
        String conditions = "" ;
        double dblItemValue1 = 0D;

        double dblCurrValue = 0D;
        double dblCurrValue1 = 0D;

        double dblSumBalance1 = 0D;
        double dblSumBalance = 0D;

        double[] dblSumItemValue1=null;
        double[] dblSumItemValue=null;

        ArrayList riskComCode = new ArrayList(); //记录保单代码(唯一)
        double balance = 0D;
        double balance1 = 0D;

        int intEndCount = 0;//获得结束时的付款账号
        int intCount = 0;
        int intPayCount = 0;

        boolean find = false;

        accNo = fzAccDto.getAccNo();

        dblSumItemValue1 = new double[fzItemList.size()+1];
        dblSumItemValue = new double[fzItemList.size()+1];

        conditions = "1=1";

        /**
         * 新增付款账信息
         */
        itFzItemList = fzItemList.iterator();
        if(accFloatCommisionList.size()!= 0)
        {
            intEndCount = accFloatCommisionList.size();

            //1：记录客户写入付款账信息到当前对象中
            itAccFloatCommisionList = accFloatCommisionList.iterator();
            while(itAccFloatCommisionList.hasNext())
            {
                intCount++;
                balance = 0D;
                balance1 = 0D;
                Iterator it = fzPayAccListOld.iterator();

                //获得浮动佣金中的保单代码
                accFloatCommisionDto = (AccFloatCommisionDto)itAccFloatCommisionList.next();

                String riskCode1 = "";

                //判断从界面录入的浮动佣金的险种是否是新的险种

                /**
                 * 判断一下付款账信息中是不是录入了相同险种的浮动佣金
                 * 如果相同，不录入相同险种的浮动佣金，否则浮动佣金会重复
                 */
                while(it.hasNext()){
                    FzPayAccDto fzPayAccDtoOld =(FzPayAccDto)it.next();

                    riskCode1 = fzPayAccDtoOld.getRiskCode();
                    if(accFloatCommisionDto.getRiskCode().equals(riskCode1)
                       && fzPayAccDtoOld.getReinsCode().equals(fhReinsDto.getReinsCode())
                       && fzPayAccDtoOld.getBusinessType1().equals(accFloatCommisionDto.getBusinessType1())){

                        find = true;
                        break;
                    }else{
                        find = false;
                    }
                }

                if(!find){
                    if(intCount < 10){
                        strPayAccNo = accNo + accFloatCommisionDto.getRiskCode() + "0" + intCount;
                    }else{
                        strPayAccNo = accNo + accFloatCommisionDto.getRiskCode() + intCount;
                    }

                    FzPayAccDto fzPayAccDto = new FzPayAccDto();
                    fzPayAccDto.setPayAccNo(strPayAccNo);
                    fzPayAccDto.setAccNo(fzAccDto.getAccNo());
                    fzPayAccDto.setOptType(fzAccDto.getOptType());
                    fzPayAccDto.setAccType(fzAccDto.getAccType()); //账单类型
                    fzPayAccDto.setAccKind(fzAccDto.getAccKind());//账单种类
                    fzPayAccDto.setComCode(accFloatCommisionDto.getComcode());
                    fzPayAccDto.setComName(accFloatCommisionDto.getComName());

                    fzPayAccDto.setInsuredName(fzAccDto.getInsuredName());
                    fzPayAccDto.setDamageDate(fzAccDto.getDamageDate());
                    fzPayAccDto.setTreatyNo(fzAccDto.getTreatyNo());
                    fzPayAccDto.setSectionNo(fzAccDto.getSectionNo());
                    fzPayAccDto.setTreatyName(fzAccDto.getTreatyName());
                    fzPayAccDto.setAccPeriod(fzAccDto.getAccPeriod());
                    fzPayAccDto.setRepolicyNo(fzAccDto.getRepolicyNo());
                    fzPayAccDto.setReCertifyNo(fzAccDto.getRecertifyNo());
                    fzPayAccDto.setDrCertifyNo(fzAccDto.getDrcertifyNo());
                    fzPayAccDto.setDangerNo(fzAccDto.getDangerNo());
                    fzPayAccDto.setYourRef(fzAccDto.getYourRef());

                    fzPayAccDto.setFacFlag(fzAccDto.getFacFlag());
                    fzPayAccDto.setReinsType(fzAccDto.getReinsType());
                    fzPayAccDto.setReinsCode(fzAccDto.getReinsCode());
                    fzPayAccDto.setReinsName(fzAccDto.getReinsName());
                    fzPayAccDto.setPayCode(fzAccDto.getPayCode());
                    fzPayAccDto.setPayName(fzAccDto.getPayName());
                    fzPayAccDto.setUwYear(fzAccDto.getUwYear());
                    fzPayAccDto.setClassCode(accFloatCommisionDto.getRiskCode().substring(0,2));
                    fzPayAccDto.setRiskCode(accFloatCommisionDto.getRiskCode());
                    fzPayAccDto.setShareRate(fzAccDto.getShareRate());

                    fzPayAccDto.setCurrency1(fzAccDto.getCurrency1());
                    fzPayAccDto.setExchRate1(fzAccDto.getExchRate1());
                    fzPayAccDto.setCurrency(fzAccDto.getCurrency());

                    fzPayAccDto.setRemarks(fzAccDto.getRemarks());
                    fzPayAccDto.setMemo(fzAccDto.getMemo());
                    fzPayAccDto.setSepeFlag(fzAccDto.getSepeFlag());
                    fzPayAccDto.setSettleType(fzAccDto.getSettleType());
                    fzPayAccDto.setMakeComCode(makeComCode);
                    fzPayAccDto.setAccDate(fzAccDto.getAccDate());
                    fzPayAccDto.setCreaterCode(createrCode);
                    new DateTime();
                    fzPayAccDto.setCreateDate(DateTime.current());

                    fzPayAccDto.setBelongType(fzAccDto.getBelongType());
                    fzPayAccDto.setBusinessFlag(fzAccDto.getBusinessFlag());
                    fzPayAccDto.setBusinessType1(accFloatCommisionDto.getBusinessType1());

                    //备注:不是赔款账，存入Flag串时，第4位为"0"
                     fzPayAccDto.setFlag("0000000000");

                    /**
                     * 把保单代码存入riskComCode中
                     */
                    FzPayAccDto fzPayAccDtoOld = new FzPayAccDto();
                    fzPayAccDtoOld.setRiskCode(accFloatCommisionDto.getRiskCode());
                    riskComCode.add(fzPayAccDtoOld);


                    //2：记录客户写入付款账信息的支付项目信息
                    itFzItemList = fzItemList.iterator();
                    while(itFzItemList.hasNext())
                    {
                       fzItemDto = (FzItemDto)itFzItemList.next();

                       if("22".equals(fzItemDto.getItemCode())){//22为浮动佣金
                           FzPayItemDto fzPayItemDto = new FzPayItemDto();
                           fzPayItemDto.setPayAccNo(strPayAccNo);
                           fzPayItemDto.setItemNo(fzItemDto.getItemNo());
                           fzPayItemDto.setItemCode(fzItemDto.getItemCode());
                           fzPayItemDto.setItemName(fzItemDto.getItemName());
                           fzPayItemDto.setItemRate(fzItemDto.getItemRate());
                           fzPayItemDto.setCurrency1(fzItemDto.getCurrency1());
                           fzPayItemDto.setCurrency(fzItemDto.getCurrency());

                           fzPayItemDto.setItemFlag(fzItemDto.getItemFlag());
                           fzPayItemDto.setBusinesstype1(accFloatCommisionDto.getBusinessType1());

                           fzPayItemDto.setFlag(fzItemDto.getFlag());

                           dblCurrValue1= Double.parseDouble(df.format(accFloatCommisionDto.getFloatCommision() * fhReinsDto.getShareRate()/100.0));
                           fzPayItemDto.setItemValue1(dblCurrValue1);
                           dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;

                           dblCurrValue = Double.parseDouble(df.format(accFloatCommisionDto.getFloatCommision() * fzAccDto.getExchRate1() * fhReinsDto.getShareRate()/100.0));
                           fzPayItemDto.setItemValue(dblCurrValue);
                           dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;

                           //根据科目方向判断结余是收方还是付方
                           balance = iCalPayItemValueAndPosition("R",(prpdAccItemList.getResult()), fzPayItemDto, dblCurrValue, balance);
                           balance1 = iCalPayItemValueAndPosition("R",(prpdAccItemList.getResult()), fzPayItemDto, dblCurrValue1, balance1);

                           fzPayItemList.add(fzPayItemDto);
                       }
                    }
                    fzPayAccDto.setBalance(balance);
                    fzPayAccDto.setBalance1(balance1);

                    fzPayAccList.add(fzPayAccDto);
                }
            }
        }
    }
    
    /**
     * 按合约号、分项号、账期、账单种类查询浮动佣金项目，更新对应付款账的支付项目值，并更新浮动佣金项目标志
     */
    public void checkPayAccToAcc(String treatyno,String sectionNo,String accPeriod,String accKind,DBManager dbManager) throws
        UserException, SQLException, Exception {
      ArrayList fzItemDtoList = null;
      ArrayList fzPayAccDtoList = new ArrayList();
      DBAcc dbAcc = new DBAcc();
      String conditions = " ";
        // 单引号转义，防止拼接的条件被篡改
        conditions += " and ta.treatyno = '"+(treatyno == null ? null : treatyno.replace("'", "''"))+"' ";
        conditions += " and ta.sectionno = '"+(sectionNo == null ? null : sectionNo.replace("'", "''"))+"' ";
        conditions += " and ta.accperiod = '"+(accPeriod == null ? null : accPeriod.replace("'", "''"))+"'";
        conditions += " and ta.acckind = '"+(accKind == null ? null : accKind.replace("'", "''"))+"'";

      DecimalFormat df = new DecimalFormat("0.00");

      fzItemDtoList = (ArrayList) dbAcc.getFloatCommInfo(conditions, dbManager);

      ArrayList payAccNolist = new ArrayList();

        List payAccNolist1 = new ArrayList();
      String accno = "";
      String payAccno = "";
      //改变付款账的支付项目值
      for(int i =0;i<fzItemDtoList.size();i++) {
          FzItemDto difFzItemDto = (FzItemDto)fzItemDtoList.get(i);
          payAccNolist1 = (ArrayList) dbAcc.getPayAccno(difFzItemDto.getAccNo(), difFzItemDto.getItemCode(), dbManager);
          if(payAccNolist1!=null&&payAccNolist1.size()>0){
              payAccno = ((FzPayAccDto)payAccNolist1.get(0)).getPayAccNo();
              dbAcc.changeFloatPayAcc(payAccno,difFzItemDto.getItemCode(), difFzItemDto.getItemValue(), dbManager);
          }
      }

        dbAcc.updateFloatItemFlag(conditions, dbManager);

    }

    /**
     * 按差异支付项目更新对应付款账的支付项目值
     */
    public void changeDifferent(List fzItemDtoList,DBManager dbManager) throws UserException, SQLException, Exception {
      DBAcc dbAcc = new DBAcc();

      ArrayList payAccNolist = new ArrayList();

        List payAccNolist1 = new ArrayList();
      String accno = "";
      String payAccno = "";
      //改变付款账的支付项目值
      for(int i =0;i<fzItemDtoList.size();i++) {
          FzItemDto difFzItemDto = (FzItemDto)fzItemDtoList.get(i);
          payAccNolist1 = (ArrayList) dbAcc.getPayAccno(accno, difFzItemDto.getItemCode(), dbManager);
          if(payAccNolist1!=null&&payAccNolist1.size()>0){
              payAccno = ((FzPayAccDto)payAccNolist1.get(0)).getPayAccNo();
              dbAcc.changePayAcc(payAccno,difFzItemDto.getItemCode(), difFzItemDto.getItemValue1(), dbManager);
          }
      }

    }
}
