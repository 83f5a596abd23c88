package v6

/** Marks a Retrofit method whose request needs no nib-identityId header. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class AllowNoIdentityId
