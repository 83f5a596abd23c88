/*
 * Composable pieces of a contact-details edit form, plus reflection helpers that convert between
 * Kotlin classes, Java classes and their primitive or boxed forms. ContactForm derives validation
 * flags from the EditMemberDetailState it receives and passes them, with its callbacks and scroll
 * state, into ContactFormContent inside a Scaffold. ContactMethodRow, ContactMethodList and
 * PostalAddressPrompt each draw a Section and then wrap a content composable in a titled section,
 * dropdown box or card. The class helpers are independent of the UI: annotationKClass and the
 * boxed or primitive converters read the Java class behind a KClass and map it.
 */
package app.support

import app.editmember.EditMemberDetailState
import app.handlers.AddressClickHandler
import app.scroll.FormScrollState
import androidx.compose.ui.focus.FocusManager
import app.ui2.Section
import app.ui2.TitledSection
import app.ui2.rememberFormScrollTarget
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

/**
 * Draws a titled Section, then a TitledSection captioned by the open_nag_how_is_this_calculated
 * string that holds AddressFieldContent; the arguments are passed in a different order from this
 * function's parameters.
 */
@Composable
fun ContactMethodRow(enabled: Boolean, title: String, methodValue: String, addressValue: String, focusRequester: (String) -> Unit) {
    Section(title, true)
    TitledSection(stringResource(R.string.open_nag_how_is_this_calculated), null) {
        AddressFieldContent(
            enabled,
            focusRequester,
            addressValue,
            methodValue
        )
    }
}

/**
 * Expansion is hoisted: the caller owns `expanded` and learns of changes only through
 * onExpandChange, so the menu stays open or closed exactly as the caller's state says.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContactMethodList(enabled: Boolean, methodValue: String, options: List<Any>, onSelectionChange: (Any) -> Unit, expanded: Boolean, onExpandChange: (Boolean) -> Unit) {
    Section(null, true)
    // Fills the width with 16dp of horizontal and 8dp of vertical padding around the dropdown.
    val dropdownModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
    // Expansion changes are only forwarded while the list is enabled
    val onExpandedChange: (Boolean) -> Unit = remember(enabled, onExpandChange) {
        { isExpanded -> if (enabled) onExpandChange(isExpanded) }
    }
    // Only the box's own toggle uses the enabled-gated lambda; the dropdown content receives
    // onExpandChange directly.
    ExposedDropdownMenuBox(expanded = expanded, onExpandedChange = onExpandedChange, modifier = dropdownModifier) {
        ExposedDropdownContent(enabled, methodValue, onSelectionChange, expanded, onExpandChange, options)
    }
}

/**
 * Derives whether saving is allowed from the loading, saving, phone and postal-address state, then
 * hands every flag and callback to ContactFormContent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContactForm(state: EditMemberDetailState, focusManager: FocusManager, enabled: Boolean,
                onMobilePhoneChange: (String) -> Unit, onHomePhoneChange: (String) -> Unit, onWorkPhoneChange: (String) -> Unit, onEmailChange: (String) -> Unit,
                onAddressClick: AddressClickHandler, onPostalAddressPromptChange: (Boolean) -> Unit, onContactMethodChange: (Any?) -> Unit,
                onSaveClick: () -> Unit, showDisclaimer: () -> Unit, onBackPress: () -> Unit, modifier: Modifier) {

    val scrollState = rememberScrollState()
    // The same pinned scroll behavior goes to both the top bar and the content, so the two stay in
    // step.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    val formScroll = FormScrollState(rememberFormScrollTarget(), scrollState)
    // Whether the address prompt is shown lives only in this composition and starts hidden.
    val (showAddressPrompt, setShowAddressPrompt) = remember { mutableStateOf(false) }
    val postalMethod = stringResource(R.string.auth_logging_in)
    // The comparison ignores case, so a contact method that differs from the resource string only
    // in letter case still counts as postal.
    val isPostalMethod = remember(state.contactMethod) {
        state.contactMethod.equals(postalMethod, ignoreCase = true)
    }
    // Fails only for a postal method with no postal address: postal plus null address gives false,
    // and any other method gives true.
    val postalAddressValid = remember(isPostalMethod, state.postalAddress) {
        derivedStateOf { !isPostalMethod || state.postalAddress != null }
    }
    // Only mobile and home phones count, and the work phone is ignored; for example, mobile "  "
    // with home "123" gives true.
    val phoneEntered = remember(state.mobilePhone, state.homePhone) {
        derivedStateOf { !state.mobilePhone.isNullOrBlank() || !state.homePhone.isNullOrBlank() }
    }
    // Reading these values here subscribes ContactForm to them and supplies the remember keys for
    // canSave.
    val hasPhone = phoneEntered.value
    val hasValidPostalAddress = postalAddressValid.value
    // All four conditions must hold; while saving or loading, the result is false whatever the
    // fields contain.
    val canSave = remember(state.isSaving, state.isLoading, hasPhone, hasValidPostalAddress) {
        derivedStateOf { !state.isSaving && !state.isLoading && phoneEntered.value && postalAddressValid.value }
    }
    val background = colorResource(R.color.screen_background)
    Scaffold(
        topBar = { ContactFormTopBar(onBackPress, scrollBehavior) },
        containerColor = background
    ) { innerPadding ->
        ContactFormContent(
            innerPadding, Modifier, scrollBehavior, formScroll, onSaveClick, state, enabled, focusManager,
            onMobilePhoneChange, onHomePhoneChange, onWorkPhoneChange, onEmailChange, onAddressClick,
            onPostalAddressPromptChange, onContactMethodChange, showAddressPrompt, setShowAddressPrompt,
            phoneEntered, postalAddressValid, showDisclaimer, isPostalMethod, canSave
        )
    }
}

/**
 * Draws a Section and then an ElevatedCard padded 16dp horizontally and 12dp vertically; the three
 * callbacks reach PostalAddressPromptContent in a different order from the parameters.
 */
@Composable
fun PostalAddressPrompt(onMobilePhoneChange: (Boolean) -> Unit, onHomePhoneChange: (Boolean) -> Unit, onWorkPhoneChange: (Boolean) -> Unit, modifier: Modifier, enabled: Boolean, showPrompt: Boolean) {
    Section(null, true)
    ElevatedCard(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
        PostalAddressPromptContent(onWorkPhoneChange, showPrompt, onHomePhoneChange, enabled, onMobilePhoneChange)
    }
}

/**
 * The Kotlin Annotation type does not expose annotationType, so the receiver is cast to the Java
 * annotation interface and the result is wrapped back into a KClass.
 */
fun Annotation.annotationKClass(): KClass<*> {
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    val type = (this as java.lang.annotation.Annotation).annotationType()
    return type.toKClass()
}

/**
 * Works only for class-backed KClass instances, because any other receiver makes the cast throw
 * ClassCastException.
 */
fun KClass<*>.toJavaClass(): Class<*> {
    return (this as ClassBasedDeclarationContainer).jClass
}

/** Returns the boxed class for a primitive class, or the class itself. */
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun KClass<*>.toBoxedClass(): Class<*> {
    val type = (this as ClassBasedDeclarationContainer).jClass
    // Non-primitive classes, including wrapper classes, come back unchanged.
    if (!type.isPrimitive) {
        return type
    }
    // Matches on the JVM primitive name; for example, Int::class has jClass "int" and yields
    // java.lang.Integer.
    return when (type.name) {
        "double" -> java.lang.Double::class.java
        "int" -> java.lang.Integer::class.java
        "byte" -> java.lang.Byte::class.java
        "char" -> java.lang.Character::class.java
        "long" -> java.lang.Long::class.java
        "void" -> java.lang.Void::class.java
        "boolean" -> java.lang.Boolean::class.java
        "float" -> java.lang.Float::class.java
        "short" -> java.lang.Short::class.java
        else -> type
    }
}

/** Returns the primitive class for a boxed class, or null if there is none. */
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun KClass<*>.toPrimitiveClass(): Class<*>? {
    val type = (this as ClassBasedDeclarationContainer).jClass
    // Already-primitive classes come back as they are.
    if (type.isPrimitive) {
        return type
    }
    // Maps wrapper names to their TYPE primitives: java.lang.Integer gives int, while a class such
    // as String falls through to null.
    return when (type.name) {
        "java.lang.Integer" -> java.lang.Integer.TYPE
        "java.lang.Float" -> java.lang.Float.TYPE
        "java.lang.Short" -> java.lang.Short.TYPE
        "java.lang.Character" -> java.lang.Character.TYPE
        "java.lang.Boolean" -> java.lang.Boolean.TYPE
        "java.lang.Byte" -> java.lang.Byte.TYPE
        "java.lang.Long" -> java.lang.Long.TYPE
        "java.lang.Void" -> java.lang.Void.TYPE
        "java.lang.Double" -> java.lang.Double.TYPE
        else -> null
    }
}

fun Class<*>.toKClass(): KClass<*> {
    return Reflection.getOrCreateKotlinClass(this)
}
