/*
 * Pins TextUtils' string helpers: digit normalisation, padding, SQL lists, script detection,
 * validators, reflection-based printing and hex/IP conversion. An edge input usually sits beside
 * each normal one.
 */
package com.gallavan.bu.util;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class TextUtilsTest {

    @Test
    void normalisesText() {
        // The Persian ۱ and the Arabic-Indic ٢ both map to ASCII digits; other characters are
        // kept.
        assertEquals("12a", TextUtils.getEnDigits("۱٢a"));
        // getDigits keeps only ASCII digits, so other digits must first pass through getEnDigits,
        // as the next line does.
        assertEquals("", TextUtils.getDigits("۱۲"));
        assertEquals("12", TextUtils.getDigits(TextUtils.getEnDigits("۱x۲")));
        // Spaces, the dash, the underscore, punctuation and the Persian letter are all dropped.
        assertEquals("ab12", TextUtils.keepValidChars("a b-1_2!س"));
        assertEquals("007", TextUtils.getNumberFormat(7, 3));
        // A number wider than the width is not truncated, and a negative one gives an empty
        // string.
        assertEquals("1234", TextUtils.getNumberFormat(1234, 2));
        assertEquals("00", TextUtils.getNumberFormat(0, 2));
        assertEquals("", TextUtils.getNumberFormat(-1, 2));
        assertEquals("(1,2,3)", TextUtils.longListToSqlList(List.of(1L, 2L, 3L)));
        assertEquals("()", TextUtils.longListToSqlList(List.of()));
    }

    @Test
    void tellsEnglishFromPersian() {
        assertTrue(TextUtils.isEnglish("Hello-World_2024/x y"));
        assertFalse(TextUtils.isEnglish("سلام"));
        assertTrue(TextUtils.isFarsi("سلام دنیا ۱۴۰۳"));
        assertFalse(TextUtils.isFarsi("hello"));
        // Mixed-script text fails isFarsi, while Persian digits and spaces pass.
        assertFalse(TextUtils.isFarsi("سلام hello"));
    }

    @Test
    void validatesPhonesIpsEmailsDatesAndTimes() {
        // isPhoneValid accepts Persian digits and +98 forms but rejects the 10-digit and
        // hyphenated cases, while isPhoneValidRegex wants ASCII digits.
        assertTrue(TextUtils.isPhoneValid("۰۹۱۲۳۴۵۶۷۸۹"));
        assertTrue(TextUtils.isPhoneValid("+9891234567"));
        assertFalse(TextUtils.isPhoneValid("0912345678"));
        assertFalse(TextUtils.isPhoneValid("0912-345-6789"));
        assertTrue(TextUtils.isPhoneValidRegex("09123456789"));
        assertTrue(TextUtils.isPhoneValidRegex("+989123456789"));
        assertFalse(TextUtils.isPhoneValidRegex("۰۹۱۲۳۴۵۶۷۸۹"));
        assertTrue(TextUtils.isIpValid("127.0.0.1"));
        assertFalse(TextUtils.isIpValid("256.0.0.1"));
        assertFalse(TextUtils.isIpValid("127.0.1"));
        // a@b passes with no dot, and ab without an @ fails.
        assertTrue(TextUtils.isEmailValid("a@b"));
        assertFalse(TextUtils.isEmailValid("ab"));
        assertTrue(TextUtils.isDateTimeValid("2024-03-20 12:30:00"));
        assertFalse(TextUtils.isDateTimeValid("2024-13-01 12:30:00"));
        // A date with no time part fails isDateTimeValid.
        assertFalse(TextUtils.isDateTimeValid("2024-03-20"));
        assertFalse(TextUtils.isDateValidRegex("2024-03-32"));
        assertTrue(TextUtils.isTimeValidRegex("12:30"));
        assertTrue(TextUtils.isTimeValidRegex("12:30:15"));
        assertFalse(TextUtils.isTimeValidRegex("1230"));
    }

    @Test
    void listsTheFieldsOfAnObject() {
        ParamKeyValueModel model = new ParamKeyValueModel();
        model.setField("city");
        model.setValue("Shiraz");
        // objToStr joins name=value pairs with " / ", here in the order the model declares its
        // fields.
        assertEquals("field=city / value=Shiraz", TextUtils.objToStr(model));
    }

    @Test
    void convertsHexAndIps() {
        assertEquals("7f000001", TextUtils.ipToHex("127.0.0.1"));
        assertEquals("127.0.0.1", TextUtils.hexToIp("7f000001"));
        // Input that does not convert comes back unchanged from hexToIp, and a host name gives an
        // empty string from ipToHex.
        assertEquals("abc", TextUtils.hexToIp("abc"));
        assertEquals("", TextUtils.ipToHex("localhost"));
        assertEquals(255, TextUtils.hexToInteger("ff"));
        assertEquals(4096L, TextUtils.hexToLong("1000"));
        // Bad hex gives null, 5 is padded to 05, and a null long gives an empty string.
        assertNull(TextUtils.hexToLong("xyz"));
        assertEquals("05", TextUtils.longToHex(5L));
        assertEquals("", TextUtils.longToHex(null));
    }
}
