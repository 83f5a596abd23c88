/*
 * Draws one text selection handle and tests whether a handle's position lies inside the text's
 * visible bounds. ToggleRow remembers a drag observer and a position provider for the given side,
 * then a pointer gesture built on that observer, and passes all of them to
 * SelectionHandles.handle. isTouchOnText reads the controller's layout coordinates directly.
 */
package app.ui2

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import app.geometry.Offsets
import app.input.PointerInputs
import app.modifier.BaseModifier
import androidx.compose.runtime.Composer
import app.runtime.RememberSentinel
import app.text.DragObserver
import app.textrange.TextRanges
import app.textselection.HandleDragGesture
import app.textselection.HandleDragObserver
import app.textselection.HandlePositionProvider
import app.textselection.HandleRestart
import app.textselection.SelectionController
import app.textselection.SelectionHandlePosition
import app.textstyle.TextDirectionValue
import timber.log.Timber

public fun ToggleRow(selected: Boolean, text: TextDirectionValue, manager: SelectionController, composer: Composer, changed: Int) {
   val composerImpl = composer as Composer
   composerImpl.startRestartGroup(-1344558920)
   var dirty: Int
   if ((changed and 6) == 0) {
      dirty = (if (composerImpl.changedBoolean(selected)) 4 else 2) or changed
   } else {
      dirty = changed
   }

   if ((changed and 48) == 0) {
      dirty = dirty or if (composerImpl.changed(text)) 32 else 16
   }

   if ((changed and 384) == 0) {
      dirty = dirty or if (composerImpl.changedInstance(manager)) 256 else 128
   }

   // 147 holds bit 0 and the unchanged values of selected (2), text (16) and manager (128). 146
   // therefore means all three matched the previous call and bit 0 is clear.
   if ((dirty and 147) == 146 && composerImpl.skipping) {
      composerImpl.skipToGroupEnd()
   } else {
      // selectedBits equal to 4 means selected changed. The observer is rebuilt in that case, or
      // when manager compares unequal.
      val selectedBits = dirty and 14
      val observerChanged = (selectedBits == 4) or composerImpl.changed(manager)
      var observer = composerImpl.rememberedValue()
      val empty = RememberSentinel.empty
      if (observerChanged || observer === empty) {
         observer = HandleDragObserver(manager, selected)
         composerImpl.updateRememberedValue(observer)
      }

      val dragObserver = observer as DragObserver
      val positionChanged = composerImpl.changedInstance(manager) or (selectedBits == 4)
      var position = composerImpl.rememberedValue()
      if (positionChanged || position === empty) {
         position = SelectionHandlePosition(manager, selected)
         composerImpl.updateRememberedValue(position)
      }

      val positionProvider = position as HandlePositionProvider
      val reversed = TextRanges.isReversed(manager.currentValue().selection)
      val baseModifier = BaseModifier
      val observerInstanceChanged = composerImpl.changedInstance(dragObserver)
      var gesture = composerImpl.rememberedValue()
      // The gesture depends only on the observer instance, so it is rebuilt whenever either check
      // above has produced a new observer.
      if (observerInstanceChanged || gesture === empty) {
         gesture = HandleDragGesture(dragObserver, null)
         composerImpl.updateRememberedValue(gesture)
      }

      SelectionHandles.handle(
         positionProvider,
         selected,
         text,
         reversed,
         0L,
         PointerInputs.pointerInput(baseModifier, dragObserver, gesture as Function2<*, *, *>),
         composerImpl,
         dirty shl 3 and 1008
      )
   }

   val endRestartGroup = composerImpl.endRestartGroup()
   if (endRestartGroup != null) {
      endRestartGroup.block = HandleRestart(selected, text, manager, changed)
   }
}

/**
 * Returns true only when a layout holder and its coordinates exist and the handle's position lies
 * inside the visible bounds, edges included. For example, with horizontal bounds 0 to 100, x = 100
 * still passes.
 */
public fun SelectionController.isTouchOnText(isStartHandle: Boolean): Boolean {
   var result = false
   val layoutHolder = this.textLayoutHolder
   if (layoutHolder != null) {
      val coordinates = layoutHolder.layoutCoordinates()
      if (coordinates != null) {
         val bounds = LayoutBounds.visibleBounds(coordinates)
         val handlePosition = this.handlePosition(isStartHandle)
         val x = Offsets.xOf(handlePosition)
         if (bounds.left <= x && x <= bounds.right) {
            val y = Offsets.yOf(handlePosition)
            if (bounds.top <= y && y <= bounds.bottom) {
               result = true
            }
         }
      }
   }

   return result
}
