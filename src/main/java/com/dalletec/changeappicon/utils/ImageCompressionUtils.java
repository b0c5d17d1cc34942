/*
 * Shrinks a bitmap by re-encoding it as JPEG at falling quality until the encoded bytes fit a
 * kilobyte limit, then decodes that last encoding into a new Bitmap.
 */
package com.dalletec.changeappicon.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * 图片压缩工具类
 */
public class ImageCompressionUtils {

    /**
     *
     * @param image   压缩的原图位图
     * @param maxSizeKb   最大的的压缩以后的尺寸(单位为K)
     * @return   压缩后的位图,压缩失败返回null
     */
    public static Bitmap compressBitmap(Bitmap image, long maxSizeKb)
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        int options = 100;

        // Integer division floors the size, e.g. 1500 bytes counts as 1 KB, so up to 1023 bytes
        // over the limit still passes.
        while ( (baos.toByteArray().length / 1024) > maxSizeKb && options >= 0) //循环判断如果压缩后图片是否大于maxSizeKb,大于继续压缩(质量最低为0)
        {
            baos.reset();//重置baos即清空baos

            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中

            // Quality goes 100, 90, down to 0; at -10 the loop stops even if the data is still too
            // large, so the result can exceed maxSizeKb.
            options -= 10;
        }

        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中

        return BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片

    }
}
