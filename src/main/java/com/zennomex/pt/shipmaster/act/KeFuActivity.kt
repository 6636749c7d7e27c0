/*
 * Runs a customer-service screen that shows service entries and a hotline number loaded through
 * the MVP presenter, next to a one-to-one chat held through JMessageClient. The presenter fetches
 * on every resume and whenever the refresh view is tapped, then hands the result to setData;
 * showProgress, setData and showToast open and close the shared dialog. initData wires the views,
 * opens or creates the single conversation, loads the newest page of history into mData and builds
 * the message adapter. Sent messages and matching incoming messages all pass through addToStart,
 * older history arrives through loadNextPage, and mStart holds the paging position that both of
 * them move.
 */
package com.zennomex.pt.shipmaster.act

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.support.v4.app.ActivityCompat
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast

import cn.jiguang.api.JCoreInterface
import cn.jiguang.imui.chatinput.listener.OnCameraCallbackListener
import cn.jiguang.imui.chatinput.listener.OnMenuClickListener
import cn.jiguang.imui.chatinput.model.FileItem
import cn.jiguang.imui.commons.ImageLoader
import cn.jiguang.imui.messages.MsgListAdapter
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.callback.GetUserInfoCallback
import cn.jpush.im.android.api.callback.ProgressUpdateCallback
import cn.jpush.im.android.api.content.EventNotificationContent
import cn.jpush.im.android.api.content.ImageContent
import cn.jpush.im.android.api.content.TextContent
import cn.jpush.im.android.api.enums.ContentType
import cn.jpush.im.android.api.enums.ConversationType
import cn.jpush.im.android.api.event.MessageEvent
import cn.jpush.im.android.api.model.Conversation
import cn.jpush.im.android.api.model.GroupInfo
import cn.jpush.im.android.api.model.Message
import cn.jpush.im.android.api.model.UserInfo
import cn.jpush.im.api.BasicCallback

import com.bumptech.glide.Glide
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.adapter.KefuRecyclerAdapter
import com.zennomex.pt.shipmaster.bean.KeFuBean
import com.zennomex.pt.shipmaster.eventBusBean.KeFuBeanEvent
import com.zennomex.pt.shipmaster.jpim.BitmapLoader
import com.zennomex.pt.shipmaster.jpim.ChatView
import com.zennomex.pt.shipmaster.jpim.JMUIMessage
import com.zennomex.pt.shipmaster.jpim.JMUserInfo
import com.zennomex.pt.shipmaster.jpim.SharePreferenceManager
import com.zennomex.pt.shipmaster.mvp.model.ImplKeFu
import com.zennomex.pt.shipmaster.mvp.model.ModelKeFu
import com.zennomex.pt.shipmaster.mvp.p.PresenterKeFu
import com.zennomex.pt.shipmaster.mvp.view.ViewKeFu
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity
import com.qw.soul.permission.SoulPermission
import com.qw.soul.permission.bean.Permission
import com.qw.soul.permission.bean.Permissions
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener

import kotlinx.android.synthetic.main.activity_ke_fu.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity is its own MVP view (createView returns this), and initData registers it as the
 * keyboard, size and touch listener of the ChatView, so all of those callbacks arrive here.
 */
class KeFuActivity : BaseMvpActivity<ModelKeFu, ViewKeFu, PresenterKeFu>(), ViewKeFu, ChatView.OnKeyboardChangedListener, ChatView.OnSizeChangedListener, View.OnTouchListener {
    private var adapter: KefuRecyclerAdapter? = null
    /**
     * Service entries taken from a successful KeFuBean; setData replaces the whole reference, so
     * the adapter is handed the new list each time.
     */
    private var list: MutableList<KeFuBean.ResultBean.List1Bean> = java.util.ArrayList()
    /**
     * User name of the chat partner, read from the "targetId" extra; onEvent compares it with the
     * sender of each incoming single-chat message.
     */
    private var mTargetId: String? = null
    private var mGroupId: Long? = null

    /**
     * App key that goes with mTargetId; a message must match both to be shown in this chat.
     */
    private var mTargetAppKey: String? = null
    /**
     * Count of history messages, from the newest, that are already accounted for, and so the start
     * index of the next page. Example: it is 18 after the first page, and becomes 20 after two
     * sends or receipts, so the next fetch skips the 20 newest.
     */
    private var mStart: Int = 0
    private var mConv: Conversation? = null
    private var mMyInfo: UserInfo? = null
    private var mTargetInfo: JMUserInfo? = null
    /**
     * UI wrappers shown in the chat list, with index 0 as the front where new messages are
     * inserted; onLoadMore compares its size with the adapter's count.
     */
    private var mData: java.util.ArrayList<JMUIMessage> = java.util.ArrayList()
    /**
     * First page of raw messages, newest first, read once in initData.
     */
    private var mMsgList: List<Message> = java.util.ArrayList()
    private var mChatView: ChatView? = null
    private var mImm: InputMethodManager? = null
    private var mWindow: Window? = null
    var mContext: Context? = null
    private var mAdapter: MsgListAdapter<JMUIMessage>? = null
    val REQUEST_RECORD_VOICE_PERMISSION = 0x0001
    private val REQUEST_CAMERA_PERMISSION = 0x0002
    private val REQUEST_PHOTO_PERMISSION = 0x0003
    /**
     * Constant true, so the single-chat check in onEvent depends only on the target id and app
     * key.
     */
    private val mIsSingle = true
    val PAGE_MESSAGE_COUNT = 18
    /**
     * Size of the last history page. It starts at 18 for the first fetch and is overwritten by
     * each loadNextPage with the size of that page, or with 0 when the page is empty.
     */
    private var mOffset = PAGE_MESSAGE_COUNT

    /**
     * Presenter callback for a finished fetch. It closes the dialog, and only when code is "0"
     * does it replace the list and the phone text; any other code shows kefu.msg and leaves the
     * old list and number in place.
     */
    override fun setData(kefu: KeFuBean) {
        dialog?.dismiss()
        when (kefu.code) {
            "0" -> {
                list = kefu.result.list1
                adapter?.setPos(-1)
                adapter?.setList(list)
                // This text is what the call icon dials, so before the first successful fetch the
                // icon dials whatever text the layout puts here.
                tv_phone.text = kefu.result.phone
            }
            else -> {
                Toast.makeText(this, kefu.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Error path from the presenter; it also closes the dialog that showProgress opened, so a
     * failed fetch does not leave it on screen.
     */
    override fun showToast(info: String) {
        dialog?.dismiss()
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show()

    }

    override fun showProgress() {
        dialog?.show()

    }

    override fun createModel(): ModelKeFu? = ImplKeFu()


    /**
     * Sets up the screen in a fixed order: views and the service list first, then the conversation
     * and first history page, then the message adapter (which needs mData filled), then the send
     * and menu listeners that rely on mConv and mAdapter.
     */
    override fun initData() {
        tv_title.text = "客服中心"
        if (!EventBus.getDefault().isRegistered(true))
            EventBus.getDefault().register(this)
        this.viewLeft.setOnClickListener { this.finish() }
        // The number is read when the icon is tapped, not when the listener is set, so it is
        // always the latest value written by setData.
        iv_dianhua.setOnClickListener { callPhone("" + tv_phone.text.toString()) }
        val llm = LinearLayoutManager(this)
        xrecyview.run {
            layoutManager = llm
        }
        // Pull-to-refresh and load-more are both off; the list only changes when setData supplies
        // new data.
        xrecyview.setPullRefreshEnabled(false)
        xrecyview.setLoadingMoreEnabled(false)

        adapter = KefuRecyclerAdapter(this, list)
        adapter?.setList(list)
        xrecyview?.adapter = adapter
        // Tapping this view fetches the service list again through the presenter, the same as
        // onResume does.
        tv_huanyihuan?.setOnClickListener { presenter?.getData() }
        mChatView = findViewById(R.id.chat_view)

        // Registers this activity with the IM client so that its onEvent method receives message
        // events; onDestroy unregisters it.
        JMessageClient.registerEventReceiver(this)
        mContext = this
        mMyInfo = JMessageClient.getMyInfo()
        // The storage, phone-state and settings permissions are requested once on start, and both
        // outcomes are ignored, so setup goes on whether or not they are granted.
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(
                //读写权限
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_SETTINGS),

                object : CheckRequestPermissionsListener {
                    override fun onAllPermissionOk(allPermissions: Array<out Permission>?) {


                    }

                    override fun onPermissionDenied(refusedPermissions: Array<out Permission>?) {

                    }
                })

        // Any NullPointerException during chat setup, including the one that !! raises when no
        // conversation can be obtained, prints the trace and closes the activity.
        try {
            // Missing extras fall back to fixed strings, so the conversation lookup always gets
            // non-null arguments.
            mTargetId = intent.getStringExtra("targetId") ?: "test"
            mTargetAppKey = intent.getStringExtra("targetAppKey") ?: "YOUR_TARGET_APP_KEY"
            mChatView?.initModule()
            // An existing local conversation is reused; otherwise a new one is created, so mConv
            // is only null here if creation itself fails.
            mConv = JMessageClient.getSingleConversation(mTargetId, mTargetAppKey)
            if (mConv == null) {
                mConv = Conversation.createSingleConversation(mTargetId, mTargetAppKey)
            }
            // Reads the 18 newest messages (mOffset) and sets mStart to 18, so the first older
            // page starts right after them.
            mMsgList = mConv?.getMessagesFromNewest(0, mOffset)!!
            mStart = mOffset
            if (mMsgList.size > 0) {
                for (message in mMsgList) {
                    val msg = JMUIMessage(message)
                    mData.add(msg)
                }
            }
            // Partner info comes from the conversation when it has it. Otherwise it is fetched
            // asynchronously, and mTargetInfo is set later in that callback, only when the result
            // is non-null.
            var info: UserInfo? = mConv?.targetInfo as UserInfo?
            if (info == null) {
                JMessageClient.getUserInfo(mTargetId, object : GetUserInfoCallback() {
                    override fun gotResult(responseCode: Int, responseMessage: String, userInfo: UserInfo?) {
                        if (userInfo != null) mTargetInfo = JMUserInfo(userInfo)
                    }
                })
            }
            if (info != null) mTargetInfo = JMUserInfo(info)
            mImm = getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
            mWindow = window


            initMsgAdapter()
            mChatView?.setKeyboardChangedListener(this)
            mChatView?.setOnSizeChangedListener(this)
            mChatView?.setOnTouchListener(this)
            // The send button wraps the text field into a message, sends it, shows it at once
            // through addToStart, and refreshes that row when the send completes, whether it
            // succeeded or failed. The callback is attached after sendMessage is called.
            tv_send?.setOnClickListener({
                val textContent = TextContent(et_content?.text.toString())
                val message = mConv?.createSendMessage(textContent)
                JMessageClient.sendMessage(message)
                val msg = JMUIMessage(message)
                runOnUiThread {
                    addToStart(msg)
                }

                message?.setOnSendCompleteCallback(object : BasicCallback() {
                    override fun gotResult(responseCode: Int, responseDesc: String) {
                        mAdapter?.updateMessage(msg)
                    }
                })
            })
            mChatView?.setMenuClickListener(object : OnMenuClickListener {
                // Same send path as the send button, but for the ChatView input; it returns false
                // without sending when the input is empty and true once a message has been sent.
                override fun onSendTextMessage(input: CharSequence): Boolean {
                    if (input.length == 0) {
                        return false
                    }
                    val textContent = TextContent(input.toString())
                    val msg = mConv?.createSendMessage(textContent)
                    JMessageClient.sendMessage(msg)
                    val uiMsg = JMUIMessage(msg)
                    runOnUiThread {
                        addToStart(uiMsg)
                    }
                    msg?.setOnSendCompleteCallback(object : BasicCallback() {
                        override fun gotResult(responseCode: Int, responseDesc: String) {
                            mAdapter?.updateMessage(uiMsg)
                        }
                    })
                    return true
                }

                /**
                 * When you select one from the file list in the media menu, will call this method.
                 * FileItem include the file path, file type.
                 * You should choose the different Content by the file type.
                 */
                override fun onSendFiles(list: List<FileItem>?) {
                    // A null or empty selection sends nothing.
                    if (list == null || list.isEmpty()) {
                        return
                    }

                    for (item in list) {
                        // Only images are sent. Video items are skipped without error, and any
                        // other type throws, which ends the loop and leaves the remaining items
                        // unsent.
                        when (item.type) {
                            // Image content is built asynchronously; a message is created and sent
                            // only when the callback reports code 0, so a failed conversion sends
                            // nothing and shows nothing.
                            FileItem.Type.Image -> ImageContent.createImageContentAsync(BitmapLoader.getBitmapFromFile(item.filePath, 720, 1280),
                                    object : ImageContent.CreateImageContentCallback() {
                                        override fun gotResult(responseCode: Int, responseMessage: String?, content: ImageContent) {
                                            if (responseCode == 0) {
                                                val msg = mConv?.createSendMessage(content)
                                                JMessageClient.sendMessage(msg)
                                                val uiMessage = JMUIMessage(msg)
                                                // Keeps the local file path on the UI message so the
                                                // row can show the picture without waiting for the
                                                // upload.
                                                uiMessage.setMediaFilePath(item.filePath)
                                                runOnUiThread {
                                                    addToStart(uiMessage)
                                                }
                                                msg?.setOnContentUploadProgressCallback(object : ProgressUpdateCallback() {
                                                    override fun onProgressUpdate(progress: Double) {
                                                        // Progress is a fraction turned into a rounded-up
                                                        // percentage string; for example 0.423 becomes
                                                        // ceil(42.3) = 43.0, shown as "43.0%".
                                                        uiMessage.setProgress(Math.ceil(progress * 100).toString() + "%")
                                                        mAdapter?.updateMessage(uiMessage)
                                                    }
                                                })
                                                msg?.setOnSendCompleteCallback(object : BasicCallback() {
                                                    // The row is refreshed on both success and failure,
                                                    // so the adapter shows the final send state; the
                                                    // result is only logged.
                                                    override fun gotResult(responseCode: Int, responseDesc: String) {
                                                        mAdapter?.updateMessage(uiMessage)
                                                        if (responseCode == 0) {
                                                            Log.i("", "Send image succeed")
                                                        } else {
                                                            Log.i("", "Send image failed, $responseDesc")
                                                        }
                                                    }
                                                })
                                            }
                                        }
                                    })
                            FileItem.Type.Video -> {
                            }
                            else -> throw RuntimeException("Invalid FileItem type. Must be Type.Image or Type.Video.")
                        }
                    }
                }

                override fun switchToMicrophoneMode() {

                    // Checks the record-audio and storage permissions and requests all three under
                    // REQUEST_RECORD_VOICE_PERMISSION; onRequestPermissionsResult reports a
                    // refusal based on the first result.
                    val checkPermission = ActivityCompat.checkSelfPermission(this@KeFuActivity, Manifest.permission.RECORD_AUDIO)
                    val checkPermission2 = ActivityCompat.checkSelfPermission(this@KeFuActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    val checkPermission3 = ActivityCompat.checkSelfPermission(this@KeFuActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                    if (checkPermission != PackageManager.PERMISSION_GRANTED
                            && checkPermission2 != PackageManager.PERMISSION_GRANTED
                            && checkPermission3 != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this@KeFuActivity,
                                arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                                REQUEST_RECORD_VOICE_PERMISSION)
                    }
                }

                override fun switchToGalleryMode() {

                }

                override fun switchToCameraMode() {
                    // Photos are captured into a "photo" folder under the app's private files
                    // directory, with "temp_photo" passed to the ChatView as the name.
                    val path = mContext?.filesDir?.absolutePath + "/photo"
                    mChatView?.setCameraCaptureFile(path, "temp_photo")
                }
            })

            mChatView?.setOnCameraCallbackListener(object : OnCameraCallbackListener {
                // A finished camera capture follows the same path as a picked image: build the
                // content asynchronously, send only on code 0, show it with its local path, then
                // update the row on progress and on completion.
                override fun onTakePictureCompleted(photoPath: String) {
                    ImageContent.createImageContentAsync(BitmapLoader.getBitmapFromFile(photoPath, 720, 1280),
                            object : ImageContent.CreateImageContentCallback() {
                                override fun gotResult(responseCode: Int, responseMessage: String?, content: ImageContent) {
                                    if (responseCode == 0) {
                                        val msg = mConv?.createSendMessage(content)
                                        JMessageClient.sendMessage(msg)
                                        val uiMsg = JMUIMessage(msg)
                                        uiMsg.setMediaFilePath(photoPath)
                                        runOnUiThread {
                                            addToStart(uiMsg)
                                        }
                                        msg?.setOnContentUploadProgressCallback(object : ProgressUpdateCallback() {
                                            override fun onProgressUpdate(progress: Double) {
                                                uiMsg.setProgress(Math.ceil(progress * 100).toString() + "%")
                                                mAdapter?.updateMessage(uiMsg)
                                            }
                                        })
                                        msg?.setOnSendCompleteCallback(object : BasicCallback() {
                                            override fun gotResult(responseCode: Int, responseDesc: String) {
                                                mAdapter?.updateMessage(uiMsg)
                                                if (responseCode == 0) {
                                                    Log.i("", "Send image succeed")
                                                } else {
                                                    Log.i("", "Send image failed, $responseDesc")
                                                }
                                            }
                                        })
                                    }
                                }
                            })
                }

                // Video recording callbacks do nothing, matching the video branch of onSendFiles.
                override fun onStartVideoRecord() {

                }

                override fun onFinishVideoRecord(videoPath: String) {

                }

                override fun onCancelVideoRecord() {}

            })
        } catch (e: NullPointerException) {
            e.printStackTrace()
            finish()
        }

    }

    /**
     * ACTION_CALL places the call directly and needs CALL_PHONE at runtime, so the call is placed
     * once that permission is granted (asked for here when missing); a refusal places no call.
     */
    @SuppressLint("MissingPermission")
    private fun callPhone(phoneNum: String) {
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse("tel:$phoneNum")
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CALL_PHONE),
                object : CheckRequestPermissionsListener {
                    override fun onAllPermissionOk(allPermissions: Array<out Permission>?) {
                        // Starts the call only from the granted callback, so a refusal leaves the
                        // screen as it is.
                        startActivity(intent)
                    }

                    override fun onPermissionDenied(refusedPermissions: Array<out Permission>?) {
                    }
                })
    }

    override fun createView(): ViewKeFu? = this

    override fun createPresenter(): PresenterKeFu? = PresenterKeFu()
    /**
     * EventBus delivers this on the main thread, so the adapter can be redrawn directly; the
     * event's contents are only logged and never copied into the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventbean(bean: KeFuBeanEvent) {
        Log.e("返点金额", "****" + bean.toString())
        adapter?.notifyDataSetChanged()

    }

    /**
     * Builds the chat list adapter with an image loader and click, resend and load-more handlers,
     * attaches it to the ChatView, hides three input-menu buttons, and finally adds the first
     * history page already held in mData.
     */
    private fun initMsgAdapter() {
        val imageLoader = object : ImageLoader {
            //avatarImageView是聊天界面的头像控件，string 为 R.drawable 资源名或图片地址
            override fun loadAvatarImage(avatarImageView: ImageView, string: String) {
                // Avatar strings that name a drawable are resolved by resource name; for example
                // "R.drawable.ic_head" is trimmed to "ic_head" and looked up as a drawable in this
                // package. Any other string is loaded by Glide as an address, with a default head
                // icon shown until it loads.
                if (string.contains("R.drawable")) {
                    avatarImageView.setImageResource(resources.getIdentifier(string.replace("R.drawable.", ""),
                            "drawable", packageName))
                } else {
                    Glide.with(applicationContext)
                            .load(string)
                            .placeholder(R.drawable.aurora_headicon_default)
                            .into(avatarImageView)
                }
            }


            // Message images are loaded by Glide from the given url into the row's image view.
            override fun loadImage(imageView: ImageView, url: String) {
                //具体方法内开发者可以自由选择使用何种第三方框架做图片的加载或者自己实现
                Glide.with(mContext)
                        .load(url)
                        .into(imageView)
            }
        }


        val holdersConfig = MsgListAdapter.HoldersConfig()

        mAdapter = MsgListAdapter("0", holdersConfig, imageLoader)
        mAdapter?.setOnMsgClickListener(object : MsgListAdapter.OnMsgClickListener<JMUIMessage> {
            override fun onMessageClick(message: JMUIMessage) {
            }


        })
        mAdapter?.setMsgLongClickListener(object : MsgListAdapter.OnMsgLongClickListener<JMUIMessage> {
            override fun onMessageLongClick(message: JMUIMessage) {

            }
        })
        mAdapter?.setOnAvatarClickListener(object : MsgListAdapter.OnAvatarClickListener<JMUIMessage> {
            override fun onAvatarClick(message: JMUIMessage) {
                message.fromUser
            }
        })
        mAdapter?.setMsgResendListener(object : MsgListAdapter.OnMsgResendListener<JMUIMessage> {
            // Resending reuses the same underlying message object and refreshes the same UI row
            // once the send completes, so no duplicate row is added.
            override fun onMessageResend(message: JMUIMessage) {
                val msg = message.jMessage
                JMessageClient.sendMessage(msg)
                msg.setOnSendCompleteCallback(object : BasicCallback() {
                    override fun gotResult(responseCode: Int, responseDesc: String) {
                        mAdapter?.updateMessage(message)
                    }
                })
            }

        })
        mAdapter?.setOnLoadMoreListener(object : MsgListAdapter.OnLoadMoreListener {
            // Loads an older page only when the adapter's item count equals mData.size, that is,
            // when both hold the same number of messages.
            override fun onLoadMore(page: Int, totalCount: Int) {
                if (totalCount == mData.size) {
                    loadNextPage()
                }
            }
        })

        mChatView?.setAdapter(mAdapter)

        // The camera, voice and photo menu buttons are hidden, so those input modes cannot be
        // opened from the menu even though their handlers are set.
        mChatView?.chatInputView?.findViewById<View>(R.id.aurora_menuitem_ib_camera)?.visibility = View.GONE
        mChatView?.chatInputView?.findViewById<View>(R.id.aurora_menuitem_ib_voice)?.visibility = View.GONE
        mChatView?.chatInputView?.findViewById<View>(R.id.aurora_menuitem_ib_photo)?.visibility = View.GONE
        mAdapter?.addToEnd(mData)
    }

    /**
     * A new message, sent or received, goes at the start of the list and counts in mData and in the
     * paging offset, so that older history still pages in after it.
     */
    private fun addToStart(message: JMUIMessage) {
        // Each insertion also moves mStart forward by one, because a new message shifts every
        // older message one place further from the newest; without this the next page would repeat
        // a message already shown.
        mData.add(0, message)
        mStart++
        mAdapter?.addToStart(message, true)
    }

    /**
     * Waits one second on the main thread, then reads the next 18 older messages starting at
     * mStart and puts them at the front of mData.
     */
    private fun loadNextPage() {
        Handler().postDelayed({
            if (mConv != null) {
                var newMsgList: List<Message>? = mConv?.getMessagesFromNewest(mStart, PAGE_MESSAGE_COUNT)
                if (newMsgList != null) {
                    for (msg in newMsgList.reversed()) {
                        var uiMessage = JMUIMessage(msg)
                        mData.add(0, uiMessage)
                    }
                    // Advances the cursor by the page actually returned. Example: mStart 18 with a
                    // full page of 18 gives mOffset 18 and mStart 36; a page of 5 moves it to 23;
                    // an empty page sets mOffset to 0 and leaves mStart where it was.
                    if (newMsgList.size > 0) {
                        mOffset = newMsgList.size
                    } else {
                        mOffset = 0
                    }
                    mStart += mOffset
                    // Only the first newMsgList.size entries of mData are handed to the adapter,
                    // which are the items inserted at index 0 just above, newest first as on the
                    // first page.
                    mAdapter?.addToEnd(mData.subList(0, newMsgList.size))
                }


            }
        }, 1000)
    }

    /**
     * Only state -1 is handled. When the input menu is invisible, or the soft keyboard is down and
     * the menu is gone, the window is switched to keyboard-hidden, resize mode and the menu layout
     * is dismissed.
     */
    override fun onKeyBoardStateChanged(state: Int) {
        when (state) {
            -1 -> {
                var chatInputView = mChatView?.chatInputView
                mImm?.isActive
                if (chatInputView != null && chatInputView.menuState == View.INVISIBLE
                        || !chatInputView?.softInputState!! && chatInputView != null && chatInputView.menuState == View.GONE) {
                    mWindow?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                            or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                    try {
                        Thread.sleep(100)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                    chatInputView?.dismissMenuLayout()
                }
            }
        }
    }

    /**
     * A height drop of more than 300 pixels is taken as the soft keyboard opening, and the drop
     * becomes the menu height. Example: oldh 1800 and h 1000 give 800, which is cached and applied
     * only if it differs from the cached value. A drop of 200, or any growth, is ignored.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (oldh - h > 300) {
            if (SharePreferenceManager.getCachedKeyboardHeight() != oldh - h) {
                SharePreferenceManager.setCachedKeyboardHeight(oldh - h)
                mChatView?.setMenuHeight(oldh - h)
            }
        }
    }

    /**
     * Handles incoming message events from the IM client. Event notifications are checked against
     * mGroupId, whose group-join branch does nothing; the single-chat part adds a message only
     * when the sender's user name and app key match this chat's target.
     */
    fun onEvent(event: MessageEvent) {
        var message = event.message
        if (message.contentType == ContentType.eventNotification) {
            val groupId = (message.targetInfo as GroupInfo).groupID
            val content = message.content as EventNotificationContent
            val type = content.eventNotificationType
            if (mGroupId != null && groupId == mGroupId && type != null) {
                when (type) {
                    EventNotificationContent.EventNotificationType.group_member_added -> {
                        val userNames = (message.content as EventNotificationContent).userNames
                        if (userNames.contains(mMyInfo?.nickname) || userNames.contains(mMyInfo?.userName)) {
                            runOnUiThread {

                            }
                        }
                    }
                }
            }
        }
        // The match and the insertion run on the UI thread because addToStart changes mData,
        // mStart and the adapter.
        runOnUiThread {
            if (message.targetType == ConversationType.single) {
                val userInfo = message.targetInfo as UserInfo
                val targetId = userInfo.userName
                val targetAppKey = userInfo.appKey
                if (mIsSingle && targetId == mTargetId && targetAppKey == mTargetAppKey) {
                    var uiMessage = JMUIMessage(message)
                    addToStart(uiMessage)
                }
            }
        }
    }

    /**
     * The JCore pause and resume calls are paired with the activity lifecycle.
     */
    override fun onPause() {
        super.onPause()
        JCoreInterface.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        JCoreInterface.onResume(this)
        // Every resume, including the first, fetches the service list again, so it is refreshed
        // each time the user comes back to the screen.
        presenter?.getData()

    }

    /**
     * Undoes both registrations made in initData, so neither the IM client nor EventBus keeps
     * delivering to a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        JMessageClient.unregisterEventReceiver(this)
        EventBus.getDefault().unregister(this)
    }

    /**
     * For each request code, only the first result is checked: an empty result or a first-entry
     * denial shows a toast, and a grant does nothing further.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == REQUEST_RECORD_VOICE_PERMISSION) {
            if (grantResults.size <= 0 || grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(mContext, "User denied permission, can't use record voice feature.", Toast.LENGTH_SHORT).show()
            }
        } else if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.size <= 0 || grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(mContext, "User denied permission, can't use take photo feature.", Toast.LENGTH_SHORT).show()
            }
        } else if (requestCode == REQUEST_PHOTO_PERMISSION) {
            if (grantResults.size <= 0 || grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(mContext, "User denied permission, can't use select photo feature.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ke_fu
    }

    /**
     * Every branch returns false, so the touch is never consumed and the ChatView still handles it
     * normally. On a press outside the text input, the open menu is dismissed and a visible soft
     * keyboard is hidden.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            var chatInputView = mChatView?.chatInputView
            if (v?.id == chatInputView?.inputView?.id) {
                // A press on the text input while the menu is open and the keyboard is down closes
                // the menu and resets the soft input mode, which lets the keyboard take the menu's
                // place.
                if (chatInputView != null && chatInputView.menuState == View.VISIBLE && !chatInputView.softInputState) {
                    chatInputView.dismissMenuAndResetSoftMode()
                    return false
                }
                return false
            } else {
                if (chatInputView != null && chatInputView.menuState == View.VISIBLE) {
                    chatInputView.dismissMenuLayout()
                }
                if (chatInputView?.softInputState!!) {
                    var view = currentFocus
                    // The keyboard can only be hidden through a focused view's window token, so
                    // nothing changes when no view has focus. When it is hidden, the recorded soft
                    // input state is cleared to match.
                    if (mImm != null && view != null) {
                        mImm?.hideSoftInputFromWindow(view.windowToken, 0)
                        mWindow?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                                or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                        chatInputView?.setSoftInputState(false)
                    }
                }
                return false
            }
        }
        return false
    }
}
