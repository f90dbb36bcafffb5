/*
 * Static string helpers for filtering characters, turning Persian and Arabic-Indic digits into
 * ASCII, checking the shape of phone numbers, IPv4 text, dash-separated tokens, dates, times and
 * emails, zero-padding numbers, converting dotted IPv4 text to and from hex, and building
 * parenthesised number lists. Character tests work by membership in the alphabet strings declared
 * at the top. getEnDigits relies on FA_DIGITS, AR_DIGITS and EN_DIGITS being index-aligned.
 * objToStr dumps field values by reflection, one field at a time, through getFieldString.
 */
package com.gallavan.bu.util;

import java.lang.reflect.Field;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtils {

    /**
     * Each digit string lists zero to nine in order, so index i means the same value in AR_DIGITS,
     * FA_DIGITS and EN_DIGITS; getEnDigit depends on this alignment.
     */
    private static String AR_DIGITS = "٠١٢٣٤٥٦٧٨٩";
    private static String FA_DIGITS = "۰۱۲۳۴۵۶۷۸۹";
    public static String EN_DIGITS = "0123456789";
    /**
     * Holds the letters of EN_LOWERCASE followed by those of EN_UPPERCASE; only membership is
     * tested, so order does not matter.
     */
    public static String EN_CHARACTERS = "qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM";
    public static String EN_LOWERCASE = "qwertyuiopasdfghjklzxcvbnm";
    public static String EN_UPPERCASE = "QWERTYUIOPASDFGHJKLZXCVBNM";
    private static String FA_CHARACTERS = "\u0627\u0622\u0628\u067e\u062a\u062b\u062c\u0686\u062d\u062e\u062f\u0630\u0631\u0632\u0698\u0633\u0634\u0635\u0636\u0637\u0638\u0639\u063a\u0641\u0642\u06a9\u06af\u0644\u0645\u0646\u0648\u0647\u06cc";


    /**
     * Keeps only ASCII digits, e.g. "a1-2b3" gives "123"; Persian or Arabic-Indic digits are
     * dropped, not converted, so call getEnDigits first if they must count. Null input throws
     * NullPointerException.
     */
    public static String getDigits(String text) {
        String temp = "";
        for(int i=0;i<text.length();i++) {
            String ch = text.charAt(i) + "";
            if(EN_DIGITS.contains(ch)) {
                temp += ch;
            }
        }
        return temp;
    }

    /**
     * Keeps ASCII letters and digits only, so "ab-12 c" gives "ab12c"; spaces, punctuation and
     * non-Latin characters are removed.
     */
    public static String keepValidChars(String text) {
        String temp = "";
        for(int i=0;i<text.length();i++) {
            String ch = text.charAt(i) + "";
            if(EN_DIGITS.contains(ch) || EN_CHARACTERS.contains(ch)) {
                temp += ch;
            }
        }
        return temp;
    }

    /**
     * Each character passes through getEnDigit, so length is preserved and only Persian or
     * Arabic-Indic digits change, e.g. "۱۲a" becomes "12a".
     */
    public static String getEnDigits(String text) {
        String tmp ="";
        for (int i=0;i<text.length();i++) {
            tmp += getEnDigit(text.charAt(i));
        }
        return tmp;
    }


    /**
     * Lists the object's own declared fields, then those of its direct superclass; deeper
     * ancestors are not visited. Each loop keeps its own index and passes its own field count, so
     * getFieldString omits " / " after the last field of each group, and the two groups are joined
     * with no separator. Null obj throws.
     */
    public static String objToStr(Object obj) {
        String tmp = "";
        int c = 0;
        // getDeclaredFields includes static and private fields, so static constants appear in the
        // output as well.
        for(Field field : obj.getClass().getDeclaredFields()) {
            tmp = getFieldString(tmp, field, obj, c++, obj.getClass().getDeclaredFields().length);
        }
        c = 0;
        for(Field field : obj.getClass().getSuperclass().getDeclaredFields()) {
            tmp = getFieldString(tmp, field, obj, c++, obj.getClass().getSuperclass().getDeclaredFields().length);
        }
        return tmp;
    }


    /**
     * Removes spaces, '/', '-' and '_', then requires every remaining char to be an ASCII letter
     * or digit. Empty or separator-only input such as "- /" returns true, since the loop never
     * runs.
     */
    public static boolean isEnglish(String text) {
        text = text.replaceAll(" ", "");
        text = text.replaceAll("/", "");
        text = text.replaceAll("-", "");
        text = text.replaceAll("_", "");
        String chars = EN_CHARACTERS + EN_DIGITS;
        for(int i=0;i<text.length();i++) {
            char c = text.charAt(i);
            if(!chars.contains(c+"")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Spaces, '/', '-' and '_' are ignored. Every remaining character must be a Persian letter or
     * digit.
     */
    public static boolean isFarsi(String text) {
        return Validator.isValidInclusion(text, FA_CHARACTERS + FA_DIGITS + " /-_");
    }

    /**
     * Normalises digits with getEnDigits, then deletes '+' and 0-9 and requires nothing to be
     * left. The length test counts the '+', so "+1234567890" (11 chars) passes while "1234567890"
     * fails; '+' is accepted at any position.
     */
    public static boolean isPhoneValid(String phone) {
        phone = getEnDigits(phone);
        String temp = phone;
        temp = temp.replace("+","");
        for (int i=0;i<10; i++) {
            temp = temp.replace(i+"", "");
        }
        if (temp.length() > 0) {
            return false;
        }
        if (phone.length() < 11) {
            return false;
        }
        return true;
    }

    /**
     * Null, empty, dotless input or fewer than three dots return false before the regex is
     * compiled. The regex then requires exactly four dot-separated octets from 0 to 255 without
     * leading zeros, so an octet of 256 or written as 01 fails.
     */
    public static boolean isIpValid(String ip) {
        if (ip == null || ip.equals("")) {
            return false;
        }
        if (!ip.contains(".")) {
            return false;
        }
        int dotCounter = 0;
        for (int i=0;i<ip.length();i++) {
            if (ip.charAt(i) == '.') {
                dotCounter++;
            }
        }
        if (dotCounter < 3) {
            return false;
        }
        String regex = "^(([0-9]|[1-9][0-9]|1[0-9][0-9]|2[0-4][0-9]|25[0-5])\\.){3}([0-9]|[1-9][0-9]|1[0-9][0-9]|2[0-4][0-9]|25[0-5])$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(ip);
        return matcher.matches();
    }

    /**
     * Rejects any space, tab, newline or '!', then requires exactly nine '-' characters, so the
     * regex sees ten dash-free segments. Each segment needs at least two characters: one from the
     * class plus one or more from '.+'. Thus "aa-bb-cc-dd-ee-ff-gg-hh-ii-jj" passes, but a
     * single-character segment fails.
     */
    public static boolean isGtTokenValid(String token) {
        if (token.contains(" ")
                || token.contains("\t")
                || token.contains("\n")
                || token.contains("!")) {
            return false;
        }
        int dashCount = 0;
        for (int i=0;i<token.length();i++) {
            if (token.charAt(i) == '-') {
                dashCount++;
            }
        }
        if (dashCount != 9) {
            return false;
        }
        String regex = "^(([\\d\\s\\S].+)-([\\d\\s\\S].+)-([\\d\\s\\S].+)-([\\d\\s\\S].+)-([\\d\\s\\S].+)-([\\d\\s\\S].+)-([\\d\\s\\S].+)-([\\d\\s\\S].+)-([\\d\\s\\S].+)-([\\d\\s\\S].+))$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(token);
        return matcher.matches();
    }

    /**
     * The text before the first space must match yyyy-MM-dd and the text after it HH:mm:ss; any
     * further space-separated parts are ignored. A leading space makes the first part empty, so
     * the date check fails.
     */
    public static boolean isDateTimeValid(String dateTime) {
        if (dateTime == null
                || !dateTime.contains(" ")
                || dateTime.equals("")) {
            return false;
        }
        String[] parts = dateTime.split(" ");
        // split drops trailing empty strings, so input like "x " yields one element and the length
        // check prevents an index error.
        return parts.length > 1 && isDateValidRegex(parts[0]) && isTimeHMSValidRegex(parts[1]);
    }

    /**
     * Month must be 01-12 and day 01-31 whatever the month; the year is any four digits.
     */
    public static boolean isDateValidRegex(String date) {
        String regex = "(^\\d{4})-(0[1-9]|1[012])-(0[1-9]|[12][0-9]|3[01])$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(date);
        return matcher.matches();
    }

    /**
     * Accepts either the HH:mm or the HH:mm:ss shape, trying the two-field pattern first.
     */
    public static boolean isTimeValidRegex(String time) {
        return isTimeHMValidRegex(time) || isTimeHMSValidRegex(time);
    }

    /**
     * Only the shape is checked: each field is exactly two digits of any value, so "99:99:99"
     * matches.
     */
    public static boolean isTimeHMSValidRegex(String time) {
        String regex = "(^\\d{2}):(\\d{2}):(\\d{2})$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(time);
        return matcher.matches();
    }

    public static boolean isTimeHMValidRegex(String time) {
        String regex = "(^\\d{2}):(\\d{2})$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(time);
        return matcher.matches();
    }

    /**
     * Digits only: ten digits, eleven beginning with 0, or '+' followed by 11, 12 or 13 digits (a
     * one- to three-digit prefix plus ten). Unlike isPhoneValid, Persian digits are not converted
     * first.
     */
    public static boolean isPhoneValidRegex(String phone) {
        String regex = "(^\\d{10}$)|(^0\\d{10}$)|(^\\+\\d{3}\\d{10}$)|(^\\+\\d{2}\\d{10}$)|(^\\+\\d\\d{10}$)";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(phone);
        return matcher.matches();
    }

    /**
     * Requires at least one character on each side of an '@'; because '.' also matches '@',
     * "a@b@c" passes too.
     */
    public static boolean isEmailValid(String email) {
        String regex = "^(.+)@(.+)$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Left-pads a non-negative number with zeros to len characters, e.g. (7, 3) gives "007", while
     * (1234, 3) gives "1234" because longer numbers are never cut. Negative input returns "", and
     * zero gives len zeros, so (0, 0) returns "". The digit count is floor(log10) plus one:
     * log10(7)≈0.85 gives 1 digit and log10(100)=2 gives 3.
     */
    public static String getNumberFormat(int digit, int len) {
        String tmp = "";
        if (digit < 0) {
            return "";
        } else if (digit == 0) {
            for (int i=0;i<len;i++) {
                tmp+="0";
            }
        } else if (digit > 0) {
            int digitLen = (int) Math.floor(Math.log10(digit)) + 1;
            for (int i=0;i<len-digitLen;i++) {
                tmp+="0";
            }
            tmp+= digit;

        }
        return tmp;
    }

    /**
     * Appends one field to tmp and returns the new text; a null value or a failed read adds
     * nothing. A List prints as "name=[ a , b ] " with no " / " after it. Any other value prints
     * as "name=value", followed by " / " unless index is the last position of size. List elements
     * are printed with toString, so a null element throws.
     */
    private static String getFieldString(String tmp, Field field, Object obj, int index, int size) {
        // Without this, reading a private field throws IllegalAccessException, which is caught and
        // leaves value null, so the field would be skipped silently.
        field.setAccessible(true);
        Object value = null;
        try {
            value = field.get(obj);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        if(value != null) {
            if(value instanceof List) {
                tmp += field.getName()+"=[ ";
                List collection = (List)value;
                for(int i=0;i<collection.size();i++) {
                    tmp += collection.get(i).toString();
                    if(i<collection.size()-1) {
                        tmp += " , ";
                    }
                }
                tmp += " ] ";
            }
            else{
                tmp += field.getName()+"="+value;
                if(index<size - 1) {
                    tmp += " / ";
                }
            }
        }
        return tmp;
    }

    /**
     * Looks ch up in FA_DIGITS, then in AR_DIGITS, and returns the EN_DIGITS char at the same
     * index; any other char comes back unchanged.
     */
    private static char getEnDigit(char ch) {
        for(int i=0;i<FA_DIGITS.length();i++) {
            char fa = FA_DIGITS.charAt(i);
            if(fa == ch) {
                return EN_DIGITS.charAt(i);
            }
        }
        for(int i=0;i<AR_DIGITS.length();i++) {
            char ar = AR_DIGITS.charAt(i);
            if(ar == ch) {
                return EN_DIGITS.charAt(i);
            }
        }
        return ch;
    }


    /**
     * Reads the first eight characters as four two-character hex pairs and joins their decimal
     * values with dots, e.g. pair "7F" becomes 127. Input shorter than eight, or any pair
     * hexToLong cannot parse, returns the input unchanged; characters after the eighth are
     * ignored.
     */
    public static String hexToIp(String hex) {
        if (hex.length() < 8) {
            return hex;
        }
        StringBuilder ip = new StringBuilder();
        for (int i=0;i<4;i++) {
            int j = i*2;
            Long part = hexToLong(hex.substring(j, j+2));
            if (part == null) {
                return hex;
            }
            ip.append(part);
            if (i < 3) {
                ip.append(".");
            }
        }
        return ip.toString();
    }

    /**
     * Reverses hexToIp's layout: each dot-separated decimal part becomes at least two lowercase
     * hex digits, e.g. 127 and 5 become "7f" and "05". Null or dotless input returns "", and a
     * non-numeric part throws NumberFormatException.
     */
    public static String ipToHex(String ip) {
        if (ip == null) {
            return "";
        }
        if (!ip.contains(".")) {
            return  "";
        }
        StringBuilder hex = new StringBuilder();
        String[] parts = ip.split("\\.");
        for (int i = 0; i < parts.length; i++) {
            hex.append(longToHex(Long.parseLong(parts[i])));
        }
        return hex.toString();
    }

    /**
     * Throws NumberFormatException on unparsable text, whereas hexToLong returns null.
     */
    public static Integer hexToInteger(String hex) {
        return Integer.parseInt(hex, 16);
    }

    /**
     * hexToIp relies on the null result to spot a bad pair.
     */
    public static Long hexToLong(String hex) {
        try {
            return Long.parseLong(hex, 16);
        }catch (Exception e) {
            return null;
        }
    }

    /**
     * Pads single-digit hex with one leading zero so each byte takes two characters, e.g. 5 gives
     * "05"; a negative number gives the 16-digit two's-complement form.
     */
    public static String longToHex(Long number) {
        if (number == null) {
            return "";
        }
        String hex = Long.toHexString(number);
        if (hex.length() < 2) {
            hex = "0" + hex;
        }
        return hex;
    }

    /**
     * Formats values as "(1,2,3)"; null or an empty list gives "()". The builder starts empty, so
     * the first element is preceded by "(" and each later one by ",". A null element is appended
     * as "null".
     */
    public static String longListToSqlList(List<Long> lst) {
        if (lst == null || lst.size() == 0) {
            return "()";
        }
        StringBuilder tmp = new StringBuilder();
        lst.forEach(e-> {
            if (tmp.toString().equals("")) {
                tmp.append("(");
            }else if (tmp.toString().length() > 1) {
                tmp.append(",");
            }
            tmp.append(e);
        });
        tmp.append(")");
        return tmp.toString();
    }
}
