package app.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.cards2.RadioButtonItem

/** The radio group of a bottom sheet, set [topPadding] below the sheet's top. */
@Composable
fun RadioButtonList(
    items: List<RadioButtonItem>,
    selected: RadioButtonItem?,
    topPadding: Dp,
    onSelected: (RadioButtonItem) -> Unit,
) = RadioButtonColumn(items, selected, onSelected, Modifier.padding(top = topPadding))
