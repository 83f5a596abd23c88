package app.ui2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.dispatch.ContentNodes
import app.dispatch.ContentRestart
import app.lambdas.ComposableContent
import app.modifier.ModifierChain
import app.modifier.ModifierMaterializer
import app.node.NodeProperties
import app.nodeutil.NodeUpdates
import androidx.compose.runtime.Composer
import app.runtime.ComposeFunctions
import app.textselection.EmptyMeasurePolicy
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Each parameter owns a 3-bit slot in changed/dirty: modifier is in bits 1..3 (mask 6) and content
 * in bits 4..6 (mask 48). In a slot, 4 means changed and 2 means unchanged.
 */
public fun ContentHost(modifier: ModifierChain, content: ComposableContent, composer: Composer, changed: Int) {
   val composerImpl = composer as Composer
   composerImpl.startRestartGroup(-2105228848)
   var dirty: Int
   if ((changed and 6) == 0) {
      dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
   } else {
      dirty = changed
   }

   if ((changed and 48) == 0) {
      dirty = dirty or if (composerImpl.changedInstance(content)) 32 else 16
   }

   // Mask 19 checks bit 0 and both "unchanged" bits. 18 means both parameters are unchanged and
   // bit 0 is clear, so the whole body can be skipped.
   if ((dirty and 19) == 18 && composerImpl.skipping) {
      composerImpl.skipToGroupEnd()
   } else {
      val measurePolicy = EmptyMeasurePolicy
      val compositeKeyHash = composerImpl.compoundKeyHash
      val currentCompositeLocalMap = composerImpl.currentCompositionLocalMap
      val materializedModifier = ModifierMaterializer.materialize(composerImpl, modifier)
      val factory = NodeProperties.constructor
      // Moves content's slot from bits 4..6 of dirty to bits 7..9; the other terms are masked off
      // by 0x380. For example, content changed (dirty has 32): 32 shr 3 = 4, shl 6 = 256, or 6 =
      // 262. At emitContent, 262 shr 6 and 0xe gives 4 back in slot 0.
      val contentFlags = (dirty shl 3 and 0x70 or (dirty shr 3 and 0xe or 0x180)) shl 6 and 0x380 or 6
      composerImpl.startReusableNode()
      if (composerImpl.inserting) {
         composerImpl.createNode(factory)
      } else {
         composerImpl.useNode()
      }

      ComposeFunctions.updateNode(composerImpl, measurePolicy, NodeProperties.setMeasurePolicy)
      ComposeFunctions.updateNode(composerImpl, currentCompositeLocalMap, NodeProperties.setLocalMap)
      val setKeyHash = NodeProperties.setCompositeKeyHash
      // The key hash is written only on insert or when it differs from the remembered one, so an
      // unchanged node is not touched.
      if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
         NodeUpdates.applyKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
      }

      ComposeFunctions.updateNode(composerImpl, materializedModifier, NodeProperties.setModifier)
      ContentNodes.emitContent(contentFlags shr 6 and 0xe, content, composerImpl, true)
   }

   val endRestartGroup = composerImpl.endRestartGroup()
   if (endRestartGroup != null) {
      // The restart re-invokes with the original changed, not dirty, so the changed checks run
      // again on recomposition.
      endRestartGroup.block = ContentRestart(modifier, content, changed, 7)
   }
}

/**
 * Returns -1 when nothing is visible, when there are no spans, or for any other LayoutManager
 * type.
 */
public fun RecyclerView.LayoutManager.findFirstVisibleItemPosition(): Int {
   if (this is LinearLayoutManager) {
      // Scans children forward from index 0 up to w() and reports the first visible one through M.
      val view: View? = this.findOneVisibleChild(0, this.w(), true, false)
      return if (view == null) -1 else RecyclerView.LayoutManager.M(view)
   } else if (this is FlexboxLayoutManager) {
      val view: View? = this.findOneVisibleChild(0, this.w(), true)
      return if (view == null) -1 else RecyclerView.LayoutManager.M(view)
   } else if (this is StaggeredGridLayoutManager) {
      val visiblePositions = IntArray(this.p)

      for (i in 0 until this.p) {
         val span = this.q[i]
         // When the owner's w flag is set, the span's views are scanned from the end. The
         // last-visible function uses the opposite direction in each case.
         if ((span.owner as StaggeredGridLayoutManager).w) {
            visiblePositions[i] = span.findVisiblePosition((span.views as ArrayList<*>).size - 1, -1, true, true, false)
         } else {
            visiblePositions[i] = span.findVisiblePosition(0, (span.views as ArrayList<*>).size, true, true, false)
         }
      }

      // Only the first span's value is returned; the other entries are filled but not read.
      return if (visiblePositions.isEmpty()) -1 else visiblePositions[0]
   } else {
      return -1
   }
}

public fun RecyclerView.LayoutManager.findLastVisibleItemPosition(): Int {
   if (this is LinearLayoutManager) {
      // Scans children backward from w() - 1 down to index 0.
      val view: View? = this.findOneVisibleChild(this.w() - 1, -1, true, false)
      return if (view == null) -1 else RecyclerView.LayoutManager.M(view)
   } else if (this is FlexboxLayoutManager) {
      val view: View? = this.findOneVisibleChild(this.w() - 1, -1, true)
      return if (view == null) -1 else RecyclerView.LayoutManager.M(view)
   } else if (this is StaggeredGridLayoutManager) {
      val visiblePositions = IntArray(this.p)

      for (i in 0 until this.p) {
         val span = this.q[i]
         if ((span.owner as StaggeredGridLayoutManager).w) {
            visiblePositions[i] = span.findVisiblePosition(0, (span.views as ArrayList<*>).size, true, true, false)
         } else {
            visiblePositions[i] = span.findVisiblePosition((span.views as ArrayList<*>).size - 1, -1, true, true, false)
         }
      }

      // Only the last span's value is returned.
      return if (visiblePositions.isEmpty()) -1 else visiblePositions[visiblePositions.size - 1]
   } else {
      return -1
   }
}
