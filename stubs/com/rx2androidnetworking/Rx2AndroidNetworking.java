// Stand-in for Fast Android Networking's Rx2AndroidNetworking (not served): posts a form with
// OkHttp and hands the JSON reply, or the failure, to the listener on the main thread.
package com.rx2androidnetworking;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class Rx2AndroidNetworking {

    private static final OkHttpClient client = new OkHttpClient();

    public static PostRequestBuilder post(String url) {
        return new PostRequestBuilder(url);
    }

    public static class PostRequestBuilder {
        private final String url;
        private final FormBody.Builder form = new FormBody.Builder();

        PostRequestBuilder(String url) {
            this.url = url;
        }

        /** A null value is sent as an empty field. */
        public PostRequestBuilder addBodyParameter(String key, String value) {
            form.add(key, value == null ? "" : value);
            return this;
        }

        public PostRequest build() {
            return new PostRequest(new okhttp3.Request.Builder().url(url).post(form.build()).build());
        }
    }

    public static class PostRequest {
        private final okhttp3.Request request;
        private final Handler mainThread = new Handler(Looper.getMainLooper());

        PostRequest(okhttp3.Request request) {
            this.request = request;
        }

        public void getAsJSONObject(final JSONObjectRequestListener listener) {
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    fail(listener, e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (Response reply = response) {
                        // A non-2xx reply reaches onError here only as an exception whose message
                        // carries the status, and its body is dropped. Fast Android Networking
                        // instead sets the ANError's error code and error body from the reply.
                        if (!reply.isSuccessful()) {
                            throw new IOException("HTTP " + reply.code());
                        }
                        final JSONObject json = new JSONObject(reply.body().string());
                        mainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onResponse(json);
                            }
                        });
                    } catch (IOException | JSONException e) {
                        fail(listener, e);
                    }
                }
            });
        }

        private void fail(final JSONObjectRequestListener listener, final Exception e) {
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new ANError(e));
                }
            });
        }
    }
}
