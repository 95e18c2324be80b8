/*
 * Carries one row per reinsurer and treaty: treaty number and name, reinsurer code and name, a
 * share rate, the ceded premium and the recovered claims. Values are kept exactly as set, and
 * setSchema copies a complete row from another instance in one call.
 */
package com.sylarix.reins.out.tprepaysta;

import java.io.Serializable;

public class TPrePayStaSchema
    implements
        Serializable{

    /**
     * With no initialisation, the four strings start as null and the three amounts start as 0.0.
     */
    public TPrePayStaSchema(){
    }

    private String  reinscode;  // 再保公司代码
    private String  reinsname;  // 再保公司名称
    private String  treatyno;  // 合同号
    private String  treatyname;  // 合同名称
    /**
     * Stored as given, with no range check. Whether it holds a fraction such as 0.3 or a
     * percentage such as 30 depends only on the caller.
     */
    private double  sharerate;  // 分保比例
    private double  fbf;  // 分保费
    private double  thpk;  // 摊回赔款

    public String getReinscode(){
        return this.reinscode;
    }

    public void setReinscode(String reinscode){
        this.reinscode=reinscode;
    }

    public String getReinsname(){
        return this.reinsname;
    }

    public void setReinsname(String reinsname){
        this.reinsname=reinsname;
    }

    public String getTreatyno(){
        return this.treatyno;
    }

    public void setTreatyno(String treatyno){
        this.treatyno=treatyno;
    }

    public String getTreatyname(){
        return this.treatyname;
    }

    public void setTreatyname(String treatyname){
        this.treatyname=treatyname;
    }

    public double getSharerate(){
        return this.sharerate;
    }

    public void setSharerate(double sharerate){
        this.sharerate=sharerate;
    }

    public double getFbf(){
        return this.fbf;
    }

    public void setFbf(double fbf){
        this.fbf=fbf;
    }

    public double getThpk(){
        return this.thpk;
    }

    public void setThpk(double thpk){
        this.thpk=thpk;
    }

	/**
	 * Copies all seven fields from cSchema, treaty fields first. The order has no effect because
	 * the assignments are independent. A null cSchema throws NullPointerException on its first
	 * getter, before any field changes.
	 */
	public void setSchema(TPrePayStaSchema cSchema) {
		this.treatyno=cSchema.getTreatyno();
        this.treatyname=cSchema.getTreatyname();
		this.reinscode=cSchema.getReinscode();
        this.reinsname=cSchema.getReinsname();
        this.sharerate=cSchema.getSharerate();
        this.fbf=cSchema.getFbf();
        this.thpk=cSchema.getThpk();
    }
}
