/*
 * Builds and runs a profile screen inside a support-library Fragment. onCreateView inflates the
 * layout, wires click listeners to other activities and starts a token request whose result goes
 * into SpHelper storage. onResume loads the user-info request and redraws the header from stored
 * values; its response fills the fragment's fields and writes them back to storage. The click
 * listeners read those same fields (rz_status, boatname, money, boatno), so a tap made before the
 * first response sends their initial values. SpHelper must exist before onResume runs, and
 * onCreateView comes before onResume in the fragment lifecycle.
 */
package com.zennomex.pt.shipmaster.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.act.AddShipInfoActivity
import com.zennomex.pt.shipmaster.act.BlankActivity
import com.zennomex.pt.shipmaster.act.CertificationActivity
import com.zennomex.pt.shipmaster.act.DiscountActivity
import com.zennomex.pt.shipmaster.act.KeFuActivity
import com.zennomex.pt.shipmaster.act.MineActivity
import com.zennomex.pt.shipmaster.act.MoreSeetActivity
import com.zennomex.pt.shipmaster.act.MyBillActivity
import com.zennomex.pt.shipmaster.act.RecommendActivity
import com.zennomex.pt.shipmaster.act.SharedActivity
import com.zennomex.pt.shipmaster.act.ShipDetailsActivity
import com.zennomex.pt.shipmaster.act.YueActivity
import com.zennomex.pt.shipmaster.bean.GetTokenBean
import com.zennomex.pt.shipmaster.bean.UserInfobean
import com.zennomex.pt.shipmaster.dialog.RedPageDialog
import com.zennomex.pt.shipmaster.utils.SpHelper
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.ApiClient
import com.qw.soul.permission.SoulPermission
import com.qw.soul.permission.bean.Permission
import com.qw.soul.permission.bean.Permissions
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener

import jp.wasabeef.glide.transformations.CropCircleTransformation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jetbrains.anko.support.v4.startActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
/**
 * File-private, so these names don't clash with the same names elsewhere in the package.
 */
private const val ARG_PARAM2 = "param2"

/**
 * Fields below, from money onward, are written only by the user-info callback in getData() and
 * read by the click listeners and the next resume.
 */
class MineFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private var sp: SpHelper? = null
    /**
     * Must be 0 or 1: the ll_zhankai click toggles between them, and any other value makes that
     * click do nothing because the when has no else branch.
     */
    var zhanKaiTemp = 0
    private var muserName: String? = ""
    private var muserPhone: String? = ""
    private var mnickname: String? = ""
    /**
     * Kept per fragment instance, so a newly created MineFragment asks for permissions again.
     */
    private var permissionsAsked = false
    private var muserHead: String? = ""
    /**
     * Sent as "" + money to YueActivity; before any response this gives "0.0", and a null from the
     * server gives "null".
     */
    private var money: Double? = 0.toDouble()
    private var recommend: Int? = 0
    /**
     * Passed on as the "shiming" extra in text form: 0 before any response, so "0"; a null from
     * the server becomes "null".
     */
    private var rz_status: Int? = 0
    private var realm: String? = ""
    private var token: String? = ""
    private var fraction1: String? = ""
    private var fraction2: String? = ""
    private var fraction3: String? = ""
    private var password: String? = ""
    /**
     * The tv_chuanbo click treats null, "" and the literal text "null" alike as having no boat
     * number.
     */
    private var boatno: String? = ""
    private var boatname: String? = ""
    private var mchuanhao: String? = ""

    /**
     * Reads back the values newInstance put into the arguments bundle; with no bundle both params
     * stay null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        val rootView: View = inflater.inflate(R.layout.fragment_mine, container, false)

        // Created here rather than in onCreate; activity!! requires the fragment to be attached,
        // and every later sp?. call is skipped while sp is null.
        sp = SpHelper(activity!!, "appSeeting")

        // Each click flips ll_pingjia between shown and hidden and swaps the arrow image to match.
        rootView.findViewById<LinearLayout>(R.id.ll_zhankai)?.setOnClickListener {
            when (zhanKaiTemp) {
                0 -> {
                    rootView.findViewById<LinearLayout>(R.id.ll_pingjia)?.visibility = View.VISIBLE
                    rootView.findViewById<ImageView>(R.id.iv_zhankai)
                        ?.setBackgroundResource(R.mipmap.shangjiantou)
                    zhanKaiTemp = 1
                }
                1 -> {
                    rootView.findViewById<LinearLayout>(R.id.ll_pingjia)?.visibility = View.GONE
                    rootView.findViewById<ImageView>(R.id.iv_zhankai)
                        ?.setBackgroundResource(R.mipmap.xiajiantou)
                    zhanKaiTemp = 0
                }
            }

        }

        // Shows the badge only when the stored status text is exactly "2"; a missing or
        // cast-to-null value falls into the else branch.
        if (sp?.getSharedPreference(KeyUitls.realstatus, "") as String? == "2") {
            rootView.findViewById<ImageView>(R.id.iv_yirenzheng)?.visibility = View.VISIBLE
            rootView.findViewById<TextView>(R.id.tv_title_type)?.visibility = View.GONE
        } else {
            rootView.findViewById<ImageView>(R.id.iv_yirenzheng)?.visibility = View.GONE
            rootView.findViewById<TextView>(R.id.tv_title_type)?.visibility = View.VISIBLE
        }
        rootView.findViewById<TextView>(R.id.tv_title_type)?.setOnClickListener {
            val intent = Intent(activity, CertificationActivity::class.java)
            intent.putExtra("from", "1")
            // "" + rz_status turns the Int? into text, e.g. 2 gives "2".
            intent.putExtra("shiming", "" + rz_status)
            startActivity(intent)
        }
        rootView.findViewById<LinearLayout>(R.id.ll_gerenzhongxin)?.setOnClickListener {
            // Anko's startActivity passes each pair as an extra; boatname is null until a
            // user-info response has set it.
            startActivity<MineActivity>("shiming" to "" + rz_status, "name" to boatname)
        }

        rootView.findViewById<TextView>(R.id.tv_gengduoshezhi)?.setOnClickListener {
            startActivity<MoreSeetActivity>("shiming" to "" + rz_status)
        }
        rootView.findViewById<LinearLayout>(R.id.ll_yue)?.setOnClickListener {
            startActivity<YueActivity>("money" to "" + money)
        }
        rootView.findViewById<LinearLayout>(R.id.ll_zhangdan)?.setOnClickListener {
            // Goes through context?, so nothing is launched if the fragment has no context at that
            // moment.
            context?.startActivity(Intent(context, MyBillActivity::class.java))

        }
        rootView.findViewById<LinearLayout>(R.id.ll_yinhangka)?.setOnClickListener {
            context?.startActivity(Intent(context, BlankActivity::class.java))

        }
        rootView.findViewById<LinearLayout>(R.id.ll_youhuiquan)?.setOnClickListener {
            context?.startActivity(Intent(context, DiscountActivity::class.java))

        }
        rootView.findViewById<TextView>(R.id.tv_tuijianyoujiang)?.setOnClickListener {
            val intent = Intent(context, RecommendActivity::class.java)
            intent.putExtra("from", "2")
            context?.startActivity(intent)

        }
        rootView.findViewById<TextView>(R.id.tv_chuanbo)?.setOnClickListener {
            // With a boat number, opens the detail screen; otherwise the stored status decides
            // between the dialog and adding boat info.
            if (boatno != null && boatno != "null" && boatno != "") {
                val intent = Intent(context, ShipDetailsActivity::class.java)
                intent.putExtra("from", "1")
                context?.startActivity(intent)

            } else {
                // String concatenation is used instead of a cast, so a null stored value becomes
                // "null", which is not "2", and the dialog with type "5" opens.
                if ("" + sp?.getSharedPreference(KeyUitls.realstatus, "") != "2") {

                    RedPageDialog(activity, R.style.MyDialogStyle, "5", "").show()

                } else {
                    val intent = Intent(context, AddShipInfoActivity::class.java)
                    intent.putExtra("from", "1")
                    context?.startActivity(intent)

                }
            }
        }
        rootView.findViewById<TextView>(R.id.tv_fenxiang)?.setOnClickListener {
            context?.startActivity(Intent(context, SharedActivity::class.java))

        }
        rootView.findViewById<TextView>(R.id.tv_kefuzhongxin)?.setOnClickListener {
            val intent = Intent(context, KeFuActivity::class.java)
            intent.putExtra("targetAppKey", "YOUR_TARGET_APP_KEY")
            intent.putExtra("targetId", "test")
            startActivity(intent)
        }
        rootView.findViewById<TextView>(R.id.tv_fankui)?.setOnClickListener {
            RedPageDialog(activity, R.style.MyDialogStyle, "6", "").show()
        }
        // Only building the Call runs on the IO dispatcher; getData(call) then moves to the main
        // thread to enqueue it.
        GlobalScope.launch(Dispatchers.IO) {
            val apiIml = ApiClient().getInstance()
            val getToken = apiIml?.getApi()?.getToken()

            getData(getToken)

        }

        return rootView
    }

    /**
     * Succeeds only when the body's code is "0"; then realm and token are kept in fields and
     * stored as text, so null values are saved as "null". A null call, another code or a failure
     * changes nothing.
     */
    suspend fun getData( call: Call<GetTokenBean>?) {
        withContext(Dispatchers.Main) {
            // enqueue returns at once; Retrofit runs the request on its own threads and, on
            // Android, delivers the callback on the main thread.
            call?.enqueue(object : Callback<GetTokenBean> {
                override fun onResponse(call: Call<GetTokenBean>, response: Response<GetTokenBean>) {

                    if (response.body()?.code == "0") {

                        realm = response.body()?.result?.realm
                        token = response.body()?.result?.token
                        sp?.put(KeyUitls.realm, "" + realm)
                        sp?.put(KeyUitls.token, "" + token)

                    }

                }

                override fun onFailure(call: Call<GetTokenBean>, t: Throwable) {

                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Starts the asynchronous user-info load; the reads below see the values stored before
        // this response, and the response's own writes show on the next resume.
        getData()
        muserName = sp?.getSharedPreference(KeyUitls.userName, "") as String?
        muserPhone = sp?.getSharedPreference(KeyUitls.phone, "") as String?
        mnickname = sp?.getSharedPreference(KeyUitls.nickname, "") as String?
        muserHead = sp?.getSharedPreference(KeyUitls.headIcon, "") as String?

        mchuanhao = sp?.getSharedPreference(KeyUitls.chuanhao, "") as String?
        view?.findViewById<TextView>(R.id.tv_user_no)?.setText("账号：${muserPhone}")
        // Loads the stored head image cropped to a circle; R.mipmap.logo shows while loading and
        // when the load fails.
        Glide.with(activity)
            .load("" + muserHead)
            .centerCrop()
            .error(R.mipmap.logo)
            .placeholder(R.mipmap.logo)
            .bitmapTransform( CropCircleTransformation(context))
            .into(view?.findViewById<ImageView>(R.id.iv_head))

        // Asked once: the permission dialog's closing resumes this screen, and a denial must not bring it back.
        if (permissionsAsked) return
        permissionsAsked = true
        // Both listener methods are empty, so the outcome of the request is not acted on here.
        SoulPermission.getInstance().checkAndRequestPermissions(
            Permissions.build(
                Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
            ), object : CheckRequestPermissionsListener {
                override fun onAllPermissionOk(allPermissions: Array<Permission>) {

                }

                override fun onPermissionDenied(refusedPermissions: Array<Permission>) {

                }
            })
    }

    /**
     * Private overload with no parameter; unlike getData(call), it loads the user info and redraws
     * the header and scores.
     */
    private fun getData() {
        GlobalScope.launch(Dispatchers.IO) {
            val apiIml = ApiClient().getInstance()
            // The user id comes from storage, and "" + keeps the argument non-null text.
            val user = apiIml?.getApi()?.getUserInfo("" + sp?.getSharedPreference(KeyUitls.id, ""))
            withContext(Dispatchers.Main) {

                user?.enqueue(object : Callback<UserInfobean> {
                    override fun onFailure(call: Call<UserInfobean>, t: Throwable) {
                        // The fragment may already be detached when the failure arrives; with no
                        // activity, no toast is shown.
                        if (activity != null) Toast.makeText(activity, "" + t.toString(), Toast.LENGTH_LONG).show()
                    }

                    override fun onResponse(
                        call: Call<UserInfobean>,
                        response: Response<UserInfobean>
                    ) {
                        val code = response.body()?.code
                        // All field updates, storage writes and view changes happen only for code
                        // "0"; any other code leaves the screen as it was.
                        if (code == "0") {

                            money = response.body()?.result?.money
                            rz_status = response.body()?.result?.status
                            recommend = response.body()?.result?.recommend
                            fraction1 = response.body()?.result?.fraction1
                            fraction2 = response.body()?.result?.fraction2
                            fraction3 = response.body()?.result?.fraction3
                            password = response.body()?.result?.password
                            boatno = response.body()?.result?.boatno
                            boatname = response.body()?.result?.name

                            var username = response.body()?.result?.username

                            // An empty or null username stores an empty nickname.
                            if (username != null && username != "") {
                                sp?.put(KeyUitls.nickname, "" + username)
                            } else {
                                sp?.put(KeyUitls.nickname, "")
                            }
                            // A null boat name stores a fixed fallback text under userName
                            // instead.
                            if (boatname != null) {
                                sp?.put(KeyUitls.userName, "" + boatname)
                            } else {
                                sp?.put(KeyUitls.userName, "未认证")
                            }
                            var paypasswd = response.body()?.result?.paypasswd
                            // Both password values are stored only after passing through
                            // KeyUitls.pwdMark.
                            sp?.put(KeyUitls.paypasswd, KeyUitls.pwdMark(paypasswd))
                            sp?.put(KeyUitls.passwd, KeyUitls.pwdMark(password))
                            sp?.put(KeyUitls.money, "" + money)
                            // Stores the boat number, or "" if there is none, and builds the name
                            // line from it, e.g. username "abc" and boatno "A1" show "abc(A1)",
                            // and a missing username puts the fixed fallback text before "(A1)".
                            if (boatno != null) {
                                sp?.put(KeyUitls.chuanhao, "" + boatno)
                                if (username != "" && username != null) {
                                    // view is null once the fragment's view is destroyed, and then
                                    // these setText calls are skipped.
                                    view?.findViewById<TextView>(R.id.tv_user_name)?.setText("" + username + "(" + boatno + ")")
                                } else {
                                    view?.findViewById<TextView>(R.id.tv_user_name)?.setText("未设置(" + boatno + ")")
                                }
                            } else {
                                sp?.put(KeyUitls.chuanhao, "")
                                if (username != "" && username != null) {
                                    view?.findViewById<TextView>(R.id.tv_user_name)?.setText("" + username)
                                } else {
                                    view?.findViewById<TextView>(R.id.tv_user_name)?.setText("未设置")
                                }
                            }
                            // Scores are shown as text; a null score shows as "null" before the
                            // suffix.
                            view?.findViewById<TextView>(R.id.tv_miaoshu_zhi)?.setText("" + fraction1 + "分")
                            view?.findViewById<TextView>(R.id.tv_fuwu_zhi)?.setText("" + fraction2 + "分")
                            view?.findViewById<TextView>(R.id.tv_yunshu_zhi)?.setText("" + fraction3 + "分")
                            // Saved for the badge check in onCreateView and the tv_chuanbo click;
                            // a null status is stored as "null".
                            sp?.put(KeyUitls.realstatus, "" + rz_status)
                            // Only statuses 0 and 2 change the badge; any other value leaves both
                            // views as they were.
                            if (rz_status != null) {
                                if (rz_status == 0) {
                                    view?.findViewById<ImageView>(R.id.iv_yirenzheng)?.visibility =
                                        View.GONE
                                    view?.findViewById<TextView>(R.id.tv_title_type)?.visibility =
                                        View.VISIBLE
                                } else if (rz_status == 2) {
                                    view?.findViewById<ImageView>(R.id.iv_yirenzheng)?.visibility =
                                        View.VISIBLE
                                    view?.findViewById<TextView>(R.id.tv_title_type)?.visibility =
                                        View.GONE
                                }
                            }


                        }
                    }

                })

            }
        }

    }

    companion object {

        /**
         * Puts both strings into the arguments bundle before the fragment is attached; onCreate
         * reads them back, and Android keeps the arguments when it recreates the fragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MineFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
