/*
 * Turns search-form parameters into SQL predicates for merged danger units, and loads or updates a
 * merged danger unit through business facades. requestGenAcceptQueryConditions declares each
 * search field with a type code and reads operators and values through UIQueryAction. It passes
 * them to getConditions, which dispatches by type code and uses getCertiNoConditions for
 * certificate numbers; the result gets a VerifyFlag filter and is kept in the session.
 * findByUnitCertiNo gathers the main record, its certificate items and workflow log rows into one
 * MergeDangerDto, and updatePrpCdangerMainUnit hands such a DTO to the merge facade.
 */
package com.sylarix.reins.out.mergeDanger.ui.control.action;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.reins.out.bl.facade.BLFeoReinsWflogFacade;
import com.sylarix.reins.out.mergeDanger.bl.facade.BLMergeDangerFacade;
import com.sylarix.reins.out.mergeDanger.bl.facade.BLPrpCdangerMainFacade;
import com.sylarix.reins.out.mergeDanger.bl.facade.BLPrpCdangerMainItemFacade;
import com.sylarix.reins.out.mergeDanger.dto.custom.MergeDangerDto;
import com.sylarix.reins.out.mergeDanger.dto.domain.PrpCdangerMainDto;
import com.sylarix.reins.utility.ui.control.action.UIQueryAction;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class UIMergeDangerAction {

    /**
     * Builds the WHERE body for the search page, stores it in the session and returns it. Type
     * codes are 0 for character, 1 for number, 2 for date and 3 for certificate number matched
     * through prpCdangerMainItem.
     */
    public String requestGenAcceptQueryConditions(HttpServletRequest request)throws Exception{
        String[] fields = new String[11];  //fields 存储查询字段
        String[] dataTypes = new String[11]; //dataTypes 存储字段数据类型
        String[] conTypes = new String[11];
        String[] conValues = new String[11];
        String condition = "";
        UIQueryAction action = new UIQueryAction();

        HttpSession session = request.getSession();
        PrpDuserDto userDto = (PrpDuserDto)session.getAttribute("user");
        fields[0] = "unitCertiNo";
        dataTypes[0] = "0";

        fields[1] = "proposalNo";
        dataTypes[1] = "3";

        fields[2] = "endorseNo";
        dataTypes[2] = "3";

        fields[3] = "policyNo";
        dataTypes[3] = "3";

        fields[4] = "classCode";
        dataTypes[4] = "0";

        fields[5] = "riskCode";
        dataTypes[5] = "0";

        fields[6] = "comCode";
        dataTypes[6] = "0";

        fields[7] = "currency";
        dataTypes[7] = "0";

        fields[8] = "startDate";
        dataTypes[8] = "2";        

        fields[9] = "dangerDesc";
        dataTypes[9] = "0";


        // getConditions reads conTypes[i] and conValues[i] next to fields[i], so these arrays must
        // line up with fields by index.
        conTypes= action.getTags(request, fields); //获取查询的操作符类型
        conValues = action.getValues(request, fields); //获取查询条件的值
        condition = this.getConditions( request, fields , dataTypes , conTypes , conValues);

        // The request must carry verifyFlag. Any value other than the compared marker filters on
        // that exact flag, with single quotes doubled; the marker itself widens the filter to
        // flags 2, 3 and 4.
        if (!request.getParameter("verifyFlag").equals("×")){
            condition +=" AND VerifyFlag = '"+request.getParameter("verifyFlag").replace("'", "''")+"'";            
        }else{
            condition += " AND VerifyFlag in('2','3','4' )";
        }
        String conditions = condition;
        // The same string is both returned and stored under the session key conditions.
        session.setAttribute("conditions",condition);
        System.out.println(condition);
        return condition;

    }


    /**
     * Starts from 1=1 so that every added piece can begin with AND. The loop stops one short of
     * fields.length: with the eleven-slot arrays above it visits indexes 0 to 9, exactly the
     * filled ones, and leaves slot 10 unread. Unrecognised type codes add nothing.
     */
    public String getConditions(HttpServletRequest request, String[] fields , String[] dataTypes, String[] conTypes , String[] conValues){
        // 提取页面条件的方法
        int i = 0;
        UIQueryAction action  =  new UIQueryAction();
        String condition = "1=1 ";
        if ( fields != null){
            for( i=0;i<fields.length -1 ;i++){
                if ( dataTypes[i].equals("0")){
                    condition += action.getCharConditions(fields[i],conTypes[i],conValues[i]);
                }else if (dataTypes[i].equals("1")){   //数字类型
                    condition += action.getNumConditions(request,fields[i],conTypes[i],conValues[i]);
                }else if(dataTypes[i].equals("2")){
                    condition += action.getDateConditions(request,fields[i],conTypes[i],conValues[i]);
                }else if(dataTypes[i].equals("3")){
                    condition += getCertiNoConditions(fields[i],conTypes[i],conValues[i]);
                }                
            }
        }
        return condition;
    }
    /**
     * Builds the predicate for proposal, endorsement and policy numbers, and returns an empty
     * string for a null or empty value. A null operator gives a plain equality on field. With =
     * the unit is matched through prpCdangerMainItem on the upper-cased number and that field's
     * certiType (T, E or P); any other operator uses like '%value%', and other field names add
     * nothing. Example: policyNo, =, ab'c gives AND unitCertiNo in (select unitCertiNo from
     * prpCdangerMainItem where certiNo = 'AB''C' and certiType='P' ).
     */
    public String getCertiNoConditions(String field , String sqlType , String value){
        String sql = "";
        if (value != null && !value.equals("")) {
           // 转义单引号，防止拼接SQL时被注入
           String escapedValue = value.replace("'", "''");
           if (sqlType == null ) {
             sql += " AND " + field + " = '" + escapedValue + "' " ;
           }else {
               if( sqlType.equals("=")){
                   if (field.equals("policyNo")) {
                    sql += " AND " + " unitCertiNo in (select unitCertiNo from prpCdangerMainItem where certiNo = '"+ escapedValue.toUpperCase() + "' and " + " certiType='P' )";
                  }

                  if (field.equals("endorseNo")) {
                    sql += " AND " + " unitCertiNo in (select unitCertiNo from prpCdangerMainItem where certiNo = '"+ escapedValue.toUpperCase() + "' and " + " certiType='E' )";
                  }

                  if (field.equals("proposalNo")) {
                   sql += " AND " + " unitCertiNo in (select unitCertiNo from prpCdangerMainItem where certiNo = '"+ escapedValue.toUpperCase() + "' and " + " certiType='T' )";
                  }
              }else{
                   if (field.equals("policyNo")) {
                    sql += " AND " + " unitCertiNo in (select unitCertiNo from prpCdangerMainItem where certiNo like '%"+ escapedValue.toUpperCase() + "%' and " + " certiType='P' )";
                  }

                  if (field.equals("endorseNo")) {
                    sql += " AND " + " unitCertiNo in (select unitCertiNo from prpCdangerMainItem where certiNo  like '%"+ escapedValue.toUpperCase() + "%' and " + " certiType='E' )";
                  }

                  if (field.equals("proposalNo")) {
                   sql += " AND " + " unitCertiNo in (select unitCertiNo from prpCdangerMainItem where certiNo like '%"+ escapedValue.toUpperCase() + "%' and " + " certiType='T' )";
                  }
              }

           }


         }
         return sql;
        }

    /**
     * Fills one MergeDangerDto from three lookups. These are the main record by primary key
     * (unitCertiNo, 1), that unit's items with certiType T, P or E, and the workflow log rows
     * whose enquiryNo is the unit with modelNo 102 and enquiryType U. The key is quote-escaped
     * before both condition strings are built.
     */
    public MergeDangerDto findByUnitCertiNo( String unitCertiNo ) throws Exception{
        MergeDangerDto mergeDangerDto = new MergeDangerDto();
        BLPrpCdangerMainFacade blPrpCdangerMainFacade = new BLPrpCdangerMainFacade();
        BLPrpCdangerMainItemFacade blPrpCdangerMainItemFacade = new BLPrpCdangerMainItemFacade();
        PrpCdangerMainDto prpCdangerMainDto = blPrpCdangerMainFacade.findByPrimaryKey(unitCertiNo, 1);
        String escapedUnitCertiNo = unitCertiNo == null ? null : unitCertiNo.replace("'", "''");
        Collection prpCdangerMainItemDtoList = blPrpCdangerMainItemFacade.findByConditions(" unitCertiNo='"+escapedUnitCertiNo+"' and certiType in ('T' , 'P' , 'E')");
        BLFeoReinsWflogFacade blFeoReinsWflogFacade = new BLFeoReinsWflogFacade();
        Collection feoReinsWflogDtoList = blFeoReinsWflogFacade.findByConditions(" enquiryNo='"+escapedUnitCertiNo+"' and modelNo='102' and enquiryType='U'");
        mergeDangerDto.setPrpCdangerMainDto(prpCdangerMainDto);
        mergeDangerDto.setPrpCdangerMainItemList(prpCdangerMainItemDtoList);
        mergeDangerDto.setFeoReinsWflogList(feoReinsWflogDtoList);
        return mergeDangerDto;
    }

    /**
     * All persistence work is delegated to a new BLMergeDangerFacade created for each call.
     */
    public void updatePrpCdangerMainUnit( MergeDangerDto mergeDangerDto ) throws Exception{
        BLMergeDangerFacade blMergeDangerFacade = new BLMergeDangerFacade();
        blMergeDangerFacade.updatePrpCdangerMainUnit( mergeDangerDto );
    }

    
}
