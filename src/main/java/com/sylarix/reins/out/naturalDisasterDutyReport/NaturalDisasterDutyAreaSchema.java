/*
 * Holds one row of the catastrophe-loss liability report by area: an area code plus six numbered
 * pairs of double values, amountN and ikslN. Callers fill a row field by field through the
 * setters, or take every value from another row in one step with setSchema. The class is
 * Serializable, so rows can be passed between layers as plain value holders. No field is checked
 * or computed here: each getter returns exactly what was last stored, or null or 0.0 if nothing
 * was set.
 */
package com.sylarix.reins.out.naturalDisasterDutyReport;

import java.io.Serializable;

/**
 * <p>
 * Title: Reisbs
 * </p>
 *
 * <p>
 * Description: 巨灾损失责任地区分析表Schema类
 * </p>
 */
public class NaturalDisasterDutyAreaSchema implements Serializable {
	private String area; // 地区编码

	private double amount1; // 超赔15%分出责任余额

	/**
	 * The count is kept as a double rather than an int, so sums and copies keep it in floating
	 * point like the amounts.
	 */
	private double iksl1; // 超赔15%分赔案数

	private double amount2; // 超赔年度超赔分出责任余额

	private double iksl2; // 超赔年度超赔分赔案数

	/**
	 * Pairs 3 to 6 carry no label here; they are stored, read and copied exactly like pairs 1 and
	 * 2.
	 */
	private double amount3;

	private double iksl3;

	private double amount4;

	private double iksl4;

	private double amount5;

	private double iksl5;

	private double amount6;

	private double iksl6;

	/**
	 * 默认构造函数
	 */
	public NaturalDisasterDutyAreaSchema() {
	}

	/**
	 * 获取 地区编码
	 * 
	 * @return 返回地区编码
	 */
	public String getArea() {
		return area;
	}

	/**
	 * 设置地区编码
	 * 
	 * @param area
	 *            要设置的地区编码
	 */
	public void setArea(String area) {
		this.area = area;
	}

	/**
	 * 获取 超赔15%分出责任余额
	 * 
	 * @return 返回超赔15%分出责任余额
	 */
	public double getAmount1() {
		return amount1;
	}

	/**
	 * 设置超赔15%分出责任余额
	 * 
	 * @param amount1
	 *            要设置的超赔15%分出责任余额
	 */
	public void setAmount1(double amount1) {
		this.amount1 = amount1;
	}

	/**
	 * 获取 超赔15%分赔案数
	 * 
	 * @return 返回超赔15%分赔案数
	 */
	public double getIksl1() {
		return iksl1;
	}

	/**
	 * 设置超赔15%分赔案数
	 * 
	 * @param iksl1
	 *            要设置的超赔15%分赔案数
	 */
	public void setIksl1(double iksl1) {
		this.iksl1 = iksl1;
	}

	/**
	 * 获取 超赔年度超赔分出责任余额
	 * 
	 * @return 返回超赔年度超赔分出责任余额
	 */
	public double getAmount2() {
		return amount2;
	}

	/**
	 * 设置超赔年度超赔分出责任余额
	 * 
	 * @param amount2
	 *            要设置的超赔年度超赔分出责任余额
	 */
	public void setAmount2(double amount2) {
		this.amount2 = amount2;
	}

	/**
	 * 获取 超赔年度超赔分赔案数
	 * 
	 * @return 返回超赔年度超赔分赔案数
	 */
	public double getIksl2() {
		return iksl2;
	}

	/**
	 * 设置超赔年度超赔分赔案数
	 * 
	 * @param iksl2
	 *            要设置的超赔年度超赔分赔案数
	 */
	public void setIksl2(double iksl2) {
		this.iksl2 = iksl2;
	}

	public double getAmount3() {
		return amount3;
	}

	public void setAmount3(double amount3) {
		this.amount3 = amount3;
	}

	public double getIksl3() {
		return iksl3;
	}

	public void setIksl3(double iksl3) {
		this.iksl3 = iksl3;
	}

	public double getAmount4() {
		return amount4;
	}

	public void setAmount4(double amount4) {
		this.amount4 = amount4;
	}

	public double getIksl4() {
		return iksl4;
	}

	public void setIksl4(double iksl4) {
		this.iksl4 = iksl4;
	}

	public double getAmount5() {
		return amount5;
	}

	public void setAmount5(double amount5) {
		this.amount5 = amount5;
	}

	public double getIksl5() {
		return iksl5;
	}

	public void setIksl5(double iksl5) {
		this.iksl5 = iksl5;
	}

	public double getAmount6() {
		return amount6;
	}

	public void setAmount6(double amount6) {
		this.amount6 = amount6;
	}

	public double getIksl6() {
		return iksl6;
	}

	public void setIksl6(double iksl6) {
		this.iksl6 = iksl6;
	}

	/**
	 * 将一个新的巨灾损失责任地区分析表Schema类的对象Copy到NaturalDisasterDutyAreaSchema类
	 * 
	 * @param schema
	 *            巨灾损失责任地区分析表Schema类的对象
	 */
	public void setSchema(NaturalDisasterDutyAreaSchema schema) {
		// Copies all thirteen fields in one pass, overwriting every current value; the doubles are
		// copied by value, while area refers to the same String. A null argument throws
		// NullPointerException on the first read, before any field has changed.
		this.area = schema.getArea();
		this.amount1 = schema.getAmount1();
		this.iksl1 = schema.getIksl1();
		this.amount2 = schema.getAmount2();
		this.iksl2 = schema.getIksl2();
		this.amount3 = schema.getAmount3();
		this.iksl3 = schema.getIksl3();
		this.amount4 = schema.getAmount4();
		this.iksl4 = schema.getIksl4();
		this.amount5 = schema.getAmount5();
		this.iksl5 = schema.getIksl5();
		this.amount6 = schema.getAmount6();
		this.iksl6 = schema.getIksl6();
	}
}
