/*
 * Renders one of three full-screen layouts inside scaffold padding, chosen by the kind that the
 * constructor in use fixes. invoke reads the Compose change bits for the padding, skips when
 * nothing changed, and otherwise passes the padding and composer to one private builder. Each
 * builder emits a Box layout node by hand and puts a scrolling container with nested-scroll wiring
 * inside it. It then overlays progress, error and bottom anchored buttons according to the state
 * object held in content. The untyped fields are cast back to the types that the matching
 * constructor stored, so kind and the field contents must always agree.
 */
package app.sydalor

import agr.update.result.AgrUpdateState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.FactCheck
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.adapter.text.ErrorIconSource
import app.claims.preview2.ClaimPreviewComposables
import app.claims.review.AnchoredButtonsContent
import claims.selectcategory.ChannelSection
import app.express.SmartExpressButtons
import app.functions.ComposeContentFunction
import app.navigation2.AnchoredButtonData
import app.navigation2.ResultScreenButton
import app.payment.selection.DirectDebitSelectionState
import app.card.policy.ComposeContentLambda2
import app.scroll.ScrollBehaviorState
import app.ui.callbacks.ValueCallbackInvoker
import app.ui.cards2.RadioButtonItem
import app.ui.scroll.ContentState
import app.ui.cards2.ScrollStateBinder
import app.ui2.AnchoredScrollContainer
import app.ui2.DividerSection
import app.ui2.ExceptionMapper
import app.ui2.HelpIconSource
import app.ui2.InfoIcons
import app.ui2.PaymentIconHolder
import app.ui2.PreferencesScreen

/**
 * Scaffold content drawn inside the given padding; [kind] picks one of
 * three layouts, each built from the fields its constructor receives.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContent : ComposeContentFunction {

	/**
	 * Set to 0, 1 or 2 by the constructor used; invoke dispatches on it and treats any value other
	 * than 0 and 1 like 2.
	 */
	@JvmField val kind: Int
	@JvmField val modifier: Modifier
	/**
	 * Screen state: ActionTypeMapHolder for kind 0, DirectDebitSelectionState for kind 1,
	 * AgrUpdateState for kind 2; each builder casts it back to its own type.
	 */
	@JvmField val content: Any
	/**
	 * Scroll binder shared by the scroll container and the anchored button bar; kinds 0 and 2 also
	 * chain its nestedScrollConnection into the container's modifier.
	 */
	@JvmField val host: ScrollStateBinder
	/**
	 * Its connection is cast to NestedScrollConnection and attached to the scroll container in
	 * every kind.
	 */
	@JvmField val nestedScroll: ScrollBehaviorState
	@JvmField val onSelect: Function1<Any?, Unit>
	@JvmField val onAction: Function0<Unit>
	/**
	 * A Function1 callback for kinds 0 and 1, a List for kind 2.
	 */
	@JvmField val extra: Any
	@JvmField val onConfirm: Function0<Unit>
	/**
	 * A Function1 for kind 0, a List for kind 1, a ContentState for kind 2.
	 */
	@JvmField val sub: Any
	/**
	 * A MutableState<Boolean> for kind 0, where true withholds the bottom padding from the
	 * buttons; a ContentState for kind 1; a SmartExpressButtons for kind 2.
	 */
	@JvmField val hint: Any

	/**
	 * Action-result layout (kind 0): extra and sub become click targets of the bottom buttons, and
	 * hint decides whether bottom padding is passed on.
	 */
	constructor(
		modifier: Modifier,
		content: ActionTypeMapHolder,
		host: ScrollStateBinder,
		nestedScroll: ScrollBehaviorState,
		onSelect: Function1<Any?, Unit>,
		onAction: Function0<Unit>,
		extra: Function1<Any?, Unit>,
		onConfirm: Function0<Unit>,
		sub: Function1<Any?, Unit>,
		hint: MutableState<Boolean>,
	) {
		kind = 0
		this.modifier = modifier
		this.content = content
		this.host = host
		this.nestedScroll = nestedScroll
		this.onSelect = onSelect
		this.onAction = onAction
		this.extra = extra
		this.onConfirm = onConfirm
		this.sub = sub
		this.hint = hint
	}

	/**
	 * Direct-debit selection layout (kind 1): sub and hint feed the preview body, and onConfirm
	 * drives the next button.
	 */
	constructor(
		modifier: Modifier,
		content: DirectDebitSelectionState,
		onAction: Function0<Unit>,
		nestedScroll: ScrollBehaviorState,
		host: ScrollStateBinder,
		onConfirm: Function0<Unit>,
		sub: List<*>,
		hint: ContentState,
		onSelect: Function1<Any?, Unit>,
		extra: Function1<Any?, Unit>,
	) {
		kind = 1
		this.modifier = modifier
		this.content = content
		this.onAction = onAction
		this.nestedScroll = nestedScroll
		this.host = host
		this.onConfirm = onConfirm
		this.sub = sub
		this.hint = hint
		this.onSelect = onSelect
		this.extra = extra
	}

	/**
	 * Update layout (kind 2): extra, sub and hint go to the channel section body, and onConfirm
	 * drives the submit button.
	 */
	constructor(
		modifier: Modifier,
		host: ScrollStateBinder,
		nestedScroll: ScrollBehaviorState,
		content: AgrUpdateState,
		onAction: Function0<Unit>,
		onConfirm: Function0<Unit>,
		extra: List<*>,
		sub: ContentState,
		onSelect: Function1<Any?, Unit>,
		hint: SmartExpressButtons,
	) {
		kind = 2
		this.modifier = modifier
		this.host = host
		this.nestedScroll = nestedScroll
		this.content = content
		this.onAction = onAction
		this.onConfirm = onConfirm
		this.extra = extra
		this.sub = sub
		this.onSelect = onSelect
		this.hint = hint
	}

	/**
	 * p1 is the scaffold padding, p2 the composer and p3 the Compose change bits for this call;
	 * Unit is returned to satisfy the three-argument function contract.
	 */
	override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
		val paddingValues = p1 as PaddingValues
		val composer = p2 as Composer
		var tmpChanged = (p3 as Number).toInt()
		// If both bits of mask 6 are clear, the caller did not know whether the padding changed,
		// so the composer is asked: 4 marks it changed and 2 marks it unchanged.
		if ((tmpChanged and 6) == 0) {
			tmpChanged = tmpChanged or if (composer.changed(paddingValues)) 4 else 2
		}
		// A result of 18 under mask 19 means the padding is known unchanged and the lowest bit is
		// clear. For example, p3 = 16 with equal padding becomes 18, so a skipping composer jumps
		// to the group end and no builder runs.
		if ((tmpChanged and 19) == 18 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			// Each builder casts the fields to the types its own constructor stored, so kind and
			// field contents have to match or the casts throw ClassCastException.
			when (kind) {
				0 -> invokeActions(paddingValues, composer)
				1 -> invokeDirectDebit(paddingValues, composer)
				else -> invokeAgr(paddingValues, composer)
			}
		}
		return Unit
	}

	private fun invokeActions(paddingValues: PaddingValues, composer: Composer) {
		// Kept apart because the same fill-size modifier also starts the scroll container's
		// modifier chain.
		val fillMaxSize = Modifier.fillMaxSize()
		// The caller's modifier comes first, then fill size, then the current colour scheme's
		// surface colour painted as a rectangle.
		val modifierD: Modifier = this.modifier.then(fillMaxSize)
			.background(composer.consume(LocalColorScheme).surface, RectangleShape)
		// Box node around the whole screen
		val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
		// Key hash, composition locals and the materialized modifier are read before the node
		// starts, so they describe this call site.
		val compositeKeyHash = composer.compoundKeyHash
		val localMap = composer.currentCompositionLocalMap
		val materialized = composer.materializeModifier(modifierD)
		val factory = ComposeUiNode.Constructor
		// On first insertion a new layout node is created, otherwise the existing one is reused;
		// the four Updater calls then refresh its properties, and the endNode at the end of the
		// method must pair with this start.
		composer.startReusableNode()
		if (composer.inserting) {
			composer.createNode(factory)
		} else {
			composer.useNode()
		}
		Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
		Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
		Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
		Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
		// Both replace groups opened here are closed just before endNode, whether or not the
		// content below is drawn.
		composer.startReplaceGroup(638378023)
		composer.startReplaceGroup(638378939)
		val materialTheme1 = this.content as ActionTypeMapHolder
		// Without data only the empty surface Box is drawn, with no scroll content and no buttons.
		if (materialTheme1.data != null) {
			val scrollState: ScrollStateBinder = this.host
			// Both the binder's and the outer behaviour's nested-scroll connections are chained,
			// so list scrolling reaches both. The body lambda gets the padding and the holder
			// (twice) and is remembered under a fixed key.
			AnchoredScrollContainer(
				fillMaxSize.nestedScroll(scrollState.nestedScrollConnection, null)
					.nestedScroll(this.nestedScroll.connection as NestedScrollConnection, null),
				scrollState,
				null,
				null,
				null,
				rememberComposableLambda(1973413484, true, ComposeContentLambda2(
					paddingValues, materialTheme1, materialTheme1, 3),
					composer),
				composer,
				196608,
				28)
			// Buttons appear only when the holder names a sub button, and all three button slots
			// are chosen from that same value.
			val material33 = materialTheme1.subButton
			if (material33 != null) {
				// Full width and pinned to the bottom centre of the surrounding Box.
				val nnContainer = with(BoxScopeInstance) {
					Modifier.fillMaxWidth().align(Alignment.BottomCenter)
				}
				// This group closes after PreferencesScreen, still inside this branch.
				composer.startReplaceGroup(-1674328929)
				val extraAction = this.extra as Function1<Any?, Unit>
				val isLoading = materialTheme1.isLoading
				val text: ResultScreenButton
				// Primary slot: the TryAgain pair uses onSelect, the ChangePaymentMethod pair uses
				// onAction directly, and the CancelClaim pair uses extra. Every button here is
				// enabled only while isLoading is false.
				when (material33) {
					SubButtonResult.TryAgain, SubButtonResult.TryAgainLater -> {
						// Each branch has its own replace-group key, so switching the sub button
						// replaces this slot's groups instead of reusing another branch's slots.
						composer.startReplaceGroup(-1946834776)
						val text1 = ExceptionMapper.stringResource(composer, 2132017595)
						val icon1 = HelpIconSource.icon()
						val z = !isLoading
						composer.startReplaceGroup(-201340842)
						// The ValueCallbackInvoker wrapper is rebuilt only on first composition
						// (Empty) or when onSelect changes, so the button keeps the same click
						// instance across recompositions.
						val z1: Boolean = composer.changed(this.onSelect)
						var rememberedValue: Any? = composer.rememberedValue()
						if (z1 || rememberedValue === Composer.Empty) {
							rememberedValue = ValueCallbackInvoker(4, this.onSelect)
							composer.updateRememberedValue(rememberedValue)
						}
						val click1 = rememberedValue as Function0<Unit>
						composer.endReplaceGroup()
						text = ResultScreenButton(text1, z, null, null, null, null, null, icon1, click1, 124)
						composer.endReplaceGroup()
					}
					SubButtonResult.ChangePaymentMethod, SubButtonResult.ChangePaymentMethodLater -> {
						composer.startReplaceGroup(-1946284557)
						val text1 = ExceptionMapper.stringResource(composer, R.string.payment_result_done)
						val icon1 = InfoIcons.icon()
						text = ResultScreenButton(text1, !isLoading, null, null, null, null, null, icon1, this.onAction, 124)
						composer.endReplaceGroup()
					}
					SubButtonResult.CancelClaim, SubButtonResult.CancelClaimLater -> {
						composer.startReplaceGroup(-1945824393)
						val text1 = ExceptionMapper.stringResource(composer, 2132017902)
						val icon2 = Icons.Filled.Settings
						val z = !isLoading
						composer.startReplaceGroup(-201310017)
						// Same remember pattern, but keyed on extra and built with tag 5.
						val z2: Boolean = composer.changed(extraAction)
						var rememberedValue1: Any? = composer.rememberedValue()
						if (z2 || rememberedValue1 === Composer.Empty) {
							rememberedValue1 = ValueCallbackInvoker(5, extraAction)
							composer.updateRememberedValue(rememberedValue1)
						}
						val click1 = rememberedValue1 as Function0<Unit>
						composer.endReplaceGroup()
						text = ResultScreenButton(text1, z, null, null, null, null, null, icon2, click1, 124)
						composer.endReplaceGroup()
					}
					else -> {
						// The empty group keeps start and end paired before the exception leaves
						// the method.
						composer.startReplaceGroup(-201353229)
						composer.endReplaceGroup()
						throw NoWhenBranchMatchedException()
					}
				}
				val text2: ResultScreenButton?
				when (material33) {
					SubButtonResult.TryAgainLater -> {
						composer.startReplaceGroup(-1945347799)
						val text3 = ExceptionMapper.stringResource(composer, 2132017594)
						val icon4 = HelpIconSource.icon()
						val z3 = !isLoading
						composer.startReplaceGroup(-201292937)
						val z4: Boolean = composer.changed(this.onSelect)
						var rememberedValue2: Any? = composer.rememberedValue()
						if (z4 || rememberedValue2 === Composer.Empty) {
							rememberedValue2 = ValueCallbackInvoker(6, this.onSelect)
							composer.updateRememberedValue(rememberedValue2)
						}
						val click2 = rememberedValue2 as Function0<Unit>
						composer.endReplaceGroup()
						text2 = ResultScreenButton(text3, z3, null, null, null, null, null, icon4, click2, 124)
						composer.endReplaceGroup()
					}
					SubButtonResult.ChangePaymentMethod, SubButtonResult.ChangePaymentMethodLater -> {
						composer.startReplaceGroup(-1944797549)
						val text3 = ExceptionMapper.stringResource(composer, 2132017533)
						val icon4 = Icons.AutoMirrored.Filled.FactCheck
						val z3 = !isLoading
						text2 = ResultScreenButton(text3, z3, null, null, null, null, null, icon4, this.onConfirm, 124)
						composer.endReplaceGroup()
					}
					else -> {
						composer.startReplaceGroup(-1944471709)
						composer.endReplaceGroup()
						text2 = null
					}
				}
				val subAction = this.sub as Function1<Any?, Unit>
				val tertiary: ResultScreenButton
				// Tertiary slot: the TryAgain and CancelClaim pairs both use sub with the same
				// text and icon but with tags 7 and 8, while the ChangePaymentMethod pair uses
				// extra with tag 9.
				when (material33) {
					SubButtonResult.TryAgain, SubButtonResult.TryAgainLater -> {
						composer.startReplaceGroup(-1944224328)
						val text4 = ExceptionMapper.stringResource(composer, 2132017780)
						val icon5 = RadioButtonItem.icon()
						val z5 = !isLoading
						composer.startReplaceGroup(-201257099)
						val z6: Boolean = composer.changed(subAction)
						var rememberedValue3: Any? = composer.rememberedValue()
						if (z6 || rememberedValue3 === Composer.Empty) {
							rememberedValue3 = ValueCallbackInvoker(7, subAction)
							composer.updateRememberedValue(rememberedValue3)
						}
						val click3 = rememberedValue3 as Function0<Unit>
						composer.endReplaceGroup()
						tertiary = ResultScreenButton(text4, z5, null, null, null, null, null, icon5, click3, 124)
						composer.endReplaceGroup()
					}
					SubButtonResult.ChangePaymentMethod, SubButtonResult.ChangePaymentMethodLater -> {
						composer.startReplaceGroup(-1943137375)
						val text5 = ExceptionMapper.stringResource(composer, 2132017874)
						val icon6 = ErrorIconSource.icon()
						val z7 = !isLoading
						composer.startReplaceGroup(-201222626)
						val z8: Boolean = composer.changed(extraAction)
						var rememberedValue4: Any? = composer.rememberedValue()
						if (z8 || rememberedValue4 === Composer.Empty) {
							rememberedValue4 = ValueCallbackInvoker(9, extraAction)
							composer.updateRememberedValue(rememberedValue4)
						}
						val click4 = rememberedValue4 as Function0<Unit>
						composer.endReplaceGroup()
						tertiary = ResultScreenButton(text5, z7, null, null, null, null, null, icon6, click4, 124)
						composer.endReplaceGroup()
					}
					SubButtonResult.CancelClaim, SubButtonResult.CancelClaimLater -> {
						composer.startReplaceGroup(-1943674729)
						val text6 = ExceptionMapper.stringResource(composer, 2132017780)
						val icon7 = RadioButtonItem.icon()
						val z9 = !isLoading
						composer.startReplaceGroup(-201239370)
						val z10: Boolean = composer.changed(subAction)
						var rememberedValue5: Any? = composer.rememberedValue()
						if (z10 || rememberedValue5 === Composer.Empty) {
							rememberedValue5 = ValueCallbackInvoker(8, subAction)
							composer.updateRememberedValue(rememberedValue5)
						}
						val click5 = rememberedValue5 as Function0<Unit>
						composer.endReplaceGroup()
						tertiary = ResultScreenButton(text6, z9, null, null, null, null, null, icon7, click5, 124)
						composer.endReplaceGroup()
					}
					else -> {
						composer.startReplaceGroup(-201268907)
						composer.endReplaceGroup()
						throw NoWhenBranchMatchedException()
					}
				}
				// The three slots go to the anchored button bar; the secondary slot may be null.
				val anchoredButtonData = AnchoredButtonData(text, text2, tertiary, 8)
				val paddingBottom = paddingValues.calculateBottomPadding()
				// Bottom padding is passed only while hint holds false; when it holds true, null
				// is passed in its place.
				PreferencesScreen(
					anchoredButtonData,
					scrollState,
					nnContainer,
					if (!(this.hint as MutableState<Boolean>).value) paddingBottom else null,
					composer, 0)
				composer.endReplaceGroup()
			}
		}
		// Closes the two groups opened before the data check, keeping them balanced on both paths.
		composer.endReplaceGroup()
		composer.endReplaceGroup()
		composer.endNode()
	}

	private fun invokeDirectDebit(paddingValues: PaddingValues, composer: Composer) {
		// Unlike kind 0, no background is painted on this Box.
		val fillMaxSize = Modifier.fillMaxSize()
		val modifierD: Modifier = this.modifier.then(fillMaxSize)
		// Box node around the whole screen
		val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
		val compositeKeyHash = composer.compoundKeyHash
		val localMap = composer.currentCompositionLocalMap
		val materialized = composer.materializeModifier(modifierD)
		val factory = ComposeUiNode.Constructor
		composer.startReusableNode()
		if (composer.inserting) {
			composer.createNode(factory)
		} else {
			composer.useNode()
		}
		Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
		Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
		Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
		Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

		val colorOverlay: DirectDebitSelectionState =
			this.content as DirectDebitSelectionState
		val closeProgress = colorOverlay.data
		// This group wraps only the data branch and is closed whether or not data exists.
		composer.startReplaceGroup(887234144)
		val isLoading = colorOverlay.isLoading
		// Scroll content and the next button need data; the loading and error overlays below do
		// not.
		if (closeProgress != null) {
			// Only the top padding is applied here, and only the outer nested-scroll connection is
			// chained; the binder's connection is left out.
			val swipeable: Modifier = fillMaxSize
				.padding(top = paddingValues.calculateTopPadding())
				.nestedScroll(this.nestedScroll.connection as NestedScrollConnection, null)
			val scrollStateBinder: ScrollStateBinder = this.host
			// The header lambda, built from the binder, fills the container's header slot; the
			// body lambda gets sub, hint, both callbacks, the state and its data.
			val header = rememberComposableLambda(-753215524, true,
				AnchoredButtonsContent(scrollStateBinder, 5), composer)
			AnchoredScrollContainer(
				swipeable,
				scrollStateBinder,
				null,
				null,
				header,
				rememberComposableLambda(-1231178723, true,
					ClaimPreviewComposables(
						this.sub as List<*>,
						this.hint as ContentState,
						this.onSelect,
						this.extra as Function1<Any?, Unit>,
						colorOverlay,
						closeProgress),
					composer),
				composer, 221184, 12)
			val nnContainer1 = with(BoxScopeInstance) {
				Modifier.fillMaxWidth().align(Alignment.BottomCenter)
			}
			// The next button is enabled only once something is selected and nothing is loading;
			// for example, a selection with isLoading true still gives a disabled button.
			val flag = colorOverlay.selected != null && !isLoading
			val text1 = ExceptionMapper.stringResource(composer, R.string.direct_debit_card_next)
			val icon = PaymentIconHolder.icon()
			val primary = ResultScreenButton(
				text1, flag, null, null, null, null, null, icon, this.onConfirm, 124)
			// Only the primary slot is filled.
			val anchoredButtonData = AnchoredButtonData(primary, null, null, 14)
			val h3 = paddingValues.calculateBottomPadding()
			PreferencesScreen(
				anchoredButtonData,
				scrollStateBinder,
				nnContainer1,
				h3,
				composer, 0)
		}
		composer.endReplaceGroup()
		// isError is compared with true, so a null value counts as no error.
		if (colorOverlay.isError == true) {
			composer.startReplaceGroup(1737626486)
			composer.startReplaceGroup(887336686)
			// While loading, a progress bar sits just below the top padding, above the centred
			// error section.
			if (isLoading) {
				LinearProgressIndicator(0f, 0, 0, 0L, 0L, composer,
					Modifier.fillMaxWidth().padding(top = paddingValues.calculateTopPadding()))
			}
			composer.endReplaceGroup()
			// Error section centred in the Box, with onAction as its callback.
			val modifierA3 = with(BoxScopeInstance) { Modifier.align(Alignment.Center) }
			DividerSection(modifierA3, 0, null, 2132017226, 2132017228, null, null, this.onAction, composer, 0, 102)
			composer.endReplaceGroup()
		} else {
			// Without an error, loading shows a spinner centred in a full-size Column. The Column
			// is a second reusable node and needs its own endNode.
			composer.startReplaceGroup(1738247292)
			if (isLoading) {
				// Column node centring the progress indicator
				val layoutBuilderB = columnMeasurePolicy(
					Arrangement.Center, Alignment.CenterHorizontally, composer, 54)
				val columnKeyHash = composer.compoundKeyHash
				val columnLocalMap = composer.currentCompositionLocalMap
				val columnModifier = composer.materializeModifier(fillMaxSize)
				composer.startReusableNode()
				if (composer.inserting) {
					// The Box's node factory is reused for the Column node.
					composer.createNode(factory)
				} else {
					composer.useNode()
				}
				Updater<ComposeUiNode>(composer).set(layoutBuilderB, ComposeUiNode.SetMeasurePolicy)
				Updater<ComposeUiNode>(composer).set(columnLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
				Updater<ComposeUiNode>(composer).set(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
				Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
				CircularProgressIndicator(null, 0L, 0f, 0L, 0, composer, 0, 31)
				composer.endNode()
			}
			composer.endReplaceGroup()
		}
		// Closes the outer Box node opened at the top.
		composer.endNode()
	}

	private fun invokeAgr(paddingValues: PaddingValues, composer: Composer) {
		// Here the top padding goes on the outer modifier before fill size, so every child, the
		// overlays included, sits below it.
		val paddingTop = paddingValues.calculateTopPadding()
		val modifierN: Modifier = this.modifier.padding(top = paddingTop)
		val fillMaxSize = Modifier.fillMaxSize()
		val modifierD: Modifier = modifierN.then(fillMaxSize)
		// Box node around the whole screen
		val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
		val compositeKeyHash = composer.compoundKeyHash
		val localMap = composer.currentCompositionLocalMap
		val materialized = composer.materializeModifier(modifierD)
		val factory = ComposeUiNode.Constructor
		composer.startReusableNode()
		if (composer.inserting) {
			composer.createNode(factory)
		} else {
			composer.useNode()
		}
		Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
		Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
		Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
		Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

		val scrollState: ScrollStateBinder = this.host
		// Both nested-scroll connections are chained, as in kind 0.
		val composeModifier = fillMaxSize
			.nestedScroll(scrollState.nestedScrollConnection, null)
			.nestedScroll(this.nestedScroll.connection as NestedScrollConnection, null)
		val materialTheme2 = this.content as AgrUpdateState
		// The body lambda receives the state, the List, the ContentState, onSelect and the
		// SmartExpressButtons.
		AnchoredScrollContainer(
			composeModifier,
			scrollState,
			null,
			null,
			null,
			rememberComposableLambda(30721563, true,
				ChannelSection(materialTheme2,
					this.extra as List<*>,
					this.sub as ContentState,
					this.onSelect,
					this.hint as SmartExpressButtons,
					3), composer),
			composer, 196608, 28)
		composer.startReplaceGroup(168905641)
		// During loading or submitting: with content already present, a full-width bar at the top
		// leaves the content visible; without content, a spinner is centred instead.
		if (materialTheme2.isLoading || materialTheme2.isSubmitting) {
			if (materialTheme2.hasContent) {
				composer.startReplaceGroup(941185232)
				LinearProgressIndicator(0f, 0, 6, 0L, 0L, composer, Modifier.fillMaxWidth())
				composer.endReplaceGroup()
			} else {
				composer.startReplaceGroup(941289733)
				val alignment: Modifier = with(BoxScopeInstance) { Modifier.align(Alignment.Center) }
				CircularProgressIndicator(alignment, 0L, 0f, 0L, 0, composer, 0, 30)
				composer.endReplaceGroup()
			}
		}
		composer.endReplaceGroup()
		composer.startReplaceGroup(168915993)
		// The error section fills the Box and is drawn after the progress overlay, so both can
		// show at once; onAction is its callback.
		if (materialTheme2.isError) {
			DividerSection(fillMaxSize, 0, null, 0, null, null, null, this.onAction, composer, 6, 126)
		}
		composer.endReplaceGroup()
		composer.startReplaceGroup(168923448)
		// The submit bar is shown only while a selection exists, and canSubmit() decides whether
		// its button is enabled.
		if (materialTheme2.selection != null) {
			val nnContainer3 = with(BoxScopeInstance) {
				Modifier.fillMaxWidth().align(Alignment.BottomCenter)
			}
			val string4 = ExceptionMapper.stringResource(composer, R.string.gst_update_submit)
			val z1 = materialTheme2.canSubmit()
			// Resource id passed in a button parameter that the other layouts leave null.
			val i8: Int? = 2131231127
			val primary2: ResultScreenButton =
				ResultScreenButton(string4, z1, null, null, null, i8, null, null, this.onConfirm, 220)
			val view = AnchoredButtonData(primary2, null, null, 14)
			// Bottom padding is always passed here, unlike kind 0, where hint can withhold it.
			val paddingBottom3 = paddingValues.calculateBottomPadding()
			PreferencesScreen(
				view,
				scrollState,
				nnContainer3,
				paddingBottom3,
				composer, 0)
		}
		composer.endReplaceGroup()
		// Closes the Box node opened at the top.
		composer.endNode()
	}
}
