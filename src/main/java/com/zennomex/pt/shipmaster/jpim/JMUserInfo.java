/*
 * Adapts a JMessage UserInfo to IMUI's IUser, using the user name as id and choosing which name to
 * show.
 */
package com.zennomex.pt.shipmaster.jpim;

import cn.jiguang.imui.commons.models.IUser;
import cn.jpush.im.android.api.model.UserInfo;

/**
 * A JMessage user as the chat list shows it.
 */
public class JMUserInfo implements IUser {
    private final UserInfo mUserInfo;

    public JMUserInfo(UserInfo userInfo) {
        mUserInfo = userInfo;
    }

    @Override
    public String getId() {
        return mUserInfo.getUserName();
    }

    @Override
    public String getDisplayName() {
        // Tries the note name first, then the nickname, then the user name. Null and empty count
        // alike, so a user with no note and an empty nickname shows the user name.
        if (!isEmpty(mUserInfo.getNotename())) {
            return mUserInfo.getNotename();
        }
        return isEmpty(mUserInfo.getNickname()) ? mUserInfo.getUserName() : mUserInfo.getNickname();
    }

    @Override
    public String getAvatarFilePath() {
        return "R.drawable.aurora_headicon_default";
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
