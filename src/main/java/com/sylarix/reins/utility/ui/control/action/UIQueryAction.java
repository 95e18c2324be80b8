/*
 * Turns HTTP request parameters into the text of a SQL WHERE condition. Callers first read each
 * field's operator tag and trimmed value with getTags and getValues. They then pass index-aligned
 * arrays of field names, datatype codes ("0" char, "1" number, "2" date), tags and values to a
 * getConditions overload. That overload starts from "1=1 " and appends one " AND ..." clause per
 * non-empty value through the matching char, number or date builder. The bizeType overload sends
 * some reference-number fields to other columns, and the dataFrom overload prefixes every column
 * with a table qualifier. The range tag ":" reads its upper bound from the request parameter named
 * field + "2".
 */
package com.sylarix.reins.utility.ui.control.action;

import com.sylarix.sysframework.common.util.StringUtils;

import javax.servlet.http.HttpServletRequest;

import java.math.BigDecimal;

public class UIQueryAction {
	
	/**
	 * Reads, for each field name, the request parameter with "Tag" appended, so "amount" reads
	 * "amountTag". A missing tag stays null, which every builder treats as equality. A null
	 * parameters array gives a null result.
	 */
	public String[] getTags(HttpServletRequest request, String[] parameters) {
		String[] tags = null;
		int i = 0;
	
		if(parameters != null) {
			tags = new String[parameters.length];
			
			for(i = 0; i<parameters.length; i++) {
				tags[i] = request.getParameter(parameters[i]+"Tag");
			}
		}
	
		return tags;
	}
	
	/**
	 * Values land at the same index as their field names, so getConditions can pair them with tags
	 * and datatypes. Both ends are trimmed through StringUtils before use.
	 */
	public String[] getValues(HttpServletRequest request, String[] parameters) {
		String[] values = null;
		int i = 0;
	
		if(parameters != null) {
			values = new String[parameters.length];
			
			for(i = 0; i<parameters.length; i++)
				values[i] = StringUtils.rightTrim(StringUtils.leftTrim(request.getParameter(parameters[i])));
		}
	
		return values;
	}
	
	public String getConditions(HttpServletRequest request, String[] parameters, String[] datatypes, String[] tags, String[] values) {
		// The constant "1=1 " lets every clause begin with " AND ". With no fields, or with only
		// empty values, the result is just "1=1 ".
		String conditions = "1=1 ";
		int i = 0;
	
		// datatypes, tags and values must be at least as long as parameters. A datatype code other
		// than "0", "1" or "2" adds nothing for that field.
		if(parameters != null)
			for(i = 0; i<parameters.length; i++)
				if(datatypes[i].equals("0")){ //CHAR
					conditions += getCharConditions(parameters[i], tags[i], values[i]);
				
				} else if(datatypes[i].equals("1")){ //NUMBER
					conditions += getNumConditions(request, parameters[i], tags[i], values[i]);
				
				} else if(datatypes[i].equals("2")){ //DATE
					conditions += getDateConditions(request, parameters[i], tags[i], values[i]);					
				}							
	
		return conditions;
	}

	/**
	 * Same loop as the plain overload, except that char fields go through getCharConditions1 so
	 * that bizeType can change the target column.
	 */
	public String getConditions(HttpServletRequest request, String[] parameters, String[] datatypes, String[] tags, String[] values,String bizeType) {
		String conditions = "1=1 ";
		int i = 0;
	
		if(parameters != null)
			for(i = 0; i<parameters.length; i++)
				if(datatypes[i].equals("0")){ //CHAR
					conditions += getCharConditions1(parameters[i], tags[i], values[i],bizeType);
				
				} else if(datatypes[i].equals("1")){ //NUMBER
					conditions += getNumConditions(request, parameters[i], tags[i], values[i]);
				
				} else if(datatypes[i].equals("2")){ //DATE
					conditions += getDateConditions(request, parameters[i], tags[i], values[i]);					
				}							
	
		return conditions;
	}

	/**
	 * Doubles every single quote so the text stays inside one quoted SQL literal: O'Neil becomes
	 * O''Neil. A null value stays null.
	 */
	private static String escapeLiteral(String value) {
		if(value == null)
			return null;
		return value.replace("'", "''");
	}

	/**
	 * If the trimmed text parses as a BigDecimal, the original text is returned unquoted ("12.5"
	 * gives 12.5). Otherwise it is escaped and quoted ("abc" gives 'abc'). A null value throws at
	 * trim(), so callers check for null or empty text first.
	 */
	private static String numberLiteral(String value) {
		try {
			new BigDecimal(value.trim());
			return value;
		} catch(NumberFormatException e) {
			return "'" + escapeLiteral(value) + "'";
		}
	}

	public String getCharConditions(String parameter, String tag, String value) {
		String condition = "";
	
		// A null or empty value yields an empty string, so that field adds no clause at all.
		if(value == null || value.equals(""))
			return condition;
		value = escapeLiteral(value);
		
		if(tag == null)
			condition += " AND " + parameter + " = '" + value + "' ";
		
		else if(tag.equals("=")){			
			// The six reference-number fields are upper-cased before matching. Tag "=" gives an
			// exact match, while any other non-null tag gives a contains match, for example " AND
			// repayNo LIKE '%AB12%' ". A null tag matches exactly without upper-casing.
			if(parameter.equals("repolicyNo")||parameter.equals("reendorNo")||parameter.equals("yourpolicyNo")
					||parameter.equals("yourendorNo")||parameter.equals("repayNo")||parameter.equals("yourpayNo")){
				condition += " AND " + parameter + " = '" + value.toUpperCase() + "' ";
				}
			else
				condition += " AND " + parameter + " = '" + value + "' ";
		} else {
			if(parameter.equals("repolicyNo")||parameter.equals("reendorNo")||parameter.equals("yourpolicyNo")
					||parameter.equals("yourendorNo")||parameter.equals("repayNo")||parameter.equals("yourpayNo")){
				condition += " AND " + parameter + " LIKE '%" + value.toUpperCase() + "%' ";
			}else{
		    condition += " AND " + parameter + " LIKE '%" + value + "%' ";
			}
		}
	
		return condition;
	}

	/**
	 * Same shape as getCharConditions, but with recertifyNo added to the reference fields and
	 * bizeType choosing the column. With verifypg the column is endorseno and with verifypl it is
	 * compensateno. With verifycb, "=" keeps the field name but a LIKE search targets
	 * prpcmainreinsIn.policyno. Example: bizeType "verifypl", tag "*", value "ab1" gives " AND
	 * compensateno LIKE '%AB1' ".
	 */
	public String getCharConditions1(String parameter, String tag, String value,String bizeType) {
		String condition = "";
	
		if(value == null || value.equals(""))
			return condition;
		value = escapeLiteral(value);
		
		if(tag == null)
			condition += " AND " + parameter + " = '" + value + "' ";
		else if(tag.equals("=")){
			if(parameter.equals("repolicyNo")||parameter.equals("reendorNo")||parameter.equals("yourpolicyNo")
					||parameter.equals("yourendorNo")||parameter.equals("repayNo")||parameter.equals("yourpayNo")||parameter.equals("recertifyNo")){
					if(bizeType.equals("verifycb")){
					condition += " AND " + parameter + " = '" + value.toUpperCase() + "' ";
					}else if(bizeType.equals("verifypg")){
						condition += " AND endorseno = '" + value.toUpperCase() + "' ";
					}else if(bizeType.equals("verifypl")){
						condition += " AND compensateno = '" + value.toUpperCase() + "' ";
					}
					else{
						condition += " AND " + parameter + " = '" + value.toUpperCase() + "' ";
					}
			}
			else
				condition += " AND " + parameter + " = '" + value + "' ";						
		} else {			
			if(parameter.equals("repolicyNo")||parameter.equals("reendorNo")||parameter.equals("yourpolicyNo")
					||parameter.equals("yourendorNo")||parameter.equals("repayNo")||parameter.equals("yourpayNo")||parameter.equals("recertifyNo")){
				if(bizeType.equals("verifycb")){
					// Only a leading % is used, so this matches policy numbers that end with the
					// input. The verifypl branch below does the same.
					condition += " AND prpcmainreinsIn.policyno LIKE '%" + value.toUpperCase() + "' ";
					}
					else if(bizeType.equals("verifypg")){
						condition += " AND endorseno LIKE '%" + value.toUpperCase() + "%' ";
					}else if(bizeType.equals("verifypl")){
						condition += " AND compensateno LIKE '%" + value.toUpperCase() + "' ";
					}else{
						condition += " AND " + parameter + " LIKE '%" + value.toUpperCase() + "%' ";
					}
			}else{
		    condition += " AND " + parameter + " LIKE '%" + value + "%' ";
			}
		}
		
		return condition;
	}
	
	
	/**
	 * Comparison tags use the numberLiteral form, while "*" does a LIKE on the escaped raw text.
	 * Unknown tags fall back to equality. Example: tag ":" with amount=100 and amount2=500 gives "
	 * AND amount >= 100 AND amount<= 500 ". An empty amount2 leaves only the lower bound.
	 */
	public String getNumConditions(HttpServletRequest request, String parameter, String tag, String value) {
		String condition = "";
	
		if(value == null || value.equals(""))
			return condition;
		
		// The literal is worked out once before the tag branches so every comparison reuses it.
		// For a range, the upper bound is converted separately.
		String number = numberLiteral(value);
		if(tag == null)
			condition += " AND " + parameter + " = " + number + " ";
		else if(tag.equals("*"))
			condition += " AND " + parameter + " LIKE '%" + escapeLiteral(value) + "%' ";
		else if(tag.equals("="))
			condition += " AND " + parameter + " = " + number + " ";
		else if(tag.equals(">"))
			condition += " AND " + parameter + " > " + number + " ";
		else if(tag.equals("<"))
			condition += " AND " + parameter + " < " + number + " ";
		else if(tag.equals(">="))
			condition += " AND " + parameter + " >= " + number + " ";
		else if(tag.equals("<="))
			condition += " AND " + parameter + " <= " + number + " ";
		else if(tag.equals(":"))
			if(request.getParameter(parameter + "2") == null || request.getParameter(parameter + "2").equals(""))
				condition += " AND " + parameter + " >= " + number + " ";
			else
				condition += " AND " + parameter + " >= " + number + " AND " + parameter + "<= " + numberLiteral(request.getParameter(parameter + "2")) + " ";
		else
			condition += " AND " + parameter + " = " + number + " ";
	
		return condition;
	}
	
	/**
	 * Wraps each date in SYLARIX_to_date(value,'yyyy-mm-dd'), so input must use that layout.
	 * Example: tag ">=" with "2020-01-31" gives " AND d >=
	 * SYLARIX_to_date('2020-01-31','yyyy-mm-dd') ". The tags, the ":" range and the equality
	 * fallback work as in getNumConditions.
	 */
	public String getDateConditions(HttpServletRequest request, String parameter, String tag, String value) {
		String condition = "";
	
		if(value == null || value.equals(""))
			return condition;
		value = escapeLiteral(value);
		
		if(tag == null)
			condition += " AND " + parameter + " = SYLARIX_to_date('" + value + "','yyyy-mm-dd') ";
		else if(tag.equals("="))
			condition += " AND " + parameter + " = SYLARIX_to_date('" + value + "','yyyy-mm-dd') ";
		else if(tag.equals(">"))
			condition += " AND " + parameter + " > SYLARIX_to_date('" + value + "','yyyy-mm-dd') ";
		else if(tag.equals("<"))
			condition += " AND " + parameter + " < SYLARIX_to_date('" + value + "','yyyy-mm-dd') ";
		else if(tag.equals(">="))
			condition += " AND " + parameter + " >= SYLARIX_to_date('" + value + "','yyyy-mm-dd') ";
		else if(tag.equals("<="))
			condition += " AND " + parameter + " <= SYLARIX_to_date('" + value + "','yyyy-mm-dd') ";
		else if(tag.equals(":"))
			if(request.getParameter(parameter + "2") == null || request.getParameter(parameter + "2").equals(""))
				condition += " AND " + parameter + " >= SYLARIX_to_date('" + value + "','yyyy-mm-dd') ";
			else
				condition += " AND " + parameter + " >= SYLARIX_to_date('" + value + "','yyyy-mm-dd') AND " 
						+ parameter + "<= SYLARIX_to_date('" + escapeLiteral(request.getParameter(parameter + "2")) + "','yyyy-mm-dd') ";
		else
			condition += " AND " + parameter + " = SYLARIX_to_date('" + value + "','yyyy-mm-dd') ";
		return condition;
	}
	
	
	/**
	 * dataFrom must be index-aligned with parameters. Each entry becomes the table qualifier for
	 * that field's column.
	 */
	public String getConditions(HttpServletRequest request, String[] parameters, String[] datatypes, String[] tags, String[] values, String[] dataFrom){
		String conditions="1=1 ";
		int i = 0;
		if(parameters != null){
			for(i = 0; i < parameters.length; i++){
				if(datatypes[i].equals("0")){//CHAR
					conditions += getCharConditions(parameters[i],tags[i],values[i],dataFrom[i]);
				}else if(datatypes[i].equals("1")){//NUMBER
					conditions += getNumConditions(request,parameters[i],tags[i],values[i],dataFrom[i]);
		            }else if(datatypes[i].equals("2")){//DATE
		        	conditions += getDateConditions(request, parameters[i], tags[i], values[i],dataFrom[i]);	
				}
		    }
		}
		return conditions;
	}
	
	/**
	 * Same rules as the three-argument getCharConditions, with dataFrom + "." in front of the
	 * column. Example: dataFrom "a", tag "=", field repolicyNo, value "x1" gives " AND
	 * a.repolicyNo = 'X1' ".
	 */
	public String getCharConditions(String parameter,String tag,String value, String dataFrom){
		String condition = "";
		
		if(value==null||value.equals("")){
			return condition;
		}
		value = escapeLiteral(value);
		
		if(tag == null)
			condition += " AND " + dataFrom + "."+parameter + " = '" + value  + "' ";
		else if(tag.equals("="))
		{
			if(parameter.equals("repolicyNo")||parameter.equals("reendorNo")||parameter.equals("yourpolicyNo")
					||parameter.equals("yourendorNo")||parameter.equals("repayNo")||parameter.equals("yourpayNo")){
				condition += " AND " + dataFrom + "."+parameter + " = '" + value.toUpperCase()   + "' ";
				}
			else
				condition += " AND " + dataFrom + "."+parameter + " = '" + value  + "' ";
		}
		else
		{
			if(parameter.equals("repolicyNo")||parameter.equals("reendorNo")||parameter.equals("yourpolicyNo")
					||parameter.equals("yourendorNo")||parameter.equals("repayNo")||parameter.equals("yourpayNo")){
				condition += " AND " + dataFrom + "."+parameter + " LIKE '%" + value.toUpperCase()  + "%' ";
			}else{
		    condition += " AND " + dataFrom + "."+parameter + " LIKE '%" + value  + "%' ";
			}
		}
		
		return condition;
		
	}
	
	public String getNumConditions(HttpServletRequest request,String parameter, String tag, String value, String dataFrom){
		String condition = "";
		
		if(value== null || value.equals("")){
			return condition;
		}
		// value is replaced by its literal form, so each branch below appends it directly.
		value = numberLiteral(value);
		
		if(tag== null) 
		{
			condition += " AND " + dataFrom + "."+parameter + " = " + value + " ";
		}
		else if(tag.equals("="))
		{
			condition += " AND " + dataFrom + "."+parameter + " = " + value + " ";
		}
		else if(tag.equals(">"))
		{
			condition += " AND " + dataFrom + "."+parameter + " > " + value + " ";
		}
		else if(tag.equals("<"))
		{
			condition += " AND " + dataFrom + "."+parameter + " < " + value + " ";
		}
		else if(tag.equals(">="))
		{
			condition += " AND " + dataFrom + "."+parameter + " >= " + value + " ";
		}
		else if(tag.equals("<="))
		{
			condition += " AND " + dataFrom + "."+parameter + " <= " + value + " ";
		}
		else if(tag.equals(":"))
		{
			if(request.getParameter(parameter+"2") == null || request.getParameter(parameter+"2").equals(""))
			{
				condition += " AND " + dataFrom + "."+parameter + " >= "  + value  + " ";
			}
			else
			{
				condition += " AND " + dataFrom + "."+parameter + " >= "  + value + " AND " + dataFrom + "." + parameter + "<= "+ numberLiteral(request.getParameter(parameter + "2")) + " ";
			}
		}
		else
		{
			condition += " AND " + dataFrom + "."+parameter + " = "  + value + " ";
		}
		return condition;
	}
	
	/**
	 * Here the tag is ignored and the clause depends on the request's accType instead. For "10"
	 * the field's own column gets ">=" or BETWEEN the value and field + "2". For "00" the column
	 * AccPayDate is always used, whatever the field name. Any other accType adds nothing. Bounds
	 * are compared as quoted strings without date conversion.
	 */
	public String getDateConditions(HttpServletRequest request, String parameter, String tag, String value, String dataFrom){
		String condition = "";
		
		
		// The request must carry accType, otherwise the equals call below throws
		// NullPointerException.
		String accType=request.getParameter("accType");  
		
		if(accType.equals("10")){
			if(value == null || "".equals(value)){
				return condition;
			}
			if(request.getParameter(parameter + "2") == null || "".equals(request.getParameter(parameter + "2")))
				condition += " AND " + dataFrom + "."+parameter + " >= '" + escapeLiteral(value) + "'";
			else
	       condition += " AND " + dataFrom + "."+parameter + " BETWEEN '" + escapeLiteral(value) + "' AND '" + escapeLiteral(request.getParameter(parameter + "2")) + "'";	    
		}else if(accType.equals("00")){	
		    if(value == null || "".equals(value)){
		          return condition;
		     } 
		    if(request.getParameter(parameter + "2") == null || "".equals(request.getParameter(parameter + "2")))
		    	condition += " AND " + dataFrom + ".AccPayDate >= '" + escapeLiteral(value) + "'";
		    else
		    condition += " AND " + dataFrom + ".AccPayDate BETWEEN '" + escapeLiteral(value)  + "' AND '" + escapeLiteral(request.getParameter(parameter + "2")) + "'";
		}
		return condition;
		
		
	}

}
