/*
 * Holds one summary row of agreement totals: ceded premium in gross, net and converted forms,
 * several tax figures, and kind-level amount, premium, commission, loss, balance and count
 * figures. Fields are declared in groups between their accessors. Every accessor only stores or
 * returns a field, so no total is derived inside the class.
 */
package com.sylarix.reins.report.dto.custom;

public class AgreementSummaryDto {

	    private double repremium;//分保保费
	    public double getRepremium() {
			return repremium;
		}
		public void setRepremium(double repremium) {
			this.repremium = repremium;
		}
		private double premiumBT;//分保保费(营业税)
	    /**
	     * repremium, premiumBT and premiumNT are set separately, and no method relates them to
	     * each other, so each must be set explicitly.
	     */
	    private double premiumNT;//分保保费(净额）
		

		public double getPremiumBT() {
			return premiumBT;
		}
		public void setPremiumBT(double premiumBT) {
			this.premiumBT = premiumBT;
		}
		public double getPremiumNT() {
			return premiumNT;
		}
		public void setPremiumNT(double premiumNT) {
			this.premiumNT = premiumNT;
		}
		/*折合人民币保费*/
	    private double riPremiumBT;//折合人民币保费（营业税）
	    /**
	     * The class holds no exchange rate or currency, so it cannot derive riPremiumBT or
	     * riPremium from repremium; both are stored as given.
	     */
	    private double riPremium;//折合人民币保费（不含营业税）
	    
		public double getRiPremiumBT() {
			return riPremiumBT;
		}
		public void setRiPremiumBT(double riPremiumBT) {
			this.riPremiumBT = riPremiumBT;
		}
		public double getRiPremium() {
			return riPremium;
		}
		public void setRiPremium(double riPremium) {
			this.riPremium = riPremium;
		}
		/**
		 * The four tax fields are independent doubles that default to 0.0 and are not summed into
		 * any other field.
		 */
		private double surTax;
		private double vatWithHoldIng;  
		private double sale;//营业税
		private double vatTax;
		
		public double getSurTax() {
			return surTax;
		}
		public void setSurTax(double surTax) {
			this.surTax = surTax;
		}
		public double getVatWithHoldIng() {
			return vatWithHoldIng;
		}
		public void setVatWithHoldIng(double vatWithHoldIng) {
			this.vatWithHoldIng = vatWithHoldIng;
		}
		public double getSale() {
			return sale;
		}
		public void setSale(double sale) {
			this.sale = sale;
		}
		public double getVatTax() {
			return vatTax;
		}
		public void setVatTax(double vatTax) {
			this.vatTax = vatTax;
		}
		private String kindCode;

	    private double amount;

	    private double premium;

	    /**
	     * quantityOfPolicy and quantityOfPay are int, so an unset count reads 0 rather than null.
	     */
	    private int quantityOfPolicy;
	    
	    private double pay;

	    private double commission;

	    private double paidLoss;

	    private double cashLoss;

	    /**
	     * balance is not computed from premium, commission, paidLoss or cashLoss. With premium 500
	     * and commission 50 it still reads 0.0 until setBalance is called.
	     */
	    private double balance;

	    private double outstanding;

	    private int quantityOfPay;

	    /**
	     * remark is the only String besides kindCode and stays null until setRemark is called.
	     */
	    private String remark;
	    
	    
		public double getAmount() {
			return amount;
		}
		public void setAmount(double amount) {
			this.amount = amount;
		}
		public double getBalance() {
			return balance;
		}
		public void setBalance(double balance) {
			this.balance = balance;
		}
		public double getCashLoss() {
			return cashLoss;
		}
		public void setCashLoss(double cashLoss) {
			this.cashLoss = cashLoss;
		}
		public double getCommission() {
			return commission;
		}
		public void setCommission(double commission) {
			this.commission = commission;
		}
		public String getKindCode() {
			return kindCode;
		}
		public void setKindCode(String kindCode) {
			this.kindCode = kindCode;
		}
		public double getOutstanding() {
			return outstanding;
		}
		public void setOutstanding(double outstanding) {
			this.outstanding = outstanding;
		}
		public double getPaidLoss() {
			return paidLoss;
		}
		public void setPaidLoss(double paidLoss) {
			this.paidLoss = paidLoss;
		}
		public double getPay() {
			return pay;
		}
		public void setPay(double pay) {
			this.pay = pay;
		}
		public double getPremium() {
			return premium;
		}
		public void setPremium(double premium) {
			this.premium = premium;
		}
		public int getQuantityOfPay() {
			return quantityOfPay;
		}
		public void setQuantityOfPay(int quantityOfPay) {
			this.quantityOfPay = quantityOfPay;
		}
		public int getQuantityOfPolicy() {
			return quantityOfPolicy;
		}
		public void setQuantityOfPolicy(int quantityOfPolicy) {
			this.quantityOfPolicy = quantityOfPolicy;
		}
		public String getRemark() {
			return remark;
		}
		public void setRemark(String remark) {
			this.remark = remark;
		}
	    
}
