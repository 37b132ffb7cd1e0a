// Stand-in for Alibaba's Alibc trade SDK.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
