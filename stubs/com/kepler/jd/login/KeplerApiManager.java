// Stand-in for JD's Kepler SDK: it opens jd.com links in the JD app when that is installed.
package com.kepler.jd.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {
  private static final String JD_PACKAGE = "com.jingdong.app.mall";

  /**
   * The web view service; the stand-in is its own service.
   */
  public static KeplerApiManager getWebViewService() {
    return new KeplerApiManager();
  }

  /**
   * Reports 1, then 0 once the JD app is started on the link, 3 when the app is missing or 4 when
   * the link is not on jd.com.
   */
  public void openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter,
      OpenAppAction action) {
    action.onStatus(1, "opening");
    try {
      context.getPackageManager().getPackageInfo(JD_PACKAGE, 0);
    } catch (PackageManager.NameNotFoundException e) {
      action.onStatus(3, "JD app not installed");
      return;
    }
    Uri uri = Uri.parse(url);
    String host = uri.getHost();
    if (host == null || !(host.equals("jd.com") || host.endsWith(".jd.com"))) {
      action.onStatus(4, "link not on jd.com");
      return;
    }
    context.startActivity(new Intent(Intent.ACTION_VIEW, uri).setPackage(JD_PACKAGE));
    action.onStatus(0, "opened");
  }
}
