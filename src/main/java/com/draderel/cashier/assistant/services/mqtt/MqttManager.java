/*
 * Keeps one MQTT client per app process and connects it with an id derived from cached account
 * values. The same id serves as the client id, the publish topic and the subscription topic.
 * createConnect must run before publish, because the client is built there. Connection results
 * arrive asynchronously on iMqttActionListener, which subscribes on success and retries on
 * failure. release tears the client down and drops the singleton.
 */
package com.draderel.cashier.assistant.services.mqtt;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.draderel.cashier.assistant.utils.Cache;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MqttManager {
    private final String TAG = MqttManager.class.getSimpleName();

    private String uniqueCode = "";
    /**
     * Both start empty and get their real value only in createConnect.
     */
    private String CLIENTID = uniqueCode;
    private String PUBLISH_TOPIC = uniqueCode;
    private String RESPONSE_TOPIC = "message_arrived";
    private MqttConnectOptions mqttConnectOptions;

    // MQTT服务质量,QoS: Quality of Service
    private int QOS = 2;

    private MqttAndroidClient mqttAndroidClient;
    private Context context;
    private static MqttManager mInstance;


    private MqttManager(Context context) {
        this.context = context;
    }


    /**
     * Lazily builds the instance. Only the first caller's context is kept, and later contexts are
     * ignored until release clears the instance.
     */
    public static MqttManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MqttManager(context);
        }
        return mInstance;
    }


    /**
     * Clearing mInstance makes the next getInstance build a fresh manager, so createConnect has to
     * run again afterwards.
     */
    public static void release() {
        try {
            if (mInstance != null) {
                mInstance.disConnect();
                mInstance = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends with QoS 2 and no retain flag. Any exception is logged and swallowed, including one
     * raised when no client exists yet, so callers get no failure signal.
     */
    public void publish(String msg) {
        try {
            mqttAndroidClient.publish(PUBLISH_TOPIC, msg.getBytes(), QOS, false);
            LogUtils.iTag(TAG, "publishMessage: " + "Message Published: " + msg);
        } catch (Exception e) {
            LogUtils.iTag(TAG, "publishMessage: " + "Error Publishing: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * The returned value only says whether a connect request was issued. Whether the broker
     * accepts it is reported later through iMqttActionListener.
     */
    public boolean createConnect(String host, String userName, String password) {
        // For example, userAccount "u1" and businessAccount "b2" give "wireless_u1_b2".
        uniqueCode = "wireless_" + Cache.getString(context, "userAccount") + "_" + Cache.getString(context, "businessAccount");
        PUBLISH_TOPIC = uniqueCode;
        CLIENTID = uniqueCode;
        boolean connect = false;
        try {
            mqttConnectOptions = new MqttConnectOptions();
            // With a clean session the broker keeps no subscriptions between connects, which is
            // why onSuccess subscribes again after every connect.
            mqttConnectOptions.setCleanSession(true);
            mqttConnectOptions.setConnectionTimeout(30);
            mqttConnectOptions.setKeepAliveInterval(30);
            // Empty credentials are left unset, so the connect is attempted without them.
            if (!TextUtils.isEmpty(userName))
                mqttConnectOptions.setUserName(userName);
            if (!TextUtils.isEmpty(password))
                mqttConnectOptions.setPassword(password.toCharArray());
            mqttAndroidClient = new MqttAndroidClient(context, host, CLIENTID);
            mqttAndroidClient.setCallback(mqttCallback);
            connect = doConnect();
        } catch (Exception e) {
            e.printStackTrace();
            connect = false;
        }
        return connect;
    }

    private boolean doConnect() {
        // Returns false both when already connected and when there is no network. In the second
        // case a delayed retry has already been scheduled.
        if (mqttAndroidClient.isConnected() || !isConnectIsNomarl()) {
            return false;
        }
        try {
            mqttAndroidClient.connect(mqttConnectOptions, null, iMqttActionListener);
            return true;
        } catch (MqttException e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean isConnectIsNomarl() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            String name = info.getTypeName();
            LogUtils.iTag(TAG, "Current network name：" + name);
            return true;
        } else {
            LogUtils.iTag(TAG, "No available network");
            // 无网络时延迟重试连接
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doConnect();
                }
            }, 3000);
            return false;
        }
    }

    /**
     * unregisterResources runs whenever a client exists, even if it was not connected.
     */
    private void disConnect() throws MqttException {
        LogUtils.iTag(TAG, "Cancel connect");
        if (mqttAndroidClient != null && mqttAndroidClient.isConnected()) {
            mqttAndroidClient.disconnect();
        }
        if (mqttAndroidClient != null) {
            mqttAndroidClient.unregisterResources();
        }
    }

    // 订阅的消息到达时交给此回调, 处理后由服务确认并删除
    private MqttCallback mqttCallback = new MqttCallback() {
        @Override
        public void connectionLost(Throwable cause) {
            LogUtils.iTag(TAG, "Connection lost");
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) {
            // The payload is decoded with the platform default charset. Nothing beyond logging is
            // done with it.
            LogUtils.iTag(TAG, "messageArrived: " + topic + " " + new String(message.getPayload()));
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
        }
    };


    private IMqttActionListener iMqttActionListener = new IMqttActionListener() {

        @Override
        public void onSuccess(IMqttToken iMqttToken) {
            LogUtils.iTag(TAG, "Connect success");
            try {
                // Subscribes to the topic this client itself publishes to, so its own messages
                // come back through messageArrived.
                mqttAndroidClient.subscribe(PUBLISH_TOPIC, QOS, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken iMqttToken) {
                        LogUtils.iTag(TAG, "onSuccess: " + "Success to Subscribed!");
                    }

                    @Override
                    public void onFailure(IMqttToken iMqttToken, Throwable exception) {
                        LogUtils.iTag(TAG, "onFailure: " + "Failed to subscribe");
                    }
                });

            } catch (MqttException ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onFailure(IMqttToken token, Throwable exception) {
            exception.printStackTrace();
            LogUtils.iTag(TAG, "Connect fail");
            // Retries immediately with no delay. Unlike the no-network path, no wait is scheduled
            // here.
            doConnect();
        }
    };


}
