/*
 * Empty interface that HiltExtendCoverResultScreenFragment casts its generated component to.
 */
package au.com.valdevan.features.mycover.studentextension;

public interface ExtendCoverResultScreenComponent {
}
