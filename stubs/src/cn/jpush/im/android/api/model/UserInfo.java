// Stand-in for JMessage's user profile (not served): a user name and its app key; no nickname is ever set.
package cn.jpush.im.android.api.model;

public class UserInfo {
    private final String userName, appKey;

    public UserInfo(String userName, String appKey) {
        this.userName = userName;
        this.appKey = appKey;
    }

    public String getUserName() { return userName; }

    /**
     * Always empty here; JMessage answers the user's own nickname.
     */
    public String getNickname() { return ""; }

    public String getNotename() { return ""; }

    public String getAppKey() { return appKey; }
}
