package com.dalletec.changeappicon.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.widget.ImageView;

public class UtilsBitmapText {
    public static void settingBitmapText(String text, int color, int size, ImageView imageView) { // 动态生成bitmap 并粘到imageview上
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(color);// 设置字体颜色
        textPaint.setAntiAlias(true);// 设置抗锯齿
        textPaint.setTextSize(size);// 设置文字大小
        // The width comes from the measured text. An empty string gives width 0, which
        // createBitmap rejects with IllegalArgumentException.
        Bitmap bitmapText = Bitmap.createBitmap((int) textPaint.measureText(text), 200, Bitmap.Config.ARGB_8888);//根据文字长度声明bitmap的宽度，高度固定200
        Canvas canvas = new Canvas(bitmapText);//创建画布
        canvas.drawBitmap(bitmapText, 0, 0, null);//将bitmap画到画布
        // The layout is exactly as wide as the bitmap. The height is fixed at 200, so text
        // wrapping beyond it is clipped.
        StaticLayout layout = new StaticLayout(text, textPaint, bitmapText.getWidth(), Layout.Alignment.ALIGN_CENTER, 1.0F, 1.0F, false);//创建 StaticLayout 来绘制文字
        layout.draw(canvas);//将文字画到画布
        imageView.setImageBitmap(bitmapText);//将画布粘到imageView上
    }


    /**
     * 将文字绘制到 400x400 白底的 bitmap 上
     * @param text
     * @param textSize
     * @param textColor
     * @return
     */
    public static Bitmap textAsBitmap4(String text, float textSize, int textColor){
        TextPaint textPaint=new TextPaint();// 这里要使用支持文本排版的TextPaint，而不是Paint
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        // The bitmap is 400 wide and the canvas shifts 100 right, so the layout is 300 wide and
        // each line falls inside.
        StaticLayout layout=new StaticLayout(text,textPaint,300, Layout.Alignment.ALIGN_NORMAL,1.3f,0.0f,true);//这个new StaticLayout的第一个参数就是我们需要的文本

        Bitmap bitmap=Bitmap.createBitmap(400,400, Bitmap.Config.ARGB_8888);
        Canvas canvas=new Canvas(bitmap);
        // drawColor fills the whole clip regardless of the translation, so the white background
        // still covers all 400x400.
        canvas.translate(100,80);
        canvas.drawColor(Color.WHITE);
        layout.draw(canvas);
        Log.d("textAsBitmap",String.format("1:%d %d",layout.getWidth(),layout.getHeight()));
        return bitmap;

    }
}
