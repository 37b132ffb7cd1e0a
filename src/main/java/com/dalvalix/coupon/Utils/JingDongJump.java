/*
 * Exposes one promise-based call to React Native that opens a URL through the Kepler SDK's
 * web-view service on the current activity. It is registered under the name held in TAG, and the
 * promise settles from the SDK's status callback.
 */
package com.dalvalix.coupon.Utils;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class JingDongJump extends ReactContextBaseJavaModule {

    private static final String TAG = "JingDongJump";

    public JingDongJump(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void jumpURL(final String request, final Promise promise) {
        KeplerApiManager.getWebViewService().openAppWebViewPage(this.getCurrentActivity(), request, new KeplerAttachParameter(), new OpenAppAction() {

            @Override
            public void onStatus(int code, String msg) {
                // Code 1 does nothing, so the promise stays pending unless another status arrives.
                // 0 resolves with null, and any other code rejects with that code as the error
                // code string and a fixed message.
                if (code == 1) {
                } else if (code == 0) {
                    promise.resolve(null);
                } else {
                    promise.reject("" + code, "没有安装京东App或者链接不在京东白名单中");
                }
            }

        });
    }

    @Override
    public String getName() {
        return TAG;
    }

}
