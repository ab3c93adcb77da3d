/*
 * Owns a floating ball window, keeps a single capture configuration persisted in Cache, and tracks
 * a global mode flag. getInstance creates one shared instance. Its init registers with EventBus,
 * restores the saved configuration, and wires drag and click handling on the ball. showFloatBall
 * adds the ball to the WindowManager. Dragging moves the ball by touch deltas and snaps it to the
 * nearer side edge on release. A click either starts area selection (GUIDE) or opens MainActivity
 * (NORMAL), and EventBus events 8 and 9 toggle the ball's hint.
 */
package com.draderel.cashier.assistant.View;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.draderel.cashier.assistant.mvp.ui.MainActivity;
import com.draderel.cashier.assistant.utils.Cache;
import com.draderel.cashier.assistant.utils.Data;
import com.draderel.cashier.assistant.utils.EventBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ViewManager {
    /**
     * Shared instance created by the first getInstance call. The context passed in later calls is
     * ignored.
     */
    private static ViewManager manager;
    private Context context;
    private WindowManager windowManager;
    private FloatBall floatBall;
    private WindowManager.LayoutParams floatBallParams;

    /**
     * Holds zero or one entry: setConfig clears it before adding, and init adds at most one.
     */
    private List<Data> configs;
    private static final String TAG = "chickendinnerh";
    public static final byte GUIDE = 0;
    public static final byte NORMAL = 1;
    /**
     * Static and shared by all callers. startGuide and showCancel set it to GUIDE, and the ball's
     * click handler reads it to choose the action.
     */
    public static byte status = NORMAL;

    private ViewManager(Context context) {
        this.context = context;
        init();
    }

    /**
     * Subscribes this object to EventBus, so consumeEventBus receives events for as long as the
     * instance lives.
     */
    public void init() {
        EventBus.getDefault().register(this);
        configs = new ArrayList<>();
        String pref_selected_packages = Cache.getString(context, "pref_selected_packages");
        String pref_selected_app_ui_tag = Cache.getString(context, "pref_selected_app_ui_tag");
        String pref_selected_app_ui_REsourcesname = Cache.getString(context, "pref_selected_app_ui_REsourcesname");
        // A saved configuration is restored only if all three cached strings are non-empty.
        // Otherwise configs starts empty.
        if (!TextUtils.isEmpty(pref_selected_packages) && !TextUtils.isEmpty(pref_selected_app_ui_tag) && !TextUtils.isEmpty(pref_selected_app_ui_REsourcesname)) {
            Data data = new Data();
            data.setPackagename(pref_selected_packages);
            data.setUitag(pref_selected_app_ui_tag);
            data.setViewIdresourcename(pref_selected_app_ui_REsourcesname);
            configs.add(data);
        }
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        floatBall = new FloatBall(context);
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            float rawX;
            float rawY;
            float tempX;
            float tempY;

            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_MOVE:
                        // Turns rawX and rawY into the movement since the last event, shifts the
                        // window by that amount, and then stores the current position for the next
                        // MOVE.
                        rawX = event.getRawX() - rawX;
                        rawY = event.getRawY() - rawY;

                        floatBallParams.x += rawX;
                        floatBallParams.y += rawY;
                        windowManager.updateViewLayout(floatBall, floatBallParams);
                        rawX = event.getRawX();
                        rawY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_DOWN:
                        rawX = event.getRawX();
                        rawY = event.getRawY();
                        tempX = event.getRawX();
                        tempY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float finalX = event.getRawX();
                        float finalY = event.getRawY();
                        // snap the ball to the nearest screen edge
                        float aimX;
                        // Snaps to whichever half the finger was released in. With a 1080 px wide
                        // screen, a release at x = 700 is past 540, so the ball moves to x = 1080
                        // minus its width. The y position is kept.
                        if (finalX < (getScreenWidth() / 2)) {
                            aimX = 0;
                        } else {
                            aimX = getScreenWidth() - floatBall.getWidth();
                        }

                        floatBallParams.x = (int) aimX;
                        windowManager.updateViewLayout(floatBall, floatBallParams);
                        // A move of more than 6 px on either axis counts as a drag and consumes
                        // the event so no click fires. A 4 px wobble returns false, and the click
                        // goes ahead.
                        if (Math.abs(finalX - tempX) > 6 || Math.abs(finalY - tempY) > 6) {
                            return true;
                        }
                        break;
                }
                return false;
            }
        };
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In GUIDE mode a tap begins area selection. In NORMAL mode it opens the main
                // screen.
                if (status == GUIDE) {
                    click((short) 0);
                } else {
                    click((short) 3);
                }
            }
        };
        floatBall.setOnTouchListener(onTouchListener);
        floatBall.setOnClickListener(clickListener);
    }

    /**
     * Layout params are created once and reused, so later calls keep the position left by the last
     * drag.
     */
    public void showFloatBall() {
        if (floatBallParams == null) {
            floatBallParams = new WindowManager.LayoutParams();
            floatBallParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            floatBallParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            floatBallParams.gravity = Gravity.LEFT | Gravity.TOP;
            floatBallParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            floatBallParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            floatBallParams.format = PixelFormat.RGBA_8888;
            // This second assignment overrides the TYPE_TOAST set above, so the window is added as
            // TYPE_SYSTEM_ALERT.
            floatBallParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        windowManager.addView(floatBall, floatBallParams);
        // Event 16 is posted after each addView.
        EventBus.getDefault().post(new EventBean((short) 16));
    }

    public void setAmt(String amt) {
        if(floatBall != null) {
            floatBall.setAmt(amt);
        }
    }

    public static ViewManager getInstance(Context context) {
        if (manager == null) {
            manager = new ViewManager(context);
        }
        return manager;
    }

    public int getScreenWidth() {
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        return point.x;
    }

    public int getScreenHeight() {
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        return point.y;
    }

    /**
     * Reads the status bar height from the platform's internal dimen resources by reflection and
     * returns 0 if any step fails.
     */
    public int getStatusHeight() {
        try {
            Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
            Object dimenInstance = dimenClass.newInstance();
            Field field = dimenClass.getField("status_bar_height");
            int resourceId = (Integer) field.get(dimenInstance);
            return context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            return 0;
        }
    }


    public void click(short operationType) {
        switch (operationType) {
            case 3:
                Intent intent = new Intent(context, MainActivity.class);
                // NEW_TASK is required because the stored context may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 0:
                Toast.makeText(context, "开始选择抓取区域", Toast.LENGTH_LONG).show();
                // Announces area selection with a toast and posts event -11 for another subscriber
                // to start it.
                EventBus.getDefault().post(new EventBean((short) -11));
                break;
        }
    }

    /**
     * Runs on the main thread, as the ball's hint views require. Event 8 shows the hint with true,
     * event 9 closes it, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void consumeEventBus(EventBean event) {
        switch (event.getType()) {
            case 8:
                if (floatBall != null) floatBall.showHint(true);
                break;
            case 9:
                if (floatBall != null) floatBall.closeHint();
                break;
        }
    }

    public List<Data> getConfigs() {
        return configs;
    }

    /**
     * Replaces the stored configuration and writes its three fields to Cache. Passing null empties
     * the list but leaves the cached values in place, so the next init restores them.
     */
    public void setConfig(Data config) {
        configs.clear();
        if (config != null) {
            configs.add(config);
            Cache.setString(context, "pref_selected_packages", config.getPackagename());
            Cache.setString(context, "pref_selected_app_ui_tag", config.getUitag());
            Cache.setString(context, "pref_selected_app_ui_REsourcesname", config.getViewIdresourcename());
        }
    }

    /**
     * Enters GUIDE mode and shows the hint with false. showCancel below does the same with true.
     */
    public void startGuide() {
        status = GUIDE;
        if (floatBall != null) {
            floatBall.showHint(false);
        }
    }

    public void showCancel(){
        status = GUIDE;
        if (floatBall != null) {
            floatBall.showHint(true);
        }
    }

}
