package com.draderel.cashier.assistant.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.draderel.cashier.assistant.R;

/**
 * 波浪
 */
public class WaveView extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path = new Path();

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.selected_input));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        float amplitude = h / 4f;
        path.reset();
        path.moveTo(0, h);
        for (int x = 0; x <= w; x++) {
            path.lineTo(x, h / 2f + amplitude * (float) Math.sin(2 * Math.PI * x / w));
        }
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
