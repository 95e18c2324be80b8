<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIRepolicyFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>inward policy form: Add/EditI/Show/Cal/approve an inward repolicy (FciRepolicy) by type</h3>
<form method="post" action="<%=request.getContextPath()%>/in/UIRepolicyFacade.do">
  <table>
    <tr><td>type</td><td><input name="type" list="type_list" value="<%=request.getParameter("type") == null ? "" : request.getParameter("type")%>"><datalist id="type_list"><option>Add</option><option>Cal</option><option>EditI</option><option>Show</option><option>approve</option></datalist></td></tr>
    <tr><td>option</td><td><input name="option" list="option_list" value="<%=request.getParameter("option") == null ? "" : request.getParameter("option")%>"><datalist id="option_list"><option>A</option><option>U</option></datalist></td></tr>
    <tr><td>chooseflag</td><td><input name="chooseflag" value="<%=request.getParameter("chooseflag") == null ? "" : request.getParameter("chooseflag")%>"></td></tr>
    <tr><td>classCode</td><td><input name="classCode" value="<%=request.getParameter("classCode") == null ? "" : request.getParameter("classCode")%>"></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>repolicyno</td><td><input name="repolicyno" value="<%=request.getParameter("repolicyno") == null ? "" : request.getParameter("repolicyno")%>"></td></tr>
    <tr><td>fciReitemYourPolicyNo</td><td><input name="fciReitemYourPolicyNo" value="<%=request.getParameter("fciReitemYourPolicyNo") == null ? "" : request.getParameter("fciReitemYourPolicyNo")%>"></td></tr>
    <tr><td>fciReitemKindCode</td><td><input name="fciReitemKindCode" value="<%=request.getParameter("fciReitemKindCode") == null ? "" : request.getParameter("fciReitemKindCode")%>"></td></tr>
    <tr><td>fciReitemItemName</td><td><input name="fciReitemItemName" value="<%=request.getParameter("fciReitemItemName") == null ? "" : request.getParameter("fciReitemItemName")%>"></td></tr>
    <tr><td>fciReitemItemAddr</td><td><input name="fciReitemItemAddr" value="<%=request.getParameter("fciReitemItemAddr") == null ? "" : request.getParameter("fciReitemItemAddr")%>"></td></tr>
    <tr><td>fciReitemCurrency</td><td><input name="fciReitemCurrency" value="<%=request.getParameter("fciReitemCurrency") == null ? "" : request.getParameter("fciReitemCurrency")%>"></td></tr>
    <tr><td>fciReitemAmount</td><td><input name="fciReitemAmount" value="<%=request.getParameter("fciReitemAmount") == null ? "" : request.getParameter("fciReitemAmount")%>"></td></tr>
    <tr><td>fciReitemRate</td><td><input name="fciReitemRate" value="<%=request.getParameter("fciReitemRate") == null ? "" : request.getParameter("fciReitemRate")%>"></td></tr>
    <tr><td>fciReitemPremium</td><td><input name="fciReitemPremium" value="<%=request.getParameter("fciReitemPremium") == null ? "" : request.getParameter("fciReitemPremium")%>"></td></tr>
    <tr><td>calculateFlag1</td><td><input name="calculateFlag1" value="<%=request.getParameter("calculateFlag1") == null ? "" : request.getParameter("calculateFlag1")%>"></td></tr>
    <tr><td>coinsType</td><td><input name="coinsType" value="<%=request.getParameter("coinsType") == null ? "" : request.getParameter("coinsType")%>"></td></tr>
    <tr><td>fciRecoinsCoinsCode</td><td><input name="fciRecoinsCoinsCode" value="<%=request.getParameter("fciRecoinsCoinsCode") == null ? "" : request.getParameter("fciRecoinsCoinsCode")%>"></td></tr>
    <tr><td>fciRecoinsCoinsName</td><td><input name="fciRecoinsCoinsName" value="<%=request.getParameter("fciRecoinsCoinsName") == null ? "" : request.getParameter("fciRecoinsCoinsName")%>"></td></tr>
    <tr><td>fciRecoinsShareRate</td><td><input name="fciRecoinsShareRate" value="<%=request.getParameter("fciRecoinsShareRate") == null ? "" : request.getParameter("fciRecoinsShareRate")%>"></td></tr>
    <tr><td>fciReclauseYourPolicyNo</td><td><input name="fciReclauseYourPolicyNo" value="<%=request.getParameter("fciReclauseYourPolicyNo") == null ? "" : request.getParameter("fciReclauseYourPolicyNo")%>"></td></tr>
    <tr><td>fciReclauseClauseCode</td><td><input name="fciReclauseClauseCode" value="<%=request.getParameter("fciReclauseClauseCode") == null ? "" : request.getParameter("fciReclauseClauseCode")%>"></td></tr>
    <tr><td>fciReclauseClauseTitle</td><td><input name="fciReclauseClauseTitle" value="<%=request.getParameter("fciReclauseClauseTitle") == null ? "" : request.getParameter("fciReclauseClauseTitle")%>"></td></tr>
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
