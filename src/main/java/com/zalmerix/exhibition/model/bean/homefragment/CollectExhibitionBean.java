/*
 * Holds only the message text of the reply.
 */
package com.zalmerix.exhibition.model.bean.homefragment;

public class CollectExhibitionBean {
    private String message;

    public String getMessage() {
        return message;
    }
}
