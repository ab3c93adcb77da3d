package com.draderel.cashier.assistant.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.draderel.cashier.assistant.View.ViewManager;

public class StartFloatBallService extends Service {
    // 悬浮球只添加一次（ViewManager 是单例，悬浮球在服务停止后仍在窗口上）
    private static boolean isShow = false;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!isShow) {
            isShow = true;
            ViewManager.getInstance(this).showFloatBall();
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
