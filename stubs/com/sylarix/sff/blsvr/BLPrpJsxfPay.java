// Stands in for the fee settlement system (sff): fee payment (only instantiated by the callers).
package com.sylarix.sff.blsvr;

public class BLPrpJsxfPay {
}
