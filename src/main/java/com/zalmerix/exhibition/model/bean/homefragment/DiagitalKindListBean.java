/*
 * Holds a list of categories, each only an id and a name, both as strings.
 */
package com.zalmerix.exhibition.model.bean.homefragment;

import java.util.List;

public class DiagitalKindListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Id and name stay together in one object, so a chosen row gives both.
     */
    public static class ListBean {
        private String cat_id;
        private String cat_name;

        public String getCat_id() {
            return cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }
    }
}
