/*
 * Parses a JSON request body once at construction and copies its paging, sorting, keyword and
 * filter parameters into fields. Anything missing falls back to SimpleBody's defaults.
 */
package com.gallavan.bu.util;

import java.util.ArrayList;
import java.util.List;

public class SimpleRequestBody<T> extends SimpleBody {


    private Integer page_size;
    private Integer page_index;

    private String sort_by;
    private String sort_type;
    private String keyword;
    private List<ParamKeyValueModel> filters;
    T model;

    public SimpleRequestBody(String body) {

        parse(body);

        // getInt yields 0 when a key is absent, so these fields are never null after this
        // constructor.
        this.page_size = getInt("page_size");
        this.page_index = getInt("page_index");

        this.sort_by = getString("sort_by");
        this.sort_type = getString("sort_type");

        this.keyword = getString("keyword");

        this.filters = getFiltersList("filters");

    }

    /**
     * This constructor only parses and stores the model; the paging, sort, keyword and filter
     * fields stay null.
     */
    public SimpleRequestBody(String body, T model) {

        parse(body);

        this.model = model;
    }

    public Integer getPage_size() {
        return page_size;
    }

    public Integer getPage_index() {
        return page_index;
    }

    public String getSort_by() {
        return sort_by;
    }

    public String getSort_type() {
        return sort_type;
    }

    public String getKeyword() {
        return keyword;
    }

    public List<ParamKeyValueModel> getFilters() {
        return filters;
    }

    public T getModel() {
        return model;
    }

    public ArrayList<String> getIds() {

        ArrayList<String> ids = new ArrayList<>();
        if (getJsonArray("ids") == null) {
            return ids;
        }
        // The ids node is looked up again on every iteration; non-text ids such as numbers are
        // added as null.
        for (int i = 0; i < getJsonArray("ids").size(); i++) {
            ids.add(getJsonArray("ids").get(i).textValue());
        }

        return ids;
    }
}
