// Stand-in for JMessage's content kinds (not served): only those the stand-in makes.
package cn.jpush.im.android.api.enums;

public enum ContentType { text, image, eventNotification }
