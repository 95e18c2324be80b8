/*
 * Runs the outward reinsurance treaty clean-up workflow from one Struts request, with the request
 * parameter operateType choosing a single branch. The branches start or end a clean-up, set the
 * clean date, generate, delete or confirm profit commission and loss participation, and enter
 * portfolio and outstanding-liability rows. Every branch shares one DBManager connection and one
 * transaction that is opened before the dispatch. The transaction commits after the branch and
 * rolls back and rethrows on any exception, and the finally block always closes the connection.
 * The helpers strip separators from numeric input, double single quotes for SQL conditions, and
 * expand a clean date into its quarter's three period codes.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.clean.bl.action.domain.BLFzTreatyCleanAction;
import com.sylarix.reins.clean.bl.action.domain.BLFzTreatyPortFolioAction;
import com.sylarix.reins.clean.bl.facade.BLFzTreatyAccFacade;
import com.sylarix.reins.clean.dto.domain.FzTreatyAccDto;
import com.sylarix.reins.clean.dto.domain.FzTreatyCleanDto;
import com.sylarix.reins.clean.dto.domain.FzTreatyPortFolioDto;
import com.sylarix.reins.out.bl.action.custom.BLFhTreatyCleanDateAction;
import com.sylarix.reins.out.bl.action.domain.BLFhSectionReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFzItemAction;
import com.sylarix.reins.out.bl.facade.BLFhSectionReinsFacade;
import com.sylarix.reins.out.bl.facade.BLFzAccFacade;
import com.sylarix.reins.out.dto.domain.FhSectionReinsDto;
import com.sylarix.reins.out.dto.domain.FhTreatyCleanDateDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Holds no fields. All request data lives in locals of execute, so nothing carries over from one
 * call to the next.
 */
public class UITreatyCleanBeginFacade extends Action
{

    /**
     * Reads the shared parameters, opens the transaction, then runs exactly one operateType
     * branch. A branch that stops early with break still reaches the commit. If operateType is
     * null, the first equals call throws inside the try, so the generic catch rolls back and
     * rethrows.
     */
    public ActionForward execute( ActionMapping mapping, ActionForm form,
        HttpServletRequest request, HttpServletResponse response )
            throws Exception
        {
          // Only the recognised branches set this to "success". An unknown operateType commits an
          // empty transaction and returns the forward looked up under the empty name.
          String strForward = "";
          // Starts as the branch's success message. A validation failure inside a loop overwrites
          // it with the failure text before breaking, and rows written for earlier treaties in the
          // same loop are still committed.
          String strContent = "";
          String strTreatyno = "";
          HttpSession session = request.getSession();
          
          //接收JSP页面要参数
          String[] strTreatynoS = request.getParameterValues("treatyNoS");
          request.getParameterValues("serialNo");
          String operateType = request.getParameter("operateType");
          
//        结清结束日期
          String cleanDate = request.getParameter("cleanDate");

          //获取session中保存的用户信息
          String strOperateCode = (String)session.getAttribute("userCode");
          //获取页面的对象
          String treatyNoD = request.getParameter("treatyNo");
          // Parsed with Integer.parseInt by the profitDelete and profitConfirm branches. A
          // non-numeric value raises NumberFormatException, which the generic catch turns into a
          // rollback.
          String serialNo = request.getParameter("serialNo");
          //获取登录系统的当前时间
          SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
          // Date only, in yyyy-MM-dd form. The timeSet branch wraps it in a DateTime as the
          // operate date, while the operate time keeps seconds.
          String operateDate = sdf.format( new Date() ).toString();
          
          // Only timeSet fills all three slots, from getMonthByCleanDate. The profit and loss
          // branches overwrite slot 0 alone with cleanDate plus "C".
          String[] accPeriod = new String[3];
          //生成结清计划时使用
          BLFzTreatyCleanAction actionFzTreatyClean = new BLFzTreatyCleanAction(); 
          /*打开数据库连接*/
          DBManager dbmgr = new DBManager();
          try
          {
            // Opened inside the try, so the finally block closes the manager even when opening or
            // any later step fails.
            dbmgr.open( AppConfig.get("sysconst.REINS_JNDI") );
            
            /*开始事务*/
            dbmgr.beginTransaction();

            //合约结清开始操作
            if( operateType.equals("start") ){
                // Sets state flag "7" on every selected treaty in turn. A missing treatyNoS array
                // makes the loop throw, which rolls the request back.
                strContent = "合约结清开始成功";
                

                for(int n=0;n<strTreatynoS.length;n++)
                {
                    strTreatyno = strTreatynoS[n];
                    //当点击开始按钮时，修改合同主表中合约的状态为结清状态（7）
                    BLFhTreatyAction actionFhTreaty=new BLFhTreatyAction();
                    FhTreatyDto oldFhTreatyDto = new FhTreatyDto();
                    oldFhTreatyDto=actionFhTreaty.findByPrimaryKey( dbmgr, strTreatyno );            
                    //将合约状态修改为“结清中”   
                    oldFhTreatyDto.setStateFlag("7");
                    actionFhTreaty.update(dbmgr, oldFhTreatyDto);
                }
                // The forwarded page receives the target address with the same operateType
                // appended, so it can tell which action produced the result.
                request.setAttribute("url", 
                        "/reins/out/clean/TreatyCleanQuery.jsp?operateType="
                        + operateType);
                strForward = "success";
            }//设置合约结清日期
            else if( operateType.equals("timeSet") )
            {
                // For each treaty, the clean date is refused when estimated accounts already exist
                // in the quarter containing it. Otherwise it is written to the treaty and appended
                // to the clean-date log.
                strContent = "合约结清日期设置成功";
                
                for( int n = 0; n < strTreatynoS.length; n++)
                {
                    strTreatyno = strTreatynoS[n];
                    
                    //判断该日期所在的季度，如果已经存在预估帐，就不用再处理
                    accPeriod = this.getMonthByCleanDate( cleanDate );
                    
                    String pCondition = " 1=1 and opttype = '0' and treatyno = '"
                        + escapeSql(strTreatyno) + "' and " + "acctype = '01' and acckind = 'I' "
                        + "and accperiod in('" + escapeSql(accPeriod[0]) + "','" + escapeSql(accPeriod[1])
                        + "','" + escapeSql(accPeriod[2]) + "')";
                    
                    BLFzAccFacade blFzAccFacade = new BLFzAccFacade();
                    Collection cl = blFzAccFacade.findByConditions(pCondition);

                    //判断该时间段是否存在预估帐
                    if( cl.size() > 0 && "OP201621,OP201617".indexOf(strTreatyno) == -1 )//这些合约的时间设置无需校验
                    {
                        strContent = "合约("
                            + strTreatyno
                            + ")结清日期设置失败：该日期所在的季度存在预估帐，不能设置结清日期。";
                            
                        // Leaves the loop at the first blocked treaty. Treaties earlier in the
                        // array already had their dates written, and those changes commit.
                        break;                    	

                    }else{
                    
                        //修改合同表结清结束时间
                    BLFhTreatyAction actionFhTreaty = new BLFhTreatyAction();
                    FhTreatyDto oldFhTreatyDto = new FhTreatyDto();
                    oldFhTreatyDto = actionFhTreaty.findByPrimaryKey( dbmgr, strTreatyno );
                    // The treaty keeps the date with dashes removed, so yyyy-MM becomes yyyyMM.
                    // The log row below stores cleanDate unchanged.
                    oldFhTreatyDto.setCleanStartDate( cleanDate.replace("-", "") );
                    
                    actionFhTreaty.update(dbmgr, oldFhTreatyDto);
                    
                    //将结清日期记录到结清时间管理表中
                    BLFhTreatyCleanDateAction actionFhTreatyCleanDate = new BLFhTreatyCleanDateAction();
                    FhTreatyCleanDateDto oldFhTreatyCleanDateDto = new FhTreatyCleanDateDto();
                    
                    //生成流水号：按合约号统计结清日期管理表中的记录条数加1 
                    int intMax = actionFhTreatyCleanDate.getCount(dbmgr, "  treatyno = '"
                        + strTreatyno + "'")+1;
                    
                    //将界面的数据放入DTO中
                    oldFhTreatyCleanDateDto.setTreayNo( strTreatyno );
                    oldFhTreatyCleanDateDto.setOperateCode( strOperateCode );
                    oldFhTreatyCleanDateDto.setOperateDate( new DateTime( operateDate ) );
                    oldFhTreatyCleanDateDto.setOperateTime( new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" )
                        .format( new Date() ).toString() );
                    oldFhTreatyCleanDateDto.setSerialNo( intMax );
                    oldFhTreatyCleanDateDto.setCleanDate( cleanDate );
                    
                    //执行插入操作
                    actionFhTreatyCleanDate.insert(dbmgr, oldFhTreatyCleanDateDto);                     
                    }
                    
                    
                }
                request.setAttribute("url", 
                        "/reins/out/clean/TreatyCleanQuery.jsp?operateType="
                        + operateType);
                strForward = "success";
            }
            //生成纯益手续费
            else if( operateType.equals("profit") )
            {
                // For each treaty, computes a profit commission for the clean period cleanDate
                // plus "C". It updates the period's clean record if one exists and inserts one
                // otherwise.
                strContent = "纯益手续费生成成功";
                
                //定义页面中合约含有的值的变量
                double dblManageRate = 0.0;
                double dblCommissionRate = 0.0;
                double dblComRate = 0.0;

                BLFzTreatyAccFacade blFzTreatyAccFacade = new BLFzTreatyAccFacade();
                BLFhSectionReinsAction actionReins = new BLFhSectionReinsAction();

                FzTreatyAccDto oldFzTreatyAccDto = null;
                FzTreatyAccDto oldFzTreatyTaxDto = null;
                // One instance serves the insert path for every treaty. Each insert sets every
                // field it writes before calling insert.
                FzTreatyCleanDto rsFzTreatyCleanDto = new FzTreatyCleanDto();
                BLFhTreatyAction actionFhTreaty = new BLFhTreatyAction();
                FhTreatyDto rsFhTreatyDto = new FhTreatyDto();

                FhSectionReinsDto oldFhSectionReinsDto = null;
                
                for( int n = 0; n < strTreatynoS.length; n++ )
                {
                    strTreatyno = strTreatynoS[n];
                    //结清期间
                    accPeriod[0] = cleanDate + "C";
                    
                    //判断是否已经生成了纯益手续费，如果已经生成，则提示不能再次生成
                    String pCondition =
                        " 1=1 and  treatyno = '"
                            + strTreatyno + "' and " + " accperiod in('" + accPeriod[0]
                            + "') and substr(flag,9,1)='1' ";
                    
                    ArrayList arrFzTreatyClean = (ArrayList)actionFzTreatyClean
                        .findByConditions( dbmgr, pCondition );

                    //如果纯益手续费已经生成，则给出错误提示
                    if( arrFzTreatyClean != null && arrFzTreatyClean.size() > 0 )
                    {
                        strContent = "合约("
                            + strTreatyno
                            + ")在"
                            + cleanDate
                            + "已经生成纯益手续费，不能再次生成纯益手续费。";
                        
                        break;
                    }
                    
                    //获取分保费用表中数据
                    pCondition =
                        " 1=1 and  treatyno = '"
                            + strTreatyno + "' and " + " accperiod in('" + accPeriod[0]
                            + "') and acctype='01' and substr(flag,1,1)='1'";
                    
                    ArrayList cl = 
                        (ArrayList)blFzTreatyAccFacade.findByConditions( pCondition );
                    
                    // Same filter without the period, so every qualifying account of the treaty
                    // across all periods feeds the floating-commission sum.
                    pCondition = " 1=1 and  treatyno = '" + strTreatyno
                        + "' and acctype='01' and substr(flag,1,1)='1'";
                    
                    ArrayList clTax = 
                        (ArrayList)blFzTreatyAccFacade.findByConditions( pCondition );

                    // Without a qualifying account for the period there is nothing to compute. The
                    // loop stops here and earlier treaties stay written.
                    if (cl.size() <1)
                    {
                        strContent = "合约("
                            + strTreatyno
                            + ")生成纯益手续费失败：该合约还未生成该月份的浮动手续费或浮动手续费未确认，不能生成纯益手续费。";
                        
                        break;
                    }
                    
                    //获取页面中要计算的数据
                    StringBuffer sbSQL = null;
                    
                    //查询合同，取合同表中的纯益手续费计算方法
                    rsFhTreatyDto = actionFhTreaty.findByPrimaryKey( dbmgr, strTreatyno );
                    
                    oldFzTreatyAccDto = (FzTreatyAccDto)cl.get(0);
                    
                    //分保保费
                    double dblReinsPremium=oldFzTreatyAccDto.getRePremium();
                    //已决赔款
                    double dblRePremium=oldFzTreatyAccDto.getPaidLoss();
                    //未决赔款
                    double dblUnPaidPremiu=oldFzTreatyAccDto.getOsLoss();
                    
                    //默认为零
                    //手续费
                    double dblReserveFund = 0.0;
                    //税金
                    double  dblTaxMoney= 0.0;
                    //浮动手续费
                    double  dblFloatingMoney = 0.0;

                    //累计该合约已确认的浮动手续费
                    for (int i = 0; i < clTax.size(); i++) {
                        oldFzTreatyTaxDto = (FzTreatyAccDto)clTax.get(i);
                        dblFloatingMoney += oldFzTreatyTaxDto.getFinalCommission();
                    }
                    
                    //合约类型为61、21、31时，读取分保费用表中的手续费 02
                    if (rsFhTreatyDto.getTreatyType().equals("61")||rsFhTreatyDto.getTreatyType().equals("21")||rsFhTreatyDto.getTreatyType().equals("31") )
                    {
                        String sql="";
                        sql = " accno in(select accno from fzacc fz where treatyno ='"+strTreatyno+
                                "' and opttype = '0' and acctype = '12' and acckind = 'G') and itemcode='02' and (flag='02' or flag is null )";
                        BLFzItemAction blFzItemAction = new BLFzItemAction();
                        dblReserveFund = blFzItemAction.gettotalCommission(dbmgr, sql);
                    }
                    
                    //税金
                    if (rsFhTreatyDto.getTreatyType().equals("61")||rsFhTreatyDto.getTreatyType().equals("21")||rsFhTreatyDto.getTreatyType().equals("31") )
                    {
                        //读取分保费用表中的税金 03
                        String sql="";
                        sql = " accno in(select accno from fzacc fz where treatyno ='"+strTreatyno+"' and opttype = '0' and acctype = '12' and acckind = 'G') and itemcode='03' ";
                        BLFzItemAction blFzItemAction = new BLFzItemAction();
                        dblTaxMoney = blFzItemAction.gettotalTax(dbmgr, sql);
                    }
                    
                    ArrayList CompureRateArray=null;
                    
                    //根据条件在section表中查出A层
                    sbSQL=new StringBuffer();
                    // Section A alone supplies the rates. A treaty with no section A row stops the
                    // loop through the else branch below.
                    sbSQL.append(" treatyno = '"+ strTreatyno+ "' and SectionNo='A'");

                    CompureRateArray=
                        (ArrayList)actionReins.findByConditions( dbmgr, sbSQL.toString() );

                    if(CompureRateArray!=null && CompureRateArray.size()>0)
                    {
                        oldFhSectionReinsDto =
                            (FhSectionReinsDto)CompureRateArray.get(0);

                        //判断是否配置了纯益手续费比例，如果未配置，则不能生成纯益手续费
                        if( oldFhSectionReinsDto.getFlag().substring(0, 1).equals("0") )
                        {
                            strContent = "合约("
                                + strTreatyno
                                + ")生成纯益手续费失败：该合约还未配置纯益手续费比例，不能生成纯益手续费。";
                            break;
                        }
                    }
                    else
                    {
                        strContent = "合约("
                            + strTreatyno
                            + ")生成纯益手续费失败：该合约未找到A层分层信息，不能生成纯益手续费。";
                        break;
                    }
                    
                    //纯益手续费比例
                    dblCommissionRate=oldFhSectionReinsDto.getProCommRate();
                    //管理费比例
                    dblManageRate=oldFhSectionReinsDto.getManageRate();
                    
                    // Example: premium 1000, floating 50, commission 100, tax 20, paid 300,
                    // outstanding 100, manage rate 5 and profit rate 20. Formula 00 gives
                    // 1000-50-100-20-300-100-50 = 380, times 20% = 76. Formula 01, and treaty
                    // OP200811 under 00, leave out the floating amount: 430 times 20% = 86.
                    if (rsFhTreatyDto.getCommRateFormula().equals("00"))
                    {
                        //OP200811合同的纯益手续费计算不扣除浮动手续费
                        if ("OP200811".equals(strTreatyno)) {
                            dblComRate = (dblReinsPremium - dblReserveFund - dblTaxMoney 
                                    - dblRePremium - dblUnPaidPremiu - dblReinsPremium*dblManageRate/100)*dblCommissionRate/100;
                        }else {
                            dblComRate = (dblReinsPremium-dblFloatingMoney-dblReserveFund-dblTaxMoney
                                    -dblRePremium-dblUnPaidPremiu-dblReinsPremium*dblManageRate/100)*dblCommissionRate/100;
                        }
                    }
                    else if (rsFhTreatyDto.getCommRateFormula().equals("01"))
                    {
                        dblComRate = (dblReinsPremium
                            - dblReserveFund-dblTaxMoney-dblRePremium-dblUnPaidPremiu
                            -dblReinsPremium*dblManageRate/100)*dblCommissionRate/100;
                    }

                    // A loss-making period yields a negative value, which is stored as zero rather
                    // than as a charge.
                    if(dblComRate<0)
                        dblComRate=0.00;
                    
                    //修改手续费表中数
                    pCondition = " 1=1 and  treatyno = '"+ strTreatyno+ "' and " + " accperiod in('"+ accPeriod[0]+ "')";
                    ArrayList FzTreatyComAry;
                    FzTreatyComAry=
                        (ArrayList)actionFzTreatyClean.findByConditions( dbmgr, pCondition );
                    
                    //已有该期间的记录则更新纯益手续费，否则插入一条新纪录
                    if (FzTreatyComAry != null && FzTreatyComAry.size() > 0) {
                        rsFzTreatyCleanDto = (FzTreatyCleanDto)FzTreatyComAry.get(0);
                        rsFzTreatyCleanDto.setItemNo("41");
                        rsFzTreatyCleanDto.setItemName("纯益手续费");
                        rsFzTreatyCleanDto.setItemValue(dblComRate);
                        // Keeps characters 1–8 and 10, and sets the ninth to 1. "0000000001"
                        // becomes "0000000011". The flag must be at least ten characters long, or
                        // substring throws.
                        rsFzTreatyCleanDto.setFlag( rsFzTreatyCleanDto.getFlag().substring( 0, 8) 
                            + "1"+ rsFzTreatyCleanDto.getFlag().substring( 9, 10 ));

                        actionFzTreatyClean.update(dbmgr,rsFzTreatyCleanDto);
                    } else {
                        // The serial number is the treaty's clean-record count plus one, the same
                        // scheme used for the clean-date log.
                        int intMax=actionFzTreatyClean.getCount(dbmgr,"  treatyno = '"+ strTreatyno+ "'")+1;
                        // 将界面的数据放入DTO中
    
                        rsFzTreatyCleanDto.setTreatyNo( strTreatyno );
                        rsFzTreatyCleanDto.setCreaterCode( strOperateCode );
                        rsFzTreatyCleanDto.setAccPeriod( accPeriod[0] );
                        rsFzTreatyCleanDto.setYearMonth( cleanDate );
                        rsFzTreatyCleanDto.setItemNo( "41" );
                        rsFzTreatyCleanDto.setItemName( "纯益手续费" );
                        rsFzTreatyCleanDto.setItemValue( dblComRate );
                        rsFzTreatyCleanDto.setItemNo1( "71" );
                        rsFzTreatyCleanDto.setItemName1( "损失参与" );
                        rsFzTreatyCleanDto.setItemValue1( 0.00 );
                        rsFzTreatyCleanDto.setCurrency( "CNY" );
                        rsFzTreatyCleanDto.setSectionNo( "" );
                        //flag的第九位表示是否有纯益手续费
                        rsFzTreatyCleanDto.setFlag("0000000010");
                        rsFzTreatyCleanDto.setCreateDate( new DateTime(new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" )
                                .format( new Date() ) ) );
                        rsFzTreatyCleanDto.setSerialNo( intMax);
    
                        //执行插入操作
                        actionFzTreatyClean.insert( dbmgr, rsFzTreatyCleanDto );
                    }
                }
                
                strForward = "success";
                
                request.setAttribute("url", 
                        "/reins/out/profitcom/ProfitCommissionRateQuery.jsp?operateType="
                        + operateType);
                
            }
            // 删除纯益手续费
            else if( operateType.equals("profitDelete") )
            {
                // Removes one clean record, chosen by treatyNo and serialNo, or zeroes its profit
                // commission when the record must survive for its loss participation.
                strContent = "数据删除成功";
                //根据“合约号”和“序列号”构建查询主键，并将相关数据查出来，放入DTO中
                BLFhSectionReinsFacade blFhSectionReinsFacade = new BLFhSectionReinsFacade();
                
                FhSectionReinsDto rsFhSectionReinsDto =
                    null;

                FzTreatyCleanDto rsFzTreatyCleanDto = null;
                ArrayList arrList=null;
                String strCondition = "";
                
                rsFzTreatyCleanDto =
                    actionFzTreatyClean.findByPrimaryKey( dbmgr, treatyNoD, Integer
                            .parseInt(serialNo) );
                
                //首先按合约号来定位分层，判断是否存在A层和纯益手续费的标志位
                strCondition = " treatyNo='" + escapeSql(treatyNoD) + "' and sectionno='A'";
                arrList=(ArrayList)blFhSectionReinsFacade.findByConditions(strCondition);
                // When the treaty has no section A, an empty DTO stands in, and its flag decides
                // the condition below.
                if (arrList !=null && arrList.size()>0){
                	rsFhSectionReinsDto=(FhSectionReinsDto)arrList.get(0);
                }else {
                	rsFhSectionReinsDto=new FhSectionReinsDto();
                }
                
                //A层标志为11且该记录已有损失参与时，只清除纯益手续费，否则删除数据
                if (rsFhSectionReinsDto.getFlag().equals("11")&&rsFzTreatyCleanDto.getFlag().substring(9, 10).equals("1")) {
                	rsFzTreatyCleanDto=actionFzTreatyClean.findByPrimaryKey( dbmgr, treatyNoD, Integer
                            .parseInt(serialNo) );
                	
                	// Clears the first character, keeps characters 2–8 and sets the last two to
                	// "01". "1000000011" becomes "0000000001", and only the loss participation
                	// remains marked.
                	rsFzTreatyCleanDto.setFlag("0"+rsFzTreatyCleanDto.getFlag().substring(1,8)+"01");
                	rsFzTreatyCleanDto.setItemValue(0.00);
                    actionFzTreatyClean.update(dbmgr,rsFzTreatyCleanDto);
        		} else {
                    actionFzTreatyClean.delete(dbmgr, treatyNoD, Integer
                        .parseInt(serialNo));
        		}
                
                strForward = "success";
                request.setAttribute("url", "/reins/treatyCleanQuery.do?operateType=viewList");
            }
            //纯益手续费确认
            else if( operateType.equals("profitConfirm") ){
                // Sets the first flag character to 1 and keeps the rest, so "0000000010" becomes
                // "1000000010". Unlike lossConfirm, an already confirmed record is not rejected.
                FzTreatyCleanDto rsFzTreatyCleanDto = new FzTreatyCleanDto();

                //修改纯益手续费flag，确认标志
                rsFzTreatyCleanDto = actionFzTreatyClean.findByPrimaryKey( dbmgr, 
                    treatyNoD, Integer.parseInt(serialNo) );
                rsFzTreatyCleanDto
                    .setFlag( "1" + rsFzTreatyCleanDto.getFlag().substring(1, 10) );
                actionFzTreatyClean.update(dbmgr, rsFzTreatyCleanDto);   
                
                strContent = "数据确认成功";
                strForward = "success";
                request.setAttribute("url", "/reins/treatyCleanQuery.do?operateType=viewList");
            }
            //损失参与
            else if( operateType.equals("loss") )
            {
                // Reads four parallel arrays that share each row's index: treatyNo, CheckFlag,
                // sumLoss and Accperiod. Only rows whose CheckFlag is "Y" are processed.
                strContent = "损失参与生成成功";
                
                //获取需要生成损失参与的合约和期间
                strTreatynoS = request.getParameterValues("treatyNo");
                
                String[] Flags = request.getParameterValues("CheckFlag");
                String[] sLoss = request.getParameterValues("sumLoss");
                String[] sAccperiod = request.getParameterValues("Accperiod");
                
                FzTreatyCleanDto rsFzTreatyCleanDto = null;

                //判断是否有必要生成损失参与
                for( int n = 0; n < Flags.length; n++ )
                {
                    //如果需要生成
                    if ( Flags[n].equals("Y") )
                    {
                        strTreatyno = strTreatynoS[n];
                        
                        //判断是否已经生成了损失参与，如果已经生成，则不能再次生成
                        accPeriod[0] = cleanDate + "C";
                        
                        // Tests the tenth flag character, which the update and insert below set to
                        // mark loss participation, and uses the row's own period rather than
                        // cleanDate.
                        String strCon = " 1=1 and  treatyno = '"
                            + escapeSql(strTreatyno) + "' and accperiod in('" + escapeSql(sAccperiod[n])
                            + "') and substr(flag,10,1)='1'  ";
                        
                        ArrayList arrFzTreatyClean = (ArrayList)actionFzTreatyClean
                            .findByConditions( dbmgr, strCon );

                        //如果已经生成，则不能重复生成
                        if( arrFzTreatyClean != null && arrFzTreatyClean.size() > 0 )
                        {
                            strContent = "合约("
                                + strTreatyno
                                + ")在"
                                + sAccperiod[n]
                                + "已经生成损失参与，不能再次生成。";
                            // The first duplicate stops the loop. Rows handled before it stay
                            // written and commit.
                            break;
                        }
                        
                        //查询该期间是否已有结清记录
                        strCon = " 1=1 and  treatyno = '"
                            + escapeSql(strTreatyno) + "' and accperiod in('" + escapeSql(sAccperiod[n])
                            + "')";
                        
                        ArrayList arrFzTreatyClean1 = 
                            (ArrayList)actionFzTreatyClean.findByConditions(dbmgr,strCon);

                        //已有记录则在该记录上填写损失参与
                        if( arrFzTreatyClean1 != null && arrFzTreatyClean1.size() > 0 )
                        {
                            rsFzTreatyCleanDto = (FzTreatyCleanDto)arrFzTreatyClean1.get(0);
                            
                            //添写损失参与
                            rsFzTreatyCleanDto.setItemNo1("71");
                            rsFzTreatyCleanDto.setItemName1("损失参与");
                            // Parsed without comma stripping, so a value such as 1,000 throws
                            // NumberFormatException and rolls back every row of the request.
                            rsFzTreatyCleanDto.setItemValue1( Double.parseDouble(sLoss[n]) );
                            
                            // Keeps the first nine characters and forces the tenth to 1.
                            // "0000000010" becomes "0000000011".
                            rsFzTreatyCleanDto.setFlag(
                                    rsFzTreatyCleanDto.getFlag().substring(0,9)+"1");
                            actionFzTreatyClean.update(dbmgr,rsFzTreatyCleanDto);
                            
                            // Skips the insert below, because the period already has its record.
                            continue;
                        }
                        
                        //根据手续费表的字段
                        rsFzTreatyCleanDto = new FzTreatyCleanDto();

                        //生成流水号：按合约号统计记录条数加1
                        int intMax=actionFzTreatyClean.getCount(dbmgr,
                            "  treatyno = '"+strTreatyno+"'")+1;
                        // 将界面的数据放入DTO中

                        rsFzTreatyCleanDto.setTreatyNo( strTreatyno );
                        rsFzTreatyCleanDto.setCreaterCode( strOperateCode );
                        rsFzTreatyCleanDto.setAccPeriod( sAccperiod[n] );
                        // Keeps the first seven characters of the period, so yyyy-MMC becomes
                        // yyyy-MM. A period shorter than seven characters throws.
                        rsFzTreatyCleanDto.setYearMonth( sAccperiod[n].substring(0, 7) );
                        rsFzTreatyCleanDto.setItemNo1( "71" );
                        rsFzTreatyCleanDto.setItemName1( "损失参与" );
                        rsFzTreatyCleanDto.setItemValue1( Double.parseDouble(sLoss[n]) );
                        //增加一个纯益手续费信息，就算为0.0
                        rsFzTreatyCleanDto.setItemNo( "41" );
                        rsFzTreatyCleanDto.setItemName( "纯益手续费" );
                        rsFzTreatyCleanDto.setItemValue( 0.00 );
                        
                        rsFzTreatyCleanDto.setCurrency( "CNY" );
                        rsFzTreatyCleanDto.setSectionNo( "" );
                        //flag的第十位表示是否有损失参与
                        rsFzTreatyCleanDto.setFlag("0000000001");
                        rsFzTreatyCleanDto.setCreateDate( new DateTime(new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" )
                                .format( new Date() ) ) );
                        rsFzTreatyCleanDto.setSerialNo( intMax);

                        //执行插入操作
                        actionFzTreatyClean.insert( dbmgr, rsFzTreatyCleanDto );
                        
                    }
                }
                
                strForward = "success";
                
                request.setAttribute("url", 
                    "reins/out/clean/loss/LossRateQuery.jsp"
                    + "?operateType=queryLossResult");
            }
            //录入投资组合及未了责任接口
            else if( operateType.equals("portFolioInput") )
            {
                // Replaces a treaty's portfolio rows for the submitted risk codes. It may also
                // create a zero-valued clean record when section A has no profit commission
                // configured.
                strContent = "数据录入成功";

                //页面新录入信息
                strTreatyno = request.getParameter("treatyNo");
                
                //获取前台录入的数据
                String[] sRiskCode = request.getParameterValues("riskCode");
                String[] sPfPermiums = request.getParameterValues("pfPremium");
                String[] sPfPaidLoss = request.getParameterValues("pfPaidLoss");
                String sCurrency = request.getParameter("currency");

                FzTreatyPortFolioDto rsFzTreatyPrtDto = null;

                Collection collResordset = new ArrayList();
                
                BLFzTreatyPortFolioAction actionPFFct = new BLFzTreatyPortFolioAction();
                String[] sAccperiod = request.getParameterValues("pfDate");//期间
                
                String strRiskConditions = "";

                // Rows start at index 1, so index 0 of every array is left out of the portfolio.
                // pfDate[0] is still used later for the clean record.
                for (int nCount = 1; nCount < sRiskCode.length; nCount++)
                {
                    rsFzTreatyPrtDto = new FzTreatyPortFolioDto();
                    
                    rsFzTreatyPrtDto.setTreatyNo(strTreatyno);
                    rsFzTreatyPrtDto.setRiskCode(sRiskCode[nCount]);
                    rsFzTreatyPrtDto.setAccperiod(sAccperiod[nCount]);
                    
                    // Builds a quoted, comma-terminated list of the escaped risk codes. With codes
                    // A and B it becomes 'A','B', and the trailing comma is trimmed before use.
                    strRiskConditions += "'" + escapeSql(sRiskCode[nCount]) + "',";
                    
                    rsFzTreatyPrtDto.setCurrency(sCurrency);

                    //只录入未满期保费，不录入已赚保费
                    rsFzTreatyPrtDto.setPfPremiumCode("81");
                    rsFzTreatyPrtDto.setPfPremiumName("未了责任保费");
                    //保费为空时，默认值为0
                    if( "".equals(sPfPermiums[nCount]) || sPfPermiums[nCount] == null){
                        sPfPermiums[nCount] = "0";
                    }
                    
                    // ignoreStr removes every comma before parsing, so "1,234.50" is parsed as
                    // 1234.50.
                    rsFzTreatyPrtDto
                        .setPfPremiumValue( Double.parseDouble( ignoreStr(sPfPermiums[nCount],",") ) );

                    //只录入未满期赔款，不录入已赚赔款
                    rsFzTreatyPrtDto.setPfPaidLossCode("91");
                    rsFzTreatyPrtDto.setPfPaidLossName("未了责任赔款");
                    
                    // No default is applied here. An empty string still becomes "0" inside
                    // ignoreStr.
                    rsFzTreatyPrtDto
                        .setPfPaidLossValue(Double.parseDouble(ignoreStr(sPfPaidLoss[nCount],",")));
                    
                    //初始时录入的数据一律不确认
                    rsFzTreatyPrtDto.setFlag("0");

                    //页面生成：获取页面系统当前时间
                    rsFzTreatyPrtDto.setCreateDate(
                            new DateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            .format(new Date())));

                    rsFzTreatyPrtDto.setBusinesstype1("");

                    //录入当前日期
                    if( null == sAccperiod[nCount] ||
                        "".equals(sAccperiod[nCount]) ){
                        
                        //当期间为空时，获取当前年月
                        rsFzTreatyPrtDto.setYearMonth(
                                new DateTime(DateTime.current(),12).toString());
                        
                    } else {
                        //录入的日期为当前的年月
                        rsFzTreatyPrtDto.setYearMonth(sAccperiod[nCount].substring(0, 7));
                    }

                    //分层号目前暂时为空
                    rsFzTreatyPrtDto.setSectionNo("");

                    //将DTO对象加入到待插入的集合中
                    collResordset.add(rsFzTreatyPrtDto);
                }

                BLFhSectionReinsAction actionFhSectionReins = new BLFhSectionReinsAction();

                //删除原纪录
                String strCon = " treatyNo = '" + escapeSql(strTreatyno) + "' ";
                
                //按录入的险种限定删除范围
                if (!"".equals(strRiskConditions)&&strRiskConditions.length()>0)
                {
                    // Drops the final comma, so 'A','B', becomes 'A','B' inside the IN list.
                    strRiskConditions =
                        strRiskConditions.substring(0, strRiskConditions.length() - 1);
                    
                    strCon += " and riskcode in (" + strRiskConditions + ")";
                }                

                //删除数据
                actionPFFct.deleteByConditions(dbmgr, strCon);
                //插入对应的投资组合及未了责任
                actionPFFct.insertAll(dbmgr, collResordset);

                String strSql = " treatyno = '" + strTreatyno + "' and SectionNo='A'";
                //首先按合约号来定位分层
                //判断是否存在A层和纯益手续费的标志位
                ArrayList list = (ArrayList)actionFhSectionReins
                    .findByConditions( dbmgr, strSql );

                if (list != null && list.size()>0){
                    FhSectionReinsDto oldFhSectionReinsDto = (FhSectionReinsDto)list.get(0);
                    // A first flag character of 0 creates the clean record. Any other value leaves
                    // the clean table untouched.
                    if( oldFhSectionReinsDto.getFlag().substring(0, 1).equals("0") )
                    {
                        //生成流水号：按合约号统计记录条数加1
                        FzTreatyCleanDto rsFzTreatyCleanDto = new FzTreatyCleanDto();
                        int intMax=actionFzTreatyClean.getCount(dbmgr,
                                "  treatyno = '"+strTreatyno+"'")+1;
                        //将界面的数据放入DTO中

                        rsFzTreatyCleanDto.setTreatyNo( strTreatyno );
                        rsFzTreatyCleanDto.setCreaterCode( strOperateCode );
                        // Takes its period from pfDate[0], the row the loop above skipped. An
                        // empty period leaves the year-month unset, and a null one throws on the
                        // length check.
                        rsFzTreatyCleanDto.setAccPeriod( sAccperiod[0] );
                        if (0<sAccperiod[0].length()) {//期间不为空时取年月
                            rsFzTreatyCleanDto.setYearMonth( sAccperiod[0].substring(0, 7) );
                        }
                        rsFzTreatyCleanDto.setItemNo( "41" );
                        rsFzTreatyCleanDto.setItemName( "纯益手续费" );
                        rsFzTreatyCleanDto.setItemValue( 0.00 );
                        rsFzTreatyCleanDto.setItemNo1( "71" );
                        rsFzTreatyCleanDto.setItemName1( "损失参与" );
                        rsFzTreatyCleanDto.setItemValue1( 0.00 );
                        rsFzTreatyCleanDto.setCurrency( "CNY" );
                        rsFzTreatyCleanDto.setSectionNo( "" );
                        // Sets both the first character and the ninth position, so this record
                        // starts confirmed with a zero profit commission.
                        rsFzTreatyCleanDto.setFlag("1000000010");
                        rsFzTreatyCleanDto.setCreateDate( new DateTime(new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" )
                                .format( new Date() ) ) );
                        rsFzTreatyCleanDto.setSerialNo( intMax);
        
                        //执行插入操作
                        actionFzTreatyClean.insert( dbmgr, rsFzTreatyCleanDto );               
                    }
                }            

                strForward = "success";
                request.setAttribute("url", "/reins/out/clean/loss/PortFolioQuery.jsp"
                    + "?operateType=portFolioInput");

            }
            //修改投资组合及未了责任接口
            else if( operateType.equals("edit") )
            {
                // Unlike portFolioInput, rows start at index 0, and the delete removes every
                // portfolio row of the treaty whatever the risk codes.
                strContent = "数据更新成功";

                //页面新录入信息
                strTreatyno = request.getParameter("treatyNo");
                
                //获取前台录入的数据
                String[] srisk = request.getParameterValues("riskCode");
                String[] sPfPermiums = request.getParameterValues("pfPremium");
                String[] sPfPaidLoss = request.getParameterValues("pfPaidLoss");
                String sCurr = request.getParameter("currency");

                FzTreatyPortFolioDto rsFzTreatyPrtDto = null;
                
                BLFzTreatyPortFolioAction actionPFFct = new BLFzTreatyPortFolioAction();
                Collection collResordset = new ArrayList();
                String strCon = "";
                String[] sAccperiod = request.getParameterValues("pfDate");//期间
 
                
                for (int nCount = 0; nCount < srisk.length; nCount++)
                {
                    rsFzTreatyPrtDto = new FzTreatyPortFolioDto();
                    
                    rsFzTreatyPrtDto.setTreatyNo(strTreatyno);
                    rsFzTreatyPrtDto.setRiskCode(srisk[nCount]);
                    rsFzTreatyPrtDto.setAccperiod(sAccperiod[nCount]);
                    rsFzTreatyPrtDto.setCurrency(sCurr);

                    //只录入未满期保费，不录入已赚保费
                    rsFzTreatyPrtDto.setPfPremiumCode("81");
                    rsFzTreatyPrtDto.setPfPremiumName("未了责任保费");
                    
                    // The same ordering as in portFolioInput lets a null premium become "0"
                    // without a NullPointerException.
                    if( "".equals(sPfPermiums[nCount]) || sPfPermiums[nCount] == null){
                        sPfPermiums[nCount] = "0";
                    }
                    
                    rsFzTreatyPrtDto.setPfPremiumValue(
                      Double.parseDouble(ignoreStr(sPfPermiums[nCount],",")));

                    //只录入未满期赔款，不录入已赚赔款
                    rsFzTreatyPrtDto.setPfPaidLossCode("91");
                    rsFzTreatyPrtDto.setPfPaidLossName("未了责任赔款");
                    
                    rsFzTreatyPrtDto.setPfPaidLossValue(
                    Double.parseDouble(ignoreStr(sPfPaidLoss[nCount],",")));
                    
                    //初始时录入的数据一律不确认
                    rsFzTreatyPrtDto.setFlag("0");

                    //页面生成：获取页面系统当前时间
                    rsFzTreatyPrtDto.setCreateDate(
                            new DateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            .format(new Date())));

                    rsFzTreatyPrtDto.setBusinesstype1("");
                    
                    //录入当前日期
                    if( null == sAccperiod[nCount] ||
                            "".equals(sAccperiod[nCount]) ){
                            //当日期为空是时，获取当前年月
                            rsFzTreatyPrtDto.setYearMonth(
                                    new DateTime(DateTime.current(),12).toString());
                        } else {
                            // Takes the first seven characters of the period, so the same length
                            // rule as in portFolioInput applies.
                            rsFzTreatyPrtDto.setYearMonth(sAccperiod[nCount].substring(0, 7));
                        }

                    //分层号目前暂时为空
                    rsFzTreatyPrtDto.setSectionNo("");

                    //将DTO对象加入到待插入的集合中
                    collResordset.add( rsFzTreatyPrtDto );
                }
                
                /*删除原纪录*/
                strCon = " treatyNo = '" + escapeSql(strTreatyno) + "' ";

                //删除数据
                actionPFFct.deleteByConditions( dbmgr, strCon );
                
                //插入对应的投资组合及未了责任
                actionPFFct.insertAll(dbmgr, collResordset);
                
                strForward = "success";
                
                request.setAttribute("url", "/reins/out/clean/loss/PortFolioQuery.jsp"
                    + "?operateType=edit");
            }
            // 删除损失参与
            else if( operateType.equals("lossDelete") )
            {
                // Handles each checked row by index across treatyNo, CheckFlag and serialNo. It
                // zeroes the loss participation or deletes the clean record.
                strContent = "数据删除成功";
                
                //根据“合约号”和“序列号”构建查询主键，并将相关数据查出来，放入DTO中
                strTreatynoS = request.getParameterValues("treatyNo");
                String[] strFlags = request.getParameterValues("CheckFlag");
                String[] strReInsNos = request.getParameterValues("serialNo");
                
                BLFhSectionReinsFacade blFhSectionReinsFacade = new BLFhSectionReinsFacade();
                
                FhSectionReinsDto rsFhSectionReinsDto =
                    null;

                FzTreatyCleanDto rsFzTreatyCleanDto = null;
                ArrayList arrList=null;
                String strCondition = "";
                
                //处理勾选的记录
                for( int n = 0; n < strFlags.length; n++ )
                {
                    if ( strFlags[n].equals("Y") )
                    {
                        //首先按合约号来定位分层，判断是否存在A层和纯益手续费的标志位
                        strCondition = " treatyNo='" + strTreatynoS[n] + "' and sectionno='A'";
                        arrList=(ArrayList)blFhSectionReinsFacade.findByConditions(strCondition);
                        if (arrList !=null && arrList.size()>0){
                            rsFhSectionReinsDto=(FhSectionReinsDto)arrList.get(0);
                        }else {
                            rsFhSectionReinsDto=new FhSectionReinsDto();
                        }
                        //获取该记录数据
                        rsFzTreatyCleanDto =
                            actionFzTreatyClean.findByPrimaryKey( dbmgr, strTreatynoS[n], Integer
                                    .parseInt(strReInsNos[n]) );
                        // A fourth flag character of 1 aborts the request. The thrown Exception
                        // reaches the generic catch, so rows already handled in this loop are
                        // rolled back too.
                        if(rsFzTreatyCleanDto.getFlag().subSequence(3,4).equals("1"))
                        {
                            Exception e = new Exception("该数据已确认，不能删除");
                            throw e;
                        }
                        rsFzTreatyCleanDto.getFlag().substring(8,9);
                        // The record is kept only when section A's flag is exactly "11" and its
                        // ninth character, the profit-commission mark, is 1. Then the tenth
                        // character is cleared and the loss value zeroed. Otherwise the row is
                        // deleted.
                        if (rsFhSectionReinsDto.getFlag().equals("11") 
                                && rsFzTreatyCleanDto.getFlag().substring(8, 9).equals("1") ) {
                            rsFzTreatyCleanDto=actionFzTreatyClean.findByPrimaryKey( dbmgr, strTreatynoS[n], Integer
                                    .parseInt(strReInsNos[n]) );
                            
                            // Keeps the first nine characters and forces the tenth to 0.
                            // "0000000011" becomes "0000000010".
                            rsFzTreatyCleanDto.setFlag(
                                    rsFzTreatyCleanDto.getFlag().substring(0, 9)+"0");
                            rsFzTreatyCleanDto.setItemValue1(0.00);
                            actionFzTreatyClean.update(dbmgr,rsFzTreatyCleanDto);                            
                        } else {
                            //执行删除操作
                            actionFzTreatyClean.delete(dbmgr, strTreatynoS[n], Integer
                                    .parseInt(strReInsNos[n]));
                        }
                    }
                }

                strForward = "success";
                
                request.setAttribute("url", "/reins/out/clean/loss/LossRateQuery.jsp"
                    + "?operateType=edit");
            }
            // 确认损失参与
            else if( operateType.equals("lossConfirm") ){
                // Sets the fourth flag character on each checked clean record. A record already
                // confirmed aborts the request, which rolls back every record updated before it.
                strContent = "数据确认成功";
                FzTreatyCleanDto rsFzTreatyCleanDto = null;
                
                //获取需要确认损失参与的合约和序列号
                strTreatynoS = request.getParameterValues("treatyNo");
                String[] Flags = request.getParameterValues("CheckFlag");
                String[] strReInsNos = request.getParameterValues("serialNo");

                //处理勾选的记录
                for( int n = 0; n < Flags.length; n++ )
                {
                    if ( Flags[n].equals("Y") )
                    {
                        //获取该记录数据
                        rsFzTreatyCleanDto =
                            actionFzTreatyClean.findByPrimaryKey( dbmgr, strTreatynoS[n], Integer
                                    .parseInt(strReInsNos[n]) );
                        if(rsFzTreatyCleanDto.getFlag().subSequence(3,4).equals("1"))
                        {
                            Exception e = new Exception("该数据已确认，不能重复确认");
                            throw e;
                        }
                        //修改flag的第四位，确认标志
                        rsFzTreatyCleanDto
                        .setFlag( rsFzTreatyCleanDto.getFlag().substring(0, 3) 
                            +"1"+ rsFzTreatyCleanDto.getFlag().substring(4,10 ));
                        actionFzTreatyClean.update(dbmgr, rsFzTreatyCleanDto);                          
                    }
                }
                
                strForward = "success";
                
                request.setAttribute("url", "/reins/out/clean/loss/LossRateQuery.jsp"
                    + "?operateType=edit");
            }
            // 结清结束
            else if( operateType.equals("end") )
            {
                // Sets state flag "6" on every selected treaty, the counterpart of the "7" written
                // by the start branch.
                strContent = "合约结清结束成功";

                for(int n=0;n<strTreatynoS.length;n++)
                {
                    strTreatyno = strTreatynoS[n];
                    //当点击结束按钮时，修改合同主表中合约的状态（6）
                    BLFhTreatyAction actionFhTreaty=new BLFhTreatyAction();
                     FhTreatyDto oldFhTreatyDto = new FhTreatyDto();
                     oldFhTreatyDto=actionFhTreaty.findByPrimaryKey( dbmgr, strTreatyno );            
                     //合约结清结束，则状态设为"已结清"   
                     oldFhTreatyDto.setStateFlag("6");
                     actionFhTreaty.update(dbmgr, oldFhTreatyDto);
                }
                request.setAttribute("url", 
                        "/reins/out/clean/TreatyCleanQuery.jsp?operateType="
                        + operateType);
                strForward = "success";
            }

            /*提交事务*/
            dbmgr.commitTransaction();
            // Set only when the commit succeeds. A thrown exception skips it and propagates to the
            // container.
            request.setAttribute("content", strContent);
          } 
          catch( UserException usee )
          {
            // Each catch rolls back, then rethrows the original exception, so callers still see
            // its specific type.
            dbmgr.rollbackTransaction();
            throw usee;
          } 
          catch( SQLException sqle )
          {
            dbmgr.rollbackTransaction();
            throw sqle;
          } 
          catch( Exception e )
          {
            //回滚事务
            dbmgr.rollbackTransaction();
            throw e;
          }
          finally{
            /*关闭数据库连接*/
            dbmgr.close();
          }
          
          //根据strForward值调用相应的ActionForward实例
          return mapping.findForward( strForward );
        }
    
    /**
     * 字符替换,去除数字中包含有逗号了方法
     * @param ignoreStr
     */
    public  String  ignoreStr(String ignoreStr,String str2){
        // Removes every occurrence of the separator from the text, and turns an empty string into
        // "0" first, so that Double.parseDouble always receives a number. Each pass deletes one
        // character at the found index, so the loop strips fully only when the separator is a
        // single character; callers pass ",". Example: "12,345,6" loses one comma per pass and
        // returns "123456". A null value throws.
        int i = 0;
        int j = 0;
        int len = 0;
        
        if ("".equals(ignoreStr)){
            ignoreStr = "0";
        }
        do{
            j = ignoreStr.indexOf(str2);
            if(j != -1){
                len = ignoreStr.length();
                ignoreStr = ignoreStr.substring(0, j) + ignoreStr.substring(j + 1, len);
            }
        } while (j != -1); 
        return ignoreStr;
        }


    /**
     * 将字符串中的单引号转义后用于SQL条件
     */
    private String escapeSql(String value) {
        // Doubles each single quote so the value can sit inside a quoted SQL literal, turning a'b
        // into a''b. A null input returns null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 通过合约结清结束日期得到当前季度的三个月
     * @param cleanDate
     * @return
     */
    public String[] getMonthByCleanDate( String cleanDate )
    {
        // The first five characters include the separator after the year, so yyyy-MM gives years
        // "yyyy-" and month "MM". The method assumes exactly that shape.
        String years = cleanDate.substring( 0, 5 );
        String month = cleanDate.substring(5);
        
        // The "M" suffix matches the period codes of the account table, so month 05 becomes 05M.
        month = month + "M";
        String[] strampMonth = new String[3];

        //<=3月
        if ( month.equals("01M") || month.equals("02M") || month.equals("03M") )
        {
            strampMonth[0]="01M";
            strampMonth[1]="02M";
            strampMonth[2]="03M";
        }
        
        //<=6月
        else if( month.equals("04M") || month.equals("05M") || month.equals("06M") )
        {
            strampMonth[0]="04M";
            strampMonth[1]="05M";
            strampMonth[2]="06M";
        }
        
        //<=9月
        else if( month.equals("07M") || month.equals("08M") || month.equals("09M") )
        {
            strampMonth[0]="07M";
            strampMonth[1]="08M";
            strampMonth[2]="09M";
        }
        else if( month.equals("10M") || month.equals("11M") || month.equals("12M") )
        {
            strampMonth[0]="10M";
            strampMonth[1]="11M";
            strampMonth[2]="12M";
        }
        
        // Adds the year prefix to each quarter month. Month 11 with years "yyyy-" gives yyyy-10M,
        // yyyy-11M and yyyy-12M.
        strampMonth[0]=years + strampMonth[0];
        strampMonth[1]=years + strampMonth[1];
        strampMonth[2]=years + strampMonth[2];
        
        return strampMonth;
    }
    
}
