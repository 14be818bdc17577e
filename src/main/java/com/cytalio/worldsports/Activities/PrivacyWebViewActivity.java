/*
 * Shows one web page in a WebView under a toolbar, using the launching Intent's "toolbartitle"
 * extra as the title and its "loadurl" extra as the address. The toolbar is coloured light or dark
 * from the saved night-mode preference. Both the device back button and the toolbar arrow step
 * back through the WebView's page history first, and they close the screen only when there is no
 * page left to return to.
 */
package com.cytalio.worldsports.Activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cytalio.worldsports.R;
import com.cytalio.worldsports.Utilities.PrefKeyConstant;
import com.cytalio.worldsports.Utilities.SavePref;

public class PrivacyWebViewActivity extends AppCompatActivity {

    RelativeLayout rel1;
    ImageView backiv;
    TextView toolbartitle;
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_web_view);
        try {
            rel1 = findViewById(R.id.rel1);
            backiv = findViewById(R.id.backiv);
            toolbartitle = findViewById(R.id.toolbartitle);
            webview = findViewById(R.id.webview);

            // A missing "toolbartitle" extra gives null, which shows as empty text. The typeface
            // is a static field that SplashActivity fills, and it stays null until that activity's
            // onCreate has run in this process.
            toolbartitle.setText(getIntent().getStringExtra("toolbartitle"));
            toolbartitle.setTypeface(SplashActivity.ralewayfont);
            // Every screen here constructs SavePref with a Context before it calls SavePref's
            // static getters.
            new SavePref(this);
            if (SavePref.getNightMode(PrefKeyConstant.shownightmode)) {
                rel1.setBackgroundColor(getResources().getColor(R.color.darktoolbar));
                toolbartitle.setTextColor(getResources().getColor(R.color.darktoolbartoolbartext));
            } else {
                rel1.setBackgroundColor(getResources().getColor(R.color.lighttoolbar));
                toolbartitle.setTextColor(getResources().getColor(R.color.lighttoolbartoolbartext));
            }

            webview.getSettings().setJavaScriptEnabled(true);
            // A plain WebViewClient makes link taps load inside this WebView instead of being
            // handed to another browser app.
            webview.setWebViewClient(new WebViewClient());
            webview.loadUrl(getIntent().getStringExtra("loadurl"));

            backiv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // webview stays null if onCreate threw before assigning it, so it is checked before use.
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
