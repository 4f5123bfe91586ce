/*
 * Holds a list of regions, each only an id and a name, both as strings.
 */
package com.zalmerix.exhibition.model.bean.homefragment;

import java.util.List;

public class DiagitalPlaceListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Id and name stay together in one object, so a chosen row gives both.
     */
    public static class ListBean {
        private String region_id;
        private String region_name;

        public String getRegion_id() {
            return region_id;
        }

        public String getRegion_name() {
            return region_name;
        }
    }
}
