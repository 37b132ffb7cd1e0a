// Stand-in for Alibaba's Alibc trade SDK.
package com.alibaba.baichuan.android.trade.callback;

import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

public interface AlibcTradeCallback {
  void onFailure(int code, String message);

  void onTradeSuccess(AlibcTradeResult result);
}
