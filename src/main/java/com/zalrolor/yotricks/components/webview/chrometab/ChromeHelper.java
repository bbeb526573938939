package com.zalrolor.yotricks.components.webview.chrometab;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsService;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the browser package to open Custom Tabs with.
 */
public class ChromeHelper {
  private static final String STABLE_PACKAGE = "com.android.chrome";

  /**
   * Prefers the default browser when it supports Custom Tabs, then Chrome, then any other browser
   * that does; null when no browser offers the Custom Tabs service.
   */
  public static String getPackageNameToUse(final Context context) {
    final PackageManager pm = context.getPackageManager();
    // Any web URL makes the queries below return browsers. The page itself is never opened.
    final Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
    // Without a chosen default this may resolve to the system chooser, whose package will not
    // appear in the supporting list.
    final ResolveInfo defaultViewHandlerInfo = pm.resolveActivity(activityIntent, 0);
    String defaultViewHandlerPackageName = null;
    if (defaultViewHandlerInfo != null) {
      defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName;
    }

    // Every browser that also offers the Custom Tabs service
    final List<String> packagesSupportingCustomTabs = new ArrayList<>();
    // Only packages that handle this VIEW intent are considered, in the order the package manager
    // returns them.
    for (ResolveInfo info : pm.queryIntentActivities(activityIntent, 0)) {
      final Intent serviceIntent = new Intent();
      serviceIntent.setAction(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
      serviceIntent.setPackage(info.activityInfo.packageName);
      // A non-null result means the package exports a Custom Tabs service.
      if (pm.resolveService(serviceIntent, 0) != null) {
        packagesSupportingCustomTabs.add(info.activityInfo.packageName);
      }
    }

    if (packagesSupportingCustomTabs.isEmpty()) {
      return null;
    } else if (!TextUtils.isEmpty(defaultViewHandlerPackageName)
        && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)) {
      return defaultViewHandlerPackageName;
    } else if (packagesSupportingCustomTabs.contains(STABLE_PACKAGE)) {
      return STABLE_PACKAGE;
    }
    // Neither the default nor Chrome qualifies, so the first supporting browser in query order is
    // used.
    return packagesSupportingCustomTabs.get(0);
  }
}
