/*
 * Opens web links in Custom Tabs from a fragment that owns a service-connection helper. The helper
 * gets this fragment as its connection callback in onCreate, is bound in onStart and unbound in
 * onStop. Once connected, it is asked to pre-load the URL that newInstance stored in the
 * arguments. open launches a tab and hands any failure to a fallback, and
 * getShareButtonPendingIntent builds a share intent for a tab's action button.
 */
package com.zalrolor.yotricks.components.webview.fragments;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalrolor.yotricks.components.webview.chrometab.ChromeServiceConnectionCallbackImpl;

public class ChromeWebFragment extends Fragment implements
        ChromeServiceConnectionCallbackImpl.ConnectionCallback {

    private static final String BUNDLE_WEBVIEW_URL = "BUNDLE_WEBVIEW_URL";
    /**
     * The callback must be set on this helper before onStart binds it, or onCustomTabsConnected
     * never reaches this fragment.
     */
    private ChromeServiceConnectionCallbackImpl customTabsActivityHelper = new ChromeServiceConnectionCallbackImpl();

    public static ChromeWebFragment newInstance(String webViewURL) {
        ChromeWebFragment myFragment = new ChromeWebFragment();

        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_WEBVIEW_URL, webViewURL);
        myFragment.setArguments(bundle);

        return myFragment;
    }

    /**
     * When no activity can handle the tab, the fallback gets the failure; a null fallback means
     * the failure is silently dropped.
     */
    public void open(FragmentActivity activity, CustomTabsIntent customTabsIntent, Uri uri, ChromeServiceConnectionCallbackImpl.CustomTabsFallback fallback) {
        try {
            ChromeServiceConnectionCallbackImpl.openCustomTab(activity, customTabsIntent, uri, fallback);
        } catch (ActivityNotFoundException e) {
            if (fallback != null) fallback.chromeTabsUnsuccessful(activity,uri);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUserVisibleHint(false);
        initializeServiceConnection();
    }

    @Override
    public void onStart() {
        super.onStart();
        customTabsActivityHelper.bindCustomTabsService(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        customTabsActivityHelper.unbindCustomTabsService(getActivity());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns "" only when there are no arguments; if arguments exist without the key,
     * Bundle.getString yields null.
     */
    private String getArgumentsUrl() {
        return getArguments() == null ? "" : getArguments().getString(BUNDLE_WEBVIEW_URL);
    }

    private void initializeServiceConnection() {
        customTabsActivityHelper.setConnectionCallback(this);
    }

    public CustomTabsSession getCurrentSession() {
        return customTabsActivityHelper.getSession();
    }

    public PendingIntent getShareButtonPendingIntent(Context context, String shareUrl) {
        Intent actionIntent = new Intent(Intent.ACTION_SEND);
        actionIntent.setType("text/plain");
        actionIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
        // With request code 0 and FLAG_UPDATE_CURRENT, every call returns the same PendingIntent
        // with its extra replaced, so sharing "a" then "b" leaves earlier holders sending "b".
        // FLAG_IMMUTABLE stops receivers from altering the intent.
        return PendingIntent.getActivity(context, 0, actionIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void onCustomTabsConnected() {
        // Hints the argument URL as the likely next load, passing no extra bundle or alternative
        // URLs.
        customTabsActivityHelper.mayLaunchUrl(Uri.parse(getArgumentsUrl()), null, null);
    }

    @Override
    public void onCustomTabsDisconnected() {

    }
}
