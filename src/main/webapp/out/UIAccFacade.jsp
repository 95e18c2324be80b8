<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAccFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>outward bill maintenance: show/Edit/Delete/Check/Settle/Cancel/CancelCash and account-period find/gen/save by type1</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIAccFacade.do">
  <table>
    <tr><td>type1</td><td><select name="type1"><option value=""></option><option>Cancel</option><option>CancelCash</option><option>Check</option><option>Delete</option><option>Edit</option><option>Settle</option><option>findAccPeriod</option><option>genAccPeriod</option><option>saveAccPeriod</option><option>show</option></select></td></tr>
    <tr><td>acctype1</td><td><input name="acctype1" value="<%=request.getParameter("acctype1") == null ? "" : request.getParameter("acctype1")%>"></td></tr>
    <tr><td>biztype1</td><td><input name="biztype1" value="<%=request.getParameter("biztype1") == null ? "" : request.getParameter("biztype1")%>"></td></tr>
    <tr><td>reinsType</td><td><select name="reinsType"><option value=""></option><option>in</option></select></td></tr>
    <tr><td>accNo</td><td><input name="accNo" value="<%=request.getParameter("accNo") == null ? "" : request.getParameter("accNo")%>"></td></tr>
    <tr><td>accType</td><td><select name="accType"><option value=""></option><option>TR</option><option>TRG</option></select></td></tr>
    <tr><td>operateType</td><td><select name="operateType"><option value=""></option><option>Gen</option><option>Maintenance</option></select></td></tr>
    <tr><td>DeleteDetail</td><td><input name="DeleteDetail" value="<%=request.getParameter("DeleteDetail") == null ? "" : request.getParameter("DeleteDetail")%>"></td></tr>
    <tr><td>checkType</td><td><select name="checkType"><option value=""></option><option>F</option><option>T</option></select></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>sectionNo</td><td><input name="sectionNo" value="<%=request.getParameter("sectionNo") == null ? "" : request.getParameter("sectionNo")%>"></td></tr>
    <tr><td>accPeriod</td><td><input name="accPeriod" value="<%=request.getParameter("accPeriod") == null ? "" : request.getParameter("accPeriod")%>"></td></tr>
    <tr><td>biztype</td><td><select name="biztype"><option value=""></option><option>C</option><option>E</option><option>P</option></select></td></tr>
    <tr><td>functionType</td><td><input name="functionType" value="<%=request.getParameter("functionType") == null ? "" : request.getParameter("functionType")%>"></td></tr>
    <tr><td>chooseRepolicyNo</td><td><input name="chooseRepolicyNo" value="<%=request.getParameter("chooseRepolicyNo") == null ? "" : request.getParameter("chooseRepolicyNo")%>"></td></tr>
    <tr><td>chooseReendorNo</td><td><input name="chooseReendorNo" value="<%=request.getParameter("chooseReendorNo") == null ? "" : request.getParameter("chooseReendorNo")%>"></td></tr>
    <tr><td>chooseRepayNo</td><td><input name="chooseRepayNo" value="<%=request.getParameter("chooseRepayNo") == null ? "" : request.getParameter("chooseRepayNo")%>"></td></tr>
    <tr><td>settleType</td><td><select name="settleType"><option value=""></option><option>C</option><option>CL</option><option>Cancel</option><option>F</option><option>T</option></select></td></tr>
    <tr><td>estimateAccPeriod</td><td><input name="estimateAccPeriod" value="<%=request.getParameter("estimateAccPeriod") == null ? "" : request.getParameter("estimateAccPeriod")%>"></td></tr>
    <tr><td>repayNo</td><td><input name="repayNo" value="<%=request.getParameter("repayNo") == null ? "" : request.getParameter("repayNo")%>"></td></tr>
    <tr><td>reinsOutType</td><td><select name="reinsOutType"><option value=""></option><option>in</option></select></td></tr>
    <tr><td>recertifyNo</td><td><input name="recertifyNo" value="<%=request.getParameter("recertifyNo") == null ? "" : request.getParameter("recertifyNo")%>"></td></tr>
    <tr><td>uwyear</td><td><input name="uwyear" value="<%=request.getParameter("uwyear") == null ? "" : request.getParameter("uwyear")%>"></td></tr>
    <tr><td>chooseflag</td><td><input name="chooseflag" value="<%=request.getParameter("chooseflag") == null ? "" : request.getParameter("chooseflag")%>"></td></tr>
    <tr><td>CheckFlag</td><td><input name="CheckFlag" value="<%=request.getParameter("CheckFlag") == null ? "" : request.getParameter("CheckFlag")%>"></td></tr>
    <tr><td>TreatyNo</td><td><input name="TreatyNo" value="<%=request.getParameter("TreatyNo") == null ? "" : request.getParameter("TreatyNo")%>"></td></tr>
    <tr><td>AccPeriod</td><td><input name="AccPeriod" value="<%=request.getParameter("AccPeriod") == null ? "" : request.getParameter("AccPeriod")%>"></td></tr>
    <tr><td>StartDate</td><td><input name="StartDate" value="<%=request.getParameter("StartDate") == null ? "" : request.getParameter("StartDate")%>"></td></tr>
    <tr><td>EndDate</td><td><input name="EndDate" value="<%=request.getParameter("EndDate") == null ? "" : request.getParameter("EndDate")%>"></td></tr>
    <tr><td>OperatorCode</td><td><input name="OperatorCode" value="<%=request.getParameter("OperatorCode") == null ? "" : request.getParameter("OperatorCode")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
