/*
 * Activity that takes a URL extra and hands it to a WebviewFragment placed in fragment_container.
 * It keeps a reference to that fragment so onBackPressed can ask it to step back first.
 */
package com.zalrolor.yotricks.components.webview.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalrolor.yotricks.R;
import com.zalrolor.yotricks.components.webview.fragments.WebviewFragment;

/**
 * Shows the intent's URL in the in-app WebView, without trying a Custom Tab first. Back steps
 * through the WebView history and closes the activity when none is left.
 */
public class RawWebviewActivity extends AppCompatActivity {
  private static final String EXTRA_WEBVIEW_URL = "EXTRA_WEBVIEW_URL";

  private WebviewFragment webviewFragment;

  public static Intent getCallingIntent(final Context context, final String url) {
    final Intent intent = new Intent(context, RawWebviewActivity.class);
    intent.putExtra(EXTRA_WEBVIEW_URL, url);
    return intent;
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_webview);

    // Only on first creation; after recreation the fragment manager restores the fragment itself,
    // and adding another would stack a second one over it.
    if (savedInstanceState == null) {
      // With no extra the string is null, and the fragment then loads nothing.
      webviewFragment = WebviewFragment.Companion.newInstance(getIntent().getStringExtra(EXTRA_WEBVIEW_URL));
      getSupportFragmentManager().beginTransaction()
          .add(R.id.fragment_container, webviewFragment)
          .commit();
    } else {
      // Re-fetches the restored instance so onBackPressed talks to the fragment actually on
      // screen.
      webviewFragment = (WebviewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
  }

  @Override
  public void onBackPressed() {
    // A null reference counts the same as having no history.
    if (webviewFragment == null || !webviewFragment.goBack()) {
      super.onBackPressed();
    }
  }
}
