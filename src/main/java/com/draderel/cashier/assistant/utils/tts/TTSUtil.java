package com.draderel.cashier.assistant.utils.tts;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.draderel.cashier.assistant.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 语音播报
 */
public class TTSUtil {
    private static TextToSpeech tts;
    private static boolean ready = false;
    private static final List<String> pending = new ArrayList<>();

    public static void onlineTTS(Context context, String text) {
        if (tts == null) {
            pending.add(text);
            tts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {
                        ready = true;
                        speakPending();
                    } else {
                        LogUtil.d("语音初始化失败 status=" + status);
                        tts.shutdown();
                        tts = null;
                        pending.clear();
                    }
                }
            });
            speakPending();
        } else if (ready) {
            speak(text);
        } else {
            pending.add(text);
        }
    }

    private static void speakPending() {
        if (tts != null && ready && !pending.isEmpty()) {
            tts.setLanguage(Locale.CHINA);
            for (String text : pending) {
                speak(text);
            }
            pending.clear();
        }
    }

    private static void speak(String text) {
        tts.speak(text, TextToSpeech.QUEUE_ADD, null, "TTSUtil");
    }
}
