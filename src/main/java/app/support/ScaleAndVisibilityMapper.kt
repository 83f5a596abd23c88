/*
 * Works out the factor that scales a video into a view for fit or fill, and maps source visibility
 * and member kind enums to their descriptor counterparts. Null inputs fall back to PRIVATE and
 * DECLARATION.
 */
package app.support

import app.descriptors.MemberKind
import app.descriptors.SourceMemberKind
import app.descriptors.SourceVisibility
import app.descriptors.Visibility
import app.descriptors.VisibilityConstants
import app.display.ScaleType

fun computeScale(
    videoWidth: Int,
    videoHeight: Int,
    viewWidth: Int,
    viewHeight: Int,
    scaleType: ScaleType,
): Double {
    // Double division means a zero video dimension gives Infinity instead of throwing.
    val widthRatio = viewWidth.toDouble() / videoWidth
    val heightRatio = viewHeight.toDouble() / videoHeight

    return when (scaleType) {
        // For video 1920x1080 in view 1080x1920, the ratios are 0.5625 and about 1.78. FIT takes
        // 0.5625 so the whole video shows; FILL takes 1.78 so the view is covered and the overflow
        // cropped.
        ScaleType.FIT -> minOf(widthRatio, heightRatio)
        ScaleType.FILL -> maxOf(widthRatio, heightRatio)
    }
}

fun mapVisibility(sourceVisibility: SourceVisibility?): Visibility = when (sourceVisibility) {
    SourceVisibility.PUBLIC -> VisibilityConstants.PUBLIC
    SourceVisibility.PRIVATE -> VisibilityConstants.PRIVATE
    SourceVisibility.PRIVATE_TO_THIS -> VisibilityConstants.PRIVATE_TO_THIS
    SourceVisibility.PROTECTED -> VisibilityConstants.PROTECTED
    SourceVisibility.INTERNAL -> VisibilityConstants.INTERNAL
    SourceVisibility.LOCAL -> VisibilityConstants.LOCAL
    // A missing visibility is treated as PRIVATE.
    null -> VisibilityConstants.PRIVATE
}

fun mapMemberKind(sourceMemberKind: SourceMemberKind?): MemberKind = when (sourceMemberKind) {
    SourceMemberKind.DECLARATION -> MemberKind.DECLARATION
    SourceMemberKind.FAKE_OVERRIDE -> MemberKind.FAKE_OVERRIDE
    SourceMemberKind.DELEGATION -> MemberKind.DELEGATION
    SourceMemberKind.SYNTHESIZED -> MemberKind.SYNTHESIZED
    // A missing kind is treated as an ordinary declaration.
    null -> MemberKind.DECLARATION
}
