package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.bl.action.domain.BLFhItemAction;
import com.sylarix.reins.out.dto.custom.ExistAccDto;
import com.sylarix.reins.out.dto.custom.ValueForReinsDto;
import com.sylarix.reins.out.dto.domain.FhItemDto;
import com.sylarix.reins.out.dto.domain.FhSectionReinsDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.dto.domain.FzReinsAccDto;
import com.sylarix.reins.out.dto.domain.FzReinsItemDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBAcc;
import com.sylarix.reins.utility.bl.action.domain.BLPrpDAccItemAction;
import com.sylarix.reins.utility.dto.domain.PrpDAccItemDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class BLAccAction{

    /**
     * For each value row without an existing bill, builds one FzAccDto and its FzItemDto rows and
     * appends them to fzAccList and fzItemList. Nothing is written to the database here apart from
     * whatever getNo does.
     */
    public void iCrtOTtyRAcc(String treatyNo,String sectionNo,String uwYear,
        String accPeriod,String makeComCode,Collection fhSectionReinsList,
        Collection valueForReinsList,
        Collection fzAccList,Collection fzItemList,DBManager dbManager)
        throws UserException,Exception{
        BLBillAction blBillAction = new BLBillAction();
        Collection existAccList = null;
        String conditions = "1=1";
        PageRecord prpdAccItemList = null;
        Collection fhItemList = null;
        ValueForReinsDto valueForReinsDto = new ValueForReinsDto();
        FhItemDto fhItemDto = new FhItemDto();

        DecimalFormat idecimalFormat = new DecimalFormat("0.00");//保留两位小数


        String accType = "";
        String accNo = "";
        boolean find = false;
        double premium = 0.0;//金额
        double payValue = 0.0;
        double balance = 0.0;
        double itemvalue = 0.0;
        double cashLoss = 0.0;
        int itemNo = 0;
        int count = 0;

        // All account item codes are loaded once ("1=1"). They supply each item's name and
        // debit/credit direction, and an empty table is an error (-11001).
        prpdAccItemList = new BLPrpDAccItemAction()
            .findByConditions(dbManager,conditions,0,0);
         if(prpdAccItemList.getResult().size() == 0){
              throw new UserException(
                  -98, -11001, getClass().getName() + ".iCrtOTtyRAcc(" +
                  treatyNo + "," + sectionNo + ")");
          }

        //单引号转义，防止条件串被注入
        conditions = " treatyNo ='" + String.valueOf(treatyNo).replace("'", "''")
                     + "' and SectionNo = '"
                     + String.valueOf(sectionNo).replace("'", "''") + "' AND subStr(flag,1,1) = '1'";
        // Only FhItem rows whose flag starts with '1' for this treaty and section are used. Having
        // none is an error (-11002).
        fhItemList = new BLFhItemAction().findByConditions(dbManager,
                     conditions);
        if (fhItemList.size() == 0) {
           throw new UserException(-98, -11002,
                                   getClass().getName() + ".iCrtOTtyRAcc("
                                   + treatyNo + "," + sectionNo + ")");
       }

        // Bills already present for this treaty, section and period, used to skip values that are
        // already billed.
        existAccList = new DBAcc().getOTreatyR(treatyNo, sectionNo,accPeriod,"","",dbManager);

        Iterator itvalue = valueForReinsList.iterator();
        while(itvalue.hasNext()){
            //数据准备
            count++;
            itemNo = 1;
          balance = 0.0;
          find = false;
          valueForReinsDto = (ValueForReinsDto)itvalue.next();
          // Amounts are rounded to two decimals by formatting and parsing back, for example
          // 100.456 becomes 100.46.
          premium = Double.parseDouble(idecimalFormat.format(valueForReinsDto.getPremium()));//金额

          payValue = Double.parseDouble(idecimalFormat.format(valueForReinsDto.getPay()));
          cashLoss = Double.parseDouble(idecimalFormat.format(valueForReinsDto.getCashLoss()));
          // BelongType "00" gives type "0" and any other value gives "1". This digit is compared
          // with the fourth character of an existing bill's flag.
          if(valueForReinsDto.getBelongType().equals("00")){
              accType = "0";
          }else{
              accType = "1";
          }
          if(existAccList.size() != 0){
                  Iterator itexistacc = existAccList.iterator();
                  while(itexistacc.hasNext()){
                  ExistAccDto existAccDto = new ExistAccDto();
                      existAccDto = (ExistAccDto)itexistacc.next();
                      // A value is matched to an existing bill by reinsurer code, that flag
                      // character and currency. The first match stops the search, and no new bill
                      // is built for this value.
                      if((valueForReinsDto.getReinsCode().equals(existAccDto.getReinsCode()))
                          &&(accType.equals(existAccDto.getFlag().substring(3,4)))
                          &&(valueForReinsDto.getCurrency().equals(existAccDto.getCurrency()))){
                          find = true;
                          break;
                      }
                  }
              }
          if(find == false){
          FzAccDto fzAccDto = new FzAccDto();
          // A new bill number is drawn for every new bill. uwYear must be numeric or parseInt
          // throws NumberFormatException.
          accNo = blBillAction.getNo(dbManager,"O",makeComCode,
                      Integer.parseInt(uwYear),"T","R","00","");
          fzAccDto.setAccNo(accNo);//账单号
          FzItemDto fzItemDto = new FzItemDto();
          fzItemDto.setAccNo(fzAccDto.getAccNo());
          fzItemDto.setItemNo(itemNo);
          fzItemDto.setItemCode("01");//摊保费
          fzItemDto.setItemValue1(premium);
          fzItemDto.setCurrency(valueForReinsDto.getCurrency());//原币币别
          fzItemDto.setCurrency1(valueForReinsDto.getCurrency());//结算币别

          // The running balance is threaded through every item of this bill in order and ends up
          // as Balance1 of the bill header.
          balance = iCalItemValueAndPosition("R",prpdAccItemList.getResult(),
                                 fzItemDto,premium,balance);//计算账单项方法
          fzItemList.add(fzItemDto);

          Iterator itItem = fhItemList.iterator();
          while(itItem.hasNext()){
              fzItemDto = new FzItemDto();
              fhItemDto = (FhItemDto)itItem.next();
              if(fhItemDto.getBelongType().equals(valueForReinsDto.getBelongType())){
                  // Item amount is its rate as a percentage of the premium, rounded to two
                  // decimals. For example, rate 25 on premium 1000.00 gives 250.00.
                  itemvalue = Double.parseDouble(idecimalFormat.format((fhItemDto.getItemRate()*premium)/100));
                  // Item numbers restart at 1 for each bill. With two matching FhItems the bill
                  // gets 1 premium (01), 2 and 3 the FhItems, 4 code 11 and 5 code 12.
                  itemNo++;
                  fzItemDto.setAccNo(fzAccDto.getAccNo());
                  fzItemDto.setItemNo(itemNo);
                  fzItemDto.setItemCode(fhItemDto.getItemNo());
                  fzItemDto.setItemRate(fhItemDto.getItemRate());
                  fzItemDto.setCurrency(valueForReinsDto.getCurrency());//原币币别
                  fzItemDto.setCurrency1(valueForReinsDto.getCurrency());//结算币别
                  fzItemDto.setItemValue1(itemvalue);
                  balance = iCalItemValueAndPosition("R",prpdAccItemList.getResult(),
                                   fzItemDto,premium,balance);//计算账单项方法
                  fzItemList.add(fzItemDto);
              }
          }
          fzItemDto = new FzItemDto();
                itemNo++;
              fzItemDto.setAccNo(fzAccDto.getAccNo());
              fzItemDto.setItemNo(itemNo);
              fzItemDto.setItemCode("11");//摊赔款
              fzItemDto.setItemValue1(payValue);
              fzItemDto.setCurrency(valueForReinsDto.getCurrency());//原币币别
              fzItemDto.setCurrency1(valueForReinsDto.getCurrency());//结算币别
              balance = iCalItemValueAndPosition("R",prpdAccItemList.getResult(),
                               fzItemDto,payValue,balance);//计算账单项方法
              fzItemList.add(fzItemDto);

              fzItemDto = new FzItemDto();
                      itemNo++;
                      fzItemDto.setAccNo(fzAccDto.getAccNo());
                      fzItemDto.setItemNo(itemNo);
                      fzItemDto.setItemCode("12");//现金赔款
                      fzItemDto.setItemValue1(cashLoss);
                      fzItemDto.setCurrency(valueForReinsDto.getCurrency());//原币币别
                      fzItemDto.setCurrency1(valueForReinsDto.getCurrency());//结算币别
                      balance = iCalItemValueAndPosition("R",prpdAccItemList.getResult(),
                                       fzItemDto,cashLoss,balance);//计算账单项方法
                      fzItemList.add(fzItemDto);

          //按再保人填写账单主信息
          Iterator itreins = fhSectionReinsList.iterator();
                      while(itreins.hasNext()){
                            FhSectionReinsDto fhSectionReinsDto = new FhSectionReinsDto();
                            fhSectionReinsDto = (FhSectionReinsDto)itreins.next();
                            // Only the first section reinsurer with the same code fills the
                            // header, and only then is the bill added to fzAccList.
                            if(fhSectionReinsDto.getReinsCode().equals(valueForReinsDto.getReinsCode())){
                                fzAccDto.setReinsCode(fhSectionReinsDto.getReinsCode());
                                fzAccDto.setReinsName(fhSectionReinsDto.getReinsName());
                                fzAccDto.setPayCode(fhSectionReinsDto.getReinsCode());
                                fzAccDto.setPayName(fhSectionReinsDto.getReinsName());
                                fzAccDto.setShareRate(fhSectionReinsDto.getShareRate());
                                fzAccDto.setSectionNo(sectionNo);
                                fzAccDto.setOsLoss(valueForReinsDto.getOsLoss());
                                fzAccDto.setBalance1(balance);
                                // Original and settlement currency are the same here, so Balance
                                // equals Balance1.
                                fzAccDto.setBalance(fzAccDto.getBalance1());//原币等于结算币
                                fzAccDto.setCurrency(valueForReinsDto.getCurrency());
                                fzAccDto.setCurrency1(valueForReinsDto.getCurrency());
                                fzAccDto.setMakeComCode(makeComCode);
                                fzAccDto.setBelongType(valueForReinsDto.getBelongType());
                                fzAccDto.setFlag("0000000000");
                                fzAccDto.setReinsType("0");
                                // The seventh flag character is '1' for any belongType other than
                                // "00".
                                if(valueForReinsDto.getBelongType().equals("00")){
                                    fzAccDto.setFlag("0000000000");
                                }else{
                                    fzAccDto.setFlag("0000001000");
                                }
                                fzAccList.add(fzAccDto);
                                break;
                            }

                      }

          }
  }
    }



    public Collection getValueForCrtRAcc(String treatyNo,String sectionNo,String accPeriod,
        String accType,DBManager dbManager)
            throws UserException,Exception{
                return new DBAcc().getValueForCrtRAcc(treatyNo,sectionNo,accPeriod,accType,dbManager);
    }


    //方法名：计算账单及方向
    //参数：accType 账单类型，R为再保
    public double calItemValueAndPosition(String accType,Collection codeList,FzItemDto fzItemDto,
        double premium,double  currenctBalance)
        throws SQLException,Exception{
        // Finds the row for the item's code and takes its English name for type "R", or its
        // Chinese name otherwise. ItemFlag comes from ItemPlace. Returns the balance plus the
        // value for a credit item, minus it otherwise, for example 100 and a debit item of 30
        // gives 70.
        PrpDAccItemDto prpDAccItemDto = null;

        Iterator itcode = codeList.iterator();
        double balance = 0.0;
         while(itcode.hasNext()){
             prpDAccItemDto = (PrpDAccItemDto)itcode.next();
             if(prpDAccItemDto.getAccItemCode().equals(fzItemDto.getItemCode())){
                 break;
             }
         }

        if(accType.equals("R")){
             fzItemDto.setItemName(prpDAccItemDto.getPositiveEName());
         }else{
            fzItemDto.setItemName(prpDAccItemDto.getPositiveCName());
        }
        //根据账项代码取出账项类型，属于借方项目还是贷方项目，将其保存到账项的ItemFlag中
        fzItemDto.setItemFlag(prpDAccItemDto.getItemPlace());

        //根据账单项方向及账单项合计算帐户余额
        if(fzItemDto.getItemFlag().equals("C")){//贷方
            // Any flag other than "C" is treated as debit.
            balance = currenctBalance + fzItemDto.getItemValue1();
        }else{//借方
            balance = currenctBalance - fzItemDto.getItemValue1();
        }
        return balance;
    }

    /**
     * 对账单明细，账户
     * 取出数据，对账单明细分币别、账单项合计，计算对内比对外是否平衡；
     * 对账户分币别合计余额及未决赔款，计算是否平衡
     * @param conditions：必要的查询条件（如再保合同号，分保合同号）
     * @param dbManager
     * @return String型 message：不平的串，空串为平了
     * @throws UserException
     * @throws Exception
     */
     public String checkAcc(String conditions,String treatyno,String sectionNo,String accPeriod,DBManager dbManager)
         throws UserException,  SQLException,Exception{

         //变量声明
         String itemCode = "";
         // Compares item totals and account totals per settlement currency after sign
         // normalisation. Differences go into the message, and small item differences may be
         // adjusted in the database.
         String currency1 = "";
         String positiveCName = "";
         String accKind = "";
         String message = "";

         double itemValue1 = 0.0;//item原币赔款
         double balance1 = 0.0;//结算摊赔款
         double oSLoss = 0.0;

         Collection fzAccDtoList = null;
         Collection fzItemDtoList = null;
         Collection tempItemDtoList = null;
         Collection tempAccDtoList = null;
         Collection prpDAccItemDtoList = null;

         FzAccDto fzAccDto = null;
         FzAccDto tempAccDto = null;
         FzItemDto fzItemDto = null;
         FzItemDto tempItemDto = null;

         Iterator iterator = null;
         Iterator itTemp = null;

		 List itemValueList=new ArrayList();//帐单项不平时，存放调整帐单项数据

		 DecimalFormat idecimalFormat = new DecimalFormat("0.00");//保留两位小数




         //对账单的明细
         fzItemDtoList = new DBAcc().getItemInfo(conditions,dbManager);
         //获取账单类别
         accKind = new DBAcc().getAccKind(conditions,dbManager);
         // An empty bill kind returns the failure message at once. Kind "C" skips the item check
         // and only accounts are compared.
         if (accKind.equals("")) {
             return "获取帐单项目信息失败";
         } else if (!accKind.equals("C")) {
             if (fzItemDtoList != null) { //过滤方向
                 iterator = fzItemDtoList.iterator();
                 while (iterator.hasNext()) {
                     fzItemDto = (FzItemDto) iterator.next();
                     // Sign normalisation: reinsurance bills (first AccType char '1') are negated,
                     // and debit items are negated again. An outward credit of 100 and a
                     // reinsurance credit of 100 become +100 and -100, so each item and currency
                     // total should sum to 0.
                     if (fzItemDto.getAccType().substring(0, 1).equals("1")) { //再保账单，金额反向
                         fzItemDto.setItemValue1( -1 * fzItemDto.getItemValue1());
                     }
                     if (fzItemDto.getItemFlag().equals("D")) { //对RI金额反向
                         fzItemDto.setItemValue1( -1 * fzItemDto.getItemValue1());
                     }
                 }
             }

             iterator = fzItemDtoList.iterator();
             while(iterator.hasNext()){
                 fzItemDto = (FzItemDto)iterator.next();
		     }

             //对账单进行对内比对外的核对
             tempItemDtoList = new ArrayList();
             if (fzItemDtoList != null) {
                 iterator = fzItemDtoList.iterator();
                 while (iterator.hasNext()) {
                     fzItemDto = (FzItemDto) iterator.next();
                     itemCode = fzItemDto.getItemCode();
                     currency1 = fzItemDto.getCurrency1();
                     itemValue1 = fzItemDto.getItemValue1();
                     // Zero items are not summed.
                     if (itemValue1 != 0) {
                         //保存合计
                         boolean find = false;
                         itTemp = tempItemDtoList.iterator();
                         while (itTemp.hasNext()) {
                             tempItemDto = (FzItemDto) itTemp.next();
                             if (tempItemDto.getCurrency1().equals(currency1) &&
                                 tempItemDto.getItemCode().equals(itemCode)) {
                                 find = true;
                                  // The sum is rounded to two decimals after each addition, so
                                  // small double residues do not leave a nonzero total.
                                  tempItemDto.setItemValue1(Double.parseDouble(idecimalFormat.format(itemValue1 + tempItemDto.getItemValue1())));//保留两位小数
                                 break;
                             }
                         }
                         if (!find) {
                             tempItemDto = new FzItemDto();
                             tempItemDto.setItemCode(itemCode);
                             tempItemDto.setCurrency1(currency1);
                             tempItemDto.setItemValue1(itemValue1);
                             tempItemDtoList.add(tempItemDto);
                         }
                     }
                 }
             }


             itTemp = tempItemDtoList.iterator();
             while (itTemp.hasNext()) {
                 fzItemDto = (FzItemDto) itTemp.next();
             }

             if (tempItemDtoList != null) {
                 itTemp = tempItemDtoList.iterator();
                 while (itTemp.hasNext()) {
                     tempItemDto = (FzItemDto) itTemp.next();
                     //对内比对外有差异，取出来以提供给错误信息
                     if (tempItemDto.getItemValue1() != 0) {
						 // The code is escaped before being placed in the condition. The name is
						 // only used in the message.
						 prpDAccItemDtoList =new BLPrpDAccItemAction().findByConditions(dbManager, " AccItemCode = '"+String.valueOf(tempItemDto.getItemCode()).replace("'", "''")+"'");
						 if(prpDAccItemDtoList!=null&&prpDAccItemDtoList.iterator().hasNext()){
							 positiveCName=((PrpDAccItemDto)prpDAccItemDtoList.iterator().next()).getPositiveCName();
						 }


                         message = message + "帐单项" +  positiveCName +  "对内比对外差"+ tempItemDto.getCurrency1() +
                                   tempItemDto.getItemValue1() + " " + "\n";
					     // Every nonzero item and currency total is kept for the 0.5 test and
					     // possible adjustment.
					     itemValueList.add(tempItemDto);
                     }
                 }
             }
         }



         //对账户进行核对
         fzAccDtoList = new DBAcc().getAccInfo(conditions,dbManager);
         if (fzAccDtoList != null) { //过滤方向
             iterator = fzAccDtoList.iterator();
             while (iterator.hasNext()) {
                 fzAccDto = (FzAccDto) iterator.next();
                 // Accounts of reinsurance bills have both balance and outstanding loss negated.
                 // Unlike items, there is no further debit flip here.
                 if (fzAccDto.getAccType().substring(0, 1).equals("1")) { //再保账单，金额反向
                     fzAccDto.setBalance1(fzAccDto.getBalance1() * -1);
                     fzAccDto.setOsLoss(fzAccDto.getOsLoss() * -1);
                 }
             }
         }

         //对帐户进行对内比对外的核对
         tempAccDtoList = new ArrayList();
         if (fzAccDtoList != null) {
             iterator = fzAccDtoList.iterator();
             while (iterator.hasNext()) {
                 fzAccDto = (FzAccDto) iterator.next();
                 balance1 = fzAccDto.getBalance1();
                 oSLoss = fzAccDto.getOsLoss();
                 currency1 = fzAccDto.getCurrency1();
                 // Accounts with both balance and outstanding loss at zero are skipped.
                 if (balance1 == 0&&oSLoss==0) {
                     continue;
                 }
                 //保存合计
                 boolean find = false;
                 itTemp = tempAccDtoList.iterator();
                 while (itTemp.hasNext()) {
                     tempAccDto = (FzAccDto) itTemp.next();
                     // Account totals are grouped by settlement currency only.
                     if (tempAccDto.getCurrency1().equals(currency1)) {
                          tempAccDto.setBalance1(Double.parseDouble(idecimalFormat.format(tempAccDto.getBalance1() + balance1)));
                          tempAccDto.setOsLoss(Double.parseDouble(idecimalFormat.format(tempAccDto.getOsLoss() + oSLoss)));
                         find = true;
                         break;
                     }
                 }
                 if (!find) {

                     tempAccDto = new FzAccDto();
                     tempAccDto.setCurrency1(currency1);
                     tempAccDto.setBalance1(balance1);
                      tempAccDto.setOsLoss(oSLoss);
                     tempAccDtoList.add(tempAccDto);
                 }
             }
         }
         if (tempAccDtoList != null) {
             itTemp = tempAccDtoList.iterator();
             while (itTemp.hasNext()) {
                 tempAccDto = (FzAccDto) itTemp.next();
                 if (tempAccDto.getBalance1() != 0) {
                     message = message + "帐单余额相差" + tempAccDto.getCurrency1() +
                               tempAccDto.getBalance1() +"\n";
                 }
                 if (tempAccDto.getOsLoss() != 0) {
                     message = message + "未决赔款相差" + tempAccDto.getCurrency1() +
                               tempAccDto.getOsLoss() +"\n";
                 }
             }
         }

		 //判断相差值绝对值是否大于0.5
         double itemvalue=0.0;
         boolean itemValueSurpassFlag=false;//是否超过0.5标志

         // Only item differences decide the outcome. When no item difference exceeds 0.5, the
         // method returns an empty string, even if account balance or outstanding-loss lines were
         // added to the message.
         for(int i=0;i<itemValueList.size();i++){
			 itemvalue=((FzItemDto)itemValueList.get(i)).getItemValue1();
			 // The test is strictly greater than 0.5. A difference of -0.5 is adjusted, while 0.51
			 // makes the method return the message unchanged.
			 if(Math.abs(itemvalue)>0.5){
				 itemValueSurpassFlag=true;
				 break;
			 }
		 }
		 //若超过0.5，直接返回message
         if(itemValueSurpassFlag){
			 return message;
         }
             //未超过0.5，调整差异
         else{
			 if(!itemValueSurpassFlag&&itemValueList.size()>0){
				 // Item differences of at most 0.5 are written back to the bills by
				 // changeDifferent before the empty message is returned.
				 changeDifferent(treatyno,sectionNo,accPeriod,itemValueList,dbManager);
                 message="";
			 }else
					 message="";
		 }

         return message;
     }
	 //调整帐单不平差异
     public void changeDifferent(String treatyno,String sectionNo,String accPeriod,List itemValueList,DBManager dbManager) throws UserException,  SQLException,Exception {
		 // For each item difference, adjusts the first bill returned by getTRAccno: its item
		 // amount, its plan record and then its first payment record, each by the difference.
		 DBAcc dbAcc= new DBAcc();
		 List accNolist = new ArrayList();
		 List payAccNolist = new ArrayList();

		 FzItemDto difFzItemDto=null;

		 String accno="";
		 String payAccno="";

		 for(int i=0;i<itemValueList.size();i++){
			 difFzItemDto=(FzItemDto)itemValueList.get(i);
			 //获取符合条件的账单号
			 accNolist = (ArrayList) dbAcc.getTRAccno(treatyno,sectionNo,accPeriod,difFzItemDto.getItemCode(),dbManager);
			 if (accNolist != null && accNolist.size() > 0) {
				accno = ((FzAccDto) accNolist.get(0)).getAccNo();
				//调整帐单明细的金额，核对轨迹的金额  参数：单号，账单项code，相差值，连接对象
				dbAcc.changeFzAcc(accno,difFzItemDto.getItemCode(),difFzItemDto.getItemValue1(),dbManager);
				dbAcc.changeFzPlanmain(accno,difFzItemDto.getItemCode(),
									   difFzItemDto.getItemValue1(),dbManager);
			 }
			 payAccNolist = (ArrayList) dbAcc.getPayAccno(accno,difFzItemDto.getItemCode(),dbManager);
			 if(payAccNolist != null && payAccNolist.size() != 0){
				 payAccno = ((FzPayAccDto)payAccNolist.get(0)).getPayAccNo();
				 //更新支付表
				 dbAcc.changePayAcc(payAccno,difFzItemDto.getItemCode(),difFzItemDto.getItemValue1(),dbManager);
			 }
		 }
	 }


	 //调整帐单不平差异
     public void changeDifferentReins(String treatyno,String sectionNo,String accPeriod,List itemValueList,DBManager dbManager) throws UserException,  SQLException,Exception {
		 // For each reinsurance-level difference, adjusts only the first row matched on item,
		 // reinsurer codes, risk code, business type and flag. Item "01" goes through
		 // changeReinsAcc1 and all others through changeReinsAcc.
		 DBAcc dbAcc= new DBAcc();
		 List reinsAccNolist = new ArrayList();
		 List payAccNolist = new ArrayList();

		 FzReinsItemDto difFzItemDto=null;

		 String accno="";
		 String payAccno="";
		 String reinsAccno="";

		 for(int i=0;i<itemValueList.size();i++){
			 difFzItemDto=(FzReinsItemDto)itemValueList.get(i);
			 //获取符合条件的账单号
			 reinsAccNolist = (ArrayList) dbAcc.getTRReinsAccno(
				 treatyno,sectionNo,accPeriod,difFzItemDto.getItemCode(),difFzItemDto.getReinsCode(),difFzItemDto.getFReinsCode(),difFzItemDto.getRiskCode(),difFzItemDto.getBusinessType1(),difFzItemDto.getFlag(),dbManager);
			if (reinsAccNolist != null && reinsAccNolist.size() > 0) {
				reinsAccno=((FzReinsAccDto)reinsAccNolist.get(0)).getReinsAccNo();
				payAccno=((FzReinsAccDto)reinsAccNolist.get(0)).getPayAccNo();
				accno=((FzReinsAccDto)reinsAccNolist.get(0)).getAccNo();
				//调整帐单明细的金额
				if("01".equals(difFzItemDto.getItemCode())){
					dbAcc.changeReinsAcc1(reinsAccno,payAccno,accno,difFzItemDto.getItemCode(),difFzItemDto.getItemValue1(),difFzItemDto.getFlag(),dbManager);
				}else{
					dbAcc.changeReinsAcc(reinsAccno,payAccno,accno,difFzItemDto.getItemCode(),difFzItemDto.getItemValue1(),difFzItemDto.getFlag(),dbManager);
				}
			}
		 }
	 }


}
