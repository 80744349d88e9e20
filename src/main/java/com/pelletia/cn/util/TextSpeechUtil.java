/*
 * Speaks text aloud through the iFlytek speech synthesizer, held by one shared instance. On first
 * use, init creates the synthesizer and starts speaking only after the SDK reports a successful
 * setup. Later calls reuse the synthesizer and reapply the parameters before each utterance. A
 * listener registered through onTextComplete hears when speech ends without error, and the pause,
 * resume and stop methods do nothing until the synthesizer exists.
 */
package com.pelletia.cn.util;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.pelletia.cn.interfaces.ITextSpeechInterface;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

public class TextSpeechUtil {
    /**
     * Created lazily by getInstance, which checks for null again inside the class lock so that
     * threads racing through the first check still build only one instance.
     */
    private static TextSpeechUtil util;
    private SpeechSynthesizer synthesizer;
    private String voicer = "xiaoyan";
    private ITextSpeechInterface textSpeechInterface;
    private int mPerscentForBuffering = 0;
    private int mPerscentForPlaying = 0;
    /**
     * Picks the branch in setParam; with the cloud value set here, the cloud voice, speed, pitch
     * and volume are used.
     */
    private String mEngineType = SpeechConstant.TYPE_CLOUD;
    /**
     * Set only from the init callback, so after a failed setup the next init call creates a
     * synthesizer again instead of speaking.
     */
    private boolean isInit;

    public static TextSpeechUtil getInstance() {
        if (util == null) {
            synchronized (TextSpeechUtil.class) {
                if (util == null) {
                    util = new TextSpeechUtil();
                }
            }
        }
        return util;
    }

    /**
     * Speaking always waits for a successful setup: on the first call msg is kept by the callback
     * and spoken only inside onInit.
     */
    public void init(final Context context, final String msg) {
        if (isInit) {
            setParam();
            synthesizer.startSpeaking(msg, synthesizerListener);
        } else {
            synthesizer = SpeechSynthesizer.createSynthesizer(context, new InitListener() {
                @Override
                public void onInit(int i) {
                    // On a failure code, the code is logged and this message is never spoken.
                    if (i != ErrorCode.SUCCESS) {
                        isInit = false;
                        Log.i("okhttp", "code:" + i);
                    } else {
                        isInit = true;
                        setParam();
                        synthesizer.startSpeaking(msg, synthesizerListener);
                    }

                }
            });
        }
    }

    /**
     * Holds one listener; a later call replaces it, and passing null stops completion notices.
     */
    public void onTextComplete(ITextSpeechInterface textSpeechInterface) {
        this.textSpeechInterface = textSpeechInterface;
    }

    public void speechRestart() {
        if (synthesizer != null) {
            synthesizer.resumeSpeaking();
        }
    }

    public void speechPause() {
        if (synthesizer != null) {
            synthesizer.pauseSpeaking();
        }
    }

    public void speechStop() {
        if (synthesizer != null) {
            synthesizer.stopSpeaking();
        }
    }

    SynthesizerListener synthesizerListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {

        }

        @Override
        public void onBufferProgress(int i, int i1, int i2, String s) {
            // The first argument is the buffering percentage.
            mPerscentForBuffering = i;
        }

        @Override
        public void onSpeakPaused() {

        }

        @Override
        public void onSpeakResumed() {

        }

        @Override
        public void onSpeakProgress(int i, int i1, int i2) {
            // The first argument is the playback percentage.
            mPerscentForPlaying = i;
        }

        @Override
        public void onCompleted(SpeechError speechError) {
            // Only a completion without an error notifies the listener, if one is registered. A
            // finish with an error is not reported.
            if (speechError == null && textSpeechInterface != null) {
                textSpeechInterface.onCompleted();
            }
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };

    /**
     * 参数设置
     */
    private void setParam() {
        // 清空参数
        synthesizer.setParameter(SpeechConstant.PARAMS, null);
        // 根据合成引擎设置相应参数
        if (mEngineType.equals(SpeechConstant.TYPE_CLOUD)) {
            synthesizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
            // 设置在线合成发音人
            synthesizer.setParameter(SpeechConstant.VOICE_NAME, voicer);
            //设置合成语速
            synthesizer.setParameter(SpeechConstant.SPEED, "50");
            //设置合成音调
            synthesizer.setParameter(SpeechConstant.PITCH, "50");
            // Volume is set only for the cloud engine; the local branch keeps whatever the cleared
            // parameters leave.
            synthesizer.setParameter(SpeechConstant.VOLUME, "80");
        } else {
            // Reached only when mEngineType is not the cloud type.
            synthesizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_LOCAL);
            // 设置本地合成发音人 voicer为空，默认通过语音+界面指定发音人。
            synthesizer.setParameter(SpeechConstant.VOICE_NAME, "");
        }
        // Set for both engines, after the engine branch.
        synthesizer.setParameter(SpeechConstant.STREAM_TYPE, "3");
        // 设置播放合成音频打断音乐播放，默认为true
        synthesizer.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true");
    }
}
