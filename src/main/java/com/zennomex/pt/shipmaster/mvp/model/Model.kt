package com.zennomex.pt.shipmaster.mvp.model

/**
 * Empty marker interface that every model interface here extends, giving them one common
 * supertype.
 */
interface Model {

}
/**
 * model 网络请求等的管理
 */
