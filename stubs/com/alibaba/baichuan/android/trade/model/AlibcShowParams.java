// Stand-in for Alibaba's Alibc trade SDK.
package com.alibaba.baichuan.android.trade.model;

import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;

public class AlibcShowParams {
  public String backUrl;
  public AlibcFailModeType nativeOpenFailedMode;

  /**
   * The stand-in opens only in the Taobao client, whatever the type.
   */
  public void setOpenType(OpenType openType) {
  }

  /**
   * Ignored here; the SDK opens the chosen client.
   */
  public void setClientType(String clientType) {
  }

  public void setBackUrl(String backUrl) {
    this.backUrl = backUrl;
  }

  public void setNativeOpenFailedMode(AlibcFailModeType nativeOpenFailedMode) {
    this.nativeOpenFailedMode = nativeOpenFailedMode;
  }
}
