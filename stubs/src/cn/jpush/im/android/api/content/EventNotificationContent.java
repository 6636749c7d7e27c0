// Stand-in for JMessage's event notification content (not served). The enum keeps only
// group_member_added, so KeFuActivity's one-branch `when` over it stays exhaustive.
package cn.jpush.im.android.api.content;

import java.util.List;

import cn.jpush.im.android.api.enums.ContentType;

public class EventNotificationContent extends MessageContent {
    public enum EventNotificationType { group_member_added }

    private final EventNotificationType type;
    private final List<String> userNames;

    public EventNotificationContent(EventNotificationType type, List<String> userNames) {
        this.type = type;
        this.userNames = userNames;
    }

    public EventNotificationType getEventNotificationType() { return type; }

    public List<String> getUserNames() { return userNames; }

    @Override public ContentType getContentType() { return ContentType.eventNotification; }
}
