/*
 * Android service that opens an MQTT connection each time it is started and releases it when
 * destroyed, handing both jobs to the MqttManager instance obtained with this service as context.
 * The static helpers start and stop it by explicit intent, and onBind returns null, so clients
 * cannot bind to it.
 */
package com.draderel.cashier.assistant.services.mqtt;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;

public class MqttPushMsgService extends Service {

    public static final String TAG = MqttPushMsgService.class.getSimpleName();
    private static String host = "wss://mqtt.cashier.example";

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.i(TAG, "MqttPushMsgService create connect");
        // Runs on every startService call, so repeated starts call createConnect again; the device
        // serial number is passed as the second argument.
        MqttManager.getInstance(MqttPushMsgService.this).createConnect(host, Build.SERIAL, null);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 启动Service
     */
    public static void startService(Context context) {
        LogUtils.i(TAG, "MqttPushMsgService start");
        context.startService(new Intent(context, MqttPushMsgService.class));
    }

    /**
     * 停止Service
     */
    public static void stopService(Context context) {
        LogUtils.i(TAG, "MqttPushMsgService stop");
        context.stopService(new Intent(context, MqttPushMsgService.class));
    }

    @Override
    public void onDestroy() {
        // Reached after stopService, releasing the connection opened in onStartCommand.
        MqttManager.getInstance(MqttPushMsgService.this).release();
        super.onDestroy();
    }
}
