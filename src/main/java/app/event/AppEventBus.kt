/*
 * post pushes events into one shared subject. Each subscribe filters that stream by class, moves
 * delivery to the main thread and files the disposable under its owner. The first subscription of
 * a LifecycleOwner also adds an observer that calls unregister on ON_DESTROY. unregister disposes
 * all of an owner's subscriptions at once. The subject keeps no events, so anything posted before
 * a subscription exists is never delivered to it.
 */
package app.event

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * desc   : 应用内事件总线
 *
 * Events may be posted from any thread and reach the consumers on the main thread. A subscription
 * lasts until unregister(owner), or, for a LifecycleOwner (activity, fragment), until its
 * ON_DESTROY.
 */
object AppEventBus {

    private const val TAG = "AppEventBus"

    /**
     * toSerialized allows post to be called from several threads at once.
     */
    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    /** Each owner's subscriptions; guarded by itself. */
    private val subscriptions = HashMap<Any, CompositeDisposable>()

    @JvmStatic
    fun post(event: Any) {
        bus.onNext(event)
    }

    @JvmStatic
    fun <T : Any> subscribe(owner: Any, type: Class<T>, consumer: Consumer<in T>) {
        val lifecycle = (owner as? LifecycleOwner)?.lifecycle
        // A destroyed owner gets no subscription, because no further ON_DESTROY would come to
        // remove it.
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        val disposable = bus.ofType(type)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                // A failing consumer is logged and keeps its subscription.
                try {
                    consumer.accept(event)
                } catch (e: Throwable) {
                    Log.e(TAG, "consumer of ${type.simpleName} failed", e)
                }
            }
        // The flag is true only when the owner had no group yet, so one lifecycle observer is
        // added per group. After an unregister, the next subscribe adds a new observer.
        val firstOfOwner = synchronized(subscriptions) {
            val group = subscriptions[owner]
            if (group == null) {
                subscriptions[owner] = CompositeDisposable(disposable)
            } else {
                group.add(disposable)
            }
            group == null
        }
        if (firstOfOwner && lifecycle != null) {
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // The observer removes itself before unregister drops the owner's group.
                        source.lifecycle.removeObserver(this)
                        unregister(owner)
                    }
                }
            })
        }
    }

    @JvmStatic
    fun unregister(owner: Any) {
        // The group is removed under the lock and disposed outside it, and an unknown owner is a
        // no-op.
        val group = synchronized(subscriptions) { subscriptions.remove(owner) }
        group?.dispose()
    }
}
