package com.dalletec.changeappicon.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class TypeChangeUtils {
    //将Bitmap转换为字节数组
    public static byte[] BitmapBytes(Bitmap bitmap) {

       ByteArrayOutputStream bos = new ByteArrayOutputStream();
       // PNG is lossless, so the quality argument 100 is ignored.
       bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
       return bos.toByteArray();

    }


    //将字节数组转化为int整数字
    //方法一
    public static int bytesToInt(byte[] bytes) {
       int addr = 0;
       for (int i=bytes.length - 1; i >= 0; i--) {
          // Unsigned bytes, base 256, last byte lowest: {1, (byte) 0xFF} yields 511.
          addr += (bytes[i] & 0xFF) << (8 * (bytes.length-i-1));
       }
       return addr;
    }


    //方法二：前 4 个字节按低位在前拼接
    public static int byteToInt(byte[] res) {
       int targets = 0;
       for (int i = 0; i < 4; i++) {
          // res must hold at least four bytes, lowest byte first, each unsigned. For example
          // {1,0,0,0} yields 1, {0,1,0,0} yields 256 and {(byte) 0x80,0,0,0} yields 128.
          targets += (res[i] & 0xFF) << i * 8;
       }
       return targets;
    }
}
