/*
 * Finds its IMUI children by id in initModule, which must run after they are inflated and before
 * any forwarding setter, because mMsgList and mChatInput stay null until then. initModule also
 * restores the cached keyboard height into the input menu.
 */
package com.zennomex.pt.shipmaster.jpim;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zennomex.pt.shipmaster.R;

import cn.jiguang.imui.chatinput.ChatInputView;
import cn.jiguang.imui.chatinput.listener.OnCameraCallbackListener;
import cn.jiguang.imui.chatinput.listener.OnMenuClickListener;
import cn.jiguang.imui.messages.MessageList;
import cn.jiguang.imui.messages.MsgListAdapter;

/**
 * The support chat: the message list above the chat input, with the keyboard and size changes
 * reported to the screen.
 */
public class ChatView extends LinearLayout {
    private MessageList mMsgList;
    private ChatInputView mChatInput;
    /**
     * Null until set; onLayout then skips the keyboard report.
     */
    private OnKeyboardChangedListener mKeyboardListener;
    /**
     * Null until set; size changes then reach only LinearLayout.
     */
    private OnSizeChangedListener mSizeListener;

    public ChatView(Context context) {
        super(context);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Looks the children up by id, so it finds nothing before msg_list and chat_input are inflated
     * into this view.
     */
    public void initModule() {
        mMsgList = findViewById(R.id.msg_list);
        mChatInput = findViewById(R.id.chat_input);
        // Gets 0 when SharePreferenceManager.init has not run or no height is stored, and the menu
        // then keeps its own height.
        int height = SharePreferenceManager.getCachedKeyboardHeight();
        if (height > 0) {
            setMenuHeight(height);
        }
    }

    public void setKeyboardChangedListener(OnKeyboardChangedListener listener) {
        mKeyboardListener = listener;
    }

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        mSizeListener = listener;
    }

    /**
     * The listener goes to the message list, not to this layout, so touches elsewhere, such as on
     * the input, never reach it.
     */
    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        mMsgList.setOnTouchListener(listener);
    }

    public void setMenuClickListener(OnMenuClickListener listener) {
        mChatInput.setMenuClickListener(listener);
    }

    public void setOnCameraCallbackListener(OnCameraCallbackListener listener) {
        mChatInput.setOnCameraCallbackListener(listener);
    }

    public void setCameraCaptureFile(String path, String fileName) {
        mChatInput.setCameraCaptureFile(path, fileName);
    }

    public void setAdapter(MsgListAdapter adapter) {
        mMsgList.setAdapter(adapter);
    }

    public ChatInputView getChatInputView() {
        return mChatInput;
    }

    public void setMenuHeight(int height) {
        mChatInput.setMenuContainerHeight(height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs on every layout pass, not only on changes, so the listener can get the same state
        // many times: SHOW while the input reports the soft keyboard up, otherwise INIT.
        if (mKeyboardListener != null && mChatInput != null) {
            mKeyboardListener.onKeyBoardStateChanged(mChatInput.getSoftInputState()
                    ? ChatInputView.KEYBOARD_STATE_SHOW : ChatInputView.KEYBOARD_STATE_INIT);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Passes the new and old sizes through unchanged, after LinearLayout has handled the
        // change.
        if (mSizeListener != null) {
            mSizeListener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    public interface OnKeyboardChangedListener {
        void onKeyBoardStateChanged(int state);
    }

    public interface OnSizeChangedListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }
}
