package com.sylarix.reins.out.reinsbalance;

import java.io.Serializable;

/**
 * <p>Title: Rbs</p>
 *
 * <p>Description: 账户余额Schema类</p>
 */

public class ReinsBalanceSchema implements Serializable {
	/**
	 * Plain balance holder. Doubles default to 0.0 and strings to null.
	 */
	private String reinsCode; // 再保公司代码

	private String uwYear; // 审核年度

	/**
	 * Stored as given with no range check. Whether callers pass a fraction or a percentage is
	 * decided outside this class.
	 */
	private double shareRate; // 应摊比例

	private double fbf; // 分保费

	private double shxf; // 手续费

	private double shui; // 税

	private double thpk; // 摊回赔款

	/**
	 * balance and balanceToYou are stored independently. Nothing here derives them from fbf, shxf,
	 * shui or thpk, so whoever fills the object must keep them consistent.
	 */
	private double balance; // 余额

	private double balanceToYou; // 应付余额

	private String flag; // 标志

	/**
	 * 默认构造函数
	 */
	public ReinsBalanceSchema() {
	}

	/**
	 * 获取 再保公司代码
	 * @return 返回再保公司代码
	 */
	public String getReinsCode() {
		return reinsCode;
	}

	/**
	 * 设置再保公司代码
	 * @param reinsCode 要设置的再保公司代码
	 */
	public void setReinsCode(String reinsCode) {
		this.reinsCode = reinsCode;
	}

	/**
	 * 获取 审核年度
	 * @return 返回审核年度
	 */
	public String getUwYear() {
		return uwYear;
	}

	/**
	 * 设置审核年度
	 * @param uwYear 要设置的审核年度
	 */
	public void setUwYear(String uwYear) {
		this.uwYear = uwYear;
	}

	/**
	 * 获取 应摊比例
	 * @return 返回应摊比例
	 */
	public double getShareRate() {
		return shareRate;
	}

	/**
	 * 设置应摊比例
	 * @param shareRate 要设置的应摊比例
	 */
	public void setShareRate(double shareRate) {
		this.shareRate = shareRate;
	}

	/**
	 * 获取 分保费
	 * @return 返回分保费
	 */
	public double getFbf() {
		return fbf;
	}

	/**
	 * 设置分保费
	 * @param fbf 要设置的分保费
	 */
	public void setFbf(double fbf) {
		this.fbf = fbf;
	}

	/**
	 * 获取 手续费
	 * @return 返回手续费
	 */
	public double getShxf() {
		return shxf;
	}

	/**
	 * 设置手续费
	 * @param shxf 要设置的手续费
	 */
	public void setShxf(double shxf) {
		this.shxf = shxf;
	}

	/**
	 * 获取 税
	 * @return 返回税
	 */
	public double getShui() {
		return shui;
	}

	/**
	 * 设置税
	 * @param shui 要设置的税
	 */
	public void setShui(double shui) {
		this.shui = shui;
	}

	/**
	 * 获取 摊回赔款
	 * @return 返回摊回赔款
	 */
	public double getThpk() {
		return thpk;
	}

	/**
	 * 设置摊回赔款
	 * @param thpk 要设置的摊回赔款
	 */
	public void setThpk(double thpk) {
		this.thpk = thpk;
	}

	/**
	 * 获取 标志
	 * @return 返回标志
	 */
	public String getFlag() {
		return flag;
	}

	/**
	 * 设置标志
	 * @param flag 要设置的标志
	 */
	public void setFlag(String flag) {
		this.flag = flag;
	}

	/**
	 * 获取 余额
	 * @return 返回余额
	 */
	public double getBalance() {
		return balance;
	}

	/**
	 * 设置余额
	 * @param balance 要设置的余额
	 */
	public void setBalance(double balance) {
		this.balance = balance;
	}

	/**
	 * 获取 应付余额
	 * @return 返回应付余额
	 */
	public double getBalanceToYou() {
		return balanceToYou;
	}

	/**
	 * 设置应付余额
	 * @param balanceToYou 要设置的应付余额
	 */
	public void setBalanceToYou(double balanceToYou) {
		this.balanceToYou = balanceToYou;
	}

	/**
	 * 将一个新的账户余额Schema类的对象Copy到ReinsBalanceSchema类
	 * @param rSchema 账户余额Schema类的对象
	 */
	public void setSchema(ReinsBalanceSchema rSchema) {
		// Copies all ten fields. Their order does not matter because each assignment is
		// independent. New fields must be added here. A null argument throws NullPointerException.
		this.reinsCode = rSchema.getReinsCode();
		this.uwYear = rSchema.getUwYear();
		this.shareRate = rSchema.getShareRate();
		this.fbf = rSchema.getFbf();
		this.shxf = rSchema.getShxf();
		this.shui = rSchema.getShui();
		this.thpk = rSchema.getThpk();
		this.flag = rSchema.getFlag();
		this.balance = rSchema.getBalance();
		this.balanceToYou = rSchema.getBalanceToYou();
	}

}
