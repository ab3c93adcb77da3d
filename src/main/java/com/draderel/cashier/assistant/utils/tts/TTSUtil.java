package com.draderel.cashier.assistant.utils.tts;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.draderel.cashier.assistant.utils.LogUtil;

import java.util.Locale;

/**
 * 语音播报
 */
public class TTSUtil {
    private static TextToSpeech tts;
    private static boolean ready = false;
    private static String pending;

    public static void onlineTTS(Context context, String text) {
        if (tts == null) {
            pending = text;
            tts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {
                        ready = true;
                        speakPending();
                    } else {
                        LogUtil.d("语音初始化失败 status=" + status);
                        tts = null;
                    }
                }
            });
            speakPending();
        } else if (ready) {
            speak(text);
        } else {
            pending = text;
        }
    }

    private static void speakPending() {
        if (tts != null && ready && pending != null) {
            tts.setLanguage(Locale.CHINA);
            speak(pending);
            pending = null;
        }
    }

    private static void speak(String text) {
        tts.speak(text, TextToSpeech.QUEUE_ADD, null, "TTSUtil");
    }
}
