/*
 * Key strings for reading a row's transaction id and base64 image.
 */
package com.app.paycointrade.HomeFragment;

public class GetStringConfig {

    public static final String TAG_CONTACTS = "BarCode";
    public static final String TAG_ID="TransactionID";
    public static final String TAG_Iamge="Image";
}
