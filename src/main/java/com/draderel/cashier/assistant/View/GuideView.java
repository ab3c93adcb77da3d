package com.draderel.cashier.assistant.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.draderel.cashier.assistant.R;
import com.draderel.cashier.assistant.mvp.ui.App;
import com.draderel.cashier.assistant.utils.Data;
import com.draderel.cashier.assistant.utils.EventBean;
import com.draderel.cashier.assistant.utils.UI;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GuideView extends View {
    private Paint mCirclePaint;
    private PorterDuffXfermode porterDuffXfermode;
    private List<Data> guideDat;
    private Data selected;
    private final String TAG = "chickendinnerh";
    private Bitmap bitmap;
    private Canvas temp;
    int backgroundColor = getResources().getColor(R.color.guide_view);

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GuideView(Context context) {
        super(context);
        init();
    }

    public GuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        guideDat = App.getInstance().getGuideDat();
        for (Data item : guideDat) {
            Log.d(TAG, "获取符合的----> " + item.toString());
        }


    }

    @Override
    protected void onDraw(Canvas canvas) {

        init();
        Log.d(TAG, "onDraw: ");
        Log.d(TAG, "onDraw: canvas.width:" + canvas.getWidth() + "\t canvas.height:" + canvas.getHeight());
        Log.d(TAG, "onDraw: canvas.width:" + canvas.getWidth() + "\t canvas.height:" + canvas.getHeight());
        if (bitmap != null) {
            bitmap.recycle();
        }
        bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        temp = new Canvas(bitmap);
        Paint background = new Paint();
        if (backgroundColor != 0) {
            background.setColor(backgroundColor);
        } else {
            background.setColor(getResources().getColor(R.color.Red_800));
        }
        temp.drawRect(0, 0, temp.getWidth(), temp.getHeight(), background);
        if (mCirclePaint == null) {
            mCirclePaint = new Paint();
        }
        porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        mCirclePaint.setXfermode(porterDuffXfermode);
        mCirclePaint.setAntiAlias(true);
        if (guideDat != null && guideDat.size() > 0) {
            for (int i = 0; i < guideDat.size(); i++) {
                Rect rect = guideDat.get(i).getRect();
                Log.d(TAG, "drawBackground: rect.width= " + (rect.right - rect.left));
                temp.drawRect(rect, mCirclePaint);
            }
        }
        canvas.drawBitmap(bitmap, 0f, 0f, background);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            for (int i = 0; i < guideDat.size(); i++) {
                Rect rect = guideDat.get(i).getRect();
                selected = guideDat.get(i);
                if (x < rect.right && rect.left < x && y < rect.bottom && rect.top < y) {
                    Log.d(TAG, "clicked  " + selected.toString());
                    UI.showMsg(getContext(), "提示", "确认选择此区域作为抓取目标?  金额为 ' " + guideDat.get(i).getText() + " '", new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventBean eventBean = new EventBean();
                            eventBean.setType((short) -15);
                            eventBean.setData(selected);
                            EventBus.getDefault().post(eventBean);
                        }
                    });
                    return true;
                }
            }

        }


        return true;

    }
}
