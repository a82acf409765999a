package com.dortavex.detect_audio;

/**
 * Holds the arguments for a single native call that recognises an audio file.
 */
public class AudioRecognize {
    String audio_filename;
    int type;
    int platform;
    int item;

    public DortavexAR doDetectRecognize(){
        // Every call passes the values set in the constructor; the fields are never changed
        // afterwards.
        return getAudioResult( audio_filename, type, platform, item);
    }

    private static native DortavexAR getAudioResult( String audio_filename, int type, int platform, int item);
    static {
        // Loaded once when the class is first used; if the library is missing, class
        // initialisation fails.
        System.loadLibrary("detect_audio");
    }

    public AudioRecognize(String audio_filename_, int type_, int platform_, int item_ ) {

        this.audio_filename = audio_filename_;
        this.type = type_;
        this.platform = platform_;
        this.item = item_;
    }

}
