// Stand-in for JMessage's conversation (not served): the in-process message store. Each user has
// their own single conversation with each peer; a sent message is copied into the peer's
// conversation with the sender, and announced when the peer is the logged-in user; a message to an
// unregistered user fails. Meant for the main thread.
package cn.jpush.im.android.api.model;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.MessageEvent;

public class Conversation {
    private static final Map<String, Conversation> all = new HashMap<>();

    private final UserInfo owner, target;
    private final List<Message> messages = new ArrayList<>(); // oldest first

    private Conversation(UserInfo owner, UserInfo target) {
        this.owner = owner;
        this.target = target;
    }

    /** The logged-in user's conversation with userName, made if needed; null when nobody is logged in or the name is empty. */
    public static Conversation createSingleConversation(String userName, String appKey) {
        UserInfo me = JMessageClient.getMyInfo();
        return me == null ? null : find(me, userName, appKey, true);
    }

    /** Stand-in internal: owner's conversation with userName (made when create is set), or null. */
    public static Conversation find(UserInfo owner, String userName, String appKey, boolean create) {
        if (userName == null || userName.isEmpty()) return null;
        // The key leaves out appKey, so one name under two app keys shares one conversation, while
        // JMessage keeps cross-app conversations apart by app key.
        String key = owner.getUserName() + '\n' + userName;
        Conversation c = all.get(key);
        if (c == null && create) all.put(key, c = new Conversation(owner, new UserInfo(userName, appKey)));
        return c;
    }

    /** Stand-in internal: forgets every conversation (JMessageClient.init). */
    public static void reset() { all.clear(); }

    /**
     * Stand-in internal (JMessageClient.sendMessage): stores the message at once; on the main thread it
     * then marks it sent, calls its callbacks and hands a copy to the receiver.
     */
    public static void send(final Message m) {
        final Conversation c = m.conversation;
        if (!c.messages.contains(m)) c.messages.add(m);
        m.status = MessageStatus.send_going;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!JMessageClient.isRegistered(c.target.getUserName())) {
                m.status = MessageStatus.send_fail;
                if (m.onSendComplete != null) m.onSendComplete.gotResult(898002, "user not exist");
                return;
            }
            m.status = MessageStatus.send_success;
            // Progress is reported once, at 1.0, and only for images, while JMessage calls this
            // repeatedly as an upload advances.
            if (m.onUploadProgress != null && m.getContent() instanceof ImageContent) m.onUploadProgress.onProgressUpdate(1.0);
            if (m.onSendComplete != null) m.onSendComplete.gotResult(0, "Success");
            String to = c.target.getUserName();
            if (to.equals(c.owner.getUserName())) return;
            Conversation back = find(c.target, c.owner.getUserName(), c.owner.getAppKey(), true);
            Message in = new Message(back, MessageDirect.receive, c.owner, m.getContent(), MessageStatus.receive_success);
            back.messages.add(in);
            UserInfo me = JMessageClient.getMyInfo();
            if (me != null && to.equals(me.getUserName())) JMessageClient.dispatch(new MessageEvent(in));
        });
    }

    /** Up to limit messages, newest first, skipping the offset newest ones. */
    public List<Message> getMessagesFromNewest(int offset, int limit) {
        List<Message> page = new ArrayList<>();
        for (int i = messages.size() - 1 - Math.max(offset, 0); i >= 0 && page.size() < limit; i--) page.add(messages.get(i));
        return page;
    }

    /** The other party, a UserInfo. */
    public Object getTargetInfo() { return target; }

    /** A new outgoing message from the conversation's owner; it is stored when sent. */
    public Message createSendMessage(MessageContent content) {
        return new Message(this, MessageDirect.send, owner, content, MessageStatus.created);
    }
}
