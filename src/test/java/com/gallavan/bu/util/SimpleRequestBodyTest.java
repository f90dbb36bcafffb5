/*
 * Checks that SimpleRequestBody parses JSON in its constructor and exposes the paging, sort,
 * keyword, filter and id fields. Also checks that SimpleBody reads typed values after an explicit
 * parse call.
 */
package com.gallavan.bu.util;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class SimpleRequestBodyTest {

    @Test
    void readsPagingFiltersAndIds() {
        // The ids are JSON strings, and getIds returns them as strings.
        SimpleRequestBody<Object> body = new SimpleRequestBody<>("{\"page_size\":20,\"page_index\":2,"
                + "\"sort_by\":\"name\",\"sort_type\":\"asc\",\"keyword\":\"tehran\","
                + "\"filters\":[{\"field\":\"city\",\"value\":\"Shiraz\"}],\"ids\":[\"7\",\"9\"]}");
        assertEquals(20, body.getPage_size());
        assertEquals(2, body.getPage_index());
        assertEquals("name", body.getSort_by());
        assertEquals("asc", body.getSort_type());
        assertEquals("tehran", body.getKeyword());
        assertEquals(1, body.getFilters().size());
        assertEquals("city", body.getFilters().get(0).getField());
        assertEquals("Shiraz", body.getFilters().get(0).getValue());
        assertEquals(List.of("7", "9"), body.getIds());
    }

    @Test
    void missingKeysGiveDefaults() {
        SimpleRequestBody<Object> body = new SimpleRequestBody<>("{\"page_size\":5}");
        assertNull(body.getKeyword());
        // A missing int key reads as 0 and a missing string as null, while list getters return
        // empty lists, not null.
        assertEquals(0, body.getPage_index());
        assertTrue(body.getFilters().isEmpty());
        assertTrue(body.getStringList("ids").isEmpty());
    }

    @Test
    void readsTypedValuesAndKeepsTheModel() {
        SimpleBody<Object> body = new SimpleBody<>();
        body.parse("{\"n\":9000000000,\"ok\":true,\"tags\":[\"a\",\"b\"]}");
        // 9000000000 is beyond int range, so getLong must read it as a long.
        assertEquals(9000000000L, body.getLong("n"));
        assertTrue(body.getBoolean("ok"));
        assertEquals(List.of("a", "b"), body.getStringList("tags"));

        StringBuilder model = new StringBuilder();
        // The two-argument constructor keeps the very model object passed in, checked by identity
        // with assertSame.
        SimpleRequestBody<StringBuilder> withModel = new SimpleRequestBody<>("{\"keyword\":\"x\"}", model);
        assertSame(model, withModel.getModel());
        assertEquals("x", withModel.getString("keyword"));
    }
}
