/*
 * Wraps one shared OkHttp client to run GET, form POST, multipart upload and file download
 * requests off the main thread, and hands every outcome back on the main thread. The static entry
 * points build a Request and pass it either to the singleton's enqueue or, for downloads, to
 * _downloadFileAsync; both post their callbacks through one main-looper Handler. For ordinary
 * calls the body is read and converted on OkHttp's worker thread, using the Type that
 * ResultCallback captured from its subclass's type argument, so only the finished value crosses to
 * the main thread.
 */
package com.zalmerix.exhibition.viewmodel.liveroom.roomutil.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Asynchronous HTTP calls of the live and login screens. Every callback runs on the main thread.
 * A reply is handed over as its raw text when the callback asks for a String, otherwise parsed
 * with Gson into the callback's type.
 */
public class OkHttpUtil {

    /**
     * Created lazily by the synchronized getInstance, so all callers share one client, one Gson
     * and one Handler.
     */
    private static OkHttpUtil sInstance;

    /**
     * Every request made by this class goes through this client and so through its interceptor.
     */
    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .addInterceptor(new SafeGuardInterceptor())
            .build();
    private final Gson mGson = new Gson();
    /**
     * OkHttp runs its callbacks on its own worker threads; each result is re-posted through this
     * handler so listeners can touch views.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static synchronized OkHttpUtil getInstance() {
        if (sInstance == null) {
            sInstance = new OkHttpUtil();
        }
        return sInstance;
    }

    /**
     * Plain GET; any query string must already be part of url.
     */
    public static <T> void getDataAsync(String url, ResultCallback<T> callback) {
        getInstance().enqueue(new Request.Builder().url(url).build(), callback);
    }

    /**
     * Posts the params as a form. An IdentityHashMap may hold the same field name more than once
     * (e.g. "info[goods_id][]"); each entry is sent.
     */
    public static <T> void postDataAsync(String url, ResultCallback<T> callback, Map<String, String> params) {
        // Fields are added in the map's iteration order, so a LinkedHashMap keeps the order the
        // caller put them in.
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        getInstance().enqueue(new Request.Builder().url(url).post(form.build()).build(), callback);
    }

    /**
     * Uploads the file as the multipart part "file" under fileName, with the params (may be null)
     * as further parts.
     */
    public static <T> void upLoadImg(String url, ResultCallback<T> callback, File file, String fileName, Map<String, String> params) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The file is always sent as application/octet-stream, whatever its real type.
        body.addFormDataPart("file", fileName, RequestBody.create(MediaType.parse("application/octet-stream"), file));
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        getInstance().enqueue(new Request.Builder().url(url).post(body.build()).build(), callback);
    }

    /**
     * Saves the file into destDir under the last segment of its URL; the callback gets the saved
     * file's path.
     */
    public static void downloadFileAsync(String url, String destDir, ResultCallback<String> callback) {
        // Adapts the String callback to the progress callback: the start and progress events are
        // dropped, and only the final path or the error is forwarded.
        getInstance()._downloadFileAsync(url, destDir, new DownloadCallback() {
            @Override
            public void startDownload(long totalBytes) {
            }

            @Override
            public void downloading(long curBytes, long totalBytes) {
            }

            @Override
            public void downloadComplete(String path) {
                callback.onResponse(path);
            }

            @Override
            public void onError(Request request, Exception e) {
                callback.onError(request, e);
            }
        });
    }

    public static void downloadFileAsync(String url, String destDir, DownloadCallback callback) {
        getInstance()._downloadFileAsync(url, destDir, callback);
    }

    public void _downloadFileAsync(String url, String destDir, DownloadCallback callback) {
        final Request request = new Request.Builder().url(url).build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mMainHandler.post(() -> callback.onError(request, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx reply is closed unread and reported as an IOException, for example
                // "HTTP 404 for <url>"; no file is created in that case.
                if (!response.isSuccessful()) {
                    IOException e = new IOException("HTTP " + response.code() + " for " + request.url());
                    response.close();
                    mMainHandler.post(() -> callback.onError(request, e));
                    return;
                }
                // The file name is the URL's last path segment; for example, .../img/a.png is
                // saved as destDir/a.png, and an existing file with that name is overwritten.
                String name = request.url().pathSegments().get(request.url().pathSize() - 1);
                File file = new File(destDir, name);
                // Creates destDir and any missing parents before the file is opened for writing.
                file.getParentFile().mkdirs();
                // contentLength() is -1 when the server sends no length, and that -1 is passed
                // unchanged to startDownload and downloading.
                long total = response.body().contentLength();
                mMainHandler.post(() -> callback.startDownload(total));
                // Try-with-resources closes both streams, including on failure, which also
                // releases the response body.
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    long done = 0;
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        done += len;
                        // Copied into a final local because the lambda below captures it; one
                        // progress event is posted per read, each chunk being at most 8192 bytes.
                        final long current = done;
                        mMainHandler.post(() -> callback.downloading(current, total));
                    }
                } catch (IOException e) {
                    // A failed read or write ends with onError only, leaving whatever was already
                    // written in the file.
                    mMainHandler.post(() -> callback.onError(request, e));
                    return;
                }
                // Posted after the streams have closed; because the handler runs posts in order,
                // this arrives after every downloading call.
                mMainHandler.post(() -> callback.downloadComplete(file.getAbsolutePath()));
            }
        });
    }

    /**
     * Shared by GET, POST and upload. Exactly one of onResponse and onError is posted for each
     * request.
     */
    private <T> void enqueue(final Request request, final ResultCallback<T> callback) {
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mMainHandler.post(() -> callback.onError(request, e));
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(Call call, Response response) {
                try {
                    // Throwing here sends HTTP errors down the same catch path as read and parse
                    // errors, so the caller sees all of them through onError.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + request.url());
                    }
                    String body = response.body().string();
                    // A String-typed callback gets the raw body; any other type is parsed by Gson,
                    // which returns null for an empty body, so onResponse may receive null.
                    final T result = callback.mType == String.class ? (T) body : mGson.fromJson(body, callback.mType);
                    mMainHandler.post(() -> callback.onResponse(result));
                } catch (Exception e) {
                    mMainHandler.post(() -> callback.onError(request, e));
                } finally {
                    // Runs on every path, so the response is always closed even when string() or
                    // parsing fails.
                    response.close();
                }
            }
        });
    }

    /**
     * Receives a reply as T, which is read from the subclass's type argument.
     */
    public static abstract class ResultCallback<T> {
        /**
         * The reply type, read once when the callback is constructed.
         */
        final Type mType;

        public ResultCallback() {
            // Must be created as a direct subclass with a concrete argument, as in new
            // ResultCallback<IMConfig>() {}, giving IMConfig; with no type argument the superclass
            // is not a ParameterizedType and the cast fails.
            Type superclass = getClass().getGenericSuperclass();
            mType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }

    /**
     * All four methods run on the main thread, in the order startDownload, any number of
     * downloading calls, then downloadComplete, with onError possible in place of any of these
     * steps.
     */
    public static abstract class DownloadCallback {
        public abstract void startDownload(long totalBytes);

        public abstract void downloading(long curBytes, long totalBytes);

        public abstract void downloadComplete(String path);

        public abstract void onError(Request request, Exception e);
    }
}
