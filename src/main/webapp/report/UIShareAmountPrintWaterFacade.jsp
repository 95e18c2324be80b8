<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIShareAmountPrintWaterFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>large-risk share-amount report, water variant</h3>
<form method="post" action="<%=request.getContextPath()%>/report/UIShareAmountPrintWaterFacade.do">
  <table>
    <tr><td>fetch</td><td><input name="fetch" list="fetch_list" value="<%=request.getParameter("fetch") == null ? "" : request.getParameter("fetch")%>"><datalist id="fetch_list"><option>1</option></datalist></td></tr>
    <tr><td>excel</td><td><input name="excel" value="<%=request.getParameter("excel") == null ? "" : request.getParameter("excel")%>"></td></tr>
    <tr><td>treatyYear</td><td><input name="treatyYear" value="<%=request.getParameter("treatyYear") == null ? "" : request.getParameter("treatyYear")%>"></td></tr>
    <tr><td>classcode</td><td><input name="classcode" list="classcode_list" value="<%=request.getParameter("classcode") == null ? "" : request.getParameter("classcode")%>"><datalist id="classcode_list"><option>&#x27;09&#x27;,&#x27;10&#x27;</option><option>&#x27;11&#x27;</option></datalist></td></tr>
    <tr><td>startDate</td><td><input name="startDate" value="<%=request.getParameter("startDate") == null ? "" : request.getParameter("startDate")%>"></td></tr>
    <tr><td>endDate</td><td><input name="endDate" value="<%=request.getParameter("endDate") == null ? "" : request.getParameter("endDate")%>"></td></tr>
    <tr><td>accPeriodSel</td><td><input name="accPeriodSel" value="<%=request.getParameter("accPeriodSel") == null ? "" : request.getParameter("accPeriodSel")%>"></td></tr>
    <tr><td>sectionNo</td><td><input name="sectionNo" value="<%=request.getParameter("sectionNo") == null ? "" : request.getParameter("sectionNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
