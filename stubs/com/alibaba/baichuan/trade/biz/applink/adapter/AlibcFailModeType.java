// Stand-in for Alibaba's Alibc trade SDK.
package com.alibaba.baichuan.trade.biz.applink.adapter;

/**
 * What to do when the client cannot be opened: JumpDOWNLOAD opens its store page.
 */
public enum AlibcFailModeType {
  AlibcNativeFailModeJumpDOWNLOAD
}
