/*
 * Handles account state changes. Login caches the profile and saves the token under the account
 * id, passes that id to e_2.b0, then calls every login listener. Logout reads the current id from
 * e_2.G, removes that id's token and cached profile, passes null to e_2.b0 and notifies the same
 * listeners. A profile change only refreshes the cache and notifies profile listeners. Both
 * listener lists are plain ArrayLists with no locking.
 */
package app.account

import android.os.Bundle
import androidx.room.g_2
import app.account.cache.AccountProfileCache
import app.rx.MainScheduler
import app.rx.SchedulerProvider
import app.token.AccountTokenStore
import com.bumptech.glide.e_2
import com.dordenia.common.http.exception.BaseHttpException
import com.dordenia.common.http.exception.HttpExceptionType
import com.dordenia.common.http.token.objects.AccountToken
import com.dordenia.common.profile.objects.AccountProfile
import io.reactivex.internal.operators.observable.d_2
import io.reactivex.internal.operators.observable.i_2
import java.util.ArrayList
import java.util.Objects

/**
 * desc   : 账号管理
 */
object AccountManager {

    val loginListeners = ArrayList<PermissionRequester>()
    val profileListeners = ArrayList<NotificationFallbackOpener>()

    /**
     * 接口调用失败时的异常处理，例如：401[未登录]需要调用登出。
     */
    fun handleHttpException(ex: BaseHttpException, type: HttpExceptionType?) {
        // Only a standard HTTP failure with status 401 leads to logout, and every other type or
        // status is ignored. For example, responseCode 401 with code 10009 logs out and then also
        // builds and subscribes the reactive chain below, while 401 with any other code only logs
        // out.
        if (type == HttpExceptionType.EX_STD_HTTP_TYPE && ex.responseCode == 401 /* 未登录 */) {
            onLogout()
            if (ex.code == 10009) {
                val consumer = g_2.d
                Objects.requireNonNull(true, "item is null")
                val source = i_2<Boolean>()
                val scheduler = SchedulerProvider.timer
                Objects.requireNonNull(scheduler, "scheduler is null")
                d_2(source, scheduler)
                    .i(SchedulerProvider.worker)
                    .f(MainScheduler.get())
                    .g(consumer)
            }
        }
    }

    /**
     * 用户数据更新
     */
    fun onProfileChanged(profile: AccountProfile?) {
        // 更新本地缓存
        AccountProfileCache.saveProfile(profile?.accountId(), profile)
        // 通知监听者
        if(profileListeners.isEmpty()) {
            return
        }
        for (listener in profileListeners) {
            listener.onProfileChanged()
        }
    }

    /**
     * 用户登录
     */
    fun onLogin(profile: AccountProfile, token: AccountToken, bundle: Bundle? = null) {
        // 更新本地缓存
        AccountProfileCache.saveProfile(profile.accountId(), profile)

        // 持久化Token
        AccountTokenStore.saveToken(profile.accountId(), token)

        e_2.b0(profile.accountId())

        // 通知监听者
        if(loginListeners.isEmpty()) {
            return
        }
        for (listener in loginListeners) {
            listener.onLogin(profile, token)
        }
    }

    /**
     * 用户登出
     */
    fun onLogout() {
        // The id is read before anything is cleared because the token store and the profile cache
        // are both keyed by it.
        val oldAccountId = e_2.G()

        // 移除Token
        AccountTokenStore.removeToken(oldAccountId)

        // 更新本地缓存
        AccountProfileCache.remove(oldAccountId)

        e_2.b0(null)

        // 通知监听者
        if(loginListeners.isEmpty()) {
            return
        }
        for (listener in loginListeners) {
            listener.onLogout()
        }
    }
}
