package com.zalmerix.exhibition.model.bean;

/**
 * An EventBus event: a name saying what happened and the object it carries.
 */
public class ObjEvent {
    private final String name;
    private final Object obj;

    public ObjEvent(String name, Object obj) {
        this.name = name;
        this.obj = obj;
    }

    public String getName() {
        return name;
    }

    public Object getObj() {
        return obj;
    }
}
