/*
 * Shows a popup that checks for a newer app version and then offers either a dismiss or an update
 * action. Each showAtLocation call resets the views to a looping "checking" animation, shows the
 * window, and starts updateThread. updateThread waits two seconds, then performs a blocking HTTP
 * request on a worker thread and hands the result to handler as message 12 (the download URL) or
 * 13 (failure). handler runs on the thread that built the popup and switches the views to the
 * "latest version" state or the "new version" state, replacing btn's click action accordingly.
 */
package com.draderel.cashier.assistant.View;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.draderel.cashier.assistant.R;
import com.draderel.cashier.assistant.mvp.ui.App;
import com.draderel.cashier.assistant.utils.Cache;
import com.draderel.cashier.assistant.utils.EventBean;
import com.draderel.cashier.assistant.utils.JsonParse;
import com.draderel.cashier.assistant.utils.LogUtil;
import com.draderel.cashier.assistant.utils.UI;
import com.draderel.cashier.assistant.utils.Utils;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class UpdatePopWindow extends PopupWindow implements View.OnClickListener {

    private ImageView ivClose;
    /**
     * Set through setClick and called by onClick for taps on ivClose and on btn until a check
     * result replaces btn's listener. When it is null, those taps do nothing.
     */
    View.OnClickListener clickListener;
    private Activity mContext;
    private ImageView iv;
    private WaveView wave;
    private TextView tvHint;
    private TextView tvHint2;
    private TextView btn;
    /**
     * Rebuilt by prepareAnimation on every show, so stop() in handler only affects the current
     * run.
     */
    private AnimationDrawable mAnimation;
    private TextView tvHintUpdate;
    private TextView tvHintUpdateNew;

    public UpdatePopWindow(Activity context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_update, null);
        setContentView(view);
        ivClose = (ImageView) view.findViewById(R.id.ivClose);
        iv = (ImageView) view.findViewById(R.id.iv);
        wave = (WaveView) view.findViewById(R.id.wave);
        tvHint = (TextView) view.findViewById(R.id.tvHint);
        tvHint2 = (TextView) view.findViewById(R.id.tvHint2);
        btn = (TextView) view.findViewById(R.id.btn);
        tvHintUpdate = (TextView) view.findViewById(R.id.tvHintUpdate);
        tvHintUpdateNew = (TextView) view.findViewById(R.id.tvHintUpdate);

        ivClose.setOnClickListener(this);
        btn.setOnClickListener(this);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with outsideTouchable and focusable lets a tap outside
        // the popup, or the back key, dismiss it.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Builds a 19-frame animation at 100 ms per frame, so one cycle lasts about 1.9 seconds, and
     * installs it as the background of iv.
     */
    private void prepareAnimation() {
        mAnimation = new AnimationDrawable();
        mAnimation.addFrame(mContext.getResources().getDrawable(R.drawable.f1), 100);
        mAnimation.addFrame(mContext.getResources().getDrawable(R.drawable.f3), 100);
        mAnimation.addFrame(mContext.getResources().getDrawable(R.drawable.f5), 100);
        mAnimation.addFrame(mContext.getResources().getDrawable(R.drawable.f7), 100);
        mAnimation.addFrame(mContext.getResources().getDrawable(R.drawable.f9), 100);
        mAnimation.addFrame(mContext.getResources().getDrawable(R.drawable.f11), 100);
        mAnimation.addFrame(mContext.getResources().getDrawable(R.drawable.f13), 100);
        mAnimation.addFrame(mContext.getResources().getDrawable(R.drawable.f15), 100);
        mAnimation.addFrame(mContext.getResources().getDrawable(R.drawable.f17), 100);
        mAnimation.addFrame(mContext.getResources().getDrawable(R.drawable.f19), 100);
        mAnimation.addFrame(mContext.getResources().getDrawable(R.drawable.f21), 100);
        mAnimation.addFrame(mContext.getResources().getDrawable(R.drawable.f23), 100);
        mAnimation.addFrame(mContext.getResources().getDrawable(R.drawable.f25), 100);
        mAnimation.addFrame(mContext.getResources().getDrawable(R.drawable.f27), 100);
        mAnimation.addFrame(mContext.getResources().getDrawable(R.drawable.f29), 100);
        mAnimation.addFrame(mContext.getResources().getDrawable(R.drawable.f31), 100);
        mAnimation.addFrame(mContext.getResources().getDrawable(R.drawable.f33), 100);
        mAnimation.addFrame(mContext.getResources().getDrawable(R.drawable.f35), 100);
        mAnimation.addFrame(mContext.getResources().getDrawable(R.drawable.f37), 100);

        // Loops until handler stops it in the up-to-date branch.
        mAnimation.setOneShot(false);
        iv.setBackgroundDrawable(mAnimation);

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Every show starts again from the "checking" state, hiding the update hints and clearing
        // any result image left on iv from an earlier run.
        tvHintUpdate.setVisibility(View.GONE);
        tvHintUpdateNew.setVisibility(View.GONE);
        iv.setBackground(null);
        prepareAnimation();
        iv.setBackgroundDrawable(mAnimation);
        if (mAnimation != null && !mAnimation.isRunning()) {
            mAnimation.start();
        }
        tvHint.setText("获取新版本中...");
        tvHint2.setText("请稍等片刻");
        btn.setText("检测中...");
        // The window is shown before updateThread starts, so the checking animation and texts are
        // visible while the request runs.
        super.showAtLocation(parent, gravity, x, y);
        updateThread();
    }

    /**
     * Builds the query from cached account values and the installed version code and name.
     * execute() blocks, so the request runs on a new thread and reports back only through handler
     * messages.
     */
    private void updateThread() {
        int versionCode = Utils.getVerCode(mContext);
        String versionName = Utils.getVersion(mContext);
        final String url = String.format("https://update.example/Interface/EasyStore/VersionCheck.ashx?action=CheckVersion&account=%s&useraccount=%s&versioncode=%s&versionname=%s&deviceKey=%s&forcedUpdate=%s",
                Cache.getString(mContext, "userAccount"), Cache.getString(mContext, "businessAccount"),
                versionCode, versionName, "shouyinzhushou", "false");
        LogUtil.d("update url=" + url);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Holds the checking state on screen for at least two seconds. If the thread
                    // is interrupted, the wait is cut short and the request still proceeds.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                OkHttpClient httpClient = new OkHttpClient();
                final Request request = new Request.Builder()
                        .url(url)
                        .addHeader("User-Agent", App.getInstance().getUserAgent())
                        .build();
                final Call call = httpClient.newCall(request);
                try {
                    Response response = call.execute();
                    // The response's "data" field is taken as the download URL. An empty value is
                    // later read as "no newer version".
                    final String downloadURL = JsonParse.strToJsonObject(response.body().string()).get("data").getAsString();
                    LogUtil.d("update URL:" + downloadURL);
                    Message message = new Message();
                    message.what = 12;
                    message.obj = downloadURL;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(13);
                }

            }
        }).start();

    }

    /**
     * A Handler created with no Looper argument binds to the constructing thread's Looper. Because
     * handleMessage edits views, the popup must be built on the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 12) {
                final String url = msg.obj.toString();
                // An empty URL means already up to date: the animation stops, the success image is
                // shown, and btn only dismisses.
                if (TextUtils.isEmpty(url)) {
                    if (mAnimation != null && mAnimation.isRunning()) {
                        mAnimation.stop();
                    }
                    tvHint.setText("当前已是最新版本");
                    tvHint2.setText("感谢你们的支持与使用");
                    btn.setText("确定");
                    iv.setBackground(mContext.getResources().getDrawable(R.drawable.updata_success));
                    // This replaces the listener set in init, so from here on btn taps no longer
                    // reach clickListener.
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
                } else {
                    iv.setBackground(mContext.getResources().getDrawable(R.drawable.new_version));
                    tvHintUpdate.setVisibility(View.VISIBLE);
                    tvHintUpdateNew.setVisibility(View.VISIBLE);
                    try {
                        // Takes the five characters just before the last four. For example, a URL
                        // ending in "1.2.3.apk" yields "1.2.3". A URL shorter than nine characters
                        // throws, and tvHint is hidden instead.
                        String newVersionName = url.substring(url.length() - 9, url.length() - 4);
                        tvHint.setText("新版本 : V" + newVersionName);
                    } catch (Exception e) {
                        tvHint.setVisibility(View.INVISIBLE);
                    }
                    tvHint2.setText("当前版本： V" + Utils.getVersion(mContext));
                    btn.setText("立即更新");
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Posts event type 7 carrying the download URL for a subscriber
                            // elsewhere to act on, then closes the popup.
                            EventBus.getDefault().post(new EventBean((short) 7, url));
                            dismiss();
                        }
                    });
                }
            } else if (msg.what == 13) {
                dismiss();
                UI.showToast(mContext, "检查更新失败");
            }
        }
    };


    public void setClick(View.OnClickListener clicks) {
        this.clickListener = clicks;
    }

    /**
     * Forwards clicks on ivClose and on btn, until btn is reassigned, to the listener from
     * setClick.
     */
    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }
}
