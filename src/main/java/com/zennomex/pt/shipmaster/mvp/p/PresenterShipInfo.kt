/*
 * Drives the ship information screen: it loads an existing ship's details, runs certificate and
 * ownership lookups from a path string, and adds or updates a ship record. Each method follows one
 * pattern. It calls the matching model method and moves delivery to the Android main thread. It
 * shows progress when the subscription starts, passes the single result to the matching view
 * method, and shows a toast with the error text on failure. All requests share one disposable
 * field, which onViewDestroy disposes.
 */
package com.zennomex.pt.shipmaster.mvp.p

import android.util.Log

import com.zennomex.pt.shipmaster.bean.BoatInfoBean
import com.zennomex.pt.shipmaster.bean.ChuanBoInfo
import com.zennomex.pt.shipmaster.bean.JYtwoBean
import com.zennomex.pt.shipmaster.bean.JianyanBean
import com.zennomex.pt.shipmaster.bean.NationalityCustom
import com.zennomex.pt.shipmaster.bean.SafetyBean
import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.bean.ShipDetails
import com.zennomex.pt.shipmaster.bean.TradingCardCustom
import com.zennomex.pt.shipmaster.mvp.model.ModelShipInfo
import com.zennomex.pt.shipmaster.mvp.view.ShipInfoView
import com.zennomex.pt.transport.mvp.base.BasePresenter

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class PresenterShipInfo : BasePresenter<ModelShipInfo, ShipInfoView>() {
    private
    /**
     * Each request replaces this in its onSubscribe, so it refers to the most recently started
     * request when onViewDestroy runs.
     */
    var disposable: Disposable? = null

    fun getDetails(uid: String) {
        // When the model is missing, the request is skipped and an error log entry with the tag
        // "model" is written instead.
        if (model != null) {
            model?.getShipDetails(uid)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Observer<ShipDetails> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                        // Progress appears as soon as the subscription starts, before the model
                        // has returned anything.
                        view?.showProgress()
                        disposable = d
                    }

                    override fun onNext(t: ShipDetails) {
                        view?.getShipDetails(t)
                    }

                    override fun onError(e: Throwable) {
                        // e.toString() gives the exception class name followed by its message, if
                        // any, so the toast shows raw error text.
                        view?.showToast(e.toString())
                    }
                })
        } else {
            Log.e("model", "")
        }
    }

    fun testingCertificateCustom(path: String) {
        // Unlike getDetails, there is no explicit model check here; the safe calls turn the whole
        // chain into a no-op with no log when model is null.
        model?.testingCertificateCustom(path)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Observer<JianyanBean> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    view?.showProgress()
                    disposable = d
                }

                override fun onNext(t: JianyanBean) {
                    view?.testingCertificateCustom(t)
                }

                override fun onError(e: Throwable) {
                    view?.showToast(e.toString())
                }
            })
    }

    fun testingCertificateCustom2(path: String) {
        // Same flow as testingCertificateCustom, but through the model's second variant, which
        // yields a JYtwoBean for the view's testingCertificateCustom2.
        model?.testingCertificateCustom2(path)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Observer<JYtwoBean> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    view?.showProgress()
                    disposable = d
                }

                override fun onNext(t: JYtwoBean) {
                    view?.testingCertificateCustom2(t)
                }

                override fun onError(e: Throwable) {
                    view?.showToast(e.toString())
                }
            })
    }

    //营运证
    fun tradingCardCustom(path: String) {
        // This lookup and the next three repeat the shape of testingCertificateCustom, differing
        // only in the model call, the result type and the view method that receives it.
        model?.tradingCardCustom(path)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Observer<TradingCardCustom> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    view?.showProgress()
                    disposable = d
                }

                override fun onNext(t: TradingCardCustom) {
                    view?.tradingCardCustom(t)
                }

                override fun onError(e: Throwable) {
                    view?.showToast(e.toString())
                }
            })
    }

    //安全证书
    fun safetyManningCustom(path: String) {
        model?.safetyManningCustom(path)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Observer<SafetyBean> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    view?.showProgress()
                    disposable = d
                }

                override fun onNext(t: SafetyBean) {
                    view?.safetyManningCustom(t)
                }

                override fun onError(e: Throwable) {
                    view?.showToast(e.toString())
                }
            })
    }

    //国籍证书
    fun nationalityCustom(path: String) {
        model?.nationalityCustom(path)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Observer<NationalityCustom> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    view?.showProgress()
                    disposable = d
                }

                override fun onNext(t: NationalityCustom) {
                    view?.nationalityCustom(t)
                }

                override fun onError(e: Throwable) {
                    view?.showToast(e.toString())
                }
            })
    }

    //船舶所有人
    fun ownershipCustom(path: String) {
        model?.ownershipCustom(path)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Observer<ChuanBoInfo> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    view?.showProgress()
                    disposable = d
                }

                override fun onNext(t: ChuanBoInfo) {
                    view?.ownershipCustom(t)
                }

                override fun onError(e: Throwable) {
                    view?.showToast(e.toString())
                }
            })
    }

    //新增船舶
    fun addShip(boatInfoBean: BoatInfoBean) {
        if (model != null) {
            // Creates a ship from the filled-in BoatInfoBean via model.getShipInfo; the SendBean
            // reply goes to view.getShipInfo.
            model?.getShipInfo(boatInfoBean)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Observer<SendBean> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                        view?.showProgress()
                        disposable = d
                    }

                    override fun onNext(t: SendBean) {
                        view?.getShipInfo(t)
                    }

                    override fun onError(e: Throwable) {
                        view?.showToast(e.toString())
                    }
                })
        }

    }

    //更新船舶
    fun updateAbot(boatInfoBean: BoatInfoBean) {
        if (model != null) {
            // The update goes through model.updateBoat but reports through the same
            // view.getShipInfo as addShip, so the view receives both kinds of reply on one
            // callback and cannot tell them apart by method.
            model?.updateBoat(boatInfoBean)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Observer<SendBean> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                        view?.showProgress()
                        disposable = d
                    }

                    override fun onNext(t: SendBean) {
                        view?.getShipInfo(t)
                    }

                    override fun onError(e: Throwable) {
                        view?.showToast(e.toString())
                    }
                })
        }

    }


    override fun onViewDestroy() {
        // Disposing the last stored subscription stops its callbacks from reaching the destroyed
        // view.
        if (disposable != null) disposable?.dispose()
    }
}
