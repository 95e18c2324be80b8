<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAccFacPrintFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>print an inward facultative account (accNo) -&gt; AccFacReins*/AccFacBranch</h3>
<form method="post" action="<%=request.getContextPath()%>/in/UIAccFacPrintFacade.do">
  <table>
    <tr><td>accNo</td><td><input name="accNo" value="<%=request.getParameter("accNo") == null ? "" : request.getParameter("accNo")%>"></td></tr>
    <tr><td>optType</td><td><input name="optType" list="optType_list" value="<%=request.getParameter("optType") == null ? "" : request.getParameter("optType")%>"><datalist id="optType_list"><option>Inside</option></datalist></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
