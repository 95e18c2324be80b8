/*
 * Plain value holder that keeps the unexpired amount, the unexpired premium, a retention value and
 * a retention rate as doubles, each starting at 0. It is not a Struts form and has no behavior
 * beyond its accessors.
 */
package com.sylarix.reins.out.ui.view.formbean;

public class UnReForm {

        // 未满期保额
        private double unReAmount = 0;

        // 未满期保费
        private double unRePremium = 0;

        // 自留额值
        private double uretentionValue = 0;

        // 自留额比例
        private double uretentionRate = 0;


        public UnReForm() {
        }

        public void setUnReAmount(double unReAmount) {
                this.unReAmount = unReAmount;
        }

        public double getUnReAmount() {
                return unReAmount;
        }
        public double getUnRePremium() {
                return unRePremium;
        }
        public void setUnRePremium(double unRePremium) {
                this.unRePremium = unRePremium;
        }

        /**
         * The get prefix is followed by a lowercase u, so under JavaBeans naming the property is
         * uretentionValue. The setter below writes this same field despite the name of its
         * parameter.
         */
        public double geturetentionValue() {
                return uretentionValue;
        }

        public void seturetentionValue(double retentionValue) {
                this.uretentionValue = retentionValue;
        }


        public double geturetentionRate() {
                return uretentionRate;
        }

        public void seturetentionRate(double retentionRate) {
                this.uretentionRate = retentionRate;
        }


}
