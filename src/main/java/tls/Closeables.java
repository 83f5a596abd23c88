package tls;

/**
 * Static helpers for closing resources and for reading PlatformFlags.enabled.
 */
public abstract class Closeables {
   /**
    * Closes resource, if not null, with exception suppressed.
    */
   public static final void closeWithSuppressed(AutoCloseable closeable, Throwable throwable) {
      try {
         if (closeable != null) {
            // With no pending throwable, a failure from close reaches the caller.
            if (throwable == null) {
               closeable.close();
            } else {
               try {
                  closeable.close();
               } catch (Throwable closeThrowable) {
                  // With a pending throwable, a close failure goes to addSuppressed along with it and
                  // is not thrown.
                  kotlin.ExceptionsKt.addSuppressed(throwable, closeThrowable);
               }
            }
         }
      } catch (Throwable thrown) {
         // Checked exceptions leave undeclared through sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }
   
   /**
    * Checks if a flag is set.
    */
   public static boolean isFlagSet() { return PlatformFlags.enabled; }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
