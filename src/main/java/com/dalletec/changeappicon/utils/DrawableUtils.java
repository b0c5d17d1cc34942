/*
 * Converts drawables to bitmaps and bitmaps to PNG bytes. A BitmapDrawable that already holds a
 * bitmap is returned as is, so the caller shares that bitmap with the drawable. Any other
 * drawable, such as a ColorDrawable or an adaptive icon, is painted onto a new ARGB_8888 bitmap.
 */
package com.dalletec.changeappicon.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

public class DrawableUtils {

    /**
     * 任意 Drawable（含自适应图标）画成 Bitmap；没有固有尺寸时按 192x192 画
     */
    public static Bitmap drawableToBitamp(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A ColorDrawable reports -1 for both intrinsic sizes, so it takes the fallback and
        // becomes 192x192.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 192;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 192;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw: a drawable draws only inside its bounds, and those may
        // otherwise be empty.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Bitmap 转 PNG 字节
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }
}
