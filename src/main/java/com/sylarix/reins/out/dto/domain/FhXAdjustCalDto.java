/*
 * Extends FhXAdjustCalDtoBase with values for one adjustment calculation row: a claim interval
 * from startPoint to endPoint, layer and section display names, a share rate with its amount, and
 * a count. Every setter here stores its argument unchanged.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class FhXAdjustCalDto extends FhXAdjustCalDtoBase implements
		Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * No check ties startPoint to endPoint, so an interval whose start lies above its end is
	 * stored as given.
	 */
	private double startPoint = 0; // 赔款区间 开始点

	private double endPoint = 0; // 赔款区间 截至点

	private String layerName = ""; // 层

	private String sectionName = ""; // 分保标的

	private double reinsShareRate = 0; // 分入份额

	private double reinsShareValue = 0; // 分入金额

	/**
	 * Primitive int defaulting to 0; nothing in this class increments it, and it is only set and
	 * read.
	 */
	private int count = 0;


	public double getStartPoint() {
		return startPoint;
	}

	public void setStartPoint(double startPoint) {
		this.startPoint = startPoint;
	}

	public double getEndPoint() {
		return endPoint;
	}

	public void setEndPoint(double endPoint) {
		this.endPoint = endPoint;
	}

	public String getLayerName() {
		return layerName;
	}

	public void setLayerName(String layerName) {
		this.layerName = layerName;
	}

	public String getSectionName() {
		return sectionName;
	}

	public void setSectionName(String sectionName) {
		this.sectionName = sectionName;
	}

	public double getReinsShareRate() {
		return reinsShareRate;
	}

	public void setReinsShareRate(double reinsShareRate) {
		this.reinsShareRate = reinsShareRate;
	}

	public double getReinsShareValue() {
		return reinsShareValue;
	}

	public void setReinsShareValue(double reinsShareValue) {
		this.reinsShareValue = reinsShareValue;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

}
