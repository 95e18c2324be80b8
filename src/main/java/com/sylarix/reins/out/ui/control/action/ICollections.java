/*
 * Builds Struts LabelValueBean option lists for selection controls. Most labels read "code-name",
 * and each value is the bare code. Every call returns a new ArrayList, so a caller may add to or
 * reorder its copy without affecting other callers. Two translate methods map stored codes back to
 * plain names and return the empty string for any code they do not know.
 */
package com.sylarix.reins.out.ui.control.action;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.struts.util.LabelValueBean;

public class ICollections {
    /**
     * Puts an "all" entry with an empty value first, then the elements of old in old's iteration
     * order. For example, a two-bean input gives three entries whose first value is "". A null old
     * throws NullPointerException at old.size().
     */
    public static Collection getCollectionWithAll(Collection old) {
        Collection result = new ArrayList(old.size() + 1);
        result.add(new LabelValueBean("所有", ""));
        result.addAll(old);

        return result;
    }

    public static  Collection getValidStatusList(){
        Collection  result=new ArrayList(2);
        result.add(new LabelValueBean("1-有效","1"));
        result.add(new LabelValueBean("0-无效","0"));
        return result;
    }

    public static  Collection getCleanModeList(){
        Collection result=new ArrayList(2);
        result.add(new LabelValueBean("0-自然结清","0"));
        result.add(new LabelValueBean("1-当年结清","1"));
        return result;
    }

    /**
     * Returns a single "00" entry. The capacity of 8 only presizes the backing array and adds no
     * entries.
     */
    public static  Collection getRePremiumBaseList(){
        Collection result=new ArrayList(8);
        result.add(new LabelValueBean("00-毛保费","00"));
        return result;
    }

    public static  Collection getCalculateBaseList(){
        Collection result=new ArrayList(2);
        result.add(new LabelValueBean("0-危险单位的总保额","0"));
        result.add(new LabelValueBean("1-自留额","1"));
        return  result;
    }

    /**
     * Three entries go into a list sized for two, and the ArrayList grows as needed. Entries
     * display in insertion order 1, 2, 0, not in code order.
     */
    public static  Collection getReinsureBaseList(){
        Collection result=new ArrayList(2);
        result.add(new LabelValueBean("1-每一风险单位","1"));
        result.add(new LabelValueBean("2-每次事故","2"));
        result.add(new LabelValueBean("0-每一保单","0"));
        return  result;
    }

    public static  Collection getHaveNoList(){
        Collection result=new ArrayList(2);
        result.add(new LabelValueBean("1-有","1"));
        result.add(new LabelValueBean("0-无","0"));
        return  result;
    }

    public static  Collection getItemMode01List(){
        Collection result=new ArrayList(2);
        result.add(new LabelValueBean("0-固定","0"));
        result.add(new LabelValueBean("1-浮动","1"));
        return  result;
    }

    public static  Collection getItemMode03List(){
        Collection result=new ArrayList(4);
        result.add(new LabelValueBean("0-固定","0"));
        result.add(new LabelValueBean("1-业务年度","1"));
        result.add(new LabelValueBean("2-财务年度","2"));
        result.add(new LabelValueBean("3-亏损滚转法","3"));
        return  result;
    }

    public static  Collection getItemMode04List(){
        Collection result=new ArrayList(2);
        result.add(new LabelValueBean("0-下期","0"));
        result.add(new LabelValueBean("1-下年同期","1"));
        return  result;
    }

    /**
     * Has the same labels and codes as getItemMode04List, but the two lists are separate
     * instances.
     */
    public static  Collection getItemMode05List(){
        Collection result=new ArrayList(2);
        result.add(new LabelValueBean("0-下期","0"));
        result.add(new LabelValueBean("1-下年同期","1"));
        return  result;
    }

    /**
     * Uses the same labels as the 04 and 05 lists but with codes 2 and 3, so a stored value of 0
     * or 1 matches no option here. getItemMode09List returns the same pairs.
     */
    public static  Collection getItemMode08List(){
        Collection result=new ArrayList(2);
        result.add(new LabelValueBean("2-下期","2"));
        result.add(new LabelValueBean("3-下年同期","3"));
        return  result;
    }

    public static  Collection getItemMode09List(){
        Collection result=new ArrayList(2);
        result.add(new LabelValueBean("2-下期","2"));
        result.add(new LabelValueBean("3-下年同期","3"));
        return  result;
    }

    /**
     * Code 1 is listed before code 0, so code 1 is the first option shown.
     */
    public static  Collection getComputerTimeList(){
        Collection result=new ArrayList(2);
        result.add(new LabelValueBean("1-下年同期","1"));
        result.add(new LabelValueBean("0-下一帐单期","0"));
        return  result;
    }

    //0 接受人 1 经纪人
    public static  Collection getBrokerFlagList(){
        // Unlike the other lists, these labels carry no code prefix, so the code is visible only
        // as the value.
        Collection result=new ArrayList(2);
        result.add(new LabelValueBean("接受人","0"));
        result.add(new LabelValueBean("经纪人","1"));
        return  result;
    }

    /**
     * Holds the same pairs as getValidStatusList, built with the default ArrayList capacity.
     */
    public static  Collection getValidStatusName(){
         Collection result=new ArrayList();
         result.add(new LabelValueBean("1-有效","1"));
         result.add(new LabelValueBean("0-无效","0"));
         return result;
    }

    /**
     * Codes 0, 1 and 2 are listed in ascending order, with 0 meaning all business.
     */
    public static  Collection getRetenFlag(){
         Collection result=new ArrayList();
         result.add(new LabelValueBean("0-全部业务","0"));
         result.add(new LabelValueBean("1-非股东业务","1"));
         result.add(new LabelValueBean("2-股东业务","2"));
         return result;
    }

    //账单结算周期
    public static  Collection getAccPeriodList(){
         // Values are single letters rather than digits.
         Collection result=new ArrayList();
         result.add(new LabelValueBean("M-月","M"));
         result.add(new LabelValueBean("Q-季度","Q"));
         result.add(new LabelValueBean("H-半年","H"));
         result.add(new LabelValueBean("Y-年","Y"));
         return result;
    }
    
    
    /**
     * Codes 0 to 6 run in order. transStateCodeToStateName returns the same names without the "n-"
     * prefix.
     */
    public static  Collection stateFlagList(){
        Collection result=new ArrayList();
        result.add(new LabelValueBean("0-暂存","0"));
        result.add(new LabelValueBean("1-申请","1"));
        result.add(new LabelValueBean("2-修改","2"));
        result.add(new LabelValueBean("3-申请通过","3"));
        result.add(new LabelValueBean("4-已生效","4"));
        result.add(new LabelValueBean("5-预关闭","5"));
        result.add(new LabelValueBean("6-已关闭","6"));
        return result;
   }
    
    /**
     * Each code is tested in its own if with no else. Since the codes are distinct strings, at
     * most one branch assigns a name. For example, "3" yields "申请通过" and "7" keeps the initial "".
     * A null stateCode throws NullPointerException at the first equals.
     */
    public static String transStateCodeToStateName(String stateCode)
    
    {   String stateName = "";
    
          if (stateCode.equals("0"))
          {
             stateName = "暂存";
          }
          if (stateCode.equals("1"))
          {
             stateName = "申请";
          }
          if (stateCode.equals("2"))
          {
             stateName = "修改";
          }
          if (stateCode.equals("3"))
          {
             stateName = "申请通过";
          }
          if (stateCode.equals("4"))
          {
             stateName = "已生效";
          }
          if(stateCode.equals("5")){
              stateName = "预关闭";
           }
          if(stateCode.equals("6")){
              stateName = "已关闭";
           }
          
          return stateName;
    }
     
    /**
     * Follows the same pattern for two-digit codes. For example, "72" yields "事故超赔合约", while an
     * unlisted code such as "12" returns "". A null argument throws NullPointerException at the
     * first comparison.
     */
    public static String transTreatyTypeCodeToTypeName(String stateCode)
    
    {   String stateName = "";
    
          if (stateCode.equals("11"))
          {
             stateName = "法定合约";
          }
          if (stateCode.equals("21"))
          {
             stateName = "溢额合约";
          }
          if (stateCode.equals("31"))
          {
             stateName = "成数合约";
          }
          if (stateCode.equals("41"))
          {
             stateName = "预约合约";
          }
          if (stateCode.equals("51"))
          {
             stateName = "成数溢额混合合约";
          }
          if (stateCode.equals("61"))
          {
             stateName = "协议合约";
          }
          if(stateCode.equals("71"))
          {
              stateName = "险位超赔合约";
           }
          if(stateCode.equals("72"))
          {
              stateName = "事故超赔合约";
           }
          if(stateCode.equals("73"))
          {
              stateName = "赔付率超赔合约";
           }
          if(stateCode.equals("81"))
          {
              stateName = "自留合约";
           }
          if(stateCode.equals("82"))
          {
              stateName = "附加自留合约";
           }
          if(stateCode.equals("91"))
          {
              stateName = "临分";
           }
          if(stateCode.equals("92"))
          {
              stateName = "特约临分";
           }
          return stateName;
    }
}
