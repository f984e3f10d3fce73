/*
 * Key strings under which each transaction row's date, coin, process and member id are read.
 */
package com.app.paycointrade.BriteCoin;

public class TransactionConfig {
    public static final String TAG_TCONTACTS = "thistory";
    public static final String TAG_TDate="TDate";
    public static final String TAG_Tcoin="coin";
    public static final String TAG_Tprocess="process";
    public static final String TAG_Tmemberid="memberid";

}
