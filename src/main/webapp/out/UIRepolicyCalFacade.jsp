<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIRepolicyCalFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>repolicy cession calculation: facultative (F) / statutory (L) / treaty (H) by caltype</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIRepolicyCalFacade.do">
  <table>
    <tr><td>caltype</td><td><input name="caltype" list="caltype_list" value="<%=request.getParameter("caltype") == null ? "" : request.getParameter("caltype")%>"><datalist id="caltype_list"><option>F</option><option>H</option><option>L</option></datalist></td></tr>
    <tr><td>fcoFacReinsCode</td><td><input name="fcoFacReinsCode" value="<%=request.getParameter("fcoFacReinsCode") == null ? "" : request.getParameter("fcoFacReinsCode")%>"></td></tr>
    <tr><td>fcoFacReinsName</td><td><input name="fcoFacReinsName" value="<%=request.getParameter("fcoFacReinsName") == null ? "" : request.getParameter("fcoFacReinsName")%>"></td></tr>
    <tr><td>fcoFacFReinsCode</td><td><input name="fcoFacFReinsCode" value="<%=request.getParameter("fcoFacFReinsCode") == null ? "" : request.getParameter("fcoFacFReinsCode")%>"></td></tr>
    <tr><td>fcoFacFReinsName</td><td><input name="fcoFacFReinsName" value="<%=request.getParameter("fcoFacFReinsName") == null ? "" : request.getParameter("fcoFacFReinsName")%>"></td></tr>
    <tr><td>fcoFacPayCode</td><td><input name="fcoFacPayCode" value="<%=request.getParameter("fcoFacPayCode") == null ? "" : request.getParameter("fcoFacPayCode")%>"></td></tr>
    <tr><td>fcoFacPayName</td><td><input name="fcoFacPayName" value="<%=request.getParameter("fcoFacPayName") == null ? "" : request.getParameter("fcoFacPayName")%>"></td></tr>
    <tr><td>fcoFacOfferedLine</td><td><input name="fcoFacOfferedLine" value="<%=request.getParameter("fcoFacOfferedLine") == null ? "" : request.getParameter("fcoFacOfferedLine")%>"></td></tr>
    <tr><td>fcoFacSignedLine</td><td><input name="fcoFacSignedLine" value="<%=request.getParameter("fcoFacSignedLine") == null ? "" : request.getParameter("fcoFacSignedLine")%>"></td></tr>
    <tr><td>fcoFacOfferedComm</td><td><input name="fcoFacOfferedComm" value="<%=request.getParameter("fcoFacOfferedComm") == null ? "" : request.getParameter("fcoFacOfferedComm")%>"></td></tr>
    <tr><td>fcoFacSignedComm</td><td><input name="fcoFacSignedComm" value="<%=request.getParameter("fcoFacSignedComm") == null ? "" : request.getParameter("fcoFacSignedComm")%>"></td></tr>
    <tr><td>fcoFacTaxRate</td><td><input name="fcoFacTaxRate" value="<%=request.getParameter("fcoFacTaxRate") == null ? "" : request.getParameter("fcoFacTaxRate")%>"></td></tr>
    <tr><td>fcoFacOthRate</td><td><input name="fcoFacOthRate" value="<%=request.getParameter("fcoFacOthRate") == null ? "" : request.getParameter("fcoFacOthRate")%>"></td></tr>
    <tr><td>fcoFacRate</td><td><input name="fcoFacRate" value="<%=request.getParameter("fcoFacRate") == null ? "" : request.getParameter("fcoFacRate")%>"></td></tr>
    <tr><td>commitFlag1</td><td><input name="commitFlag1" value="<%=request.getParameter("commitFlag1") == null ? "" : request.getParameter("commitFlag1")%>"></td></tr>
    <tr><td>fcoFacCommitDate</td><td><input name="fcoFacCommitDate" value="<%=request.getParameter("fcoFacCommitDate") == null ? "" : request.getParameter("fcoFacCommitDate")%>"></td></tr>
    <tr><td>currencyFlag1</td><td><input name="currencyFlag1" value="<%=request.getParameter("currencyFlag1") == null ? "" : request.getParameter("currencyFlag1")%>"></td></tr>
    <tr><td>facFlag1</td><td><input name="facFlag1" value="<%=request.getParameter("facFlag1") == null ? "" : request.getParameter("facFlag1")%>"></td></tr>
    <tr><td>flag7</td><td><input name="flag7" value="<%=request.getParameter("flag7") == null ? "" : request.getParameter("flag7")%>"></td></tr>
    <tr><td>chooseflag</td><td><input name="chooseflag" value="<%=request.getParameter("chooseflag") == null ? "" : request.getParameter("chooseflag")%>"></td></tr>
    <tr><td>uretentionValue</td><td><input name="uretentionValue" value="<%=request.getParameter("uretentionValue") == null ? "" : request.getParameter("uretentionValue")%>"></td></tr>
    <tr><td>uretentionRate</td><td><input name="uretentionRate" value="<%=request.getParameter("uretentionRate") == null ? "" : request.getParameter("uretentionRate")%>"></td></tr>
    <tr><td>unReAmount</td><td><input name="unReAmount" value="<%=request.getParameter("unReAmount") == null ? "" : request.getParameter("unReAmount")%>"></td></tr>
    <tr><td>unRePremium</td><td><input name="unRePremium" value="<%=request.getParameter("unRePremium") == null ? "" : request.getParameter("unRePremium")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
