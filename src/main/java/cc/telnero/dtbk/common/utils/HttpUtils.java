/*
 * Each post call starts its own thread. That thread builds a URL-encoded form, posts it to
 * BASE_URL plus path, parses the whole reply as one JSON object and hands it to the callback
 * through a main-looper Handler. Calls share no state.
 */
package cc.telnero.dtbk.common.utils;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/** Posts forms to the app's server off the main thread. */
public class HttpUtils {
    /** The server's address. */
    public static final String BASE_URL = "http://127.0.0.1:8080/";

    public interface Callback {
        /** Runs on the main thread, with null when the server can't be reached. */
        void onResponse(JSONObject json);
    }

    /** params are names and values in turn. */
    public static void post(String path, Callback callback, String... params) {
        new Thread(() -> {
            JSONObject json;
            try {
                StringBuilder form = new StringBuilder();
                // Values are encoded but names are not, so the params phone, 138, password, a b
                // give phone=138&password=a+b.
                for (int i = 0; i < params.length; i += 2) {
                    form.append(i == 0 ? "" : "&").append(params[i]).append('=')
                            .append(URLEncoder.encode(params[i + 1], "UTF-8"));
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(BASE_URL + path).openConnection();
                connection.setDoOutput(true);
                connection.getOutputStream().write(form.toString().getBytes("UTF-8"));
                // The regex \A matches only the start of input, so next() returns the whole body
                // at once.
                json = new JSONObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
            } catch (IOException | JSONException e) {
                json = null;
            }
            // json is assigned in two places, so the lambda needs this effectively final copy.
            JSONObject answer = json;
            new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(answer));
        }).start();
    }
}
