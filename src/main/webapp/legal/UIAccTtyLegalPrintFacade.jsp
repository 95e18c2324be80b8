<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAccTtyLegalPrintFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>print one statutory treaty account (accNo) -&gt; AccTtyBranch / AccTtyReins</h3>
<form method="post" action="<%=request.getContextPath()%>/legal/UIAccTtyLegalPrintFacade.do">
  <table>
    <tr><td>accNo</td><td><input name="accNo" value="<%=request.getParameter("accNo") == null ? "" : request.getParameter("accNo")%>"></td></tr>
    <tr><td>remarks</td><td><input name="remarks" value="<%=request.getParameter("remarks") == null ? "" : request.getParameter("remarks")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
