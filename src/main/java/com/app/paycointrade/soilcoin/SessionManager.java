/*
 * Keeps the context it was built with; no other state or behaviour is defined here.
 */
package com.app.paycointrade.soilcoin;

import android.content.Context;

/**
 * The signed-in member's session. The screens only create it with their context.
 */
public class SessionManager {

    Context context;

    public SessionManager(Context context) {
        this.context = context;
    }
}
