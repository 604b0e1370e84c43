/*
 * Tracks one screen's bus subscriptions so that they can all be undone together. add(eventName,
 * action) registers a subject on RxBus, records which name it was registered under, and subscribes
 * the action on the Android main thread. clear disposes every subscription and unregisters every
 * recorded subject from the bus, after which the next add rebuilds the state from scratch.
 */
package com.example.applibrary.rx;

import android.support.v4.util.ArrayMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * rx事件管理
 *
 *
 * 1: 订阅管理
 * 2:备份Obervable，用于取消订阅
 *
 */

public class RxManager {
    public RxBus mRxBus;
    private ArrayMap<Observable<?>, String> mObservables;
    private CompositeDisposable mDisposables;

    public <T> void add(String eventName, Consumer<T> action) {
        // All state starts out null and clear sets it back to null, so the first add after
        // construction or after clear creates the map, bus reference and disposable container.
        if(mObservables==null||mRxBus==null){
            mObservables =new ArrayMap<>();
            mRxBus=RxBus.get();
            if(mDisposables==null) mDisposables=new CompositeDisposable();
        }
        Observable<T> o=mRxBus.register(eventName);
        // Kept by Observable with its event name, so each add under the same name is unregistered
        // by clear.
        mObservables.put(o,eventName);

        // Actions always run on the main thread, whatever thread posted the event.
        mDisposables.add(o.observeOn(AndroidSchedulers.mainThread()).subscribe(action));
    }

    /**
     * Lets the caller put an unrelated subscription into the same container, so clear disposes it
     * too.
     */
    public <T> void add(Disposable disposable) {
        if(mDisposables==null){
            mDisposables=new CompositeDisposable();
        }
        mDisposables.add(disposable);
    }

    /**
     * 单个Activity/Fragment 生命周期结束时取消订阅并清空引用
     */
    public void clear() {

        if(mDisposables!=null){
            // Subscriptions are disposed before the subjects are unregistered, so no action runs
            // for an event posted during teardown.
            mDisposables.clear();
        }
        if (mObservables != null) {
            for (Map.Entry<Observable<?>, String> entry: mObservables.entrySet()) {
                 mRxBus.unregister(entry.getValue(), entry.getKey());
            }
            mObservables.clear();
        }

        mObservables=null;
        mRxBus=null;
        mDisposables = null;
    }

    public void post(Object tag, Object content) {
        // Posting needs no prior add; the bus is fetched on demand.
        if(mRxBus==null) mRxBus=RxBus.get();
        mRxBus.post(tag, content);
    }
    public void post(Object tag) {
        if(mRxBus==null) mRxBus=RxBus.get();
        mRxBus.post(tag);
    }

}
