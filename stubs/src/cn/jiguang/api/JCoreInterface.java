// Stand-in for JCore's lifecycle hooks (not served): calls that do nothing.
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {
    public static void onPause(Context context) {}

    public static void onResume(Context context) {}
}
