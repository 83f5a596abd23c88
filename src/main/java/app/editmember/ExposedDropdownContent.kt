/*
 * Draws a read-only suburb field with a dropdown list inside an exposed dropdown menu box. The
 * chosen suburb and the expanded flag belong to the caller and arrive as values plus setters. The
 * trailing icon reflects isExpanded. The menu lists suburbs and reports choices and dismissal
 * through those same setters. Content is an extension on ExposedDropdownMenuBoxScope, so it can
 * only be called inside that box.
 */
package app.editmember

import actions.CallbackAction
import actions.TrailingIconContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.PopupProperties
import menu.SuburbMenuItems

@OptIn(ExperimentalMaterial3Api::class)
class ExposedDropdownContent(
    private val isEditable: Boolean,
    private val selectedSuburb: String,
    private val setSelectedSuburb: (String) -> Unit,
    private val isExpanded: Boolean,
    private val setExpandState: (Boolean) -> Unit,
    private val suburbs: List<String>
) {

    @Composable
    fun ExposedDropdownMenuBoxScope.Content() {
        // Because the field is read-only, the value changes only through menu selection.
        // menuAnchor positions the menu against this field. The field is enabled only when
        // isEditable is true.
        OutlinedTextField(
            value = selectedSuburb,
            onValueChange = setSelectedSuburb,
            modifier = Modifier
                .fillMaxWidth()
                .menuAnchor(),
            enabled = isEditable,
            readOnly = true,
            label = EditMemberDetailComposables.suburbLabel,
            trailingIcon = { TrailingIconContent(1, isExpanded).Content() },
            colors = ExposedDropdownMenuDefaults.outlinedTextFieldColors()
        )
        // exposedDropdownSize(true) matches the menu width to the anchored field. focusable =
        // false keeps the popup from taking focus from the field. The dismiss callback is
        // remembered per setExpandState.
        DropdownMenu(
            expanded = isExpanded,
            onDismissRequest = remember(setExpandState) { CallbackAction(1, setExpandState) },
            modifier = Modifier.exposedDropdownSize(true),
            properties = PopupProperties(focusable = false)
        ) {
            // Each item receives both setters, so a choice can update the suburb and the expanded
            // flag.
            SuburbMenuItems(suburbs, setSelectedSuburb, setExpandState, 1).Content()
        }
    }
}
