// Stand-in for JPush's common service (not served): a Service that binds and does nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) { return new Binder(); }
}
