// Stand-in for SoulPermission (not served): checks permissions with the platform and asks for the missing ones through the resumed activity.
package com.qw.soul.permission;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SoulPermission {
    private static SoulPermission instance;

    private final Application app;
    private Activity resumed;
    /** Requests made while no activity was resumed (say from an onCreate); the next resumed activity asks. */
    private final List<Asker> waiting = new ArrayList<>();

    public static synchronized SoulPermission getInstance() {
        Application app = currentApplication();
        if (instance == null || instance.app != app) instance = new SoulPermission(app); // one per process
        return instance;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no current application", e);
        }
    }

    /** The activity in front when this is first asked for, found in the platform's activity records. */
    private static Activity findResumed() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Field activities = threadClass.getDeclaredField("mActivities");
            activities.setAccessible(true);
            for (Object record : ((Map<?, ?>) activities.get(thread)).values()) {
                Field paused = record.getClass().getDeclaredField("paused");
                Field activity = record.getClass().getDeclaredField("activity");
                paused.setAccessible(true);
                activity.setAccessible(true);
                if (!paused.getBoolean(record)) return (Activity) activity.get(record);
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // not found: the next activity to resume asks
        }
        return null;
    }

    private SoulPermission(Application app) {
        this.app = app;
        resumed = findResumed();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity activity) {
                resumed = activity;
                for (Asker asker : waiting) ask(activity, asker);
                waiting.clear();
            }
            @Override public void onActivityPaused(Activity activity) {
                if (resumed == activity) resumed = null;
            }
            @Override public void onActivityCreated(Activity activity, Bundle state) {}
            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        });
    }

    private static boolean granted(Context context, String name) {
        return context.checkPermission(name, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    public void checkAndRequestPermissions(Permissions permissions, CheckRequestPermissionsListener listener) {
        String[] names = permissions.getPermissionNames();
        List<String> missing = new ArrayList<>();
        for (String name : names) if (!granted(app, name)) missing.add(name);
        if (missing.isEmpty()) {
            listener.onAllPermissionOk(all(names, true));
        } else if (Build.VERSION.SDK_INT < 23) {
            listener.onPermissionDenied(all(missing.toArray(new String[0]), false));
        } else {
            Asker asker = new Asker();
            asker.all = names;
            asker.missing = missing.toArray(new String[0]);
            asker.listener = listener;
            if (resumed != null) ask(resumed, asker);
            else waiting.add(asker);
        }
    }

    private static Permission[] all(String[] names, boolean granted) {
        Permission[] result = new Permission[names.length];
        for (int i = 0; i < names.length; i++) result[i] = new Permission(names[i], granted);
        return result;
    }

    @SuppressWarnings("deprecation")
    private static void ask(Activity activity, Asker asker) {
        activity.getFragmentManager().beginTransaction().add(asker, "soul_permission").commitAllowingStateLoss();
    }

    /** A headless fragment that asks for the missing permissions and reports the answer. */
    @SuppressWarnings("deprecation")
    public static class Asker extends Fragment {
        String[] all;
        String[] missing;
        CheckRequestPermissionsListener listener;

        @Override
        public void onCreate(Bundle state) {
            super.onCreate(state);
            if (listener == null) done(); // recreated after a process death: nobody waits for it
            else requestPermissions(missing, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            List<Permission> refused = new ArrayList<>();
            for (String name : missing) if (!granted(getActivity(), name)) refused.add(new Permission(name, false));
            done();
            if (refused.isEmpty()) listener.onAllPermissionOk(SoulPermission.all(all, true));
            else listener.onPermissionDenied(refused.toArray(new Permission[0]));
        }

        private void done() {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
