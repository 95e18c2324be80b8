/*
 * A mutable holder for one printed row, with no logic beyond getters and setters. The row number
 * exists twice: id as an int and serialNo as text. The two are set independently and nothing keeps
 * them in step.
 */
package com.sylarix.reins.report.dto.custom;

/**
 * Holds one row of the printed business report: its row number, the names, the count and the
 * formatted amount. The serial number is set by the print facade in list order.
 */
public class ReportDto {
	private int id;
	private String serialNo;
	private String cname;
	private String ename;
	/**
	 * bishu is held as an int and baoe as a String. Any number formatting must therefore be done
	 * before setBaoe.
	 */
	private int bishu;
	private String baoe;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getSerialNo() {
		return serialNo;
	}
	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}
	public String getCname() {
		return cname;
	}
	public void setCname(String cname) {
		this.cname = cname;
	}
	public String getEname() {
		return ename;
	}
	public void setEname(String ename) {
		this.ename = ename;
	}
	public int getBishu() {
		return bishu;
	}
	public void setBishu(int bishu) {
		this.bishu = bishu;
	}
	public String getBaoe() {
		return baoe;
	}
	public void setBaoe(String baoe) {
		this.baoe = baoe;
	}
}
