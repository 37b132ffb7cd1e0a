/*
 * Keeps the signed-in user's profile in the private "token" SharedPreferences file and lets
 * JavaScript save, read and clear it. It also opens or finishes activities. saveToken merges any
 * string and number entries from a map, the static getToken reads back a fixed set of eleven
 * fields with defaults, and logout removes those same eleven keys. saveKey and getValueForKey
 * store and fetch single string entries in the same file.
 */
package com.dalvalix.coupon.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableMap;
import com.dalvalix.coupon.MainActivity;

import java.util.Objects;

public class NativeUtil extends ReactContextBaseJavaModule {

  private Handler mainHandler;

  public NativeUtil(ReactApplicationContext reactContext) {
    super(reactContext);
    mainHandler = new Handler(reactContext.getMainLooper());
  }

  public NativeUtil() {
    super(null);
  }

  /**
   * A missing string field reads as "" and a missing number field as -1. For example, after logout
   * userid comes back as -1 rather than absent.
   */
  public static WritableMap getToken(Context context) {
    SharedPreferences sharedPreferences = context.getSharedPreferences("token", Context.MODE_PRIVATE);
    WritableMap token = Arguments.createMap();
    token.putString("avatar", sharedPreferences.getString("avatar", ""));
    token.putString("username", sharedPreferences.getString("username", ""));
    token.putString("mobile", sharedPreferences.getString("mobile", ""));
    token.putInt("userid", sharedPreferences.getInt("userid", -1));
    token.putString("app_token", sharedPreferences.getString("app_token", ""));
    token.putInt("money", sharedPreferences.getInt("money", -1));
    token.putInt("coupon", sharedPreferences.getInt("coupon", -1));
    token.putInt("all_money_profit", sharedPreferences.getInt("all_money_profit", -1));
    token.putString("id_code", sharedPreferences.getString("id_code", ""));
    token.putString("withdraw_cash_openid", sharedPreferences.getString("withdraw_cash_openid", ""));
    token.putInt("invited", sharedPreferences.getInt("invited", -1));
    return token;
  }

  @ReactMethod
  public void saveToken(ReadableMap token) {
    Context currentContext = this.getReactApplicationContext();
    SharedPreferences sharedPreferences = currentContext.getSharedPreferences("token", Context.MODE_PRIVATE);
    SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
    ReadableMapKeySetIterator iterator = token.keySetIterator();
    // Entries are merged into the existing file, and keys not present in the map keep their old
    // values.
    while(iterator.hasNextKey()) {
      String key = iterator.nextKey();
      // Only String and Number values are stored; booleans, nulls, maps and arrays are skipped.
      // Numbers go through getInt, so 12.7 is stored as the int 12, matching the getInt reads in
      // getToken.
      ReadableType type = token.getType(key);
      if (type == ReadableType.String) {
        String val = token.getString(key);
        Log.d("NativeUIUtil => String " , "key = "+key);
        sharedPreferencesEditor.putString(key, val);
      } else if (type == ReadableType.Number) {
        int val = token.getInt(key);
        Log.d("NativeUIUtil => Number", "key = "+key);
        sharedPreferencesEditor.putInt(key, val);
      }
    }
    // commit writes synchronously on the calling bridge thread before returning.
    sharedPreferencesEditor.commit();
  }

  @ReactMethod
  public void getToken(Callback callBack) {
    // requireNonNull throws NullPointerException when no activity is attached. Otherwise the
    // callback gets null as its error and the profile map as its result.
    callBack.invoke(null, getToken(Objects.requireNonNull(getCurrentActivity())));
  }

  @ReactMethod
  public void logout(Callback callBack) {
    Context currentContext = this.getReactApplicationContext();
    SharedPreferences sharedPreferences = currentContext.getSharedPreferences("token", Context.MODE_PRIVATE);
    SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
    // Only the fields getToken reads are removed; other keys written by saveToken or saveKey
    // survive logout.
    sharedPreferencesEditor.remove("avatar");
    sharedPreferencesEditor.remove("username");
    sharedPreferencesEditor.remove("mobile");
    sharedPreferencesEditor.remove("userid");
    sharedPreferencesEditor.remove("app_token");
    sharedPreferencesEditor.remove("money");
    sharedPreferencesEditor.remove("coupon");
    sharedPreferencesEditor.remove("all_money_profit");
    sharedPreferencesEditor.remove("id_code");
    sharedPreferencesEditor.remove("withdraw_cash_openid");
    sharedPreferencesEditor.remove("invited");
    sharedPreferencesEditor.commit();
    callBack.invoke();
  }

  @ReactMethod
  public void openRNComponent(String component) {
    Intent intent = new Intent(this.getReactApplicationContext(), MainActivity.class);
    intent.putExtra("component", component);
    // NEW_TASK is required because the activity is started from the application context rather
    // than from an activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    this.getReactApplicationContext().startActivity(intent);
  }

  @ReactMethod
  public void navBack() {
    Activity activity = this.getCurrentActivity();
    if (activity != null) {
      activity.finish();
    }
  }

  @ReactMethod
  public void saveKey(String key, String value) {
    Context currentContext = this.getReactApplicationContext();
    SharedPreferences sharedPreferences = currentContext.getSharedPreferences("token", Context.MODE_PRIVATE);
    SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
    sharedPreferencesEditor.putString(key, value);
    sharedPreferencesEditor.commit();
  }

  @ReactMethod
  public void getValueForKey(String key, Callback callBack) {
    Context currentContext = this.getReactApplicationContext();
    SharedPreferences sharedPreferences = currentContext.getSharedPreferences("token", Context.MODE_PRIVATE);
    // A missing key passes null as the callback's second argument.
    String value = sharedPreferences.getString(key, null);
    callBack.invoke(null, value);
  }

  @Override
  public String getName() {
    return "NativeUIUtil";
  }

}
