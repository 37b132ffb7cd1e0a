/*
 * Checks what MtaUtil reports to StatService by reading the messages StatService logs under its
 * own tag.
 */
package com.dalvalix.coupon;

import static com.dalvalix.coupon.MainActivityTest.module;
import static org.junit.Assert.assertEquals;

import com.dalvalix.coupon.Utils.MtaUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MtaUtilTest {

  @Test
  public void tracksPagesAndEvents() {
    MtaUtil mta = module("MtaUtil");
    mta.trackingPageOpen("home");
    // Robolectric's clock moves exactly 250 ms between the open and the close, so the logged
    // duration is exactly 250 ms.
    ShadowSystemClock.advanceBy(Duration.ofMillis(250));
    mta.trackingPageClose("home");
    // Closing a page that was never opened logs a separate message instead of a duration.
    mta.trackingPageClose("cart");
    // The event's value is passed in the properties under the key type, and logs as {type=wechat}.
    mta.trackingEvent("share", "wechat");

    List<String> logged = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StatService")) {
      logged.add(item.msg);
    }
    assertEquals(Arrays.asList("page home open 250 ms", "page cart closed without being opened",
        "event share {type=wechat}"), logged);
  }
}
