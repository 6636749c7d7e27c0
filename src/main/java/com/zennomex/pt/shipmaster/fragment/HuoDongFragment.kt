/*
 * Shows a vertical list of activity entries loaded for the user id saved in preferences, and opens
 * a screen chosen by an entry's id when it is tapped. onCreateView binds the adapter to mResult.
 * Each onResume reloads the data, and a "0" code swaps the new list into both mResult and the
 * adapter. The click handler reads mResult at click time, so it indexes whichever list was loaded
 * last.
 */
package com.zennomex.pt.shipmaster.fragment

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.act.FeedBackActivity
import com.zennomex.pt.shipmaster.act.RecommendActivity
import com.zennomex.pt.shipmaster.act.RedPageActivity
import com.zennomex.pt.shipmaster.adapter.HuodongRecyclerAdapter
import com.zennomex.pt.shipmaster.bean.HuoDongBean
import com.zennomex.pt.shipmaster.config.Interface.OnItemClickLitener
import com.zennomex.pt.shipmaster.utils.SpHelper
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.ApiClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Bundle keys written by newInstance and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class HuoDongFragment :Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private var listener: OnFragmentInteractionListener? = null
    /**
     * Shared by the adapter and the click handler; it starts empty and is replaced, not filled, on
     * each successful load.
     */
    var mResult: MutableList<HuoDongBean.ResultBean?>? = ArrayList()
    var adapter: HuodongRecyclerAdapter? = null
    /**
     * Preferences store named "appSeeting", created in onCreateView and read in onResume for the
     * user id.
     */
    private var sp: SpHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments exist only when the fragment was built through newInstance; otherwise both
        // params stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_huo_dong, container, false)
        // activity!! throws if the fragment has no activity when its view is created.
        sp = SpHelper(activity!!,"appSeeting")
        var linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        view?.findViewById<XRecyclerView>(R.id.mrecyclerview)?.layoutManager = linearLayoutManager

        // Paging and pull-to-refresh are both off, so the list changes only when onResume reloads
        // it.
        view?.findViewById<XRecyclerView>(R.id.mrecyclerview)?.setLoadingMoreEnabled(false)
        view?.findViewById<XRecyclerView>(R.id.mrecyclerview)?.setPullRefreshEnabled(false)


        adapter = HuodongRecyclerAdapter(activity,mResult)
        view?.findViewById<XRecyclerView>(R.id.mrecyclerview)?.adapter = adapter

        adapter?.setItemClickListener(object : OnItemClickLitener {
            override fun onItemClick(view: View?, position: Int) {
                // Positions are treated as one ahead of mResult, so a tap at position 3 reads
                // mResult[2]. Ids 1 and 2 both open RedPageActivity and differ only in "from". Id
                // 3 opens RecommendActivity and id 4 opens FeedBackActivity. Any other id, or a
                // null entry, does nothing.
                if (mResult?.get(position-1)?.id ==1) {
                    var intent = Intent(context,RedPageActivity::class.java)
                    intent.putExtra("from","2")
                    // "" + id turns the Int into text, e.g. 2 becomes "2".
                    intent.putExtra("counid",""+mResult?.get(position-1)?.id)
                    startActivity(intent);
                }else if (mResult?.get(position-1)?.id ==2) {
                    var intent = Intent(context,RedPageActivity::class.java)
                    intent.putExtra("from","1")
                    intent.putExtra("counid",""+mResult?.get(position-1)?.id)
                    startActivity(intent);
                }else if (mResult?.get(position-1)?.id ==3) {
                    var intent =  Intent(context, RecommendActivity::class.java)
                    intent.putExtra("from", "1")

                    startActivity(intent)
                }else if (mResult?.get(position-1)?.id ==4) {
                    var intent =  Intent(context, FeedBackActivity::class.java)
                    intent.putExtra("from", "2")
                    startActivity(intent)

                }
            }

            // Long presses are ignored.
            override fun onItemLongClick(view: View?, position: Int) {

            }
        })
        return view
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    /**
     * Stores both strings in the arguments bundle, so they survive re-creation of the fragment.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                HuoDongFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the fragment fetches the list again. Only the Call
        // is built here; nothing is sent until getData enqueues it.
        GlobalScope.launch(Dispatchers.IO){
            // A missing saved id is sent as an empty string.
            getData(ApiClient().instance?.api?.getByCoupon(sp?.getSharedPreference(KeyUitls.id, "").toString()))
        }
    }
    suspend fun getData(call: Call<HuoDongBean>?) {
        // enqueue is asynchronous, so this block returns right after queuing and getData does not
        // wait for the response.
        withContext(Dispatchers.Main){
            call?.enqueue(object : Callback<HuoDongBean> {
                override fun onResponse(call: Call<HuoDongBean>, response: Response<HuoDongBean>) {
                    // A missing body or code compares false, leaving the current list in place.
                    if (response.body()?.code.equals("0")){
                        mResult = response.body()?.result
                        // Appends a trailing null entry, so 3 results become 4 entries. If result
                        // is null, nothing is appended and setList receives null.
                        mResult?.add(null)

                        adapter?.setList(mResult)

                    }
                }
                // A failed request leaves the current list shown.
                override fun onFailure(call: Call<HuoDongBean>, t: Throwable) {

                }
            })
        }
    }
}
