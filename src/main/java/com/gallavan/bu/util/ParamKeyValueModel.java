/*
 * Mutable bean for one filter entry, which SimpleRequestBody fills from the objects in a JSON
 * filters array; both strings stay null until set.
 */
package com.gallavan.bu.util;

/**
 * One field/value pair of a request body's filters.
 */
public class ParamKeyValueModel {

    private String field;
    private String value;

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
