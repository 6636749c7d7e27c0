/*
 * Shows a list of cargo bookings fetched from the server and lets the user narrow it with four
 * filters: a toggle, a goods name, a loading address and an unloading address. The filters live in
 * the fields temp_bg, goodname, fahuodi and xiehuodi. Each filter change updates its field and
 * then calls getData, which sends all four fields to listBookings and swaps the new list into
 * SourceRecyclerAdapter. The two addresses come from a three-level province/city/area picker. Its
 * lists are built once per onCreateView from the bundled cityjson.json, and that must happen
 * before any address row is tapped.
 */
package com.zennomex.pt.shipmaster.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.dckj.android.errands.bean.PCACodePO
import com.google.gson.Gson
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.act.OrderInfoActivity
import com.zennomex.pt.shipmaster.adapter.SourceRecyclerAdapter
import com.zennomex.pt.shipmaster.bean.HuoYuanListBean
import com.zennomex.pt.shipmaster.bean.JsonFileReader
import com.zennomex.pt.shipmaster.bean.RedPagerBean
import com.zennomex.pt.shipmaster.config.Interface.OnItemClickLitener
import com.zennomex.pt.shipmaster.dialog.RedPageDialog
import com.zennomex.pt.shipmaster.dialog.SelectNameDialog
import com.zennomex.pt.shipmaster.eventBusBean.SelectName
import com.zennomex.pt.shipmaster.utils.SpHelper
import com.zennomex.pt.transport.bean.AddressInfoPO
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.ApiClient
import com.wang.avi.AVLoadingIndicatorView

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray

import retrofit2.Call
import retrofit2.Response

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class HuoYuanFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    private var adpterOrder: SourceRecyclerAdapter? = null
    private var shelper: SpHelper? = null
    private var pushid = ""
    /**
     * Holds "0" or "1" and is sent unchanged as the fourth filter argument of listBookings; "1"
     * goes with the highlighted look (R.color.lan background, white text).
     */
    private var temp_bg = "0"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }
    /**
     * Tells the one shared picker listener which filter to set: "1" sets the loading address
     * (fahuodi), and any other value sets the unloading address (xiehuodi).
     */
    private var temp = ""
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        var v = inflater.inflate(R.layout.fragment_huo_yuan, container, false)

//注册EventBus
        // EventBus throws if the same subscriber registers twice, and onCreateView can run again
        // on this instance when its view is rebuilt.
        if (!EventBus.getDefault().isRegistered(this)) {
//如果没有注册就注册
            EventBus.getDefault().register(this)
        }

        // Rows added without their own layout params get full width and content height.
        var layoutManager = object : LinearLayoutManager(context) {
            override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                return RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State,
                                   widthSpec: Int, heightSpec: Int) {
                super.onMeasure(recycler, state, widthSpec, heightSpec)
            }
        }
        // Runs before any click listener is attached, so the three lateinit address lists are set
        // before showAddressPicker can read them; reading them earlier would throw
        // UninitializedPropertyAccessException.
        initAddressPicker()
        // Uses activity!!, so the fragment must be attached here; shelper is the source of the
        // user id, lng and lat read by onResume and getData.
        shelper = SpHelper(activity!!, "appSeeting")
        // Load-more and pull-to-refresh are both off, so the list only changes when getData gets a
        // reply.
        v?.findViewById<XRecyclerView>(R.id.recyview)?.setLoadingMoreEnabled(false)
        v?.findViewById<XRecyclerView>(R.id.recyview)?.setPullRefreshEnabled(false)
        v?.findViewById<XRecyclerView>(R.id.recyview)?.setLayoutManager(layoutManager)
        v?.findViewById<XRecyclerView>(R.id.recyview)?.setNestedScrollingEnabled(false)

        // The adapter starts with the initial empty list; getData later replaces orderList and
        // hands the new one over through setList.
        adpterOrder = SourceRecyclerAdapter(activity, orderList)
        v?.findViewById<XRecyclerView>(R.id.recyview)?.setAdapter(adpterOrder)
        adpterOrder?.setItemClickListener(object : OnItemClickLitener {
            override fun onItemLongClick(view: View?, position: Int) {
            }

            override fun onItemClick(view: View?, position: Int) {
                // The adapter position is shifted down by one before indexing, so position 1 reads
                // orderList[0]. The two branches differ only in the "type" extra: "1" when status2
                // is "1", "0" otherwise.
                if (orderList?.get(position - 1)?.status2 == "1") {
                    val intent = Intent(getContext(), OrderInfoActivity::class.java)
                    intent.putExtra("from", "-1")//来自于哪
                    intent.putExtra("type", "1")
                    intent.putExtra("orderid", orderList?.get(position - 1)?.id)
                    // tonnage is the value from the latest successful reply, not from the clicked
                    // row; for 12.5 the extra is "12.5", and for null it is the text "null".
                    intent.putExtra("money", "" + tonnage)
                    intent.putExtra("distance", "" + orderList?.get(position - 1)?.distance)
                    context?.startActivity(intent)
                } else {
                    val intent = Intent(getContext(), OrderInfoActivity::class.java)
                    intent.putExtra("from", "-1")//来自于哪
                    intent.putExtra("type", "0")
                    intent.putExtra("orderid", orderList?.get(position - 1)?.id)
                    intent.putExtra("money", "" + tonnage)
                    intent.putExtra("distance", "" + orderList?.get(position - 1)?.distance)

                    context?.startActivity(intent)
                }


            }

        })
        pushid = "" + shelper?.getSharedPreference("pushid", "")

        v?.findViewById<TextView>(R.id.tv_scroll)?.visibility = View.GONE
        v?.findViewById<TextView>(R.id.tv_jishi_color)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Inside this object, view means the fragment's root view, not the clicked v. The
                // toggle flips temp_bg and the colours together, then refetches with the new
                // value.
                if (temp_bg == "0") {
                    temp_bg = "1"
                    view!!.findViewById<LinearLayout>(R.id.ll_jishi)?.setBackgroundColor(resources.getColor(R.color.lan))
                    view!!.findViewById<TextView>(R.id.tv_jishi_color)?.setTextColor(resources.getColor(R.color.white))
                } else {
                    temp_bg = "0"
                    view!!.findViewById<LinearLayout>(R.id.ll_jishi)?.setBackgroundColor(resources.getColor(R.color.white))
                    view!!.findViewById<TextView>(R.id.tv_jishi_color)?.setTextColor(resources.getColor(R.color.tv_color333))
                }

                getData()
            }
        })

        // The chosen name is not read here; it is applied in evenBe when a SelectName event
        // arrives.
        v?.findViewById<LinearLayout>(R.id.ll_huowu_name)?.setOnClickListener {
            var dialog = SelectNameDialog(getActivity(), R.style.MyDialogStyle, "", "", "");
            dialog.show();
        }
        //装货地址
        v?.findViewById<LinearLayout>(R.id.ll_zhuanghuo_address)?.setOnClickListener {
            // temp is set before the picker opens so its shared listener writes to the
            // loading-address filter.
            temp = "1"
            showAddressPicker(provinceItems, cityItems, areaItems)
        }

        //卸货地址
        v?.findViewById<LinearLayout>(R.id.ll_xiehuo_address)?.setOnClickListener {
            // Marks the next picker choice for the unloading-address filter.
            temp = "2"
            showAddressPicker(provinceItems, cityItems, areaItems)
        }
        return v;
    }

    override fun onResume() {
        super.onResume()
        // The spinner is shown on every resume and hidden only in getData's reply handlers.
        view!!.findViewById<AVLoadingIndicatorView>(R.id.avi)?.show()
        // The fetch needs a stored longitude; "" + turns a null preference into the text "null",
        // which also differs from "" and starts a fetch.
        if ("" + shelper?.getSharedPreference(KeyUitls.lng, "") != "") {
            getData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onCreateView, so evenBe gets no events while the view is
        // gone and a rebuilt view can register again.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Replaced on each successful reply and read by the row-click handler, so clicks always index
     * the list the adapter last received.
     */
    private var orderList: List<HuoYuanListBean.ResultBean.ListBean>? = ArrayList()
    private var tonnage: Double? = 0.0

    @Subscribe(threadMode = ThreadMode.MAIN)
//在ui线程执行
    fun evenBe(bean: SelectName) {
        goodname = bean.name.trim()
        if (goodname == "") {
            view!!.findViewById<TextView>(R.id.tv_goodname)?.text = "\u8d27\u7269\u540d\u79f0"
        } else {
            view!!.findViewById<TextView>(R.id.tv_goodname)?.text = goodname
        }
        getData()
    }

    /**
     * The three text filters use "" to mean no filter and are passed in this order as the last
     * three arguments of listBookings.
     */
    private var goodname = ""
    private var fahuodi = ""
    private var xiehuodi = ""


    private fun getManjian() {
        GlobalScope.launch(Dispatchers.IO) {
            val apiClient = ApiClient().getInstance()
            val api = apiClient?.getApi()
            val call: Call<RedPagerBean>? =
                    if(apiClient != null) {
                        api?.manjian("" + shelper?.getSharedPreference(KeyUitls.id, ""))
                    } else {
                        null
                    }
            withContext(Dispatchers.IO) {
                getManjianData(call)
            }
        }
    }


    private suspend fun getManjianData(call: Call<RedPagerBean>?) {
        //获取满减
        call?.enqueue(object : retrofit2.Callback<RedPagerBean> {
            override fun onResponse(call: Call<RedPagerBean>,
                                    response: Response<RedPagerBean>) {
                if (response.body()?.code == "0") {
                    RedPageDialog(activity, R.style.MyDialogStyle, "2",
                            "" + response.body()?.result?.id).show()
                }

            }

            override fun onFailure(call: Call<RedPagerBean>, t: Throwable) {
                if (activity != null) {
                    Toast.makeText(activity, t.toString(), Toast.LENGTH_LONG).show()
                }

            }
        })

    }


    /**
     * 获取优惠劵
     */
    private fun getCoupon() {
        GlobalScope.launch(Dispatchers.IO) {
            val apiClient = ApiClient().getInstance()
            val api = apiClient?.getApi()
            val call: Call<RedPagerBean>? =
                    if(apiClient != null) {
                        api?.getByNumber3("" + shelper?.getSharedPreference(KeyUitls.id, ""))
                    } else {
                        null
                    }
            withContext(Dispatchers.IO) {
                getCouponData(call)
            }
        }
    }

    private suspend fun getCouponData(call: Call<RedPagerBean>?) {
        call?.enqueue(object : retrofit2.Callback<RedPagerBean> {
            override fun onResponse(call: Call<RedPagerBean>,
                                    response: Response<RedPagerBean>) {
                if (response.body()?.code == "0") {
                    RedPageDialog(activity, R.style.MyDialogStyle, "1",
                            "" + response.body()?.result?.id).show()
                }

            }

            override fun onFailure(call: Call<RedPagerBean>, t: Throwable) {
                if (activity != null) {
                    Toast.makeText(activity, t.toString(), Toast.LENGTH_LONG).show()
                }

            }
        })

    }


    /**
     * 获取数据
     */
    private fun getData() {
        // The request is built on the IO dispatcher and reads the preferences and filter fields at
        // that moment. It is then enqueued from Main, and Retrofit on Android delivers the
        // callbacks on the main thread. Each call starts its own request, so the reply that
        // arrives last sets the list.
        GlobalScope.launch(Dispatchers.IO) {
            val apiClient = ApiClient().getInstance()
            val api = apiClient?.getApi()
            // If ApiClient has no instance, call is null and nothing is enqueued.
            val call: Call<HuoYuanListBean>? =
                    if(apiClient != null) {
                        api?.listBookings("" + shelper?.getSharedPreference(KeyUitls.id, ""),
                                "" + shelper?.getSharedPreference(KeyUitls.lng, ""),
                                "" + shelper?.getSharedPreference(KeyUitls.lat, ""), temp_bg,
                                goodname, fahuodi, xiehuodi)
                    } else {
                        null
                    }

            withContext(Dispatchers.Main) {


                call?.enqueue(object : retrofit2.Callback<HuoYuanListBean> {
                    override fun onResponse(call: Call<HuoYuanListBean>,
                                            response: Response<HuoYuanListBean>) {
                        // view?. is used because the reply can land after the view is destroyed;
                        // the spinner is hidden for every reply code.
                        view?.findViewById<AVLoadingIndicatorView>(R.id.avi)?.hide()
                        if (response.body()?.code == "0") {
                            // The list reference is replaced with the server's list (an empty one
                            // when the answer has none), and the adapter gets the same list and
                            // tonnage that the click handler reads.
                            orderList = response.body()?.result?.list ?: ArrayList()
                            tonnage = response.body()?.result?.tonnage

                            adpterOrder?.setList(orderList, tonnage)


                            // The empty-state panel ll_no_order is visible exactly when the new
                            // list is empty.
                            if (orderList!!.size > 0) {
                                view?.findViewById<LinearLayout>(R.id.ll_no_order)?.visibility =
                                        View.GONE
                            } else {
                                view?.findViewById<LinearLayout>(R.id.ll_no_order)?.visibility =
                                        View.VISIBLE
                            }

                        } else {
                            // A non-"0" code shows the server message while the fragment is
                            // attached. The list on screen is left as it was.
                            var msg = "" + response.body()?.msg
                            if (activity != null) {
                                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
                            }

                        }


                    }

                    // A failed request only hides the spinner: the old list stays and no message
                    // is shown.
                    override fun onFailure(call: Call<HuoYuanListBean>, t: Throwable) {
                        view?.findViewById<AVLoadingIndicatorView>(R.id.avi)?.hide()
                    }
                })
            }
        }
    }

    /**
     * The three lists are parallel: provinceItems[i], cityItems[i][j] and areaItems[i][j][k] line
     * up, so the picker's options1, option2 and options3 index all three.
     */
    lateinit var provinceItems: MutableList<AddressInfoPO>
    private lateinit var cityItems: MutableList<MutableList<AddressInfoPO>>
    private lateinit var areaItems: MutableList<MutableList<MutableList<AddressInfoPO>>>

    //城市选择器
    private fun showAddressPicker(provinceItems: MutableList<AddressInfoPO>,
                                  cityItems: MutableList<MutableList<AddressInfoPO>>,
                                  areaItems: MutableList<MutableList<MutableList<AddressInfoPO>>>) {
        // A fixed sentinel area name clears the filter and restores the label's placeholder. Any
        // other area shows its name on the label and sets the filter to province, city and area
        // names joined with no separator, so names "A", "B", "C" give "ABC". Either way the list
        // is refetched.
        val pvOptions = OptionsPickerBuilder(activity, OnOptionsSelectListener { options1, option2,
                                                                                 options3, v ->
            if (temp == "1") {
                if (areaItems[options1][option2][options3].name == "\u4e0d\u9650") {
                    view!!.findViewById<TextView>(R.id.tv_fahuodi)?.setText("\u88c5\u8d27\u5730")
                    fahuodi = ""
                } else {
                    view!!.findViewById<TextView>(R.id.tv_fahuodi)?.setText(areaItems[options1][option2][options3].name)
                    fahuodi =
                            "" + provinceItems[options1].name + cityItems[options1][option2].name + areaItems[options1][option2][options3].name + ""
                }

            } else {
                if (areaItems[options1][option2][options3].name == "\u4e0d\u9650") {
                    view!!.findViewById<TextView>(R.id.tv_xiehuod)?.setText("\u5378\u8d27\u5730")
                    xiehuodi = ""
                } else {
                    view!!.findViewById<TextView>(R.id.tv_xiehuod)?.setText(areaItems[options1][option2][options3].name)
                    xiehuodi =
                            "" + provinceItems[options1].name + cityItems[options1][option2].name + areaItems[options1][option2][options3].name + ""

                }
            }
            getData()
        }).setTitleText("\u57ce\u5e02\u9009\u62e9")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build<Any>()
        // The picker is built fresh on every tap and given the three linked levels, so province i
        // shows cityItems[i], and city j shows areaItems[i][j].
        pvOptions.setPicker(provinceItems, cityItems, areaItems)

        pvOptions.show()
    }


    private fun initAddressPicker() {
        // Each call assigns new lists, so a rebuilt view does not add a second copy of the data.
        this.provinceItems = ArrayList<AddressInfoPO>()
        this.cityItems = ArrayList<MutableList<AddressInfoPO>>()
        this.areaItems = ArrayList<MutableList<MutableList<AddressInfoPO>>>()


        // An asset that fails to parse makes parseData return fewer entries or none, which leaves
        // the picker with fewer or no rows.
        val cityJson = JsonFileReader.getJson(activity, "cityjson.json")
        val provinces = parseData(cityJson)
        for (i in provinces.indices) {
            val cities = ArrayList<AddressInfoPO>()

            val cityAreas = ArrayList<MutableList<AddressInfoPO>>()
            // Only code and name are copied into each city's AddressInfoPO, while the area objects
            // are added as they come from the parsed data.
            for (j in provinces[i].getCity().indices) {
                val areatemp = provinces[i].getCity()[j]
                val city = AddressInfoPO(areatemp.getCode(), areatemp.getName())
                cities.add(city)

                val areas = ArrayList<AddressInfoPO>()

                for (k in 0 until areatemp.getArea().size) {
                    areas.add(areatemp.getArea()[k])
                }
                cityAreas.add(areas)
            }


            // Each province is added together with its city list and area lists, so index i stays
            // aligned across all three lists.
            val province = AddressInfoPO(provinces[i].getCode(), provinces[i].getName())
            this.provinceItems.add(province)
            this.cityItems.add(cities)
            this.areaItems.add(cityAreas)
        }
    }

    /**
     * 解析json数据
     */
    private fun parseData(userData: String): ArrayList<PCACodePO> {
        // Exceptions are caught and printed, so the result holds whatever entries were parsed
        // before the failure: nothing if the text is not a JSON array, and the first n entries if
        // entry n+1 fails.
        val beanList = ArrayList<PCACodePO>()
        try {
            val data = JSONArray(userData)
            val gson = Gson()
            for (i in 0 until data.length()) {
                // Each array element is turned back into JSON text and mapped onto PCACodePO by
                // Gson.
                val userBean = gson.fromJson(data.optJSONObject(i).toString(), PCACodePO::class.java)
                beanList.add(userBean)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return beanList
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment HuoYuanFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            HuoYuanFragment().apply {
                // The arguments are attached before the fragment is added, and onCreate reads them
                // back into param1 and param2.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
