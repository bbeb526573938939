/*
 * Opens the URL from the launch intent in a Custom Tab, or falls back to an in-app web view when
 * that fails. onCreate builds a ChromeWebFragment for the URL. Each onStart asks that fragment to
 * open a customised CustomTabsIntent, passing this activity as the CustomTabsFallback. On success
 * the activity finishes; on failure a WebviewFragment replaces the container and takes over the
 * back key.
 */
package com.zalrolor.yotricks.components.webview.activities;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.zalrolor.yotricks.R;
import com.zalrolor.yotricks.components.webview.chrometab.ChromeServiceConnectionCallbackImpl;
import com.zalrolor.yotricks.components.webview.fragments.ChromeWebFragment;
import com.zalrolor.yotricks.components.webview.fragments.WebviewFragment;

public class WebviewActivity extends AppCompatActivity implements ChromeServiceConnectionCallbackImpl.CustomTabsFallback {
  private static final String EXTRA_WEBVIEW_URL = "EXTRA_WEBVIEW_URL";

  private ChromeWebFragment customTabsFragment;
  private WebviewFragment webviewFragment;

  /**
   * The URL extra set here is the only input the activity reads from its intent.
   */
  public static Intent getCallingIntent(final Context context, final String url) {
    final Intent intent = new Intent(context, WebviewActivity.class);
    intent.putExtra(EXTRA_WEBVIEW_URL, url);
    return intent;
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_webview);

    // Created on every onCreate, so the later session and share-intent calls always have a
    // fragment to use.
    customTabsFragment = ChromeWebFragment.newInstance(getExtraWebviewUrl());

    // Only a first creation adds the fragment; a recreated activity skips this transaction.
    if (savedInstanceState == null) {
      final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.add(R.id.fragment_container, customTabsFragment);
      transaction.commit();
    }
  }

  @Override
  protected void onStart() {
    super.onStart();

    launchCustomTabWebview();
  }

  /**
   * The toolbar home button finishes the activity; other items are left unhandled.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      closeActivity();
      return true;
    }

    return false;
  }

  /**
   * Back is intercepted only once the fallback web view exists. If goBack returns false the
   * activity finishes, and the key is consumed either way.
   */
  @Override public boolean onKeyDown(final int keyCode, final KeyEvent event) {
    if (webviewFragment != null) {
      if (keyCode == KeyEvent.KEYCODE_BACK) {
        if (!webviewFragment.goBack()) {
          closeActivity();
        }
        return true;
      }
    }

    return super.onKeyDown(keyCode, event);
  }

  @Override public void chromeTabsUnsuccessful(final FragmentActivity activity, final Uri uri) {
    setCustomWebviewFragment(uri);
  }

  @Override public void chromeTabsSuccessful(final FragmentActivity activity, final Uri uri) {
    closeActivity();
  }

  private String getExtraWebviewUrl() {
    // A missing intent or a missing extra both give an empty string, so Uri.parse never receives
    // null.
    final String url = getIntent() == null ? "" : getIntent().getStringExtra(EXTRA_WEBVIEW_URL);
    return url == null ? "" : url;
  }

  private void setCustomWebviewFragment(final Uri uri) {
    webviewFragment = WebviewFragment.Companion.newInstance(uri.toString());
    final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.fragment_container, webviewFragment);
    // Allows state loss because the fallback can arrive after the activity has saved its state,
    // where a plain commit would throw.
    transaction.commitAllowingStateLoss();
  }

  private void closeActivity() {
    finish();
  }

  private CustomTabsIntent getCustomTabIntent() {
    final PendingIntent pendingIntent = customTabsFragment.getShareButtonPendingIntent(this, getExtraWebviewUrl());
    final Bitmap actionButton =
        BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_24dp);
    final Bitmap closeIcon =
        BitmapFactory.decodeResource(getResources(), R.drawable.ic_arrow_back_black_24dp);

    // Tied to the fragment's current session, with brand colours, an untinted share button, no
    // title and URL-bar hiding.
    return new CustomTabsIntent.Builder(customTabsFragment.getCurrentSession())
        .setToolbarColor(ContextCompat.getColor(this, R.color.brandPrimary))
        .setSecondaryToolbarColor(ContextCompat.getColor(this, R.color.brandPrimaryDark))
        .setActionButton(actionButton, "Share", pendingIntent, false)
        .setCloseButtonIcon(closeIcon)
        .enableUrlBarHiding()
        .setShowTitle(false)
        .build();
  }

  private void launchCustomTabWebview() {
    // The result returns through chromeTabsSuccessful or chromeTabsUnsuccessful.
    customTabsFragment.open(this, getCustomTabIntent(), Uri.parse(getExtraWebviewUrl()), this);
  }
}
