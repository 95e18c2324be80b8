<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIRepolicyCalFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>repolicy cession calculation: facultative (F) / statutory (L) / treaty (H) by caltype</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIRepolicyCalFacade.do" onsubmit="for (var i = 0; i < this.elements.length; i++) { if (this.elements[i].value === '' && this.elements[i].hasAttribute('data-if-filled')) this.elements[i].disabled = true; }">
  <table>
    <tr><td>caltype</td><td><input name="caltype" list="caltype_list" value="<%=request.getParameter("caltype") == null ? "" : request.getParameter("caltype")%>"><datalist id="caltype_list"><option>F</option><option>H</option><option>L</option></datalist></td></tr>
    <tr><td>fcoFacReinsCode</td><td><input type="hidden" name="fcoFacReinsCode" value=""><input name="fcoFacReinsCode" value="<%=request.getParameter("fcoFacReinsCode") == null ? "" : request.getParameter("fcoFacReinsCode")%>"><input name="fcoFacReinsCode" value=""></td></tr>
    <tr><td>fcoFacReinsName</td><td><input type="hidden" name="fcoFacReinsName" value=""><input name="fcoFacReinsName" value="<%=request.getParameter("fcoFacReinsName") == null ? "" : request.getParameter("fcoFacReinsName")%>"><input name="fcoFacReinsName" value=""></td></tr>
    <tr><td>fcoFacFReinsCode</td><td><input type="hidden" name="fcoFacFReinsCode" value=""><input name="fcoFacFReinsCode" value="<%=request.getParameter("fcoFacFReinsCode") == null ? "" : request.getParameter("fcoFacFReinsCode")%>"><input name="fcoFacFReinsCode" value=""></td></tr>
    <tr><td>fcoFacFReinsName</td><td><input type="hidden" name="fcoFacFReinsName" value=""><input name="fcoFacFReinsName" value="<%=request.getParameter("fcoFacFReinsName") == null ? "" : request.getParameter("fcoFacFReinsName")%>"><input name="fcoFacFReinsName" value=""></td></tr>
    <tr><td>fcoFacPayCode</td><td><input type="hidden" name="fcoFacPayCode" value=""><input name="fcoFacPayCode" value="<%=request.getParameter("fcoFacPayCode") == null ? "" : request.getParameter("fcoFacPayCode")%>"><input name="fcoFacPayCode" value=""></td></tr>
    <tr><td>fcoFacPayName</td><td><input type="hidden" name="fcoFacPayName" value=""><input name="fcoFacPayName" value="<%=request.getParameter("fcoFacPayName") == null ? "" : request.getParameter("fcoFacPayName")%>"><input name="fcoFacPayName" value=""></td></tr>
    <tr><td>fcoFacOfferedLine</td><td><input type="hidden" name="fcoFacOfferedLine" value=""><input name="fcoFacOfferedLine" value="<%=request.getParameter("fcoFacOfferedLine") == null ? "" : request.getParameter("fcoFacOfferedLine")%>"><input name="fcoFacOfferedLine" value=""></td></tr>
    <tr><td>fcoFacSignedLine</td><td><input type="hidden" name="fcoFacSignedLine" value=""><input name="fcoFacSignedLine" value="<%=request.getParameter("fcoFacSignedLine") == null ? "" : request.getParameter("fcoFacSignedLine")%>"><input name="fcoFacSignedLine" value=""></td></tr>
    <tr><td>fcoFacOfferedComm</td><td><input type="hidden" name="fcoFacOfferedComm" value=""><input name="fcoFacOfferedComm" value="<%=request.getParameter("fcoFacOfferedComm") == null ? "" : request.getParameter("fcoFacOfferedComm")%>"><input name="fcoFacOfferedComm" value=""></td></tr>
    <tr><td>fcoFacSignedComm</td><td><input type="hidden" name="fcoFacSignedComm" value=""><input name="fcoFacSignedComm" value="<%=request.getParameter("fcoFacSignedComm") == null ? "" : request.getParameter("fcoFacSignedComm")%>"><input name="fcoFacSignedComm" value=""></td></tr>
    <tr><td>fcoFacTaxRate</td><td><input type="hidden" name="fcoFacTaxRate" value=""><input name="fcoFacTaxRate" value="<%=request.getParameter("fcoFacTaxRate") == null ? "" : request.getParameter("fcoFacTaxRate")%>"><input name="fcoFacTaxRate" value=""></td></tr>
    <tr><td>fcoFacOthRate</td><td><input type="hidden" name="fcoFacOthRate" value=""><input name="fcoFacOthRate" value="<%=request.getParameter("fcoFacOthRate") == null ? "" : request.getParameter("fcoFacOthRate")%>"><input name="fcoFacOthRate" value=""></td></tr>
    <tr><td>fcoFacRate</td><td><input type="hidden" name="fcoFacRate" value=""><input name="fcoFacRate" value="<%=request.getParameter("fcoFacRate") == null ? "" : request.getParameter("fcoFacRate")%>"><input name="fcoFacRate" value=""></td></tr>
    <tr><td>commitFlag1</td><td><input type="hidden" name="commitFlag1" value=""><input name="commitFlag1" value="<%=request.getParameter("commitFlag1") == null ? "" : request.getParameter("commitFlag1")%>"><input name="commitFlag1" value=""></td></tr>
    <tr><td>fcoFacCommitDate</td><td><input type="hidden" name="fcoFacCommitDate" value=""><input name="fcoFacCommitDate" value="<%=request.getParameter("fcoFacCommitDate") == null ? "" : request.getParameter("fcoFacCommitDate")%>"><input name="fcoFacCommitDate" value=""></td></tr>
    <tr><td>currencyFlag1</td><td><input type="hidden" name="currencyFlag1" value=""><input name="currencyFlag1" value="<%=request.getParameter("currencyFlag1") == null ? "" : request.getParameter("currencyFlag1")%>"><input name="currencyFlag1" value=""></td></tr>
    <tr><td>facFlag1</td><td><input type="hidden" name="facFlag1" value=""><input name="facFlag1" value="<%=request.getParameter("facFlag1") == null ? "" : request.getParameter("facFlag1")%>"><input name="facFlag1" value=""></td></tr>
    <tr><td>flag7</td><td><input name="flag7" value="<%=request.getParameter("flag7") == null ? "" : request.getParameter("flag7")%>"></td></tr>
    <tr><td>chooseflag</td><td><input type="hidden" name="chooseflag" value=""><input name="chooseflag" data-if-filled value="<%=request.getParameter("chooseflag") == null ? "" : request.getParameter("chooseflag")%>"><input name="chooseflag" data-if-filled value=""></td></tr>
    <tr><td>uretentionValue</td><td><input name="uretentionValue" value="<%=request.getParameter("uretentionValue") == null ? "" : request.getParameter("uretentionValue")%>"></td></tr>
    <tr><td>uretentionRate</td><td><input name="uretentionRate" value="<%=request.getParameter("uretentionRate") == null ? "" : request.getParameter("uretentionRate")%>"></td></tr>
    <tr><td>unReAmount</td><td><input name="unReAmount" value="<%=request.getParameter("unReAmount") == null ? "" : request.getParameter("unReAmount")%>"></td></tr>
    <tr><td>unRePremium</td><td><input name="unRePremium" value="<%=request.getParameter("unRePremium") == null ? "" : request.getParameter("unRePremium")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
