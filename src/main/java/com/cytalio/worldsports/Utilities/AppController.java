/*
 * The Application object. It stores itself in a static field when created and builds a single
 * shared Volley request queue on first use. Request URLs that start with the built-in backend base
 * are redirected to the base given by the backend.url system property, which is read once when the
 * queue is first built.
 */
package com.cytalio.worldsports.Utilities;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

public class AppController extends Application {

    // The backend the app's URLs name; the setting backend.url (a JVM system property) points it elsewhere
    private static final String BACKEND = "https://appbackend.example/";

    private static AppController mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    /**
     * Returns null until Application.onCreate has run.
     */
    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Read only when the queue is first built, so setting the property later has no
            // effect. A URL made of BACKEND followed by a path p becomes the property value
            // followed by p, so the property needs a trailing slash, as BACKEND has, for the
            // result to join correctly.
            final String backendUrl = System.getProperty("backend.url");
            mRequestQueue = Volley.newRequestQueue(getApplicationContext(), new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String originalUrl) {
                    if (backendUrl != null && originalUrl.startsWith(BACKEND)) {
                        return backendUrl + originalUrl.substring(BACKEND.length());
                    }
                    return originalUrl;
                }
            }));
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }
}
