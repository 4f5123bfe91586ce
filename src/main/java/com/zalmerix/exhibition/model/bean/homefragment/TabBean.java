package com.zalmerix.exhibition.model.bean.homefragment;

/**
 * A tab: its title and a second line under it.
 */
public class TabBean {
    public String title;
    public String title2;

    public TabBean(String title, String title2) {
        this.title = title;
        this.title2 = title2;
    }
}
