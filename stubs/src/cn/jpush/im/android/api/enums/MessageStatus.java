// Stand-in for JMessage's message states (not served): only those the stand-in sets.
package cn.jpush.im.android.api.enums;

public enum MessageStatus { created, send_going, send_success, send_fail, receive_success }
