/*
 * Shows a message list for the id stored in shared preferences, with a bottom banner that asks the
 * user to turn on notifications. onCreateView builds the list over an initially empty shared list
 * and registers the fragment with EventBus. onResume sets the banner from the current notification
 * state and calls getData, which fetches messages through Retrofit and, on success, swaps the
 * adapter's list and toggles the empty-state view. An incoming CloseOrderBean event either shows
 * its text as a toast or fetches the list again, and onDestroy ends the EventBus registration.
 */
package com.zennomex.pt.shipmaster.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.NotificationManagerCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.adapter.MessageRecyclerAdapter
import com.zennomex.pt.shipmaster.bean.MessBean
import com.zennomex.pt.shipmaster.eventBusBean.CloseOrderBean
import com.zennomex.pt.shipmaster.utils.SpHelper
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.ApiClient

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
/**
 * Bundle keys that newInstance writes and onCreate reads to pass param1 and param2.
 */
private const val ARG_PARAM2 = "param2"
/**
 * A simple [Fragment] subclass.
 * Use the [MessageFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MessageFragment : Fragment() {
    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null
    private var listener: OnFragmentInteractionListener? = null
    var adapter: MessageRecyclerAdapter? = null
    /**
     * Starts empty so the adapter has a list before the first response; a successful response
     * replaces it with the response's result, which may be null.
     */
    var mList: MutableList<MessBean.ResultBean>? = ArrayList()
    /**
     * Created in onCreateView and read by getData for the stored id, so getData depends on
     * onCreateView having run first.
     */
    var sHelper: SpHelper? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment was built without newInstance, and both params then
        // stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val mview=inflater.inflate(R.layout.fragment_message, container, false)
        sHelper = SpHelper(activity!!, "appSeeting")

        // EventBus rejects registering the same subscriber twice, so a recreated view must not
        // register again.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        val  linearLayoutManager =  LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mview?.findViewById<XRecyclerView>(R.id.mrecyclerview)?.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh and load-more are both off, so the list reloads only from onResume or
        // from an event.
        mview?.findViewById<XRecyclerView>(R.id.mrecyclerview)?.setPullRefreshEnabled(false);
        mview?.findViewById<XRecyclerView>(R.id.mrecyclerview)?.setLoadingMoreEnabled(false);
        // The adapter receives the list as it is now; later lists reach it only through setList.
        adapter = MessageRecyclerAdapter(activity, mList)
        mview?.findViewById<XRecyclerView>(R.id.mrecyclerview)?.adapter = adapter

        mview?.findViewById<RelativeLayout>(R.id.relative_colse)?.setOnClickListener {
            // Closing only hides the banner for now; the next onResume shows it again if
            // notifications are still off.
            mview?.findViewById<LinearLayout>(R.id.ll_bottom)?.visibility = View.GONE
        }
        mview?.findViewById<ImageView>(R.id.iv_open)?.setOnClickListener {
            val intent = Intent()

            try {
                // Opens the app's notification settings, passing the package and uid under both
                // the provider extra keys and the "app_package"/"app_uid" keys.
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", context?.packageName)
                intent.putExtra("android.provider.extra.CHANNEL_ID", context?.applicationInfo?.uid)
                intent.putExtra("app_package", context?.packageName)
                intent.putExtra("app_uid", context?.applicationInfo?.uid)
                startActivity(intent)
            } catch (e: Exception) {
                // Fall back to the app details screen when the notification settings screen is unavailable
                e.printStackTrace()
                // The same Intent is reused, so the extras set above stay on it alongside the new
                // action and package URI.
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", context?.packageName, null)
                startActivity(intent)
                }
            }
        return mview
    }
    /**
     * A thrown exception counts as disabled, which makes onResume show the banner.
     */
    fun isNotificationEnabled(context: Context): Boolean {
        return try {
            val notificationCompat = NotificationManagerCompat.from(context)
            notificationCompat.areNotificationsEnabled()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, so the banner updates after the user returns from the
        // settings screen.
        if (isNotificationEnabled(activity!!)){
            view?.findViewById<LinearLayout>(R.id.ll_bottom)?.visibility = View.GONE
        }else{
            view?.findViewById<LinearLayout>(R.id.ll_bottom)?.visibility = View.VISIBLE
        }
        getData()
    }

    private fun getData() {
        GlobalScope.launch(Dispatchers.IO) {
            // The stored id defaults to an empty string and is joined to "" to form a String. The
            // call is built on an IO thread and then enqueued from the main thread.
            var call=ApiClient().instance?.api?.listMessage(""+sHelper?.getSharedPreference(KeyUitls.id, ""))
            withContext(Dispatchers.Main) {
                call?.enqueue(object :Callback<MessBean>{
                    override fun onFailure(call: Call<MessBean>, t: Throwable) {
                    }

                    override fun onResponse(call: Call<MessBean>, response: Response<MessBean>) {
                        // Only code "0" changes the screen; any other code or a null body leaves
                        // the list and views as they were.
                        when(response.body()?.code){
                            "0"-> {
                                mList = response.body()?.result
                                adapter?.setList(mList)
                                // A null result counts as size 0, so it shows the empty-state view
                                // rl_ling and hides the list; for example, three results hide
                                // rl_ling and show the list.
                                if((mList?.size ?: 0)>0){
                                    // If the view is already gone when the response arrives, view
                                    // is null and no visibility changes are made.
                                    view?.findViewById<RelativeLayout>(R.id.rl_ling)?.visibility = View.GONE
                                    view?.findViewById<XRecyclerView>(R.id.mrecyclerview)?.visibility = View.VISIBLE
                                }else{
                                    view?.findViewById<RelativeLayout>(R.id.rl_ling)?.visibility = View.VISIBLE
                                    view?.findViewById<XRecyclerView>(R.id.mrecyclerview)?.visibility = View.GONE
                                }
                            }
                        }
                    }
                })
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this)
    }
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    /** [EventBus]方法，用来接收其他页面的数据 .
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EvnttRed(bean: CloseOrderBean) {
        // Any text that differs from this fixed string is shown as a toast; a matching text
        // reloads the list instead.
        if (bean.mess!="删除成功"){
            val toast= Toast.makeText(activity,bean.mess,Toast.LENGTH_SHORT)
            toast.show()
        }else{
            getData()
        }
    }
    companion object {
        // TODO: Rename and change types and number of parameters
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MessageFragment().apply {
                // The params go into arguments so onCreate can read them back, including after the
                // system recreates the fragment.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }


        }
}
