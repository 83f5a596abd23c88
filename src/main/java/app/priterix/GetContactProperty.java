/*
 * A Kotlin property reference to the getContact property of the member-details Endpoints type; get
 * casts its argument to Endpoints and returns getGetContact(), so any other argument type throws
 * ClassCastException.
 */
package app.priterix;

import au.com.valdevan.domain.model.CapabilityResponse;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class GetContactProperty extends PropertyReference1Impl {

    /**
     * Single shared reference carrying the owner class, the property name and its JVM getter
     * signature.
     */
    public static final GetContactProperty getContact = new GetContactProperty(
            CapabilityResponse.Capabilities.MemberDetails.Read.Endpoints.class,
            "getContact", "getGetContact()Ljava/lang/String;", 0);

    public GetContactProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public Object get(Object obj) {
        return ((CapabilityResponse.Capabilities.MemberDetails.Read.Endpoints) obj).getGetContact();
    }
}
