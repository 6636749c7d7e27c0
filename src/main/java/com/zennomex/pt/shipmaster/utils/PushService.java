/*
 * A JPush JCommonService subclass that adds no behavior of its own.
 */
package com.zennomex.pt.shipmaster.utils;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
