<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>AutoGenFloatCommFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>system job (no input): auto-registers floating-commission bills for last month for all qualifying treaties (types 61/21/31, floatcommflag=1)</h3>
<form method="post" action="<%=request.getContextPath()%>/clean/AutoGenFloatCommFacade.do">
  <table>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
