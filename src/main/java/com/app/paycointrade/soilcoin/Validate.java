/*
 * Holds one stateless check that callers run on form text; null and blank text both fail it.
 */
package com.app.paycointrade.soilcoin;

/**
 * Input checks for the app's forms.
 */
public class Validate {

    /**
     * True when the text holds something besides white space.
     */
    public boolean isNotEmpty(String text) {
        return text != null && text.trim().length() > 0;
    }
}
