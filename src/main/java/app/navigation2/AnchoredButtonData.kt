/*
 * Carries up to four optional result-screen buttons as a Parcelable and turns the buttons that are
 * present into a bit mask of anchored-button variants.
 */
package app.navigation2

import android.os.Parcelable
import au.com.valdevan.common.widget.anchoredbuttons.AnchoredButtons
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnchoredButtonData(
    val primaryButton: ResultScreenButton? = null,
    val secondaryButton: ResultScreenButton? = null,
    val textButton: ResultScreenButton? = null,
    val floatButton : ResultScreenButton? = null
): Parcelable{
    /**
     * ORs one variant bit onto NONE for each present button. floatButton adds no bit, so with only
     * primaryButton and floatButton set the result is NONE or FILLED.
     */
    fun getButtonFlags() : Int{
        var finalFlag = AnchoredButtons.ButtonVariant.NONE.value
        if(primaryButton != null){
            finalFlag =  finalFlag or AnchoredButtons.ButtonVariant.FILLED.value
        }
        if(secondaryButton != null){
            finalFlag =  finalFlag or AnchoredButtons.ButtonVariant.TONAL.value
        }
        if(textButton != null){
            finalFlag =  finalFlag or AnchoredButtons.ButtonVariant.TEXT.value
        }
        return finalFlag
    }
}
