package com.zalrolor.yotricks.components.webview.chrometab;

import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * Handles binding to the Custom Tabs service and keeps the connected client and its session.
 */
public class ChromeServiceConnectionCallbackImpl implements ChromeServiceConnectionCallback {
  private CustomTabsServiceConnection connection;
  private ConnectionCallback connectionCallback;

  private CustomTabsClient client;
  private CustomTabsSession customTabsSession;

  /**
   * Unsuccessful when no Custom Tabs package is found; successful right after the launch is
   * requested.
   */
  public interface CustomTabsFallback {
    void chromeTabsUnsuccessful(FragmentActivity activity, Uri uri);

    void chromeTabsSuccessful(FragmentActivity activity, Uri uri);
  }

  public interface ConnectionCallback {
    /**
     * Called when the service is connected.
     */
    void onCustomTabsConnected();

    /**
     * Called when the service is disconnected.
     */
    void onCustomTabsDisconnected();
  }

  public static void openCustomTab(final FragmentActivity activity,
      final CustomTabsIntent customTabsIntent,
      final Uri uri, final CustomTabsFallback fallback) {
    // With no package, nothing is launched and the fallback receives the URI instead.
    final String packageName = ChromeHelper.getPackageNameToUse(activity);

    if (packageName == null) {
      if (fallback != null) {
        fallback.chromeTabsUnsuccessful(activity, uri);
      }
      return;
    }

    // Pins the intent to the chosen package so the URL opens there rather than in another handler.
    customTabsIntent.intent.setPackage(packageName);
    customTabsIntent.launchUrl(activity, uri);

    // Reported as soon as launchUrl returns, not when the page loads.
    if (fallback != null) {
      fallback.chromeTabsSuccessful(activity, uri);
    }
  }

  /**
   * The session is created lazily and cached. It is cleared whenever there is no client, so no
   * stale session is returned after a disconnect.
   */
  public CustomTabsSession getSession() {
    if (client == null) {
      customTabsSession = null;
    } else if (customTabsSession == null) {
      customTabsSession = client.newSession(null);
    }

    return customTabsSession;
  }

  public void setConnectionCallback(final ConnectionCallback connectionCallback) {
    this.connectionCallback = connectionCallback;
  }

  public void bindCustomTabsService(final FragmentActivity activity) {
    // Already connected; binding again would create a second connection.
    if (client != null) return;

    final String packageName = ChromeHelper.getPackageNameToUse(activity);

    if (packageName == null) return;

    connection = new ChromeServiceConnection(this);
    CustomTabsClient.bindCustomTabsService(activity, packageName, connection);
  }

  public void unbindCustomTabsService(FragmentActivity activity) {
    if (connection == null) return;
    activity.unbindService(connection);
    // State is cleared here as well, because onServiceDisconnected is not called for an explicit
    // unbind.
    client = null;
    customTabsSession = null;
    connection = null;
  }

  /**
   * Tells the browser of a likely URL that the user may visit in the near future.
   *
   * @param url URL of the requested page, it is an hint to the browser.
   * @param extras Extra data passed to the browser.
   * @param otherLikelyBundles Other possible URLs that the user may visit, they may
   * be ignored by the browser.
   * @return True if call succeeded, false otherwise.
   */
  public boolean mayLaunchUrl(Uri url, Bundle extras, List<Bundle> otherLikelyBundles) {
    if (client == null) return false;

    CustomTabsSession session = getSession();
    if (session == null) return false;

    return session.mayLaunchUrl(url, extras, otherLikelyBundles);
  }

  @Override public void onServiceConnected(CustomTabsClient client) {
    this.client = client;

    // Asks the browser to warm up; 0 is the flags value.
    client.warmup(0L);
    if (connectionCallback != null) connectionCallback.onCustomTabsConnected();
  }

  @Override public void onServiceDisconnected() {
    client = null;
    customTabsSession = null;
    if (connectionCallback != null) connectionCallback.onCustomTabsDisconnected();
  }
}
