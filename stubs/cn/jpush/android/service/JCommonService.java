/*
 * Stand-in for the JPush SDK's JCommonService (cn.jpush.android.service): the service an app
 * declares for JPush's long-lived connection. There is no connection here; it binds to nothing.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
