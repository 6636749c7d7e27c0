/*
 * Single-method callback that receives a value of type T through onNext.
 */
package com.zennomex.pt.shipmaster.config.Interface;

public interface ObserverOnNextListener<T> {

    void onNext(T t);
}
