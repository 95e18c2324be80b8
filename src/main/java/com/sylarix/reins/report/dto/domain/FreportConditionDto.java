/*
 * Bundles the report query criteria. It inherits the scalar filters and dates from
 * FreportConditionDtoBase and adds lists of area, risk, amount-band, risk-config and kind rows, a
 * nested SRS condition object, and several year-month strings. Unlike the base class, the setters
 * declared here store values exactly as passed, with no trimming.
 */
package com.sylarix.reins.report.dto.domain;

import java.io.Serializable;
import java.util.Collection;

public class FreportConditionDto extends FreportConditionDtoBase implements Serializable {

  /**
   * Serializing this object also writes the elements of every non-null list and the SRS condition,
   * so their classes must be Serializable for that to succeed.
   */
  private static final long serialVersionUID = 1L;

	
	/**
	 * These five lists start as null rather than empty, so code reading them must check for null
	 * before iterating; the getters hand back the stored reference itself.
	 */
	private Collection freportNaturalAreaDtoList = null;
	private Collection freportNaturalRiskDtoList = null;
	private Collection freportAmountBandsDtoList = null;
	private Collection freportRiskConfigDtoList = null;
	private Collection freportNaturalKindDtoList = null;
  /**
   * Unlike the lists, this starts as a fresh object, so a caller can fill its fields without
   * creating one, though the setter can replace it with null.
   */
  private FreportSRSConditionDto freportSRSConditionDto = new FreportSRSConditionDto();

	//开始时间和结束时间的年和月
	private String startYearMonth = "";
	private String endYearMonth = "";
	private String lastYearMonth = "";

  //预测开始时间和结束时间的年和月
  private String preStartYearMonth = "";
  private String preLastYearMonth = "";
  
  //预测开始时间
  private String preStartdateStart = "";
  
	
	public Collection getFreportNaturalAreaDtoList() {
		return freportNaturalAreaDtoList;
	}
	public void setFreportNaturalAreaDtoList(Collection freportNaturalAreaDtoList) {
		this.freportNaturalAreaDtoList = freportNaturalAreaDtoList;
	}
	public Collection getFreportNaturalRiskDtoList() {
		return freportNaturalRiskDtoList;
	}
	public void setFreportNaturalRiskDtoList(Collection freportNaturalRiskDtoList) {
		this.freportNaturalRiskDtoList = freportNaturalRiskDtoList;
	}
	public Collection getFreportAmountBandsDtoList() {
		return freportAmountBandsDtoList;
	}
	public void setFreportAmountBandsDtoList(Collection freportAmountBandsDtoList) {
		this.freportAmountBandsDtoList = freportAmountBandsDtoList;
	}
	public Collection getFreportRiskConfigDtoList() {
		return freportRiskConfigDtoList;
	}
	public void setFreportRiskConfigDtoList(Collection freportRiskConfigDtoList) {
		this.freportRiskConfigDtoList = freportRiskConfigDtoList;
	}
	public Collection getFreportNaturalKindDtoList() {
		return freportNaturalKindDtoList;
	}
	public void setFreportNaturalKindDtoList(Collection freportNaturalKindDtoList) {
		this.freportNaturalKindDtoList = freportNaturalKindDtoList;
	}
	public String getStartYearMonth() {
		return startYearMonth;
	}
	/**
	 * No StringUtils.rightTrim call here, unlike the inherited text setters.
	 */
	public void setStartYearMonth(String startYearMonth) {
		this.startYearMonth = startYearMonth;
	}
	public String getEndYearMonth() {
		return endYearMonth;
	}
	public void setEndYearMonth(String endYearMonth) {
		this.endYearMonth = endYearMonth;
	}
	public String getLastYearMonth() {
		return lastYearMonth;
	}
	public void setLastYearMonth(String lastYearMonth) {
		this.lastYearMonth = lastYearMonth;
	}

  public FreportSRSConditionDto getFreportSRSConditionDto() {
    return freportSRSConditionDto;
  }

  public void setFreportSRSConditionDto(FreportSRSConditionDto
                                        freportSRSConditionDto) {
    this.freportSRSConditionDto = freportSRSConditionDto;
  }

  public String getPreStartYearMonth() {
    return preStartYearMonth;
  }

  public void setPreStartYearMonth(String preStartYearMonth) {
    this.preStartYearMonth = preStartYearMonth;
  }

  public String getPreLastYearMonth() {
    return preLastYearMonth;
  }

  public void setPreLastYearMonth(String preLastYearMonth) {
    this.preLastYearMonth = preLastYearMonth;
  }

  public String getPreStartdateStart() {
    return preStartdateStart;
  }

  /**
   * preStartdateStart is a String kept apart from the inherited DateTime startdateStart; setting
   * one does not update the other.
   */
  public void setPreStartdateStart(String preStartdateStart) {
    this.preStartdateStart = preStartdateStart;
  }
  
}
