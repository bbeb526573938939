/*
 * Each event looks up the callback when it is delivered; once the callback has been
 * garbage-collected, connect and disconnect notifications are dropped without error.
 */
package com.zalrolor.yotricks.components.webview.chrometab;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

/**
 * Service connection for the Custom Tabs client that forwards connection events to a weakly
 * held callback.
 */
public class ChromeServiceConnection extends CustomTabsServiceConnection {
  /**
   * Weak so that a bound connection does not keep the callback, or whatever holds it, from being
   * collected.
   */
  private WeakReference<ChromeServiceConnectionCallback> mConnectionCallback;

  public ChromeServiceConnection(final ChromeServiceConnectionCallback connectionCallback) {
    mConnectionCallback = new WeakReference<>(connectionCallback);
  }

  /**
   * The client supplied by the Custom Tabs library is passed on unchanged.
   */
  @Override public void onCustomTabsServiceConnected(final ComponentName name,
      final CustomTabsClient client) {
    final ChromeServiceConnectionCallback connectionCallback = mConnectionCallback.get();

    if (connectionCallback != null) {
      connectionCallback.onServiceConnected(client);
    }
  }

  /**
   * A disconnect carries no client, so the callback only learns that the link was lost.
   */
  @Override public void onServiceDisconnected(final ComponentName name) {
    final ChromeServiceConnectionCallback connectionCallback = mConnectionCallback.get();

    if (connectionCallback != null) {
      connectionCallback.onServiceDisconnected();
    }
  }
}
