<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIEndorGetFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>endorsement notice: Show/Edit/Cal by type; forward = type+classcode</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIEndorGetFacade.do">
  <table>
    <tr><td>type</td><td><input name="type" list="type_list" value="<%=request.getParameter("type") == null ? "" : request.getParameter("type")%>"><datalist id="type_list"><option>Cal</option><option>Edit</option><option>Show</option></datalist></td></tr>
    <tr><td>endorNo</td><td><input name="endorNo" value="<%=request.getParameter("endorNo") == null ? "" : request.getParameter("endorNo")%>"></td></tr>
    <tr><td>noticeNo</td><td><input name="noticeNo" value="<%=request.getParameter("noticeNo") == null ? "" : request.getParameter("noticeNo")%>"></td></tr>
    <tr><td>endorDate</td><td><input name="endorDate" value="<%=request.getParameter("endorDate") == null ? "" : request.getParameter("endorDate")%>"></td></tr>
    <tr><td>fcoItemSerialNo</td><td><input name="fcoItemSerialNo" value="<%=request.getParameter("fcoItemSerialNo") == null ? "" : request.getParameter("fcoItemSerialNo")%>"></td></tr>
    <tr><td>fcoItemRiskCode</td><td><input type="hidden" name="fcoItemRiskCode" value=""><input name="fcoItemRiskCode" value="<%=request.getParameter("fcoItemRiskCode") == null ? "" : request.getParameter("fcoItemRiskCode")%>"><input name="fcoItemRiskCode" value=""></td></tr>
    <tr><td>fcoItemKindCode</td><td><input type="hidden" name="fcoItemKindCode" value=""><input name="fcoItemKindCode" value="<%=request.getParameter("fcoItemKindCode") == null ? "" : request.getParameter("fcoItemKindCode")%>"><input name="fcoItemKindCode" value=""></td></tr>
    <tr><td>fcoItemItemName</td><td><input type="hidden" name="fcoItemItemName" value=""><input name="fcoItemItemName" value="<%=request.getParameter("fcoItemItemName") == null ? "" : request.getParameter("fcoItemItemName")%>"><input name="fcoItemItemName" value=""></td></tr>
    <tr><td>fcoItemItemAddr</td><td><input type="hidden" name="fcoItemItemAddr" value=""><input name="fcoItemItemAddr" value="<%=request.getParameter("fcoItemItemAddr") == null ? "" : request.getParameter("fcoItemItemAddr")%>"><input name="fcoItemItemAddr" value=""></td></tr>
    <tr><td>fcoItemPostCode</td><td><input type="hidden" name="fcoItemPostCode" value=""><input name="fcoItemPostCode" value="<%=request.getParameter("fcoItemPostCode") == null ? "" : request.getParameter("fcoItemPostCode")%>"><input name="fcoItemPostCode" value=""></td></tr>
    <tr><td>fcoItemContractor</td><td><input type="hidden" name="fcoItemContractor" value=""><input name="fcoItemContractor" value="<%=request.getParameter("fcoItemContractor") == null ? "" : request.getParameter("fcoItemContractor")%>"><input name="fcoItemContractor" value=""></td></tr>
    <tr><td>fcoItemWellType</td><td><input type="hidden" name="fcoItemWellType" value=""><input name="fcoItemWellType" value="<%=request.getParameter("fcoItemWellType") == null ? "" : request.getParameter("fcoItemWellType")%>"><input name="fcoItemWellType" value=""></td></tr>
    <tr><td>fcoItemDeep</td><td><input type="hidden" name="fcoItemDeep" value=""><input name="fcoItemDeep" value="<%=request.getParameter("fcoItemDeep") == null ? "" : request.getParameter("fcoItemDeep")%>"><input name="fcoItemDeep" value=""></td></tr>
    <tr><td>fcoItemCurrency</td><td><input type="hidden" name="fcoItemCurrency" value=""><input name="fcoItemCurrency" value="<%=request.getParameter("fcoItemCurrency") == null ? "" : request.getParameter("fcoItemCurrency")%>"><input name="fcoItemCurrency" value=""></td></tr>
    <tr><td>fcoItemAmount</td><td><input type="hidden" name="fcoItemAmount" value=""><input name="fcoItemAmount" value="<%=request.getParameter("fcoItemAmount") == null ? "" : request.getParameter("fcoItemAmount")%>"><input name="fcoItemAmount" value=""></td></tr>
    <tr><td>fcoItemRate</td><td><input type="hidden" name="fcoItemRate" value=""><input name="fcoItemRate" value="<%=request.getParameter("fcoItemRate") == null ? "" : request.getParameter("fcoItemRate")%>"><input name="fcoItemRate" value=""></td></tr>
    <tr><td>fcoItemPremium</td><td><input type="hidden" name="fcoItemPremium" value=""><input name="fcoItemPremium" value="<%=request.getParameter("fcoItemPremium") == null ? "" : request.getParameter("fcoItemPremium")%>"><input name="fcoItemPremium" value=""></td></tr>
    <tr><td>fcoItemAmountChg</td><td><input type="hidden" name="fcoItemAmountChg" value=""><input name="fcoItemAmountChg" value="<%=request.getParameter("fcoItemAmountChg") == null ? "" : request.getParameter("fcoItemAmountChg")%>"><input name="fcoItemAmountChg" value=""></td></tr>
    <tr><td>fcoItemPremiumChg</td><td><input type="hidden" name="fcoItemPremiumChg" value=""><input name="fcoItemPremiumChg" value="<%=request.getParameter("fcoItemPremiumChg") == null ? "" : request.getParameter("fcoItemPremiumChg")%>"><input name="fcoItemPremiumChg" value=""></td></tr>
    <tr><td>fcoItemCalculateFlag1</td><td><input type="hidden" name="fcoItemCalculateFlag1" value=""><input name="fcoItemCalculateFlag1" value="<%=request.getParameter("fcoItemCalculateFlag1") == null ? "" : request.getParameter("fcoItemCalculateFlag1")%>"><input name="fcoItemCalculateFlag1" value=""></td></tr>
    <tr><td>coinsType</td><td><input type="hidden" name="coinsType" value=""><input name="coinsType" value="<%=request.getParameter("coinsType") == null ? "" : request.getParameter("coinsType")%>"><input name="coinsType" value=""></td></tr>
    <tr><td>fcoCoinsCoinsCode</td><td><input type="hidden" name="fcoCoinsCoinsCode" value=""><input name="fcoCoinsCoinsCode" value="<%=request.getParameter("fcoCoinsCoinsCode") == null ? "" : request.getParameter("fcoCoinsCoinsCode")%>"><input name="fcoCoinsCoinsCode" value=""></td></tr>
    <tr><td>fcoCoinsCoinsName</td><td><input type="hidden" name="fcoCoinsCoinsName" value=""><input name="fcoCoinsCoinsName" value="<%=request.getParameter("fcoCoinsCoinsName") == null ? "" : request.getParameter("fcoCoinsCoinsName")%>"><input name="fcoCoinsCoinsName" value=""></td></tr>
    <tr><td>fcoCoinsShareRate</td><td><input type="hidden" name="fcoCoinsShareRate" value=""><input name="fcoCoinsShareRate" value="<%=request.getParameter("fcoCoinsShareRate") == null ? "" : request.getParameter("fcoCoinsShareRate")%>"><input name="fcoCoinsShareRate" value=""></td></tr>
    <tr><td>fcoClauseSerialNo</td><td><input name="fcoClauseSerialNo" value="<%=request.getParameter("fcoClauseSerialNo") == null ? "" : request.getParameter("fcoClauseSerialNo")%>"></td></tr>
    <tr><td>fcoClauseClauseCode</td><td><input type="hidden" name="fcoClauseClauseCode" value=""><input name="fcoClauseClauseCode" value="<%=request.getParameter("fcoClauseClauseCode") == null ? "" : request.getParameter("fcoClauseClauseCode")%>"><input name="fcoClauseClauseCode" value=""></td></tr>
    <tr><td>fcoClauseClauseTitle</td><td><input type="hidden" name="fcoClauseClauseTitle" value=""><input name="fcoClauseClauseTitle" value="<%=request.getParameter("fcoClauseClauseTitle") == null ? "" : request.getParameter("fcoClauseClauseTitle")%>"><input name="fcoClauseClauseTitle" value=""></td></tr>
    <tr><td>fcoPolicyEndDate</td><td><input name="fcoPolicyEndDate" value="<%=request.getParameter("fcoPolicyEndDate") == null ? "" : request.getParameter("fcoPolicyEndDate")%>"></td></tr>
    <tr><td>fcoPolicyEndorType</td><td><input name="fcoPolicyEndorType" value="<%=request.getParameter("fcoPolicyEndorType") == null ? "" : request.getParameter("fcoPolicyEndorType")%>"></td></tr>
    <tr><td>fcoPolicyEndorDesc</td><td><input name="fcoPolicyEndorDesc" value="<%=request.getParameter("fcoPolicyEndorDesc") == null ? "" : request.getParameter("fcoPolicyEndorDesc")%>"></td></tr>
    <tr><td>fcoPolicyInsuredName</td><td><input name="fcoPolicyInsuredName" value="<%=request.getParameter("fcoPolicyInsuredName") == null ? "" : request.getParameter("fcoPolicyInsuredName")%>"></td></tr>
    <tr><td>fcoPolicyItemName</td><td><input name="fcoPolicyItemName" value="<%=request.getParameter("fcoPolicyItemName") == null ? "" : request.getParameter("fcoPolicyItemName")%>"></td></tr>
    <tr><td>fcoPolicyRiskKind</td><td><input name="fcoPolicyRiskKind" value="<%=request.getParameter("fcoPolicyRiskKind") == null ? "" : request.getParameter("fcoPolicyRiskKind")%>"></td></tr>
    <tr><td>fcoPolicyConveyCode</td><td><input name="fcoPolicyConveyCode" value="<%=request.getParameter("fcoPolicyConveyCode") == null ? "" : request.getParameter("fcoPolicyConveyCode")%>"></td></tr>
    <tr><td>fcoPolicyConveyFlag</td><td><input name="fcoPolicyConveyFlag" value="<%=request.getParameter("fcoPolicyConveyFlag") == null ? "" : request.getParameter("fcoPolicyConveyFlag")%>"></td></tr>
    <tr><td>fcoPolicyConveyGrade</td><td><input name="fcoPolicyConveyGrade" value="<%=request.getParameter("fcoPolicyConveyGrade") == null ? "" : request.getParameter("fcoPolicyConveyGrade")%>"></td></tr>
    <tr><td>fcoPolicyConveyType</td><td><input name="fcoPolicyConveyType" value="<%=request.getParameter("fcoPolicyConveyType") == null ? "" : request.getParameter("fcoPolicyConveyType")%>"></td></tr>
    <tr><td>fcoPolicyTonnage</td><td><input name="fcoPolicyTonnage" value="<%=request.getParameter("fcoPolicyTonnage") == null ? "" : request.getParameter("fcoPolicyTonnage")%>"></td></tr>
    <tr><td>fcoPolicyLoadTon</td><td><input name="fcoPolicyLoadTon" value="<%=request.getParameter("fcoPolicyLoadTon") == null ? "" : request.getParameter("fcoPolicyLoadTon")%>"></td></tr>
    <tr><td>fcoPolicyMakeYear</td><td><input name="fcoPolicyMakeYear" value="<%=request.getParameter("fcoPolicyMakeYear") == null ? "" : request.getParameter("fcoPolicyMakeYear")%>"></td></tr>
    <tr><td>fcoPolicyDistance</td><td><input name="fcoPolicyDistance" value="<%=request.getParameter("fcoPolicyDistance") == null ? "" : request.getParameter("fcoPolicyDistance")%>"></td></tr>
    <tr><td>fcoPolicyItemAddr</td><td><input name="fcoPolicyItemAddr" value="<%=request.getParameter("fcoPolicyItemAddr") == null ? "" : request.getParameter("fcoPolicyItemAddr")%>"></td></tr>
    <tr><td>flag3</td><td><input name="flag3" value="<%=request.getParameter("flag3") == null ? "" : request.getParameter("flag3")%>"></td></tr>
    <tr><td>fcoPolicyNoticeNo</td><td><input name="fcoPolicyNoticeNo" value="<%=request.getParameter("fcoPolicyNoticeNo") == null ? "" : request.getParameter("fcoPolicyNoticeNo")%>"></td></tr>
    <tr><td>fcoPolicyPolicyNo</td><td><input name="fcoPolicyPolicyNo" value="<%=request.getParameter("fcoPolicyPolicyNo") == null ? "" : request.getParameter("fcoPolicyPolicyNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
