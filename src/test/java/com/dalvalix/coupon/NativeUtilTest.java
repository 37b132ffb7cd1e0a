/*
 * Checks NativeUtil, registered as NativeUIUtil, on its stored login token, its key-value store
 * and its navigation. The token round trip shows three things: saving keeps only known keys,
 * numbers come back as ints, and reading fills each missing field with an empty string or -1.
 * Logout clears the token back to those defaults.
 */
package com.dalvalix.coupon;

import static com.dalvalix.coupon.MainActivityTest.launch;
import static com.dalvalix.coupon.MainActivityTest.module;
import static com.dalvalix.coupon.MainActivityTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalvalix.coupon.MainActivityTest.Reply;
import com.dalvalix.coupon.Utils.NativeUtil;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NativeUtilTest {

  /**
   * This is the token read back when nothing is saved: six string fields are empty and five number
   * fields are -1.
   */
  private static Map<String, Object> emptyToken() {
    Map<String, Object> token = new HashMap<>();
    for (String key : new String[] {"avatar", "username", "mobile", "app_token", "id_code", "withdraw_cash_openid"}) {
      token.put(key, "");
    }
    for (String key : new String[] {"userid", "money", "coupon", "all_money_profit", "invited"}) {
      token.put(key, -1);
    }
    return token;
  }

  private static void assertToken(Map<String, Object> expected, NativeUtil util) {
    Reply reply = new Reply();
    util.getToken(reply);
    // getToken calls back with null first and then the map.
    assertEquals(Arrays.asList(null, expected), reply.got);
  }

  @Test
  public void savesReadsAndClearsLoginData() {
    NativeUtil util = module("NativeUIUtil");
    Map<String, Object> saved = new HashMap<>();
    saved.put("username", "ann");
    // Numbers cross the bridge as doubles, so 12.7 comes back as 12, truncated rather than
    // rounded, and 30.0 comes back as 30.
    saved.put("userid", 12.7);
    saved.put("money", 30.0);
    // vip is not a token field, so it is neither returned nor written to the token preferences.
    saved.put("vip", true);
    util.saveToken(Arguments.makeNativeMap(saved));

    Map<String, Object> expected = emptyToken();
    expected.put("username", "ann");
    expected.put("userid", 12);
    expected.put("money", 30);
    assertToken(expected, util);
    // The token is kept in the shared preferences file named token.
    assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("token", 0).contains("vip"));

    Reply loggedOut = new Reply();
    util.logout(loggedOut);
    // logout calls its callback with no arguments.
    assertEquals(Arrays.asList(), loggedOut.got);
    assertToken(emptyToken(), util);
  }

  @Test
  public void storesKeysAndNavigates() {
    NativeUtil util = module("NativeUIUtil");
    util.saveKey("theme", "dark");
    Reply theme = new Reply();
    Reply unknown = new Reply();
    util.getValueForKey("theme", theme);
    util.getValueForKey("font", unknown);
    assertEquals(Arrays.asList(null, "dark"), theme.got);
    // A key that was never saved gives null, after the same leading null.
    assertEquals(Arrays.asList(null, null), unknown.got);

    ReactContext context = util.getReactApplicationContext();
    // navBack finishes the current activity, which is the one resumed by the last launch.
    util.navBack();
    assertTrue(context.getCurrentActivity().isFinishing());

    util.openRNComponent("Detail");
    Intent intent = nextStarted();
    // Only the NEW_TASK bit is checked, so other flags may also be set.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    MainActivity detail = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    // The component name travels as the extra component, which MainActivity returns in place of
    // coupon.
    assertEquals("Detail", detail.getMainComponentName());
    // Resuming the new MainActivity makes it the current activity, replacing the one navBack
    // finished.
    assertEquals(detail, context.getCurrentActivity());
  }
}
