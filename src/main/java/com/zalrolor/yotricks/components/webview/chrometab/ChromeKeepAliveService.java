/*
 * Every bind receives one shared, empty Binder; the service defines no other behaviour.
 */
package com.zalrolor.yotricks.components.webview.chrometab;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class ChromeKeepAliveService extends Service {
  private static final Binder sBinder = new Binder();

  @Override public IBinder onBind(final Intent intent) {
    return sBinder;
  }
}
