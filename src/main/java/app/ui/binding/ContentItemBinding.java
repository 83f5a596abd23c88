/*
 * Base binding for a list row with an icon and two texts, holding the views and the current
 * SectionContentItem.ListContent. A subclass decides how setContent marks the content and applies
 * it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import au.com.valdevan.domain.model.contentSection.SectionContentItem;

import com.google.android.material.textview.MaterialTextView;

public abstract class ContentItemBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView iconView;
    public final MaterialTextView subtitleView;
    public final MaterialTextView titleView;
    /**
     * Set by the subclass's setContent, and null until then.
     */
    public SectionContentItem.ListContent mContent;
    public ContentItemBinding(androidx.databinding.DataBindingComponent component, View view, ImageView imageView, MaterialTextView subtitleView, MaterialTextView titleView) {
        super(component, view, 0);
        this.iconView = imageView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
    public abstract void setContent(SectionContentItem.ListContent content);
}
