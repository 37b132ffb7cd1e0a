/*
 * Drives the two link modules through the Kepler and Alibc classes. JingDongJump answers through a
 * promise and opens links only in the JD app. TaobaoJump returns nothing and, when it cannot open
 * the Taobao client, opens the store page or WebBridgedActivity instead. Each test takes its
 * module from a freshly launched app and reads the started activity with nextStarted.
 */
package com.dalvalix.coupon;

import static com.dalvalix.coupon.MainActivityTest.install;
import static com.dalvalix.coupon.MainActivityTest.module;
import static com.dalvalix.coupon.MainActivityTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dalvalix.coupon.MainActivityTest.Reply;
import com.dalvalix.coupon.Utils.JingDongJump;
import com.dalvalix.coupon.Utils.TaobaoJump;
import com.dalvalix.coupon.web.WebBridgedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Links opened by JingDongJump and TaobaoJump.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkJumpTest {

  @Test
  public void opensJdLinksInTheJdAppOnly() {
    JingDongJump jd = module("JingDongJump");
    String url = "https://item.jd.com/100012043978.html";
    Reply missing = new Reply();
    jd.jumpURL(url, missing);
    // With the JD app absent, the reject code is the open action's status 3, sent as the string
    // "3", together with a fixed message.
    assertEquals(Arrays.asList("reject", "3", "没有安装京东App或者链接不在京东白名单中"), missing.got);

    install("com.jingdong.app.mall");
    Reply opened = new Reply();
    jd.jumpURL(url, opened);
    // Success resolves with null, and the activity is started in the JD package with the link
    // unchanged.
    assertEquals(Arrays.asList("resolve", null), opened.got);
    Intent intent = nextStarted();
    assertEquals("com.jingdong.app.mall", intent.getPackage());
    assertEquals(url, intent.getDataString());
  }

  @Test
  public void opensItemLinksInTaobaoOrItsStorePage() {
    TaobaoJump taobao = module("TaobaoJump");
    String item = "https://item.taobao.com/item.htm?id=520";
    // Without Taobao installed the item link itself is never started; the first started activity
    // is the client's store page.
    taobao.jumpURL(item);
    assertEquals("market://details?id=com.taobao.taobao", nextStarted().getDataString());

    install("com.taobao.taobao");
    for (String url : new String[] {item, "https://s.click.taobao.com/t?e=m"}) {
      taobao.jumpURL(url);
      Intent intent = nextStarted();
      assertEquals(url, intent.getDataString());
      assertEquals("com.taobao.taobao", intent.getPackage());
      assertEquals("lanxiong://", intent.getStringExtra("backURL"));
    }
  }

  @Test
  public void opensOtherLinksInTheWebView() {
    TaobaoJump taobao = module("TaobaoJump");
    // A link on another host is shown in the app's own web view; the activity is built from the
    // started intent so that its title and loaded URL can be read.
    taobao.jumpURL("https://example.com/deal");
    WebBridgedActivity web = Robolectric.buildActivity(WebBridgedActivity.class, nextStarted()).setup().get();
    assertEquals("链接", web.getActionBar().getTitle());
    // The web view is the only child of the content frame, because WebBridgedActivity sets it as
    // the whole content view.
    WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
    assertEquals("https://example.com/deal", shadowOf(view).getLastLoadedUrl());
  }
}
