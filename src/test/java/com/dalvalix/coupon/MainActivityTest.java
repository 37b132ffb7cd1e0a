/*
 * Supplies the shared helpers and checks that launching the app connects MainActivity to React
 * Native. Every module lookup launches MainActivity again, so the React context's current activity
 * is always the newest launch. Reply flattens every callback or promise result into one list,
 * which the tests compare as a whole.
 */
package com.dalvalix.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.dalvalix.coupon.Utils.RNManager;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  /**
   * Starts the app as the launcher does, with MainActivity resumed.
   */
  static MainActivity launch() {
    Context context = RuntimeEnvironment.getApplication();
    // Uses the manifest's launcher intent, so the test fails if MainActivity is no longer the
    // launcher entry.
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    // setup runs create, start and resume; the resume is what makes the activity current in the
    // React context.
    return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
  }

  /**
   * The module that JavaScript finds under this name in the running app.
   */
  @SuppressWarnings("unchecked")
  static <T> T module(String name) {
    // Each call launches a fresh activity. The unchecked cast only fails where the result is used
    // as the wrong type.
    return (T) RNManager.getInstance(launch()).getCurrentReactContext().getNativeModule(name);
  }

  static void install(String packageName) {
    PackageInfo info = new PackageInfo();
    info.packageName = packageName;
    // Robolectric's package manager then answers getPackageInfo for this name, which is how the JD
    // and Taobao checks see the app as installed.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
  }

  /**
   * The next activity started, once the main looper has run.
   */
  static Intent nextStarted() {
    // Idling runs any work the module posted to the main looper, so an activity it starts is
    // queued before it is read.
    shadowOf(Looper.getMainLooper()).idle();
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  /**
   * Records what a module hands back to JavaScript.
   */
  static class Reply implements Callback, Promise {
    /**
     * Holds the arguments flat, in call order: a resolve adds two items, a reject adds three, and
     * a callback adds its own arguments. For example, invoke(null, map) adds null and then map.
     */
    final List<Object> got = new ArrayList<>();

    @Override
    public void invoke(Object... args) {
      got.addAll(Arrays.asList(args));
    }

    @Override
    public void resolve(Object value) {
      invoke("resolve", value);
    }

    @Override
    public void reject(String code, String message) {
      invoke("reject", code, message);
    }
  }

  @Test
  public void launcherStartsTheMainComponentWithTheModules() {
    MainActivity activity = launch();
    assertTrue(activity.getApplication() instanceof MainApplication);
    ReactInstanceManager manager = RNManager.getInstance(activity);
    // A second lookup returns the same manager, so the modules are built once per app.
    assertSame(manager, RNManager.getInstance(activity));
    ReactContext context = manager.getCurrentReactContext();
    // NativeUtil is expected under NativeUIUtil, the name its getName returns.
    for (String name : new String[] {"JingDongJump", "LXDeviceInfo", "MtaUtil", "NativeUIUtil", "TaobaoJump"}) {
      assertEquals(name, context.getNativeModule(name).getName());
    }
    // Resuming MainActivity made it the current activity of the context.
    assertSame(activity, context.getCurrentActivity());
    assertEquals("coupon", activity.getMainComponentName());
  }
}
