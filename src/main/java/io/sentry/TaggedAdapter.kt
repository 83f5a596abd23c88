/*
 * Q0 pairs a kind code with an untyped target, and each interface method casts the target to the
 * type it needs. Those types include a text Layout, a draw context, toolbars and activity
 * delegates, a service request, a package fragment provider and a reflective constructor. The
 * secondary constructors set kind 4, 10, 6 or 1 from the argument's type. Of the methods shown,
 * only build reads kind; all others rely on the target alone, so calling one that does not match
 * the target throws a ClassCastException.
 */
package io.sentry

import util.Checks
import util.PackageFragmentProviders

import measure.SizeFactory

import access.ReflectionHelper
import app.ActivityDelegate
import app.DrawContext
import binder.BaseProxy
import constructors.ErrorSource
import deps.Dependency
import descriptors.PackageFragmentDescriptor
import descriptors.PackageFragmentProvider
import deserialization.ClassData
import deserialization.ClassDataFinder
import deserialized.DeserializedPackageFragment
import feedback.HideListener
import geometry.Offset
import geometry.Size
import holder.ValuePair
import host.MenuProvider
import inject.Provider
import instance.Instance
import loader.LocalUriFetcherFactory
import loader.ModelLoader
import loader.ModelLoaderFactory
import loader.MultiModelLoaderFactory
import loader.ResourceLoader
import loader.UriLoader
import menu.MenuBuilder
import menu.MenuBuilderCallback
import menu.MenuPresenterCallback
import names.ClassId
import parcel.ParcelWriter
import remote.RemoteCall
import service.ServiceHandle
import services.ResultCallback
import services.ServiceApi
import services.ServiceClient
import services.ServiceProxy
import services.ServiceRequest
import tasks.TaskCompletionSource

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import android.os.Parcel
import android.text.Layout
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar

import java.io.File
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CopyOnWriteArrayList

class Q0(val kind: Int, val target: Any?) : P0_2, io.sentry.android.replay.util.a_2, MenuPresenterCallback, RemoteCall,
    Provider, ClassDataFinder, ModelLoaderFactory, LocalUriFetcherFactory, MenuBuilderCallback, ErrorSource {

  /**
   * Only the request is kept, as the target, with kind 4; accept later sends it.
   */
  constructor(api: ServiceApi?, request: ServiceRequest?) : this(4, request)

  constructor(translators: List<*>) : this(10, translators)

  /**
   * Kind 6 holds the provider that findClassData searches.
   */
  constructor(packageFragmentProvider: PackageFragmentProvider) : this(6, packageFragmentProvider)

  /**
   * Kind 1 holds the Layout that the line queries and d read.
   */
  constructor(layout: Layout) : this(1, layout)

  /**
   * Builds a one-way binder call in a fixed order: interface token, callback binder, presence
   * flag, request body and a trailing null binder. The receiver reads these fields in that order,
   * so reordering the writes would break it. The reply comes through the ResultCallback built over
   * the task source.
   */
  override fun accept(o2: Any?, o3: Any?) {
      val client: com.google.android.gms.common.internal.a_2 = o2 as ServiceClient
      val source = o3 as TaskCompletionSource
      val callback = ResultCallback(source)
      val proxy: BaseProxy = client.q() as ServiceProxy
      val request = target as ServiceRequest
      val parcel = Parcel.obtain()
      parcel.writeInterfaceToken(proxy.descriptor)
      ParcelWriter.writeStrongInterface(parcel, callback)
      // flags the request as present before its contents
      parcel.writeInt(1)
      request.writeToParcel(parcel, 0)
      parcel.writeStrongBinder(null)
      proxy.transactOneway(parcel, 2)
  }

  /**
   * Only deserialized fragments of the class's package are asked, and the first non-null result
   * wins. If no fragment knows the class, the result is null.
   */
  override fun findClassData(classId: ClassId): ClassData? {
      val provider = target as PackageFragmentProvider
      val packageName = classId.packageFqName

      for (entry in PackageFragmentProviders.packageFragments(provider, packageName) as ArrayList<PackageFragmentDescriptor>) {
          if (entry is DeserializedPackageFragment) {
              val classData = entry.classDataFinder.findClassData(classId)
              if (classData != null) {
                  return classData
              }
          }
      }
      return null
  }

  /**
   * a, b, f, g, j and l each pass one line index straight to the matching Layout query.
   */
  override fun a(n: Int): Int {
    return (target as Layout).getLineStart(n)
  }
  override fun b(): Int {
    return (target as Layout).getLineCount()
  }
  override fun onCloseMenu(menu: MenuBuilder?, allMenusAreClosing: Boolean) {
    (target as ActivityDelegate).checkCloseActionMenu(menu)
  }
  /**
   * Returns the colour of the ForegroundColorSpan that covers the most characters. For example,
   * spans 0–3 red and 2–10 blue give blue, since 8 is more than 3. Text that is not Spanned, or
   * that has no usable span, gives null.
   */
  override fun d(): Int? {
      val textLayout = target as Layout
      if (textLayout.getText() !is Spanned) {
          return null
      }
      val spanned = textLayout.getText() as Spanned
      val spans = spanned.getSpans(0, textLayout.getText().length, ForegroundColorSpan::class.java)
      // Starting at Int.MIN_VALUE lets even a zero-length span win at first. A later span replaces
      // it only when strictly wider, so ties keep the earlier span.
      var width = Int.MIN_VALUE
      var foregroundColor: Int? = null
      for (span in spans) {
          val start = (textLayout.getText() as Spanned).getSpanStart(span)
          val end = (textLayout.getText() as Spanned).getSpanEnd(span)
          // A position of -1 marks a span that is no longer attached, so it is ignored.
          if (start != -1 && end != -1) {
              val spanWidth = end - start
              if (spanWidth > width) {
                  foregroundColor = span.getForegroundColor()
                  width = spanWidth
              }
          }
      }
      if (foregroundColor != null) {
          // forces the colour to be fully opaque
          return foregroundColor or 0xff000000.toInt()
      }
      return null
  }
  override fun buildFetcher(uri: Uri?): com.bumptech.glide.load.data.DataFetcher<*> {
    return com.bumptech.glide.load.data.n_2(1, uri, target as ContentResolver)
  }
  override fun f(n: Int): Int {
    return (target as Layout).getLineVisibleEnd(n)
  }
  override fun g(n: Int): Int {
    return (target as Layout).getLineTop(n)
  }
  override fun h(n: Int, n2: Int): Float {
    // n2 is taken as a character offset; n is not read.
    return (target as Layout).getPrimaryHorizontal(n2)
  }
  override fun get(): Any {
      val holder = target as ValuePair
      // Builds the instance from the pair, with the first element as the dependency and the second
      // as the service handle.
      return Instance(holder.first as Dependency, holder.second as ServiceHandle)
  }
  override fun j(n: Int): Int {
    return (target as Layout).getEllipsisCount(n)
  }
  /**
   * Both arguments must be non-null. A sender is built only when the outbox path is non-null and
   * P0_2.m accepts it. Otherwise the error is logged and null is returned, even when a path was
   * set but rejected.
   */
  override fun k(hub: E_2, options: SentryOptions): androidx.fragment.app.d_2? {
    Checks.requireNonNull(hub, "Hub is required")
    Checks.requireNonNull(options, "SentryOptions is required")
    val outboxPath = (target as io.sentry.android.core.j_2).a.getOutboxPath()
    if (outboxPath != null && P0_2.m(outboxPath, options.getLogger())) {
      val sender = C0_2(hub, options.getEnvelopeReader(), options.getSerializer(), options.getLogger(), options.getFlushTimeoutMillis(), options.getMaxQueueSize())
      val logger: ILogger = options.getLogger()
      val file = File(outboxPath)
      return androidx.fragment.app.d_2(logger, outboxPath, sender, file, 9)
    }
    options.getLogger().log(SentryLevel.ERROR, "No outbox dir path is defined in options.")
    return null
  }
  override fun l(n: Int): Int {
    return (target as Layout).getLineBottom(n)
  }
  fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val drawContext = target as DrawContext
        val canvas = drawContext.canvas()
        // The insets shrink the draw size; for example, 100x50 with 10 on every side becomes
        // 80x30. The origin then moves to (10,10).
        val size = SizeFactory.size(Size.width(drawContext.drawSize()) - (right + left), Size.height(drawContext.drawSize()) - (bottom + top))
        // The check is written negated, so a NaN size fails too. It runs before any change, so a
        // rejected inset leaves the context untouched.
        if (!(Size.width(size) >= 0.0f) || !(Size.height(size) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        drawContext.setDrawSize(size)
        canvas.translate(left, top)
  }
  override fun build(factory: MultiModelLoaderFactory?): ModelLoader {
    // Only kind 7 needs the factory, which must then be non-null. It wraps a Uri-to-InputStream
    // loader with the Resources. Every other kind returns a UriLoader over this object.
    if (kind != 7) {
      return UriLoader(this)
    }
    val loader = factory!!.build(Uri::class.java, InputStream::class.java)
    return ResourceLoader(target as Resources, loader)
  }
  fun hide(view: View) {
    // Only attached views are set to GONE, but the listener is told with 0 whether or not the view
    // was hidden.
    if (view.getParent() != null) {
      view.setVisibility(8)
    }
    (target as HideListener).onHidden(0)
  }
  /**
   * Returns the listener's result, or false when no listener is set.
   */
  override fun onMenuItemSelected(menu: MenuBuilder?, menuItem: MenuItem?): Boolean {
    val listener = (target as Toolbar).O
    return listener != null && listener.onMenuItemSelected(menu, menuItem)
  }
  fun rotate(degrees: Float, pivot: Long) {
        val canvas = (target as DrawContext).canvas()
        // Moving to the pivot, rotating and moving back turns the drawing about the pivot rather
        // than the origin. The pivot is a packed Long that Offset unpacks.
        canvas.translate(Offset.x(pivot), Offset.y(pivot))
        canvas.rotate(degrees)
        canvas.translate(-Offset.x(pivot), -Offset.y(pivot))
  }
  /**
   * Calls the no-argument constructor and wraps every reflective failure in a RuntimeException
   * that names the constructor.
   */
  override fun construct(): Any {
      val constructor = target as Constructor<*>
      try {
          return constructor.newInstance()
      } catch (e: InstantiationException) {
          throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e)
      } catch (e: InvocationTargetException) {
          // The cause is passed on, so the constructor's own exception shows up rather than the
          // reflective wrapper.
          throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e.cause)
      } catch (e: IllegalAccessException) {
          val recordHelper = ReflectionHelper.recordHelper
          throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e)
      }
  }
  fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
    val canvas = (target as DrawContext).canvas()
    // Uses the same pivot sandwich as rotate, so scaling is about the pivot point.
    canvas.translate(Offset.x(pivot), Offset.y(pivot))
    canvas.scale(scaleX, scaleY)
    canvas.translate(-Offset.x(pivot), -Offset.y(pivot))
  }
  fun translate(left: Float, top: Float) {
    (target as DrawContext).canvas().translate(left, top)
  }
  override fun onOpenSubMenu(menu: MenuBuilder?): Boolean {
    // The callback is told the menu opened when one is set. True is returned either way.
    val callback = (target as ActivityDelegate).window.getCallback()
    if (callback != null) {
      callback.onMenuOpened(108, menu)
    }
    return true
  }
  override fun onMenuModeChange(menu: MenuBuilder?) {
    val toolbar = target as Toolbar
    val presenter = toolbar.a.t
    // When toolbar.a.t is null, or its overflow menu is not showing, s() is called on the a of
    // each provider in toolbar.G.b.
    if (presenter == null || !presenter.isOverflowMenuShowing()) {
      for (provider in toolbar.G.b as CopyOnWriteArrayList<MenuProvider>) {
        (provider as androidx.fragment.app.H_2).a.s()
      }
    }
    val listener = toolbar.O
    // Whatever happened above, the change is then passed to toolbar.O when it is set.
    if (listener != null) {
      listener.onMenuModeChange(menu)
    }
  }
}
