/*
 * Package-private empty class with no members; it holds no state or behavior.
 */
package com.dalletec.changeappicon.utils;

class WhatMobileInterfaceToGetUtils {

}
