/*
 * Runs a process-wide event bus that maps each event key to a list of ReplaySubjects. register
 * adds a new subject under a key and returns it. post pushes a value to every subject under that
 * key. unregister removes one subject, and removes the key when its list becomes empty. Each
 * subject is a ReplaySubject, so a subscriber that attaches late still gets every value posted to
 * that subject since it was registered.
 */
package com.example.applibrary.rx;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/*
 *   观察者模式
 */
public class RxBus {

    private static RxBus Bus;
    private ConcurrentHashMap<Object, Object> HashMap=new ConcurrentHashMap<>();


    private RxBus(){}

    //单例
    public static RxBus get(){
        // Creates the single shared instance on first use; the second null check inside the lock
        // stops two threads from each creating one.
        if(Bus==null){
            synchronized (RxBus.class){
                if(Bus==null){
                    Bus=new RxBus();
                }
            }
        }
        return Bus;
    }


    //注册
    public <T>io.reactivex.Observable<T> register(Object key) {

        Object o = HashMap.get(key);

        if(o==null){
             // The first registration under a key creates that key's list.
             o = new ArrayList<Observable<T>>();
            HashMap.put(key,o);
        }
        List<Observable<T>> a= (List<Observable<T>>) o;
        // Each call makes its own subject, so several registrations under one key each receive
        // every post.
        ReplaySubject<T> subject=ReplaySubject.create();
        a.add(subject);

        return subject;
    }

    //取消注册
    public void unregister(Object key, Observable observable) {
        List subjects= (List) HashMap.get(key);
        if (subjects != null) {
            // The subject is matched with List.contains/remove, so callers must pass back the
            // Observable that register returned.
            if(observable!=null&&subjects.contains(observable)){
                subjects.remove(observable);
            }
            // Drops the key once nothing is registered under it, so later posts to that key reach
            // no one.
            if (isNullOrEmpty(subjects)) {
                HashMap.remove(key);
            }
        }
    }

    //发送一个空字符串 -- onNext
    public void post(Object key) {
        post(key,"");
    }

    //发送一个新的Object
    public void post(Object key, Object o) {
        List subjects= (List)HashMap.get(key);
        // A post to a key with no registered subjects is discarded, not stored.
        if(!isNullOrEmpty(subjects)){
            Iterator iterator = subjects.iterator();
            while (iterator.hasNext()) {
                Subject sub = (Subject) iterator.next();
                sub.onNext(o);
            }
        }
    }

    //判断是否为空
    private boolean isNullOrEmpty(Collection collection){
        return collection==null||collection.isEmpty();
    }

}
