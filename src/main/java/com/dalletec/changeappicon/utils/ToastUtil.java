/*
 * Empty utility class with no members, so it adds no behavior.
 */
package com.dalletec.changeappicon.utils;

public class ToastUtil {

}
