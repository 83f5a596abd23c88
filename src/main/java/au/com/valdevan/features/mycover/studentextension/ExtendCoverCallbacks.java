/*
 * Empty interface that declares no methods, constants or supertypes.
 */
package au.com.valdevan.features.mycover.studentextension;

public interface ExtendCoverCallbacks {
}
