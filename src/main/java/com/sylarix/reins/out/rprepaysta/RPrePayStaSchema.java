/*
 * Carries one reinsurer's row of amounts: a code and name plus five double totals, each stored and
 * read through plain accessors. Nothing is computed here. Callers fill a row with the setters, or
 * copy another row in one step with setSchema.
 */
package com.sylarix.reins.out.rprepaysta;

import java.io.Serializable;

public class RPrePayStaSchema
    implements
        Serializable{

    /**
     * The constructor sets nothing, so the strings start as null and every amount starts as 0.0
     * until a setter or setSchema fills them.
     */
    public RPrePayStaSchema(){
    }

    private String  reinscode;  // 再保公司代码
    private String  reinsname;  // 再保公司名称
    private double  fbf;  // 分保费
    private double  shxf;  // 手续费
    private double  pk;  // 摊回赔款
    private double  yshfbkx;
    private double  yffbkx;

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

    public double getFbf(){
        return this.fbf;
    }

    public void setFbf(double fbf){
        this.fbf=fbf;
    }

    public double getShxf(){
        return this.shxf;
    }

    public void setShxf(double shxf){
        this.shxf=shxf;
    }

    public double getPk(){
        return this.pk;
    }

    public void setPk(double pk){
        this.pk=pk;
    }

    public double getYshfbkx(){
        return this.yshfbkx;
    }

    public void setYshfbkx(double yshfbkx){
        this.yshfbkx=yshfbkx;
    }

    public double getYffbkx(){
        return this.yffbkx;
    }

    public void setYffbkx(double yffbkx){
        this.yffbkx=yffbkx;
    }

    /**
     * Overwrites all seven fields with the values of cSchema, so the two rows hold equal values
     * afterwards. A null cSchema throws NullPointerException on the first getter, before any field
     * has changed.
     */
    public void setSchema(RPrePayStaSchema cSchema){
        this.reinscode=cSchema.getReinscode();
        this.reinsname=cSchema.getReinsname();
        this.fbf=cSchema.getFbf();
        this.pk=cSchema.getPk();
        this.shxf=cSchema.getShxf();
        this.yshfbkx=cSchema.getYshfbkx();
        this.yffbkx=cSchema.getYffbkx();
    }

}
