// Stand-in for the iFlytek speech SDK's synthesizer: speaks through the platform's TextToSpeech and reports the
// end of an utterance on the main looper after SPEAK_MILLIS_PER_CHAR per character.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;

public class SpeechSynthesizer {
    public static final long SPEAK_MILLIS_PER_CHAR = 150;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextToSpeech tts;
    private SynthesizerListener listener;
    private long endTime;
    private long pausedLeft = -1;
    private final Runnable complete = new Runnable() {
        @Override
        public void run() {
            SynthesizerListener finished = listener;
            listener = null;
            finished.onCompleted(null);
        }
    };

    private SpeechSynthesizer(Context context) {
        tts = new TextToSpeech(context.getApplicationContext(), null);
    }

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer(context);
        synthesizer.handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInit(ErrorCode.SUCCESS);
            }
        });
        return synthesizer;
    }

    /**
     * Only speed and pitch apply, scaled so iFlytek's midpoint 50 gives rate 1.0; other keys are
     * ignored, unlike iFlytek.
     */
    public void setParameter(String key, String value) {
        if (SpeechConstant.SPEED.equals(key)) {
            tts.setSpeechRate(Float.parseFloat(value) / 50);
        } else if (SpeechConstant.PITCH.equals(key)) {
            tts.setPitch(Float.parseFloat(value) / 50);
        }
    }

    public void startSpeaking(String text, SynthesizerListener listener) {
        stopSpeaking();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        this.listener = listener;
        Log.i("SpeechSynthesizer", text);
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        listener.onSpeakBegin();
        // Completion comes from a length estimate, unlike iFlytek: 20 characters end after 3000
        // ms.
        long duration = text.length() * SPEAK_MILLIS_PER_CHAR;
        endTime = SystemClock.uptimeMillis() + duration;
        handler.postDelayed(complete, duration);
    }

    public void pauseSpeaking() {
        if (listener != null && pausedLeft < 0) {
            handler.removeCallbacks(complete);
            pausedLeft = Math.max(endTime - SystemClock.uptimeMillis(), 1);
            tts.stop();
            listener.onSpeakPaused();
        }
    }

    /**
     * Only the timer resumes; the stopped speech is not replayed, unlike iFlytek.
     */
    public void resumeSpeaking() {
        if (listener != null && pausedLeft >= 0) {
            endTime = SystemClock.uptimeMillis() + pausedLeft;
            handler.postDelayed(complete, pausedLeft);
            pausedLeft = -1;
            listener.onSpeakResumed();
        }
    }

    public void stopSpeaking() {
        handler.removeCallbacks(complete);
        tts.stop();
        listener = null;
        pausedLeft = -1;
    }
}
