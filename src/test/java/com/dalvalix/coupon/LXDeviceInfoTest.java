/*
 * Checks that LXDeviceInfo gives JavaScript the IMEI only while the read-phone-state permission is
 * granted. Before a granted read its constants hold only ANDROID_ID; after one they also hold the
 * IMEI.
 */
package com.dalvalix.coupon;

import static com.dalvalix.coupon.MainActivityTest.module;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.dalvalix.coupon.MainActivityTest.Reply;
import com.dalvalix.coupon.Utils.LXDeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LXDeviceInfoTest {

  @Test
  public void givesTheImeiOnlyWithThePermission() {
    Application app = RuntimeEnvironment.getApplication();
    // A device reads Settings.System's ANDROID_ID from Settings.Secure; Robolectric keeps them apart.
    Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
    // The device id is set once and only the permission changes between the two halves, so any
    // difference in the replies comes from the permission check.
    ShadowTelephonyManager telephony = shadowOf(app.getSystemService(TelephonyManager.class));
    telephony.setDeviceId(0, "861234567890123");
    LXDeviceInfo info = module("LXDeviceInfo");

    // With the permission denied the promise is rejected with an empty code and an empty message,
    // which Reply records after the word reject.
    telephony.setReadPhoneStatePermission(false);
    Reply denied = new Reply();
    info.updateImei(denied);
    assertEquals(Arrays.asList("reject", "", ""), denied.got);
    // A denied read leaves the constants with no IMEI key at all, not with an empty one.
    assertEquals(Collections.singletonMap("ANDROID_ID", "a1b2c3"), info.getConstants());

    telephony.setReadPhoneStatePermission(true);
    Reply granted = new Reply();
    info.updateImei(granted);
    assertEquals(Arrays.asList("resolve", "861234567890123"), granted.got);
    // A granted read updates the constants, so a later getConstants sees the new IMEI.
    assertEquals("861234567890123", info.getConstants().get("IMEI"));
  }
}
