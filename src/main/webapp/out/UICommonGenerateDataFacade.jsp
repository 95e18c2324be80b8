<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UICommonGenerateDataFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>generate motor reinsurance data (BLGenerateCarDataFacade.generateData), no input</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UICommonGenerateDataFacade.do">
  <table>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
