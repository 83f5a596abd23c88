/*
 * Holds a question row's radio binding and its answer callback, which @JvmField exposes as a plain
 * field.
 */
package app.ui4

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RadioOptionBinding

class QuestionViewHolder internal constructor(
    internal val binding: RadioOptionBinding,
    @JvmField internal val onQuestionAnswered: ClaimSummaryCallback
) : RecyclerView.ViewHolder(binding.root) {

}
