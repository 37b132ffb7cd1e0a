// Stand-in for Tencent's analytics SDK: it writes to the log what the SDK would report.
package com.tencent.stat;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class StatService {
  private static final String TAG = "StatService";
  private static final Map<String, Long> openPages = new HashMap<>();

  public static void trackBeginPage(Context context, String page) {
    openPages.put(page, SystemClock.elapsedRealtime());
  }

  public static void trackEndPage(Context context, String page) {
    Long opened = openPages.remove(page);
    if (opened == null) {
      Log.i(TAG, "page " + page + " closed without being opened");
    } else {
      Log.i(TAG, "page " + page + " open " + (SystemClock.elapsedRealtime() - opened) + " ms");
    }
  }

  public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
    Log.i(TAG, "event " + eventId + " " + properties);
  }
}
