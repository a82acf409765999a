/* Stands in for libdetect_audio (com.dortavex.detect_audio.AudioRecognize.getAudioResult): reads
 * the WAV file the app has just recorded (AudioRecorder: 44100 Hz, 16-bit PCM) and fills a
 * DortavexAR from the sound it holds.
 *
 * result: 0 normal (the test sound was picked up), 1 abnormal (silence or a constant level),
 * -1 unknown (no file, no PCM data, a format that is not 16-bit PCM).
 * result_level: the loudness of the recording in dB above the 16-bit floor (0 to 96).
 * detect_type (0 microphone, 1 vibration motor), detect_platform and detect_item echo the call;
 * source_file is the file read; result_explanation says what was found; msg says how the
 * reading went. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define RESULT_NORMAL 0
#define RESULT_ABNORMAL 1
#define RESULT_UNKNOWN -1

/* A microphone that works hears the played sound well above this (dBFS, RMS over the file). */
#define MIC_MIN_DBFS -50.0
/* A running motor makes a buzz; one 50 ms window this loud counts as heard. */
#define VIB_MIN_DBFS -55.0
/* For the motor, at least this share of the windows must carry the buzz... */
#define VIB_MIN_ACTIVE 0.10
/* ...and the level must change across the recording (the motor starts and stops). */
#define VIB_MIN_SPREAD_DB 6.0

struct wav {
    int channels, rate, bits;
    unsigned char *data;
    long size;
};

static unsigned le16(const unsigned char *p) { return p[0] | (p[1] << 8); }
static unsigned long le32(const unsigned char *p)
{
    return (unsigned long) p[0] | ((unsigned long) p[1] << 8) | ((unsigned long) p[2] << 16)
           | ((unsigned long) p[3] << 24);
}

/* Reads path into w; returns NULL on success or what went wrong. */
static const char *read_wav(const char *path, struct wav *w)
{
    memset(w, 0, sizeof *w);
    FILE *f = fopen(path, "rb");
    if (f == NULL)
        return "file not found";
    fseek(f, 0, SEEK_END);
    long len = ftell(f);
    fseek(f, 0, SEEK_SET);
    if (len < 12) {
        fclose(f);
        return "file too short";
    }
    unsigned char *buf = malloc(len);
    if (buf == NULL || fread(buf, 1, len, f) != (size_t) len) {
        fclose(f);
        free(buf);
        return "read error";
    }
    fclose(f);
    if (memcmp(buf, "RIFF", 4) != 0 || memcmp(buf + 8, "WAVE", 4) != 0) {
        free(buf);
        return "not a RIFF/WAVE file";
    }
    int fmt = 0;
    long pos = 12;
    while (pos + 8 <= len) {
        unsigned long csize = le32(buf + pos + 4);
        long body = pos + 8;
        if (memcmp(buf + pos, "fmt ", 4) == 0 && body + 16 <= len) {
            fmt = le16(buf + body);
            w->channels = le16(buf + body + 2);
            w->rate = (int) le32(buf + body + 4);
            w->bits = le16(buf + body + 14);
        } else if (memcmp(buf + pos, "data", 4) == 0) {
            /* A header written before the data was complete may claim more than is there. */
            long avail = len - body;
            w->size = (long) csize < avail ? (long) csize : avail;
            w->data = malloc(w->size > 0 ? w->size : 1);
            if (w->data != NULL)
                memcpy(w->data, buf + body, w->size);
            break;
        }
        pos = body + (long) csize + (csize & 1);
    }
    free(buf);
    if (fmt != 1 || w->bits != 16) {
        free(w->data);
        w->data = NULL;
        return "not 16-bit PCM";
    }
    if (w->data == NULL || w->size < 2) {
        free(w->data);
        w->data = NULL;
        return "no audio data";
    }
    if (w->channels <= 0)
        w->channels = 1;
    if (w->rate <= 0)
        w->rate = 44100;
    return NULL;
}

/* Natural logarithm, without libm (the library is loaded into a JVM that may not export it):
 * x = m * 2^e with m in [0.5, 1), ln m = 2 atanh((m - 1) / (m + 1)). */
static double ln(double x)
{
    int e = 0;
    while (x >= 1.0) {
        x /= 2.0;
        e++;
    }
    while (x < 0.5) {
        x *= 2.0;
        e--;
    }
    double t = (x - 1.0) / (x + 1.0), t2 = t * t, term = t, r = 0.0;
    for (int k = 1; k < 60; k += 2) {
        r += term / k;
        term *= t2;
    }
    return e * 0.69314718055994530942 + 2.0 * r;
}

/* Mean power of 16-bit samples as dB below full scale, floored at -96. */
static double to_dbfs(double power)
{
    if (power <= 0.0)
        return -96.0;
    double db = 10.0 * ln(power / (32768.0 * 32768.0)) / 2.30258509299404568402;
    return db < -96.0 ? -96.0 : db;
}

static void set_int(JNIEnv *env, jclass cls, jobject o, const char *name, int v)
{
    jfieldID f = (*env)->GetFieldID(env, cls, name, "I");
    if (f != NULL)
        (*env)->SetIntField(env, o, f, v);
}

static void set_str(JNIEnv *env, jclass cls, jobject o, const char *name, const char *v)
{
    jfieldID f = (*env)->GetFieldID(env, cls, name, "Ljava/lang/String;");
    if (f != NULL)
        (*env)->SetObjectField(env, o, f, (*env)->NewStringUTF(env, v));
}

JNIEXPORT jobject JNICALL
Java_com_dortavex_detect_1audio_AudioRecognize_getAudioResult(JNIEnv *env, jclass self,
                                                             jstring jpath, jint type,
                                                             jint platform, jint item)
{
    jclass cls = (*env)->FindClass(env, "com/dortavex/detect_audio/DortavexAR");
    if (cls == NULL)
        return NULL;
    jmethodID ctor = (*env)->GetMethodID(env, cls, "<init>", "()V");
    jobject ar = (*env)->NewObject(env, cls, ctor);
    if (ar == NULL)
        return NULL;
    set_int(env, cls, ar, "detect_type", type);
    set_int(env, cls, ar, "detect_platform", platform);
    set_int(env, cls, ar, "detect_item", item);

    const char *path = jpath == NULL ? NULL : (*env)->GetStringUTFChars(env, jpath, NULL);
    set_str(env, cls, ar, "source_file", path == NULL ? "" : path);

    struct wav w;
    const char *err = path == NULL ? "no file name" : read_wav(path, &w);
    if (path != NULL)
        (*env)->ReleaseStringUTFChars(env, jpath, path);
    if (err != NULL) {
        set_int(env, cls, ar, "result", RESULT_UNKNOWN);
        set_int(env, cls, ar, "result_level", 0);
        set_str(env, cls, ar, "result_explanation", "unknown");
        set_str(env, cls, ar, "msg", err);
        return ar;
    }

    /* The level of the whole file, and of each 50 ms window. */
    const short *s = (const short *) w.data;
    long n = w.size / 2;
    long win = (long) w.rate * w.channels / 20;
    if (win < 1)
        win = 1;
    double sum = 0.0, wsum = 0.0, wmin = 0.0, wmax = -96.0;
    long windows = 0, active = 0, inwin = 0;
    double min_db = type == 1 ? VIB_MIN_DBFS : MIC_MIN_DBFS;
    for (long i = 0; i < n; i++) {
        double v = (double) (short) le16((const unsigned char *) (s + i));
        sum += v * v;
        wsum += v * v;
        if (++inwin == win || i == n - 1) {
            double db = to_dbfs(wsum / inwin);
            if (windows == 0 || db < wmin)
                wmin = db;
            if (db > wmax)
                wmax = db;
            if (db >= min_db)
                active++;
            windows++;
            wsum = 0.0;
            inwin = 0;
        }
    }
    free(w.data);
    double db = to_dbfs(sum / n);
    double share = windows > 0 ? (double) active / windows : 0.0;

    int result;
    const char *why;
    if (type == 1) {
        if (share >= VIB_MIN_ACTIVE && wmax - wmin >= VIB_MIN_SPREAD_DB) {
            result = RESULT_NORMAL;
            why = "vibration heard";
        } else if (share >= VIB_MIN_ACTIVE) {
            result = RESULT_ABNORMAL;
            why = "constant sound, no vibration pattern";
        } else {
            result = RESULT_ABNORMAL;
            why = "no vibration heard";
        }
    } else if (db >= MIC_MIN_DBFS) {
        result = RESULT_NORMAL;
        why = "sound recorded";
    } else {
        result = RESULT_ABNORMAL;
        why = "silence recorded";
    }

    char msg[160];
    snprintf(msg, sizeof msg, "%.1f dBFS, %ld of %ld windows loud, range %.1f..%.1f dBFS", db,
             active, windows, wmin, wmax);
    set_int(env, cls, ar, "result", result);
    set_int(env, cls, ar, "result_level", (int) (db + 96.5));
    set_str(env, cls, ar, "result_explanation", why);
    set_str(env, cls, ar, "msg", msg);
    return ar;
}
