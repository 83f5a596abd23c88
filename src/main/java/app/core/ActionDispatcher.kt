/*
 * Acts as one multi-role adapter: each instance carries a kind code and a payload object, and
 * whichever interface method the framework calls casts payload to the type that role expects.
 * Methods that serve more than one role branch on kind, such as binder transactions, loader
 * creation and menu selection. The other methods assume the payload already fits them, so a caller
 * must pair each kind with the matching payload and call only that role's methods. In the
 * byte-reading role the payload is a ByteBuffer whose position is the shared read cursor, so skip,
 * read and the readers consume it in call order.
 */
package app.core

import apiargs.CallArgs
import apihost.ApiHost

import async.Resumable

import auth.AuthException

import clientapi.ApiClient
import clientapi.ApiService
import clientapi.ParcelHelper

import callbacks.StatusCallback

import compatgraphics.InsetValues

import compatview.InsetsListener
import compatview.ViewInsets
import compatview.WindowInsetsWrapper

import gmscall.RemoteCall

import http.HttpCallback
import http.HttpResponse

import httpcall.HttpCall

import imageheader.EndOfDataException
import imageheader.HeaderReader

import listeners.NavSelectionListener

import loader.AssetFetcherFactory
import loader.AssetLoader
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.ModelLoader
import loader.UriFetcherFactory
import loader.UriModelLoader

import main.ReselectHandler

import menu.MenuCallback
import menu.MenuModel

import nav.NavGroup
import nav.NavGroupIterator
import nav.NavNode
import nav.NavigationController

import navbar.NavBarView

import params.RequestParams

import remoteapi.ParcelWriter
import remoteapi.RemoteClient
import remoteapi.RemoteService
import remoteapi.ResultCallback

import requests.ApiRequest

import results.ErrorSource

import shared.NavMenuHelper

import support.BinderProxy
import support.Failures

import tasks.CompletionSource

import toolbar.ToolbarHost

import urlloader.UrlLoader

import widget.MenuItemClickListener

import android.content.ContentResolver
import android.content.res.AssetManager
import android.graphics.Rect
import android.net.Uri
import android.os.Parcel
import android.view.MenuItem
import android.view.View

import au.com.valdevan.features.main.MainActivity

import com.google.android.material.navigation.NavigationView

import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.HashMap

/**
 * kind picks a branch in the methods that switch on it, and payload is cast at each use, so a
 * mismatched pair fails with ClassCastException only when that method runs.
 */
public class ActionDispatcher(@JvmField val kind: Int, @JvmField val payload: Any?) :
    InsetsListener, MenuCallback, LoaderFactory, AssetFetcherFactory, UriFetcherFactory, HeaderReader,
    RemoteCall,
    HttpCallback,
    ErrorSource {

    /**
     * host is not stored; args is kept as the payload together with the given kind.
     */
    constructor(host: ApiHost?, args: CallArgs?, kind: Int) : this(kind, args)

    /**
     * Only kind 6 gets a KeyedCache built with argument 5; every other kind starts with an empty
     * HashMap payload.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            6 -> KeyedCache(5)
            else -> HashMap<Any?, Any?>()
        },
    )

    /**
     * Fixes kind 8 and switches the caller's buffer object itself to big-endian, so the change is
     * seen by anyone else holding that buffer.
     */
    constructor(buffer: ByteBuffer) : this(8, buffer) {
        buffer.order(ByteOrder.BIG_ENDIAN)
    }

    private fun onMenuEvent(menu: MenuModel) {}

    private fun onMenuDismiss(menu: MenuModel) {}

    /**
     * Kind 10 runs a blocking two-way transaction and every other kind a one-way one; in both, the
     * result arrives later through the callback binder that wraps completion, not through this
     * method.
     */
    override fun transactRequest(client: Any?, completion: Any?) {
        when (kind) {
            10 -> {
                val apiClient = client as ApiClient
                val source = completion as CompletionSource?
                val callback = StatusCallback(source)
                val service = apiClient.q() as ApiService
                val data = Parcel.obtain()
                data.writeInterfaceToken(service.descriptor)
                ParcelHelper.marker
                data.writeStrongBinder(callback)
                val request = payload as ApiRequest
                // Writes 1 ahead of the request as the non-null marker that Parcelable arguments
                // carry in AIDL-style parcels, telling the receiver a value follows.
                data.writeInt(1)
                request.writeToParcel(data, 0)
                val reply = Parcel.obtain()
                try {
                    // Code 1 with flags 0 waits for the reply; readException rethrows any
                    // exception the remote side wrote into it.
                    service.remote.transact(1, data, reply, 0)
                    reply.readException()
                } finally {
                    data.recycle()
                    reply.recycle()
                }
            }

            else -> {
                val remoteClient = client as RemoteClient
                val source = completion as CompletionSource?
                val callback = ResultCallback(source, 1)
                val service: BinderProxy = remoteClient.q() as RemoteService
                val params = payload as RequestParams?
                val data = Parcel.obtain()
                data.writeInterfaceToken(service.descriptor)
                ParcelWriter.marker
                data.writeStrongBinder(callback)
                ParcelWriter.writeParcelable(data, params)
                // One-way send: no reply parcel exists, so remote failures never surface here and
                // only the callback reports an outcome.
                service.transactOneway(data, 1)
            }
        }
    }

    /**
     * Moves the cursor by at most the bytes remaining and returns the amount actually skipped,
     * e.g. 10 remaining and count 25 skips 10.
     */
    override fun skip(count: Long): Long {
        val buffer = payload as ByteBuffer
        val skipped = minOf(buffer.remaining().toLong(), count).toInt()
        (buffer as Buffer).position(buffer.position() + skipped)
        return skipped.toLong()
    }

    /**
     * Copies up to length bytes into the start of target and returns how many; once the buffer is
     * empty it returns -1, the usual end-of-stream marker.
     */
    override fun read(target: ByteArray, length: Int): Int {
        val buffer = payload as ByteBuffer
        val min = minOf(length, buffer.remaining())
        return if (min == 0) -1 else {
            buffer.get(target, 0, min)
            min
        }
    }

    /**
     * Masks with 0xff so the byte reads as unsigned, e.g. stored 0xF0 returns 240, not -16; an
     * empty buffer throws instead of returning a sentinel.
     */
    @Throws(EndOfDataException::class)
    override fun readByte(): Short {
        val buffer = payload as ByteBuffer
        if (buffer.remaining() < 1) {
            throw EndOfDataException()
        }
        return (buffer.get().toInt() and 0xff).toShort()
    }

    /**
     * Wraps the IOException through Failures.createFailure and resumes the waiting Resumable
     * payload with it, the error path paired with onResponse.
     */
    override fun onFailure(call: HttpCall, e: IOException) {
        val failure = Failures.createFailure(e)
        (payload as Resumable).resumeWith(failure)
    }

    override fun createContentFetcher(uri: Uri): com.bumptech.glide.load.data.DataFetcher<*> {
        return com.bumptech.glide.load.data.a_2(payload as ContentResolver?, uri, 0)
    }

    /**
     * Reads two bytes high byte first, e.g. 0x12 then 0x34 gives 0x1234 = 4660; the left readByte
     * runs first, and a throw on the second leaves the cursor past the first.
     */
    @Throws(EndOfDataException::class)
    override fun readUnsignedShort(): Int {
        return (readByte().toInt() shl 8) or readByte().toInt()
    }

    override fun createAssetFetcher(
        manager: AssetManager,
        path: String
    ): com.bumptech.glide.load.data.DataFetcher<*> {
        // Uses only its arguments; the payload plays no part here.
        return com.bumptech.glide.load.data.k(manager, path, 1)
    }

    /**
     * Copies the insets into the NavigationView payload, adjusts its menu padding, passes the
     * insets on to the header and returns them with system insets consumed.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        val navigationView = payload as NavigationView
        // The rect is created on the first dispatch and reused afterwards.
        if (navigationView.b == null) {
            navigationView.b = Rect()
        }
        navigationView.b.set(insets.insetLeft(), insets.insetTop(), insets.insetRight(), insets.insetBottom())
        val presenter = navigationView.i
        val top = insets.insetTop()
        // Top padding is recomputed only when the top inset changes: it is 0 if the header has
        // children or the menu is not behind the status bar, else the inset, e.g. inset 24, empty
        // header and behindStatusBar true give 24.
        if (presenter.paddingTopDefault != top) {
            presenter.paddingTopDefault = top
            val paddingTop =
                if (presenter.headerLayout.childCount > 0 || !presenter.behindStatusBar) 0 else presenter.paddingTopDefault
            val menuView = presenter.menuView
            menuView.setPadding(0, paddingTop, 0, menuView.paddingBottom)
        }
        val menuView = presenter.menuView
        // The bottom inset is applied on every call, keeping whatever top padding is already set.
        menuView.setPadding(0, menuView.paddingTop, 0, insets.insetBottom())
        ViewInsets.dispatch(presenter.headerLayout, insets)
        val impl = insets.impl
        // willNotDraw becomes true when the system insets equal NONE or when another of the view's
        // fields is null; postInvalidateOnAnimation then schedules a redraw on the next frame.
        navigationView.setWillNotDraw(impl.systemInsets() == InsetValues.NONE || navigationView.a == null)
        navigationView.postInvalidateOnAnimation()
        // Returning consumed system insets marks them as used here for the rest of the dispatch.
        return impl.consumeSystemInsets()
    }

    override fun onResponse(call: HttpCall, response: HttpResponse) {
        (payload as Resumable).resumeWith(response)
    }

    /**
     * The registry argument is ignored; kinds 3 and 5 pass this object into their loaders, and any
     * other kind casts the payload to KeyedCache.
     */
    override fun createLoader(registry: LoaderRegistry): ModelLoader {
        return when (kind) {
            3 -> AssetLoader(payload as AssetManager?, 0, this)

            5 -> UriModelLoader(this)

            else -> UrlLoader(payload as KeyedCache?)
        }
    }

    /**
     * Kind 2 serves a NavBarView payload; every other kind forwards to the ToolbarHost payload's
     * menu click listener.
     */
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        var handled = false
        when (kind) {
            2 -> {
                val navBar = payload as NavBarView
                val reselected = navBar.reselectedListener
                // Tapping the item that is already selected counts as reselection: the graph is
                // searched for a node with the item's id, and a NavGroup match pops the back stack
                // toward its startId.
                if (reselected != null && item.itemId == navBar.selectedItemId) {
                    val handler = navBar.reselectedListener as ReselectHandler
                    MainActivity.isActive
                    val mainActivity = handler.activity
                    val iterator = NavGroupIterator(mainActivity.getNavController().graph())
                    var match: Any? = null
                    // Stops at the first node whose id matches; no match, or a match that is not a
                    // NavGroup, pops nothing.
                    while (iterator.hasNext()) {
                        val node = iterator.next()
                        if ((node as NavNode).id == item.itemId) {
                            match = node
                            break
                        }
                    }
                    val group = match as? NavGroup
                    if (group != null) {
                        mainActivity.getNavController().popBackStack(group.startId, false, false)
                    }
                    // Reselection is reported as handled even when nothing was popped.
                    return true
                }
                // Without a selection listener the result stays false.
                val selected = navBar.selectedListener
                if (selected != null) {
                    val navController = (selected as NavSelectionListener).target as NavigationController
                    if (!NavMenuHelper.onDestinationSelected(item, navController)) {
                        handled = true
                    }
                }
                return handled
            }

            else -> {
                // Returns the listener's own result, or false when the toolbar has no listener.
                val listener = (payload as ToolbarHost).menuItemClickListener as MenuItemClickListener?
                return if (listener != null) listener.onMenuItemClick(item) else handled
            }
        }
    }

    /**
     * Never returns: each call throws an AuthException built from the payload string, which may be
     * null.
     */
    override fun getOrThrow(): Any? {
        throw AuthException(payload as String?)
    }

    override fun onMenuChanged(menu: MenuModel) {
    }
}
