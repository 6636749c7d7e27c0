// Stand-in for JMessage's message (not served): one message of a single conversation, kept in memory.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.api.BasicCallback;

public class Message {
    private static int lastId;

    private final int id;
    private final long createTime = System.currentTimeMillis();
    final Conversation conversation;
    private final MessageDirect direct;
    private final UserInfo from;
    private final MessageContent content;
    MessageStatus status;
    BasicCallback onSendComplete;
    ProgressUpdateCallback onUploadProgress;

    Message(Conversation conversation, MessageDirect direct, UserInfo from, MessageContent content, MessageStatus status) {
        id = ++lastId;
        this.conversation = conversation;
        this.direct = direct;
        this.from = from;
        this.content = content;
        this.status = status;
    }

    public int getId() { return id; }

    public long getCreateTime() { return createTime; }

    public MessageDirect getDirect() { return direct; }

    public MessageStatus getStatus() { return status; }

    public UserInfo getFromUser() { return from; }

    public MessageContent getContent() { return content; }

    public ContentType getContentType() { return content.getContentType(); }

    /**
     * Always single in this stub; JMessage answers the conversation's real type, such as a group.
     */
    public ConversationType getTargetType() { return ConversationType.single; }

    /** The other party of the conversation: for a received message, its sender. */
    public Object getTargetInfo() { return conversation.getTargetInfo(); }

    public void setOnSendCompleteCallback(BasicCallback callback) { onSendComplete = callback; }

    public void setOnContentUploadProgressCallback(ProgressUpdateCallback callback) { onUploadProgress = callback; }
}
