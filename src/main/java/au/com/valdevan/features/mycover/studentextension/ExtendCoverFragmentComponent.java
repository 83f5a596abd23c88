/*
 * Empty interface that HiltExtendCoverFragment casts its generated component to.
 */
package au.com.valdevan.features.mycover.studentextension;

public interface ExtendCoverFragmentComponent {
}
