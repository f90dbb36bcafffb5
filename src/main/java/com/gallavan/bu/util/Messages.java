/*
 * Holds Persian-language message strings, named for permission, agency-only, delete, save,
 * duplicate and upload-folder outcomes; they are non-final, so any code can reassign them.
 */
package com.gallavan.bu.util;

public class Messages {

    public static String USER_NOT_ALLOWD = "کاربر مجاز نمیباشد";
    public static String AGENCY_USER_NEEDED = "این عملیات فقط توسط آژانس امکان پذیر است";
    public static String DELETED = "حذف شد";
    public static String ADDED_EDITED = "اضافه / ویرایش شد";
    public static String ITEM_EXIST = "آیتم مشابهی قبلا افزوده شده است";
    public static String UPLOAD_ERROR = "فولدری که برای آپلود در نظر گرفته یافت نشد";

}
