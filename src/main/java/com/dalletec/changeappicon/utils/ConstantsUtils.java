/*
 * Shared constants that keep both sides of a page jump, a cache lookup or an activity result using
 * the same key, request code or base address.
 */
package com.dalletec.changeappicon.utils;

/**
 * 存储跨页面，全局变量参数
 */
public class ConstantsUtils {

    public static final int PACKAGE_CODE =1;

    /**
     * Same string as BUNDLE_LIST_BEAN_KEY, so an extra written under either constant is read back
     * under the other.
     */
    public static final String INTENT_LIST_BEAN_KEY = "listBean";

    public static final String INTENT_PACKAGE_NAME = "packageName";
    public static final String INTENT_ICON = "icon";
    public static final String INTENT_NAME = "name";

    public static final String INTENT_ASSETS_PATH = "assetsPath";

    public static final String INTENT_COLOR = "color";

    public static final String INTENT_TEXT_ICON_CONTENT = "textIconText";

    public static final float TEXT_ICON_SIZE = 200;

    public static final String SP__RECORD_NAME = "record";// sp缓存名
    public static final String SP_RECORD_KEY = "key";// sp缓存键

    public static final String KEY_HOME_PAGER_TITLE = "key_home_pager_title";
    public static final String KEY_HOME_PAGER_MATERIAL_ID = "key_home_pager_material_id";

    public static final String BUNDLE_POSITION = "position";
    public static final String BUNDLE_LIST_BEAN_KEY = "listBean";

    /**
     * These request codes differ from each other, so a result handler can tell the three requests
     * apart; a new code must not reuse any of them.
     */
    public static final int REQUEST_CODE_GET_LOCAL_IMAGE_PATH = 2;
    public static final int REQUEST_CODE_GET_POPULAR_ICON = 3;
    public static final int REQUEST_CODE_TEXT_ICON = 4;

    public static final String BASE_URL = "https://www.sunofbeach.net/shop/api/";


}
