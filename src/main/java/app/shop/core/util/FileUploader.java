/*
 * Uploads an avatar image with OkHttp as a multipart form POST to the configured base URL plus the
 * avatar path. The user id goes as a text field and the file as an image part.
 */
package app.shop.core.util;

import java.io.File;

import app.store.client.config.AppConfig;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 头像上传（multipart：userId + file）
 */
public class FileUploader {
    /**
     * Shared by all uploads so that connections and threads are reused.
     */
    public static final OkHttpClient CLIENT = new OkHttpClient();

    public static void uploadFile(int userId, File file, Callback callback) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("userId", String.valueOf(userId))
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        Request request = new Request.Builder()
                .url(AppConfig.getInstance().baseUrl + "api/mine/user/uploadAvatar")
                .post(body)
                .build();
        // enqueue runs the call asynchronously, and the callback is invoked on an OkHttp worker
        // thread, not the main thread.
        CLIENT.newCall(request).enqueue(callback);
    }
}
