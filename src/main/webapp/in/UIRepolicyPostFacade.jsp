<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIRepolicyPostFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>save inward policy from form (type Add/EditI/Turn)</h3>
<form method="post" action="<%=request.getContextPath()%>/in/UIRepolicyPostFacade.do">
  <table>
    <tr><td>type</td><td><input name="type" list="type_list" value="<%=request.getParameter("type") == null ? "" : request.getParameter("type")%>"><datalist id="type_list"><option>Add</option><option>EditI</option><option>Turn</option></datalist></td></tr>
    <tr><td>repolicyNo</td><td><input name="repolicyNo" value="<%=request.getParameter("repolicyNo") == null ? "" : request.getParameter("repolicyNo")%>"></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" value="<%=request.getParameter("pageNo") == null ? "1" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>fciReitemYourPolicyNo</td><td><input type="hidden" name="fciReitemYourPolicyNo" value=""><input name="fciReitemYourPolicyNo" value="<%=request.getParameter("fciReitemYourPolicyNo") == null ? "" : request.getParameter("fciReitemYourPolicyNo")%>"><input name="fciReitemYourPolicyNo" value=""></td></tr>
    <tr><td>fciReitemKindCode</td><td><input type="hidden" name="fciReitemKindCode" value=""><input name="fciReitemKindCode" value="<%=request.getParameter("fciReitemKindCode") == null ? "" : request.getParameter("fciReitemKindCode")%>"><input name="fciReitemKindCode" value=""></td></tr>
    <tr><td>fciReitemItemName</td><td><input type="hidden" name="fciReitemItemName" value=""><input name="fciReitemItemName" value="<%=request.getParameter("fciReitemItemName") == null ? "" : request.getParameter("fciReitemItemName")%>"><input name="fciReitemItemName" value=""></td></tr>
    <tr><td>fciReitemItemAddr</td><td><input type="hidden" name="fciReitemItemAddr" value=""><input name="fciReitemItemAddr" value="<%=request.getParameter("fciReitemItemAddr") == null ? "" : request.getParameter("fciReitemItemAddr")%>"><input name="fciReitemItemAddr" value=""></td></tr>
    <tr><td>fciReitemCurrency</td><td><input type="hidden" name="fciReitemCurrency" value=""><input name="fciReitemCurrency" value="<%=request.getParameter("fciReitemCurrency") == null ? "" : request.getParameter("fciReitemCurrency")%>"><input name="fciReitemCurrency" value=""></td></tr>
    <tr><td>fciReitemAmount</td><td><input type="hidden" name="fciReitemAmount" value=""><input name="fciReitemAmount" value="<%=request.getParameter("fciReitemAmount") == null ? "" : request.getParameter("fciReitemAmount")%>"><input name="fciReitemAmount" value=""></td></tr>
    <tr><td>fciReitemRate</td><td><input type="hidden" name="fciReitemRate" value=""><input name="fciReitemRate" value="<%=request.getParameter("fciReitemRate") == null ? "" : request.getParameter("fciReitemRate")%>"><input name="fciReitemRate" value=""></td></tr>
    <tr><td>fciReitemPremium</td><td><input type="hidden" name="fciReitemPremium" value=""><input name="fciReitemPremium" value="<%=request.getParameter("fciReitemPremium") == null ? "" : request.getParameter("fciReitemPremium")%>"><input name="fciReitemPremium" value=""></td></tr>
    <tr><td>calculateFlag1</td><td><input type="hidden" name="calculateFlag1" value=""><input name="calculateFlag1" value="<%=request.getParameter("calculateFlag1") == null ? "" : request.getParameter("calculateFlag1")%>"><input name="calculateFlag1" value=""></td></tr>
    <tr><td>coinsType</td><td><input type="hidden" name="coinsType" value=""><input name="coinsType" value="<%=request.getParameter("coinsType") == null ? "" : request.getParameter("coinsType")%>"><input name="coinsType" value=""></td></tr>
    <tr><td>fciRecoinsCoinsCode</td><td><input type="hidden" name="fciRecoinsCoinsCode" value=""><input name="fciRecoinsCoinsCode" value="<%=request.getParameter("fciRecoinsCoinsCode") == null ? "" : request.getParameter("fciRecoinsCoinsCode")%>"><input name="fciRecoinsCoinsCode" value=""></td></tr>
    <tr><td>fciRecoinsCoinsName</td><td><input type="hidden" name="fciRecoinsCoinsName" value=""><input name="fciRecoinsCoinsName" value="<%=request.getParameter("fciRecoinsCoinsName") == null ? "" : request.getParameter("fciRecoinsCoinsName")%>"><input name="fciRecoinsCoinsName" value=""></td></tr>
    <tr><td>fciRecoinsShareRate</td><td><input type="hidden" name="fciRecoinsShareRate" value=""><input name="fciRecoinsShareRate" value="<%=request.getParameter("fciRecoinsShareRate") == null ? "" : request.getParameter("fciRecoinsShareRate")%>"><input name="fciRecoinsShareRate" value=""></td></tr>
    <tr><td>fciReclauseYourPolicyNo</td><td><input type="hidden" name="fciReclauseYourPolicyNo" value=""><input name="fciReclauseYourPolicyNo" value="<%=request.getParameter("fciReclauseYourPolicyNo") == null ? "" : request.getParameter("fciReclauseYourPolicyNo")%>"><input name="fciReclauseYourPolicyNo" value=""></td></tr>
    <tr><td>fciReclauseClauseCode</td><td><input type="hidden" name="fciReclauseClauseCode" value=""><input name="fciReclauseClauseCode" value="<%=request.getParameter("fciReclauseClauseCode") == null ? "" : request.getParameter("fciReclauseClauseCode")%>"><input name="fciReclauseClauseCode" value=""></td></tr>
    <tr><td>fciReclauseClauseTitle</td><td><input type="hidden" name="fciReclauseClauseTitle" value=""><input name="fciReclauseClauseTitle" value="<%=request.getParameter("fciReclauseClauseTitle") == null ? "" : request.getParameter("fciReclauseClauseTitle")%>"><input name="fciReclauseClauseTitle" value=""></td></tr>
    <tr><td>fciRepolicyYourRefNo</td><td><input name="fciRepolicyYourRefNo" value="<%=request.getParameter("fciRepolicyYourRefNo") == null ? "" : request.getParameter("fciRepolicyYourRefNo")%>"></td></tr>
    <tr><td>fciRepolicyYourPolicyNo</td><td><input name="fciRepolicyYourPolicyNo" value="<%=request.getParameter("fciRepolicyYourPolicyNo") == null ? "" : request.getParameter("fciRepolicyYourPolicyNo")%>"></td></tr>
    <tr><td>fciRepolicyStartDate</td><td><input name="fciRepolicyStartDate" value="<%=request.getParameter("fciRepolicyStartDate") == null ? "" : request.getParameter("fciRepolicyStartDate")%>"></td></tr>
    <tr><td>fciRepolicyEndDate</td><td><input name="fciRepolicyEndDate" value="<%=request.getParameter("fciRepolicyEndDate") == null ? "" : request.getParameter("fciRepolicyEndDate")%>"></td></tr>
    <tr><td>fciRepolicyInsuredName</td><td><input name="fciRepolicyInsuredName" value="<%=request.getParameter("fciRepolicyInsuredName") == null ? "" : request.getParameter("fciRepolicyInsuredName")%>"></td></tr>
    <tr><td>fciRepolicyConveyName</td><td><input name="fciRepolicyConveyName" value="<%=request.getParameter("fciRepolicyConveyName") == null ? "" : request.getParameter("fciRepolicyConveyName")%>"></td></tr>
    <tr><td>fciRepolicyReinsCode</td><td><input name="fciRepolicyReinsCode" value="<%=request.getParameter("fciRepolicyReinsCode") == null ? "" : request.getParameter("fciRepolicyReinsCode")%>"></td></tr>
    <tr><td>fciRepolicyCurrency</td><td><input name="fciRepolicyCurrency" value="<%=request.getParameter("fciRepolicyCurrency") == null ? "" : request.getParameter("fciRepolicyCurrency")%>"></td></tr>
    <tr><td>fciRepolicyReinsName</td><td><input name="fciRepolicyReinsName" value="<%=request.getParameter("fciRepolicyReinsName") == null ? "" : request.getParameter("fciRepolicyReinsName")%>"></td></tr>
    <tr><td>fciRepolicyReinsShare</td><td><input name="fciRepolicyReinsShare" value="<%=request.getParameter("fciRepolicyReinsShare") == null ? "" : request.getParameter("fciRepolicyReinsShare")%>"></td></tr>
    <tr><td>fciRepolicyCommission</td><td><input name="fciRepolicyCommission" value="<%=request.getParameter("fciRepolicyCommission") == null ? "" : request.getParameter("fciRepolicyCommission")%>"></td></tr>
    <tr><td>fciRepolicyTax</td><td><input name="fciRepolicyTax" value="<%=request.getParameter("fciRepolicyTax") == null ? "" : request.getParameter("fciRepolicyTax")%>"></td></tr>
    <tr><td>fciRepolicyOther</td><td><input name="fciRepolicyOther" value="<%=request.getParameter("fciRepolicyOther") == null ? "" : request.getParameter("fciRepolicyOther")%>"></td></tr>
    <tr><td>fciRepolicySelfShare</td><td><input name="fciRepolicySelfShare" value="<%=request.getParameter("fciRepolicySelfShare") == null ? "" : request.getParameter("fciRepolicySelfShare")%>"></td></tr>
    <tr><td>fciRepolicyReamount</td><td><input name="fciRepolicyReamount" value="<%=request.getParameter("fciRepolicyReamount") == null ? "" : request.getParameter("fciRepolicyReamount")%>"></td></tr>
    <tr><td>fciRepolicyRepremium</td><td><input name="fciRepolicyRepremium" value="<%=request.getParameter("fciRepolicyRepremium") == null ? "" : request.getParameter("fciRepolicyRepremium")%>"></td></tr>
    <tr><td>fciRepolicyBrokerCode</td><td><input name="fciRepolicyBrokerCode" value="<%=request.getParameter("fciRepolicyBrokerCode") == null ? "" : request.getParameter("fciRepolicyBrokerCode")%>"></td></tr>
    <tr><td>fciRepolicyBrokerName</td><td><input name="fciRepolicyBrokerName" value="<%=request.getParameter("fciRepolicyBrokerName") == null ? "" : request.getParameter("fciRepolicyBrokerName")%>"></td></tr>
    <tr><td>fciRepolicyHandlerCode</td><td><input name="fciRepolicyHandlerCode" value="<%=request.getParameter("fciRepolicyHandlerCode") == null ? "" : request.getParameter("fciRepolicyHandlerCode")%>"></td></tr>
    <tr><td>fciRepolicyComCode</td><td><input name="fciRepolicyComCode" value="<%=request.getParameter("fciRepolicyComCode") == null ? "" : request.getParameter("fciRepolicyComCode")%>"></td></tr>
    <tr><td>remarks</td><td><input name="remarks" value="<%=request.getParameter("remarks") == null ? "" : request.getParameter("remarks")%>"></td></tr>
    <tr><td>coinsFlag</td><td><input name="coinsFlag" list="coinsFlag_list" value="<%=request.getParameter("coinsFlag") == null ? "" : request.getParameter("coinsFlag")%>"><datalist id="coinsFlag_list"><option>0</option><option>1</option><option>2</option></datalist></td></tr>
    <tr><td>quakeFlag</td><td><input name="quakeFlag" list="quakeFlag_list" value="<%=request.getParameter("quakeFlag") == null ? "" : request.getParameter("quakeFlag")%>"><datalist id="quakeFlag_list"><option>on</option></datalist></td></tr>
    <tr><td>policyTypeb</td><td><input name="policyTypeb" value="<%=request.getParameter("policyTypeb") == null ? "" : request.getParameter("policyTypeb")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
