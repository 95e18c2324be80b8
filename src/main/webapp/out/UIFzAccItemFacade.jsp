<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIFzAccItemFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>payment report print of bill items (printType payacc)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIFzAccItemFacade.do">
  <table>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>sectionNo</td><td><input name="sectionNo" value="<%=request.getParameter("sectionNo") == null ? "" : request.getParameter("sectionNo")%>"></td></tr>
    <tr><td>comCode</td><td><input name="comCode" value="<%=request.getParameter("comCode") == null ? "" : request.getParameter("comCode")%>"></td></tr>
    <tr><td>estimateAccPeriod</td><td><input name="estimateAccPeriod" value="<%=request.getParameter("estimateAccPeriod") == null ? "" : request.getParameter("estimateAccPeriod")%>"></td></tr>
    <tr><td>currency</td><td><input name="currency" value="<%=request.getParameter("currency") == null ? "" : request.getParameter("currency")%>"></td></tr>
    <tr><td>printType</td><td><input name="printType" list="printType_list" value="<%=request.getParameter("printType") == null ? "" : request.getParameter("printType")%>"><datalist id="printType_list"><option>payacc</option></datalist></td></tr>
    <tr><td>PrintKind</td><td><input name="PrintKind" value="<%=request.getParameter("PrintKind") == null ? "" : request.getParameter("PrintKind")%>"></td></tr>
    <tr><td>includeSubCom</td><td><input name="includeSubCom" value="<%=request.getParameter("includeSubCom") == null ? "" : request.getParameter("includeSubCom")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
