// Stand-in for JMessage's group profile (not served); the stand-in makes no groups.
package cn.jpush.im.android.api.model;

public class GroupInfo {
    private final long groupId;

    public GroupInfo(long groupId) { this.groupId = groupId; }

    public long getGroupID() { return groupId; }
}
