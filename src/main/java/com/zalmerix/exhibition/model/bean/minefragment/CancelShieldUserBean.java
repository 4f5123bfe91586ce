/*
 * Holds only the reply's message, which is null when the reply has none.
 */
package com.zalmerix.exhibition.model.bean.minefragment;

public class CancelShieldUserBean {
    private String message;

    public String getMessage() {
        return message;
    }
}
