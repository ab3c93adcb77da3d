package com.draderel.cashier.assistant.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class TrigonView extends View {
    private int leftcolor = Color.parseColor("#4C9EF4");
    private int rightcolor = Color.parseColor("#F1F1F1");
    private boolean isLeft = true;

    public TrigonView(Context context) {
        super(context);
    }

    public TrigonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void changeStatus(boolean status) {
        this.isLeft = status;
        invalidate();
    }

    public TrigonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        paint.setColor(isLeft ? leftcolor : rightcolor);//三角形颜色
        paint.setAntiAlias(true);//抗锯齿
        Path path = new Path();
        int x = getWidth();
        int y = getHeight();
        if (isLeft) {
            path.moveTo(0, 0);
            path.lineTo(0, y);//左下
            path.lineTo(x, 0);//右上
        } else {
            path.moveTo(0, 0);
            path.lineTo(0, y);//左下
            path.lineTo(x, y);//右下
        }
        path.close();//三点之间连接
        canvas.drawPath(path, paint);//绘制出来


        Paint paint2 = new Paint();
        paint2.setColor(isLeft ? rightcolor : leftcolor);//三角形颜色
        paint2.setAntiAlias(true);//抗锯齿
        Path path2 = new Path();
        if (isLeft) {
            path2.moveTo(0, y);//左下
            path2.lineTo(x, 0);//右上
            path2.lineTo(x, y);//右下
        } else {
            path2.moveTo(0, 0);//左上
            path2.lineTo(x, 0);//右上
            path2.lineTo(x, y);//右下
        }
        path2.close();//三点之间连接
        canvas.drawPath(path2, paint2);//绘制出来


    }
}
