/*
 * Runs one HTTP exchange on its own thread. send turns the model's parameters into a URL-encoded
 * query, puts it on the URL for GET or in the body for POST, and stores the body on success. run
 * maps the outcome to a status and posts it to the handler with the task. response is set before
 * the message goes out, so the receiver can read getResponse.
 */
package com.selreza.android.selreza_sdk.base.engine.DataRequestTask;

import android.os.Handler;

import com.selreza.android.selreza_sdk.base.model.RequestModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Sends a model's request off the UI thread and posts the outcome to the handler, with the task
 * as the message's obj: what 2 when answered (the body in getResponse), 3 when no answer came,
 * 4 when the server answered with an error status.
 */
public class DataRequestTask extends Thread {

    public static final int ANSWERED = 2;
    public static final int NO_ANSWER = 3;
    public static final int ERROR_STATUS = 4;

    private final RequestModel model;
    private final Handler handler;
    private byte[] response;

    public DataRequestTask(RequestModel model, Handler handler) {
        this.model = model;
        this.handler = handler;
    }

    public RequestModel getModel() {
        return model;
    }

    public byte[] getResponse() {
        return response;
    }

    @Override
    public void run() {
        int what;
        try {
            what = send();
        } catch (IOException e) {
            what = NO_ANSWER;
        }
        handler.obtainMessage(what, this).sendToTarget();
    }

    private int send() throws IOException {
        StringBuilder query = new StringBuilder();
        // sig is passed as null. Each pair is encoded with URLEncoder, so a value "1 2" becomes
        // 1+2, a null value becomes the text null, and the pairs follow the map's iteration order.
        for (Map.Entry<String, String> param : model.getParams(null).entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
        }
        String url = model.getUrl();
        if (!model.isPost() && query.length() > 0) {
            // Adds the query after ?, or after & if the URL already has a ?. For a URL ending in
            // ?k=v and params a=1, the result ends in ?k=v&a=1.
            url += (url.indexOf('?') < 0 ? "?" : "&") + query;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (model.isPost()) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(query.toString().getBytes("UTF-8"));
                out.close();
            }
            // A status of 400 or above returns 4 without reading the body, so response stays null.
            if (connection.getResponseCode() >= 400) {
                return ERROR_STATUS;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            // read returns -1 at the end of the stream. The buffer is never empty, so a 0 result
            // cannot cut the body short.
            while ((length = in.read(buffer)) > 0) {
                body.write(buffer, 0, length);
            }
            in.close();
            response = body.toByteArray();
            return ANSWERED;
        } finally {
            // Releases the connection on every path, including the early return and thrown
            // exceptions.
            connection.disconnect();
        }
    }
}
