// Stand-in for Alibaba's Alibc trade SDK.
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
  Native
}
