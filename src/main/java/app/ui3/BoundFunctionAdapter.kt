/*
 * Routes a two-argument call to one of several UI or view-model actions, chosen by the id fixed at
 * construction. invoke casts the two untyped arguments to the types the chosen branch expects and
 * the bound receiver to that branch's class, then runs the action. An argument or receiver of the
 * wrong type throws ClassCastException. Branches 3 and 6 return the value of their last expression
 * and the others return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui3

import D8.r5_2
import kotlinx.serialization.descriptors.SerialDescriptor
import app.benefits.header.ActionHandler
import app.benefits.header.Helpers
import android.graphics.Bitmap
import androidx.compose.ui.platform.AndroidComposeView
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.Action
import au.com.valdevan.features.claims.submitV3.data.ImageScanV2
import au.com.valdevan.features.payments.ui.directDebit.DirectDebitViewModel
import au.com.valdevan.features.products.ProductsViewModel.Mode
import app.claims.preview2.ClaimPreviewViewModel
import app.claims.preview2.EditImageScanUpdater
import com.usabilla.sdk.ixrarex.screenshot.annotation.view.UbAnnotationCanvasView
import app.feed.ui.CarouselList
import app.feed.ui.FeedViewModel
import app.feed.ui.TileComponent
import feed.TrackableFeedItem
import imageloading.BitmapImageLoader
import images.ImageKey
import kotlin.jvm.functions.Function2
import ld.o_2
import markers.LambdaFactory
import paymentactions.PaymentActionHandler
import payments.model.PaymentFrequency
import payments.model.TermsAndConditions
import photoedit.PhotoEditHost
import app.products.sync.ProductsViewModel
import app.products.sync.SelectProductLambda
import rewards.RewardStateUpdater
import rewards.RewardsAnalyticsViewModel
import timber.log.Timber
import app.hops2.CardTransformFunction
import focus.c_2
import v0.d_2

// Bound function reference; [id] selects which target member is invoked on the bound receiver.
class BoundFunctionAdapter(arity: Int, receiver: Any?, ownerType: Class<*>, name: String, signature: String, flags: Int, val id: Int)
  : o_2(arity, flags, ownerType, receiver, name, signature), Function2<Any?, Any?, Any?> {

  override fun invoke(p1: Any?, p2: Any?): Any? {
    return when (id) {
      0 -> {
          val t1 = p1 as ContactParcel
          val t2 = p2 as Boolean
          UbAnnotationCanvasView.a(b as UbAnnotationCanvasView, t1, t2)
          Unit
      }
      1 -> {
          val t1 = p1 as ImageScanV2
          @Suppress("UNCHECKED_CAST")
          val t2 = p2 as () -> Unit
          val host = b as PhotoEditHost
          // The callback is kept on the host rather than passed to launch, which gets only the
          // image path and a null second argument.
          host.onPhotoEdited = t2
          host.editPhotoLauncher.launch(t1.image.path(), null)
          Unit
      }
      2 -> {
          val t1 = p1 as ImageScanV2
          // Going through Number accepts any boxed numeric type as the index.
          val t2 = (p2 as Number).toInt()
          val vm = b as ClaimPreviewViewModel
          vm.setState(EditImageScanUpdater(t1, vm, t2))
          Unit
      }
      3 -> AndroidComposeView.e(b as AndroidComposeView, p1 as c_2?, p2 as d_2?)
      4 -> {
          val t1 = p1 as String
          val t2 = p2 as String?
          with(b as DirectDebitViewModel) {
              // first throws NoSuchElementException if no frequency title equals t1; the match is
              // copied into a new PaymentFrequency, and paymentDate may be set to null.
              payment = payment.copy(
                  frequency = existingPaymentDetail.paymentFrequencies.first{it.title == t1}.let{PaymentFrequency(it.value, it.title)},
                  paymentDate = t2
              )
          }
      }
      5 -> {
          @Suppress("UNCHECKED_CAST")
          val t1 = p1 as List<PaymentFrequency>?
          val t2 = p2 as TermsAndConditions
          with(b as DirectDebitViewModel) {
              // Replaces the nullable frequency list and the terms in one copy, leaving the other
              // payment fields as they were.
              payment = payment.copy(
                  frequencies = t1,
                  termsAndConditions = t2
              )
          }
      }
      6 -> {
        val descriptor = p1 as g_2
        val index = (p2 as Number).toInt()
        with(b as LambdaFactory) {
            // The result is stored in flag and also returned as the value of the call.
            flag = !descriptor.l(index) && descriptor.k(index).i()
            flag
        }
      }
      7 -> {
        val key = p1 as ImageKey
        val bitmap = p2 as Bitmap
        with(b as BitmapImageLoader) {
          bindImage(key, bitmap)
        }
        Unit
      }
      8 -> {
        with(b as ProductsViewModel) {
          // A missing id is logged to Timber as a NullPointerException, not thrown, and the call
          // ends with Unit.
          if (p1 == null) {
            Timber.e(NullPointerException("Selected product id is null when clicking Next button."))
            return Unit
          }
          if (p2 == null) {
            Timber.e(NullPointerException("Selected party id is null when clicking Next button."))
            return Unit
          }
          val selectPartyId = p2 as String
          val selectProductId = p1 as String
          // In Switch mode, picking the same party and product that were preselected only sets
          // state through CardTransformFunction and starts no selection work.
          if (mode == Mode.Switch &&
              selectPartyId == state.value.data?.preselectedPartyId &&
              selectProductId == state.value.data?.preselectedProductId) {
            setState(CardTransformFunction(9))
            return Unit
          }
          // Otherwise a SelectProductLambda holding this view model and both ids is handed to
          // r5_2.d together with scope.
          r5_2.d(scope, null, null, SelectProductLambda(this, selectPartyId, selectProductId, null), 3)
        }
        return Unit
      }
      9 -> {
        val start = p1 as Int?
        val end = p2 as Int?
        val viewModel = b as FeedViewModel
        // A null or -1 bound skips the loop. The range is inclusive, e.g. start 2 and end 4 visit
        // 2, 3 and 4, and getOrNull turns out-of-range positions into null.
        if (start != null && end != null && start != -1 && end != -1) {
          for (position in start..end) {
            // Carousel and tile items write their position to mutableNavigation, so with carousels
            // at 2 and 4 it ends at 4. Every other item, null included, goes to trackImpression as
            // a TrackableFeedItem or null.
            when (val item = viewModel.items.value?.getOrNull(position)) {
              is CarouselList, is TileComponent -> viewModel.mutableNavigation.value = position
              else -> viewModel.trackImpression(item as? TrackableFeedItem)
            }
          }
        }
        Unit
      }
      10 -> {
        val first = p1 as Boolean
        val second = p2 as Boolean
        with(b as RewardsAnalyticsViewModel) {
          // The updater takes the second argument first and the first argument second.
          setState(RewardStateUpdater(second, first))
          Unit
        }
      }
      11 -> {
        val action = p1 as Action?
        val shouldNavigate = p2 as Boolean
        with(b as ActionHandler) {
          // A non-null action takes precedence; navigation to payments happens only when there is
          // no action and shouldNavigate is true.
          if (action != null) {
            handleAction(action = action, screen = AnalyticsScreen.ONE_TIME_PAYMENT)
          } else if (shouldNavigate) {
            Helpers.navigateTo(R.id.payments, accountNavigationHandler.navController())
          }
        }
        Unit
      }
      12 -> {
          val action = p1 as Action?
          val isEnabled = p2 as Boolean
          PaymentActionHandler.handlePayment(b as PaymentActionHandler, action, isEnabled)
          Unit
      }
      else -> {
          val action = p1 as Action?
          val isEnabled = p2 as Boolean
          PaymentActionHandler.handlePayment(b as PaymentActionHandler, action, isEnabled)
          Unit
      }
    }
  }
}
