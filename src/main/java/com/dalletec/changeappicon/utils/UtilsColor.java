/*
 * Six opaque ARGB color constants; the high byte FF gives full alpha and the remaining bytes hold
 * RGB.
 */
package com.dalletec.changeappicon.utils;

public class UtilsColor {
    public static final int  purple = 0xFF7663DB;
    public static final int  BLUE = 0xFF22C0F5;
    public static final int  ORANGE = 0xFFF29952;
    public static final int  GREEN = 0xFF5AD772;
    public static final int  YELLOW = 0xFFFFF55F;
    public static final int  PINK = 0xFFF77A7E;




}
