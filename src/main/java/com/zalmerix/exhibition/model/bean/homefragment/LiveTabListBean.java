/*
 * Tab titles, kept as a public list of strings and used directly.
 */
package com.zalmerix.exhibition.model.bean.homefragment;

import java.util.List;

public class LiveTabListBean {
    public List<String> tabList;
}
