/*
 * Static helpers used by networking and logging code. They cover folder paths under the app files
 * directory, big-endian int and byte conversion, and merging JSON service lists. They also read
 * streams, deflate bytes and close resources quietly, and handle char comparison, progression
 * bounds, coroutine errors and Rx errors. Each helper stands alone. Some file and stream failures
 * are only logged through HmsLog, while checked exceptions elsewhere escape unchecked through
 * rethrow. As a ToastInterceptor the class also logs where a toast came from in debuggable apps.
 */
package app.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import appstate.AppEnvironment;

import com.dortavex.autodetect.core.AutoDetector;

import errors.NotInitializedException;

import hmslog.HmsLog;

import interception.ToastInterceptor;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.zip.Deflater;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.z_2;

import logging.LogState;

import org.json.JSONArray;
import org.json.JSONObject;

import plugins.RxErrorReporter;

import throwables.Throwables;

import toast.ToastManager;
import toast.ToastRequest;

public class NetUtils implements ToastInterceptor {
    public static Context appContext;
    public static final String[] ALIYUN_DOMAINS = {"aliyuncs.com", "aliyun-inc.com", "aliyun.com"};

    /**
     * Returns a hidden folder path under the app files directory, creating it with mkdirs when
     * absent; any failure while creating is swallowed, so the returned path may not exist.
     */
    public static String getAppRootDir(Context context) {
        String s = context.getFilesDir().getAbsolutePath() + File.separator + ".7934039a7252be16";
        StringBuilder message = new StringBuilder();
        message.append("UtdidAppRoot dir:");
        message.append(s);
        try {
            if(!TextUtils.isEmpty(s)) {
                File file = new File(s);
                if(!file.exists()) {
                    file.mkdirs();
                }
            }
        }
        catch(Exception ignored) {
        }
        return s;
    }

    public static String getUtdidFilePath() {
        // AppEnvironment.instance.context must already be set; a null context makes getAppRootDir
        // throw NullPointerException.
        Context context = AppEnvironment.instance.context;
        return NetUtils.getAppRootDir(context) + File.separator + "4635b664f789000d";
    }

    /**
     * Big-endian, most significant byte first: 0x01020304 gives {1, 2, 3, 4}, and -1 gives four
     * 0xFF bytes.
     */
    public static byte[] intToBytes(int v) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte)(v >> 24 & 0xFF);
        bytes[1] = (byte)(v >> 16 & 0xFF);
        bytes[2] = (byte)(v >> 8 & 0xFF);
        bytes[3] = (byte)(v & 0xFF);
        return bytes;
    }

    /**
     * Unions the services arrays of two JSON objects. Equal inputs come back unchanged without
     * parsing, and s must be non-null because equals is called on it. Example:
     * {"services":["a","b"]} and {"services":["b","c"]} give one object listing a, b and c once
     * each, in HashSet iteration order. An empty union yields an empty string, and malformed JSON
     * escapes as an unchecked JSONException.
     */
    public static String mergeServices(String s, String s1) {
        try {
            if(!s.equals(s1)) {
                HashSet services = new HashSet();
                if(!TextUtils.isEmpty(s)) {
                    JSONArray firstArray = new JSONObject(s).getJSONArray("services");
                    for(int j = 0; j < firstArray.length(); ++j) {
                        services.add(firstArray.getString(j));
                    }
                }
                if(!TextUtils.isEmpty(s1)) {
                    JSONArray secondArray = new JSONObject(s1).getJSONArray("services");
                    for(int i = 0; i < secondArray.length(); ++i) {
                        services.add(secondArray.getString(i));
                    }
                }
                if(services.isEmpty()) {
                    s = "";
                }
                else {
                    JSONObject merged = new JSONObject();
                    JSONArray mergedArray = new JSONArray();
                    for(Object service: services) {
                        mergedArray.put(((String)service));
                    }
                    merged.put("services", mergedArray);
                    s = merged.toString();
                }
            }
            return s;
        }
        catch(Throwable throwable) {
            throw NetUtils.rethrow(throwable);
        }
    }

    /**
     * Writes the string as UTF-8, replacing any existing contents. An unopenable path or a write
     * error is only logged. The stream is closed on every path before returning or rethrowing, and
     * a null stream from a failed open is ignored by closeQuietly.
     */
    public static void saveToFile(File file, String jsonArrayString) {
        try {
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(file);
                outputStream.write(jsonArrayString.getBytes("UTF-8"));
                outputStream.flush();
            }
            catch(FileNotFoundException ignored) {
                HmsLog.warn("hmsSdk", "saveInfoToFile(): No files need to be read");
                NetUtils.closeQuietly(outputStream);
                return;
            }
            catch(IOException ignored) {
                try {
                    HmsLog.warn("hmsSdk", "saveInfoToFile(): io exc from write info to file!");
                }
                catch(Throwable throwable) {
                    NetUtils.closeQuietly(outputStream);
                    throw throwable;
                }
                NetUtils.closeQuietly(outputStream);
                return;
            }
            catch(Throwable throwable) {
                NetUtils.closeQuietly(outputStream);
                throw throwable;
            }
            NetUtils.closeQuietly(outputStream);
        }
        catch(Throwable throwable) {
            throw NetUtils.rethrow(throwable);
        }
    }

    /**
     * Reads byteNum bytes from src starting at srcPos as an unsigned big-endian value. Example:
     * src {0x12, 0x34, 0x56}, srcPos 1, byteNum 2 gives 0x3456. The result is 0 for a negative or
     * out-of-range span, for byteNum 0 and for byteNum above 4. With byteNum 4 and a first byte of
     * 0x80 or more, the result is negative.
     */
    public static int bytesToInt(byte[] src, int srcPos, int byteNum) {
        int v = 0;
        if(srcPos >= 0 && byteNum >= 0 && src.length >= srcPos + byteNum) {
            byte[] bytes = new byte[byteNum];
            for(int i = 0; i < byteNum; ++i) {
                bytes[i] = src[srcPos];
                ++srcPos;
            }
            if(byteNum > 4) {
                return 0;
            }
            for(int j = 0; j < byteNum; ++j) {
                // Byte j is shifted by (byteNum - j - 1) * 8, so for byteNum 2 byte 0 shifts 8 and
                // byte 1 shifts 0.
                v |= (bytes[j] & 0xFF) << (byteNum - j - 1) * 8;
            }
        }
        return v;
    }

    /**
     * Closes the input stream before disconnecting. If getInputStream throws, for example with no
     * response available, that is logged and the disconnect still happens.
     */
    public static void disconnectQuietly(HttpURLConnection urlConnection) {
        try {
            urlConnection.getInputStream().close();
        }
        catch(Exception ignored) {
            HmsLog.warn("hmsSdk", "closeQuietly(): Exception when connHttp.getInputStream()!,There may be no network, or no INTERNET permission");
        }
        urlConnection.disconnect();
        LogState state = HmsLog.state;
        // The debug line is printed only when logging is enabled and its level threshold is 3 or
        // lower.
        if(state.enabled && 3 >= state.level) {
            LogState.print(3, "hmsSdk", " connHttp disconnect");
        }
    }

    /**
     * Compresses data in one pass with default Deflater settings, giving zlib format. The loop
     * drains the 1024-byte buffer until finished, so output of any size is collected. end releases
     * the deflater's native memory.
     */
    public static byte[] deflate(byte[] data) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        byte[] buffer = new byte[1024];
        while(!deflater.finished()) {
            int count = deflater.deflate(buffer);
            output.write(buffer, 0, count);
        }
        byte[] temp = output.toByteArray();
        deflater.end();
        try {
            output.close();
        }
        catch(IOException ignored) {
            HmsLog.warn("hmsSdk", "closeStream(): Exception: close OutputStream error!");
        }
        return temp;
    }

    /**
     * Null or empty messages are not logged.
     */
    public static void logInfo(String log) {
        if(log != null && !TextUtils.isEmpty(log)) {
            Log.i("HttpProxyCacheDebuger", log);
        }
    }

    /**
     * The message is logged only when non-empty, but the stack trace is printed regardless, so
     * exception must be non-null.
     */
    public static void printError(String msg, Exception exception) {
        if(!TextUtils.isEmpty(msg)) {
            Log.e("HttpProxyCacheDebuger", msg);
        }
        exception.printStackTrace();
    }

    /**
     * Reads until end of stream and decodes all bytes as UTF-8. Only the internal buffer is
     * closed, so the caller still owns is and must close it. IO errors escape unchecked through
     * rethrow.
     */
    public static String readStream(InputStream is) {
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[1024];
                int count = 0;
                while((count = is.read(buffer)) != -1) {
                    output.write(buffer, 0, count);
                }
                return output.toString("UTF-8");
            }
            finally {
                NetUtils.closeQuietly(output);
            }
        }
        catch(Throwable throwable) {
            throw NetUtils.rethrow(throwable);
        }
    }

    /**
     * Null is a no-op; an IOException from close is logged and swallowed, while other exceptions
     * propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if(closeable != null) {
            try {
                closeable.close();
            }
            catch(IOException ignored) {
                HmsLog.warn("hmsSdk", "closeQuietly(): Exception when closing the closeable!");
            }
        }
    }

    /**
     * After an exact match fails, ignoreCase compares upper-case forms, then the lower-case forms
     * of those. Pairs that agree only after the second mapping still count as equal.
     */
    public static final boolean charEquals(char first, char second, boolean ignoreCase) {
        if(first == second) {
            return true;
        }
        if(!ignoreCase) {
            return false;
        }
        char upperFirst = Character.toUpperCase(first);
        char upperSecond = Character.toUpperCase(second);
        return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond);
    }

    // Last element reached when stepping from start towards end with the given step
    public static final int progressionLastElement(int start, int end, int step) {
        // For a positive step, end is lowered to the last value congruent to start modulo step.
        // Example: start 1, end 9, step 3: end mod 3 is 0, start mod 3 is 1, diff -1 becomes 2,
        // giving 7. If start is not below end, end is returned unchanged.
        if(step > 0) {
            if(start < end) {
                int endMod = end % step;
                // Java % keeps the dividend's sign, so negative remainders are shifted into 0 to
                // step minus 1.
                int endPos = endMod < 0 ? endMod + step : endMod;
                int startMod = start % step;
                int diff = (endPos - (startMod < 0 ? startMod + step : startMod)) % step;
                end -= diff < 0 ? diff + step : diff;
            }
        }
        else {
            // Reached only for step of zero or less; zero is rejected here.
            if(step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            // For a negative step, end is raised instead. Example: start 10, end 2, step -3: start
            // mod 3 is 1, end mod 3 is 2, diff -1 becomes 2, giving 4, the last of 10, 7, 4.
            if(start > end) {
                int size = -step;
                int startMod = start % size;
                int startPos = startMod < 0 ? startMod + size : startMod;
                int endMod = end % size;
                int diff = (startPos - (endMod < 0 ? endMod + size : endMod)) % size;
                end += diff < 0 ? diff + size : diff;
            }
        }
        return end;
    }

    /**
     * Gives the exception to the context's CoroutineExceptionHandler when one is present and
     * returns normally. When there is none, or the handler throws, the exception goes to z_2.a
     * instead. A handler failure other than the original exception is wrapped, with the original
     * attached as suppressed.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        try {
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key);
            if(handler != null) {
                handler.handleException(context, exception);
                return;
            }
        }
        catch(Throwable handlerError) {
            if(exception != handlerError) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                Throwables.addSuppressed(wrapped, exception);
                exception = wrapped;
            }
            z_2.a(context, exception);
            return;
        }
        z_2.a(context, exception);
    }

    public static final boolean isWhitespace(char c) {
        // Accepts both Java whitespace and Unicode space characters, so a no-break space such as
        // U+00A0 also counts.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    // Holds nothing, a single element, or an ArrayList of elements in one reference
    public static final Object appendElement(Object holder, kotlinx.coroutines.internal.f_2 element) {
        if(holder == null) {
            holder = element;
        }
        else if(holder instanceof ArrayList) {
            ((ArrayList)holder).add(element);
        }
        else {
            // The second element promotes the single value to a list of initial capacity 4, and
            // later ones are appended in place. Callers must keep the returned reference, since it
            // changes on the first and second append.
            ArrayList list = new ArrayList(4);
            list.add(holder);
            list.add(element);
            holder = list;
        }
        return holder;
    }

    public static void reportDuplicateSubscription(Class clazz) {
        String s = clazz.getName();
        // Builds a ProtocolViolationException that names the class twice and passes it to
        // RxErrorReporter.report rather than throwing it.
        io.reactivex.exceptions.ProtocolViolationException violation = new io.reactivex.exceptions.ProtocolViolationException("It is not allowed to subscribe with a(n) " + s + " multiple times. Please create a fresh instance of " + s + " and subscribe that to the target source instead.");
        RxErrorReporter.report(violation);
    }

    /**
     * Returns the current detector only when it is set and enabled. A disabled detector is also
     * cleared, so later calls fail on the null check. Both failures throw NotInitializedException.
     */
    public static final AutoDetector requireAutoDetector() {
        AutoDetector detector = AutoDetector.Companion.current;
        if(detector == null) {
            throw new NotInitializedException();
        }
        if(!detector.isEnabled()) {
            AutoDetector.Companion.current = null;
            throw new NotInitializedException();
        }
        return detector;
    }

    /**
     * Rethrows errors the JVM cannot recover from: VirtualMachineError such as OutOfMemoryError,
     * ThreadDeath and LinkageError. Any other throwable returns normally for the caller to handle.
     */
    public static void throwIfFatal(Throwable e) {
        if(e instanceof VirtualMachineError) {
            throw (VirtualMachineError)e;
        }
        if(e instanceof ThreadDeath) {
            throw (ThreadDeath)e;
        }
        if(e instanceof LinkageError) {
            throw (LinkageError)e;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }

    @Override
    public void show(ToastRequest request) {
        CharSequence text = request.text;
        if(ToastManager.debuggable == null) {
            Context context = ToastManager.context;
            if(context == null) {
                throw new IllegalStateException("Toaster has not been initialized");
            }
            // ApplicationInfo.FLAG_DEBUGGABLE
            ToastManager.debuggable = Boolean.valueOf((context.getApplicationInfo().flags & 2) != 0);
        }
        if(ToastManager.debuggable.booleanValue()) {
            Class interceptorClass = ToastInterceptor.class;
            // Log the first caller on the stack that is not part of the toast machinery
            for(StackTraceElement element: new Throwable().getStackTrace()) {
                int lineNumber = element.getLineNumber();
                // Frames without a positive line number are skipped.
                if(lineNumber > 0) {
                    String className = element.getClassName();
                    try {
                        Class callerClass = Class.forName(className);
                        // Interceptor implementations, ToastManager, interfaces and abstract
                        // classes are passed over. The first other frame is logged as file:line
                        // plus the text, and the walk stops there.
                        if(!interceptorClass.isAssignableFrom(callerClass) && !ToastManager.class.equals(callerClass) && !callerClass.isInterface() && !Modifier.isAbstract(callerClass.getModifiers())) {
                            Log.i("Toaster", "(" + element.getFileName() + ":" + lineNumber + ") " + text.toString());
                            return;
                        }
                    }
                    catch(ClassNotFoundException exception) {
                        exception.printStackTrace();
                    }
                }
            }
        }
    }
}
