<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIReendorFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>inward endorsement form: Add/EditI/Show/Cal/approve (FpiReendor) from an inward repolicy</h3>
<form method="post" action="<%=request.getContextPath()%>/in/UIReendorFacade.do" onsubmit="for (var i = 0; i < this.elements.length; i++) { if (this.elements[i].value === '' && this.elements[i].hasAttribute('data-if-filled')) this.elements[i].disabled = true; }">
  <table>
    <tr><td>chooseflag</td><td><input type="hidden" name="chooseflag" value=""><input name="chooseflag" data-if-filled value="<%=request.getParameter("chooseflag") == null ? "" : request.getParameter("chooseflag")%>"><input name="chooseflag" data-if-filled value=""></td></tr>
    <tr><td>type</td><td><input name="type" list="type_list" value="<%=request.getParameter("type") == null ? "" : request.getParameter("type")%>"><datalist id="type_list"><option>Add</option><option>Cal</option><option>EditI</option><option>Show</option><option>approve</option></datalist></td></tr>
    <tr><td>option</td><td><input name="option" list="option_list" value="<%=request.getParameter("option") == null ? "" : request.getParameter("option")%>"><datalist id="option_list"><option>A</option><option>U</option></datalist></td></tr>
    <tr><td>repolicyno</td><td><input name="repolicyno" value="<%=request.getParameter("repolicyno") == null ? "" : request.getParameter("repolicyno")%>"></td></tr>
    <tr><td>reendorno</td><td><input name="reendorno" value="<%=request.getParameter("reendorno") == null ? "" : request.getParameter("reendorno")%>"></td></tr>
    <tr><td>fpiReitemYourPolicyNo</td><td><input type="hidden" name="fpiReitemYourPolicyNo" value=""><input name="fpiReitemYourPolicyNo" value="<%=request.getParameter("fpiReitemYourPolicyNo") == null ? "" : request.getParameter("fpiReitemYourPolicyNo")%>"><input name="fpiReitemYourPolicyNo" value=""></td></tr>
    <tr><td>fpiReitemKindCode</td><td><input type="hidden" name="fpiReitemKindCode" value=""><input name="fpiReitemKindCode" value="<%=request.getParameter("fpiReitemKindCode") == null ? "" : request.getParameter("fpiReitemKindCode")%>"><input name="fpiReitemKindCode" value=""></td></tr>
    <tr><td>fpiReitemItemName</td><td><input type="hidden" name="fpiReitemItemName" value=""><input name="fpiReitemItemName" value="<%=request.getParameter("fpiReitemItemName") == null ? "" : request.getParameter("fpiReitemItemName")%>"><input name="fpiReitemItemName" value=""></td></tr>
    <tr><td>fpiReitemItemAddr</td><td><input type="hidden" name="fpiReitemItemAddr" value=""><input name="fpiReitemItemAddr" value="<%=request.getParameter("fpiReitemItemAddr") == null ? "" : request.getParameter("fpiReitemItemAddr")%>"><input name="fpiReitemItemAddr" value=""></td></tr>
    <tr><td>fpiReitemCurrency</td><td><input type="hidden" name="fpiReitemCurrency" value=""><input name="fpiReitemCurrency" value="<%=request.getParameter("fpiReitemCurrency") == null ? "" : request.getParameter("fpiReitemCurrency")%>"><input name="fpiReitemCurrency" value=""></td></tr>
    <tr><td>fpiReitemAmount</td><td><input type="hidden" name="fpiReitemAmount" value=""><input name="fpiReitemAmount" value="<%=request.getParameter("fpiReitemAmount") == null ? "" : request.getParameter("fpiReitemAmount")%>"><input name="fpiReitemAmount" value=""></td></tr>
    <tr><td>fpiReitemRate</td><td><input type="hidden" name="fpiReitemRate" value=""><input name="fpiReitemRate" value="<%=request.getParameter("fpiReitemRate") == null ? "" : request.getParameter("fpiReitemRate")%>"><input name="fpiReitemRate" value=""></td></tr>
    <tr><td>fpiReitemPremium</td><td><input type="hidden" name="fpiReitemPremium" value=""><input name="fpiReitemPremium" value="<%=request.getParameter("fpiReitemPremium") == null ? "" : request.getParameter("fpiReitemPremium")%>"><input name="fpiReitemPremium" value=""></td></tr>
    <tr><td>fpiReitemAmountChg</td><td><input type="hidden" name="fpiReitemAmountChg" value=""><input name="fpiReitemAmountChg" value="<%=request.getParameter("fpiReitemAmountChg") == null ? "" : request.getParameter("fpiReitemAmountChg")%>"><input name="fpiReitemAmountChg" value=""></td></tr>
    <tr><td>fpiReitemPremiumChg</td><td><input type="hidden" name="fpiReitemPremiumChg" value=""><input name="fpiReitemPremiumChg" value="<%=request.getParameter("fpiReitemPremiumChg") == null ? "" : request.getParameter("fpiReitemPremiumChg")%>"><input name="fpiReitemPremiumChg" value=""></td></tr>
    <tr><td>calculateFlag1</td><td><input type="hidden" name="calculateFlag1" value=""><input name="calculateFlag1" value="<%=request.getParameter("calculateFlag1") == null ? "" : request.getParameter("calculateFlag1")%>"><input name="calculateFlag1" value=""></td></tr>
    <tr><td>fpiRecoinsCoinsType</td><td><input type="hidden" name="fpiRecoinsCoinsType" value=""><input name="fpiRecoinsCoinsType" value="<%=request.getParameter("fpiRecoinsCoinsType") == null ? "" : request.getParameter("fpiRecoinsCoinsType")%>"><input name="fpiRecoinsCoinsType" value=""></td></tr>
    <tr><td>fpiRecoinsCoinsCode</td><td><input type="hidden" name="fpiRecoinsCoinsCode" value=""><input name="fpiRecoinsCoinsCode" value="<%=request.getParameter("fpiRecoinsCoinsCode") == null ? "" : request.getParameter("fpiRecoinsCoinsCode")%>"><input name="fpiRecoinsCoinsCode" value=""></td></tr>
    <tr><td>fpiRecoinsCoinsName</td><td><input type="hidden" name="fpiRecoinsCoinsName" value=""><input name="fpiRecoinsCoinsName" value="<%=request.getParameter("fpiRecoinsCoinsName") == null ? "" : request.getParameter("fpiRecoinsCoinsName")%>"><input name="fpiRecoinsCoinsName" value=""></td></tr>
    <tr><td>fpiRecoinsShareRate</td><td><input type="hidden" name="fpiRecoinsShareRate" value=""><input name="fpiRecoinsShareRate" value="<%=request.getParameter("fpiRecoinsShareRate") == null ? "" : request.getParameter("fpiRecoinsShareRate")%>"><input name="fpiRecoinsShareRate" value=""></td></tr>
    <tr><td>fpiReclauseYourPolicyNo</td><td><input type="hidden" name="fpiReclauseYourPolicyNo" value=""><input name="fpiReclauseYourPolicyNo" value="<%=request.getParameter("fpiReclauseYourPolicyNo") == null ? "" : request.getParameter("fpiReclauseYourPolicyNo")%>"><input name="fpiReclauseYourPolicyNo" value=""></td></tr>
    <tr><td>fpiReclauseClauseCode</td><td><input type="hidden" name="fpiReclauseClauseCode" value=""><input name="fpiReclauseClauseCode" value="<%=request.getParameter("fpiReclauseClauseCode") == null ? "" : request.getParameter("fpiReclauseClauseCode")%>"><input name="fpiReclauseClauseCode" value=""></td></tr>
    <tr><td>fpiReclauseClauseTitle</td><td><input type="hidden" name="fpiReclauseClauseTitle" value=""><input name="fpiReclauseClauseTitle" value="<%=request.getParameter("fpiReclauseClauseTitle") == null ? "" : request.getParameter("fpiReclauseClauseTitle")%>"><input name="fpiReclauseClauseTitle" value=""></td></tr>
    <tr><td>yourEndorNo</td><td><input name="yourEndorNo" value="<%=request.getParameter("yourEndorNo") == null ? "" : request.getParameter("yourEndorNo")%>"></td></tr>
    <tr><td>yourEndorRefNo</td><td><input name="yourEndorRefNo" value="<%=request.getParameter("yourEndorRefNo") == null ? "" : request.getParameter("yourEndorRefNo")%>"></td></tr>
    <tr><td>yourPolicyNo</td><td><input name="yourPolicyNo" value="<%=request.getParameter("yourPolicyNo") == null ? "" : request.getParameter("yourPolicyNo")%>"></td></tr>
    <tr><td>endDate</td><td><input name="endDate" value="<%=request.getParameter("endDate") == null ? "" : request.getParameter("endDate")%>"></td></tr>
    <tr><td>endorType</td><td><input name="endorType" value="<%=request.getParameter("endorType") == null ? "" : request.getParameter("endorType")%>"></td></tr>
    <tr><td>validDate</td><td><input name="validDate" value="<%=request.getParameter("validDate") == null ? "" : request.getParameter("validDate")%>"></td></tr>
    <tr><td>endorDesc</td><td><input name="endorDesc" value="<%=request.getParameter("endorDesc") == null ? "" : request.getParameter("endorDesc")%>"></td></tr>
    <tr><td>currency</td><td><input name="currency" value="<%=request.getParameter("currency") == null ? "" : request.getParameter("currency")%>"></td></tr>
    <tr><td>insuredName</td><td><input name="insuredName" value="<%=request.getParameter("insuredName") == null ? "" : request.getParameter("insuredName")%>"></td></tr>
    <tr><td>conveyName</td><td><input name="conveyName" value="<%=request.getParameter("conveyName") == null ? "" : request.getParameter("conveyName")%>"></td></tr>
    <tr><td>reinsShare</td><td><input name="reinsShare" value="<%=request.getParameter("reinsShare") == null ? "" : request.getParameter("reinsShare")%>"></td></tr>
    <tr><td>commission</td><td><input name="commission" value="<%=request.getParameter("commission") == null ? "" : request.getParameter("commission")%>"></td></tr>
    <tr><td>tax</td><td><input name="tax" value="<%=request.getParameter("tax") == null ? "" : request.getParameter("tax")%>"></td></tr>
    <tr><td>coinsFlag</td><td><input name="coinsFlag" list="coinsFlag_list" value="<%=request.getParameter("coinsFlag") == null ? "" : request.getParameter("coinsFlag")%>"><datalist id="coinsFlag_list"><option>0</option><option>1</option><option>2</option></datalist></td></tr>
    <tr><td>other</td><td><input name="other" value="<%=request.getParameter("other") == null ? "" : request.getParameter("other")%>"></td></tr>
    <tr><td>selfShare</td><td><input name="selfShare" value="<%=request.getParameter("selfShare") == null ? "" : request.getParameter("selfShare")%>"></td></tr>
    <tr><td>reamount</td><td><input name="reamount" value="<%=request.getParameter("reamount") == null ? "" : request.getParameter("reamount")%>"></td></tr>
    <tr><td>repremium</td><td><input name="repremium" value="<%=request.getParameter("repremium") == null ? "" : request.getParameter("repremium")%>"></td></tr>
    <tr><td>remarks</td><td><input name="remarks" value="<%=request.getParameter("remarks") == null ? "" : request.getParameter("remarks")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
