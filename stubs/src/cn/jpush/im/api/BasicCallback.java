// Stand-in for JMessage's result callback (not served): a result code (0 = success) and its description.
package cn.jpush.im.api;

public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
