/*
 * Shows a web page (the user agreement, the privacy policy) under a title bar.
 */
package com.rallalio.origami.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.rallalio.origami.R;

public class H5Activity extends AppCompatActivity {

    /**
     * The title and url travel as intent extras; onCreate reads them back under the same keys, so
     * a key changed here must also change there.
     */
    public static void startH5Activity(Context context, String title, String url) {
        context.startActivity(new Intent(context, H5Activity.class).putExtra("title", title).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.imgBack).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.webView);
        // A plain WebViewClient makes links tapped inside the page open in this WebView rather
        // than in another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
