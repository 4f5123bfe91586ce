/*
 * Two public fields, read and written directly with no accessors.
 */
package com.zalmerix.exhibition.model.bean.homefragment;

public class ConsultFrgBean {
    public String address;
    public String text;
}
