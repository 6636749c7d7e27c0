// Stand-in for ShareInstall's answer listener (the SDK is not served): the install parameters as a JSON object.
package com.sh.sdk.shareinstall.listener;

public interface AppGetInfoListener {
    void onGetInfoFinish(String info);
}
