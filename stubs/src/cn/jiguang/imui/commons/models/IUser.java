// Stand-in for Aurora IMUI's user model (not served): what a message row shows of its sender.
package cn.jiguang.imui.commons.models;

public interface IUser {
    String getId();

    String getDisplayName();

    /** An avatar for ImageLoader.loadAvatarImage; null or empty shows R.drawable.aurora_headicon_default. */
    String getAvatarFilePath();
}
