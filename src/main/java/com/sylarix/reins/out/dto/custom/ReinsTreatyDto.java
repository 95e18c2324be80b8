/*
 * Serializable bean holding two parallel sets of treaty and reinsurer attributes. Each plain
 * field, such as treatyName, reinsName, capital or solvencyflag, has a counterpart ending in 1.
 * The assessment levels pair as assesslevel with assesslevel11, assesslevel2 with assesslevel21,
 * assesslevel4 with assesslevel41 and assesslevel5 with assesslevel51. Every String starts empty
 * and both doubles start at 0.0, so a fresh instance yields no null. Nothing links a field to its
 * counterpart, so callers fill each set through the setters and read it back by the same names.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;

public class ReinsTreatyDto implements Serializable{

	private String      	treatyName                        ="";
	private String      	reinsName                          ="";
	private String      	assesslevel              ="";
	private String      	assesslevel2                 ="";
	private String      	assesslevel4                  ="";
	/**
	 * Capital amounts are kept as text, so any arithmetic or comparison needs the caller to parse
	 * them, and an empty string means no value has been set.
	 */
	private String      	capital                      ="";
	private String      	capitalReserves              ="";
	private String      	solvencyflag             ="";
	private String      	illegalflag             ="";
	private String      	treatyName1                        ="";
	private String      	reinsName1                          ="";
	/**
	 * The counterpart of assesslevel is named assesslevel11, not assesslevel1, so a search for the
	 * base name plus 1 misses it.
	 */
	private String      	assesslevel11              ="";
	private String      	assesslevel21                 ="";
	private String      	assesslevel41                  ="";
	private String      	capital1                      ="";
	private String      	capitalReserves1              ="";
	private String      	solvencyflag1             ="";
	private String      	illegalflag1             ="";
	/**
	 * Numeric, unlike the capital fields, and not part of the paired sets; both start at 0.0,
	 * which a reader cannot tell apart from an explicitly stored zero.
	 */
	private double       	srsk                      =0.0;
	private double       	srsrf0                     =0.0;
	/**
	 * Free text with no allowed values checked here; the same holds for cflag.
	 */
	private String      	flag                     ="";
	/**
	 * Declared after the doubles but follows the same pairing, with assesslevel51 as its
	 * second-set counterpart.
	 */
	private String      	assesslevel5           ="";
	private String      	assesslevel51           ="";
	private String      	cflag             ="";
	
	public String getTreatyName() {
		return treatyName;
	}
	public void setTreatyName(String treatyName) {
		this.treatyName = treatyName;
	}
	public String getReinsName() {
		return reinsName;
	}
	public void setReinsName(String reinsName) {
		this.reinsName = reinsName;
	}
	public String getAssesslevel2() {
		return assesslevel2;
	}
	public void setAssesslevel2(String assesslevel2) {
		this.assesslevel2 = assesslevel2;
	}
	public String getAssesslevel4() {
		return assesslevel4;
	}
	public void setAssesslevel4(String assesslevel4) {
		this.assesslevel4 = assesslevel4;
	}
	public String getCapital() {
		return capital;
	}
	public void setCapital(String capital) {
		this.capital = capital;
	}
	public String getCapitalReserves() {
		return capitalReserves;
	}
	public void setCapitalReserves(String capitalReserves) {
		this.capitalReserves = capitalReserves;
	}
	public String getSolvencyflag() {
		return solvencyflag;
	}
	public void setSolvencyflag(String solvencyflag) {
		this.solvencyflag = solvencyflag;
	}
	public String getIllegalflag() {
		return illegalflag;
	}
	public void setIllegalflag(String illegalflag) {
		this.illegalflag = illegalflag;
	}
	public String getTreatyName1() {
		return treatyName1;
	}
	public void setTreatyName1(String treatyName1) {
		this.treatyName1 = treatyName1;
	}
	public String getReinsName1() {
		return reinsName1;
	}
	public void setReinsName1(String reinsName1) {
		this.reinsName1 = reinsName1;
	}
	public String getAssesslevel21() {
		return assesslevel21;
	}
	public void setAssesslevel21(String assesslevel21) {
		this.assesslevel21 = assesslevel21;
	}
	public String getAssesslevel41() {
		return assesslevel41;
	}
	public void setAssesslevel41(String assesslevel41) {
		this.assesslevel41 = assesslevel41;
	}
	public String getCapital1() {
		return capital1;
	}
	public void setCapital1(String capital1) {
		this.capital1 = capital1;
	}
	public String getCapitalReserves1() {
		return capitalReserves1;
	}
	public void setCapitalReserves1(String capitalReserves1) {
		this.capitalReserves1 = capitalReserves1;
	}
	public String getSolvencyflag1() {
		return solvencyflag1;
	}
	public void setSolvencyflag1(String solvencyflag1) {
		this.solvencyflag1 = solvencyflag1;
	}
	public String getIllegalflag1() {
		return illegalflag1;
	}
	public void setIllegalflag1(String illegalflag1) {
		this.illegalflag1 = illegalflag1;
	}
	public String getFlag() {
		return flag;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	/**
	 * The accessors do not follow field order: getAssesslevel and getAssesslevel11 come near the
	 * end of the class, after the flag accessors.
	 */
	public String getAssesslevel() {
		return assesslevel;
	}
	public void setAssesslevel(String assesslevel) {
		this.assesslevel = assesslevel;
	}
	public String getAssesslevel11() {
		return assesslevel11;
	}
	public void setAssesslevel11(String assesslevel11) {
		this.assesslevel11 = assesslevel11;
	}
	public double getSrsk() {
		return srsk;
	}
	public void setSrsk(double srsk) {
		this.srsk = srsk;
	}
	public double getSrsrf0() {
		return srsrf0;
	}
	public void setSrsrf0(double srsrf0) {
		this.srsrf0 = srsrf0;
	}
	
	public String getAssesslevel5() {
		return assesslevel5;
	}
	public void setAssesslevel5(String assesslevel5) {
		this.assesslevel5 = assesslevel5;
	}
	public String getAssesslevel51() {
		return assesslevel51;
	}
	public void setAssesslevel51(String assesslevel51) {
		this.assesslevel51 = assesslevel51;
	}
	public String getCflag() {
		return cflag;
	}
	public void setCflag(String cflag) {
		this.cflag = cflag;
	}
}
