// Stand-in for Aurora IMUI's chat input listener (not served).
package cn.jiguang.imui.chatinput.listener;

import java.util.List;

import cn.jiguang.imui.chatinput.model.FileItem;

public interface OnMenuClickListener {
    /** The send button; true clears the text box. */
    boolean onSendTextMessage(CharSequence input);

    void onSendFiles(List<FileItem> list);

    void switchToMicrophoneMode();

    void switchToGalleryMode();

    void switchToCameraMode();
}
