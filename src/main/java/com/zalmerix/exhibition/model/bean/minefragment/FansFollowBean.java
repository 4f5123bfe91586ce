/*
 * Holds only the reply's message string, with a getter and no setter.
 */
package com.zalmerix.exhibition.model.bean.minefragment;

public class FansFollowBean {
    private String message;

    public String getMessage() {
        return message;
    }
}
