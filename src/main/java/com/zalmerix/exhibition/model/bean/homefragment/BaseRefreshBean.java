package com.zalmerix.exhibition.model.bean.homefragment;

/**
 * Base of the list beans: refresh tells a reload from a next page, listType which home list the
 * data belongs to.
 */
public class BaseRefreshBean {
    public boolean refresh;
    private int listType;

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }
}
