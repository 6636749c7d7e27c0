/*
 * Shows a ship's stored record. Each time the screen resumes, the presenter is asked for details
 * by the id kept in shared preferences, and the answer arrives through getShipDetails. That
 * callback copies the record's fields into text views, adding units to tonnage and dimensions. It
 * also turns the photo2 string into a list for the RecyclerView adapter that initData binds to
 * shipList. An edit button opens AddShipInfoActivity with "from" set to "2".
 */
package com.zennomex.pt.shipmaster.act

import android.support.v7.widget.LinearLayoutManager
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.adapter.ShipDetailsAdapter
import com.zennomex.pt.shipmaster.bean.ShipDetails
import com.zennomex.pt.shipmaster.mvp.model.ImplShipDetails
import com.zennomex.pt.shipmaster.mvp.model.ModelShipDetails
import com.zennomex.pt.shipmaster.mvp.p.PresenterShipDetails
import com.zennomex.pt.shipmaster.mvp.view.ViewShipDetail
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_ship_details.*
import org.jetbrains.anko.startActivity

class ShipDetailsActivity :BaseMvpActivity<ModelShipDetails,ViewShipDetail,PresenterShipDetails>(),ViewShipDetail{
    override fun getShipDetails(result: ShipDetails) {
        // Fields are filled only when code equals "0"; any other code leaves the views as they
        // were.
        if (result.code=="0"){
            et_chuanzhu_name.text=result.result?.name
            et_chuanzhu_no.text=result.result?.boatno
            et_chuan_dunwei.text="${result.result?.tonnage} 吨"
            et_chuan_ais.text=""+result.result?.ais
            et_chuan_chang.text=""+result.result?.length+" 米"
            et_chuan_kuan.text=""+result.result?.width+" 米"
            et_chuan_shen.text=""+result.result?.depth+" 米"
            et_fengcang_type.text=""+result.result?.closuretype
            et_chuan_type.text=""+result.result?.shiptype


            // photo2 holds either a single photo or a comma-separated list of photos
            val photos = result.result?.photo2
            // A null or empty photo2 leaves the photo list showing whatever it held before.
            if ((photos?.length ?: 0) >0) {
                if (photos?.contains(",")!!) {
                    val data = photos?.split(",") as MutableList<String>
                    // split keeps a trailing empty piece, so "a.jpg,b.jpg," yields three entries;
                    // the last is removed, leaving two photos.
                    if (data.get(data.size - 1).equals("")) {
                        data.removeAt(data.size - 1)
                    }
                    adapter?.setList(data)
                } else {
                    // A single photo replaces the list's contents, so repeated resumes do not pile
                    // up duplicates.
                    shipList?.clear()
                    shipList?.add(photos!!)
                    adapter?.setList(shipList)
                }
            }
        }
    }

    override fun showToast(info: String) {

    }

    override fun showProgress() {

    }

    override fun createModel(): ModelShipDetails? =ImplShipDetails()

    override fun createView(): ViewShipDetail? =this

    override fun createPresenter(): PresenterShipDetails?=PresenterShipDetails()


    override fun initData() {
        viewLeft?.setOnClickListener { finish() }
        tv_title.text="船舶信息"
        tv_addlog.setOnClickListener {
            startActivity<AddShipInfoActivity>("from" to "2")
        }

        adapter= ShipDetailsAdapter(this,shipList)
        var manager= LinearLayoutManager(this)
        recyview.layoutManager=manager
        recyview.isNestedScrollingEnabled = false
        recyview.adapter=adapter
        adapter?.setList(shipList)
    }

    /**
     * Fetching here rather than in initData reloads the details whenever the user returns, such as
     * after AddShipInfoActivity.
     */
    override fun onResume() {
        super.onResume()
        if (getPresenter()!=null){
            getPresenter()?.getDetails(""+spHelper?.getSharedPreference(KeyUitls.id,""))
        }
    }
    private var adapter: ShipDetailsAdapter?=null
    /**
     * The same list instance the adapter is built with in initData.
     */
    var shipList:MutableList<String>?= mutableListOf()




    override fun getLayoutId(): Int=R.layout.activity_ship_details

}
