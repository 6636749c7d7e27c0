// Stand-in for JMessage's conversation kinds (not served): the stand-in has single chats only.
package cn.jpush.im.android.api.enums;

public enum ConversationType { single }
