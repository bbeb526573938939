package com.zalrolor.yotricks.components.webview.chrometab;

import androidx.browser.customtabs.CustomTabsClient;

/**
 * Callback for when the service is connected or disconnected.
 */
public interface ChromeServiceConnectionCallback {
  /**
   * Called when the service is connected.
   *
   * @param client a CustomTabsClient
   */
  void onServiceConnected(CustomTabsClient client);

  /**
   * Called when the service is disconnected.
   */
  void onServiceDisconnected();
}
