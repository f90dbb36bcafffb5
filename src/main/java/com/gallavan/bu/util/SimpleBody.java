/*
 * Wraps a JSON body parsed into a Jackson object tree and reads fields from it by key. Every
 * getter swallows errors and falls back to a default, so a missing key, a wrong type or an
 * unparsed body gives null, 0, false or an empty list instead of an exception.
 */
package com.gallavan.bu.util;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SimpleBody<T> {

    protected ObjectMapper objectMapper;
    protected ObjectNode data;

    public SimpleBody() {
        this.objectMapper = new ObjectMapper();
    }

    /**
     * On an IOException the stack trace is printed and data keeps its previous value, which is
     * null at first. A top-level non-object throws an uncaught ClassCastException.
     */
    public void parse(String body) {

        try {

            data = (ObjectNode) objectMapper.readTree(body);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getString(String key) {

        try {

            // A missing key or null data throws NullPointerException, which is caught below; a
            // non-text node gives null from textValue.
            return data.get(key).textValue();

        } catch (Exception e) {

        }

        return null;

    }

    public int getInt(String key) {

        try {

            // Jackson's intValue returns 0 for non-numeric nodes, so a text value "5" also reads
            // as 0.
            return data.get(key).intValue();

        } catch (Exception e) {

        }

        return 0;
    }

    public Long getLong(String key) {

        try {

            return data.get(key).longValue();

        } catch (Exception e) {

        }

        return 0L;
    }

    public Boolean getBoolean(String key) {

        try {

            return data.get(key).booleanValue();

        } catch (Exception e) {

        }

        return false;
    }

    public ArrayList getStringList(String key) {

        try {

            // A missing key makes the helper return null and Arrays.asList throw, so the result is
            // an empty list; non-text elements become null entries.
            return new ArrayList(Arrays.asList(getStringArrayFromJsonArray(data.get(key))));

        } catch (Exception e) {

        }

        return new ArrayList();
    }

    public JsonNode getJsonArray(String key) {

        try {

            return data.get(key);

        } catch (Exception e) {
        }

        return null;
    }


    /**
     * filters:{[{field, value}]}
     */
    public List<ParamKeyValueModel> getFiltersList(String key) {

        try {

            // A missing key yields an empty list, but any entry lacking field or value throws, and
            // then the whole method returns null.
            ArrayList<ParamKeyValueModel> filters = new ArrayList<ParamKeyValueModel>();

            JsonNode jArray = data.get(key);
            if (jArray != null) {
                for (int i = 0; i < jArray.size(); i++) {

                    ParamKeyValueModel model = new ParamKeyValueModel();
                    model.setField(jArray.get(i).get("field").textValue());
                    model.setValue(jArray.get(i).get("value").textValue());
                    filters.add(model);
                }
            }

            return filters;

        } catch (Exception e) {

        }

        return null;

    }


    private static String[] getStringArrayFromJsonArray(JsonNode jsonArray) {

        String[] stringArray = null;
        if (jsonArray != null) {
            int length = jsonArray.size();
            stringArray = new String[length];
            for (int i = 0; i < length; i++) {

                stringArray[i] = jsonArray.get(i).textValue();
            }
        }
        return stringArray;
    }

}
