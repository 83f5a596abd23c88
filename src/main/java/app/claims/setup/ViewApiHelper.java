/*
 * Static wrappers that each forward to one Android view API call. They build a
 * ScrollCaptureTarget, create a ContentInfo.Builder and set its flags, extras or link Uri, and
 * read the top-left or top-right RoundedCorner from window insets.
 */
package app.claims.setup;

import android.content.ClipData;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;
import android.view.WindowInsets;

public abstract class ViewApiHelper {

    public static ScrollCaptureTarget newScrollCaptureTarget(View view, Rect localVisibleRect, Point positionInWindow, ScrollCaptureCallback callback) {
        return new ScrollCaptureTarget(view, localVisibleRect, positionInWindow, callback);
    }

    public static void setBuilderFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    /**
     * Returns a builder that the set helpers here can fill before the caller builds the
     * ContentInfo.
     */
    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void setBuilderExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void setBuilderLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static RoundedCorner getTopLeftCorner(WindowInsets windowInsets) {
        // getRoundedCorner returns null when no rounded corner is reported at that position, so
        // callers of both corner helpers must handle null.
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    public static RoundedCorner getTopRightCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }
}
