/*
 * Reconciles reinsurance item records held in two collections, FpiReitemDto and FciReitemDto,
 * matching items only by serialNo and rewriting both collections in place. setFlag marks each
 * incoming item "I" when no stored item shares its serial number, or "U" when the amount or
 * premium differs. reendorToRepolicy reads those flags and turns the incoming list into change
 * rows that carry AmountChg and PremiumChg. It also adds "D" rows for stored items that have
 * disappeared, and rebuilds the stored list from the incoming items. repolicyToReendor goes the
 * other way: it applies flagged rows to the stored list, then recomputes flags and change amounts
 * against a snapshot of the stored list taken on entry. Per-record inserts, deletes and queries
 * come from the inherited base class.
 */
package com.sylarix.reins.in.bl.action.domain;

import com.sylarix.reins.in.dto.domain.FciReitemDto;
import com.sylarix.reins.in.dto.domain.FpiReitemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Adds in-memory item reconciliation on top of the per-record database calls of
 * BLFpiReitemActionBase; it has no instance fields, so every method works only on the collections
 * passed in.
 */
public class BLFpiReitemAction extends BLFpiReitemActionBase{
    private static Logger logger = Logger.getLogger(BLFpiReitemAction.class);
    public BLFpiReitemAction() {
    }
    
    public void convertDto(DBManager dbManager,FpiReitemDto fpiReitemDto,
        String mode) throws Exception{
        
    }
    
    /**
     * 根据fciReitemDtoList重设fpiReitemDtoList中的flag,有如下三种： 
     *   1.在fciReitemDtoList中，有对应的serialNo,但是该条记录有过更改
     *     ----> flag字段为"U"
     *   2.在fciReitemDtoList中，没有对应的serialNo
     *     ----> flag字段为"I"
     *   3.在fciReitemDtoList中，有对应的serialNo,并且该条记录没有变化
     *     ----> flag字段不变
     * @param fpiReitemDtoList 一般指由web参数转化而来的资料
     * @param fciReitemDtoList 一般是数据库中指定表的资料
     */
    public void setFlag(Collection fpiReitemDtoList,
        Collection fciReitemDtoList) throws Exception{
        
        boolean findFlag=false;
        
        Iterator itfpireitem=fpiReitemDtoList.iterator();
        
        while(itfpireitem.hasNext()){
            // Reset for every incoming item, so a match found for one item does not carry over to
            // the next.
            findFlag=false;
            FpiReitemDto fpiReitemDto=(FpiReitemDto)itfpireitem.next();
            Iterator itfcireitem=fciReitemDtoList.iterator();
            while(itfcireitem.hasNext()){
                FciReitemDto fciReitemDto=(FciReitemDto)itfcireitem.next();
                // Matching is by serial number alone, and the inner loop does not stop at the
                // first hit, so every stored item with the same serial number is compared.
                if(fciReitemDto.getSerialNo()==fpiReitemDto.getSerialNo()){
                    findFlag=true;
                    // A different amount or a different premium is enough to mark "U". When both
                    // are equal the flag is left as it was, not cleared, so an unchanged item
                    // keeps whatever flag it arrived with.
                    if((fciReitemDto.getAmount()!=fpiReitemDto.getAmount()
                          ||fciReitemDto.getPremium()!=fpiReitemDto.getPremium())){
                        fpiReitemDto.setFlag("U");
                    }
                    
                }
            }
            // Example: incoming serial numbers 1 and 3 against stored 1 and 2 leave item 3 flagged
            // "I". Stored item 2 is not reported here at all, because missing items are only
            // turned into "D" rows by reendorToRepolicy.
            if(findFlag==false){
                fpiReitemDto.setFlag("I");
            }
        }

    }
    
    
    /**
     * 接收到的fpiReitemDtoList根据JSP页面指令生成如下资料（资料皆存于fpiReitemDtoList中）：
     * 1.将fpiReitemDtoList中的分入成数关系解除字段赋值，该字段指定数据更改、标的加减
     * 2.根据指令将fpiReitemDtoList中的资料拆分成若干条记录，这些记录用于将
     *       分入分票投保单 变成 分入转保单
     * 3.根据标的更改状态，flag字段可取的值如下：
     *        "I" 新增标的，需要进行标的加减,但不做数据更改
     *        "U" 标的信息有更改，需要进行标的加减，同时做数据更改
     *        "D" 标的被删除，不需要进行标的加减，同时做数据更改
     *        ""  标的既未被删除也未被做修改，不需要进行标的加减，也不需要进行数据更改
     * 接收的fciReitemDtoList存放的是分入分票项下本次修改前的标的。
     * fciReitemDtoList经此方法后，存放的是累计的标的
     * BussType和CalculateFlag字段不作改变
     * @param fpiReitemDtoList，此处为方法内部调整后的参数，用于页面显示，以及存DataBase
     * @param fciReitemDtoList，此处为方法内部调整后的参数，用于后面的标的加减
     */
    public void reendorToRepolicy(Collection fpiReitemDtoList,
        Collection fciReitemDtoList) throws Exception{
        
        //临时存放标的的Collection，用于调整fpiReitemDtoList中资料,调整分入转保单项下标的
        Collection tmpDtoList=new ArrayList();
        
        //针对分入分票项下标的
        Iterator itfcireitem=null;
        FpiReitemDto fpiReitemDto=null;
        FpiReitemDto tmpDto=null;
        FciReitemDto fciReitemDto=null;
        boolean findFlag=false;

        //以fpiReitemDtoList为基础生成相应标的资料放入tmpDtoList中
        Iterator itfpireitem=fpiReitemDtoList.iterator();
        // The first pass builds change rows from flagged incoming items. Every item's flag must be
        // non-null because equals is called on it, and items with any other flag, such as "",
        // produce no row.
        while(itfpireitem.hasNext()){
            fpiReitemDto=(FpiReitemDto)itfpireitem.next();
            //标的有变更
            if(fpiReitemDto.getFlag().equals("U")){
                itfcireitem=fciReitemDtoList.iterator();
                while(itfcireitem.hasNext()){
                    fciReitemDto = (FciReitemDto) itfcireitem.next();
                    if(fciReitemDto.getSerialNo() == fpiReitemDto.getSerialNo()) {
                        // A "U" item yields one row for each stored item with the same serial
                        // number, built from the stored values rather than the incoming ones.
                        tmpDto=new FpiReitemDto();
                        
                        //将fciReitemDto，即存在于 分入转保单 项下的标的存放于tmpDto中
                        tmpDto.setReendorNo(fpiReitemDto.getReendorNo());
                        tmpDto.setRepolicyNo(fciReitemDto.getRepolicyNo());
                        tmpDto.setYourEndorNo(fpiReitemDto.getYourEndorNo());
                        tmpDto.setYourPolicyNo(fciReitemDto.getYourPolicyNo());
                        tmpDto.setSerialNo(fciReitemDto.getSerialNo());
                        tmpDto.setRiskCode(fciReitemDto.getRiskCode());
                        tmpDto.setKindCode(fciReitemDto.getKindCode());
                        tmpDto.setItemCode(fciReitemDto.getItemCode());
                        tmpDto.setItemName(fciReitemDto.getItemName());
                        tmpDto.setItemAddr(fciReitemDto.getItemAddr());
                        tmpDto.setCurrency(fciReitemDto.getCurrency());
                        // Amount and premium keep the stored figures, so the row shows the value
                        // before this change, while the change amounts below come from the
                        // incoming item.
                        tmpDto.setAmount(fciReitemDto.getAmount());
                        tmpDto.setRate(fciReitemDto.getRate());
                        tmpDto.setPremium(fciReitemDto.getPremium());
                        tmpDto.setCalculateFlag(fciReitemDto.getCalculateFlag());
                        
                        /* 将分入分票投保单 变成 分入转保单 时增减标的
                         * 之状态记录于fpiReitemDto中
                         * 此处只是concerning修改而言
                         * tmpDto里存放的是原始的资料，即fciReitemDto变化前的值
                         */
                        tmpDto.setAmountChg(fpiReitemDto.getAmountChg());
                        tmpDto.setPremiumChg(fpiReitemDto.getPremiumChg());
                        tmpDto.setFlag(fpiReitemDto.getFlag());
                        tmpDtoList.add(tmpDto);  
                    }
                }
            }
            //新增标的
            if(fpiReitemDto.getFlag().equals("I")){
                // A new item has no stored counterpart, so its row is built wholly from the
                // incoming item.
                tmpDto = new FpiReitemDto();
                tmpDto.setReendorNo(fpiReitemDto.getReendorNo());
                tmpDto.setRepolicyNo(fpiReitemDto.getRepolicyNo());
                tmpDto.setYourEndorNo(fpiReitemDto.getYourEndorNo());
                tmpDto.setYourPolicyNo(fpiReitemDto.getYourPolicyNo());
                tmpDto.setSerialNo(fpiReitemDto.getSerialNo());
                tmpDto.setRiskCode(fpiReitemDto.getRiskCode());
                tmpDto.setKindCode(fpiReitemDto.getKindCode());
                tmpDto.setItemCode(fpiReitemDto.getItemCode());
                tmpDto.setItemName(fpiReitemDto.getItemName());
                tmpDto.setItemAddr(fpiReitemDto.getItemAddr());
                tmpDto.setCurrency(fpiReitemDto.getCurrency());
                // Base amount and premium are zero for a new item. For example, an incoming
                // AmountChg of 5000 then stands for the full added amount on a row whose Amount is
                // 0.
                tmpDto.setAmount(0.00);
                tmpDto.setRate(fpiReitemDto.getRate());
                tmpDto.setPremium(0.00);
                tmpDto.setCalculateFlag(fpiReitemDto.getCalculateFlag());

                //新增标的的变化量及"I"标志记录在tmpDto里，原保额保费记为0
                tmpDto.setAmountChg(fpiReitemDto.getAmountChg());
                tmpDto.setPremiumChg(fpiReitemDto.getPremiumChg());
                tmpDto.setFlag(fpiReitemDto.getFlag());
                tmpDtoList.add(tmpDto);
            }
        }
        //标的被删除
        itfcireitem=fciReitemDtoList.iterator();
        // The second pass turns each stored item whose serial number appears nowhere in the
        // incoming list into a "D" row.
        while(itfcireitem.hasNext()){
            findFlag=false;
            fciReitemDto=(FciReitemDto)itfcireitem.next();
            itfpireitem=fpiReitemDtoList.iterator();
            while(itfpireitem.hasNext()){
                fpiReitemDto=(FpiReitemDto)itfpireitem.next();
                // Unlike the first pass, this search stops at the first match, since only presence
                // matters here.
                if(fpiReitemDto.getSerialNo()==fciReitemDto.getSerialNo()){
                    findFlag=true;
                    break;
                }
            }
            if(findFlag==false){
                tmpDto=new FpiReitemDto();
                // No fpi item matched here, so fpiReitemDto is the last element of
                // fpiReitemDtoList, and its endorsement numbers are reused. This assumes every
                // item in the list shares them; if the list is empty they are left unset.
                tmpDto.setReendorNo(fpiReitemDto==null?null:fpiReitemDto.getReendorNo());
                tmpDto.setRepolicyNo(fciReitemDto.getRepolicyNo());
                tmpDto.setYourEndorNo(fpiReitemDto==null?null:fpiReitemDto.getYourEndorNo());
                tmpDto.setYourPolicyNo(fciReitemDto.getYourPolicyNo());
                tmpDto.setSerialNo(fciReitemDto.getSerialNo());
                tmpDto.setRiskCode(fciReitemDto.getRiskCode());
                tmpDto.setKindCode(fciReitemDto.getKindCode());
                tmpDto.setItemCode(fciReitemDto.getItemCode());
                tmpDto.setItemName(fciReitemDto.getItemName());
                tmpDto.setItemAddr(fciReitemDto.getItemAddr());
                tmpDto.setCurrency(fciReitemDto.getCurrency());
                tmpDto.setAmount(fciReitemDto.getAmount());
                tmpDto.setRate(fciReitemDto.getRate());
                tmpDto.setPremium(fciReitemDto.getPremium());
                tmpDto.setCalculateFlag(fciReitemDto.getCalculateFlag());
                
                // Change amounts are the negated stored figures; for example, a stored amount of
                // 1000 and premium of 25 give AmountChg -1000 and PremiumChg -25.
                tmpDto.setAmountChg(tmpDto.getAmount()*-1.0);
                tmpDto.setPremiumChg(tmpDto.getPremium()*-1.0);
                tmpDto.setFlag("D");
                tmpDtoList.add(tmpDto);
            }
        }
        
        //处理fciReitemDtoList，使其意义同fpiReitemDtoList相同，即记录未经批改本分出分票投保单中的标的
        fciReitemDtoList.clear();
        // This must run after both passes, which still read the original stored items, and before
        // the incoming list is cleared below, because it copies from that list. Afterwards the
        // stored list holds one entry per incoming item, flagged or not, in incoming order, with
        // no endorsement numbers, change amounts or flags copied in.
        itfpireitem=fpiReitemDtoList.iterator();
        while(itfpireitem.hasNext()){
            fpiReitemDto=(FpiReitemDto)itfpireitem.next();
            fciReitemDto=new FciReitemDto();
            
            fciReitemDto.setRepolicyNo(fpiReitemDto.getRepolicyNo());
            fciReitemDto.setYourPolicyNo(fpiReitemDto.getYourPolicyNo());
            fciReitemDto.setSerialNo(fpiReitemDto.getSerialNo());
            fciReitemDto.setRiskCode(fpiReitemDto.getRiskCode());
            fciReitemDto.setKindCode(fpiReitemDto.getKindCode());
            fciReitemDto.setItemCode(fpiReitemDto.getItemCode());
            fciReitemDto.setItemName(fpiReitemDto.getItemName());
            fciReitemDto.setItemAddr(fpiReitemDto.getItemAddr());
            fciReitemDto.setCurrency(fpiReitemDto.getCurrency());
            fciReitemDto.setAmount(fpiReitemDto.getAmount());
            fciReitemDto.setRate(fpiReitemDto.getRate());
            fciReitemDto.setPremium(fpiReitemDto.getPremium());
            fciReitemDto.setCalculateFlag(fpiReitemDto.getCalculateFlag());
            fciReitemDtoList.add(fciReitemDto);
        }
        
        //调整fpiReitemDtoList中资料
        fpiReitemDtoList.clear();
        
        // The incoming list is replaced by copies of the change rows: first the "U" and "I" rows
        // in incoming order, then the "D" rows in stored order. Unflagged items drop out of it.
        Iterator ittmp=tmpDtoList.iterator();
        while(ittmp.hasNext()){
            tmpDto=(FpiReitemDto)ittmp.next();
            fpiReitemDto=new FpiReitemDto();
            fpiReitemDto.setReendorNo(tmpDto.getReendorNo());
            fpiReitemDto.setRepolicyNo(tmpDto.getRepolicyNo());
            fpiReitemDto.setYourEndorNo(tmpDto.getYourEndorNo());
            fpiReitemDto.setYourPolicyNo(tmpDto.getYourPolicyNo());
            fpiReitemDto.setSerialNo(tmpDto.getSerialNo());
            fpiReitemDto.setRiskCode(tmpDto.getRiskCode());
            fpiReitemDto.setKindCode(tmpDto.getKindCode());
            fpiReitemDto.setItemCode(tmpDto.getItemCode());
            fpiReitemDto.setItemName(tmpDto.getItemName());
            fpiReitemDto.setItemAddr(tmpDto.getItemAddr());
            fpiReitemDto.setCurrency(tmpDto.getCurrency());
            fpiReitemDto.setAmount(tmpDto.getAmount());
            fpiReitemDto.setRate(tmpDto.getRate());
            fpiReitemDto.setPremium(tmpDto.getPremium());
            fpiReitemDto.setCalculateFlag(tmpDto.getCalculateFlag());
            
            fpiReitemDto.setAmountChg(tmpDto.getAmountChg());
            fpiReitemDto.setPremiumChg(tmpDto.getPremiumChg());
            fpiReitemDto.setFlag(tmpDto.getFlag());
            fpiReitemDtoList.add(fpiReitemDto);
        }
    }
    /**
     * Applies flagged change rows to the stored list, then rebuilds the incoming list from a
     * snapshot of the stored list as it was on entry. Every row is stamped with the given
     * reendorNo and yourEndorNo, and flags and change amounts are recomputed.
     */
    public void repolicyToReendor(Collection fpiReitemDtoList,
        Collection fciReitemDtoList,String reendorNo,String yourEndorNo) throws Exception{

        Iterator itfcireitem=null;
        Iterator itfpireitem=null;
        FciReitemDto fciReitemDto=null;
        FpiReitemDto fpiReitemDto=null;
        FpiReitemDto tmpDto=null;
        boolean findFlag=false;
        Collection tmpDtoList=new ArrayList();
        
        //将fciReitemDtoList里的资料copy到tmpDtoList中，该资料为未经修改的fpiReitemDtoList资料
        itfcireitem=fciReitemDtoList.iterator();
        // Snapshot of the stored items taken before any change, so the later comparison sees the
        // values the stored list had on entry. Endorsement numbers are left unset here and applied
        // later from the parameters.
        while(itfcireitem.hasNext()){
            fciReitemDto=(FciReitemDto)itfcireitem.next();
            
            tmpDto=new FpiReitemDto();
            tmpDto.setYourPolicyNo(fciReitemDto.getYourPolicyNo());
            tmpDto.setRepolicyNo(fciReitemDto.getRepolicyNo());
            tmpDto.setSerialNo(fciReitemDto.getSerialNo());
            tmpDto.setRiskCode(fciReitemDto.getRiskCode());
            tmpDto.setKindCode(fciReitemDto.getKindCode());
            tmpDto.setItemCode(fciReitemDto.getItemCode());
            tmpDto.setItemName(fciReitemDto.getItemName());
            tmpDto.setItemAddr(fciReitemDto.getItemAddr());
            tmpDto.setCurrency(fciReitemDto.getCurrency());
            tmpDto.setAmount(fciReitemDto.getAmount());
            tmpDto.setRate(fciReitemDto.getRate());
            tmpDto.setPremium(fciReitemDto.getPremium());
            tmpDto.setCalculateFlag(fciReitemDto.getCalculateFlag());
            tmpDtoList.add(tmpDto);
        }
        
        /*
         * 将fpiReitemDtoList里的资料中与标的有关的部分存放到
         * fciReitemDtoList中，该fciReitemDtoList里存放的资料即为累加后资料
         */
        itfpireitem=fpiReitemDtoList.iterator();
        while(itfpireitem.hasNext()){
            fpiReitemDto=(FpiReitemDto)itfpireitem.next();
            if(fpiReitemDto.getFlag().length()>0){
                
                //标的有变更
                if(fpiReitemDto.getFlag().substring(0,1).equals("U")){
                    itfcireitem=fciReitemDtoList.iterator();
                    while(itfcireitem.hasNext()){
                        fciReitemDto = (FciReitemDto) itfcireitem.next();
                        // A "U" row overwrites, in place, every stored item with the same serial
                        // number, using the row's own fields.
                        if(fciReitemDto.getSerialNo() == fpiReitemDto.getSerialNo()) {
                            fciReitemDto.setRepolicyNo(fpiReitemDto.getRepolicyNo());
                            fciReitemDto.setSerialNo(fpiReitemDto.getSerialNo());
                            fciReitemDto.setYourPolicyNo(fpiReitemDto.getYourPolicyNo());
                            fciReitemDto.setRiskCode(fpiReitemDto.getRiskCode());
                            fciReitemDto.setKindCode(fpiReitemDto.getKindCode());
                            fciReitemDto.setItemCode(fpiReitemDto.getItemCode());
                            fciReitemDto.setItemName(fpiReitemDto.getItemName());
                            fciReitemDto.setItemAddr(fpiReitemDto.getItemAddr());
                            fciReitemDto.setCurrency(fpiReitemDto.getCurrency());
                            fciReitemDto.setAmount(fpiReitemDto.getAmount());
                            fciReitemDto.setRate(fpiReitemDto.getRate());
                            fciReitemDto.setPremium(fpiReitemDto.getPremium());
                            fciReitemDto.setCalculateFlag(fpiReitemDto.getCalculateFlag());
                        }
                    }
                }
                
                //新增标的
                if(fpiReitemDto.getFlag().substring(0,1).equals("I")){
                    itfcireitem=fciReitemDtoList.iterator();
                    while(itfcireitem.hasNext()){
                        fciReitemDto=(FciReitemDto)itfcireitem.next();
                        if(fciReitemDto.getSerialNo()==fpiReitemDto.getSerialNo()){
                            // Only the first stored item with that serial number is removed, and
                            // the loop is left at once, so the iterator is not advanced after the
                            // collection changes.
                            fciReitemDtoList.remove(fciReitemDto);
                            break;
                        }
                    }
                }
                //删除标的
                if(fpiReitemDto.getFlag().substring(0,1).equals("D")){
                    // A "D" row puts the item back into the stored list as a new entry at the end,
                    // using the values recorded on the row.
                    fciReitemDto=new FciReitemDto();
                    fciReitemDto.setRepolicyNo(fpiReitemDto.getRepolicyNo());
                    fciReitemDto.setSerialNo(fpiReitemDto.getSerialNo());
                    fciReitemDto.setYourPolicyNo(fpiReitemDto.getYourPolicyNo());
                    fciReitemDto.setRiskCode(fpiReitemDto.getRiskCode());
                    fciReitemDto.setKindCode(fpiReitemDto.getKindCode());
                    fciReitemDto.setItemCode(fpiReitemDto.getItemCode());
                    fciReitemDto.setItemName(fpiReitemDto.getItemName());
                    fciReitemDto.setItemAddr(fpiReitemDto.getItemAddr());
                    fciReitemDto.setCurrency(fpiReitemDto.getCurrency());
                    fciReitemDto.setAmount(fpiReitemDto.getAmount());
                    fciReitemDto.setRate(fpiReitemDto.getRate());
                    fciReitemDto.setPremium(fpiReitemDto.getPremium());
                    fciReitemDto.setCalculateFlag(fpiReitemDto.getCalculateFlag());
                    
                   fciReitemDtoList.add(fciReitemDto);
                }
            }
        }

        //调整fpiReitemDtoList中资料
        fpiReitemDtoList.clear();
        
        // Each snapshot item becomes exactly one output row, so the rebuilt incoming list matches
        // the stored list on entry in size and order.
        Iterator ittmp=tmpDtoList.iterator();
        while(ittmp.hasNext()){
            tmpDto=(FpiReitemDto)ittmp.next();
            fpiReitemDto=new FpiReitemDto();
            fpiReitemDto.setReendorNo(reendorNo);
            fpiReitemDto.setYourEndorNo(yourEndorNo);
            fpiReitemDto.setRepolicyNo(tmpDto.getRepolicyNo());
            fpiReitemDto.setYourPolicyNo(tmpDto.getYourPolicyNo());
            fpiReitemDto.setSerialNo(tmpDto.getSerialNo());
            fpiReitemDto.setRiskCode(tmpDto.getRiskCode());
            fpiReitemDto.setKindCode(tmpDto.getKindCode());
            fpiReitemDto.setItemCode(tmpDto.getItemCode());
            fpiReitemDto.setItemName(tmpDto.getItemName());
            fpiReitemDto.setItemAddr(tmpDto.getItemAddr());
            fpiReitemDto.setCurrency(tmpDto.getCurrency());
            fpiReitemDto.setAmount(tmpDto.getAmount());
            fpiReitemDto.setRate(tmpDto.getRate());
            fpiReitemDto.setPremium(tmpDto.getPremium());
            fpiReitemDto.setCalculateFlag(tmpDto.getCalculateFlag());
            
            // The snapshot row is compared with the first stored item of the same serial number,
            // in the list as modified above.
            findFlag=false;
            itfcireitem=fciReitemDtoList.iterator();
            while(itfcireitem.hasNext()){
                fciReitemDto=(FciReitemDto)itfcireitem.next();
                if(fciReitemDto.getSerialNo()==fpiReitemDto.getSerialNo()){
                    findFlag=true;
                    if(fciReitemDto.getAmount()!=fpiReitemDto.getAmount()
                          ||fciReitemDto.getPremium()!=fpiReitemDto.getPremium()){
                        fpiReitemDto.setFlag("U");
                        // Change amounts are the snapshot value minus the modified value; for
                        // example, a snapshot amount of 1000 against a modified amount of 800
                        // gives AmountChg 200. When amount and premium both match, no flag or
                        // change amount is set on the row.
                        fpiReitemDto.setAmountChg(fpiReitemDto.getAmount()-fciReitemDto.getAmount());
                        fpiReitemDto.setPremiumChg(fpiReitemDto.getPremium()-fciReitemDto.getPremium());
                    }
                    break;
                }
            }
            // A snapshot item no longer present in the stored list, as happens when an "I" row
            // removed it, is flagged "I" with its full amount and premium as the change, for
            // example 5000 and 120.
            if(findFlag==false){
                fpiReitemDto.setFlag("I");
                fpiReitemDto.setAmountChg(fpiReitemDto.getAmount());
                fpiReitemDto.setPremiumChg(fpiReitemDto.getPremium());
            }
            
            fpiReitemDtoList.add(fpiReitemDto);
        }

    }    
    
}
