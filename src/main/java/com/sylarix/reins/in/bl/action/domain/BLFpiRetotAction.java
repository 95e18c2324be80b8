/*
 * Reconciles per-currency reinsurance totals between an endorsement list of FpiRetotDto rows and a
 * policy list of FciRetotDto rows, matching rows only by SCurrency, and inherits single-row
 * database calls from BLFpiRetotActionBase. setFlag marks endorsement rows U or I.
 * reendorToRepolicy reads those marks, so they must be set first, and it also emits D rows for
 * policy currencies the endorsement lacks. repolicyToReendor goes the other way: it applies the
 * marks back to the policy list, then recomputes the marks and change amounts. Both conversions
 * rewrite the caller's two collections in place with clear and add, so the collections passed in
 * must support both.
 */
package com.sylarix.reins.in.bl.action.domain;

import com.sylarix.reins.in.dto.domain.FciRetotDto;
import com.sylarix.reins.in.dto.domain.FpiRetotDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLFpiRetotAction extends BLFpiRetotActionBase {

    // Get class name for logger
    private static Logger logger = Logger.getLogger(BLFpiRetotAction.class);

    public BLFpiRetotAction() {
        super();
    }

    public void convertDto(DBManager dbManager, FpiRetotDto fpiRetotDto,
                           String mode) throws Exception {

    }

    /**
     * 比较两个币别分保总量信息
     * flag的标记：
     * U－修改      I－新增
     * 在UI画面的标记是根据本方法的生成来标记，如果一个保单相同币别对应两条记录则认为是修改；如果存在一条保单而原保单中所有币别及总量相同的即取消对该币别的操作。
     * @param fpiRetotDtoList 批改后的总量信息
     * @param fciRetotDtoList 原保单分保总量信息
     * @throws Exception
     */
    public void setFlag(java.util.Collection fpiRetotDtoList,java.util.Collection fciRetotDtoList) throws Exception{

        boolean findFlag = false;

        Iterator itfpiretot = fpiRetotDtoList.iterator();
        while(itfpiretot.hasNext()){
            // Reset for every endorsement row, so a currency match found for an earlier row does
            // not carry over.
            findFlag = false;
            FpiRetotDto fpiRetotDto = (FpiRetotDto)itfpiretot.next();
            Iterator itfciretot = fciRetotDtoList.iterator();
            while(itfciretot.hasNext()){

                FciRetotDto fciRetotDto = (FciRetotDto)itfciretot.next();
                // 币别相同的情况下
                if(fciRetotDto.getSCurrency().equals(fpiRetotDto.getSCurrency())){
                    findFlag = true;
                    // Only Amount and Premium are compared, not the Ex fields. A match with equal
                    // totals leaves the row's flag as it was. When several policy rows share the
                    // currency, any one that differs sets U.
                    if(fciRetotDto.getAmount() != fpiRetotDto.getAmount() 
                       || fciRetotDto.getPremium() != fpiRetotDto.getPremium()){
                        fpiRetotDto.setFlag("U");
                       }  
                }
            }
            // No policy row has this currency, so it is new; for example, a currency present only
            // in the endorsement list is marked I.
            if(!findFlag){
                fpiRetotDto.setFlag("I");
            }
        }
    }


    /**
     * 批改转投保
     * 转投保的动作就是把批改分保单的数据与原投保单数据进行比较,并按照比较规则进行数据覆盖。
     * 如果币别相同，采用批改单数据覆盖原投保单数据；如果批改分保单出现新增币别，在投保单下直接新增；如果批改分保单记录比投保单中的币别少，则保留重复部分，在投保单单下新增直接删除原投保单记录。
     * @param fpiRetotDtoList 批改后的总量信息
     * @param fciRetotDtoList 原保单分保总量信息
     * @throws Exception
     */
    public void reendorToRepolicy(java.util.Collection fpiRetotDtoList,java.util.Collection fciRetotDtoList) throws Exception{
        
        // Holds copies of the rows that will form the new endorsement list; it is needed because
        // both input lists are cleared before the rebuild.
        Collection tmpDtoList = new ArrayList();
        Iterator itfciretot = null;
        FpiRetotDto fpiRetotDto = null;
        FpiRetotDto tmpDto = null;
        FciRetotDto fciRetotDto = null;
        boolean findFlag = false;
        
        // 批改分保单与投保单中币别相同，或者批改分保单中币别为新增
        Iterator itfpiretot = fpiRetotDtoList.iterator();
        while(itfpiretot.hasNext()){

            fpiRetotDto = (FpiRetotDto)itfpiretot.next();
            if(fpiRetotDto.getFlag().equals("U")){
                itfciretot = fciRetotDtoList.iterator();
                while(itfciretot.hasNext()){
    
                    fciRetotDto = (FciRetotDto)itfciretot.next();
                    // 币别相同的情况下
                    if(fciRetotDto.getSCurrency().equals(fpiRetotDto.getSCurrency())){
                        // One staged row is made per policy row of the same currency. Endorsement
                        // numbers and change amounts come from the endorsement row, while policy
                        // numbers and totals come from the policy row, so Amount keeps the
                        // pre-endorsement figure.
                        tmpDto = new FpiRetotDto();
                        tmpDto.setReendorNo(fpiRetotDto.getReendorNo());
                        tmpDto.setRepolicyNo(fciRetotDto.getRepolicyNo());
                        tmpDto.setYourEndorNo(fpiRetotDto.getYourEndorNo());
                        tmpDto.setYourPolicyNo(fciRetotDto.getYourPolicyNo());
    
                        tmpDto.setRiskCode(fciRetotDto.getRiskCode());
                        tmpDto.setSCurrency(fciRetotDto.getSCurrency());
    
                        tmpDto.setAmount(fciRetotDto.getAmount());
                        tmpDto.setPremium(fciRetotDto.getPremium());
    
                        tmpDto.setExchRate(fciRetotDto.getExchRate());
                        tmpDto.setTCurrency(fciRetotDto.getTCurrency());
    
                        tmpDto.setAmountEx(fciRetotDto.getAmountEx());
                        tmpDto.setPremiumEx(fciRetotDto.getPremiumEx());
    
                        tmpDto.setAmountChg(fpiRetotDto.getAmountChg());
                        tmpDto.setPremiumChg(fpiRetotDto.getPremiumChg());
    
                        tmpDto.setAmountExChg(fpiRetotDto.getAmountExChg());
                        tmpDto.setPremiumExChg(fpiRetotDto.getPremiumExChg());
                        tmpDto.setFlag(fpiRetotDto.getFlag());
    
                        tmpDtoList.add(tmpDto);
                     }
                }
            }
 
            // For a new currency, the staged row is a straight copy of the endorsement row.
            if(fpiRetotDto.getFlag().equals("I")){

                // 币别不相同的情况下
                tmpDto = new FpiRetotDto();
                tmpDto.setReendorNo(fpiRetotDto.getReendorNo());
                tmpDto.setRepolicyNo(fpiRetotDto.getRepolicyNo());
                tmpDto.setYourEndorNo(fpiRetotDto.getYourEndorNo());
                tmpDto.setYourPolicyNo(fpiRetotDto.getYourPolicyNo());

                tmpDto.setRiskCode(fpiRetotDto.getRiskCode());
                tmpDto.setSCurrency(fpiRetotDto.getSCurrency());

                tmpDto.setAmount(fpiRetotDto.getAmount());
                tmpDto.setPremium(fpiRetotDto.getPremium());

                tmpDto.setExchRate(fpiRetotDto.getExchRate());
                tmpDto.setTCurrency(fpiRetotDto.getTCurrency());

                tmpDto.setAmountEx(fpiRetotDto.getAmountEx());
                tmpDto.setPremiumEx(fpiRetotDto.getPremiumEx());

                tmpDto.setAmountChg(fpiRetotDto.getAmountChg());
                tmpDto.setPremiumChg(fpiRetotDto.getPremiumChg());

                tmpDto.setAmountExChg(fpiRetotDto.getAmountExChg());
                tmpDto.setPremiumExChg(fpiRetotDto.getPremiumExChg());

                tmpDto.setFlag(fpiRetotDto.getFlag());
                
                System.out.println("增加交换增加交换增加交换");

                tmpDtoList.add(tmpDto);
                          
             }
        }

        // 对于原保单币别大于批改保单分保币别的情况，需要把比批改分保单少的币别在进入下一操作前就要做一个删除处理
        itfciretot = fciRetotDtoList.iterator();
        // This must run before the clears below because it scans both lists as given. Each policy
        // currency that has no endorsement row of the same currency becomes a D row.
        while(itfciretot.hasNext()){
           findFlag = false;
           fciRetotDto = (FciRetotDto)itfciretot.next();
           itfpiretot = fpiRetotDtoList.iterator();
           while(itfpiretot.hasNext()){
                fpiRetotDto = (FpiRetotDto)itfpiretot.next();
                if(fpiRetotDto.getSCurrency().equals(fciRetotDto.getSCurrency())){
                    findFlag = true;
                    break;
                }
           }

           if(!findFlag){
               tmpDto = new FpiRetotDto();
               // The endorsement numbers come from fpiRetotDto as the scan left it, which is the
               // last endorsement row, so all rows are expected to share one ReendorNo. An empty
               // endorsement list leaves fpiRetotDto null and the endorsement numbers unset.
               tmpDto.setReendorNo(fpiRetotDto == null ? null : fpiRetotDto.getReendorNo());
               tmpDto.setRepolicyNo(fciRetotDto.getRepolicyNo());

               tmpDto.setYourEndorNo(fpiRetotDto == null ? null : fpiRetotDto.getYourEndorNo());
               tmpDto.setYourPolicyNo(fciRetotDto.getYourPolicyNo());

               tmpDto.setRiskCode(fciRetotDto.getRiskCode());
               tmpDto.setSCurrency(fciRetotDto.getSCurrency());

               tmpDto.setAmount(fciRetotDto.getAmount());
               tmpDto.setPremium(fciRetotDto.getPremium());

               tmpDto.setExchRate(fciRetotDto.getExchRate());
               tmpDto.setTCurrency(fciRetotDto.getTCurrency());

               tmpDto.setAmountEx(fciRetotDto.getAmountEx());
               tmpDto.setPremiumEx(fciRetotDto.getPremiumEx());

               // The change amounts negate the original totals so the deletion removes the whole
               // figure; for example, Amount 1000 and AmountEx 800 give AmountChg -1000 and
               // AmountExChg -800.
               tmpDto.setAmountChg(fciRetotDto.getAmount() * -1);
               tmpDto.setPremiumChg(fciRetotDto.getPremium() * -1);

               tmpDto.setAmountExChg(fciRetotDto.getAmountEx() * -1);
               tmpDto.setPremiumExChg(fciRetotDto.getPremiumEx() * -1);
               tmpDto.setFlag("D");
               System.out.println("删除处理");
               tmpDtoList.add(tmpDto);

           }
        }
        // 将所有原保单分保单币别全部删除处理后，重新插入批改分保单的币别信息
        fciRetotDtoList.clear();
        // 批改分保单的币别直接加入保单分保列表中
        itfpiretot = fpiRetotDtoList.iterator();
        // The policy list is rebuilt from the endorsement rows, one policy row per endorsement row
        // carrying the endorsement's totals. Endorsement numbers and change fields are not carried
        // over.
        while(itfpiretot.hasNext()){

            fpiRetotDto = (FpiRetotDto)itfpiretot.next();
            fciRetotDto = new FciRetotDto();
            fciRetotDto.setRepolicyNo(fpiRetotDto.getRepolicyNo());
            fciRetotDto.setYourPolicyNo(fpiRetotDto.getYourPolicyNo());
            fciRetotDto.setRiskCode(fpiRetotDto.getRiskCode());
            fciRetotDto.setSCurrency(fpiRetotDto.getSCurrency());

            fciRetotDto.setAmount(fpiRetotDto.getAmount());
            fciRetotDto.setPremium(fpiRetotDto.getPremium());

            fciRetotDto.setExchRate(fpiRetotDto.getExchRate());
            fciRetotDto.setTCurrency(fpiRetotDto.getTCurrency());

            fciRetotDto.setAmountEx(fpiRetotDto.getAmountEx());
            fciRetotDto.setPremiumEx(fpiRetotDto.getPremiumEx());

            fciRetotDtoList.add(fciRetotDto);
        }

        
        // Cleared only after every row the rebuild needs has been copied into the staging list.
        fpiRetotDtoList.clear();
        // 用中转区中带操作标记的数据重建批改分保单列表
        Iterator ittmp = tmpDtoList.iterator();
        while(ittmp.hasNext()){

            tmpDto = (FpiRetotDto)ittmp.next();

            fpiRetotDto = new FpiRetotDto();
            fpiRetotDto.setReendorNo(tmpDto.getReendorNo());
            fpiRetotDto.setRepolicyNo(tmpDto.getRepolicyNo());
            fpiRetotDto.setYourEndorNo(tmpDto.getYourEndorNo());
            fpiRetotDto.setYourPolicyNo(tmpDto.getYourPolicyNo());

            fpiRetotDto.setRiskCode(tmpDto.getRiskCode());
            fpiRetotDto.setSCurrency(tmpDto.getSCurrency());

            fpiRetotDto.setAmount(tmpDto.getAmount());
            fpiRetotDto.setPremium(tmpDto.getPremium());

            fpiRetotDto.setExchRate(tmpDto.getExchRate());
            fpiRetotDto.setTCurrency(tmpDto.getTCurrency());

            fpiRetotDto.setAmountEx(tmpDto.getAmountEx());
            fpiRetotDto.setPremiumEx(tmpDto.getPremiumEx());

            fpiRetotDto.setAmountChg(tmpDto.getAmountChg());
            fpiRetotDto.setPremiumChg(tmpDto.getPremiumChg());

            fpiRetotDto.setAmountExChg(tmpDto.getAmountExChg());
            fpiRetotDto.setPremiumExChg(tmpDto.getPremiumExChg());
            fpiRetotDto.setFlag(tmpDto.getFlag());
            fpiRetotDtoList.add(fpiRetotDto);

        }
    }

    /**
     * 投保转批改
     * 投保转批改的动作就是把投保数据与原批改分保单数据进行比较，并按照比较规则进行数据覆盖。
     * 如果币别相同，采用投保数据（根据原投保数据的币别飞覆盖）；如果投保单币别新增，直接在批改单下新增；如果投保单出现币别删除，在批改单下相同币别直接删除。
     * @param fpiRetotDtoList 批改后的总量信息
     * @param fciRetotDtoList 原保单分保总量信息
     * @param reendorNo 批单号
     * @param yourEndorNo 我公司分出批单号
     * @return void
     * @throws Exception
     */
    public void repolicyToReendor(java.util.Collection fpiRetotDtoList,java.util.Collection fciRetotDtoList,
                                  String reendorNo,String yourEndorNo) throws Exception{

        Iterator itfciretot = null;
        Iterator itfpiretot = null;
        FciRetotDto fciRetotDto = null;
        FpiRetotDto fpiRetotDto = null;
        FpiRetotDto tmpDto = null;
        boolean findFlag = false;
        
 
        Collection tmpDtoList = new ArrayList();
       // 投保币别信息存放到中转区
        itfciretot = fciRetotDtoList.iterator();
        // Snapshot of the policy rows before they are changed below. These copies become the new
        // endorsement rows and hold no endorsement numbers, flag or change amounts yet.
        while(itfciretot.hasNext()){

            fciRetotDto = (FciRetotDto)itfciretot.next();
            tmpDto = new FpiRetotDto();

            tmpDto.setYourPolicyNo(fciRetotDto.getYourPolicyNo());
            tmpDto.setRepolicyNo(fciRetotDto.getRepolicyNo());

            tmpDto.setRiskCode(fciRetotDto.getRiskCode());
            tmpDto.setSCurrency(fciRetotDto.getSCurrency());

            tmpDto.setAmount(fciRetotDto.getAmount());
            tmpDto.setPremium(fciRetotDto.getPremium());

            tmpDto.setExchRate(fciRetotDto.getExchRate());
            tmpDto.setTCurrency(fciRetotDto.getTCurrency());

            tmpDto.setAmountEx(fciRetotDto.getAmountEx());
            tmpDto.setPremiumEx(fciRetotDto.getPremiumEx());
            tmpDtoList.add(tmpDto);

        }
       // 处理批改单数据
       itfpiretot = fpiRetotDtoList.iterator();
       while(itfpiretot.hasNext()){

            fpiRetotDto = (FpiRetotDto)itfpiretot.next();
            // The flag must be non-null. A row with an empty flag is skipped, and only the first
            // character is tested.
            if(fpiRetotDto.getFlag().length() > 0){
                // 对于更新币别数据直接更新
                if(fpiRetotDto.getFlag().substring(0,1).equals("U")){
                   // Every policy row of this currency takes the endorsement row's values. For U
                   // rows made by reendorToRepolicy, these are the pre-endorsement totals.
                   itfciretot = fciRetotDtoList.iterator();
                   while(itfciretot.hasNext()){

                       fciRetotDto = (FciRetotDto)itfciretot.next();

                       if(fciRetotDto.getSCurrency().equals(fpiRetotDto.getSCurrency())){

                           fciRetotDto.setRepolicyNo(fpiRetotDto.getRepolicyNo());
                           fciRetotDto.setYourPolicyNo(fpiRetotDto.getYourPolicyNo());
                           fciRetotDto.setRiskCode(fpiRetotDto.getRiskCode());
                           fciRetotDto.setSCurrency(fpiRetotDto.getSCurrency());

                           fciRetotDto.setAmount(fpiRetotDto.getAmount());
                           fciRetotDto.setPremium(fpiRetotDto.getPremium());

                           fciRetotDto.setExchRate(fpiRetotDto.getExchRate());
                           fciRetotDto.setTCurrency(fpiRetotDto.getTCurrency());

                           fciRetotDto.setAmountEx(fpiRetotDto.getAmountEx());
                           fciRetotDto.setPremiumEx(fpiRetotDto.getPremiumEx());
                      }
                   }
                }
                // 对于新增的币别，从投保列表中移除相同币别
               if(fpiRetotDto.getFlag().substring(0,1).equals("I")){

                   itfciretot = fciRetotDtoList.iterator();
                   while(itfciretot.hasNext()){

                       fciRetotDto = (FciRetotDto)itfciretot.next();
                       // 找到投保与批改分保币别相同的记录后移除
                       if(fciRetotDto.getSCurrency().equals(fpiRetotDto.getSCurrency())){
                         // Only the first matching row is removed. The break leaves the loop right
                         // after removing through the collection, because advancing that iterator
                         // afterwards throws ConcurrentModificationException on the usual
                         // java.util lists.
                         fciRetotDtoList.remove(fciRetotDto);
                         break;
                       }
                    }
                }
                // 对于删除的币别直接重新加入投保列表
                if(fpiRetotDto.getFlag().substring(0,1).equals("D")){
                    // A deleted currency is added back using the endorsement row's totals; D rows
                    // from reendorToRepolicy carry the policy's original totals.
                    fciRetotDto = new  FciRetotDto();
                    fciRetotDto.setRepolicyNo(fpiRetotDto.getRepolicyNo());
                    fciRetotDto.setYourPolicyNo(fpiRetotDto.getYourPolicyNo());
                    fciRetotDto.setRiskCode(fpiRetotDto.getRiskCode());
                    fciRetotDto.setSCurrency(fpiRetotDto.getSCurrency());
  
                    fciRetotDto.setAmount(fpiRetotDto.getAmount());
                    fciRetotDto.setPremium(fpiRetotDto.getPremium());
  
                    fciRetotDto.setExchRate(fpiRetotDto.getExchRate());
                    fciRetotDto.setTCurrency(fpiRetotDto.getTCurrency());
  
                    fciRetotDto.setAmountEx(fpiRetotDto.getAmountEx());
                    fciRetotDto.setPremiumEx(fpiRetotDto.getPremiumEx());
  
                    fciRetotDtoList.add(fciRetotDto);

                }
            }
        }
       // 清空原批改分保单信息
       fpiRetotDtoList.clear();
       Iterator ittmp = tmpDtoList.iterator();
       while(ittmp.hasNext()){

            tmpDto = (FpiRetotDto)ittmp.next();
            // Each snapshot row becomes an endorsement row stamped with the given reendorNo and
            // yourEndorNo. It is then compared by currency against the policy list as adjusted
            // above.
            fpiRetotDto = new FpiRetotDto();
            fpiRetotDto.setReendorNo(reendorNo);
            fpiRetotDto.setYourEndorNo(yourEndorNo);
            fpiRetotDto.setRepolicyNo(tmpDto.getRepolicyNo());
            fpiRetotDto.setYourPolicyNo(tmpDto.getYourPolicyNo());
            fpiRetotDto.setRiskCode(tmpDto.getRiskCode());
            fpiRetotDto.setSCurrency(tmpDto.getSCurrency());
            fpiRetotDto.setAmount(tmpDto.getAmount());
            fpiRetotDto.setPremium(tmpDto.getPremium());
            fpiRetotDto.setTCurrency(tmpDto.getTCurrency());
            fpiRetotDto.setAmountEx(tmpDto.getAmountEx());
            fpiRetotDto.setPremiumEx(tmpDto.getPremiumEx());
            findFlag = false;
            itfciretot = fciRetotDtoList.iterator();
            while(itfciretot.hasNext()){

                 fciRetotDto = (FciRetotDto)itfciretot.next();
                 if(fciRetotDto.getSCurrency().equals(fpiRetotDto.getSCurrency()))
                 {
                     findFlag = true;
                     // If any of the four totals differs, the row gets U and each change is
                     // snapshot minus adjusted base; for example, Amount 1200 against 1000 gives
                     // AmountChg 200. If all four match, the flag and change fields keep the new
                     // DTO's defaults.
                     if(fciRetotDto.getAmount() != fpiRetotDto.getAmount()
                        ||fciRetotDto.getPremium() != fpiRetotDto.getPremium()
                        ||fciRetotDto.getAmountEx() != fpiRetotDto.getAmountEx()
                        ||fciRetotDto.getPremiumEx() != fpiRetotDto.getPremiumEx())

                     {
                         fpiRetotDto.setFlag("U");
                         fpiRetotDto.setAmountChg(fpiRetotDto.getAmount() - fciRetotDto.getAmount());
                         fpiRetotDto.setPremiumChg(fpiRetotDto.getPremium() - fciRetotDto.getPremium());
                         fpiRetotDto.setAmountExChg(fpiRetotDto.getAmountEx() - fciRetotDto.getAmountEx());
                         fpiRetotDto.setPremiumExChg(fpiRetotDto.getPremiumEx() - fciRetotDto.getPremiumEx());
                     }
                     break;
                 }
            }
            // No base row has this currency, so it is new and each change equals the full total;
            // for example, Amount 500 gives AmountChg 500.
            if(!findFlag){
                fpiRetotDto.setFlag("I");
                fpiRetotDto.setAmountChg(fpiRetotDto.getAmount());
                fpiRetotDto.setPremiumChg(fpiRetotDto.getPremium());
                fpiRetotDto.setAmountExChg(fpiRetotDto.getAmountEx());
                fpiRetotDto.setPremiumExChg(fpiRetotDto.getPremiumEx());
            }

            fpiRetotDtoList.add(fpiRetotDto);

       }

    }

}
