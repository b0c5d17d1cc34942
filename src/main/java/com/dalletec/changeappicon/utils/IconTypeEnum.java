/*
 * Three int icon types plus an IntDef annotation that lets lint reject any other int where
 * @IconType is declared.
 */
package com.dalletec.changeappicon.utils;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 图标类型
 */
public class IconTypeEnum {
    /**
     * SOURCE retention drops the annotation after compiling, so the check happens only in the IDE
     * and lint.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({NORMAL, CropCircle, CORNER})
    public @interface IconType {

    }

    public static final int NORMAL = 0;

    public static final int CropCircle = 1;

    public static final int CORNER = 2;
}
