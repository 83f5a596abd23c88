package app.bridelin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.ui.compose.I3_2
import androidx.compose.foundation.layout.padding as dpPadding

/*
 * Hand-ons for the compiled Compose calls of this package's decompiled Kotlin (ClaimsContentLambda):
 * the composer-taking forms of Material3's Text and foundation's column measure policy, which Kotlin
 * can't call, and the dimensions that come as the float inside a Dp. Each hands on to the real one.
 */

fun Text(
    text: String, modifier: Modifier?, color: Color, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle,
    composer: Composer, changed: Int, changed1: Int, default: Int,
) = I3_2.b(
    text, modifier, color.value.toLong(), fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
    textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default,
)

fun columnMeasurePolicy(vertical: Arrangement.Vertical, horizontal: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
    ColumnPolicies.columnMeasurePolicy(vertical, horizontal, composer, changed)

/** padding(all) or padding(top = ...) in dp. */
fun Modifier.padding(all: Float = 0f, top: Float = -1f): Modifier =
    if (top >= 0f) dpPadding(top = top.dp) else dpPadding(all.dp)

fun Modifier.size(size: Float): Modifier = size(size.dp)

fun Arrangement.spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
