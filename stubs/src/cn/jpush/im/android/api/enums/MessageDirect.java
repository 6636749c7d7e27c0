// Stand-in for JMessage's message direction (not served).
package cn.jpush.im.android.api.enums;

public enum MessageDirect { send, receive }
