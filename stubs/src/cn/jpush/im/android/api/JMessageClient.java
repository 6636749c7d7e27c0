// Stand-in for JMessage's client (not served): an in-process IM. register keeps users, login makes a
// registered name the current user (any password), messages stay in memory, and event receivers get
// a MessageEvent for each message that arrives for the logged-in user.
package cn.jpush.im.android.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {
    private static final Map<String, UserInfo> users = new HashMap<>();
    private static final List<Object> receivers = new ArrayList<>();
    private static UserInfo me;
    private static String appKey;

    /**
     * Empty here; in JMessage this turns the SDK's debug logging on or off.
     */
    public static void setDebugMode(boolean enable) {}

    /** Starts an empty store, as a new process would. The app key is the manifest's JPUSH_APPKEY meta-data, if any. */
    public static void init(Context context, boolean msgRoaming) {
        // msgRoaming is ignored here; in JMessage it lets history stored on the server sync to the
        // device.
        users.clear();
        receivers.clear();
        Conversation.reset();
        me = null;
        appKey = null;
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (meta != null) appKey = meta.getString("JPUSH_APPKEY");
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    /** Code 0, or 1 when the name is empty or taken. */
    public static void register(String userName, String password, BasicCallback callback) {
        boolean ok = userName != null && !userName.isEmpty() && !users.containsKey(userName);
        if (ok) users.put(userName, new UserInfo(userName, appKey));
        answer(callback, ok ? 0 : 1, ok ? "Success" : "user name empty or taken");
    }

    /** Code 0 for a registered name, whatever the password; 2 otherwise (the current user stays). */
    public static void login(String userName, String password, BasicCallback callback) {
        // The password is never checked here, while JMessage rejects a login whose password does
        // not match the registered one.
        UserInfo user = users.get(userName);
        if (user != null) me = user;
        answer(callback, user != null ? 0 : 2, user != null ? "Success" : "user not registered");
    }

    public static UserInfo getMyInfo() { return me; }

    /** Stand-in internal: whether a user of that name is registered (a message to anyone else fails). */
    public static boolean isRegistered(String userName) { return users.containsKey(userName); }

    public static Conversation getSingleConversation(String userName, String appKey) {
        return me == null ? null : Conversation.find(me, userName, appKey, false);
    }

    /** Code 0 with a registered user's profile, or 2 and null. */
    public static void getUserInfo(final String userName, final GetUserInfoCallback callback) {
        final UserInfo user = users.get(userName);
        main(() -> callback.gotResult(user != null ? 0 : 2, user != null ? "Success" : "user not registered", user));
    }

    /** Stores the message; on the main thread it is then marked sent, its callbacks run and the receiver gets it. */
    public static void sendMessage(Message message) {
        if (message != null) Conversation.send(message);
    }

    /** Receivers' public onEvent / onEventMainThread methods get each event whose type fits their parameter. */
    public static void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) receivers.add(receiver);
    }

    public static void unregisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    /**
     * Stand-in only, for tests: fromUser (of fromAppKey) sends content to the logged-in user through
     * createSendMessage and sendMessage. Once the main looper runs, the message is in the user's
     * conversation with fromUser and receivers have had its MessageEvent. Returns the sent message, or
     * null when nobody is logged in.
     */
    public static Message receiveMessage(String fromUser, String fromAppKey, MessageContent content) {
        if (me == null) return null;
        Message m = Conversation.find(new UserInfo(fromUser, fromAppKey), me.getUserName(), me.getAppKey(), true).createSendMessage(content);
        sendMessage(m);
        return m;
    }

    /** Stand-in internal: delivers an event to the receivers, on the calling (main) thread. */
    public static void dispatch(Object event) {
        for (Object receiver : new ArrayList<>(receivers)) {
            for (Method m : receiver.getClass().getMethods()) {
                // Both method names run here on the calling thread, while JMessage runs onEvent on
                // a background thread and only onEventMainThread on the main thread.
                if (!m.getName().equals("onEvent") && !m.getName().equals("onEventMainThread")) continue;
                Class<?>[] types = m.getParameterTypes();
                if (types.length != 1 || !types[0].isInstance(event)) continue;
                try {
                    m.invoke(receiver, event);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                    if (e.getCause() instanceof Error) throw (Error) e.getCause();
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    private static void answer(BasicCallback callback, int code, String desc) {
        if (callback != null) main(() -> callback.gotResult(code, desc));
    }

    private static void main(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
