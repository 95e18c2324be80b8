/*
 * Builds printable bill data from FzAcc rows, either for one bill by number or for a batch of
 * treaty bills chosen by filters. Each public method opens its own DBManager on the
 * sysconst.REINS_JNDI data source and reads the FzAccDto rows. It then picks a BLAccPrintAction
 * preparer from the bill's accType or the batch printType and closes the connection in finally
 * before returning. The batch method also fills each AccPrintDto with the caller's dates, the
 * section descriptions and a commission rate taken from FhItem or, for treaties flagged as
 * floating, from FzTreatyAcc.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.clean.bl.action.domain.BLFzTreatyAccAction;
import com.sylarix.reins.clean.dto.domain.FzTreatyAccDto;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDuserAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDuserDto;
import com.sylarix.reins.out.bl.action.custom.BLAccPrintAction;
import com.sylarix.reins.out.bl.action.domain.BLFhItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFhSectionAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.dto.custom.AccPrintDto;
import com.sylarix.reins.out.dto.domain.FhItemDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhTreaty;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLAccPrintFacade {
    /**
     * Returns null when accType matches none of the branches below, because accPrintDto keeps its
     * initial value. A missing bill number raises UserException -98/-9001 with the accNo in the
     * message.
     */
    public AccPrintDto prepareAccPrint(String accNo)
                      throws UserException, SQLException, Exception {
        AccPrintDto accPrintDto=null;
        FzAccDto fzAccDto=null;
        String accType="";
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            fzAccDto=new BLFzAccAction().findByPrimaryKey(dbManager,accNo);
            if (fzAccDto==null) throw new UserException(-98, -9001, this.getClass().getName()+".prepareAccPrint("+accNo+")");
            accType=fzAccDto.getAccType();
            // Example: a bill with accType 12 goes to prepareAccPrintTreatyR, while 01 and 02 both
            // go to prepareAccPrintTreatyB.
            if (accType.equals("00")){
                accPrintDto=new BLAccPrintAction().prepareAccPrintFacB(fzAccDto,dbManager);
            } else if
            (accType.equals("10")){
                accPrintDto=new BLAccPrintAction().prepareAccPrintFacR(fzAccDto,dbManager);
            } else if
            (accType.equals("01")||accType.equals("02")){
                accPrintDto=new BLAccPrintAction().prepareAccPrintTreatyB(fzAccDto,dbManager);
            } else if
            (accType.equals("11")||accType.equals("12")){
                accPrintDto=new BLAccPrintAction().prepareAccPrintTreatyR(fzAccDto,dbManager);
            } else if
            (accType.equals("15")){
                accPrintDto=new BLAccPrintAction().prepareAccCashPrint(fzAccDto,dbManager);
            }
        } catch (UserException usse) {
            throw usse;
        } catch (SQLException sqle) {
            throw sqle;
        } catch (Exception ex) {
            throw ex;
        } finally {
            dbManager.close();
        }
        return accPrintDto;
    }



    /**
     * Returns one AccPrintDto per matching bill, in the order the FzAcc query yields them. BatchB
     * selects accType 01 or 02 and BatchR selects 11 or 12; only these two printType values get a
     * preparer.
     */
    public Collection prepareAccTtyBatchPrint(String reinscode,String startDate, String endDate,
    		String treatyNo, String sectionNo, String accPeriod,
            String printType, String comCode, String userCode, String includeSubCom,String acckind)
            throws UserException, SQLException, Exception {
        Collection accPrintDtoList=new ArrayList();
        Collection fzAccDtoList=null;
        AccPrintDto accPrintDto=null;
        FzAccDto fzAccDto=null;
        String accType="";
        String conditions = "";
        String powerConditions = "";	//用户权限过虑条件
        String periodWhere="";
        Iterator iterator=null;
        DBManager dbManager = new DBManager();
        String sectionDesc = "";
        String sectionEDesc = "";
        String sectionCDesc = "";
        BLPrpDcompanyAction blPrpDcompanyAction = new BLPrpDcompanyAction();
        PrpDcompanyDto prpDcompanyDto = new PrpDcompanyDto();
        Collection prpDcompanyDtoList = new ArrayList();
        String allComCode = "";
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // Both print types build the same period filter. For any other printType, periodWhere
            // stays empty and the conditions carry no period filter.
            if(printType.equals("BatchB")){
        		periodWhere=" AccPeriod ='"+literal(accPeriod)+"'";
            } else if(printType.equals("BatchR")){
            	periodWhere=" AccPeriod ='"+literal(accPeriod)+"'";
            }
            // Trace: treatyNo T1, an empty reinscode, sectionNo and acckind, printType BatchB and
            // accPeriod P give TreatyNo = 'T1' And (  AccPeriod ='P')  And (AccType = '01' or
            // AccType = '02'), before any ComCode filter is added.
            conditions=" TreatyNo = '"+literal(treatyNo)+"'";
            if(!reinscode.equals("")){
            	conditions=conditions+"and reinscode='"+literal(reinscode)+"'";
            }
            if (!sectionNo.equals(""))
            	conditions = conditions + " AND sectionNo ='" + literal(sectionNo) + "'";
            if (!periodWhere.equals(""))
            	conditions = conditions + " And ( " + periodWhere + ") ";
            if(!acckind.equals("")){
            	conditions = conditions + " and acckind = '" + literal(acckind) + "'";
            }
            if(printType.equals("BatchB"))
            	conditions = conditions + " And (AccType = '01' or AccType = '02')";
            else if(printType.equals("BatchR"))
            	conditions = conditions + " And (AccType = '11' or AccType = '12')";
            PrpDuserDto prpDuserDto = new BLPrpDuserAction().findByPrimaryKey(dbManager, userCode);
	        prpDuserDto.getComCode();
	        // An absent comCode falls back to the company of the requesting user, read from
	        // PrpDuser.
	        if (comCode == null || comCode .equals(""))
	        	comCode = prpDuserDto.getComCode();
	        // A ComCode filter is built only when printType is not BatchR. It is skipped when
	        // includeSubCom is null, or when includeSubCom is 1 and comCode is 00000000, because
	        // allComCode then stays empty.
	        if(!printType.equals("BatchR")){//如果是分出分保则不需判断
				if (includeSubCom != null && (!includeSubCom.equals("1") || !comCode.equals("00000000"))) {
					// Any includeSubCom other than 1 covers comCode plus the companies whose
					// UpperComCode is comCode and whose ComLevel equals the level stored for
					// comCode. A value of 1 instead takes every code that getAllSubComCode
					// returns.
					if (includeSubCom != null && !includeSubCom.equals("1")){
						prpDcompanyDto = blPrpDcompanyAction.findByPrimaryKey(dbManager, comCode);
						powerConditions = " UpperComCode = '"+ literal(comCode) +"' And ComLevel = "+ prpDcompanyDto.getComLevel();
						prpDcompanyDtoList = blPrpDcompanyAction.findByConditions(dbManager, powerConditions);
						
						Iterator iter = prpDcompanyDtoList.iterator();
						// Example: comCode A with listed companies B and C gives 'A' , 'B' , 'C',
						// which becomes the IN list below.
						allComCode = " '" + literal(comCode) +"' ";
						while (iter.hasNext()) {
							prpDcompanyDto = (PrpDcompanyDto) iter.next();
							allComCode = allComCode + ", '" + literal(prpDcompanyDto.getComCode()) +"' ";
						}
					}else{
						prpDcompanyDtoList = blPrpDcompanyAction.getAllSubComCode(dbManager, comCode, prpDcompanyDtoList);
						Iterator iter = prpDcompanyDtoList.iterator();
						allComCode = " '" + literal(comCode) +"' ";
						while (iter.hasNext()) {
							prpDcompanyDto = (PrpDcompanyDto) iter.next();
							allComCode = allComCode + ", '" + literal(prpDcompanyDto.getComCode()) +"' ";
						}
					}
				}// end of if (includeSubCom != null && ....
				if (!allComCode.equals(""))
					conditions = conditions + " And ComCode in (" + allComCode + ")";
            }
            fzAccDtoList=new BLFzAccAction().findByConditions(dbManager,conditions);
            // If no bill matches, the method raises UserException -3/200 naming treatyNo and
            // accPeriod, so it never returns an empty collection.
            if ((fzAccDtoList==null)||(fzAccDtoList.size()==0))
                throw new UserException(-3,200,this.getClass().getName()+".prepareAccTtyBatchPrint("+treatyNo+","+accPeriod+")");
            iterator=fzAccDtoList.iterator();
            while (iterator.hasNext()){
                fzAccDto=(FzAccDto)iterator.next();
                if(printType.equals("BatchB"))
                	accPrintDto=new BLAccPrintAction().prepareAccPrintTreatyB(fzAccDto,dbManager);
                else if(printType.equals("BatchR"))
                	accPrintDto=new BLAccPrintAction().prepareAccPrintTreatyR(fzAccDto,dbManager);
                FhSectionDto fhSectionDto=new FhSectionDto();
                // Section text comes from the FhSection row keyed by the treatyNo argument and the
                // bill's own sectionNo. SectionDesc and SectionCDesc both receive getSectionCDesc.
                fhSectionDto=new BLFhSectionAction().findByPrimaryKey(dbManager,treatyNo,fzAccDto.getSectionNo());
                sectionDesc = fhSectionDto.getSectionCDesc();
                sectionCDesc = fhSectionDto.getSectionCDesc();
                sectionEDesc = fhSectionDto.getSectionEDesc();
                accPrintDto.setStartDate(startDate);
                accPrintDto.setEndDate(endDate);
                accPrintDto.setSectionDesc(sectionDesc);
                accPrintDto.setSectionCDesc(sectionCDesc);
                accPrintDto.setSectionEDesc(sectionEDesc);
                
                FhItemDto fhItemDto = new FhItemDto();
                // The default commission rate is the FhItem row with item keys 02 and 00 for this
                // section. When no row is found, the rate set by the preparer is kept.
                fhItemDto = new BLFhItemAction().findByPrimaryKey(dbManager, treatyNo, fzAccDto.getSectionNo(), "02", "00");
                if( fhItemDto != null ){
                    accPrintDto.setCommRate(String.valueOf(fhItemDto.getItemRate()));
                }
                //打印的时候，要判断手续费费率是否为浮动
                //浮动手续费则需要在FzTreatyAcc中取出当期浮动手续费率
                FhTreatyDto fhTreatyDto = new DBFhTreaty(dbManager).findByPrimaryKey(fzAccDto.getTreatyNo());
                //手续费费率为浮动
                if (fhTreatyDto != null){
                	if("1".equals(fhTreatyDto.getFloatCommFlag())){
                 		BLFzTreatyAccAction blTreatyAccAction = new BLFzTreatyAccAction();
                 		// Every M in accPeriod becomes C before the FzTreatyAcc lookup. Because
                 		// accPeriod is reassigned, later bills in the loop reuse the replaced
                 		// value; a period with no M is left unchanged.
                 		accPeriod = accPeriod.replace("M", "C");
                 		ArrayList fzTreatyAccList = (ArrayList) blTreatyAccAction.findByConditions(dbManager, " treatyno = '"+ literal(treatyNo) +"' and accperiod = '"+ literal(accPeriod) +"'");
                 		// When FzTreatyAcc has rows for the treaty and period, the first row's
                 		// floatCommRate overrides the FhItem rate; otherwise the FhItem rate
                 		// stays.
                 		if (fzTreatyAccList != null && fzTreatyAccList.size() != 0) {
                 			FzTreatyAccDto fzTreatyAccDto = (FzTreatyAccDto) fzTreatyAccList.get(0);
                 			accPrintDto.setCommRate(String.valueOf(fzTreatyAccDto.getFloatCommRate()));
                 		}
	            }
                }
                
                accPrintDtoList.add(accPrintDto);
            }
        } catch (UserException usse) {
            throw usse;
        } catch (SQLException sqle) {
            throw sqle;
        } catch (Exception ex) {
            throw ex;
        } finally {
            // Closes the connection on success and on every rethrown exception, before the
            // collected list is returned.
            dbManager.close();
        }
        return accPrintDtoList;
    }

    /**
     * Applies the same quote doubling to every filter value above: a'b becomes a''b, and null
     * becomes the text null.
     */
    private static String literal(String value) {
        return String.valueOf(value).replace("'", "''");
    }
}
