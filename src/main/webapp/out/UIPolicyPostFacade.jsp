<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIPolicyPostFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>save modified policy notice</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIPolicyPostFacade.do">
  <table>
    <tr><td>fcoPolicyNoticeNo</td><td><input name="fcoPolicyNoticeNo" value="<%=request.getParameter("fcoPolicyNoticeNo") == null ? "" : request.getParameter("fcoPolicyNoticeNo")%>"></td></tr>
    <tr><td>fcoItemSerialNo</td><td><input name="fcoItemSerialNo" value="<%=request.getParameter("fcoItemSerialNo") == null ? "" : request.getParameter("fcoItemSerialNo")%>"></td></tr>
    <tr><td>fcoItemKindCode</td><td><input name="fcoItemKindCode" value="<%=request.getParameter("fcoItemKindCode") == null ? "" : request.getParameter("fcoItemKindCode")%>"></td></tr>
    <tr><td>fcoItemItemName</td><td><input name="fcoItemItemName" value="<%=request.getParameter("fcoItemItemName") == null ? "" : request.getParameter("fcoItemItemName")%>"></td></tr>
    <tr><td>fcoItemItemAddr</td><td><input name="fcoItemItemAddr" value="<%=request.getParameter("fcoItemItemAddr") == null ? "" : request.getParameter("fcoItemItemAddr")%>"></td></tr>
    <tr><td>fcoItemCurrency</td><td><input name="fcoItemCurrency" value="<%=request.getParameter("fcoItemCurrency") == null ? "" : request.getParameter("fcoItemCurrency")%>"></td></tr>
    <tr><td>fcoItemAmount</td><td><input name="fcoItemAmount" value="<%=request.getParameter("fcoItemAmount") == null ? "" : request.getParameter("fcoItemAmount")%>"></td></tr>
    <tr><td>fcoItemRate</td><td><input name="fcoItemRate" value="<%=request.getParameter("fcoItemRate") == null ? "" : request.getParameter("fcoItemRate")%>"></td></tr>
    <tr><td>fcoItemPremium</td><td><input name="fcoItemPremium" value="<%=request.getParameter("fcoItemPremium") == null ? "" : request.getParameter("fcoItemPremium")%>"></td></tr>
    <tr><td>fcoItemCalculateFlag1</td><td><input name="fcoItemCalculateFlag1" value="<%=request.getParameter("fcoItemCalculateFlag1") == null ? "" : request.getParameter("fcoItemCalculateFlag1")%>"></td></tr>
    <tr><td>fcoItemPostCode</td><td><input name="fcoItemPostCode" value="<%=request.getParameter("fcoItemPostCode") == null ? "" : request.getParameter("fcoItemPostCode")%>"></td></tr>
    <tr><td>fcoTotSCurrencyName</td><td><input name="fcoTotSCurrencyName" value="<%=request.getParameter("fcoTotSCurrencyName") == null ? "" : request.getParameter("fcoTotSCurrencyName")%>"></td></tr>
    <tr><td>fcoTotAmount</td><td><input name="fcoTotAmount" value="<%=request.getParameter("fcoTotAmount") == null ? "" : request.getParameter("fcoTotAmount")%>"></td></tr>
    <tr><td>fcoTotPremium</td><td><input name="fcoTotPremium" value="<%=request.getParameter("fcoTotPremium") == null ? "" : request.getParameter("fcoTotPremium")%>"></td></tr>
    <tr><td>fcoTotExchRate</td><td><input name="fcoTotExchRate" value="<%=request.getParameter("fcoTotExchRate") == null ? "" : request.getParameter("fcoTotExchRate")%>"></td></tr>
    <tr><td>fcoTotTCurrency</td><td><input name="fcoTotTCurrency" value="<%=request.getParameter("fcoTotTCurrency") == null ? "" : request.getParameter("fcoTotTCurrency")%>"></td></tr>
    <tr><td>fcoTotAmountEx</td><td><input name="fcoTotAmountEx" value="<%=request.getParameter("fcoTotAmountEx") == null ? "" : request.getParameter("fcoTotAmountEx")%>"></td></tr>
    <tr><td>fcoTotPremiumEx</td><td><input name="fcoTotPremiumEx" value="<%=request.getParameter("fcoTotPremiumEx") == null ? "" : request.getParameter("fcoTotPremiumEx")%>"></td></tr>
    <tr><td>fsoPlanSerialNo</td><td><input name="fsoPlanSerialNo" value="<%=request.getParameter("fsoPlanSerialNo") == null ? "" : request.getParameter("fsoPlanSerialNo")%>"></td></tr>
    <tr><td>fsoPlanPlanDate</td><td><input name="fsoPlanPlanDate" value="<%=request.getParameter("fsoPlanPlanDate") == null ? "" : request.getParameter("fsoPlanPlanDate")%>"></td></tr>
    <tr><td>fsoPlanCurrency</td><td><input name="fsoPlanCurrency" value="<%=request.getParameter("fsoPlanCurrency") == null ? "" : request.getParameter("fsoPlanCurrency")%>"></td></tr>
    <tr><td>fsoPlanPlanFee</td><td><input name="fsoPlanPlanFee" value="<%=request.getParameter("fsoPlanPlanFee") == null ? "" : request.getParameter("fsoPlanPlanFee")%>"></td></tr>
    <tr><td>reinsCode</td><td><input name="reinsCode" value="<%=request.getParameter("reinsCode") == null ? "" : request.getParameter("reinsCode")%>"></td></tr>
    <tr><td>fcoSpecialReinsName</td><td><input name="fcoSpecialReinsName" value="<%=request.getParameter("fcoSpecialReinsName") == null ? "" : request.getParameter("fcoSpecialReinsName")%>"></td></tr>
    <tr><td>FReinsCode</td><td><input name="FReinsCode" value="<%=request.getParameter("FReinsCode") == null ? "" : request.getParameter("FReinsCode")%>"></td></tr>
    <tr><td>fcoSpecialFReinsName</td><td><input name="fcoSpecialFReinsName" value="<%=request.getParameter("fcoSpecialFReinsName") == null ? "" : request.getParameter("fcoSpecialFReinsName")%>"></td></tr>
    <tr><td>fcoSpecialShareRate</td><td><input name="fcoSpecialShareRate" value="<%=request.getParameter("fcoSpecialShareRate") == null ? "" : request.getParameter("fcoSpecialShareRate")%>"></td></tr>
    <tr><td>payCode</td><td><input name="payCode" value="<%=request.getParameter("payCode") == null ? "" : request.getParameter("payCode")%>"></td></tr>
    <tr><td>fcoSpecialPayName</td><td><input name="fcoSpecialPayName" value="<%=request.getParameter("fcoSpecialPayName") == null ? "" : request.getParameter("fcoSpecialPayName")%>"></td></tr>
    <tr><td>fcoSpecialCommRate</td><td><input name="fcoSpecialCommRate" value="<%=request.getParameter("fcoSpecialCommRate") == null ? "" : request.getParameter("fcoSpecialCommRate")%>"></td></tr>
    <tr><td>fcoSpecialTaxRate</td><td><input name="fcoSpecialTaxRate" value="<%=request.getParameter("fcoSpecialTaxRate") == null ? "" : request.getParameter("fcoSpecialTaxRate")%>"></td></tr>
    <tr><td>fcoSpecialOthRate</td><td><input name="fcoSpecialOthRate" value="<%=request.getParameter("fcoSpecialOthRate") == null ? "" : request.getParameter("fcoSpecialOthRate")%>"></td></tr>
    <tr><td>coinsType</td><td><input name="coinsType" value="<%=request.getParameter("coinsType") == null ? "" : request.getParameter("coinsType")%>"></td></tr>
    <tr><td>fcoCoinsCoinsCode</td><td><input name="fcoCoinsCoinsCode" value="<%=request.getParameter("fcoCoinsCoinsCode") == null ? "" : request.getParameter("fcoCoinsCoinsCode")%>"></td></tr>
    <tr><td>fcoCoinsCoinsName</td><td><input name="fcoCoinsCoinsName" value="<%=request.getParameter("fcoCoinsCoinsName") == null ? "" : request.getParameter("fcoCoinsCoinsName")%>"></td></tr>
    <tr><td>fcoCoinsShareRate</td><td><input name="fcoCoinsShareRate" value="<%=request.getParameter("fcoCoinsShareRate") == null ? "" : request.getParameter("fcoCoinsShareRate")%>"></td></tr>
    <tr><td>fcoClauseSerialNo</td><td><input name="fcoClauseSerialNo" value="<%=request.getParameter("fcoClauseSerialNo") == null ? "" : request.getParameter("fcoClauseSerialNo")%>"></td></tr>
    <tr><td>fcoClauseClauseCode</td><td><input name="fcoClauseClauseCode" value="<%=request.getParameter("fcoClauseClauseCode") == null ? "" : request.getParameter("fcoClauseClauseCode")%>"></td></tr>
    <tr><td>fcoClauseClauseTitle</td><td><input name="fcoClauseClauseTitle" value="<%=request.getParameter("fcoClauseClauseTitle") == null ? "" : request.getParameter("fcoClauseClauseTitle")%>"></td></tr>
    <tr><td>fcoPlaneSerialNo</td><td><input name="fcoPlaneSerialNo" value="<%=request.getParameter("fcoPlaneSerialNo") == null ? "" : request.getParameter("fcoPlaneSerialNo")%>"></td></tr>
    <tr><td>fcoPlanePlaneNo</td><td><input name="fcoPlanePlaneNo" value="<%=request.getParameter("fcoPlanePlaneNo") == null ? "" : request.getParameter("fcoPlanePlaneNo")%>"></td></tr>
    <tr><td>fcoPlanePlaneType</td><td><input name="fcoPlanePlaneType" value="<%=request.getParameter("fcoPlanePlaneType") == null ? "" : request.getParameter("fcoPlanePlaneType")%>"></td></tr>
    <tr><td>fcoPlaneMakeYear</td><td><input name="fcoPlaneMakeYear" value="<%=request.getParameter("fcoPlaneMakeYear") == null ? "" : request.getParameter("fcoPlaneMakeYear")%>"></td></tr>
    <tr><td>fcoPlaneSeatCount</td><td><input name="fcoPlaneSeatCount" value="<%=request.getParameter("fcoPlaneSeatCount") == null ? "" : request.getParameter("fcoPlaneSeatCount")%>"></td></tr>
    <tr><td>fcoPlaneFlyRange</td><td><input name="fcoPlaneFlyRange" value="<%=request.getParameter("fcoPlaneFlyRange") == null ? "" : request.getParameter("fcoPlaneFlyRange")%>"></td></tr>
    <tr><td>fcoPlanePlaneUsage</td><td><input name="fcoPlanePlaneUsage" value="<%=request.getParameter("fcoPlanePlaneUsage") == null ? "" : request.getParameter("fcoPlanePlaneUsage")%>"></td></tr>
    <tr><td>fcoPlaneLeaseMode</td><td><input name="fcoPlaneLeaseMode" value="<%=request.getParameter("fcoPlaneLeaseMode") == null ? "" : request.getParameter("fcoPlaneLeaseMode")%>"></td></tr>
    <tr><td>fcoPlaneStartDate</td><td><input name="fcoPlaneStartDate" value="<%=request.getParameter("fcoPlaneStartDate") == null ? "" : request.getParameter("fcoPlaneStartDate")%>"></td></tr>
    <tr><td>fcoPlaneEndDate</td><td><input name="fcoPlaneEndDate" value="<%=request.getParameter("fcoPlaneEndDate") == null ? "" : request.getParameter("fcoPlaneEndDate")%>"></td></tr>
    <tr><td>fcoPolicyPolicyNo</td><td><input name="fcoPolicyPolicyNo" value="<%=request.getParameter("fcoPolicyPolicyNo") == null ? "" : request.getParameter("fcoPolicyPolicyNo")%>"></td></tr>
    <tr><td>fcoPolicyMainPolicyNo</td><td><input name="fcoPolicyMainPolicyNo" value="<%=request.getParameter("fcoPolicyMainPolicyNo") == null ? "" : request.getParameter("fcoPolicyMainPolicyNo")%>"></td></tr>
    <tr><td>fcoPolicyContractNo</td><td><input name="fcoPolicyContractNo" value="<%=request.getParameter("fcoPolicyContractNo") == null ? "" : request.getParameter("fcoPolicyContractNo")%>"></td></tr>
    <tr><td>fcoPolicyClassCode</td><td><input name="fcoPolicyClassCode" value="<%=request.getParameter("fcoPolicyClassCode") == null ? "" : request.getParameter("fcoPolicyClassCode")%>"></td></tr>
    <tr><td>fcoPolicyRiskCode</td><td><input name="fcoPolicyRiskCode" value="<%=request.getParameter("fcoPolicyRiskCode") == null ? "" : request.getParameter("fcoPolicyRiskCode")%>"></td></tr>
    <tr><td>fcoPolicyComCode</td><td><input name="fcoPolicyComCode" value="<%=request.getParameter("fcoPolicyComCode") == null ? "" : request.getParameter("fcoPolicyComCode")%>"></td></tr>
    <tr><td>fcoPolicyUWYear</td><td><input name="fcoPolicyUWYear" value="<%=request.getParameter("fcoPolicyUWYear") == null ? "" : request.getParameter("fcoPolicyUWYear")%>"></td></tr>
    <tr><td>fcoPolicyReportDate</td><td><input name="fcoPolicyReportDate" value="<%=request.getParameter("fcoPolicyReportDate") == null ? "" : request.getParameter("fcoPolicyReportDate")%>"></td></tr>
    <tr><td>fcoPolicyInsuredName</td><td><input name="fcoPolicyInsuredName" value="<%=request.getParameter("fcoPolicyInsuredName") == null ? "" : request.getParameter("fcoPolicyInsuredName")%>"></td></tr>
    <tr><td>fcoPolicyRegionCode</td><td><input name="fcoPolicyRegionCode" value="<%=request.getParameter("fcoPolicyRegionCode") == null ? "" : request.getParameter("fcoPolicyRegionCode")%>"></td></tr>
    <tr><td>fcoPolicyStartDate</td><td><input name="fcoPolicyStartDate" value="<%=request.getParameter("fcoPolicyStartDate") == null ? "" : request.getParameter("fcoPolicyStartDate")%>"></td></tr>
    <tr><td>fcoPolicyEndDate</td><td><input name="fcoPolicyEndDate" value="<%=request.getParameter("fcoPolicyEndDate") == null ? "" : request.getParameter("fcoPolicyEndDate")%>"></td></tr>
    <tr><td>fcoPolicyStartFixDate</td><td><input name="fcoPolicyStartFixDate" value="<%=request.getParameter("fcoPolicyStartFixDate") == null ? "" : request.getParameter("fcoPolicyStartFixDate")%>"></td></tr>
    <tr><td>fcoPolicyEndFixDate</td><td><input name="fcoPolicyEndFixDate" value="<%=request.getParameter("fcoPolicyEndFixDate") == null ? "" : request.getParameter("fcoPolicyEndFixDate")%>"></td></tr>
    <tr><td>fcoPolicyStartAddDate</td><td><input name="fcoPolicyStartAddDate" value="<%=request.getParameter("fcoPolicyStartAddDate") == null ? "" : request.getParameter("fcoPolicyStartAddDate")%>"></td></tr>
    <tr><td>fcoPolicyEndAddDate</td><td><input name="fcoPolicyEndAddDate" value="<%=request.getParameter("fcoPolicyEndAddDate") == null ? "" : request.getParameter("fcoPolicyEndAddDate")%>"></td></tr>
    <tr><td>fcoPolicyBusinessNature</td><td><input name="fcoPolicyBusinessNature" value="<%=request.getParameter("fcoPolicyBusinessNature") == null ? "" : request.getParameter("fcoPolicyBusinessNature")%>"></td></tr>
    <tr><td>fcoPolicyProductNature</td><td><input name="fcoPolicyProductNature" value="<%=request.getParameter("fcoPolicyProductNature") == null ? "" : request.getParameter("fcoPolicyProductNature")%>"></td></tr>
    <tr><td>fcoPolicyRegion</td><td><input name="fcoPolicyRegion" value="<%=request.getParameter("fcoPolicyRegion") == null ? "" : request.getParameter("fcoPolicyRegion")%>"></td></tr>
    <tr><td>fcoPolicyRetroActive</td><td><input name="fcoPolicyRetroActive" value="<%=request.getParameter("fcoPolicyRetroActive") == null ? "" : request.getParameter("fcoPolicyRetroActive")%>"></td></tr>
    <tr><td>fcoPolicyClaimFlag</td><td><input name="fcoPolicyClaimFlag" value="<%=request.getParameter("fcoPolicyClaimFlag") == null ? "" : request.getParameter("fcoPolicyClaimFlag")%>"></td></tr>
    <tr><td>fcoPolicyCrestaZone</td><td><input name="fcoPolicyCrestaZone" value="<%=request.getParameter("fcoPolicyCrestaZone") == null ? "" : request.getParameter("fcoPolicyCrestaZone")%>"></td></tr>
    <tr><td>fcoPolicyConstructStru</td><td><input name="fcoPolicyConstructStru" value="<%=request.getParameter("fcoPolicyConstructStru") == null ? "" : request.getParameter("fcoPolicyConstructStru")%>"></td></tr>
    <tr><td>fcoPolicyConstructAge</td><td><input name="fcoPolicyConstructAge" value="<%=request.getParameter("fcoPolicyConstructAge") == null ? "" : request.getParameter("fcoPolicyConstructAge")%>"></td></tr>
    <tr><td>fcoPolicyQuakeGrade</td><td><input name="fcoPolicyQuakeGrade" value="<%=request.getParameter("fcoPolicyQuakeGrade") == null ? "" : request.getParameter("fcoPolicyQuakeGrade")%>"></td></tr>
    <tr><td>fcoPolicyItemName</td><td><input name="fcoPolicyItemName" value="<%=request.getParameter("fcoPolicyItemName") == null ? "" : request.getParameter("fcoPolicyItemName")%>"></td></tr>
    <tr><td>fcoPolicyItemAddr</td><td><input name="fcoPolicyItemAddr" value="<%=request.getParameter("fcoPolicyItemAddr") == null ? "" : request.getParameter("fcoPolicyItemAddr")%>"></td></tr>
    <tr><td>fcoPolicyTransMode</td><td><input name="fcoPolicyTransMode" value="<%=request.getParameter("fcoPolicyTransMode") == null ? "" : request.getParameter("fcoPolicyTransMode")%>"></td></tr>
    <tr><td>fcoPolicyConveyCode</td><td><input name="fcoPolicyConveyCode" value="<%=request.getParameter("fcoPolicyConveyCode") == null ? "" : request.getParameter("fcoPolicyConveyCode")%>"></td></tr>
    <tr><td>fcoPolicyConveyName</td><td><input name="fcoPolicyConveyName" value="<%=request.getParameter("fcoPolicyConveyName") == null ? "" : request.getParameter("fcoPolicyConveyName")%>"></td></tr>
    <tr><td>fcoPolicyConveyType</td><td><input name="fcoPolicyConveyType" value="<%=request.getParameter("fcoPolicyConveyType") == null ? "" : request.getParameter("fcoPolicyConveyType")%>"></td></tr>
    <tr><td>fcoPolicyConveyFlag</td><td><input name="fcoPolicyConveyFlag" value="<%=request.getParameter("fcoPolicyConveyFlag") == null ? "" : request.getParameter("fcoPolicyConveyFlag")%>"></td></tr>
    <tr><td>fcoPolicyMakeYear</td><td><input name="fcoPolicyMakeYear" value="<%=request.getParameter("fcoPolicyMakeYear") == null ? "" : request.getParameter("fcoPolicyMakeYear")%>"></td></tr>
    <tr><td>fcoPolicyDistance</td><td><input name="fcoPolicyDistance" value="<%=request.getParameter("fcoPolicyDistance") == null ? "" : request.getParameter("fcoPolicyDistance")%>"></td></tr>
    <tr><td>fcoPolicyConveyGrade</td><td><input name="fcoPolicyConveyGrade" value="<%=request.getParameter("fcoPolicyConveyGrade") == null ? "" : request.getParameter("fcoPolicyConveyGrade")%>"></td></tr>
    <tr><td>comName</td><td><input name="comName" value="<%=request.getParameter("comName") == null ? "" : request.getParameter("comName")%>"></td></tr>
    <tr><td>fcoPolicyTonnage</td><td><input name="fcoPolicyTonnage" value="<%=request.getParameter("fcoPolicyTonnage") == null ? "" : request.getParameter("fcoPolicyTonnage")%>"></td></tr>
    <tr><td>fcoPolicyLoadTon</td><td><input name="fcoPolicyLoadTon" value="<%=request.getParameter("fcoPolicyLoadTon") == null ? "" : request.getParameter("fcoPolicyLoadTon")%>"></td></tr>
    <tr><td>fcoPolicyCurrency</td><td><input name="fcoPolicyCurrency" value="<%=request.getParameter("fcoPolicyCurrency") == null ? "" : request.getParameter("fcoPolicyCurrency")%>"></td></tr>
    <tr><td>fcoPolicySumAccumulate</td><td><input name="fcoPolicySumAccumulate" value="<%=request.getParameter("fcoPolicySumAccumulate") == null ? "" : request.getParameter("fcoPolicySumAccumulate")%>"></td></tr>
    <tr><td>fcoPolicySumSale</td><td><input name="fcoPolicySumSale" value="<%=request.getParameter("fcoPolicySumSale") == null ? "" : request.getParameter("fcoPolicySumSale")%>"></td></tr>
    <tr><td>fcoPolicyRate</td><td><input name="fcoPolicyRate" value="<%=request.getParameter("fcoPolicyRate") == null ? "" : request.getParameter("fcoPolicyRate")%>"></td></tr>
    <tr><td>fcoPolicyBrokerageRate</td><td><input name="fcoPolicyBrokerageRate" value="<%=request.getParameter("fcoPolicyBrokerageRate") == null ? "" : request.getParameter("fcoPolicyBrokerageRate")%>"></td></tr>
    <tr><td>fcoPolicyBrokerage</td><td><input name="fcoPolicyBrokerage" value="<%=request.getParameter("fcoPolicyBrokerage") == null ? "" : request.getParameter("fcoPolicyBrokerage")%>"></td></tr>
    <tr><td>fcoPolicyNetPremium</td><td><input name="fcoPolicyNetPremium" value="<%=request.getParameter("fcoPolicyNetPremium") == null ? "" : request.getParameter("fcoPolicyNetPremium")%>"></td></tr>
    <tr><td>fcoPolicyRiskKind</td><td><input name="fcoPolicyRiskKind" value="<%=request.getParameter("fcoPolicyRiskKind") == null ? "" : request.getParameter("fcoPolicyRiskKind")%>"></td></tr>
    <tr><td>fcoPolicyNopayDesc</td><td><input name="fcoPolicyNopayDesc" value="<%=request.getParameter("fcoPolicyNopayDesc") == null ? "" : request.getParameter("fcoPolicyNopayDesc")%>"></td></tr>
    <tr><td>fcoPolicyPayTimes</td><td><input name="fcoPolicyPayTimes" value="<%=request.getParameter("fcoPolicyPayTimes") == null ? "" : request.getParameter("fcoPolicyPayTimes")%>"></td></tr>
    <tr><td>fcoPolicyEndorTimes</td><td><input name="fcoPolicyEndorTimes" value="<%=request.getParameter("fcoPolicyEndorTimes") == null ? "" : request.getParameter("fcoPolicyEndorTimes")%>"></td></tr>
    <tr><td>businessFlag</td><td><input name="businessFlag" list="businessFlag_list" value="<%=request.getParameter("businessFlag") == null ? "" : request.getParameter("businessFlag")%>"><datalist id="businessFlag_list"><option>on</option></datalist></td></tr>
    <tr><td>remarks</td><td><input name="remarks" value="<%=request.getParameter("remarks") == null ? "" : request.getParameter("remarks")%>"></td></tr>
    <tr><td>flag0</td><td><input name="flag0" list="flag0_list" value="<%=request.getParameter("flag0") == null ? "" : request.getParameter("flag0")%>"><datalist id="flag0_list"><option>on</option></datalist></td></tr>
    <tr><td>flag1</td><td><input name="flag1" list="flag1_list" value="<%=request.getParameter("flag1") == null ? "" : request.getParameter("flag1")%>"><datalist id="flag1_list"><option>on</option></datalist></td></tr>
    <tr><td>flag2</td><td><input name="flag2" list="flag2_list" value="<%=request.getParameter("flag2") == null ? "" : request.getParameter("flag2")%>"><datalist id="flag2_list"><option>on</option></datalist></td></tr>
    <tr><td>flag3</td><td><input name="flag3" value="<%=request.getParameter("flag3") == null ? "" : request.getParameter("flag3")%>"></td></tr>
    <tr><td>flag5</td><td><input name="flag5" list="flag5_list" value="<%=request.getParameter("flag5") == null ? "" : request.getParameter("flag5")%>"><datalist id="flag5_list"><option>on</option></datalist></td></tr>
    <tr><td>flag7</td><td><input name="flag7" list="flag7_list" value="<%=request.getParameter("flag7") == null ? "" : request.getParameter("flag7")%>"><datalist id="flag7_list"><option>on</option></datalist></td></tr>
    <tr><td>fcoPolicyFlag8</td><td><input name="fcoPolicyFlag8" list="fcoPolicyFlag8_list" value="<%=request.getParameter("fcoPolicyFlag8") == null ? "" : request.getParameter("fcoPolicyFlag8")%>"><datalist id="fcoPolicyFlag8_list"><option>true</option></datalist></td></tr>
    <tr><td>regionFlag</td><td><input name="regionFlag" list="regionFlag_list" value="<%=request.getParameter("regionFlag") == null ? "" : request.getParameter("regionFlag")%>"><datalist id="regionFlag_list"><option>on</option></datalist></td></tr>
    <tr><td>fcoPolicyRegionFlag</td><td><input name="fcoPolicyRegionFlag" value="<%=request.getParameter("fcoPolicyRegionFlag") == null ? "" : request.getParameter("fcoPolicyRegionFlag")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
