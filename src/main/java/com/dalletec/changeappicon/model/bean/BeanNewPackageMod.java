/*
 * One installed app as MyPackageAdapter lists it: the adapter shows icon and appName, while
 * packageName identifies the app. It holds a live Drawable and, unlike the other beans, is not
 * Serializable.
 */
package com.dalletec.changeappicon.model.bean;

import android.graphics.drawable.Drawable;

public class BeanNewPackageMod {
    private Drawable icon;
    private String appName;
    private String packageName;

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
