/*
 * Subclass of JPush's JCommonService that adds no behaviour of its own.
 */
package com.zl.newenergy.ui.service;

import cn.jpush.android.service.JCommonService;

public class ZlPushService extends JCommonService {
}
