/*
 * Requests and releases media audio focus through static state shared across the process, and
 * turns the system's focus-change codes into calls on one registered OnAudioFocusListener.
 * requestAudioFocus caches the AudioManager and asks for permanent focus: on API 26 and later
 * through an AudioFocusRequest, below that through the older listener-based call.
 * releaseAudioFocus abandons focus with the same request or listener and clears the cache, so a
 * later request asks again. The listener can be set before or after requesting, because each
 * change reads the static field when it arrives.
 */
package com.dortavex.userrecycle.tools;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

public class AudioFocusUtils {
    /*系统提供的控制声音的管理类*/
    private static AudioManager audioManager;
    private static OnAudioFocusListener onAudioFocusListener;
    private static AudioFocusRequest audioFocusRequest;
    /**
     * Codes other than the four handled here are ignored, as are all codes while no listener is
     * set.
     */
    private static AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                // 焦点获取
                case AudioManager.AUDIOFOCUS_GAIN:
                    if(null != onAudioFocusListener){
                        onAudioFocusListener.onAudioFocusGain();
                    }
                    break;
                // 焦点丢失
                case AudioManager.AUDIOFOCUS_LOSS:
                    if(null != onAudioFocusListener){
                        onAudioFocusListener.onAudioFocusLost();
                    }
                    break;
                // 焦点暂时丢失并会很快再次获得，必须停止音频播放,但是因为可能会很快再次获得音频焦点，这里可以不用完全释放对象，而是简单的停止播放
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    if(null != onAudioFocusListener){
                        onAudioFocusListener.onAudioFocusLostTransient();
                    }
                    break;
                // 暂时丢失焦点，这是可以小声地播放音频(duck)
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    if(null != onAudioFocusListener){
                        onAudioFocusListener.onAudioFocusLostTransientCanDuck();
                    }
                    break;
            }
        }
    };

    //释放焦点
    public static void releaseAudioFocus() {
        // Does nothing if no focus was requested since the last release.
        if (audioManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                audioManager.abandonAudioFocusRequest(audioFocusRequest);
                audioManager = null;
            }else {
                audioManager.abandonAudioFocus(onAudioFocusChangeListener);
                audioManager = null;
            }
        }
    }

    public static void requestAudioFocus(Context context) {
        // A non-null manager marks that a request was made. While it is set, further calls do
        // nothing and the context passed to them is not used.
        if (audioManager == null){
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
                // Accepting delayed gain lets the system grant focus later through an
                // AUDIOFOCUS_GAIN callback. Pausing when ducked stops the system from lowering the
                // volume itself and sends the can-duck case to the listener instead.
                audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setAudioAttributes(attributes).setAcceptsDelayedFocusGain(true).setWillPauseWhenDucked(true).setOnAudioFocusChangeListener(onAudioFocusChangeListener).build();
                audioManager.requestAudioFocus(audioFocusRequest);
            }else {
                // 请求焦点
                audioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }
        }
    }

    public interface OnAudioFocusListener{
        void onAudioFocusGain();
        void onAudioFocusLost();
        void onAudioFocusLostTransient();
        void onAudioFocusLostTransientCanDuck();
    }

    public static void setOnAudioFocusListener(OnAudioFocusListener onAudioFocusListener) {
        AudioFocusUtils.onAudioFocusListener = onAudioFocusListener;
    }

}
